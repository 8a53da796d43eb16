/*
 * Server-side rules for block and entity use. The class holds the bed and meeting-door flags and
 * the same position tables as InteractClientEvent. Each setter stores its flag and then sends it
 * as a named BooleanPayload to every player in Mafia.SERVER.method_3760().method_14571(). interact
 * takes the clicking player's id from Mafia.CURRENT_GAME and allows only that player's home row
 * and, while enabled, the meeting doors. setOpenDoors writes class_2741.field_12537 on the
 * class_2323 blocks at those same positions, and interactEntity refuses entity use unless
 * method_56992 holds.
 */
package net.belleren.mafia.common.event;

import java.util.Arrays;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2741;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.belleren.mafia.Mafia;
import net.belleren.mafia.common.networking.payload.Payloads;

import org.jetbrains.annotations.Nullable;

public class InteractEvent {
    /**
     * Private, unlike the client copy, so every change goes through a setter, which also
     * broadcasts the new value.
     */
    private static boolean meetingDoorsEnabled = true;
    private static boolean bedEnabled = false;

    /**
     * The same positions as InteractClientEvent.meetingDoors; interact allows them and
     * setOpenDoors opens or closes them.
     */
    public static final class_2338[] meetingDoors = new class_2338[] {
            new class_2338(-85, 0, 13),
            new class_2338(-85, 1, 13),
            new class_2338(-85, 0, 12),
            new class_2338(-85, 1, 12)
    };

    // indexed by player id
    public static final class_2338[][] homeInteractables = new class_2338[][] {
            new class_2338[] {
                    new class_2338(-57, 0, 8),
                    new class_2338(-57, 1, 8),
                    new class_2338(-54, 0, 3),
                    new class_2338(-54, 1, 3),
                    new class_2338(-54, 0, 8),
                    new class_2338(-53, 0, 8)
            },
            new class_2338[] {
                    new class_2338(-62, 0, 16),
                    new class_2338(-62, 1, 16),
                    new class_2338(-61, 0, 17),
                    new class_2338(-61, 0, 18)
            },
            new class_2338[] {
                    new class_2338(-68, 0, 31),
                    new class_2338(-68, 1, 31),
                    new class_2338(-68, 0, 34),
                    new class_2338(-69, 0, 34)
            },
            new class_2338[] {
                    new class_2338(-79, 0, 26),
                    new class_2338(-79, 1, 26),
                    new class_2338(-79, -1, 28),
                    new class_2338(-79, -1, 29)
            },
            new class_2338[] {
                    new class_2338(-87, 0, 39),
                    new class_2338(-87, 1, 39),
                    new class_2338(-86, 1, 42),
                    new class_2338(-86, 1, 43)
            },
            new class_2338[] {
                    new class_2338(-109, 0, 25),
                    new class_2338(-109, 1, 25),
                    new class_2338(-111, 0, 27),
                    new class_2338(-112, 0, 27)
            },
            new class_2338[] {
                    new class_2338(-110, 0, 4),
                    new class_2338(-110, 1, 4),
                    new class_2338(-110, 0, 3),
                    new class_2338(-110, 1, 3),
                    new class_2338(-113, 0, 2),
                    new class_2338(-114, 0, 2)
            },
            new class_2338[] {
                    new class_2338(-108, 0, -13),
                    new class_2338(-108, 1, -13),
                    new class_2338(-111, 0, -12),
                    new class_2338(-112, 0, -12)
            },
            new class_2338[] {
                    new class_2338(-103, 0, -18),
                    new class_2338(-103, 1, -18),
                    new class_2338(-102, 1, -20),
                    new class_2338(-102, 1, -21)
            },
            new class_2338[] {
                    new class_2338(-91, 0, -17),
                    new class_2338(-91, 1, -17),
                    new class_2338(-92, 0, -19),
                    new class_2338(-92, 0, -20)
            },
            new class_2338[] {
                    new class_2338(-94, 0, -33),
                    new class_2338(-94, 1, -33),
                    new class_2338(-95, 0, -33),
                    new class_2338(-95, 1, -33),
                    new class_2338(-95, 0, -36),
                    new class_2338(-94, 0, -36)
            },
            new class_2338[] {
                    new class_2338(-71, 0, -14),
                    new class_2338(-71, 1, -14),
                    new class_2338(-72, 0, -16),
                    new class_2338(-72, 0, -17)
            }
    };

