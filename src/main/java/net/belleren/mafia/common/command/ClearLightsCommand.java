/*
 * Registers a "clearlights" command that calls LightManager.clearLights() and then returns 0.
 */
package net.belleren.mafia.common.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;
import net.belleren.mafia.common.render.LightManager;

public class ClearLightsCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(class_2170.method_9247("clearlights")
                .requires(source -> source.method_9259(2))
                .executes(context -> {
                    LightManager.clearLights();
                    return 0;
                }));
    }
}
