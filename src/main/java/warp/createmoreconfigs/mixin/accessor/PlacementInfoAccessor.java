/*
 * Mixin accessor that lets the mod read the valid flag and the two end extents of a track
 * PlacementInfo.
 */
package warp.createmoreconfigs.mixin.accessor;

import com.simibubi.create.content.trains.track.TrackPlacement.PlacementInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PlacementInfo.class)
public interface PlacementInfoAccessor {
    @Accessor("valid")
    boolean cmc$valid();

    @Accessor("end1Extent")
    int cmc$end1Extent();

    @Accessor("end2Extent")
    int cmc$end2Extent();
}
