// Stand-in for Simple Voice Chat's OpusEncoder: 16-bit PCM to one Opus frame.
package de.maxhenkel.voicechat.api.opus;

public interface OpusEncoder {
    byte[] encode(short[] rawAudio);
}
