// Stand-in host for Simple Voice Chat's server side: loads the plugin, gives players connections, runs
// microphone packets through the plugin's handlers and keeps what each player receives. Opus is concentus.
package stubhost;

import de.maxhenkel.voicechat.api.ServerPlayer;
import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatServerApi;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;
import de.maxhenkel.voicechat.api.opus.OpusDecoder;
import de.maxhenkel.voicechat.api.opus.OpusEncoder;
import de.maxhenkel.voicechat.api.packets.MicrophonePacket;
import de.maxhenkel.voicechat.api.packets.StaticSoundPacket;
import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_3222;

public final class VoiceHost implements VoicechatServerApi, EventRegistration {
    // Voice chat's format: 48 kHz mono, 20 ms frames.
    public static final int SAMPLE_RATE = 48000, FRAME_SIZE = 960;
    // The server API the plugin is handed; tests use its codecs too.
    public static final VoiceHost API = new VoiceHost();
    private static final Map<Class<?>, List<Consumer<Object>>> handlers = new HashMap<>();
    private static final Map<UUID, VoicechatConnection> connections = new HashMap<>();
    // Per receiver: relayed MicrophonePackets (positional sound from their sender) and StaticSoundPackets.
    private static final Map<UUID, List<Object>> received = new HashMap<>();

    private VoiceHost() {
    }

    public static void loadPlugin(Object voicechatEntrypoint) {
        ((VoicechatPlugin) voicechatEntrypoint).registerEvents(API);
    }

    public static void connect(class_3222 player) {
        ServerPlayer wrapper = () -> player;
        connections.put(player.method_5667(), () -> wrapper);
    }

    // As for a player who joined without voice chat.
    public static void disconnect(class_3222 player) {
        connections.remove(player.method_5667());
    }

    public static List<Object> received(class_3222 player) {
        return received.computeIfAbsent(player.method_5667(), uuid -> new ArrayList<>());
    }

    // A microphone packet from sender: the handlers run, then, unless cancelled, every other
    // connected player gets it as the positional sound it is.
    public static void microphone(class_3222 sender, byte[] opus) {
        MicrophonePacket packet = new MicrophonePacket(opus);
        MicrophonePacketEvent event = new MicrophonePacketEvent(API, connections.get(sender.method_5667()), packet);
        for (Consumer<Object> handler : handlers.getOrDefault(MicrophonePacketEvent.class, List.of())) handler.accept(event);
        if (event.isCancelled()) return;
        // Real Simple Voice Chat relays only to players within voice range or in the sender's
        // group, as sound packets; this stub hands every other connected player the microphone
        // packet itself, at any distance.
        for (VoicechatConnection connection : connections.values()) {
            class_3222 receiver = (class_3222) connection.getPlayer().getPlayer();
            if (!receiver.method_5667().equals(sender.method_5667())) received(receiver).add(packet);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void registerEvent(Class<T> eventClass, Consumer<T> onEvent) {
        handlers.computeIfAbsent(eventClass, c -> new ArrayList<>()).add((Consumer<Object>) onEvent);
    }

    // Codecs made and not yet closed: in the real host each holds native memory until closed.
    private static int openCodecs;

    public static int openCodecs() {
        return openCodecs;
    }

    // A codec counts as open from its making until it is closed; a closed one refuses work.
    private abstract static class Codec {
        private boolean closed;

        Codec() {
            openCodecs++;
        }

        void checkOpen() {
            if (closed) throw new IllegalStateException("codec closed");
        }

        public void close() {
            if (!closed) openCodecs--;
            closed = true;
        }
    }

    private static final class Decoder extends Codec implements OpusDecoder {
        private final io.github.jaredmdobson.concentus.OpusDecoder opus;

        Decoder() throws OpusException {
            opus = new io.github.jaredmdobson.concentus.OpusDecoder(SAMPLE_RATE, 1);
        }

        @Override
        public short[] decode(byte[] data) {
            checkOpen();
            short[] pcm = new short[FRAME_SIZE];
            try {
                return Arrays.copyOf(pcm, opus.decode(data, 0, data.length, pcm, 0, FRAME_SIZE, false));
            } catch (OpusException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    private static final class Encoder extends Codec implements OpusEncoder {
        private final io.github.jaredmdobson.concentus.OpusEncoder opus;

        Encoder() throws OpusException {
            opus = new io.github.jaredmdobson.concentus.OpusEncoder(SAMPLE_RATE, 1, OpusApplication.OPUS_APPLICATION_VOIP);
        }

        @Override
        public byte[] encode(short[] pcm) {
            checkOpen();
            byte[] out = new byte[1024];
            try {
                return Arrays.copyOf(out, opus.encode(pcm, 0, FRAME_SIZE, out, 0, out.length));
            } catch (OpusException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    @Override
    public OpusDecoder createDecoder() {
        try {
            return new Decoder();
        } catch (OpusException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public OpusEncoder createEncoder() {
        try {
            return new Encoder();
        } catch (OpusException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public VoicechatConnection getConnectionOf(UUID playerUuid) {
        return connections.get(playerUuid);
    }

    @Override
    public void sendStaticSoundPacketTo(VoicechatConnection receiver, StaticSoundPacket packet) {
        received((class_3222) receiver.getPlayer().getPlayer()).add(packet);
    }
}
