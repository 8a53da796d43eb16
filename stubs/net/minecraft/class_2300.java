// Stand-in for Minecraft's EntitySelector (intermediary class_2300): a player name, @a or @s, resolved when run.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2300 {
    private final String token;

    public class_2300(String token) {
        this.token = token;
    }

    public List<class_3222> method_9813(class_2168 source) throws CommandSyntaxException {
        List<class_3222> found = new ArrayList<>();
        switch (token) {
            case "@a" -> found.addAll(source.method_9211().method_3760().method_14571());
            case "@s" -> {
                if (source.method_44023() != null) found.add(source.method_44023());
            }
            default -> {
                class_3222 player = source.method_9211().method_3760().method_14566(token);
                if (player != null) found.add(player);
            }
        }
        // This stub throws on an empty result, whereas Minecraft's EntitySelector returns an empty
        // list and leaves the error to EntityArgumentType.
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }
}
