package net.belleren.mafia.common.voicechat;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TapeEffectTest {
    // One 20 ms voice frame at 48 kHz: the sum of the given tones, each of amplitude 6000.
    static short[] tone(double... hz) {
        // 960 samples is 20 ms at 48 kHz.
        short[] pcm = new short[960];
        for (int i = 0; i < pcm.length; i++) {
            double v = 0;
            for (double f : hz) v += 6000 * Math.sin(2 * Math.PI * f * i / 48000);
            // Two tones peak at 12000, well within a short.
            pcm[i] = (short) v;
        }
        return pcm;
    }

    // The power of one frequency in the frame (a single DFT bin).
    static double power(short[] pcm, double hz) {
        double re = 0, im = 0;
        for (int i = 0; i < pcm.length; i++) {
            // 200 Hz and 2.7 kHz fill 4 and 54 whole cycles of the frame, so their bins catch all
            // their power.
            re += pcm[i] * Math.cos(2 * Math.PI * hz * i / 48000);
            im += pcm[i] * Math.sin(2 * Math.PI * hz * i / 48000);
        }
        return re * re + im * im;
    }

    @Test
    void lowToneComesOutMuchWeakerThanMidTone() {
        // A new effect per tone, so nothing one keeps between calls reaches the other.
        short[] low = new TapeEffect(1800f, 4000f).applyEffect(tone(200));
        short[] mid = new TapeEffect(1800f, 4000f).applyEffect(tone(2700));
        assertEquals(960, low.length);
        // A tenth of the power is about a third of the amplitude.
        assertTrue(power(low, 200) < power(mid, 2700) / 10, "200 Hz is not much weaker than 2.7 kHz");
    }
}
