package net.neoforged.neoforge.common;

import java.util.Properties;

// Stands in for NeoForge's ModConfigSpec: values as text by name.
public class ModConfigSpec extends Properties {
    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public void define(String path, Object defaultValue) { spec.setProperty(path, String.valueOf(defaultValue)); }
        public ModConfigSpec build() { return spec; }
    }
}
