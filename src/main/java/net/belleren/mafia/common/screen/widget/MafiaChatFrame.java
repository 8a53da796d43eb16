/*
 * Draws one player tile of size scale: a frame texture, or a dead texture, the name, and a head
 * from the player list entry or a default skin. Below it sits a black strip holding four action
 * icons, faded in by timeHovered. Clicking an icon sends a "mafia_chat" Vector2iPayload holding
 * this frame's id and the icon index. The hit test in method_25348 repeats the icon layout used in
 * method_48579, so the two must change together.
 */
package net.belleren.mafia.common.screen.widget;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1068;
import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;
import net.minecraft.class_640;
import net.minecraft.class_7532;
import net.belleren.mafia.common.game.MafiaPlayerPacket;
import net.belleren.mafia.common.networking.payload.Payloads;

import org.joml.Vector2i;

public class MafiaChatFrame extends class_339 {

    public MafiaPlayerPacket player;
    public int id;
    /**
     * Rises by delta while hovered and falls while not, clamped to 0..2.5, and sets the alpha of
     * the strip and the icons.
     */
    public float timeHovered;
    /**
     * Read only in the constructor, so a change affects only frames built afterwards; the strip
     * and icon offsets use fixed numbers and do not follow it.
     */
    public static int scale = 65;
    /**
     * Looked up once at construction; it stays null when field_1724 was null then, and rendering
     * falls back to class_1068.method_4649 whenever it is null.
     */
    public class_640 entry;

    public MafiaChatFrame(int x, int y, MafiaPlayerPacket player, int id) {
        super(x, y, scale, scale, class_2561.method_43473());
        this.player = player;
        this.id = id;
        if (class_310.method_1551().field_1724 != null) {
            entry = class_310.method_1551().field_1724.field_3944.method_2871(player.uuid);
        }
    }

    @Override
    protected void method_47399(class_6382 builder) {

    }

    @Override
    public void method_25348(double mouseX, double mouseY) {

        int iconSize = 16;
        int baseY = method_46427() + 50;

        // Four 16-pixel icons, 17 apart, starting at the widget's x and 50 below its y; with x
        // 100, icon 2 spans 134..150. Edges are inclusive, and the one-pixel gap stops neighbours
        // from both matching.
        for (int i = 0; i < 4; i++) {
            int iconX = this.method_46426() + i * (iconSize + 1);
            if (mouseX >= iconX && mouseX <= iconX + iconSize && mouseY >= baseY && mouseY <= baseY + iconSize) {
                // For example, id 3 and icon 1 are sent as (3, 1).
                ClientPlayNetworking.send(new Payloads.Vector2iPayload("mafia_chat", new Vector2i(id, i)));
            }
        }
    }

