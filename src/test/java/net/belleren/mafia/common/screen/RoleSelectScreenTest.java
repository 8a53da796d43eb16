/*
 * Starts a world with two bots and a game once for the whole class, then opens each choice screen
 * by sending the local player a PlayersPayload whose id names the screen. Both tests share that
 * game, the client and the local player's role, which a test sets before opening the screen that
 * needs it. The arrow at x 20 steps back and the one at x 610 steps forward, both wrapping, and
 * the click at (320, 230) confirms the shown player.
 */
package net.belleren.mafia.common.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;

import net.belleren.mafia.Mafia;
import net.belleren.mafia.common.game.MafiaPlayer;
import net.belleren.mafia.common.game.MafiaPlayerPacket;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

// The sheriff's and the mafia's choice screens send the player the arrows select.
class RoleSelectScreenTest {
    @TempDir
    static Path world;
    static class_3222 bot, bot2;
    static final class_310 c = Host.client();

    @BeforeAll
    static void start() throws Exception {
        Host.start(world);
        bot = Host.connect("Bot");
        bot2 = Host.connect("Bot2");
        Host.command("/startgame 1");
        Host.command("/manager seats");
    }

    @Test
    void detectAndKillSendTheSelectedPlayer() {
        // Both packets say innocent, yet the sheriff's result is expected from the server's role
        // for Bot2.
        List<MafiaPlayerPacket> list = List.of(packet(bot.method_5667(), "Bot"), packet(bot2.method_5667(), "Bot2"));
        // Each screen is for the player with its role.
        MafiaPlayer local = Mafia.CURRENT_GAME.getPlayer(Host.localPlayer());
        local.role = "sheriff";
        open("sheriff_select", list);
        assertTrue(dump().contains("text \"Bot\""));
        c.hostClick(20, 170, 0);
        assertTrue(dump().contains("text \"Bot2\""));
        c.hostClick(320, 230, 0);
        assertInstanceOf(BlackText.class, c.field_1755);
        assertEquals("Bot2 is " + (Mafia.CURRENT_GAME.getPlayer(bot2).role.equals("mafia") ? "a mafia" : "innocent"), BlackText.text);
        assertTrue(c.method_1483().played.contains(class_2960.method_60655("mafia", "role_select.detect")));

        local.role = "mafia";
        open("mafia_select", list);
        // With no arrow click the first entry, Bot, is the target; the screen then closes.
        c.hostClick(320, 230, 0);
        assertTrue(Mafia.CURRENT_GAME.getPlayer(bot).dead);
        assertNull(c.field_1755);
        assertTrue(c.method_1483().played.contains(class_2960.method_60655("mafia", "role_select.kill")));
    }

    @Test
    void arrowsWrapBothWays() {
        open("sheriff_select", List.of(packet(UUID.randomUUID(), "A"), packet(UUID.randomUUID(), "B"), packet(UUID.randomUUID(), "C")));
        // From A among three: left wraps to C, right wraps back to A, right gives B, left gives A.
        for (String[] step : new String[][] {{"20", "C"}, {"610", "A"}, {"610", "B"}, {"20", "A"}}) {
            c.hostClick(Integer.parseInt(step[0]), 170, 0);
            assertTrue(dump().contains("text \"" + step[1] + "\""), step[1]);
        }
    }

    static void open(String id, List<MafiaPlayerPacket> list) {
        ServerPlayNetworking.send(Host.localPlayer(), new Payloads.PlayersPayload(id, list));
        // The screen is only checked after these 13 ticks.
        Host.tick(13);
    }

    static MafiaPlayerPacket packet(UUID id, String name) {
        return new MafiaPlayerPacket(id, "innocent", name, false);
    }

    static String dump() {
        return c.hostScreenDump();
    }
}
