package net.neoforged.fml;

import java.io.*;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

// Stands in for NeoForge's ModContainer: loads a config from config/<modid>-<type>.toml if there.
public record ModContainer(String modId) {
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        try (Reader reader = new FileReader("config/" + modId + "-" + type.name().toLowerCase() + ".toml")) {
            spec.load(reader);
        } catch (IOException e) {
            // No file: the defaults stay.
        }
    }
}
