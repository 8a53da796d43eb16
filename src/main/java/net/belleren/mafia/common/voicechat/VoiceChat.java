package net.belleren.mafia.common.voicechat;

import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatServerApi;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;
import de.maxhenkel.voicechat.api.opus.OpusDecoder;
import de.maxhenkel.voicechat.api.opus.OpusEncoder;
import de.maxhenkel.voicechat.api.packets.StaticSoundPacket;

import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.server.MinecraftServer;
import net.belleren.mafia.Mafia;

public class VoiceChat implements VoicechatPlugin {

    /**
     * UUID of the only player whose microphone is relayed to everyone; null means nobody is
     * relayed.
     */
    public static UUID BROADCASTER = null;

    // The broadcaster whose stream the decoder, encoder and effect below were made for.
    private UUID streamSender;
    private OpusDecoder decoder;
    private OpusEncoder encoder;
    private TapeEffect effect;

    @Override
    public String getPluginId() {
        return "mafia_voicechat";
    }

    @Override
    public void registerEvents(EventRegistration registration) {
        registration.registerEvent(MicrophonePacketEvent.class, this::onMic);
    }

    private void onMic(MicrophonePacketEvent event) {
        // This cancels the packet but does not return, so the broadcaster's audio below is still
        // relayed when voice chat is off.
        if (!Mafia.VOICE_CHAT) event.cancel();
        if (event.getSenderConnection() == null) return;
        var playerEntity = event.getSenderConnection().getPlayer().getPlayer();
        if (playerEntity instanceof class_3222 player) {
            // A null BROADCASTER never equals a real UUID, so every sender returns here and keeps
            // normal proximity chat.
            if (!player.method_5667().equals(BROADCASTER)) return;
            // The original positional packet is dropped; listeners hear only the processed static
            // copy sent below.
            event.cancel();

            VoicechatServerApi api = event.getVoicechat();
            MinecraftServer server = player.method_5682();
            if (server == null) return;
            class_3324 playerManager = server.method_3760();

            // One effect, decoder and encoder per broadcaster's stream: an Opus frame decodes against
            // the state the stream's earlier frames left, and the encoder and the filter carry on
            // across frame edges. A new sender is a new stream, so they are made anew, and the last
            // stream's codecs, which hold native memory, are closed.
            if (!player.method_5667().equals(streamSender)) {
                streamSender = player.method_5667();
                effect = new TapeEffect(1800f, 4000f);
                if (decoder != null) decoder.close();
                if (encoder != null) encoder.close();
                decoder = api.createDecoder();
                encoder = api.createEncoder();
            }
            short[] decodedAudio = decoder.decode(event.getPacket().getOpusEncodedData());

            short[] processedAudio = effect.applyEffect(decodedAudio);

            byte[] encoded = encoder.encode(processedAudio);

            event.getPacket().setOpusEncodedData(encoded);


            // Built after setOpusEncodedData, so the static packet carries the processed audio
            // rather than the raw microphone data.
            StaticSoundPacket packet = event.getPacket().staticSoundPacketBuilder().build();

            // Relay the broadcaster's processed voice to every other connected player
            for (class_3222 otherPlayer : playerManager.method_14571()) {
                // The broadcaster is skipped so they do not hear their own voice back.
                if (otherPlayer.equals(player)) continue;

                VoicechatConnection connection = api.getConnectionOf(otherPlayer.method_5667());
                // Players without a voice chat connection are skipped.
                if (connection == null) continue;

                api.sendStaticSoundPacketTo(connection, packet);
            }
        }
    }
}
