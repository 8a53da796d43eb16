/*
 * Registers "voicechat on" and "voicechat off", which set the global Mafia.VOICE_CHAT flag; other
 * code reads that flag.
 */
package net.belleren.mafia.common.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;
import net.belleren.mafia.Mafia;

public class VoicechatCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(class_2170.method_9247("voicechat")
                .requires(source -> source.method_9259(2))
                .then(class_2170
                        .method_9247("on")
                        .executes(ctx -> {
                            // Sets the flag to true with no check of its current value, so
                            // repeating "on" has no extra effect.
                            Mafia.VOICE_CHAT = true;
                            return 0;
                        })
                )
                .then(class_2170
                        .method_9247("off")
                        .executes(ctx -> {
                            Mafia.VOICE_CHAT = false;
                            return 0;
                        })
                )
        );
    }
}
