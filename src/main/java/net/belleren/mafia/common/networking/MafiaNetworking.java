/*
 * Registers the server-side handlers for client payloads; each switches on strId and works on the
 * shared Mafia.CURRENT_GAME. A vote is recorded, relayed to all online players, and ends the
 * voting once every living player has voted. Night readiness, the ready flag, mafia chat relays,
 * sheriff checks and mafia kills each update or query the current game. Only the mafia_chat
 * handler checks CURRENT_GAME for null.
 */
package net.belleren.mafia.common.networking;

import java.util.Objects;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.belleren.mafia.Mafia;
import net.belleren.mafia.common.game.MafiaPlayer;
import net.belleren.mafia.common.networking.payload.Payloads;

public class MafiaNetworking {
    public static void registerServerPackets() {
        ServerPlayNetworking.registerGlobalReceiver(Payloads.IntPayload.ID, (payload, context) -> {
            switch (payload.strId()) {
                case "vote" -> {
                    // The vote is stored under the sender's UUID, then sent to every online player
                    // as vote-<target> with that UUID, which is the form the client splits apart.
                    Mafia.CURRENT_GAME.voteCounter.addVote(context.player().method_5667(), payload.value());
                    System.out.println(context.player().method_5477().getString() + " has voted");

                    for (class_3222 player : Mafia.SERVER.method_3760().method_14571()) {
                        ServerPlayNetworking.send(player, new Payloads.UUIDPayload("vote-" + payload.value(), context.player().method_5667()));
                    }

                    // The required count is the number of living players: with 5 players and 1 of
                    // them dead, it is 4.
                    int requiredVotes = 0;
                    for (MafiaPlayer player : Mafia.CURRENT_GAME.players) {
                        if (!player.dead) {
                            requiredVotes += 1;
                        }
                    }
                    // Voting ends only when the number of stored votes equals that count exactly.
                    if (Mafia.CURRENT_GAME.voteCounter.votes.size() == requiredVotes) {
                        Mafia.CURRENT_GAME.endVoting();
                    }
                }
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(Payloads.StringPayload.ID, (payload, context) -> {
            switch (payload.strId()) {
                case "night_ready" -> {
                    // Adds the game's record for the sender to the sleeping collection.
                    Mafia.CURRENT_GAME.sleeping.add(Mafia.CURRENT_GAME.getPlayer(context.player()));
                }
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(Payloads.BooleanPayload.ID, (payload, context) -> {
            System.out.println("received boolean payload");
            switch (payload.strId()) {
                case "is_ready" -> {
                    System.out.println(context.player().method_5477().getString() + " is ready");
                    Mafia.CURRENT_GAME.setReady(context.player(), true);
                }
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(Payloads.Vector2iPayload.ID, (payload, context) -> {
            switch (payload.strId()) {
                case "mafia_chat" -> {
                    if (Mafia.CURRENT_GAME != null) {
                        for (MafiaPlayer p : Mafia.CURRENT_GAME.players) {
                            if (Objects.equals(p.role, "mafia")) {
                                // The two ints are passed on as mafia_chat-x-y, with the sender's
                                // UUID, to each player whose role is mafia, the sender included if
                                // they are mafia.
                                ServerPlayNetworking.send(p.player, new Payloads.UUIDPayload("mafia_chat-" + payload.value().x + "-" + payload.value().y, context.player().method_5667()));
                            }
                        }
                    }
                }
            }
        });


        ServerPlayNetworking.registerGlobalReceiver(Payloads.UUIDPayload.ID, (payload, context) -> {
            switch (payload.strId()) {
                case "sheriff_detect" -> {
                    // Only a living sheriff may check a player.
                    MafiaPlayer sender = Mafia.CURRENT_GAME.getPlayer(context.player());
                    if (sender == null || sender.dead || !sender.role.equals("sheriff")) return;
                    // Sets mafiaChat, and if mafiaChatTimer is already set, goes straight on to
                    // mafiaRoleSelection.
                    Mafia.CURRENT_GAME.mafiaChat = true;
                    if (Mafia.CURRENT_GAME.mafiaChatTimer) {
                        Mafia.CURRENT_GAME.mafiaRoleSelection();
                    }
                    // The message stays empty when no player has the sent UUID; otherwise it names
                    // the target and says whether their role is mafia.
                    String message = "";
                    for (MafiaPlayer player : Mafia.CURRENT_GAME.players) {
                        if (player.player.method_5667().equals(payload.value())) {
                            message = player.role.equals("mafia") ? player.player.method_5477().getString() + " is a mafia" : player.player.method_5477().getString() + " is innocent";
                        }
                    }

                    ServerPlayNetworking.send(context.player(), new Payloads.StringPayload("black_text", message));
                    // For role_select_detect the client only plays a sound, so the string value is
                    // ignored.
                    ServerPlayNetworking.send(context.player(), new Payloads.StringPayload("role_select_detect", "quill is pretty gastroquill"));
                }
                case "mafia_kill" -> {
                    // Only a living mafia may kill.
                    MafiaPlayer sender = Mafia.CURRENT_GAME.getPlayer(context.player());
                    if (sender == null || sender.dead || !sender.role.equals("mafia")) return;
                    MafiaPlayer player = null;
                    // The loop keeps the last player whose UUID matches, or null if none does, and
                    // passes that player to meetingStart.
                    for (MafiaPlayer mafiaPlayer : Mafia.CURRENT_GAME.players) {
                        if (mafiaPlayer.player.method_5667().equals(payload.value())) {
                            player = mafiaPlayer;
                        }
                    }
                    Mafia.CURRENT_GAME.meetingStart(player);
                }
            }
        });
    }
}
