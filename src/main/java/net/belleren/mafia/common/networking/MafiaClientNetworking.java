/*
 * Registers the client-side handlers for each payload type the server sends, and each handler
 * switches on the payload's strId string. Ids with no matching case are ignored. The handlers open
 * screens through class_310.method_1551().method_1507, play sounds and add or remove lights in the
 * Veil light renderer. They also write static state that other code reads: MafiaClient.pingPos and
 * PLAYER_ID, VoteScreen.voteCounter, the VictoryScreen fields and the InteractClientEvent flags.
 * registerClientPackets must be called before these payloads arrive, or they have no receiver.
 */
package net.belleren.mafia.common.networking;

import foundry.veil.api.client.registry.LightTypeRegistry;
import foundry.veil.api.client.render.VeilRenderSystem;
import foundry.veil.api.client.render.light.AreaLight;
import foundry.veil.api.client.render.light.DirectionalLight;
import foundry.veil.api.client.render.light.PointLight;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3545;
import net.minecraft.class_437;
import net.belleren.mafia.MafiaClient;
import net.belleren.mafia.common.event.InteractClientEvent;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.networking.payload.custom.LightPayloads;
import net.belleren.mafia.common.particle.MafiaParticles;
import net.belleren.mafia.common.screen.BlackFadeOut;
import net.belleren.mafia.common.screen.BlackText;
import net.belleren.mafia.common.screen.MafiaChat;
import net.belleren.mafia.common.screen.RoleReveal;
import net.belleren.mafia.common.screen.RoleSelectScreen;
import net.belleren.mafia.common.screen.VictoryScreen;
import net.belleren.mafia.common.screen.VoteScreen;
import net.belleren.mafia.common.sound.MafiaSounds;

import org.joml.Vector4d;

