package warp.createmoreconfigs;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@Mod(CreateMoreConfigs.MODID)
public class CreateMoreConfigs {
    public static final String MODID = "createmoreconfigs";
    
    /**
     * Text that TrackPlacementMixin builds during tryConnect and TrackPlacementOverlay draws.
     * Lines are separated by "\n".
     */
    public static String trackExMessage = "";
    /**
     * Set only after clientTick has shown a client message this tick.
     */
    public static boolean showTrackExMessage = false;
    /**
     * Decides whether tryConnect rebuilds the text. Once a message is shown and getDirection is
     * reached, it is cleared, so the text stays as it is for the rest of that tick.
     */
    public static boolean updateTrackExMessage = false;

    public CreateMoreConfigs(IEventBus modEventBus, ModContainer modContainer) {
        Config.register(ModLoadingContext.get(), modContainer);
    }

    // This class will not load on dedicated servers. Accessing client side code from here is safe.
    @EventBusSubscriber(modid = CreateMoreConfigs.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    static class ClientModEvents {
        @SubscribeEvent
        public static void registerGuiOverlays(RegisterGuiLayersEvent event) {
            // Drawn above the hotbar layer so the text is not covered by it.
            event.registerAbove(VanillaGuiLayers.HOTBAR, 
            ResourceLocation.fromNamespaceAndPath(MODID, "track_placement"),
            TrackPlacementOverlay.INSTANCE);
        }
    }
}