    /**
     * Left empty, so the superclass behaviour for this call is not used.
     */
    @Override
    public void method_25354(class_1144 soundManager) {
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Tile, name and head are drawn only while a local player exists, but the hover strip
        // below is drawn either way.
        if (class_310.method_1551().field_1724 != null) {
            context.method_25293(class_2960.method_60655("mafia", player.dead ? "textures/gui/mafiachat/grid/dead.png" :
                            "textures/gui/mafiachat/grid/frame.png"),
                    method_46426(), method_46427(), field_22758, field_22759, 0.0f, 0.0f, 32, 32, 32, 32);

            String username = player.name;

            // A dead player's name and head are greyed at 0.8 alpha until the colour is reset
            // after the head.
            if (player.dead) {
                RenderSystem.setShaderColor(0.5f, 0.5f, 0.5f, 0.8f);
                RenderSystem.enableBlend();
            }

            // The name is roughly centred by taking 2.8 pixels per character off the tile's middle
            // x, so at x 0, width 65 and 5 characters it starts at (int) 18.5 = 18. It sits 25
            // above the middle y, in red for the "mafia" role and in colour -1 otherwise.
            context.method_51433(class_310.method_1551().field_1772, username,
                    (int) ((field_22758 / 2.0f) + method_46426() - username.length() * 2.8f), (field_22759 / 2) + method_46427() - 25,
                    (player.role.equals("mafia") ? 0xFFFF0000 : -1), true);

            if (entry != null) {
                RenderSystem.enableBlend();
                class_7532.method_44445(context, entry.method_52810().comp_1626(), (field_22758 / 2) + method_46426() - 15,
                        (field_22759 / 2) + method_46427() - 15, 30, true, false);
            } else {
                RenderSystem.enableBlend();
                class_7532.method_44445(context, class_1068.method_4649(), (field_22758 / 2) + method_46426() - 15,
                        (field_22759 / 2) + method_46427() - 15, 30, true, false);
            }
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            RenderSystem.disableBlend();
        }

        float timeTopFade = 2.5f;
        if (method_49606()) {
            timeHovered += delta;
            if (timeHovered > timeTopFade) {
                timeHovered = timeTopFade;
            }
            context.method_25293(class_2960.method_60655("mafia", "textures/gui/mafiachat/grid/hover.png"),
                    method_46426()-2, method_46427()-2, field_22758+4, field_22759+4, 0.0f, 0.0f, 32, 32, 32, 32);
        } else {
            timeHovered -= delta;
            if (timeHovered < 0f) {
                timeHovered = 0f;
            }
        }

        // Strip alpha is 0.7 × timeHovered / 2.5, so halfway through the fade (1.25) it is 0.35;
        // the strip covers x-1..x+66 and y+49..y+66.
        RenderSystem.setShaderColor(1f, 1f, 1f, 0.7f*(timeHovered/timeTopFade));
        context.method_25294(this.method_46426() - 1, this.method_46427() + 49, this.method_46426() + 66, this.method_46427() + 66, 0xFF000000);

        // Icons use the full fade ratio, reaching alpha 1 after 2.5 units of hover.
        RenderSystem.setShaderColor(1f, 1f, 1f, timeHovered/timeTopFade);
        RenderSystem.enableBlend();

        int iconSize = 16;
        int hoverSize = (int) (iconSize * 1.25f);
        int baseY = this.method_46427() + 50;

        class_2960[] icons = {
                class_2960.method_60655("mafia", "textures/gui/mafiachat/icons/kill.png"),
                class_2960.method_60655("mafia", "textures/gui/mafiachat/icons/kill_next.png"),
                class_2960.method_60655("mafia", "textures/gui/mafiachat/icons/no.png"),
                class_2960.method_60655("mafia", "textures/gui/mafiachat/icons/sheriff.png")
        };

        class_2960[] hoverIcons = {
                class_2960.method_60655("mafia", "textures/gui/mafiachat/icons/hover/kill.png"),
                class_2960.method_60655("mafia", "textures/gui/mafiachat/icons/hover/kill_next.png"),
                class_2960.method_60655("mafia", "textures/gui/mafiachat/icons/hover/no.png"),
                class_2960.method_60655("mafia", "textures/gui/mafiachat/icons/hover/sheriff.png")
        };

        // Each 8x8 icon texture is drawn at 16x16.
        for (int i = 0; i < icons.length; i++) {
            int iconX = this.method_46426() + i * (iconSize + 1);
            context.method_25293(icons[i], iconX, baseY, iconSize, iconSize, 0.0f, 0.0f, 8, 8, 8, 8);
        }

        for (int i = 0; i < icons.length; i++) {
            int iconX = this.method_46426() + i * (iconSize + 1);
            // A hovered icon gets a 20-pixel hover texture (16 × 1.25), shifted 2 up and left,
            // plus a half-scale label.
            if (mouseX >= iconX && mouseX <= iconX + iconSize && mouseY >= baseY && mouseY <= baseY + iconSize) {
                context.method_25293(hoverIcons[i], iconX-2, baseY-2, hoverSize, hoverSize, 0.0f, 0.0f, 10, 10, 10, 10);
                // Label order matches the indices sent on click: 0 kill, 1 kill next, 2 don't
                // kill, 3 sheriff.
                class_2561 icon = switch (i) {
                    case 0 -> class_2561.method_43470("KILL").method_10862(class_2583.field_24360.method_10982(true)).method_54663(0xFFFF0000);
                    case 1 -> class_2561.method_43470("KILL NEXT").method_10862(class_2583.field_24360.method_10982(true)).method_54663(0xFFFFFF00);
                    case 2 -> class_2561.method_43470("DON'T KILL").method_10862(class_2583.field_24360.method_10982(true)).method_54663(0x42F5F2);
                    case 3 -> class_2561.method_43470("SHERIFF").method_10862(class_2583.field_24360.method_10982(true)).method_54663(0xFF00FF00);
                    default -> class_2561.method_43473();
                };
                context.method_51448().method_22903();
                // Coordinates are doubled because of the 0.5 scale. "KILL" at mouse x 200 goes to
                // (200 − 5) × 2 = 390, which lands at 195 on screen, 10 below the mouse.
                context.method_51448().method_22905(0.5f, 0.5f, 0.5f);
                context.method_51439(class_310.method_1551().field_1772, icon,
                        (int) (mouseX - icon.getString().length()*1.25)*2, (mouseY+10)*2, 0xFFFFFFFF, false);
                context.method_51448().method_22909();
            }
        }

        // Colour and blend are reset so drawing that follows is not tinted or faded.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.disableBlend();
    }
}
