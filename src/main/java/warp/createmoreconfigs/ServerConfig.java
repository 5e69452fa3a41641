/*
 * Integer server settings for Create's track placement limits, each with a default and a minimum
 * of 1, read by TrackPlacementMixin and registered under the name "server".
 */
package warp.createmoreconfigs;

import net.createmod.catnip.config.ConfigBase;

public class ServerConfig extends ConfigBase {
    public final ConfigInt sBend_targetT = i(2, 1, "sBend_targetT");
    
    public final ConfigInt slope_turnSize = i(2, 1, "slope_turnSize");

    public final ConfigInt straightAscend_minHDistance = i(3, 1, "straightAscend_minHDistance", "Horizontal blocks per vertical block");

    public final ConfigInt turn_minTurnSize = i(7, 1, "turn_minTurnSize");

    public String getName() {
        return "server";
    }
}
