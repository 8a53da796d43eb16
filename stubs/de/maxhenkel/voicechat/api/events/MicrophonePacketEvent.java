// Stand-in for Simple Voice Chat's MicrophonePacketEvent: a player's microphone packet reaching the server.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.VoicechatServerApi;
import de.maxhenkel.voicechat.api.packets.MicrophonePacket;

public class MicrophonePacketEvent {
    private final VoicechatServerApi voicechat;
    private final VoicechatConnection sender;
    private final MicrophonePacket packet;
    private boolean cancelled;

    public MicrophonePacketEvent(VoicechatServerApi voicechat, VoicechatConnection sender, MicrophonePacket packet) {
        this.voicechat = voicechat;
        this.sender = sender;
        this.packet = packet;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public VoicechatConnection getSenderConnection() {
        return sender;
    }

    public VoicechatServerApi getVoicechat() {
        return voicechat;
    }

    public MicrophonePacket getPacket() {
        return packet;
    }
}
