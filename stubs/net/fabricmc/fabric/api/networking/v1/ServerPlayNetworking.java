// Stand-in for Fabric API's ServerPlayNetworking: S2C sends and the server's C2S receivers.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    // The player's connection keeps what arrived; the local player's client handles it too.
    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playS2C().transfer(payload);
        player.field_13987.payloads.add(received);
        if (player == stubhost.Host.localPlayer()) net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.receive(received);
    }

    // Runs the server receiver for a C2S payload that came from this player's client.
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T sent) {
        T payload = PayloadTypeRegistry.playC2S().transfer(sent);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, new Context(player));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
    }
}
