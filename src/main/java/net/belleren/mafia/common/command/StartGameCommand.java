/*
 * Registers "startgame", which stores the server in Mafia.SERVER, replaces Mafia.CURRENT_GAME with
 * a new Manager built from the server's method_3760().method_14571() list, calls roleReveal() and
 * then clears the Scheduler.
 */
package net.belleren.mafia.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;
import net.belleren.mafia.Mafia;
import net.belleren.mafia.common.game.Manager;
import net.belleren.mafia.common.game.Scheduler;

public class StartGameCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(
                class_2170.method_9247("startgame")
                    .requires(source -> source.method_9259(2))
                    .executes(context -> {
                        Mafia.SERVER = context.getSource().method_9211();
                        // Without an argument, the second Manager argument is 3; the branch below
                        // puts the mafias value there instead.
                        Mafia.CURRENT_GAME = new Manager(context.getSource().method_9211().method_3760().method_14571(), 3, 1, 0);
                        Mafia.CURRENT_GAME.roleReveal();
                        Scheduler.clear();
                        return 0;
                    })
                    .then(class_2170
                            .method_9244("mafias", IntegerArgumentType.integer(1))
                            .executes(context -> {
                                Mafia.SERVER = context.getSource().method_9211();
                                // Any game already in Mafia.CURRENT_GAME is overwritten without
                                // further checks.
                                Mafia.CURRENT_GAME = new Manager(context.getSource().method_9211().method_3760().method_14571(), IntegerArgumentType.getInteger(context, "mafias"), 1, 0);
                                Mafia.CURRENT_GAME.roleReveal();
                                Scheduler.clear();
                                return 0;
                            })
                    )
        );
    }
}
