// The stand-in host: plays Fabric Loader (entrypoints from fabric.mod.json), runs the integrated server on a world
// folder, connects the local player and others, and ticks server, client and frames. The launcher and the tests drive it.
package stubhost;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1838;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class Host {
    public static final String LOCAL_NAME = "Player";
    private static Path worldDir;
    private static MinecraftServer server;
    private static class_3222 localPlayer;

    // Loads the mod as Fabric Loader does, then starts the server and connects the local player.
    public static void start(Path worldDir) throws Exception {
        Host.worldDir = worldDir;
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (Object main : instances(entrypoints, "main")) ((ModInitializer) main).onInitialize();
        for (Object client : instances(entrypoints, "client")) ((ClientModInitializer) client).onInitializeClient();
        for (Object plugin : instances(entrypoints, "voicechat")) VoiceHost.loadPlugin(plugin);
        startServer();
    }

    private static List<Object> instances(JsonObject entrypoints, String key) throws Exception {
        List<Object> found = new ArrayList<>();
        JsonArray list = entrypoints.getAsJsonArray(key);
        if (list == null) return found;
        for (JsonElement entry : list) {
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            // Only plain class names work here; Fabric Loader also takes Class::member values and
            // language adapters, which Class.forName rejects.
            found.add(Class.forName(name).getDeclaredConstructor().newInstance());
        }
        return found;
    }

    // A new server on the world folder, as when a world is opened; the local player joins it in creative.
    public static MinecraftServer startServer() throws Exception {
        Files.createDirectories(worldDir.resolve("data"));
        server = new MinecraftServer(worldDir);
        // Only SERVER_STARTED fires; a real start fires SERVER_STARTING before it.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        localPlayer = connect(LOCAL_NAME, 4, class_1934.field_9220);
        return server;
    }

    // Saving and leaving, as when the world is closed.
    public static void stopServer() {
        if (server == null) return;
        // Unlike a real shutdown, neither SERVER_STOPPING nor SERVER_STOPPED fires.
        server.method_3723(false, true, true);
        server.method_3760().method_14571().forEach(VoiceHost::disconnect);
        server = null;
        localPlayer = null;
    }

    public static class_3222 connect(String name, int permissionLevel, class_1934 gameMode) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(server, server.method_30002(), uuid, name, permissionLevel);
        player.gameMode = gameMode;
        server.method_3760().method_14571().add(player);
        VoiceHost.connect(player);
        class_310 client = class_310.method_1551();
        boolean local = name.equals(LOCAL_NAME);
        if (local) {
            localPlayer = player;
            client.hostJoin(uuid, name);
            client.field_1724.gameMode = gameMode;
        }
        client.hostPlayerListAdd(uuid, name);
        PacketSender toPlayer = payload -> ServerPlayNetworking.send(player, payload);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, toPlayer, server);
        if (local) {
            ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(client.field_1724.field_3944, net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking::send, client);
        }
        return player;
    }

    public static class_3222 connect(String name) {
        return connect(name, 0, class_1934.field_9215);
    }

    // Each tick: the server's end-of-tick callbacks, the client tick, then one frame.
    public static void tick(int ticks) {
        class_310 client = class_310.method_1551();
        for (int i = 0; i < ticks; i++) {
            // Only END_SERVER_TICK fires; Minecraft also fires START_SERVER_TICK as each tick
            // begins.
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
            client.hostTick();
            client.hostFrame();
        }
    }

    // Runs a command line as the local player, an operator; returns the replies.
    public static List<String> command(String line) {
        List<String> replies = new ArrayList<>();
        server.method_3734().method_44252(new class_2168(server, localPlayer, 4, replies::add), line);
        return replies;
    }

    // Runs a command line as any player, with that player's rights.
    public static List<String> command(class_3222 player, String line) {
        List<String> replies = new ArrayList<>();
        server.method_3734().method_44252(new class_2168(server, player, player.permissionLevel, replies::add), line);
        return replies;
    }

    // A C2S payload from this player's client, as a remote client would send it.
    public static void sendFromClient(class_3222 player, class_8710 payload) {
        ServerPlayNetworking.receive(player, payload);
    }

    // The local player uses the block at pos, holding the item if one is named: the client's UseBlockCallback first (a
    // FAIL stops it there, as the client then sends nothing), then the server's, then the held item's useOnBlock.
    public static class_1269 use(class_2338 pos, class_2960 item) {
        class_310 client = class_310.method_1551();
        class_3965 hit = new class_3965(pos.method_46558(), class_2350.field_11036, pos, false);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.field_5808, hit);
        if (result == class_1269.field_5814) return result;
        result = UseBlockCallback.EVENT.invoker().interact(localPlayer, localPlayer.method_37908(), class_1268.field_5808, hit);
        if (result != class_1269.field_5811 || item == null) return result;
        return class_7923.field_41178.method_10223(item).method_7884(new class_1838(localPlayer, class_1268.field_5808, hit));
    }

    // A player hits an entity: the server fires AttackEntityCallback when the attack packet arrives.
    public static class_1269 attack(class_3222 attacker, class_1297 target) {
        return AttackEntityCallback.EVENT.invoker().interact(attacker, attacker.method_37908(), class_1268.field_5808, target, null);
    }

    // A player uses an entity: the local client fires UseEntityCallback first (a FAIL sends nothing), then the server.
    public static class_1269 useEntity(class_3222 player, class_1297 target) {
        if (player == localPlayer) {
            class_310 client = class_310.method_1551();
            class_1269 result = UseEntityCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.field_5808, target, null);
            if (result == class_1269.field_5814) return result;
        }
        return UseEntityCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808, target, null);
    }

    // The server tells a client its game mode, so the local client's player follows it.
    public static void gameModeChanged(class_3222 player) {
        if (player == localPlayer) class_310.method_1551().field_1724.gameMode = player.gameMode;
    }

    public static MinecraftServer server() {
        return server;
    }

    public static class_3222 localPlayer() {
        return localPlayer;
    }

    public static class_310 client() {
        return class_310.method_1551();
    }
}
