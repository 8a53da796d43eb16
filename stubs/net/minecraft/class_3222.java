// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a connected player on the server.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987; // networkHandler
    private final MinecraftServer server;
    // The operator level the server gives this player (4 for the local operator, 0 for others).
    public final int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, UUID uuid, String name, int permissionLevel) {
        super(world, uuid, name);
        this.server = server;
        this.permissionLevel = permissionLevel;
        this.field_13987 = new class_3244(this);
    }

    @Override
    public MinecraftServer method_5682() {
        return server;
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    // As in Minecraft, a teleport takes the player off its seat first.
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        method_5848();
        this.world = world;
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public boolean method_7336(class_1934 gameMode) {
        if (this.gameMode == gameMode) return false;
        this.gameMode = gameMode;
        stubhost.Host.gameModeChanged(this);
        return true;
    }
}
