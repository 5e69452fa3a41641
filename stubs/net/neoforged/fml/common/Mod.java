package net.neoforged.fml.common;

// Stands in for NeoForge's @Mod.
public @interface Mod {
    String value();
}
