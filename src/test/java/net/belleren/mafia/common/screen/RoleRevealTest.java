/*
 * Starts a host world with one bot and runs /startgame 1 so the local player's reveal screen
 * opens, then steps the client tick by tick and checks the text dump of what the screen drew. Each
 * texture line ends in four numbers; read as x, y, width and height, the Ready button at 297 250
 * 46 25 spans x 297 to 343 and y 250 to 275, so the click at (320, 262) lands on it.
 */
package net.belleren.mafia.common.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;

import net.belleren.mafia.Mafia;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

// /startgame opens RoleReveal; it runs with the frames and its Ready button sends is_ready.
class RoleRevealTest {
    @TempDir
    static Path world;

    @Test
    void revealPlaysByFrameAndReadySendsIsReady() throws Exception {
        Host.start(world);
        Host.connect("Bot");
        Host.command("/startgame 1");
        class_310 c = Host.client();
        String role = Mafia.CURRENT_GAME.getPlayer(Host.localPlayer()).role;
        assertInstanceOf(RoleReveal.class, c.field_1755);
        // The role image is still missing after 159 ticks and present after 202; the button
        // follows by 220.
        Host.tick(159);
        assertFalse(dump().contains("roles/"));
        Host.tick(43);
        assertTrue(dump().contains("texture mafia:textures/gui/rolereveal/roles/" + role + ".png 243 216 154 27\n"));
        assertFalse(dump().contains("button.png"));
        Host.tick(18);
        assertTrue(dump().contains("texture mafia:textures/gui/rolereveal/button.png 297 250 46 25\n  text \"Ready\""));
        List<String> sounds = new ArrayList<>(List.of("player_frame", "bounce", "bounce", "slide"));
        if (role.equals("mafia")) sounds.add("identity");
        sounds.add(role);
        assertEquals(sounds.stream().map(s -> "mafia:role_reveal." + s).toList(), c.method_1483().played.stream().map(class_2960::toString).toList());

        // Cleared so only the click's sound is compared next.
        c.method_1483().played.clear();
        c.hostClick(320, 262, 0);
        assertTrue(Mafia.CURRENT_GAME.getPlayer(Host.localPlayer()).ready);
        assertEquals(List.of(class_3417.field_14627.method_14833()), c.method_1483().played);
        assertTrue(dump().contains("checkmark.png"));
        // Bot is not ready, so the game waits; Escape does not close the reveal either.
        c.hostKey(256);
        assertInstanceOf(RoleReveal.class, c.field_1755);
    }

    static String dump() {
        return Host.client().hostScreenDump();
    }
}
