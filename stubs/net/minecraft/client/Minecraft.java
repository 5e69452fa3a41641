package net.minecraft.client;

import java.util.Arrays;

import com.mojang.blaze3d.platform.Window;
import com.simibubi.create.content.trains.track.TrackPlacement;
import com.simibubi.create.foundation.mixin.accessor.GuiAccessor;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import warp.createmoreconfigs.CreateMoreConfigs;

// Stands in for the Minecraft client, with the game's start.
public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public final Options options = new Options();
    public final GameMode gameMode = new GameMode();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final ClientLevel level = new ClientLevel();
    public LocalPlayer player;

    public static Minecraft getInstance() { return instance; }
    /**
     * Makes a new Window on each call, where Minecraft keeps one window.
     */
    public Window getWindow() { return new Window(); }

    public static void main(String[] args) { System.out.print(run(args)); }

    public static String run(String... args) {
        var modBus = BusBuilder.builder().build();
        new CreateMoreConfigs(modBus, new ModContainer(CreateMoreConfigs.MODID));
        for (Class<?> subscriber : CreateMoreConfigs.class.getDeclaredClasses())
            for (var s : subscriber.getAnnotationsByType(EventBusSubscriber.class))
                if (s.bus() == EventBusSubscriber.Bus.MOD)
                    modBus.register(subscriber);
        var layers = modBus.post(new RegisterGuiLayersEvent());
        var player = instance.player = new LocalPlayer();
        int[] a = Arrays.stream(args).mapToInt(Integer::parseInt).toArray();
        if (a.length > 0) {
            player.end1 = new BlockPos(a[0], a[1], a[2]);
            player.axis1 = new Vec3(a[3], 0, a[4]);
            player.target = new BlockPos(a[5], a[6], a[7]);
            player.look = new Vec3(a[8], 0, a[9]);
        }
        TrackPlacement.clientTick();
        var graphics = new GuiGraphics();
        layers.layers.values().forEach(layer -> layer.render(graphics, null));
        return "layers: " + layers.ids + "\naction bar: " + player.message.getString() + "\n" + graphics.drawn;
    }

    public static class Options { public boolean hideGui; }

    public static class GameMode {
        public GameType mode = GameType.SURVIVAL;
        public GameType getPlayerMode() { return mode; }
    }

    public static class Gui implements GuiAccessor {
        public int toolHighlightTimer;
        public int create$getToolHighlightTimer() { return toolHighlightTimer; }
    }

    public static class Font {
        public final int lineHeight = 9;
        /**
         * Counts 6 px per character after dropping § codes, where Minecraft sums each glyph's own
         * width.
         */
        public int width(Component text) { return text.getString().replaceAll("§.", "").length() * 6; }
    }

    public static class ClientLevel { public boolean isClientSide() { return true; } }

    public static class LocalPlayer {
        public BlockPos end1, target;
        public Vec3 axis1, look;
        public Component message = Component.literal("");

        /**
         * Only stores the message and ignores actionBar, where Minecraft displays it.
         */
        public void displayClientMessage(Component message, boolean actionBar) { this.message = message; }

        /**
         * Gives the larger horizontal part of look as a Vec3, where Minecraft's getDirection
         * returns a Direction.
         */
        public Vec3 getDirection() {
            return Math.abs(look.x()) > Math.abs(look.z()) ? new Vec3(look.x(), 0, 0) : new Vec3(0, 0, look.z());
        }
    }
}
