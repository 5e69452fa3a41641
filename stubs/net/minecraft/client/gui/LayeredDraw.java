package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

// Stands in for Minecraft's LayeredDraw.
public class LayeredDraw {
    public interface Layer {
        void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker);
    }
}
