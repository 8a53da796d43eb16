/*
 * Client-side check of which blocks the local player may use. It takes the player's id from
 * MafiaClient.PLAYER_ID and two public flags that this class never writes itself. interact first
 * compares the clicked position with that player's row of homeInteractables, then with
 * meetingDoors, and refuses everything else. A class_2244 block in the home row never returns
 * field_5811; while bedEnabled is set, clicking it also opens a BlackText screen and sends a
 * night_ready payload. The position tables are identical to those in InteractEvent, so both must
 * be edited together for client and server to agree.
 */
package net.belleren.mafia.common.event;

import java.util.Arrays;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.belleren.mafia.MafiaClient;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.screen.BlackText;

import org.jetbrains.annotations.Nullable;

public class InteractClientEvent {
    /**
     * Public and mutable; interact reads both flags on every call, so a change applies from the
     * next click. The defaults match those of the server-side InteractEvent.
     */
    public static boolean meetingDoorsEnabled = true;
    public static boolean bedEnabled = false;

    /**
     * Matching uses exact position equality, so each block height needs its own entry: here two
     * columns (z 13 and 12), each at heights 0 and 1.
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
     * Client-side block use filter. Creative players pass freely. Everyone else
     * may only use blocks in their own home row and, when enabled, the meeting doors.
     */
    public static class_1269 interact(class_1657 playerEntity, class_1937 world, class_1268 hand, class_3965 blockHitResult) {
        // Checked before the id lookup, so a player for whom method_56992 is true gets field_5811
        // even when no id has been received.
        if (playerEntity.method_56992())  return class_1269.field_5811;

        // Boxed so that null can mean no id yet, and every click is then refused. The id must lie
        // in 0..11 to index the twelve rows of homeInteractables; any other value throws at the
        // lookup below.
        Integer id = MafiaClient.PLAYER_ID;
        if (id == null) return class_1269.field_5814;

        // Example: player id 1 clicking (-61, 0, 17) matches the second row. Clicking a position
        // from another player's row falls through to the meeting-door test and is then refused.
        if (Arrays.stream(homeInteractables[id]).anyMatch(pos -> pos.equals(blockHitResult.method_17777()))) {
            // A class_2244 block in the home row is always refused, so the client never performs
            // the use itself. When bedEnabled is set, the click instead works as a readiness
            // signal to the server.
            if (world.method_8320(blockHitResult.method_17777()).method_26204() instanceof class_2244) {
                if (bedEnabled) {
                    // The screen opens before the payload is sent. BlackText receives an empty
                    // string and 20 as they stand, and the payload's second string is fixed text.
                    class_310.method_1551().method_1507(new BlackText("", 20));
                    ClientPlayNetworking.send(new Payloads.StringPayload("night_ready", "someone is so epic"));
                }
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        }

        // Runs only after the home-row test. While meetingDoorsEnabled is false, door positions
        // fall through to field_5814 like any other block.
        if (meetingDoorsEnabled && Arrays.stream(meetingDoors).anyMatch(pos -> pos.equals(blockHitResult.method_17777()))) {
            return class_1269.field_5811;
        }

        return class_1269.field_5814;
    }

    /**
     * Only creative players may interact with entities.
     */
    public static class_1269 interactEntity(class_1657 playerEntity, class_1937 world, class_1268 hand, class_1297 entity, @Nullable class_3966 entityHitResult) {
        // The entity hook ignores position, hand and hit result; only method_56992 decides the
        // result.
        if (playerEntity.method_56992())  return class_1269.field_5811;
        return class_1269.field_5814;
    }
}
