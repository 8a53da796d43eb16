// Stand-in for the vanilla and Carpet commands the mod relies on: /save-all, and Carpet's /player NAME spawn.
package stubhost;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2170;

public final class VanillaCommands {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("save-all")
                .requires(source -> source.method_9259(4))
                .executes(context -> {
                    // Always flushes and sends no feedback, unlike vanilla, which flushes only for
                    // "save-all flush" and reports the save to the source.
                    context.getSource().method_9211().method_3723(false, true, true);
                    return 1;
                }));
        dispatcher.register(class_2170.method_9247("player")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("name", StringArgumentType.word())
                        .then(class_2170.method_9247("spawn")
                                .executes(context -> {
                                    Host.connect(StringArgumentType.getString(context, "name"), 0, class_1934.field_9215);
                                    return 1;
                                }))));
    }
}
