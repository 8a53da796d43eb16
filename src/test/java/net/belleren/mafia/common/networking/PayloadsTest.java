/*
 * Checks that payloads survive the trip through the host's networking. cross sends a payload to
 * the connected remote player, takes the last one recorded on its connection, and asserts it is a
 * different object, so the value must have been encoded and decoded. Record payloads are compared
 * with equals, while the player list and the two light payloads are compared field by field.
 * refusals checks that an unregistered payload and a wrongly directed one throw, and that the
 * remote player's /startgame is rejected without starting a game.
 */
package net.belleren.mafia.common.networking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import foundry.veil.api.client.render.light.AreaLight;
import foundry.veil.api.client.render.light.PointLight;
import net.belleren.mafia.Mafia;
import net.belleren.mafia.common.game.MafiaPlayerPacket;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.networking.payload.custom.LightPayloads;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import org.joml.Quaternionf;
import org.joml.Vector2i;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

class PayloadsTest {
    @TempDir
    static Path world;
    static class_3222 remote;

    @BeforeAll
    static void start() throws Exception {
        Host.start(world);
        remote = Host.connect("Remote");
    }

    static <T extends class_8710> T cross(T payload) {
        ServerPlayNetworking.send(remote, payload);
        // Only the newest recorded payload is read, so each call must record exactly one new
        // payload for the cast and comparison to hold.
        @SuppressWarnings("unchecked") T received = (T) remote.field_13987.payloads.getLast();
        assertNotSame(payload, received);
        return received;
    }

    @Test
    void everyPayloadArrivesEqualAfterCrossingAsBytes() {
        UUID uuid = UUID.randomUUID();
        for (class_8710 payload : List.of(new Payloads.BooleanPayload("b", true), new Payloads.IntPayload("i", -7),
                new Payloads.FloatPayload("f", 1.5f), new Payloads.EmptyPayload("e"), new Payloads.StringPayload("s", "text"),
                new Payloads.Vec3dPayload("v", new class_243(1.25, -2, 3)), new Payloads.Vector2iPayload("v2", new Vector2i(4, -5)),
                new Payloads.UUIDPayload("u", uuid))) {
            assertEquals(payload, cross(payload));
        }

        // The list entry is checked through its four fields, not with equals.
        MafiaPlayerPacket packet = cross(new Payloads.PlayersPayload("p", List.of(new MafiaPlayerPacket(uuid, "sheriff", "Sam", true)))).value().getFirst();
        assertEquals(List.of(uuid, "sheriff", "Sam", true), List.of(packet.uuid, packet.role, packet.name, packet.dead));

        // Lights are checked through chosen getters, with one component each for colour, size and
        // orientation, not whole-object equality.
        PointLight point = cross(new LightPayloads.PointLightPayload("add", (PointLight) new PointLight().setBrightness(2).setRadius(7)
                .setColor(0.1f, 0.2f, 0.3f).setPosition(1, 2, 3))).value();
        assertEquals(List.of(2f, 7f, 0.2f, 2.0), List.of(point.getBrightness(), point.getRadius(), point.getColor().y(), point.getPosition().y));

        AreaLight area = cross(new LightPayloads.AreaLightPayload("add", new AreaLight().setBrightness(3).setSize(0.5, 0.25).setAngle(0.4f)
                .setDistance(9).setOrientation(new Quaternionf(-.5, .5, -.5, .5)).setColor(1, 0.9f, 0.6f).setPosition(4, 5, 6))).value();
        assertEquals(List.of(3f, 0.25f, 0.4f, 9f, 0.5f, 6.0), List.of(area.getBrightness(), area.getSize().y(), area.getAngle(),
                area.getDistance(), area.getOrientation().y(), area.getPosition().z));
    }

    /**
     * Its id is never registered, so sending it must fail.
     */
    record Unregistered(String text) implements class_8710 {
        static final class_8710.class_9154<Unregistered> ID = new class_8710.class_9154<>(class_2960.method_60655("mafia", "unregistered"));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    @Test
    void refusals() {
        assertThrows(IllegalArgumentException.class, () -> ServerPlayNetworking.send(remote, new Unregistered("x")));
        // PlayersPayload is registered for server to client only.
        assertThrows(IllegalArgumentException.class, () -> Host.sendFromClient(remote, new Payloads.PlayersPayload("vote", List.of())));

        // Clearing the game first makes the null check below show that the command started
        // nothing.
        Mafia.CURRENT_GAME = null;
        List<String> replies = Host.command(remote, "/startgame");
        assertTrue(replies.getFirst().startsWith("Unknown or incomplete command"), replies.toString());
        assertNull(Mafia.CURRENT_GAME);
    }
}
