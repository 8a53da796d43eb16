/*
 * Runs whole Mafia games on a hosted server with the local player and four bot players. The tests
 * drive the games with client payloads, commands and ticks, then check what each player was sent.
 * Each test starts a fresh game through newGame, which clears every player's recorded payloads,
 * packets and messages and sets the world time to 0, so Received lookups see only that game.
 * startGame then marks everyone ready, which starts the meeting; the night begins MEETING ticks
 * later. Further tick counts step through the sheriff turn, the mafia turn, last words, the vote
 * and the victory.
 */
package net.belleren.mafia.common.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import foundry.veil.api.client.render.light.AreaLight;
import net.belleren.mafia.Mafia;
import net.belleren.mafia.Received;
import net.belleren.mafia.common.command.ManageCommand;
import net.belleren.mafia.common.event.InteractEvent;
import net.belleren.mafia.common.networking.payload.Payloads.BooleanPayload;
import net.belleren.mafia.common.networking.payload.Payloads.IntPayload;
import net.belleren.mafia.common.networking.payload.Payloads.PlayersPayload;
import net.belleren.mafia.common.networking.payload.Payloads.StringPayload;
import net.belleren.mafia.common.networking.payload.Payloads.UUIDPayload;
import net.belleren.mafia.common.networking.payload.Payloads.Vec3dPayload;
import net.belleren.mafia.common.render.LightManager;
import net.belleren.mafia.common.screen.VictoryScreen;
import net.belleren.mafia.common.voicechat.VoiceChat;
import net.minecraft.class_1695;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5575;
import net.minecraft.class_5904;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

// A game of five: the local player and four joined with /player.
class GameTest {
    /**
     * Ticks from the last ready to nightfall: the players are seated 640 ticks after the last
     * ready, and the night time is set 1240 ticks after that, as the first test traces.
     */
    static final int MEETING = 640 + 1240;

    @TempDir
    static Path world;
    static class_3218 overworld;

    @BeforeAll
    static void start() throws Exception {
        Host.start(world);
        // Four extra players join, so players() and the game each hold five.
        for (String name : List.of("A", "B", "C", "D")) Host.command("/player " + name + " spawn");
        overworld = Host.server().method_30002();
    }

    static List<class_3222> players() {
        return Host.server().method_3760().method_14571();
    }

    static MafiaPlayer role(String role) {
        // Dead players are skipped, so this returns the first living holder of the role and throws
        // once none is left.
        return Mafia.CURRENT_GAME.players.stream().filter(p -> p.role.equals(role) && !p.dead).findFirst().orElseThrow();
    }

    static void startGame(int mafias) {
        newGame("/startgame " + mafias);
        // Every player, the local one included, reports ready, which is what starts the meeting.
        for (class_3222 player : players()) Host.sendFromClient(player, new BooleanPayload("is_ready", true));
    }

    // Each test reads only what its own game sent.
    static void newGame(String command) {
        for (class_3222 player : players()) {
            player.field_13987.payloads.clear();
            player.field_13987.packets.clear();
            player.messages.clear();
        }
        // World time 0 is the starting value that the first test asserts stays unchanged until the
        // last player is ready.
        overworld.method_29199(0);
        Host.command(command);
    }

    static String last(class_3222 player, String id) {
        // Takes only the newest payload with that id, so earlier sends of the same id are hidden;
        // null means none has arrived since newGame.
        StringPayload payload = Received.last(player, StringPayload.class, StringPayload::strId, id);
        return payload == null ? null : payload.value();
    }

    static List<MafiaPlayerPacket> list(class_3222 player, String id) {
        PlayersPayload payload = Received.last(player, PlayersPayload.class, PlayersPayload::strId, id);
        return payload == null ? null : payload.value();
    }

    static class_1695 seat(MafiaPlayer player) {
        // The player's game id is used as the index into every such entity in the overworld, so
        // the seats must be listed in id order.
        return overworld.method_18198(class_5575.method_55374(class_1695.class), c -> true).get(player.id);
    }

    static void sheriffChecks(MafiaPlayer target) {
        Host.sendFromClient(role("sheriff").player, new UUIDPayload("sheriff_detect", target.player.method_5667()));
    }

    static void voteFor(MafiaPlayer voter, UUID candidate) {
        // The vote payload carries a position, not a uuid, so the candidate's index in the list
        // this voter last received is sent; a candidate missing from that list gives -1.
        int index = list(voter.player, "vote").stream().map(p -> p.uuid).toList().indexOf(candidate);
        Host.sendFromClient(voter.player, new IntPayload("vote", index));
    }

