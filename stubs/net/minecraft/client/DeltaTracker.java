package net.minecraft.client;

// Stands in for Minecraft's DeltaTracker.
public interface DeltaTracker {
}
