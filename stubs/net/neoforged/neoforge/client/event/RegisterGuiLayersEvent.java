package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

// Stands in for NeoForge's RegisterGuiLayersEvent.
public class RegisterGuiLayersEvent extends Event {
    /**
     * Starts with only the hotbar, where NeoForge lists every vanilla layer.
     */
    public final List<ResourceLocation> ids = new ArrayList<>(List.of(VanillaGuiLayers.HOTBAR));
    public final Map<ResourceLocation, LayeredDraw.Layer> layers = new HashMap<>();

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        ids.add(ids.indexOf(other) + 1, id);
        layers.put(id, layer);
    }
}
