package net.belleren.mafia.common.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import foundry.veil.api.client.registry.LightTypeRegistry;
import foundry.veil.api.client.render.VeilRenderSystem;
import foundry.veil.api.client.render.light.AreaLight;
import foundry.veil.api.client.render.light.Light;
import foundry.veil.api.client.render.light.PointLight;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.networking.payload.custom.LightPayloads;
import net.belleren.mafia.registry.block.MafiaBlocks;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import org.joml.Vector3d;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

// Spotlights and lanterns reach every client, joining players get all lights, lights survive a restart.
class LightsTest {
    static final class_2960 SPOT = class_2960.method_60655("mafia", "spotlight");
    /**
     * One world for all tests; lights and the data file carry over, hence the reset before each
     * test.
     */
    @TempDir static Path world;
    static class_3222 remote;

    @BeforeAll
    static void start() throws Exception {
        Host.start(world);
        remote = Host.connect("Remote");
    }

    @BeforeEach
    void clear() {
        // A test that restarts the server drops the remote connection, so it is made again.
        if (!Host.server().method_3760().method_14571().contains(remote)) remote = Host.connect("Remote");
        Host.command("/clearlights");
        // The sneak test leaves the local player sneaking.
        Host.localPlayer().method_5660(false);
    }

    static List<AreaLight> areas() {
        return VeilRenderSystem.renderer().getLightRenderer().getLights(LightTypeRegistry.AREA.get());
    }

    static List<PointLight> points() {
        return VeilRenderSystem.renderer().getLightRenderer().getLights(LightTypeRegistry.POINT.get());
    }

    static class_8710 last(class_3222 p) {
        return p.field_13987.payloads.getLast();
    }

    // A restart in a new process: the server stops (saving), the JVM's static light list is gone, a server starts.
    static void restart() throws Exception {
        Host.stopServer();
        LightManager.lights.clear();
        Host.startServer();
    }

    @Test
    void spotlightReachesEveryClientAndReplacesItself() {
        Host.use(new class_2338(10, 0, 10), SPOT);
        // A second use on the same block replaces the light: one light at the block centre, 3 up,
        // (10,0,10) to (10.5,3,10.5).
        Host.use(new class_2338(10, 0, 10), SPOT);
        Vector3d at = new Vector3d(10.5, 3, 10.5);
        assertEquals(List.of(at), areas().stream().map(AreaLight::getPosition).toList());
        assertEquals(1, LightManager.lights.size());
        var sent = (LightPayloads.AreaLightPayload) last(remote);
        assertEquals("add", sent.strId());
        assertEquals(at, sent.value().getPosition());
    }

    @Test
    void sneakingTakesTheSpotlightAway() {
        Host.use(new class_2338(3, 0, 3), SPOT);
        Host.use(new class_2338(4, 0, 4), SPOT);
        Host.localPlayer().method_5660(true);
        // A sneaking use on a spotlight's block removes only that one, leaving (4.5,3,4.5).
        Host.use(new class_2338(3, 0, 3), SPOT);
        assertEquals(List.of(new Vector3d(4.5, 3, 4.5)), areas().stream().map(AreaLight::getPosition).toList());
        assertEquals(1, LightManager.lights.size());
        assertEquals("remove", ((LightPayloads.AreaLightPayload) last(remote)).strId());
    }

    @Test
    void lanternCarriesAPointLightAndClearSpotLightsKeepsIt() {
        var overworld = Host.server().method_30002();
        class_2338 pos = new class_2338(5, 1, 5);
        overworld.method_8501(pos, MafiaBlocks.REDSTONE_LANTERN.method_9564());
        Host.use(new class_2338(0, 0, 0), SPOT);
        // The lantern's light sits at its block centre: (5,1,5) to (5.5,1.5,5.5).
        assertEquals(List.of(new Vector3d(5.5, 1.5, 5.5)), points().stream().map(PointLight::getPosition).toList());
        assertTrue(remote.field_13987.payloads.stream().anyMatch(p -> p instanceof LightPayloads.PointLightPayload l
                && l.strId().equals("add") && l.value().getPosition().equals(new Vector3d(5.5, 1.5, 5.5))));

        // Only area lights go; the lantern's point light stays.
        LightManager.clearSpotLights();
        assertEquals(List.of(), areas());
        assertEquals(1, points().size());
        // Replacing the lantern block removes its light and tells clients.
        overworld.method_8501(pos, class_2246.field_10124.method_9564());
        assertEquals(List.of(), points());
        assertEquals("remove", ((LightPayloads.PointLightPayload) last(remote)).strId());
    }

