package net.belleren.mafia.common.voicechat;

/**
 * Implementations take 16-bit signed PCM samples and return the processed samples.
 */
public interface SoundEffect {
    /**
     * Applies the effect to the input amplitudes.
     *
     * @param in The input amplitude data (16-bit signed shorts).
     * @return The modified amplitude data.
     */
    short[] applyEffect(short[] in);
}
