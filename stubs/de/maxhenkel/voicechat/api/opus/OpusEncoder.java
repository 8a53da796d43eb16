// Stand-in for Simple Voice Chat's OpusEncoder: 16-bit PCM to one Opus frame; close releases the codec.
package de.maxhenkel.voicechat.api.opus;

public interface OpusEncoder {
    byte[] encode(short[] rawAudio);

    void close();
}
