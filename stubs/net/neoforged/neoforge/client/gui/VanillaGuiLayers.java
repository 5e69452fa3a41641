/*
 * Only the hotbar id, unlike NeoForge's full layer list.
 */
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.ResourceLocation;

// Stands in for NeoForge's VanillaGuiLayers.
public class VanillaGuiLayers {
    public static final ResourceLocation HOTBAR = ResourceLocation.fromNamespaceAndPath("minecraft", "hotbar");
}