    @Test
    void readyStartsTheMeetingThenTheNight() {
        class_2338 door = InteractEvent.meetingDoors[0];
        // The door is placed with its boolean property true so the test can see the meeting turn
        // it off.
        overworld.method_8501(door, class_2246.field_10149.method_9564().method_11657(class_2741.field_12537, true));
        newGame("/startgame 1");
        // With everyone but the local player ready, the time stays 0: the meeting waits for every
        // player.
        for (class_3222 player : players()) if (player != Host.localPlayer()) Host.sendFromClient(player, new BooleanPayload("is_ready", true));
        assertEquals(0, overworld.method_8532());
        Host.sendFromClient(Host.localPlayer(), new BooleanPayload("is_ready", true));

        // The last ready sets the time to 12500, turns the door's property off and turns voice
        // chat on.
        assertEquals(12500, overworld.method_8532());
        assertFalse(overworld.method_8320(door).method_11654(class_2741.field_12537));
        assertTrue(Mafia.VOICE_CHAT);
        for (MafiaPlayer player : Mafia.CURRENT_GAME.players) {
            assertNotNull(last(player.player, "close_screen"));
            // Every player gets the same ping position, yet each stands within 2 blocks, measured
            // flat, of their own pingPos.
            assertEquals(new class_243(-84, 2, 13), Received.last(player.player, Vec3dPayload.class, Vec3dPayload::strId, "ping_pos").value());
            class_243 house = player.pingPos();
            assertTrue(Math.hypot(house.field_1352 - player.player.method_23317(), house.field_1350 - player.player.method_23321()) < 2);
            assertTrue(Received.last(player.player, BooleanPayload.class, BooleanPayload::strId, "set_meeting_doors_enabled").value());
            assertFalse(Received.last(player.player, BooleanPayload.class, BooleanPayload::strId, "set_bed_enabled").value());
        }
        class_3222 a = players().get(1);
        // The fade-in arrives on tick 600 exactly, not on 599.
        Host.tick(599);
        assertNull(last(a, "fade_in"));
        Host.tick(1);
        assertNotNull(last(a, "fade_in"));
        Host.tick(40);
        // By tick 640 each player rides the seat that matches their id, and the first seat sits at
        // the first managed position moved 0.5, 0.3, 0.5.
        for (MafiaPlayer player : Mafia.CURRENT_GAME.players) assertSame(seat(player), player.player.method_5854());
        assertEquals(ManageCommand.positions[0].method_1031(0.5, 0.3, 0.5), overworld.method_18198(class_5575.method_55374(class_1695.class), c -> true).getFirst().method_19538());
        assertNotNull(last(a, "fade_out"));
        assertNotNull(last(a, "clear_ping"));
        // 1240 ticks after seating, the time becomes 13900.
        Host.tick(1240);
        assertEquals(13900, overworld.method_8532());
    }

    @Test
    void nightSendsPlayersHomeAndOpensTheSheriffAndMafiaTurns() {
        startGame(1);
        Host.tick(MEETING);
        MafiaPlayer sheriff = role("sheriff"), mafia = role("mafia"), innocent = role("innocent");
        for (MafiaPlayer player : Mafia.CURRENT_GAME.players) {
            // At nightfall every player is set to this game mode, taken off their seat, placed
            // within a block of x -82, z 13 and pinged at their own pingPos.
            assertEquals(class_1934.field_9216, player.player.gameMode);
            assertNull(player.player.method_5854());
            assertTrue(Math.abs(player.player.method_23317() + 82) <= 1 && Math.abs(player.player.method_23321() - 13) <= 1);
            assertEquals(player.pingPos(), Received.last(player.player, Vec3dPayload.class, Vec3dPayload::strId, "ping_pos").value());
        }
        // Only the sheriff reports night ready, and 400 ticks later the black-text fade goes to
        // the mafia but not the sheriff.
        Host.sendFromClient(sheriff.player, new StringPayload("night_ready", ""));
        Host.tick(400);
        assertNull(last(sheriff.player, "black_text_fade"));
        assertNotNull(last(mafia.player, "black_text_fade"));
        Host.tick(40);
        // At 440 ticks the mafia chat opens with all five players, while the sheriff's choice list
        // leaves out the sheriff.
        assertEquals(5, list(mafia.player, "mafia_chat_open").size());
        assertTrue(list(sheriff.player, "sheriff_select").stream().noneMatch(p -> p.role.equals("sheriff")));

        // Only the sheriff's check is answered.
        Host.sendFromClient(innocent.player, new UUIDPayload("sheriff_detect", mafia.player.method_5667()));
        assertNull(last(innocent.player, "black_text"));
        sheriffChecks(innocent);
        assertEquals(innocent.player.method_5477().getString() + " is innocent", last(sheriff.player, "black_text"));
        assertNotNull(last(sheriff.player, "role_select_detect"));
        // The mafia choice opens on tick 840 of the night and not on 839, and it lists four
        // players.
        Host.tick(399);
        assertNull(list(mafia.player, "mafia_select"));
        Host.tick(1);
        assertEquals(4, list(mafia.player, "mafia_select").size());
    }

