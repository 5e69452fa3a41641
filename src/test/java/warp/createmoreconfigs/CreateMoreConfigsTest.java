/*
 * Starts the game through Minecraft.run after writing the same config text to both config files,
 * then checks the returned text: the HUD layer order, the action-bar message and every drawn
 * string. Each case passes the first end's axis, the second end and the look direction. The listed
 * texts must appear, or must be absent when marked with '!'.
 */
package warp.createmoreconfigs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.GameType;

class CreateMoreConfigsTest {
    /**
     * HIDDEN runs the S-bend case and expects no dbdbdb in the output, so no overlay line may be
     * drawn.
     */
    static final String S_BEND = "1 0 8 64 2 1 0", HIDDEN = S_BEND + ": !dbdbdb";

    // Writes config to both files; the first end is at 0 64 0.
    static String start(String config, String args) {
        try {
            Files.createDirectories(Path.of("config"));
            Files.writeString(Path.of("config/createmoreconfigs-client.toml"), config);
            Files.writeString(Path.of("config/createmoreconfigs-server.toml"), config);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Minecraft.run(args.isEmpty() ? new String[0] : ("0 64 0 " + args).split(" "));
    }

    // Each case, "args: texts", prints each text, split by "|", or not one after "!".
    static void check(String config, String... cases) {
        for (var c : cases) {
            // The limit of 2 keeps any later ': ' inside the texts, as in 'Δpos: 3 0 2'.
            var parts = c.split(": ", 2);
            var out = start(config, parts[0]);
            // assertNotEquals passes a '!' text only when it is missing and any other text only
            // when it is found; the output is shown on failure.
            for (var text : parts[1].split("\\|"))
                assertNotEquals(text.startsWith("!"), out.contains(text.replace("!", "")), out);
        }
    }

    @Test
    void modStart() {
        start("turn_minTurnSize = 5\nsBend_targetT = 0", "");
        var s = Config.server();
        // sBend_targetT is written as 0 but 1 is expected, so its lower bound applies, while
        // values not in the file keep their defaults.
        assertEquals("true1235", "" + Config.client().extraTrackInfo.get() + s.sBend_targetT.get() + s.slope_turnSize.get()
                + s.straightAscend_minHDistance.get() + s.turn_minTurnSize.get());
    }

    @Test
    void hudLayer() {
        check("", ": layers: [minecraft:hotbar, createmoreconfigs:track_placement]");
    }

    @Test
    void placementText() {
        check("", "1 0 3 64 2 1 0: Δpos: 3 0 2|S-Bend: §c3>=4|!Extent", "1 0 8 64 4 1 1: Turn: §a4>=3|!S-Bend");
    }

    @Test
    void hudDraw() {
        check("", S_BEND + ": 207 188 dbdbdb Extent: 0 0\n201 179 dbdbdb S-Bend: §a8>=4§r \n207 170 dbdbdb Δpos: 8 0 2\n");
        var mc = Minecraft.getInstance();
        mc.options.hideGui = true;
        check("", HIDDEN);
        mc.options.hideGui = false;
        mc.gameMode.mode = GameType.SPECTATOR;
        check("", HIDDEN);
        mc.gameMode.mode = GameType.SURVIVAL;
        mc.gui.toolHighlightTimer = 1;
        check("", HIDDEN);
        mc.gui.toolHighlightTimer = 0;
        check("", ": !dbdbdb");
    }

    @Test
    void sBendTargetT() {
        // With the setting at 3, the first two cases need a length of 6, so 6 passes and 5 fails
        // with a red Too message.
        check("sBend_targetT = 3", "1 0 6 64 2 1 0: §a6>=6", "1 0 5 64 2 1 0: §c5>=6|§cToo", "1 0 4 64 1 1 0: §c4>=5");
    }

    @Test
    void slopeTurnSize() {
        // Each load stores the divided value: the turn check sees 32 / 2 / 2.
        check("slope_turnSize = 4", "1 0 32 65 34 0 1: §a32>=4§r Turn: §a16>=8|Extent: 28 30", "1 0 3 65 9 0 1: §c3>=4|§cToo");
    }

    @Test
    void straightAscendMinHDistance() {
        check("straightAscend_minHDistance = 4", "1 0 9 66 0 1 0: §a9>=9", "1 0 8 66 0 1 0: §c8>=9|§cToo");
        check("straightAscend_minHDistance = 1", "1 1 5 65 5 1 1: §a5>=4");
    }

    @Test
    void turnMinTurnSize() {
        check("turn_minTurnSize = 5", "1 0 5 64 5 0 1: §a5>=5", "1 0 4 64 5 0 1: §c4>=5|§cToo", "1 0 4 64 2 1 1: §c2>=2");
    }

    @Test
    void extraTrackInfoOff() {
        check("extraTrackInfo = false", HIDDEN);
    }
}
