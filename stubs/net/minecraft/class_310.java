// Stand-in for Minecraft's MinecraftClient (intermediary class_310): world, player, screen, sounds, window; the host drives its ticks, frames and input.
package net.minecraft;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    static class_310 field_1700; // instance
    public final class_315 field_1690 = new class_315(); // options
    public final class_327 field_1772 = new class_327(); // textRenderer
    public final class_757 field_1773 = new class_757(); // gameRenderer
    private final class_1144 field_1727 = new class_1144(); // soundManager
    private final class_1060 field_1764 = new class_1060(); // textureManager
    private final class_1041 field_1704 = new class_1041(640, 360); // window: 1920x1080 at GUI scale 3
    public class_638 field_1687; // world
    public class_746 field_1724; // player
    public class_437 field_1755; // currentScreen
    public class_702 field_1713; // particleManager
    private double mouseX, mouseY; // scaled coordinates, as the next frame sees them
    private List<String> screenLines = List.of(), hudLines = List.of();

    public static class_310 method_1551() {
        // Created on first call, unlike Minecraft's, which returns the instance its constructor
        // set.
        if (field_1700 == null) field_1700 = new class_310();
        return field_1700;
    }

    // A screen gets the client and the scaled window size, then becomes current; null closes it.
    public void method_1507(class_437 screen) {
        // The old screen gets no removed() call, and null with no world opens no title screen,
        // unlike Minecraft.
        field_1755 = screen;
        screenLines = List.of();
        if (screen != null) screen.method_25423(this, field_1704.method_4486(), field_1704.method_4502());
    }

    public class_1144 method_1483() {
        return field_1727;
    }

    public class_1041 method_22683() {
        return field_1704;
    }

    // Singleplayer: a screen that pauses pauses the game.
    public boolean method_1493() {
        return field_1755 != null && field_1755.method_25421();
    }

    public class_1297 method_1560() {
        return field_1724;
    }

    public boolean method_1530() {
        return false;
    }

    public String method_1547() {
        return "release";
    }

    // Fabric changes the client's brand, so it reports itself modded.
    public static class_6683 method_24289() {
        return new class_6683(true);
    }

    // The stand-in launcher owns the process; there is no game loop to stop.
    public void method_1592() {
    }

    // Host: the local player joins: a client world, the player with its connection, the particle manager.
    public void hostJoin(UUID uuid, String name) {
        field_1687 = new class_638();
        field_1713 = new class_702(field_1687, field_1764);
        field_1724 = new class_746(field_1687, uuid, name, new class_634());
    }

    // Host: a player appears in the client's player list (the name would travel in its profile; nothing reads it here).
    public void hostPlayerListAdd(UUID uuid, String name) {
        field_1724.field_3944.field_3693.put(uuid, new class_640(uuid));
    }

    public void hostTick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (field_1713 != null) field_1713.method_3057();
    }

    // One frame: the current screen, then the HUD callbacks (in a world only), each with a delta of one tick.
    public void hostFrame() {
        class_332 screenContext = new class_332(this);
        if (field_1755 != null) field_1755.method_25394(screenContext, (int) mouseX, (int) mouseY, 1.0F);
        screenLines = screenContext.lines;
        class_332 hudContext = new class_332(this);
        if (field_1687 != null) HudRenderCallback.EVENT.invoker().onHudRender(hudContext, class_9779.field_51956);
        hudLines = hudContext.lines;
    }

    public void hostMouseMove(double x, double y) {
        mouseX = x;
        mouseY = y;
    }

    // The mouse moves there, one frame renders (so widgets know they are hovered), then press and release; the
    // next frame shows what the click did, as a running client's next frame would.
    public void hostClick(double x, double y, int button) {
        hostMouseMove(x, y);
        hostFrame();
        hostMousePress(button);
        hostMouseRelease(button);
        hostFrame();
    }

    public void hostMousePress(int button) {
        if (field_1755 != null) field_1755.method_25402(mouseX, mouseY, button);
    }

    public void hostMouseRelease(int button) {
        if (field_1755 != null) field_1755.method_25406(mouseX, mouseY, button);
    }

    // The mouse moves with a button held.
    public void hostMouseDrag(double x, double y, int button) {
        double deltaX = x - mouseX, deltaY = y - mouseY;
        hostMouseMove(x, y);
        if (field_1755 != null) field_1755.method_25403(x, y, button, deltaX, deltaY);
    }

    public void hostScroll(double verticalAmount) {
        if (field_1755 != null) field_1755.method_25401(mouseX, mouseY, 0, verticalAmount);
    }

    // Press and release, then the next frame.
    public void hostKey(int key) {
        hostKeyPress(key);
        hostKeyRelease(key);
        hostFrame();
    }

    // A key goes to the open screen; with none open, to the key bindings, as in Minecraft.
    public void hostKeyPress(int key) {
        if (field_1755 != null) field_1755.method_25404(key, 0, 0);
        else class_304.method_1420(class_3675.class_307.field_1668.method_1447(key));
    }

    public void hostKeyRelease(int key) {
        if (field_1755 != null) field_1755.method_16803(key, 0, 0);
    }

    // The current screen's class and its last frame's lines, then the HUD's.
    public String hostScreenDump() {
        StringBuilder out = new StringBuilder("screen: " + (field_1755 == null ? "none" : field_1755.getClass().getName()) + "\n");
        screenLines.forEach(line -> out.append("  ").append(line).append('\n'));
        out.append("hud:\n");
        hudLines.forEach(line -> out.append("  ").append(line).append('\n'));
        return out.toString();
    }
}
