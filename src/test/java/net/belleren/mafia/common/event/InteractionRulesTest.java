/*
 * Checks the game's interaction rules against a hosted server that has the local player and one
 * connected remote player. Client-side uses go through Host.use, while serverUse calls the
 * server's block-use callback directly, so each rule is tried from both sides. All tests share one
 * game, which game starts on first need with /startgame 1 and which lives in the static
 * Mafia.CURRENT_GAME. The before-each hook resets the local game mode and revives every player, so
 * deaths set in one test do not carry into the next.
 */
package net.belleren.mafia.common.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.belleren.mafia.Mafia;
import net.belleren.mafia.common.game.MafiaPlayer;
import net.belleren.mafia.common.screen.BlackText;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

// Block use, entity use and attacks during a game, on both sides; the local player is made survival.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InteractionRulesTest {
    /**
     * Only these two results are ever asserted: an allowed interaction must come back as PASS and
     * a refused one as FAIL, not any other result.
     */
    static final class_1269 PASS = class_1269.field_5811, FAIL = class_1269.field_5814;
    /**
     * Shared by every test because the host and both players are set up once in start.
     */
    static class_3222 local, remote;

    @BeforeAll
    static void start(@TempDir Path world) throws Exception {
        Host.start(world);
        local = Host.localPlayer();
        remote = Host.connect("Remote");
    }

    @BeforeEach
    void survival() {
        local.method_7336(class_1934.field_9215);
        // This runs only once a game exists, so the first ordered test still sees no game at all.
        if (Mafia.CURRENT_GAME != null) Mafia.CURRENT_GAME.players.forEach(p -> p.dead = false);
    }

    static MafiaPlayer game(class_3222 p) {
        // The first caller starts a one-mafia game and later calls reuse it, so every test after
        // that sees the same ids and home rows.
        if (Mafia.CURRENT_GAME == null) Host.command("/startgame 1");
        return Mafia.CURRENT_GAME.getPlayer(p);
    }

    static class_2338 home(class_3222 p, int i) {
        class_2338[] row = InteractEvent.homeInteractables[game(p).id];
        // The index wraps, so -1 picks the last entry; with a row of 4, (-1 + 4) % 4 = 3. Indexes
        // below -row.length would still be negative here.
        return row[(i + row.length) % row.length];
    }

    // The server's callback alone, as when a remote client's use packet arrives.
    static class_1269 serverUse(class_3222 p, class_2338 pos) {
        // Builds a main-hand hit on the block's top face at its centre, the shape a use packet
        // carries, and returns the callback's result with no client-side check first.
        return UseBlockCallback.EVENT.invoker().interact(p, p.method_37908(), class_1268.field_5808,
                new class_3965(pos.method_46558(), class_2350.field_11036, pos, false));
    }

    @Test
    @Order(1)
    void withoutAnIdTheClientRefusesEveryUse() {
        // With Order(1) this runs before any other test calls game, so no game id exists yet and
        // even a use at the origin is refused.
        assertEquals(FAIL, Host.use(new class_2338(0, 0, 0), null));
    }

    @Test
    void onlyOwnHouseAndEnabledMeetingDoors() {
        class_2338 door = InteractEvent.meetingDoors[0];
        // A player passes only on their own home's first entry, and a player using another's home
        // is refused on either side.
        assertEquals(PASS, Host.use(home(local, 0), null));
        assertEquals(PASS, serverUse(remote, home(remote, 0)));
        assertEquals(FAIL, Host.use(home(remote, 0), null));
        assertEquals(FAIL, serverUse(remote, home(local, 0)));
        assertEquals(PASS, Host.use(door, null));
        // Turning the meeting doors off refuses them on the client and on the server; turning them
        // back on lets the remote player through again.
        InteractEvent.setMeetingDoorsEnabled(false);
        assertEquals(FAIL, Host.use(door, null));
        assertEquals(FAIL, serverUse(remote, door));
        InteractEvent.setMeetingDoorsEnabled(true);
        assertEquals(PASS, serverUse(remote, door));
    }

    @Test
    void ownBedIsRefusedAndWhenEnabledSendsNightReady() {
        // The last home entry serves as the bed, and the same bed block is placed in both the
        // server and client worlds so each side sees it.
        class_2338 bed = home(local, -1);
        Host.server().method_30002().method_8501(bed, class_2246.field_10069.method_9564());
        Host.client().field_1687.method_8501(bed, class_2246.field_10069.method_9564());
        Host.server().method_30002().method_8501(home(remote, -1), class_2246.field_10069.method_9564());
        assertEquals(FAIL, Host.use(bed, null));
        assertTrue(Mafia.CURRENT_GAME.sleeping.isEmpty());
        assertEquals(FAIL, serverUse(remote, home(remote, -1)));

        InteractEvent.setBedEnabled(true);
        // With beds on, the use still returns FAIL, but the client opens the black screen and the
        // server records the local player as the only sleeper.
        assertEquals(FAIL, Host.use(bed, null));
        assertTrue(Host.client().field_1755 instanceof BlackText);
        assertEquals(java.util.List.of(game(local)), Mafia.CURRENT_GAME.sleeping);
        // Switched off again so later tests start with beds disabled.
        InteractEvent.setBedEnabled(false);
    }

    @Test
    void entityUseIsRefused() {
        game(local);
        assertEquals(FAIL, Host.useEntity(local, remote));
        assertEquals(FAIL, Host.useEntity(remote, local));
    }

    @Test
    void attacksPassOnlyBetweenLivingPlayers() {
        // Hitting an entity that is not a player is refused even while both players are alive.
        assertEquals(FAIL, Host.attack(remote, new class_1297(remote.method_37908())));
        assertEquals(PASS, Host.attack(remote, local));
        assertTrue(local.method_5655());
        // Each death flag is set on its own and reset in between, so a dead target and a dead
        // attacker are each shown to block the attack.
        game(local).dead = true;
        assertEquals(FAIL, Host.attack(remote, local));
        game(local).dead = false;
        game(remote).dead = true;
        assertEquals(FAIL, Host.attack(remote, local));
    }

    @Test
    void creativePlayersPassEverything() {
        // Creative mode on the local player lets everything through: another player's home, entity
        // use, and an attack on a dead player. The before-each hook undoes the mode for the next
        // test.
        local.method_7336(class_1934.field_9220);
        game(remote).dead = true;
        assertEquals(PASS, Host.use(home(remote, 0), null));
        assertEquals(PASS, Host.useEntity(local, remote));
        assertEquals(PASS, Host.attack(local, remote));
    }
}
