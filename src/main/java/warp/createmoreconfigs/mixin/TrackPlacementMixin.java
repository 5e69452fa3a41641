/*
 * Hooks Create's track placement so its connection limits come from ServerConfig, and writes each
 * preview check into CreateMoreConfigs.trackExMessage for TrackPlacementOverlay. The clientTick
 * hooks set the show and update flags once per tick. The tryConnect hooks clear the text and then
 * append one segment per check, written as value>=limit in green (§a) when met and red (§c) when
 * not. The turnSize hooks share a static counter that tryConnect_head resets, so they can tell the
 * first store from the second.
 */
package warp.createmoreconfigs.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.simibubi.create.content.trains.track.TrackPlacement;
import com.simibubi.create.content.trains.track.TrackPlacement.PlacementInfo;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import warp.createmoreconfigs.Config;
import warp.createmoreconfigs.CreateMoreConfigs;
import warp.createmoreconfigs.mixin.accessor.PlacementInfoAccessor;

@Mixin(value = TrackPlacement.class)
public abstract class TrackPlacementMixin {
    @Inject(method = "clientTick", at = @At("HEAD"))
    private static void clientTick_head(CallbackInfo ci) {
        // Each tick starts hidden with rebuilding allowed, and the hooks below then decide whether
        // the text is shown and rebuilt.
        CreateMoreConfigs.showTrackExMessage = false;
        CreateMoreConfigs.updateTrackExMessage = true;
    }

    @Inject(method = "clientTick", at = @At(value = "INVOKE", target = "displayClientMessage"), require = 2)
    private static void clientTick_displayClientMessage_invoke(CallbackInfo ci) {
        // Runs before each displayClientMessage call in clientTick, and at least two call sites
        // must match.
        CreateMoreConfigs.showTrackExMessage = true;
    }

    @Inject(method = "clientTick", at = @At(value = "INVOKE", target = "getDirection"))
    private static void clientTick_getDirection_invoke(CallbackInfo ci) {
        // Once a message has been shown this tick, a later getDirection call freezes the text, so
        // tryConnect runs after it leave trackExMessage as it is.
        if (CreateMoreConfigs.showTrackExMessage)
            CreateMoreConfigs.updateTrackExMessage = false;
    }

    @Inject(method = "tryConnect", at = @At(value = "INVOKE", target = "getNearestTrackAxis"), require = 1)
    private static void tryConnect_getNearestTrackAxis_invoke(CallbackInfoReturnable<PlacementInfo> ci) {
        // Starts fresh text for this tryConnect call, which the segments below append to.
        if (CreateMoreConfigs.updateTrackExMessage)
            CreateMoreConfigs.trackExMessage = "";
    }

    @ModifyVariable(method = "tryConnect", name = "targetT", at = @At("STORE"))
    private static double tryConnect_sBend_targetT(double val, @Local(name = "u") double u, @Local(name = "info") PlacementInfo info,
            @Local(name = "t") double t) {
        double c = Config.server().sBend_targetT.get();
        // A u of 1 or less uses 1.5 times the setting, and a larger u scales it, so with the
        // default 2, u = 0.5 gives 3 and u = 3 gives 6.
        val = u <= 1 ? c * 1.5 : u * c;
        if (CreateMoreConfigs.updateTrackExMessage)
            CreateMoreConfigs.trackExMessage += String.format("S-Bend: §%c%.0f>=%.0f§r ", t >= val ? 'a' : 'c', t, val);
        return val;
    }

    // Counts turnSize stores within one tryConnect call
    private static int tryConnect_slope_turnSize_store_hits;
    @Inject(method = "tryConnect", at = @At("HEAD"))
    private static void tryConnect_head(CallbackInfoReturnable<PlacementInfo> ci) {
        // This must run before any turnSize store so the load and store hooks count from zero in
        // each call.
        tryConnect_slope_turnSize_store_hits = 0;
    }

    @ModifyVariable(method = "tryConnect", name = "turnSize", at = @At("LOAD"))
    private static double tryConnect_slope_turnSize_load(double val,
            @Local(name = "slope") boolean slope) {
        // Only loads on a slope before the second store are scaled, and later loads see the value
        // that the second store set.
        if (!slope || tryConnect_slope_turnSize_store_hits >= 2)
            return val;
        double c = Config.server().slope_turnSize.get();
        // Dividing by half the setting leaves the default 2 unchanged, while a setting of 4 halves
        // the value and a setting of 1 doubles it.
        return val / (c / 2);
    }

