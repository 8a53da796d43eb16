package net.belleren.mafia.common.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;

import net.belleren.mafia.Mafia;
import net.belleren.mafia.common.game.MafiaPlayerPacket;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.screen.widget.VoteFrame;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

// The vote screen selects, confirms and cancels, and shows each relayed vote.
class VoteScreenTest {
    @TempDir
    static Path world;
    static final class_310 c = Host.client();
    static List<class_3222> players;
    static final String CONFIRM = "texture mafia:textures/gui/vote/confirm_button.png ";

    @BeforeAll
    static void start() throws Exception {
        Host.start(world);
        Host.connect("Bot");
        Host.connect("Bot2");
        Host.command("/startgame 1");
        players = Host.server().method_3760().method_14571();
    }

    // Frame i sits at y 55 * i + 12, x 220 to 420; confirm and cancel are the 25x25 squares right of it.
    @Test
    void selectCancelConfirmAndVotersHeads() {
        open("vote", false);
        // Selects frame 2, which spans y 122 to 172; its confirm slides out to x 420.
        c.hostClick(320, 122 + 25, 0);
        Host.tick(5);
        assertTrue(dump().contains(CONFIRM + "420 122 24 24"));
        // The lower square, cancel: confirm slides back to 396 and no vote is cast.
        c.hostClick(430, 122 + 40, 0);
        Host.tick(5);
        assertTrue(dump().contains(CONFIRM + "396 122 24 24"));
        assertTrue(Mafia.CURRENT_GAME.voteCounter.votes.isEmpty());

        // Frame 1 at y 67: select, then the upper square confirms, a vote for player 1.
        c.hostClick(320, 67 + 25, 0);
        c.hostClick(430, 67 + 10, 0);
        assertEquals(1, Mafia.CURRENT_GAME.voteCounter.votes.getFirst().getVoteFor());
        String d = dump();
        // The voted frame gets a yellow border and the voter's skin head beside it.
        assertTrue(d.contains("border 220 67 200 50 #FFFFFF00"), d);
        assertTrue(d.contains("texture " + class_1068.method_4648(Host.localPlayer().method_5667()).comp_1626() + " 430 69 20 20"), d);

        // Each row: scroll amount, then the y where frame 0 is then filled. -100 stops at -192 and
        // +100 at the unscrolled 12.
        for (int[] s : new int[][] {{-1, 0}, {-100, -192}, {100, 12}}) {
            c.hostScroll(s[0]);
            Host.tick(1);
            assertTrue(dump().contains("fill 220 " + s[1] + " 200 50 #FF000000"), "" + s[1]);
        }
    }

    // A dead viewer selects nothing, and nobody selects a dead player's frame.
    @Test
    void deadViewerAndDeadCandidateCannotBeSelected() {
        // vote_dead marks the viewer dead; otherwise the last player, whose frame is frame 2, is
        // dead.
        for (boolean viewerDead : new boolean[] {true, false}) {
            open(viewerDead ? "vote_dead" : "vote", !viewerDead);
            c.hostClick(320, 122 + 25, 0);
            c.hostClick(430, 122 + 10, 0);
            Host.tick(5);
            assertTrue(dump().contains(CONFIRM + "396 122 24 24"));
            assertTrue(Mafia.CURRENT_GAME.voteCounter.votes.isEmpty());
        }
    }

    // At a GUI height of 555 the scroll limit rounds to 0; the frames still sit 55 apart.
    @Test
    void framesKeepTheirRowsWhereTheScrollLimitIsZero() {
        // Built and sized to 640 by 555 directly, without the payload or ticks.
        VoteScreen screen = new VoteScreen(players.stream().map(p -> new MafiaPlayerPacket(p.method_5667(), "innocent", p.method_5477().getString(), false)).toList(), false);
        screen.method_25423(c, 640, 555);
        List<Integer> rows = screen.method_25396().stream().map(f -> ((VoteFrame) f).method_46427()).toList();
        assertEquals(55, rows.get(1) - rows.get(0));
    }

    static void open(String id, boolean lastDead) {
        List<MafiaPlayerPacket> list = players.stream().map(p -> new MafiaPlayerPacket(p.method_5667(), "innocent",
                p.method_5477().getString(), lastDead && p == players.getLast())).toList();
        // Votes cast by an earlier test would break the empty-vote checks.
        Mafia.CURRENT_GAME.voteCounter.votes.clear();
        ServerPlayNetworking.send(Host.localPlayer(), new Payloads.PlayersPayload(id, list));
        // Every vote screen shows its frames one after another: the third waits past the first frame.
        Host.tick(1);
        assertFalse(dump().contains("fill 220 122 200 50"));
        // Five more ticks bring all three frames in.
        Host.tick(5);
    }

    static String dump() {
        return c.hostScreenDump();
    }
}
