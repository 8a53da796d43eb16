/*
 * Runs the three commands through Host.command on one shared world. The tests check lights on the
 * server, in the local client's Veil renderer and in what another player received, then the voice
 * chat flag, then the online player count.
 */
package net.belleren.mafia.common.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import foundry.veil.api.client.registry.LightTypeRegistry;
import foundry.veil.api.client.render.VeilRenderSystem;
import net.belleren.mafia.Mafia;
import net.belleren.mafia.Received;
import net.belleren.mafia.common.networking.payload.Payloads.StringPayload;
import net.belleren.mafia.common.render.LightManager;
import net.belleren.mafia.common.render.LightTemplates;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

// ClearLightsCommand, VoicechatCommand and TestPlayersSpawnCommand.
class SmallCommandsTest {
    @TempDir
    static Path world;

    @BeforeAll
    static void start() throws Exception {
        Host.start(world);
    }

    @Test
    void clearlightsEmptiesTheServerAndEveryClient() {
        class_3222 other = Host.connect("Other");
        LightManager.addLight(LightTemplates.SPOT_LIGHT.setPosition(1, 2, 3));
        LightManager.addLight(LightTemplates.REDSTONE_LANTERN_LIGHT.setPosition(4, 5, 6));
        // The spot light registers on the client as an area light; the lantern light is a point
        // light.
        assertEquals(1, VeilRenderSystem.renderer().getLightRenderer().getLights(LightTypeRegistry.AREA.get()).size());

        Host.command("/clearlights");
        // clearlights must empty the server list and both kinds of light on the client, and send
        // clear_lights to every other player.
        assertTrue(LightManager.lights.isEmpty());
        assertTrue(VeilRenderSystem.renderer().getLightRenderer().getLights(LightTypeRegistry.AREA.get()).isEmpty());
        assertTrue(VeilRenderSystem.renderer().getLightRenderer().getLights(LightTypeRegistry.POINT.get()).isEmpty());
        assertNotNull(Received.last(other, StringPayload.class, StringPayload::strId, "clear_lights"));
    }

    @Test
    void voicechatSetsTheFlag() {
        Host.command("/voicechat off");
        assertFalse(Mafia.VOICE_CHAT);
        Host.command("/voicechat on");
        assertTrue(Mafia.VOICE_CHAT);
    }

    @Test
    void testplayersspawnConnectsNinePlayers() {
        int before = Host.server().method_3760().method_14571().size();
        Host.command("/testplayersspawn");
        // Nine players are added on top of whoever is online, with the last one named Player9.
        assertEquals(before + 9, Host.server().method_3760().method_14571().size());
        assertNotNull(Host.server().method_3760().method_14566("Player9"));
    }
}
