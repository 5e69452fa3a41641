package warp.createmoreconfigs;

import net.createmod.catnip.config.ConfigBase;

public class ClientConfig extends ConfigBase {
    /**
     * Turns on the extra track placement text drawn by TrackPlacementOverlay.
     */
    public final ConfigBase.ConfigBool extraTrackInfo = b(true, "extraTrackInfo");

    public String getName() {
        return "client";
    }
}
