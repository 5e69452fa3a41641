/*
 * Draws the track placement text as a GUI layer above the hotbar, one centered row per
 * newline-separated line. It draws only when the GUI is shown, the player is not a spectator, the
 * mixin has marked non-empty text as visible, the client option is on, and no item-name highlight
 * is active.
 */
package warp.createmoreconfigs;

import com.mojang.blaze3d.platform.Window;
import com.simibubi.create.foundation.mixin.accessor.GuiAccessor;

import net.createmod.catnip.theme.Color;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;

public class TrackPlacementOverlay implements LayeredDraw.Layer {
    public static final TrackPlacementOverlay INSTANCE = new TrackPlacementOverlay();

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.options.hideGui || mc.gameMode.getPlayerMode() == GameType.SPECTATOR)
            return;
        if (CreateMoreConfigs.trackExMessage == null || CreateMoreConfigs.trackExMessage.isEmpty() || !CreateMoreConfigs.showTrackExMessage)
            return;

        if (!Config.client().extraTrackInfo.get())
            return;

        // While the hotbar's item-name highlight timer is running, the text stays hidden until the
        // timer runs out.
        if (((GuiAccessor) mc.gui).create$getToolHighlightTimer() > 0)
            return;

        var splits = CreateMoreConfigs.trackExMessage.split("\n");

        // Draw lines bottom-up so the last line sits just above the hotbar
        for (int i = splits.length - 1; i >= 0; --i) {
            var text = Component.literal(splits[i]);
            Window window = mc.getWindow();
            int x = (window.getGuiScaledWidth() - mc.font.width(text)) / 2;
            // Each line sits one font line above the line after it, so with three lines, i = 2 is
            // drawn at the height minus 82 and i = 0 is drawn two line heights higher.
            int y = window.getGuiScaledHeight() - 82 - mc.font.lineHeight * (splits.length - 1 - i);
            guiGraphics.drawString(mc.font, text, x, y, new Color(0xdbdbdb).getRGB(), false);
        }
    }
}
