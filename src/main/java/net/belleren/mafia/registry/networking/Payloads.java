/*
 * Declares which custom payload types may travel in each direction during play: eleven
 * server-to-client and ten client-to-server, each bound to its id and codec so Fabric can encode
 * and decode it. The payload records come from the common package's Payloads class and from
 * LightPayloads.
 */
package net.belleren.mafia.registry.networking;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.belleren.mafia.common.networking.payload.custom.LightPayloads;

public class Payloads {
    /**
     * This must run on both client and server before any of these payloads is sent or received,
     * because Fabric finds the codec by id when a packet is written or read.
     */
    public static void registerPayloads() {
        // The fully qualified name is needed because this class is also called Payloads, which
        // hides the simple name of the common payload class.
        PayloadTypeRegistry.playS2C().register(net.belleren.mafia.common.networking.payload.Payloads.BooleanPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.BooleanPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(net.belleren.mafia.common.networking.payload.Payloads.IntPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.IntPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(net.belleren.mafia.common.networking.payload.Payloads.FloatPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.FloatPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(net.belleren.mafia.common.networking.payload.Payloads.EmptyPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.EmptyPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(net.belleren.mafia.common.networking.payload.Payloads.StringPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.StringPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(net.belleren.mafia.common.networking.payload.Payloads.Vec3dPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.Vec3dPayload.CODEC);
        // The two light payloads are imported directly, so they can use short names.
        PayloadTypeRegistry.playS2C().register(LightPayloads.PointLightPayload.ID, LightPayloads.PointLightPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(LightPayloads.AreaLightPayload.ID, LightPayloads.AreaLightPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(net.belleren.mafia.common.networking.payload.Payloads.Vector2iPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.Vector2iPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(net.belleren.mafia.common.networking.payload.Payloads.UUIDPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.UUIDPayload.CODEC);
        // PlayersPayload appears only in this server-to-client list and has no client-to-server
        // entry below, so only the server side can send it.
        PayloadTypeRegistry.playS2C().register(net.belleren.mafia.common.networking.payload.Payloads.PlayersPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.PlayersPayload.CODEC);

        // The same ids and codecs follow in the same order, now for packets from client to server.
        // Each direction keeps its own registry, so a payload used both ways needs an entry in
        // each list.
        PayloadTypeRegistry.playC2S().register(net.belleren.mafia.common.networking.payload.Payloads.BooleanPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.BooleanPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(net.belleren.mafia.common.networking.payload.Payloads.IntPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.IntPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(net.belleren.mafia.common.networking.payload.Payloads.FloatPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.FloatPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(net.belleren.mafia.common.networking.payload.Payloads.EmptyPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.EmptyPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(net.belleren.mafia.common.networking.payload.Payloads.StringPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.StringPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(net.belleren.mafia.common.networking.payload.Payloads.Vec3dPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.Vec3dPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(LightPayloads.PointLightPayload.ID, LightPayloads.PointLightPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(LightPayloads.AreaLightPayload.ID, LightPayloads.AreaLightPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(net.belleren.mafia.common.networking.payload.Payloads.Vector2iPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.Vector2iPayload.CODEC);
        // A new payload type needs a line in the list for every direction it travels, or sending
        // it that way fails.
        PayloadTypeRegistry.playC2S().register(net.belleren.mafia.common.networking.payload.Payloads.UUIDPayload.ID, net.belleren.mafia.common.networking.payload.Payloads.UUIDPayload.CODEC);
    }
}
