// Stand-in for Simple Voice Chat's StaticSoundPacket: a sound played without position (with its Builder).
package de.maxhenkel.voicechat.api.packets;

public class StaticSoundPacket {
    private final byte[] opusEncodedData;

    public StaticSoundPacket(byte[] opusEncodedData) {
        this.opusEncodedData = opusEncodedData;
    }

    public byte[] getOpusEncodedData() {
        return opusEncodedData;
    }

    public interface Builder {
        StaticSoundPacket build();
    }
}
