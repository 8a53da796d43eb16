// Stand-in for Minecraft's CommandManager (intermediary class_2170): the dispatcher, filled by the vanilla commands the
// mod relies on and by Fabric's CommandRegistrationCallback.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> field_9832 = new CommandDispatcher<>();

    public class_2170(class_5364 environment, class_7157 registryAccess) {
        stubhost.VanillaCommands.register(field_9832);
        CommandRegistrationCallback.EVENT.invoker().register(field_9832, registryAccess, environment);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<class_2168> method_9235() {
        return field_9832;
    }

    // A command that does not parse, or that its source may not run, is answered with an error and runs nothing.
    public void method_44252(class_2168 source, String command) {
        try {
            field_9832.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        } catch (RuntimeException e) {
            // Minecraft reports this case with its translatable "command.failed" text; this stub
            // sends fixed English text naming the exception.
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
        }
    }

    // Stand-in for Minecraft's CommandManager.RegistrationEnvironment (intermediary class_2170$class_5364).
    public enum class_5364 {
        field_25421 // INTEGRATED
    }
}
