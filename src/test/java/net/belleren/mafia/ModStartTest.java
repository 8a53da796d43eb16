/*
 * Starts the host with a temporary world and checks only the presence of what mod start-up
 * registers: registry entries under the mafia namespace, root command nodes, and the payload ids
 * registered for each direction.
 */
package net.belleren.mafia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.networking.payload.custom.LightPayloads;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

// Both entrypoints run from fabric.mod.json and register everything the mod needs.
class ModStartTest {
    @TempDir
    static Path world;

    @Test
    void startRegistersBlocksItemsCommandsAndPayloads() throws Exception {
        Host.start(world);

        assertRegistered(class_7923.field_41175, "clock", "redstone_lantern");
        // The item registry also holds spotlight, which has no block, while each block has an item
        // under the same id.
        assertRegistered(class_7923.field_41178, "clock", "redstone_lantern", "spotlight");
        assertRegistered(class_7923.field_41181, "block_entity_template");
        assertRegistered(class_7923.field_44687, "mafia_items");
        assertRegistered(class_7923.field_41180, "ping_marker");

        var commands = Host.server().method_3734().method_9235().getRoot();
        // Each command must be a direct child of the dispatcher's root; the message names a
        // missing one.
        for (String name : List.of("startgame", "manager", "clearlights", "voicechat", "testplayersspawn")) {
            assertTrue(commands.getChild(name) != null, name);
        }

        List<class_8710.class_9154<?>> both = List.of(Payloads.BooleanPayload.ID, Payloads.IntPayload.ID, Payloads.FloatPayload.ID,
                Payloads.EmptyPayload.ID, Payloads.StringPayload.ID, Payloads.Vec3dPayload.ID, LightPayloads.PointLightPayload.ID,
                LightPayloads.AreaLightPayload.ID, Payloads.Vector2iPayload.ID, Payloads.UUIDPayload.ID);
        // These ten ids must be registered both server-to-client and client-to-server; the id's
        // text names any failure.
        for (class_8710.class_9154<?> id : both) {
            assertTrue(PayloadTypeRegistry.playS2C().isRegistered(id) && PayloadTypeRegistry.playC2S().isRegistered(id), id.toString());
        }
        // The player lists only travel to clients.
        assertTrue(PayloadTypeRegistry.playS2C().isRegistered(Payloads.PlayersPayload.ID));
        assertEquals(false, PayloadTypeRegistry.playC2S().isRegistered(Payloads.PlayersPayload.ID));
    }

    private static void assertRegistered(class_2378<?> registry, String... paths) {
        // Paths are given without the namespace, since each is built as mafia:path.
        for (String path : paths) assertTrue(registry.method_10250(class_2960.method_60655("mafia", path)), path);
    }
}
