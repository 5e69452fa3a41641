package net.neoforged.fml;

// Stands in for NeoForge's ModLoadingContext.
public class ModLoadingContext {
    public static ModLoadingContext get() { return new ModLoadingContext(); }
}
