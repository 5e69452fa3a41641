package com.simibubi.create.content.trains.track;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Minecraft.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

// Stands in for Create's TrackPlacement: checks a track from the player's first end to pos2.
public class TrackPlacement {
    /**
     * Create's PlacementInfo holds much more, such as the curve and both ends' positions; here
     * only the accessed fields and the message remain.
     */
    public static class PlacementInfo {
        boolean valid;
        int end1Extent, end2Extent;
        String message;
    }

    /**
     * Create's version also takes the block state, held item and girder and turn flags, and reads
     * the first end from the item; here the first end and its axis come from player fields.
     */
    static PlacementInfo tryConnect(ClientLevel level, LocalPlayer player, BlockPos pos2, Vec3 look) {
        var info = new PlacementInfo();
        Vec3 axis2 = getNearestTrackAxis(look);
        BlockPos pos1 = player.end1;
        Vec3 axis1 = player.axis1, d = new Vec3(pos2.getX() - pos1.getX(), 0, pos2.getZ() - pos1.getZ());
        int hDistance = (int) Math.abs(dot(d, axis1) / dot(axis1, axis1));
        double absAscend = Math.abs(pos2.getY() - pos1.getY());
        boolean slope = absAscend > 0;
        double t = hDistance, u = Math.abs(cross(d, axis1) / dot(axis1, axis1)), cross = cross(axis1, axis2);
        if (cross == 0 && u == 0) {
            if (slope) {
                double minHDistance = Math.max(absAscend < 4 ? absAscend * 3 + 1 : absAscend * 3, 6) / axis1.length();
                if (hDistance < minHDistance)
                    info.message = "Too steep";
            }
        } else if (cross == 0) {
            double targetT = u <= 1 ? 3 : u * 2;
            if (t < targetT)
                info.message = "Too sharp";
        } else {
            boolean ninety = dot(axis1, axis2) == 0;
            double leg1 = Math.abs(cross(d, axis2) / cross), leg2 = Math.abs(cross(d, axis1) / cross);
            double turnSize = Math.min(leg1, leg2);
            if (slope && turnSize < 2) {
                info.message = "Too steep";
            } else {
                double minTurnSize = ninety ? 7 : 3.25;
                double turnSizeToFitAscend = minTurnSize + absAscend;
                if (turnSize < turnSizeToFitAscend)
                    info.message = "Too sharp";
                if (slope)
                    turnSize = 2;
                info.end1Extent = (int) (leg1 - turnSize);
                info.end2Extent = (int) (leg2 - turnSize);
            }
        }
        info.valid = info.message == null;
        if (level.isClientSide() && info.valid)
            info.message = "Track can be placed";
        return info;
    }

    private static double dot(Vec3 a, Vec3 b) { return a.x() * b.x() + a.z() * b.z(); }
    private static double cross(Vec3 a, Vec3 b) { return a.x() * b.z() - a.z() * b.x(); }

    static Vec3 getNearestTrackAxis(Vec3 look) {
        double angle = Math.round(Math.atan2(look.z(), look.x()) / (Math.PI / 4)) * Math.PI / 4;
        return new Vec3(Math.round(Math.cos(angle)), 0, Math.round(Math.sin(angle)));
    }

    public static void clientTick() {
        var mc = Minecraft.getInstance();
        var player = mc.player;
        if (player.end1 == null)
            return;
        var info = tryConnect(mc.level, player, player.target, player.look);
        if (!info.valid)
            player.displayClientMessage(Component.literal("§c" + info.message), true);
        else
            player.displayClientMessage(Component.literal("§a" + info.message), true);
        tryConnect(mc.level, player, player.target, player.getDirection());
    }
}
