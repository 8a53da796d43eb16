/*
 * Starts one world with players A and B and a game begun by /startgame 1, then runs /manager
 * subcommands through Host.command. Each test checks their effects in the overworld, in the game's
 * player records, on the voice chat broadcaster and in the payloads A received. All the tests
 * share this one game, so seats, positions and the dead flag carry over from one test to the next.
 */
package net.belleren.mafia.common.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.belleren.mafia.Mafia;
import net.belleren.mafia.Received;
import net.belleren.mafia.common.event.InteractEvent;
import net.belleren.mafia.common.game.MafiaPlayer;
import net.belleren.mafia.common.game.Scheduler;
import net.belleren.mafia.common.networking.payload.Payloads.PlayersPayload;
import net.belleren.mafia.common.networking.payload.Payloads.StringPayload;
import net.belleren.mafia.common.voicechat.VoiceChat;
import net.minecraft.class_1695;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5575;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

class ManageCommandTest {
    /**
     * Expected x after houseTp, indexed by player id; there are twelve entries, one for each
     * possible id.
     */
    static final double[] HOUSE_X = {-52.5, -61.5, -67.5, -78.5, -86.5, -111.5, -112.5, -111.5, -102.5, -90.5, -93.5, -70.5};

    @TempDir
    static Path world;
    static class_3222 a;
    static class_3218 overworld;

    @BeforeAll
    static void start() throws Exception {
        Host.start(world);
        a = Host.connect("A");
        Host.connect("B");
        overworld = Host.server().method_30002();
        // Roles are dealt at random here, so the tests read them back from the game.
        Host.command("/startgame 1");
    }

    static List<? extends class_1695> minecarts() {
        // Every minecart in the overworld; the seats test expects the cart at index i to sit at
        // seat i.
        return overworld.method_18198(class_5575.method_55374(class_1695.class), c -> true);
    }

    @Test
    void doorsOpenAndCloseEveryListedDoor() {
        class_2338 meetingDoor = InteractEvent.meetingDoors[0];
        class_2338 houseDoor = InteractEvent.homeInteractables[3][0];
        // Both positions get the same door block first, so the open property exists to be read
        // back.
        overworld.method_8501(meetingDoor, class_2246.field_10149.method_9564());
        overworld.method_8501(houseDoor, class_2246.field_10149.method_9564());

        Host.command("/manager doors true");
        assertTrue(overworld.method_8320(meetingDoor).method_11654(class_2741.field_12537));
        assertTrue(overworld.method_8320(houseDoor).method_11654(class_2741.field_12537));
        Host.command("/manager doors false");
        assertFalse(overworld.method_8320(houseDoor).method_11654(class_2741.field_12537));
    }

    @Test
    void seatsRespawnTwelveMinecartsInOrderAndSeatTpSeatsPlayers() {
        // A stray cart at the origin must be removed, since the count after seats has to be
        // exactly twelve.
        overworld.method_8649(new class_1695(overworld, 0, 0, 0));
        Host.command("/manager seats");

        assertEquals(12, minecarts().size());
        for (int i = 0; i < 12; i++) {
            class_243 seat = ManageCommand.positions[i];
            // Each cart sits at its seat moved by 0.5, 0.3, 0.5, e.g. a seat at (10, 64, 20) gives
            // (10.5, 64.3, 20.5).
            assertEquals(seat.method_1031(0.5, 0.3, 0.5), minecarts().get(i).method_19538());
        }
        Host.command("/manager seatTp @a");
        MafiaPlayer player = Mafia.CURRENT_GAME.getPlayer(a);
        // seatTp mounts each selected player on the cart whose index is the player's id.
        assertSame(minecarts().get(player.id), a.method_5854());
    }

    @Test
    void playerSubcommandsActOnTheSelectedPlayers() {
        MafiaPlayer player = Mafia.CURRENT_GAME.getPlayer(a);
        // With no selector, houseTp still moves A to the house for A's id.
        Host.command("/manager houseTp");
        assertEquals(HOUSE_X[player.id], a.method_23317());

        assertEquals(List.of("" + player.id), Host.command("/manager id A"));
        Host.command("/manager closeScreen A");
        // closeScreen reaches the client as a close_s StringPayload.
        assertNotNull(Received.last(a, StringPayload.class, StringPayload::strId, "close_s"));

        Host.command("/manager dead A");
        assertTrue(player.dead);
        // Without a flag, dead sets true; an explicit false clears it.
        Host.command("/manager dead A false");
        assertFalse(player.dead);

        Host.command("/manager broadcast A");
        assertEquals(a.method_5667(), VoiceChat.BROADCASTER);
        // With a player, broadcast makes that player's UUID the broadcaster; with none it is reset
        // to null.
        Host.command("/manager broadcast");
        assertNull(VoiceChat.BROADCASTER);
    }

    @Test
    void listRepliesWithTheNamesOfARole() {
        StringBuilder innocents = new StringBuilder();
        for (MafiaPlayer player : Mafia.CURRENT_GAME.players) {
            String name = player.player.method_5477().getString();
            if (player.role.equals("mafia")) assertEquals(List.of("The mafia is: " + name), Host.command("/manager list mafia"));
            if (player.role.equals("sheriff")) assertEquals(List.of("The sheriff is: " + name), Host.command("/manager list sheriff"));
            if (player.role.equals("innocent")) innocents.append(name);
        }
        // The innocent reply is compared after the loop, against every innocent's name joined
        // together.
        assertEquals(List.of("The innocent is: " + innocents), Host.command("/manager list innocent"));
    }

    @Test
    void pauseHoldsTheSchedulerAndSkipDiscussionOpensTheVote() {
        int[] ran = {0};
        // The task is due after one tick: three paused ticks must not run it, and one tick after
        // unpausing must.
        Scheduler.schedule(() -> ran[0]++, 1);
        Host.command("/manager pause");
        Host.tick(3);
        assertEquals(0, ran[0]);
        Host.command("/manager unpause");
        Host.tick(1);
        assertEquals(1, ran[0]);

        Scheduler.schedule(() -> ran[0]++, 5);
        // After skipDiscussion the pending 5-tick task must not run within 10 ticks, and a vote
        // list must be sent.
        Host.command("/manager skipDiscussion");
        Host.tick(10);
        assertEquals(1, ran[0]);
        // Three voters: A, B and the host's local player, who is also dealt into the game.
        assertEquals(3, Received.last(a, PlayersPayload.class, PlayersPayload::strId, "vote").value().size());
    }
}
