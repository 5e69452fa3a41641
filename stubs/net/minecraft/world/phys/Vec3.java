package net.minecraft.world.phys;

// Stands in for Minecraft's Vec3.
public record Vec3(double x, double y, double z) {
    public double length() { return Math.sqrt(x * x + y * y + z * z); }
}
