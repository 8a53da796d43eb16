/*
 * Wraps a class_3222 with a fixed seat id, a role string and ready and dead flags for one game.
 * The id picks one of twelve fixed places: houseTp passes its coordinates and two angles to
 * method_14251 on the world from Mafia.SERVER.method_30002(), pingPos returns a nearby class_243
 * point for the same seat, and meetingTp hands the id-th class_1695 entity of that world to
 * method_5804.
 */
package net.belleren.mafia.common.game;

import net.minecraft.class_1695;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_5575;
import net.belleren.mafia.Mafia;

public class MafiaPlayer {
    /**
     * Seat number; only 0 to 11 match a case in houseTp and pingPos, and meetingTp uses it as a
     * list index.
     */
    public final int id;
    public final class_3222 player;
    /**
     * Left null by the constructor until something assigns it.
     */
    public String role;
    public boolean ready;
    public boolean dead;

    public MafiaPlayer(class_3222 player, int id) {
        this.player = player;
        this.id = id;
        this.ready = false;
        this.dead = false;
    }

    public void houseTp() {
        // An id outside 0 to 11 matches no case, so no call is made and the player stays where
        // they are.
        switch (this.id) {
            // Every destination is in the same world, the overworld.
            case 0 -> player.method_14251(Mafia.SERVER.method_30002(), -52.5, 0, 7.5, 75F, 0F);
            case 1 -> player.method_14251(Mafia.SERVER.method_30002(), -61.5, 0.0625, 18.5, 180F, 0F);
            case 2 -> player.method_14251(Mafia.SERVER.method_30002(), -67.5, 0, 33.5, 180F, 0F);
            // For id 3 the call gets x -78.5, y -0.4375, z 29.5 and angles 180 and -7.5.
            case 3 -> player.method_14251(Mafia.SERVER.method_30002(), -78.5, -0.4375, 29.5, 180F, -7.5F);
            case 4 -> player.method_14251(Mafia.SERVER.method_30002(), -86.5, 1, 43.5, 180F, 15F);
            case 5 -> player.method_14251(Mafia.SERVER.method_30002(), -111.5, 0, 28.5, -135F, 0F);
            case 6 -> player.method_14251(Mafia.SERVER.method_30002(), -112.5, 0.0625, 3.5, -81.5F, 0F);
            case 7 -> player.method_14251(Mafia.SERVER.method_30002(), -111.5, 0, -12.5, -90F, 0F);
            case 8 -> player.method_14251(Mafia.SERVER.method_30002(), -102.5, 0, -19.5, 0F, 0F);
            case 9 -> player.method_14251(Mafia.SERVER.method_30002(), -90.5, 0, -19.5, 0F, 0F);
            case 10 -> player.method_14251(Mafia.SERVER.method_30002(), -93.5, 0, -34.5, 12.5F, 0F);
            case 11 -> player.method_14251(Mafia.SERVER.method_30002(), -70.5, 0, -16.5, 0F, 0F);
        }
    }

    public class_243 pingPos() {
        // Each point lies within about two blocks of that seat's houseTp coordinates, e.g. id 3
        // gives (-78.5, 1.5, 29).
        return switch (this.id) {
            case 0 -> new class_243(-53, 2, 8.5);
            case 1 -> new class_243(-60.5, 1.5, 18);
            case 2 -> new class_243(-68, 2, 34.5);
            case 3 -> new class_243(-78.5, 1.5, 29);
            case 4 -> new class_243(-85.5, 3, 43);
            case 5 -> new class_243(-111, 2, 27.5);
            case 6 -> new class_243(-113, 2, 2.5);
            case 7 -> new class_243(-111, 2, -11.5);
            case 8 -> new class_243(-101.5, 2.5, -20);
            case 9 -> new class_243(-91.5, 2, -19);
            case 10 -> new class_243(-93.5, 2, -35.5);
            case 11 -> new class_243(-71.5, 2, -16);
            // Unknown ids yield the origin instead of throwing.
            default -> new class_243(0, 0, 0);
        };
    }

    /**
     * The minecart at index id in the overworld's list of minecarts is used, so at least id + 1
     * of them must exist or get throws.
     */
    public void meetingTp() {
        // The predicate accepts every class_1695 entity, so the order of the returned list alone
        // decides which one each id gets; a negative id also makes get throw.
        player.method_5804(Mafia.SERVER.method_30002().method_18198(class_5575.method_55374(class_1695.class), entity -> true).get(this.id));
    }
}