    @Test
    void sheriffCheckAfterThe840MarkOpensTheMafiaChoiceAtOnce() {
        startGame(1);
        // At 840 with no check yet, the mafia choice is held back, and answering the sheriff's
        // check opens it at once without the mafia itself in the list.
        Host.tick(MEETING + 840);
        MafiaPlayer mafia = role("mafia");
        assertNull(list(mafia.player, "mafia_select"));
        sheriffChecks(mafia);
        assertEquals(mafia.player.method_5477().getString() + " is a mafia", last(role("sheriff").player, "black_text"));
        assertTrue(list(mafia.player, "mafia_select").stream().noneMatch(p -> p.uuid.equals(mafia.player.method_5667())));
    }

    @Test
    void aDeadSheriffLetsTheMafiaChooseAtThe840Mark() {
        startGame(1);
        // With the sheriff dead by command, nothing holds the mafia choice back at 840.
        Host.command("/manager dead " + role("sheriff").player.method_5477().getString());
        Host.tick(MEETING + 840);
        assertNotNull(list(role("mafia").player, "mafia_select"));
    }

    @Test
    void mafiaTurnSkipsDeadMafiasAndRotates() {
        // Two mafias and no ready payloads; the turn method is called directly to test the
        // rotation.
        newGame("/startgame 2");
        Manager game = Mafia.CURRENT_GAME;
        MafiaPlayer first = game.mafias.get(0), second = game.mafias.get(1);
        first.dead = true;
        // The dead first mafia is passed over, and the first mafia is told that the second will
        // kill.
        game.mafiaRoleSelection();
        assertNotNull(list(second.player, "mafia_select"));
        assertEquals(second.player.method_5477().getString() + " will kill a player", last(first.player, "black_text"));
        first.dead = false;
        // Once revived, the next turn goes back to the first mafia.
        game.mafiaRoleSelection();
        assertNotNull(list(first.player, "mafia_select"));
    }

