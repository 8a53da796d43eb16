/*
 * Starts one shared world before all tests, then drives the client by sending server payloads to
 * the local player with send and advancing time with Host.tick. Results are read from a text dump
 * of the screen (hud) and from the particle manager's queues (markers). The world and client are
 * static and shared, so HUD state one test leaves behind can show up in the next.
 */
package net.belleren.mafia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import foundry.veil.api.client.render.VeilRenderSystem;
import net.belleren.mafia.common.game.MafiaPlayerPacket;
import net.belleren.mafia.common.networking.payload.Payloads.*;
import net.belleren.mafia.common.particle.custom.PingMarker;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

// The client's start, its HUD (compass, black fade, victory) and the ping marker.
class MafiaClientTest {
    @TempDir
    static Path world;
    static final class_310 c = Host.client();
    /**
     * Expected dump lines: BLACK is an opaque black fill over the whole 640 by 360 screen, and
     * COMPASS is the compass item drawn as a 48-pixel square at 576,288.
     */
    static final String BLACK = "fill 0 0 640 360 #FF000000", COMPASS = "item minecraft:compass 576 288 48 48";

    @BeforeAll
    static void start() throws Exception {
        Host.start(world);
    }

    @Test
    void joinAddsFogAndStartRegistersTheKey() {
        assertTrue(VeilRenderSystem.renderer().getPostProcessingManager().isActive(class_2960.method_60655("veil", "fog")));
        class_304 key = KeyBindingHelper.hostBindings().stream().filter(k -> k.method_1431().equals("key.mafia.test")).findFirst().orElseThrow();
        // The key must default to code 82, and a press is consumed by the client tick, so it no
        // longer reads as pressed one tick later.
        assertEquals(82, key.method_1429().method_1444());
        assertEquals("category.mafia.game", key.method_1423());
        c.hostKey(82);
        Host.tick(1);
        assertFalse(key.method_1436());
    }

    @Test
    void compassFadeAndVictory() {
        send(new Vec3dPayload("ping_pos", new class_243(-84, 2, 13)));
        Host.tick(1);
        // After a ping the compass is drawn twice: once plainly and once under a tint whose alpha
        // starts at 0.
        assertTrue(hud().contains(COMPASS + "\n  " + COMPASS + " tint 0.00 0.00 0.00 0.00\n"));
        send(new StringPayload("fade_in", ""));
        // The fill's alpha climbs after fade_in: 0.50 at 11 ticks, and by 26 ticks (11 + 15) the
        // compass overlay is at alpha 1 with an untinted black fill after it.
        Host.tick(11);
        assertTrue(hud().contains(BLACK + " tint 1.00 1.00 1.00 0.50"));
        Host.tick(15);
        assertTrue(hud().contains(COMPASS + " tint 0.00 0.00 0.00 1.00\n  " + BLACK + "\n"));
        send(new StringPayload("fade_out", ""));
        // 21 ticks after fade_out the fill is still drawn untinted, and 20 ticks later it is gone.
        Host.tick(21);
        assertTrue(hud().contains(BLACK + "\n"));
        Host.tick(20);
        assertFalse(hud().contains(BLACK));
        send(new StringPayload("clear_ping", ""));

        class_3222 sheriff = Host.connect("Sheriff"), mafia = Host.connect("Mafia");
        List<MafiaPlayerPacket> list = List.of(new MafiaPlayerPacket(sheriff.method_5667(), "sheriff", "Sheriff", false),
                new MafiaPlayerPacket(mafia.method_5667(), "mafia", "Mafia", false));
        // Both outcomes follow one timeline: the frame appears after 1 tick, the side's textures
        // by tick 60, the heads by tick 125, the frame is still drawn at tick 191 and is gone at
        // tick 192.
        for (String side : List.of("town", "mafia")) {
            send(new PlayersPayload(side.equals("town") ? "victory" : "victory_mafia", list));
            Host.tick(1);
            assertTrue(hud().contains("texture mafia:textures/gui/victory/frame.png 320 180 0 0"));
            Host.tick(59);
            assertTrue(hud().contains(side + "_text.png") && hud().contains(side + "_frame.png") && !hud().contains("sheriff_role"));
            Host.tick(65);
            List<String> heads = hud().lines().filter(l -> l.contains("textures/entity/player/")).toList();
            assertEquals(4, heads.size());
            // Index 0 carries the sheriff's skin and index 2 the mafia's, 108 pixels apart on row
            // 201.
            assertTrue(heads.get(0).contains(skin(sheriff) + " 238 201 21 21") && heads.get(2).contains(skin(mafia) + " 346 201 21 21"), heads.toString());
            Host.tick(66);
            assertTrue(hud().contains("frame.png"));
            Host.tick(1);
            assertFalse(hud().contains("frame.png"));
        }
    }

    // Each ping_pos adds a marker; all follow the latest ping and die when it is cleared.
    @Test
    void pingMarkersFollowThePingUntilCleared() {
        send(new Vec3dPayload("ping_pos", new class_243(1, 2, 3)));
        Host.tick(2);
        send(new Vec3dPayload("ping_pos", new class_243(-84, 2, 13)));
        Host.tick(2);
        assertEquals(2, markers().size());
        assertTrue(markers().stream().allMatch(p -> p instanceof PingMarker && p.field_3874 == -84 && p.field_3854 == 2 && p.field_3871 == 13));
        send(new StringPayload("clear_ping", ""));
        Host.tick(1);
        assertTrue(markers().isEmpty());
    }

    static List<class_703> markers() {
        // Flattens every particle queue, so a non-marker particle would fail the instanceof check.
        return c.field_1713.field_3830.values().stream().flatMap(q -> q.stream()).toList();
    }

    static String skin(class_3222 player) {
        return class_1068.method_4648(player.method_5667()).comp_1626().toString();
    }

    static void send(class_8710 payload) {
        ServerPlayNetworking.send(Host.localPlayer(), payload);
    }

    static String hud() {
        // One drawn element per line, with nested elements indented, which is why assertions match
        // "\n  ".
        return c.hostScreenDump();
    }
}
