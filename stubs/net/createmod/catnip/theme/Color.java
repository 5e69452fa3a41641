package net.createmod.catnip.theme;

// Stands in for catnip's Color.
public record Color(int getRGB) {
}
