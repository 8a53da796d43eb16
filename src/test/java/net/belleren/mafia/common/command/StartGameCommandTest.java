/*
 * Spawns players A to F with /player before the tests, so seven are online together with the local
 * player. The tests then check what /startgame sends each one: an id in a set_id IntPayload and a
 * role in a start_game StringPayload. Both tests restart the game on the same server.
 */
package net.belleren.mafia.common.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.belleren.mafia.Mafia;
import net.belleren.mafia.MafiaClient;
import net.belleren.mafia.Received;
import net.belleren.mafia.common.game.Manager;
import net.belleren.mafia.common.networking.payload.Payloads.IntPayload;
import net.belleren.mafia.common.networking.payload.Payloads.StringPayload;
import net.belleren.mafia.common.screen.RoleReveal;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

class StartGameCommandTest {
    @TempDir
    static Path world;

    @BeforeAll
    static void start() throws Exception {
        Host.start(world);
        for (String name : List.of("A", "B", "C", "D", "E", "F")) Host.command("/player " + name + " spawn");
    }

    @Test
    void startgameDealsIdsAndRolesToEveryOnlinePlayer() {
        Host.command("/startgame 2");

        Set<Integer> ids = new HashSet<>();
        Map<String, Integer> roles = new HashMap<>();
        for (class_3222 player : Host.server().method_3760().method_14571()) {
            ids.add(Received.last(player, IntPayload.class, IntPayload::strId, "set_id").value());
            roles.merge(Received.last(player, StringPayload.class, StringPayload::strId, "start_game").value(), 1, Integer::sum);
        }
        // The ids go into a set, so a size of seven proves no id was dealt twice.
        assertEquals(7, ids.size());
        assertTrue(ids.stream().allMatch(id -> id >= 0 && id < 12));
        // With 2 mafias among seven players, one becomes sheriff and the other four are innocent.
        assertEquals(Map.of("mafia", 2, "sheriff", 1, "innocent", 4), roles);

        // The local client opens the role reveal screen with its own role and stores its id in
        // MafiaClient.PLAYER_ID.
        RoleReveal reveal = assertInstanceOf(RoleReveal.class, Host.client().field_1755);
        assertEquals(Mafia.CURRENT_GAME.getPlayer(Host.localPlayer()).role, reveal.role);
        assertEquals(Mafia.CURRENT_GAME.getPlayer(Host.localPlayer()).id, MafiaClient.PLAYER_ID);
    }

    @Test
    void startgameWithoutCountDealsThreeMafiasAndZeroIsRefused() {
        // Without a count, three mafias are dealt.
        Host.command("/startgame");
        Manager game = Mafia.CURRENT_GAME;
        assertEquals(3, game.mafias.size());

        List<String> replies = Host.command("/startgame 0");
        assertTrue(replies.getFirst().contains("less than 1"), replies.toString());
        // A refused count of 0 must leave the running game object in place.
        assertSame(game, Mafia.CURRENT_GAME);
    }
}
