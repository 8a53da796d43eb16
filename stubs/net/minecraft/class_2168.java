// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168): who runs a command, with what rights.
package net.minecraft;

import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_8839<class_2168> {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;
    private final Consumer<String> output;

    public class_2168(MinecraftServer server, class_3222 player, int level, Consumer<String> output) {
        this.server = server;
        this.player = player;
        this.level = level;
        this.output = output;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3222 method_44023() {
        return player;
    }

    @Override
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    // A reply goes to the player's chat when a player runs the command, and to the output either way.
    public void method_45068(class_2561 message) {
        if (player != null) player.method_7353(message, false);
        output.accept(message.getString());
    }

    public void method_9213(class_2561 message) {
        // Errors come out as plain feedback here; Minecraft styles them red.
        method_45068(message);
    }
}
