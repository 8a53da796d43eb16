package net.belleren.mafia.common.event;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.belleren.mafia.Mafia;

import org.jetbrains.annotations.Nullable;

/**
 * Attack hook for the game. A live game blocks hits from or on dead players, and a hit on any
 * other player also makes that player invulnerable.
 */
public class AttackEvent implements AttackEntityCallback {
    @Override
    public class_1269 interact(class_1657 playerEntity, class_1937 world, class_1268 hand, class_1297 entity, @Nullable class_3966 entityHitResult) {
        if (playerEntity.method_56992())  return class_1269.field_5811;

        if (!world.field_9236 && Mafia.CURRENT_GAME != null) {
            // Checked before the target test, so a dead attacker is refused whatever it hits.
            if (playerEntity instanceof class_3222 serverPlayer && Mafia.CURRENT_GAME.getPlayer(serverPlayer).dead) {
                return class_1269.field_5814;
            }

            if (entity instanceof class_3222 targetPlayer && Mafia.CURRENT_GAME.getPlayer(targetPlayer).dead) {
                return class_1269.field_5814;
            }
        }

        // This runs whether or not a game exists, so outside a game player hits are still let
        // through and every non-player target is refused.
        if (entity instanceof class_1657 player) {
            player.method_5684(true);
            return class_1269.field_5811;
        }

        return class_1269.field_5814;
    }
}
