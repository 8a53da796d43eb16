package net.belleren.mafia.common.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.screen.ball.Moon;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;

// The black text the server shows, with the moon toy behind it.
class BlackTextTest {
    @TempDir
    static Path world;
    static final class_310 c = Host.client();

    @BeforeAll
    static void start() throws Exception {
        Host.start(world);
    }

    @Test
    void centredTextAndMoonToy() {
        // The server's payload opens the black text on the local client; five ticks let it show.
        ServerPlayNetworking.send(Host.localPlayer(), new Payloads.StringPayload("black_text", "Bot is innocent"));
        Host.tick(5);
        assertTrue(dump().contains("text \"Bot is innocent\" 275 175"));
        assertArrayEquals(new int[] {540, 50}, moon());
        c.hostMouseRelease(2); // held as the screen opened, so no press was recorded
        // Releasing the middle button with no recorded press leaves gravity at 2, the value R
        // restores later.
        assertEquals(2, BlackText.moon.gravity.field_1342);
        // Escape (GLFW 256) leaves the black text open.
        c.hostKey(256);
        assertInstanceOf(BlackText.class, c.field_1755);
        int lowest = 0;
        // Tracks the moon's lowest drawn y over 20 ticks; the tick runs after each reading.
        for (int i = 0; i < 20; i++, Host.tick(1)) lowest = Math.max(lowest, moon()[1]);
        // 340 is the floor, as in the bounce test, where a 360-high area stops the moon at 340.
        assertEquals(340, lowest);
        // By now it has left the floor again.
        assertTrue(moon()[1] < 340);

        // Dragged 20 right and 50 up, then let go: thrown at a third of the drag's speed.
        c.hostMouseMove(300, 200);
        // A tick so the press below starts from 300, 200.
        Host.tick(1);
        int[] at = moon();
        c.hostMousePress(0);
        c.hostMouseDrag(320, 150, 0);
        Host.tick(1);
        assertArrayEquals(new int[] {at[0] + 20, at[1] - 50}, moon());
        c.hostMouseRelease(0);
        assertEquals(20 / 3f, BlackText.moon.velX, 1e-4);
        assertEquals(-50 / 3f, BlackText.moon.velY, 1e-4);

        // The right button hangs it on a rope from the mouse.
        at = moon();
        // The mouse sits 50 left of and 10 below the drawn moon; the rope's end is then at[0] -
        // 60, at[1] in the moon's own coordinates, 10 left and 10 up of the mouse.
        c.hostMouseMove(at[0] - 50, at[1] + 10);
        c.hostMousePress(1);
        Moon m = BlackText.moon;
        for (int i = 0; i < 10; i++) {
            Host.tick(1);
            assertEquals(m.ropeLength, Math.hypot(m.x - at[0] + 60, m.y - at[1]), 1e-3);
            // The rope, opaque grey, is drawn on every tick it is held.
            assertTrue(dump().contains("#FF8A8A8A"));
        }
        c.hostMouseRelease(1);
        c.hostMousePress(0);
        Host.tick(2);
        c.hostMouseRelease(0);

        // Control pulls towards the mouse, shift pushes away, A speeds it up; the middle button sets gravity, R resets it.
        at = moon();
        c.hostMouseMove(at[0] - 200, at[1]);
        // With the mouse 200 to the left, control (341) must cut the x speed and shift (340) raise
        // it, each by over 1.5 in one tick.
        assertTrue(dv(341) < -1.5 && dv(340) > 1.5);
        float velX = BlackText.moon.velX;
        c.hostKeyPress(65);
        // A (65) scales the x speed by 1.1 at the key press, without a tick.
        assertEquals(velX * 1.1f, BlackText.moon.velX);
        c.hostMousePress(2);
        // A middle drag 50 upward flips gravity to -2.
        c.hostMouseMove(at[0] - 200, at[1] - 50);
        c.hostMouseRelease(2);
        assertEquals(-2, BlackText.moon.gravity.field_1342);
        // R (82) restores 2.
        c.hostKeyPress(82);
        assertEquals(2, BlackText.moon.gravity.field_1342);

        // Space brings up the sun.
        assertTrue(dump().contains("sun.png 299 159 42 42 tint 1.00 1.00 1.00 0.00"));
        c.hostKeyPress(32);
        Host.tick(11);
        assertTrue(dump().contains("sun.png 299 159 42 42\n"));
        c.hostKeyRelease(32);
    }

    // Each edge stops the moon on it and sends it back at 0.85 of its speed.
    @Test
    void moonBouncesOffEachEdge() {
        // Each row: start x, y, velX, velY, then the x and y after one update in a 640x360 area.
        // The moon is 20 across, so the floor is 340 and the right wall 620; gravity adds 2 to
        // velY before the move, so the top row moves by -8 and stops at 0.
        for (float[] t : new float[][] {{100, 5, 0, -10, 100, 0}, {100, 335, 0, 10, 100, 340}, {5, 100, -10, 0, 0, 102}, {615, 100, 10, 0, 620, 102}}) {
            Moon m = new Moon(t[0], t[1]);
            m.velX = t[2];
            m.velY = t[3];
            m.update(640, 360, 0, 0, 1);
            assertEquals(t[4], m.x, 1e-3);
            assertEquals(t[5], m.y, 1e-3);
            // velX is damped by 0.999 before the bounce: -10 becomes 8.49 off the left wall.
            assertEquals(t[2] * 0.999f * -0.85f, m.velX, 1e-3);
            // Only a top or bottom hit reverses velY; at the side walls it just gains the 2 of
            // gravity.
            assertEquals((t[3] + 2) * (t[5] == 0 || t[5] == 340 ? -0.85f : 1), m.velY, 1e-3);
        }
    }

    // The change of the moon's x speed over a frame with the key held.
    static float dv(int key) {
        float x = BlackText.moon.velX;
        c.hostKeyPress(key);
        Host.tick(1);
        c.hostKeyRelease(key);
        return BlackText.moon.velX - x;
    }

    // Where the moon is drawn.
    static int[] moon() {
        // Dump lines read "texture <path> x y w h", so words 2 and 3 are the moon's x and y; a
        // missing moon throws.
        String[] w = dump().lines().filter(l -> l.contains("moon.png")).findFirst().orElseThrow().trim().split(" ");
        return new int[] {Integer.parseInt(w[2]), Integer.parseInt(w[3])};
    }

    static String dump() {
        return c.hostScreenDump();
    }
}