public class MafiaClientNetworking {
    @Environment(EnvType.CLIENT)
    public static void registerClientPackets() {
        // value() is the string sent with the id; start_game and the black_text cases use it as
        // text, and the other cases ignore it.
        ClientPlayNetworking.registerGlobalReceiver(Payloads.StringPayload.ID, (payload, context) -> {
            switch (payload.strId()) {
                case "start_game" -> {
                    class_310.method_1551().method_1507(new RoleReveal(payload.value()));
                    // The reveal screen's static frame counter is reset after the screen is set,
                    // so each game start replays the animation from frame 0.
                    RoleReveal.frame = 0.0f;
                }
                // close_screen also turns the black fade off, while close_s only closes the screen
                // and leaves the fade as it was.
                case "close_screen" -> {
                    class_310.method_1551().method_1507(null);
                    BlackFadeOut.setFade(false);
                }
                case "close_s" -> class_310.method_1551().method_1507(null);
                case "fade_in" -> {
                    BlackFadeOut.setFade(true);
                }
                case "fade_out" -> {
                    BlackFadeOut.setFade(false);
                }
                case "clear_lights" -> {
                    // Removes every point, area and directional light the renderer holds, whatever
                    // code added them.
                    for (PointLight light : VeilRenderSystem.renderer().getLightRenderer().getLights(LightTypeRegistry.POINT.get())) {
                        VeilRenderSystem.renderer().getLightRenderer().removeLight(light);
                    }
                    for (AreaLight light : VeilRenderSystem.renderer().getLightRenderer().getLights(LightTypeRegistry.AREA.get())) {
                        VeilRenderSystem.renderer().getLightRenderer().removeLight(light);
                    }
                    for (DirectionalLight light : VeilRenderSystem.renderer().getLightRenderer().getLights(LightTypeRegistry.DIRECTIONAL.get())) {
                        VeilRenderSystem.renderer().getLightRenderer().removeLight(light);
                    }
                }
                case "clear_spot_lights" -> {
                    // Only area lights are cleared here; point and directional lights stay.
                    for (AreaLight light : VeilRenderSystem.renderer().getLightRenderer().getLights(LightTypeRegistry.AREA.get())) {
                        VeilRenderSystem.renderer().getLightRenderer().removeLight(light);
                    }
                }
                case "clear_ping" -> MafiaClient.pingPos = null;
                case "black_text_fade" -> class_310.method_1551().method_1507(new BlackText(payload.value(), 20));
                case "black_text" -> class_310.method_1551().method_1507(new BlackText(payload.value(), 0));
                case "horror_sfx" -> class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.MAFIA_CHAT_HORROR),1.0f,1.0f));
                case "role_select_detect" -> class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.ROLE_SELECT_DETECT),1.0f,1.0f));
                case "kill_sfx" -> class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.ROLE_SELECT_KILL),1.0f,1.0f));
                case "cassette_sfx" -> class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.CASSETTE),1.0f,1.0f));
                case "switch_sfx" -> class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.SPOTLIGHT_SWITCH),1.0f,1.0f));
                case "build_up_sfx" -> class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.BUILDUP),1.0f,1.0f));
                case "dedroom_sfx" -> class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.DEDROOM),1.0f,1.0f));
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(Payloads.Vec3dPayload.ID, (payload, context) -> {
            switch (payload.strId()) {
                case "spotlight_on" -> {
                }
                case "spotlight_off" -> {
                    for (AreaLight light : VeilRenderSystem.renderer().getLightRenderer().getLights(LightTypeRegistry.AREA.get())) {
                        // A light matches only if its position equals the sent position shifted by
                        // 2.5 in y, the same offset the spotlight item adds. The test uses exact
                        // double equality, so a position that differs in any digit leaves the
                        // light in place.
                        if (light.getPosition().x() == payload.value().method_10216() && light.getPosition().y() == payload.value().method_10214() + 2.5 && light.getPosition().z() == payload.value().method_10215()) {
                            VeilRenderSystem.renderer().getLightRenderer().removeLight(light);
                        }
                    }
                }
                case "ping_pos" -> {
                    // The ping stays in MafiaClient.pingPos until clear_ping sets it to null. A
                    // PING_MARKER particle is spawned once at that position, with 0,0,0 as the
                    // last three arguments.
                    MafiaClient.pingPos = payload.value();
                    class_310.method_1551().field_1687.method_8406(MafiaParticles.PING_MARKER, MafiaClient.pingPos.field_1352, MafiaClient.pingPos.field_1351, MafiaClient.pingPos.field_1350,0,0,0);
                }
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(LightPayloads.PointLightPayload.ID, (payload, context) -> {
            switch (payload.strId()) {
                case "add" -> VeilRenderSystem.renderer().getLightRenderer().addLight(payload.value());
                case "remove" -> {
                    // Removal compares positions with equals, so every point light at exactly that
                    // position is removed, and the other fields of the sent light are not
                    // compared.
                    for (PointLight light : VeilRenderSystem.renderer().getLightRenderer().getLights(LightTypeRegistry.POINT.get())) {
                        if (light.getPosition().equals(payload.value().getPosition())) {
                            VeilRenderSystem.renderer().getLightRenderer().removeLight(light);
                        }
                    }
                }
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(LightPayloads.AreaLightPayload.ID, (payload, context) -> {
            switch (payload.strId()) {
                case "add" -> VeilRenderSystem.renderer().getLightRenderer().addLight(payload.value());
                case "remove" -> {
                    // Area lights are removed by the same position-equals rule as point lights.
                    for (AreaLight light : VeilRenderSystem.renderer().getLightRenderer().getLights(LightTypeRegistry.AREA.get())) {
                        if (light.getPosition().equals(payload.value().getPosition())) {
                            VeilRenderSystem.renderer().getLightRenderer().removeLight(light);
                        }
                    }
                }
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(Payloads.IntPayload.ID, (payload, context) -> {
            switch (payload.strId()) {
                // Stores the integer the server sends as this client's PLAYER_ID.
                case "set_id" -> MafiaClient.PLAYER_ID = payload.value();
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(Payloads.UUIDPayload.ID, (payload, context) -> {
            // The data follows the id after dashes: for mafia_chat-3-7, split gives frameId 3 and
            // iconId 7. The mafia_chat test runs first, so an id containing both substrings is
            // treated as chat.
            if (payload.strId().contains("mafia_chat")) {
                UUID player = payload.value();
                int frameId = Integer.parseInt(payload.strId().split("-")[1]);
                int iconId = Integer.parseInt(payload.strId().split("-")[2]);
                class_437 currentScreen = context.client().field_1755;
                if (currentScreen instanceof MafiaChat mafiaChatScreen) {
                    // Removing the sender's earlier entry first keeps at most one entry per
                    // player, so a new message replaces the old one.
                    mafiaChatScreen.chat.removeIf(pair -> pair.method_15442().equals(player));
                    // The entry pairs the sender's UUID with a Vector4d of frame, icon, 0 and the
                    // slot that availableSlot returns for that frame.
                    mafiaChatScreen.chat.add(new class_3545<>(player, new Vector4d(frameId, iconId, 0,mafiaChatScreen.availableSlot(frameId))));
                }
                // The sound plays for every chat payload, even when the MafiaChat screen is not
                // open and no entry is stored.
                context.client().method_1483().method_4873(class_1109.method_4757(class_3417.field_14725.comp_349(), 1.8f, 1.0f));
            } else if (payload.strId().contains("vote")) {
                UUID voter = payload.value();
                // For vote-2 the target is 2, and the vote is recorded under the voter's UUID in
                // VoteScreen's static counter.
                int voteFor = Integer.parseInt(payload.strId().split("-")[1]);
                VoteScreen.voteCounter.addVote(voter, voteFor);
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(Payloads.PlayersPayload.ID, (payload, context) -> {
            switch (payload.strId()) {
                // Both vote cases take the player list from the payload; VoteScreen gets false for
                // vote and true for vote_dead.
                case "vote" -> class_310.method_1551().method_1507(new VoteScreen(payload.value(), false));
                case "vote_dead" -> class_310.method_1551().method_1507(new VoteScreen(payload.value(), true));
                case "mafia_chat_open" -> class_310.method_1551().method_1507(new MafiaChat(payload.value()));
                case "mafia_select" -> class_310.method_1551().method_1507(new RoleSelectScreen(payload.value(), "mafia"));
                case "sheriff_select" -> class_310.method_1551().method_1507(new RoleSelectScreen(payload.value(), "sheriff"));
                // The victory cases only set VictoryScreen's static fields and reset its frame to
                // 0; no screen is opened here.
                case "victory" -> {
                    VictoryScreen.mafiaWin = false;
                    VictoryScreen.players = payload.value();
                    VictoryScreen.frame = 0.0f;
                    System.out.println("The town has won");
                }
                case "victory_mafia" -> {
                    VictoryScreen.mafiaWin = true;
                    VictoryScreen.players = payload.value();
                    VictoryScreen.frame = 0.0f;
                    System.out.println("The mafia have won");
                }
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(Payloads.BooleanPayload.ID, (payload, context) -> {
            switch (payload.strId()) {
                // Each value overwrites a static flag on InteractClientEvent, and the flag keeps
                // that value until the next such payload.
                case "set_bed_enabled" -> InteractClientEvent.bedEnabled = payload.value();
                case "set_meeting_doors_enabled" -> InteractClientEvent.meetingDoorsEnabled = payload.value();
            }
        });
    }
}
