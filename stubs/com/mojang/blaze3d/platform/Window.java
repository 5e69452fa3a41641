package com.mojang.blaze3d.platform;

// Stands in for Minecraft's Window: 1920x1080 at GUI scale 4.
public class Window {
    public int getGuiScaledWidth() { return 480; }
    public int getGuiScaledHeight() { return 270; }
}