    @ModifyVariable(method = "tryConnect", name = "turnSize", at = @At("STORE"))
    private static double tryConnect_slope_turnSize_store(double val,
            @Local(name = "slope") boolean slope) {
        tryConnect_slope_turnSize_store_hits++;
        if (!slope)
            return val;
        double c = Config.server().slope_turnSize.get();
        // The first store holds the computed value, which the Slope segment compares with the
        // setting.
        if (tryConnect_slope_turnSize_store_hits == 1 && CreateMoreConfigs.updateTrackExMessage)
            CreateMoreConfigs.trackExMessage += String.format("Slope: §%c%.0f>=%.0f§r ", val >= c ? 'a' : 'c', val, c);
        // The second store is replaced by the setting itself, 2 by default, whatever tryConnect
        // computed.
        if (tryConnect_slope_turnSize_store_hits == 2)
            return c;
        return val;
    }

    @ModifyVariable(method = "tryConnect", name = "minHDistance", at = @At("STORE"))
    private static double tryConnect_straightAscend_minHDistance_store(double val,
            @Local(name = "absAscend") double absAscend,
            @Local(name = "axis1") Vec3 axis1,
            @Local(name = "hDistance") int hDistance
    ) {
        double c = Config.server().straightAscend_minHDistance.get();
        // Small ascents get one extra block, so with the default 3, an ascent of 2 needs 7 and an
        // ascent of 5 needs 15. The result is then raised to at least 6 and divided by axis1's
        // length.
        double a = absAscend < 4 ? absAscend * c + 1 : absAscend * c;
        val = Math.max(a, 6) / axis1.length();
        if (CreateMoreConfigs.updateTrackExMessage)
            CreateMoreConfigs.trackExMessage += String.format("Straight Ascend: §%c%d>=%.0f§r ", hDistance >= val ? 'a' : 'c', hDistance, val);
        return val;
    }

    @ModifyVariable(method = "tryConnect", name = "minTurnSize", at = @At("STORE"))
    private static double tryConnect_turn_minTurnSize_store(double val,
            @Local(name = "ninety") boolean ninety,
            @Local(name = "turnSize") double turnSize
    ) {
        double c = Config.server().turn_minTurnSize.get();
        // A ninety-degree turn uses the setting directly and any other turn uses half of it minus
        // 0.25, so the default 7 gives 7 or 3.25.
        return ninety ? c : c / 2 - 0.25;
    }

    @ModifyVariable(method = "tryConnect", name = "turnSizeToFitAscend", at = @At("STORE"))
    private static double tryConnect_turn_turnSizeToFitAscend_store(double val,
            @Local(name = "turnSize") double turnSize
    ) {
        // Only reports turnSize against the computed value, which is returned unchanged.
        if (CreateMoreConfigs.updateTrackExMessage)
            CreateMoreConfigs.trackExMessage += String.format("Turn: §%c%.0f>=%.0f§r ", turnSize >= val ? 'a' : 'c', turnSize, val);
        return val;
    }
    
    @ModifyVariable(method = "tryConnect", name = "pos1", at = @At("STORE"))
    private static BlockPos tryConnect_pos1_store(BlockPos pos1,
            @Local(name = "pos2") BlockPos pos2
    ) {
        // Reports the offset from pos1 to pos2, and the trailing newline moves later segments to
        // the next line.
        if (CreateMoreConfigs.updateTrackExMessage)
            CreateMoreConfigs.trackExMessage += String.format("Δpos: %d %d %d\n", pos2.getX() - pos1.getX(),
            pos2.getY() - pos1.getY(),
            pos2.getZ() - pos1.getZ());
        return pos1;
    }

    @Inject(method = "tryConnect", at = @At(value = "INVOKE", target = "isClientSide"))
    private static void tryConnect_isClientSide_invoke(CallbackInfoReturnable<PlacementInfo> ci
            , @Local(name = "info") PlacementInfo info) {
        if (CreateMoreConfigs.updateTrackExMessage) {
            var infoA = (PlacementInfoAccessor) info;
            // Extents are reported only for a valid placement, on a line of their own.
            if (infoA.cmc$valid())
                CreateMoreConfigs.trackExMessage += String.format("\nExtent: %d %d", infoA.cmc$end1Extent(), infoA.cmc$end2Extent());
        }
    }
}
