package net.belleren.mafia.common.voicechat;

/**
 * The thin sound of a tape recorder: the 48 kHz voice is band-passed between two corner
 * frequencies, a first-order high-pass at the low corner followed by a first-order low-pass at
 * the high corner.
 */
public class TapeEffect implements SoundEffect {
    /**
     * One instance filters one voice stream; its alphas are fixed to this rate.
     */
    private static final float SAMPLE_RATE = 48000f;

    private final float highPassAlpha;
    private final float lowPassAlpha;

    // Filter state, kept between calls so consecutive frames join without a click.
    private float lastInput;
    private float lastHighPass;
    private float lastLowPass;

    public TapeEffect(float lowCornerHz, float highCornerHz) {
        float dt = 1f / SAMPLE_RATE;
        // The high-pass takes the low corner. At 300 Hz RC is about 0.00053 s, so highPassAlpha is
        // about 0.962.
        float highRc = 1f / (2f * (float) Math.PI * lowCornerHz);
        // At 3000 Hz RC is about 0.000053 s, so lowPassAlpha is about 0.282.
        float lowRc = 1f / (2f * (float) Math.PI * highCornerHz);
        this.highPassAlpha = highRc / (highRc + dt);
        this.lowPassAlpha = dt / (lowRc + dt);
    }

    @Override
    public short[] applyEffect(short[] in) {
        // A new array each call, so the input is left as it is; an empty input returns an empty
        // array and leaves the state unchanged.
        short[] out = new short[in.length];
        for (int i = 0; i < in.length; i++) {
            // y[i] = a * (y[i-1] + x[i] - x[i-1]).
            float highPass = highPassAlpha * (lastHighPass + in[i] - lastInput);
            lastInput = in[i];
            lastHighPass = highPass;
            lastLowPass += lowPassAlpha * (highPass - lastLowPass);
            // Clamped, since a 16-bit sample cannot hold a louder value.
            out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(lastLowPass)));
        }
        return out;
    }
}
