package net.minecraft.client.gui;

import net.minecraft.client.Minecraft.Font;
import net.minecraft.network.chat.Component;

// Stands in for Minecraft's GuiGraphics: keeps each text drawn as "x y colour text".
public class GuiGraphics {
    public String drawn = "";

    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawn += String.format("%d %d %x %s%n", x, y, color, text.getString());
    }
}
