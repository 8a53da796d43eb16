/*
 * Shows a timed discussion screen with a black backdrop, a countdown line, one MafiaChatFrame per
 * player in a four-column grid, and short-lived chat markers drawn over those frames. Each marker
 * in chat pairs a player UUID with a Vector4d: x is the frame index, y picks the icon, z is the
 * marker's age and w is its slot within the frame. availableSlot hands out a free slot per frame
 * and evicts a marker when three are in use. Each method_25394 call ages every marker by delta,
 * drops those past 100 and lowers time by delta.
 */
package net.belleren.mafia.common.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1068;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3545;
import net.minecraft.class_437;
import net.minecraft.class_640;
import net.minecraft.class_7532;
import net.belleren.mafia.Fonts;
import net.belleren.mafia.common.game.MafiaPlayerPacket;
import net.belleren.mafia.common.screen.widget.MafiaChatFrame;
import net.belleren.mafia.common.sound.MafiaSounds;

import org.joml.Vector4d;

public class MafiaChat extends class_437 {
    /**
     * Fixed at construction; its order sets each frame's index, which is also the x value that
     * markers use to find their frame.
     */
    List<MafiaPlayerPacket> players;
    /**
     * Nothing in this class adds markers; entries leave either through availableSlot's eviction or
     * by ageing past 100 in method_25394.
     */
    public ArrayList<class_3545<UUID, Vector4d>> chat;
    /**
     * Countdown in delta units, shown divided by 20 and truncated, so the starting 400 reads as
     * 20. It keeps falling below zero, but the display clamps at 0.
     */
    public float time;

    /**
     * Returns the lowest slot not held by a marker whose x equals frameId, so with slots 0 and 2
     * taken it returns 1. Only slots 0 to 2 are handed out. When all three are taken it removes a
     * marker from chat as a side effect and returns that marker's slot, so the caller should store
     * the returned value as the new marker's w.
     */
    public int availableSlot(int frameId) {
        ArrayList<Integer> usedSlots = new ArrayList<>();
        for (class_3545<UUID, Vector4d> pair : chat) {
            if (pair.method_15441().x == frameId) {
                usedSlots.add((int) pair.method_15441().w);
            }
        }

        int slot = 0;
        while (usedSlots.contains(slot)) {
            slot++;
        }

        // All slots taken: reuse the slot of the oldest entry of this frame
        if (slot > 2) {
            ArrayList<class_3545<UUID, Vector4d>> list = new ArrayList<>();
            for (class_3545<UUID, Vector4d> pair : chat) {
                if (pair.method_15441().x == frameId) {
                    list.add(pair);
                }
            }
            // Sorts by ascending age z, so getLast has the largest z; with ages 10, 80 and 40 the
            // marker at 80 is dropped and its w is returned.
            list.sort(Comparator.comparingDouble(pair -> pair.method_15441().z));
            int pos = (int) list.getLast().method_15441().w;
            chat.remove(list.getLast());
            return pos;
        }
        return slot;
    }

    public MafiaChat(List<MafiaPlayerPacket> players) {
        super(class_2561.method_43473());
        this.players = players;
        this.chat = new ArrayList<>();
        this.time = 400;
        // Plays MAFIA_CHAT once for each construction of this screen.
        class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.MAFIA_CHAT), 1, 1));
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25419() {
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int spacing = 75;
        for (int index = 0; index < players.size(); index++) {
            // Four columns, 75 pixels apart, shifted about two columns left of centre; index 5 is
            // column 1, row 1, giving x = (1 - 1.925) * 75 = -69 and y = 75 - 112.5 = -37.
            int x = (int) (((index % 4) - 1.925f) * spacing);
            int y = (int) (((index / 4) * spacing) - (1.5f * spacing));
            this.method_37063(new MafiaChatFrame(field_22789 / 2 + x, field_22790 / 2 + y, players.get(index), index));
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Filled before the super call so whatever that call draws lands on the black backdrop.
        context.method_25294(0, 0, field_22789, field_22790, 0xFF000000);
        super.method_25394(context, mouseX, mouseY, delta);

        // The countdown sits 30 pixels from the top on screens taller than 300, otherwise 35
        // pixels above the bottom.
        context.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(Math.max((int) (time / 20), 0) + " SECONDS MAFIA DISCUSSION").method_10862(class_2583.field_24360.method_27704(Fonts.TEN_FONT.method_27708())), field_22789 / 2 - 100, field_22790 > 300 ? 30 : field_22790 - 35, -1, false);

        if (!chat.isEmpty()) {
            Iterator<class_3545<UUID, Vector4d>> iterator = chat.iterator();
            while (iterator.hasNext()) {
                class_3545<UUID, Vector4d> pair = iterator.next();
                // Ages each marker by delta and drops it once z passes 100, so a marker lives
                // about 100 delta units.
                pair.method_34965(pair.method_15441().add(0, 0, delta, 0));
                if (pair.method_15441().z > 100) {
                    iterator.remove();
                }
            }
        }

        if (!chat.isEmpty()) {
            for (class_3545<UUID, Vector4d> pair : chat) {
                // Repeats the grid formula of method_25426 from the frame index x, then moves 22
                // pixels right per slot and 12 up, so slot 2 sits 44 pixels right of slot 0.
                int x = (int) (field_22789 / 2f + ((((int) pair.method_15441().x) % 4) - 1.925f) * 75);
                x += (int) pair.method_15441().w * 22;
                int y = (int) (field_22790 / 2f + (((int) pair.method_15441().x) / 4) * 75 - (1.5f * 75));
                y -= 12;

                float opacity = 1f;
                // Fades in over the first 5 units of age and out over the last 5: z = 2.5 gives
                // 0.5 and z = 98 gives 0.4.
                if (pair.method_15441().z < 5) {
                    opacity = (float) pair.method_15441().z / 5;
                } else if (pair.method_15441().z > 95) {
                    opacity = (100 - (float) pair.method_15441().z) / 5;
                }

                RenderSystem.setShaderColor(1, 1, 1, opacity);
                // The head is skipped while field_1724 is null. When the UUID has no entry,
                // class_1068.method_4649() supplies the texture instead.
                if (class_310.method_1551().field_1724 != null) {
                    class_640 entry = class_310.method_1551().field_1724.field_3944.method_2871(pair.method_15442());
                    RenderSystem.enableBlend();
                    class_7532.method_44445(context, entry != null ? entry.method_52810().comp_1626() : class_1068.method_4649(), x + 2, y, 10, true, false);
                }

                // The y component picks the icon file: 0 kill, 1 kill_next, 2 no, 3 sheriff.
                String icon = switch ((int) pair.method_15441().y) {
                    case 0 -> "kill";
                    case 1 -> "kill_next";
                    case 2 -> "no";
                    case 3 -> "sheriff";
                    default -> "";
                };

                RenderSystem.enableBlend();
                context.method_25293(class_2960.method_60655("mafia", "textures/gui/mafiachat/icons/" + icon + ".png"), x + 10 + 1 + 2, y + 1, 8, 8, 0, 0, 8, 8, 8, 8);
                RenderSystem.disableBlend();
                // Resets the tint after every marker so a fading marker does not dim the next one.
                RenderSystem.setShaderColor(1, 1, 1, 1);
            }
        }

        // Decremented after drawing, so the first frame shows the full 20.
        time -= delta;
    }
}
