/*
 * Registers the "manager" command tree, through which a game host steers a running Mafia round:
 * doors, meeting seats, teleports, screen closing, pause flags, the voice broadcaster, role lists,
 * the dead state and skipping the discussion. Most branches act on the shared static state in
 * Mafia.CURRENT_GAME, Mafia.PAUSED, VoiceChat.BROADCASTER and Scheduler. The list branches share
 * getRole to build their chat reply. Every branch returns 0.
 */
package net.belleren.mafia.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1695;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5575;
import net.minecraft.class_7157;
import net.belleren.mafia.Mafia;
import net.belleren.mafia.common.event.InteractEvent;
import net.belleren.mafia.common.game.MafiaPlayer;
import net.belleren.mafia.common.game.Scheduler;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.voicechat.VoiceChat;

public class ManageCommand {
    /**
     * Twelve seat spots forming a ring centred on x = -80, z = 16, all at y = -13. Opposite points
     * pair up, such as (-80, 21) with (-80, 11) and (-84, 16) with (-76, 16).
     */
    public static final class_243[] positions = {
            new class_243(-80f, -13f, 21f),
            new class_243(-82f, -13f, 20f),
            new class_243(-83f, -13f, 18f),
            new class_243(-84f, -13f, 16f),
            new class_243(-83f, -13f, 14f),
            new class_243(-82f, -13f, 12f),
            new class_243(-80f, -13f, 11f),
            new class_243(-78f, -13f, 12f),
            new class_243(-77f, -13f, 14f),
            new class_243(-76f, -13f, 16f),
            new class_243(-77f, -13f, 18f),
            new class_243(-78f, -13f, 20f),
    };

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(class_2170.method_9247("manager")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170
                                .method_9247("doors")
                                .then(class_2170
                                        .method_9244("open", BoolArgumentType.bool())
                                        .executes(context -> {
                                            // Passes the world from method_30002 and the parsed
                                            // boolean to InteractEvent.setOpenDoors.
                                            InteractEvent.setOpenDoors(
                                                    context.getSource().method_9211().method_30002(),
                                                    BoolArgumentType.getBool(context, "open")
                                            );
                                            return 0;
                                        })
                                )
                        )
                        .then(class_2170
                                .method_9247("seats")
                                .executes(context -> {
                                    // Every class_1695 that method_18198 finds is passed to
                                    // method_31472 first, because the filter accepts all of them.
                                    // Running "seats" twice therefore rebuilds the ring instead of
                                    // doubling it.
                                    for (class_1695 minecartEntity : context.getSource().method_9211().method_30002().method_18198(class_5575.method_55374(class_1695.class), (c) -> true)) {
                                        minecartEntity.method_31472();
                                    }
                                    for (class_243 position : positions) {
                                        // One class_1695 per position, shifted by +0.5 on x and z
                                        // and by +0.3 on y, so twelve spots produce twelve
                                        // entities.
                                        class_1695 minecart = new class_1695(
                                                context.getSource().method_9211().method_30002(),
                                                position.field_1352 + 0.5,
                                                position.field_1351 + 0.3,
                                                position.field_1350 + 0.5
                                        );
                                        minecart.method_5875(true);
                                        minecart.method_5684(true);
                                        minecart.field_5960 = true;
                                        // The flags are set before method_8649 receives the
                                        // entity.
                                        context.getSource().method_9211().method_30002().method_8649(minecart);
                                    }
                                    return 0;
                                })

                        ).then(class_2170.method_9247("houseTp")
                                .executes(context -> {
                                    // This is the only branch here that checks for a null game.
                                    // When no game exists it does nothing and still returns 0.
                                    if (Mafia.CURRENT_GAME != null) {
                                        for (MafiaPlayer player : Mafia.CURRENT_GAME.players) {
                                            player.houseTp();
                                        }
                                    }
                                    return 0;
                                })
                        ).then(class_2170.method_9247("closeScreen")
                                .then(class_2170
                                        .method_9244("selector", class_2186.method_9308())
                                        .executes(context -> {
                                            for (class_3222 player : class_2186.method_9312(context, "selector")) {
                                                // Each selected player gets a StringPayload tagged
                                                // "close_s".
                                                ServerPlayNetworking.send(player, new Payloads.StringPayload("close_s", "screen close because idk why it wasn't"));
                                            }
                                            return 0;
                                        })
                                )
                        ).then(class_2170.method_9247("id")
                                .then(class_2170
                                        .method_9244("selector", class_2186.method_9305())
                                        .executes(context -> {
                                            // Sends the game id of the single selected entity back
                                            // to the sender. Mafia.CURRENT_GAME must already be
                                            // set, for example by startgame.
                                            context.getSource().method_45068(class_2561.method_43470("" + Mafia.CURRENT_GAME.getPlayer(class_2186.method_9315(context, "selector")).id));
                                            return 0;
                                        })
                                )
                        ).then(class_2170.method_9247("pause")
                                .executes(context -> {
                                    // pause and unpause only flip Mafia.PAUSED; whatever reads the
                                    // flag acts on it.
                                    Mafia.PAUSED = true;
                                    return 0;
                                })
                        ).then(class_2170.method_9247("unpause")
                                .executes(context -> {
                                    Mafia.PAUSED = false;
                                    return 0;
                                })
                        ).then(class_2170.method_9247("broadcast")
                                .executes(context -> {
                                    // Without a selector, the broadcaster is cleared to null.
                                    VoiceChat.BROADCASTER = null;
                                    return 0;
                                })
                                .then(class_2170
                                        .method_9244("selector", class_2186.method_9305())
                                        .executes(context -> {
                                            // With a selector, the broadcaster becomes the
                                            // method_5667 value of that one entity.
                                            VoiceChat.BROADCASTER = class_2186.method_9315(context, "selector").method_5667();
                                            return 0;
                                        })
                                )
                        ).then(class_2170.method_9247("list")
                                .then(class_2170.method_9247("mafia")
                                        .executes(context -> getRole(context, "mafia"))
                                )
                                .then(class_2170.method_9247("sheriff")
                                        .executes(context -> getRole(context, "sheriff"))
                                )
                                .then(class_2170.method_9247("innocent")
                                        .executes(context -> getRole(context, "innocent"))
                                )
                        ).then(class_2170.method_9247("dead")
                                .then(class_2170.method_9244("selector", class_2186.method_9308())
                                        .executes(context -> {
                                            // Without the isDead argument, every selected player
                                            // is marked dead.
                                            for (class_3222 player : class_2186.method_9312(context, "selector")) {
                                                Mafia.CURRENT_GAME.getPlayer(player).dead = true;
                                            }
                                            return 0;
                                        })
                                        .then(class_2170
                                                .method_9244("isDead", BoolArgumentType.bool())
                                                .executes(context -> {
                                                    for (class_3222 player : class_2186.method_9312(context, "selector")) {
                                                        // With isDead, the given boolean is written instead,
                                                        // so false revives the players.
                                                        Mafia.CURRENT_GAME.getPlayer(player).dead = BoolArgumentType.getBool(context, "isDead");
                                                    }
                                                    return 0;
                                                })
                                        )
                                )
                        ).then(class_2170.method_9247("seatTp")
                                .then(class_2170
                                        .method_9244("selector", class_2186.method_9308())
                                        .executes(context -> {
                                            for (class_3222 player : class_2186.method_9312(context, "selector")) {
                                                // Calls meetingTp on each selected player's
                                                // MafiaPlayer, which needs a running game.
                                                Mafia.CURRENT_GAME.getPlayer(player).meetingTp();
                                            }
                                            return 0;
                                        })
                                )
                        ).then(class_2170.method_9247("skipDiscussion")
                                .executes(context -> {
                                    // Scheduler.clear() runs before voting(), so only entries
                                    // queued before voting starts are dropped.
                                    Scheduler.clear();
                                    Mafia.CURRENT_GAME.voting();
                                    return 0;
                                })
                        )
        );
    }

    /**
     * Collects the names of the players whose role string equals role and replies with a single
     * sentence. For example, two mafias A and B give "The mafias are: A, B", one gives "The mafia
     * is: A", and none gives "The mafias are: ".
     */
    public static int getRole(CommandContext<class_2168> context, String role) {
        ArrayList<String> players = new ArrayList<>();
        for (MafiaPlayer player : Mafia.CURRENT_GAME.players) {
            if (player.role.equals(role)) {
                players.add(player.player.method_5477().getString());
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Only a count of exactly 1 takes the singular wording; 0 and 2 or more take the plural.
        stringBuilder.append("The ").append(role).append(players.size()==1 ? " is: ":"s are: ");
        // Appends every name except the last with a trailing comma, so no comma is left dangling
        // at the end.
        for (int i = 0; i < players.size() - 1; i++) {
            stringBuilder.append(players.get(i)).append(", ");
        }
        // Skipped for an empty list, since getLast would fail on it.
        if (!players.isEmpty()) {
            stringBuilder.append(players.getLast());
        }
        context.getSource().method_45068(class_2561.method_43470(stringBuilder.toString()));
        return 0;
    }
}
