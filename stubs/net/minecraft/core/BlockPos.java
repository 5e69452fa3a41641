package net.minecraft.core;

// Stands in for Minecraft's BlockPos.
public record BlockPos(int getX, int getY, int getZ) {
}