    /**
     * Stores the flag before broadcasting, so a read right after the call already sees the new
     * value. Mafia.SERVER must be non-null here. The server-side interact does not read
     * bedEnabled: it refuses class_2244 home blocks whatever the flag holds.
     */
    public static void setBedEnabled(boolean bedEnabled) {
        InteractEvent.bedEnabled = bedEnabled;
        for (class_3222 player : Mafia.SERVER.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, new Payloads.BooleanPayload("set_bed_enabled", bedEnabled));
        }
    }

    /**
     * Same store-then-broadcast order as setBedEnabled, under the payload name
     * set_meeting_doors_enabled. Unlike bedEnabled, this flag is read by interact below.
     */
    public static void setMeetingDoorsEnabled(boolean meetingDoorsEnabled) {
        InteractEvent.meetingDoorsEnabled = meetingDoorsEnabled;
        for (class_3222 player : Mafia.SERVER.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, new Payloads.BooleanPayload("set_meeting_doors_enabled", meetingDoorsEnabled));
        }
    }

    /**
     * Plain reads of the static fields, with no broadcast.
     */
    public static boolean getBedEnabled() {
        return bedEnabled;
    }

    public static boolean getMeetingDoorsEnabled() {
        return meetingDoorsEnabled;
    }

    public static class_1269 interact(class_1657 playerEntity, class_1937 world, class_1268 hand, class_3965 blockHitResult) {
        // Checked before any game lookup, so a player for whom method_56992 is true is allowed
        // even when no game is running.
        if (playerEntity.method_56992())  return class_1269.field_5811;

        Integer id = null;
        // id stays null when no game is running or when the player is not a class_3222, and the
        // click is then refused. The game's id must lie in 0..11 to index homeInteractables.
        if (playerEntity instanceof class_3222 serverPlayer && Mafia.CURRENT_GAME != null) id = Mafia.CURRENT_GAME.getPlayer(serverPlayer).id;

        if (id == null) return class_1269.field_5814;

        // Example: a player with id 11 clicking (-72, 0, 16) matches the last row; the same click
        // by id 0 goes on to the door test and is refused.
        if (Arrays.stream(homeInteractables[id]).anyMatch(pos -> pos.equals(blockHitResult.method_17777()))) {
            // class_2244 blocks in the home row are refused on this side as well. Only the client
            // reacts to the click, by sending night_ready.
            if (world.method_8320(blockHitResult.method_17777()).method_26204() instanceof class_2244) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        }

        // Uses the getter, which reads the same static field the setter writes.
        if (getMeetingDoorsEnabled() && Arrays.stream(meetingDoors).anyMatch(pos -> pos.equals(blockHitResult.method_17777()))) {
            return class_1269.field_5811;
        }

        return class_1269.field_5814;
    }

    /**
     * Touches only class_2323 blocks; positions holding any other block are left unchanged. The
     * new state is built from the block's current state, so only field_12537 is replaced.
     */
    public static void setOpenDoors(class_1937 world, boolean open) {
        for (class_2338 blockPos : meetingDoors) {
            if (world.method_8320(blockPos).method_26204() instanceof class_2323) {
                world.method_8501(blockPos, world.method_8320(blockPos).method_11657(class_2741.field_12537, open));
            }
        }

        // Every home row is processed, not just one player's, so a single call sets all houses at
        // once.
        for (class_2338[] blockPos : homeInteractables) {
            for (class_2338 blockPos1 : blockPos) {
                // Home rows mix class_2244 and class_2323 positions; the class_2244 ones are
                // skipped before the class_2323 test.
                if (!(world.method_8320(blockPos1).method_26204() instanceof class_2244)) {
                    if (world.method_8320(blockPos1).method_26204() instanceof class_2323) {
                        world.method_8501(blockPos1, world.method_8320(blockPos1).method_11657(class_2741.field_12537, open));
                    }
                }
            }
        }
    }

    /**
     * Same rule as the client: only creative players may interact with entities.
     */
    public static class_1269 interactEntity(class_1657 playerEntity, class_1937 world, class_1268 hand, class_1297 entity, @Nullable class_3966 entityHitResult) {
        // Mirrors InteractClientEvent.interactEntity, so both sides give the same result for
        // entity use.
        if (playerEntity.method_56992())  return class_1269.field_5811;
        return class_1269.field_5814;
    }
}
