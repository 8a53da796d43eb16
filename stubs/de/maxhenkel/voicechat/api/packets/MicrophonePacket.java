// Stand-in for Simple Voice Chat's MicrophonePacket: the Opus data a player's microphone sent.
package de.maxhenkel.voicechat.api.packets;

public class MicrophonePacket {
    private byte[] opusEncodedData;

    public MicrophonePacket(byte[] opusEncodedData) {
        this.opusEncodedData = opusEncodedData;
    }

    public byte[] getOpusEncodedData() {
        return opusEncodedData;
    }

    public void setOpusEncodedData(byte[] data) {
        opusEncodedData = data;
    }

    // The builder takes the data as it is now, as Voice Chat's does.
    public StaticSoundPacket.Builder staticSoundPacketBuilder() {
        byte[] data = opusEncodedData;
        return () -> new StaticSoundPacket(data);
    }
}
