/*
 * Exercises the mafia chat screen on the local client, with five connected players all made mafia
 * by /startgame 5. open sends the local player a mafia_chat_open list, built from the server's
 * players with every entry alive and mafia, then ticks once so the screen shows. The tests then
 * click, send payloads or tick, and read the client's screen dump. A click becomes a
 * mafia_chat-<frame>-<icon> payload that every player receives, and such a payload shows an icon
 * in that frame which fades out over 100 ticks.
 */
package net.belleren.mafia.common.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;

import net.belleren.mafia.Mafia;
import net.belleren.mafia.Received;
import net.belleren.mafia.common.game.MafiaPlayerPacket;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.joml.Vector2i;
import org.joml.Vector4d;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

// The mafia chat shows a frame per player; a click on an icon reaches every mafia's chat.
class MafiaChatTest {
    @TempDir
    static Path world;
    static final class_310 c = Host.client();
    static final String ICONS = "texture mafia:textures/gui/mafiachat/icons/";

    @BeforeAll
    static void start() throws Exception {
        Host.start(world);
        // Four remote players join, so five frames are expected.
        for (String name : List.of("A", "B", "C", "D")) Host.connect(name);
        Host.command("/startgame 5");
    }

    static void open() {
        List<MafiaPlayerPacket> list = Host.server().method_3760().method_14571().stream()
                .map(p -> new MafiaPlayerPacket(p.method_5667(), "mafia", p.method_5477().getString(), false)).toList();
        ServerPlayNetworking.send(Host.localPlayer(), new Payloads.PlayersPayload("mafia_chat_open", list));
        Host.tick(1);
    }

    @Test
    void iconClickReachesEveryMafiaAndFades() {
        open();
        assertTrue(dump().contains("text \"20 SECONDS MAFIA DISCUSSION\""));
        // Four frames form a row at y 68, about 75 apart, and the fifth starts the next row 75
        // lower.
        for (String at : List.of("176 68", "251 68", "325 68", "400 68", "176 143")) {
            assertTrue(dump().contains("texture mafia:textures/gui/mafiachat/grid/frame.png " + at + " 65 65"), at);
        }
        c.method_1483().played.clear();
        // The click falls inside the fifth frame, at 176, 143 and 65 wide, so each player receives
        // mafia_chat-4-3 and the client plays exactly one sound.
        c.hostClick(235, 201, 0);
        for (class_3222 p : Host.server().method_3760().method_14571()) {
            assertNotNull(Received.last(p, Payloads.UUIDPayload.class, Payloads.UUIDPayload::strId, "mafia_chat-4-3"), p.method_5477().getString());
        }
        assertEquals(List.of(class_3417.field_14725.comp_349().method_14833()), c.method_1483().played);
        // The icon appears at 0.20 alpha, is fully shown after 49 ticks, fades to 0.60 by tick 96
        // and is gone by tick 100.
        assertTrue(dump().contains(ICONS + "sheriff.png 188 131 8 8 tint 1.00 1.00 1.00 0.20"));
        Host.tick(49);
        assertTrue(dump().contains(ICONS + "sheriff.png 188 131 8 8\n"));
        Host.tick(47);
        assertTrue(dump().contains(ICONS + "sheriff.png 188 131 8 8 tint 1.00 1.00 1.00 0.60"));
        Host.tick(4);
        assertFalse(dump().contains(ICONS + "sheriff.png 188"));
    }

    // All five are mafia: A's second click, on another frame, replaces A's first mark; B's stays.
    @Test
    void newMarkReplacesTheSendersEarlierOne() {
        open();
        List<class_3222> players = Host.server().method_3760().method_14571();
        class_3222 a = players.get(1), b = players.get(2);
        // Marks arrive as frame and icon pairs, which the chat stores as the x and y of a
        // four-component vector.
        Host.sendFromClient(a, new Payloads.Vector2iPayload("mafia_chat", new Vector2i(0, 1)));
        Host.sendFromClient(b, new Payloads.Vector2iPayload("mafia_chat", new Vector2i(1, 2)));
        Host.sendFromClient(a, new Payloads.Vector2iPayload("mafia_chat", new Vector2i(2, 3)));
        Host.tick(1);
        Map<UUID, List<String>> marks = new HashMap<>();
        // Marks are grouped by sender, so a mark that was not replaced would show up as a second
        // list entry.
        for (class_3545<UUID, Vector4d> mark : ((MafiaChat) c.field_1755).chat) {
            marks.computeIfAbsent(mark.method_15442(), k -> new ArrayList<>()).add(mark.method_15441().x + "-" + mark.method_15441().y);
        }
        assertEquals(Map.of(a.method_5667(), List.of("2.0-3.0"), b.method_5667(), List.of("1.0-2.0")), marks);
    }

    // A fourth entry in a frame takes the slot of the oldest of its three.
    @Test
    void fullFrameReusesTheOldestSlot() {
        open();
        // Four icons go into frame 0 six ticks apart; afterwards slot 188 shows sheriff.png and no
        // kill.png, while kill_next.png and no.png keep slots 210 and 232.
        for (int icon = 0; icon < 4; icon++) {
            ServerPlayNetworking.send(Host.localPlayer(), new Payloads.UUIDPayload("mafia_chat-0-" + icon, UUID.randomUUID()));
            Host.tick(6);
        }
        String d = dump();
        assertTrue(d.contains(ICONS + "sheriff.png 188 56 8 8\n") && d.contains(ICONS + "kill_next.png 210 56 8 8\n")
                && d.contains(ICONS + "no.png 232 56 8 8\n") && !d.contains(ICONS + "kill.png 188 56"), d);
    }

    static String dump() {
        return c.hostScreenDump();
    }
}