    @Test
    void aWholeGameRunsThroughAKillAndAVoteToTheTownsVictory() {
        startGame(1);
        Host.tick(MEETING);
        MafiaPlayer mafia = role("mafia"), victim = role("innocent");
        // Checking the mafia early means the kill can be chosen as soon as 840 is reached.
        sheriffChecks(mafia);
        Host.tick(840);

        // Only a mafia's kill is carried out.
        Host.sendFromClient(victim.player, new UUIDPayload("mafia_kill", mafia.player.method_5667()));
        assertFalse(mafia.dead);
        Host.sendFromClient(mafia.player, new UUIDPayload("mafia_kill", victim.player.method_5667()));
        String name = victim.player.method_5477().getString();
        // The kill marks the victim dead and keeps their game mode. The slain message goes to
        // other players only, the victim is moved to x -145.5, and an area light is placed 2.5
        // above the centre of the victim's seat.
        assertTrue(victim.dead);
        assertEquals(class_1934.field_9216, victim.player.gameMode);
        assertTrue(mafia.player.messages.contains("actionbar: " + name + " was slain."));
        assertFalse(victim.player.messages.contains("actionbar: " + name + " was slain."));
        assertEquals(-145.5, victim.player.method_23317());
        class_243 spot = seat(victim).method_24515().method_46558().method_1031(0, 2.5, 0);
        assertTrue(LightManager.lights.stream().anyMatch(l -> l instanceof AreaLight area
                && area.getPosition().x == spot.field_1352 && area.getPosition().y == spot.field_1351 && area.getPosition().z == spot.field_1350));

        // 100 ticks after the kill the victim sees a one-tick countdown and becomes the voice chat
        // broadcaster; 20 ticks later the title is the second-to-last packet sent.
        Host.tick(100);
        assertTrue(victim.player.messages.contains("actionbar: You will speak your last words in 1"));
        assertEquals(victim.player.method_5667(), VoiceChat.BROADCASTER);
        Host.tick(20);
        assertEquals("SPEAK YOUR LAST WORDS", ((class_5904) victim.player.field_13987.packets.get(victim.player.field_13987.packets.size() - 2)).text().getString());
        // At 340 ticks the broadcast ends and the victim is seated in another game mode.
        Host.tick(220);
        assertNull(VoiceChat.BROADCASTER);
        assertSame(seat(victim), victim.player.method_5854());
        assertEquals(class_1934.field_9219, victim.player.gameMode);

        // The vote opens 3600 ticks after the kill; 340 have already passed, so one tick remains
        // here.
        Host.tick(3600 - 340 - 1);
        assertNull(list(mafia.player, "vote"));
        Host.tick(1);
        List<MafiaPlayerPacket> townSees = list(role("sheriff").player, "vote");
        // The town sees every entry as innocent, with the dead victim last and in the same order
        // that the mafia sees.
        assertTrue(townSees.stream().allMatch(p -> p.role.equals("innocent")));
        assertTrue(townSees.getLast().dead);
        assertEquals(list(mafia.player, "vote").stream().map(p -> p.uuid).toList(), townSees.stream().map(p -> p.uuid).toList());
        assertNotNull(list(victim.player, "vote_dead"));

        // All four living players vote for the mafia, which kills it at once without any further
        // ticks.
        for (MafiaPlayer voter : Mafia.CURRENT_GAME.players) if (!voter.dead) voteFor(voter, mafia.player.method_5667());
        assertTrue(mafia.dead);
        assertNotNull(last(victim.player, "switch_sfx"));
        // Each of the four votes is sent as vote-<index> to every player, the dead victim
        // included.
        assertEquals(4, Received.all(victim.player, UUIDPayload.class, UUIDPayload::strId,
                "vote-" + list(mafia.player, "vote").stream().map(p -> p.uuid).toList().indexOf(mafia.player.method_5667())).size());

        // 600 ticks after the vote, each player sees only the sheriff and mafia roles revealed,
        // beds turned off and the game mode restored.
        Host.tick(200 + 400);
        for (class_3222 player : players()) {
            List<MafiaPlayerPacket> reveal = list(player, "victory");
            assertEquals(List.of("sheriff", "mafia"), reveal.stream().map(p -> p.role).toList());
            assertFalse(Received.last(player, BooleanPayload.class, BooleanPayload::strId, "set_bed_enabled").value());
            assertEquals(class_1934.field_9216, player.gameMode);
        }
        // The client's victory screen has just opened, with both revealed players and a town win.
        assertTrue(VictoryScreen.frame <= 1);
        assertEquals(2, VictoryScreen.players.size());
        assertFalse(VictoryScreen.mafiaWin);
    }

    @Test
    void theVoteKillsOnlyASingleTopCandidate() {
        startGame(1);
        Host.command("/manager skipDiscussion");
        List<MafiaPlayer> living = Mafia.CURRENT_GAME.players;
        UUID x = living.get(0).player.method_5667(), y = living.get(1).player.method_5667();
        voteFor(living.get(0), x);
        voteFor(living.get(0), y);
        voteFor(living.get(1), x);
        voteFor(living.get(2), y);
        voteFor(living.get(3), y);
        voteFor(living.get(4), living.get(2).player.method_5667());
        // With these votes nobody dies and no switch sound is sent.
        assertTrue(living.stream().noneMatch(p -> p.dead));
        assertNull(last(living.get(0).player, "switch_sfx"));

        // Calling voting and endVoting directly ends the round, and it still kills no one.
        Mafia.CURRENT_GAME.voting();
        Mafia.CURRENT_GAME.endVoting();
        assertTrue(living.stream().noneMatch(p -> p.dead));
    }

    @Test
    void mafiaWinsWhenLevelWithTheTown() {
        startGame(1);
        // With every innocent dead, the mafia stands level with the town, so 400 ticks into the
        // night every player is sent the mafia victory and no scheduled task remains.
        for (MafiaPlayer player : Mafia.CURRENT_GAME.players) if (player.role.equals("innocent")) player.dead = true;
        Host.tick(MEETING + 400);
        for (class_3222 player : players()) assertNotNull(list(player, "victory_mafia"));
        assertTrue(VictoryScreen.mafiaWin);
        assertTrue(Scheduler.tasks.isEmpty());
    }
}