    @Test
    void joiningPlayerGetsClearThenEveryLight() {
        Host.server().method_30002().method_8501(new class_2338(7, 1, 7), MafiaBlocks.REDSTONE_LANTERN.method_9564());
        Host.use(new class_2338(1, 0, 1), SPOT);
        var got = Host.connect("Joiner").field_13987.payloads;
        // A joiner first gets clear_lights, then point lights, then area lights.
        assertEquals("clear_lights", ((Payloads.StringPayload) got.get(0)).strId());
        assertTrue(got.get(1) instanceof LightPayloads.PointLightPayload p && p.strId().equals("add"));
        assertTrue(got.get(2) instanceof LightPayloads.AreaLightPayload a && a.strId().equals("add"));
        // Removed so later tests that count point lights see only their own.
        Host.server().method_30002().method_8501(new class_2338(7, 1, 7), class_2246.field_10124.method_9564());
    }

    @Test
    void savedUnderVeilKeepingOtherKeysAndLoadedByTheNextServer() throws Exception {
        Path dat = world.resolve("data/mafia.dat");
        // An unrelated key already in mafia.dat must still be there after saving.
        class_2487 old = new class_2487();
        old.method_10548("other", 7f);
        class_2507.method_30614(old, dat);
        Host.use(new class_2338(2, 0, 2), SPOT);
        Host.command("/save-all");
        class_2487 saved = class_2507.method_30613(dat, new class_2505(Long.MAX_VALUE, 512));
        assertEquals(7f, saved.method_10583("other"));
        // List type 10 is NBT compound.
        assertEquals(1, saved.method_10562("veil").method_10554("area_lights", 10).size());
        assertEquals(0, saved.method_10562("veil").method_10554("point_lights", 10).size());

        restart();
        assertEquals(List.of(new Vector3d(2.5, 3, 2.5)), areas().stream().map(AreaLight::getPosition).toList());
    }

    @Test
    void twoSpotlightsAndALanternComeBackWithAllTheirFields() throws Exception {
        Host.use(new class_2338(20, 0, 20), SPOT);
        Host.use(new class_2338(-20, 3, 6), SPOT);
        Host.server().method_30002().method_8501(new class_2338(9, 2, 9), MafiaBlocks.REDSTONE_LANTERN.method_9564());
        restart();
        // Lights come back in the order they were added; (-20,3,6) gives (-19.5,6,6.5).
        assertEquals(List.of(new Vector3d(20.5, 3, 20.5), new Vector3d(-19.5, 6, 6.5)),
                areas().stream().map(AreaLight::getPosition).toList());
        for (AreaLight a : areas()) assertEquals(fields(LightTemplates.SPOT_LIGHT), fields(a));
        assertEquals(List.of(new Vector3d(9.5, 2.5, 9.5)), points().stream().map(PointLight::getPosition).toList());
        assertEquals(fields(LightTemplates.REDSTONE_LANTERN_LIGHT), fields(points().getFirst()));
    }

    @Test
    void corruptMafiaDatDoesNotStopTheServer() throws Exception {
        Host.stopServer();
        // Three bytes that are not valid NBT; the server must still start, with no lights.
        Files.write(world.resolve("data/mafia.dat"), new byte[] {1, 2, 3});
        LightManager.lights.clear();
        Host.startServer();
        assertEquals(List.of(), areas());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(world.resolve("data/mafia.dat"))); // kept, not emptied
        Host.use(new class_2338(6, 0, 6), SPOT);
        // The first save after that rewrites the file with the current lights.
        Host.command("/save-all");
        class_2487 saved = class_2507.method_30613(world.resolve("data/mafia.dat"), new class_2505(Long.MAX_VALUE, 512));
        assertEquals(1, saved.method_10562("veil").method_10554("area_lights", 10).size());
    }

    // Every field but the position.
    static String fields(Light l) {
        // Compares through toString of each field, so two lights match when every field prints the
        // same.
        String s = l.getBrightness() + " " + l.getColor();
        if (l instanceof PointLight p) return s + " " + p.getRadius();
        AreaLight a = (AreaLight) l;
        return s + " " + a.getSize() + " " + a.getOrientation() + " " + a.getAngle() + " " + a.getDistance();
    }
}
