/*
 * Starts a world with the local player and three others, takes Carol's voice connection away, and
 * feeds Opus frames in as if from a player's microphone, then reads what each player received.
 * VoiceChat.BROADCASTER and Mafia.VOICE_CHAT are static and shared, so each test starts from no
 * broadcaster and voice chat on. The first test sends a 200 Hz plus 2.7 kHz frame through the
 * broadcast path and compares what listeners decode against TapeEffect run alone on the same
 * frames; the other two check who gets a packet when voice chat is off.
 */
package net.belleren.mafia.common.voicechat;

import de.maxhenkel.voicechat.api.opus.OpusDecoder;
import de.maxhenkel.voicechat.api.opus.OpusEncoder;
import de.maxhenkel.voicechat.api.packets.StaticSoundPacket;
import net.belleren.mafia.Mafia;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubhost.Host;
import stubhost.VoiceHost;

import java.nio.file.Path;
import java.util.List;

import static net.belleren.mafia.common.voicechat.TapeEffectTest.power;
import static net.belleren.mafia.common.voicechat.TapeEffectTest.tone;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

// The plugin as the launcher loads it from fabric.mod.json; the local player broadcasts.
class VoiceChatTest {
    static class_3222 local, alice, bob, carol;

    @BeforeAll
    static void start(@TempDir Path world) throws Exception {
        Host.start(world);
        local = Host.localPlayer();
        alice = Host.connect("Alice");
        bob = Host.connect("Bob");
        carol = Host.connect("Carol");
        // Carol stays in the game with no voice connection, so no packet reaches her.
        VoiceHost.disconnect(carol);
    }

    @BeforeEach
    void reset() {
        for (class_3222 p : List.of(local, alice, bob, carol)) VoiceHost.received(p).clear();
        VoiceChat.BROADCASTER = null;
        Mafia.VOICE_CHAT = true;
    }

    @Test
    void broadcasterReachesEveryListenerThroughTheTape() {
        VoiceChat.BROADCASTER = local.method_5667();
        // A stream of ten 20 ms frames from one encoder; both tones join smoothly from frame to frame.
        short[] voice = tone(200, 2700);
        OpusEncoder microphone = VoiceHost.API.createEncoder();
        TapeEffect tapeAlone = new TapeEffect(1800f, 4000f);
        double taped = 0;
        for (int i = 0; i < 10; i++) {
            VoiceHost.microphone(local, microphone.encode(voice));
            short[] reference = tapeAlone.applyEffect(voice);
            // Only frames 5 to 9 are summed, here and for the listeners, so the first half of the
            // stream is left out.
            if (i >= 5) taped += power(reference, 2700);
        }
        assertEquals(List.of(), VoiceHost.received(local));
        for (class_3222 listener : List.of(alice, bob)) {
            List<Object> got = VoiceHost.received(listener);
            assertEquals(10, got.size());
            // A fresh decoder per listener decodes that listener's stream from its first packet.
            OpusDecoder decoder = VoiceHost.API.createDecoder();
            double mid = 0, low = 0;
            for (int i = 0; i < 10; i++) {
                short[] heard = decoder.decode(((StaticSoundPacket) got.get(i)).getOpusEncodedData());
                if (i < 5) continue;
                mid += power(heard, 2700);
                low += power(heard, 200);
            }
            assertTrue(mid > taped / 4, "the mid tone lost more than half its amplitude"); // power is amplitude squared
            // Both tones go in at amplitude 6000 and fit whole cycles in 960 samples (4 and 54),
            // so the input ratio is near 1 and the heard low tone must keep under a quarter of its
            // share.
            assertTrue(low / mid < power(voice, 200) / power(voice, 2700) / 4);
        }

        // The next broadcaster's stream closes the last one's codecs.
        int open = VoiceHost.openCodecs();
        VoiceChat.BROADCASTER = alice.method_5667();
        VoiceHost.microphone(alice, microphone.encode(voice));
        assertEquals(open, VoiceHost.openCodecs());
    }

    @Test
    void mutedPacketReachesNoOne() {
        byte[] opus = VoiceHost.API.createEncoder().encode(tone(440));
        Mafia.VOICE_CHAT = false;
        VoiceHost.microphone(alice, opus);
        for (class_3222 p : List.of(local, bob, carol)) assertEquals(List.of(), VoiceHost.received(p));
        Mafia.VOICE_CHAT = true;
        VoiceHost.microphone(alice, opus);
        assertEquals(1, VoiceHost.received(bob).size()); // relayed as usual
    }

    @Test
    void listenerWithoutConnectionIsSkipped() {
        VoiceChat.BROADCASTER = alice.method_5667();
        // Alice broadcasts with voice chat off, and Bob and the local player still hear her.
        Mafia.VOICE_CHAT = false;
        VoiceHost.microphone(alice, VoiceHost.API.createEncoder().encode(tone(440)));
        assertEquals(List.of(), VoiceHost.received(carol));
        assertEquals(1, VoiceHost.received(bob).size());
        assertEquals(1, VoiceHost.received(local).size());
    }
}
