// Stand-in for Simple Voice Chat's OpusDecoder: one Opus frame to 16-bit PCM; close releases the codec.
package de.maxhenkel.voicechat.api.opus;

public interface OpusDecoder {
    short[] decode(byte[] data);

    void close();
}
