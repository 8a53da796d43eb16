package net.belleren.mafia.common.voicechat;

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
        short[] voice = tone(200, 2700);
        VoiceHost.microphone(local, VoiceHost.API.createEncoder().encode(voice));
        assertEquals(List.of(), VoiceHost.received(local));
        for (class_3222 listener : List.of(alice, bob)) {
            List<Object> got = VoiceHost.received(listener);
            assertEquals(1, got.size());
            short[] heard = VoiceHost.API.createDecoder().decode(((StaticSoundPacket) got.getFirst()).getOpusEncodedData());
            assertTrue(power(heard, 200) / power(heard, 2700) < power(voice, 200) / power(voice, 2700) / 4);
        }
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
        Mafia.VOICE_CHAT = false;
        VoiceHost.microphone(alice, VoiceHost.API.createEncoder().encode(tone(440)));
        assertEquals(List.of(), VoiceHost.received(carol));
        assertEquals(1, VoiceHost.received(bob).size());
        assertEquals(1, VoiceHost.received(local).size());
    }
}
