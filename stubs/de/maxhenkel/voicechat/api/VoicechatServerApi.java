// Stand-in for Simple Voice Chat's VoicechatServerApi: codecs, connections and sending sounds.
package de.maxhenkel.voicechat.api;

import de.maxhenkel.voicechat.api.opus.OpusDecoder;
import de.maxhenkel.voicechat.api.opus.OpusEncoder;
import de.maxhenkel.voicechat.api.packets.StaticSoundPacket;

import java.util.UUID;

public interface VoicechatServerApi {
    OpusDecoder createDecoder();

    OpusEncoder createEncoder();

    // Null when the player has no voice chat connection.
    VoicechatConnection getConnectionOf(UUID playerUuid);

    void sendStaticSoundPacketTo(VoicechatConnection receiver, StaticSoundPacket packet);
}
