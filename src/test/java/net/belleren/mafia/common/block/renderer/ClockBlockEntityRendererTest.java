/*
 * Builds the clock's block entity renderer once and calls it by hand. render draws one clock with
 * a given facing into a vertex consumer that records each model part's angle and, for the first
 * part, where the dial's centre lands. The second test moves the local player, opens or closes a
 * screen, and renders repeatedly for a set time while counting the clock tick sounds the client
 * has played.
 */
package net.belleren.mafia.common.block.renderer;

import static net.belleren.mafia.registry.block.MafiaBlocks.CLOCK_BLOCK;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.time.LocalTime;
import java.util.*;

import net.belleren.mafia.common.block.custom.ClockBlock;
import net.belleren.mafia.common.block.entity.ClockBlockEntity;
import net.belleren.mafia.registry.block.MafiaBlockEntityTypes;
import net.minecraft.*;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

// The clock's renderer turns the hands to the local time and ticks once a second near a player.
class ClockBlockEntityRendererTest {
    @TempDir
    static Path world;
    static final class_310 c = Host.client();
    /**
     * Filled by render in draw order: the first angle is the main part's, the rest are the three
     * hands'. The list is cleared on each render, while parts keeps every part ever drawn.
     */
    static final List<Float> angles = new ArrayList<>();
    static final Set<class_630> parts = new HashSet<>();
    static Vector3f face;
    static class_827<ClockBlockEntity> renderer;

    @BeforeAll
    static void start() throws Exception {
        Host.start(world);
        renderer = class_5616.hostCreate(MafiaBlockEntityTypes.CLOCK_BLOCK_ENTITY_TYPE);
    }

    static void render(class_2350 facing) {
        angles.clear();
        class_4588 vertices = new class_4588() {
            @Override
            public void hostPart(class_630 part, class_4587 matrices) {
                parts.add(part);
                angles.add(part.field_3675);
                // The dial's centre: main's pivot 8.05 up, turned upright, its face 7.55 in front.
                if (angles.size() == 1) face = matrices.method_23760().method_23761().transformPosition(new Vector3f(0, 8.05f / 16, -7.55f / 16));
            }
        };
        class_2680 state = CLOCK_BLOCK.method_9564().method_11657(ClockBlock.FACING, facing);
        // Drawn at block 0,0,0 with a fresh matrix stack, so face is in block units from the
        // block's corner.
        renderer.method_3569((ClockBlockEntity) CLOCK_BLOCK.method_10123(new class_2338(0, 0, 0), state), 0, new class_4587(), layer -> vertices, 0, 0);
    }

    // Each facing hangs the dial on the wall behind it; the hands show the time while drawing only.
    @Test
    void handsShowTheLocalTimeForEachFacing() {
        // North, east, south and west in turn; walls holds the expected dial centre x,z for each,
        // e.g. north gives 0.5,0.97, on the south wall behind a dial looking north.
        class_2350[] facings = {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039};
        float[][] walls = {{0.5f, 0.97f}, {0.03f, 0.5f}, {0.5f, 0.03f}, {0.97f, 0.5f}};
        for (int f = 0; f < 4; f++) {
            LocalTime t, after;
            // Repeats until the render starts and ends in the same second, before 0.9 s into it
            // and not in second 59, so the angles computed from t cannot straddle a second or
            // minute change.
            do {
                t = LocalTime.now();
                render(facings[f]);
                after = LocalTime.now();
            } while (t.getSecond() != after.getSecond() || after.getNano() >= 900_000_000 || t.getSecond() == 59);
            assertTrue(face.distance(walls[f][0], 0.5f, walls[f][1]) < 0.05f, facings[f] + " " + face);
            double s = t.getSecond(), m = t.getMinute(), pi = Math.PI;
            // Each hand adds pi: at 3:15:30 the second hand is 30*pi/30+pi = 2pi, the minute hand
            // 1.5pi and the hour hand 3.2583*pi/6+pi ≈ 1.543pi. Both sides are sorted, so the
            // order the hands are drawn in does not matter.
            double[] hands = {s * pi / 30 + pi, m * pi / 30 + pi, ((t.getHour() + m / 60 + s / 3600) % 12) * pi / 6 + pi};
            assertArrayEquals(Arrays.stream(hands).sorted().toArray(), angles.stream().skip(1).mapToDouble(a -> a).sorted().toArray(), 1e-4);
        }
        assertTrue(parts.stream().allMatch(p -> p.field_3675 == 0));
    }

    @Test
    void ticksOnceASecondBelowYMinus2UnlessPaused() {
        // At y -5 under an open screen and at y -2 with no screen, no tick may sound.
        c.field_1724.method_5814(0, -5, 0);
        c.method_1507(new class_437(class_2561.method_43473()) {});
        renderFor(1100, false);
        c.method_1507(null);
        c.field_1724.method_5814(0, -2, 0);
        renderFor(1100, false);
        assertEquals(0, ticks());
        c.field_1724.method_5814(0, -3, 0);
        // At y -3 a tick must sound within 2.1 s; the next 150 ms must add none, since ticks are a
        // second apart.
        renderFor(2100, true);
        assertEquals(1, ticks());
        renderFor(150, false);
        assertEquals(1, ticks());
    }

    static void renderFor(long millis, boolean untilTick) {
        // Renders north-facing clocks in a busy loop until the time runs out or, with untilTick,
        // the first tick has been counted.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end && !(untilTick && ticks() > 0); ) render(class_2350.field_11043);
    }

    static long ticks() {
        // Counts every clock_tick the client has played so far, so the count covers earlier
        // renders too.
        return c.method_1483().played.stream().filter(class_2960.method_60655("mafia", "block.clock_tick")::equals).count();
    }
}
