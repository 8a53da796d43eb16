/*
 * Registers "testplayersspawn", which spawns nine named test players by running a "player <name>
 * spawn" command for each.
 */
package net.belleren.mafia.common.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

public class TestPlayersSpawnCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(
                class_2170.method_9247("testplayersspawn")
                        .requires(source -> source.method_9259(2))
                        .executes(context -> {
                            String[] users = new String[]{"Player1","Player2","Player3","Player4","Player5","Player6","Player7","Player8","Player9"};
                            for (String user : users) {
                                // Runs through the server's method_3734 dispatcher with the
                                // caller's own source, so each spawn uses the caller's permissions
                                // and context.
                                context.getSource().method_9211().method_3734().method_44252(context.getSource(), "player " + user + " spawn");
                            }
                            return 0;
                        })
        );
    }
}
