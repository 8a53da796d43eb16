/*
 * Filters the payloads recorded on a player's connection by class and by the string strId returns,
 * keeping arrival order; last gives the newest match, or null when none arrived.
 */
package net.belleren.mafia;

import java.util.List;
import java.util.function.Function;

import net.minecraft.class_3222;

// What a player's connection received: payloads of one type whose strId matches.
public final class Received {
    public static <T> List<T> all(class_3222 player, Class<T> type, Function<T, String> strId, String id) {
        return player.field_13987.payloads.stream().filter(type::isInstance).map(type::cast)
                .filter(p -> strId.apply(p).equals(id)).toList();
    }

    public static <T> T last(class_3222 player, Class<T> type, Function<T, String> strId, String id) {
        List<T> all = all(player, type, strId, id);
        return all.isEmpty() ? null : all.getLast();
    }
}
