/*
 * Draws one player's row on the voting screen and turns clicks on it into a vote sent to the
 * server. Rows share state through VoteScreen's static fields. Clicking a row's body sets
 * VoteScreen.selected, which slides that row's confirm and cancel buttons out to its right.
 * Confirm records the id in VoteScreen.vote and sends a "vote" IntPayload, while cancel only
 * clears the selection. Once a vote exists, each drawn row clears the selection again, so the
 * buttons slide back in.
 */
package net.belleren.mafia.common.screen.widget;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1068;
import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;
import net.minecraft.class_640;
import net.minecraft.class_7532;
import net.belleren.mafia.common.game.MafiaPlayerPacket;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.screen.VoteScreen;

public class VoteFrame extends class_339 {
    public MafiaPlayerPacket player;
    public final int id;
    public int y;
    /**
     * Shared by every frame: width centres the widget on the given x, and height / 2F = 25 sets
     * the button column's hit width and its split into two halves.
     */
    public static int width = 200;
    public static int height = 50;
    public class_640 entry;
    /**
     * Slide progress of the buttons, clamped by the render step to 0 (hidden) through 5 (fully
     * out).
     */
    public float frame;

    public VoteFrame(int x, int y, MafiaPlayerPacket player, int id) {
        // The given x is taken as the centre: with x = 300 the widget spans 200 to 400.
        super(x - VoteFrame.width / 2, y, VoteFrame.width, VoteFrame.height, class_2561.method_43473());
        this.player = player;
        this.id = id;
        this.y = y;
        this.frame = 0;
        // Without a local player, entry stays null and the face falls back to class_1068's
        // texture.
        if (class_310.method_1551().field_1724 != null)
            entry = class_310.method_1551().field_1724.field_3944.method_2871(player.uuid);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Rows appear staggered: the row with id 3 draws only once VoteScreen.frame exceeds 6.
        if (VoteScreen.frame > id * 2) {
            RenderSystem.enableBlend();
            // Button x is the right edge minus 24 * (5 - frame) / 5. At frame 0 that is x + 176,
            // fully under the panel; at 2.5 it is x + 188; at 5 it is x + 200, just clear of the
            // panel.
            context.method_25290(class_2960.method_60655("mafia", "textures/gui/vote/confirm_button.png"), (int) (this.method_46426() + width - (24 * ((5 - this.frame) / 5))), this.method_46427(), 0, 0, 24, 24, 24, 24);
            context.method_25290(class_2960.method_60655("mafia", "textures/gui/vote/cancel_button.png"), (int) (this.method_46426() + width - (24 * ((5 - this.frame) / 5))), this.method_46427() + 24, 0, 0, 24, 24, 24, 24);
            RenderSystem.setShaderColor(1, 1, 1, 1);
            // The opaque panel is drawn after the buttons so it hides whatever part of them has
            // not slid out yet.
            context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + width, this.method_46427() + height, 0xFF000000);
            RenderSystem.enableBlend();
            RenderSystem.setShaderColor(1F, 1F, 1F, player.dead ? 0.3F : 1);
            // Border x comes from half of context.method_51421(), not the widget x, so it lines up
            // only with frames built around that centre. Colour order: gray if dead, then yellow
            // for the voted row, white while hovered before any vote, else darker gray.
            context.method_49601(context.method_51421() / 2 - width / 2, this.method_46427(), width, height, player.dead ? 0xFFBABABA : (VoteScreen.vote == id ? 0xFFFFFF00 : (this.method_49606() && VoteScreen.vote == -1 ? 0xFFFFFFFF : 0xFF808080)));
            RenderSystem.setShaderColor(1, 1, 1, 1);
            // Positions are divided by 1.5 inside the scaled matrix so they map back to unscaled
            // coordinates: x / 1.5 + 200 / 6 lands at x + 50. The pop keeps the scale from
            // affecting later drawing.
            context.method_51448().method_22903();
            context.method_51448().method_22905(1.5F, 1.5F, 1.5F);
            context.method_51433(class_310.method_1551().field_1772, player.name, (int) (this.method_46426() / 1.5F + (width / 6F)), (int) (this.method_46427() / 1.5F + 13F), player.role.equals("mafia") ? (player.dead ? 0x800000 : 0xFFFF0000) : (player.dead ? 0x828282 : 0xFFFFFFFF), false);
            context.method_51448().method_22909();
            if (player.dead) {
                RenderSystem.setShaderColor(0.5F, 0.5F, 0.5F, 0.8F);
                RenderSystem.enableBlend();
            }
            // With width 200 the face sits at x + 5, y + 5 and is height - 10 = 40 pixels square.
            class_7532.method_44445(context, entry != null ? entry.method_52810().comp_1626() : class_1068.method_4649(), this.method_46426() - 95 + width / 2, this.method_46427() + 5, height - 10, true, false);

            if (VoteScreen.selected == id) {
                // delta moves frame toward 5 while this row is selected and back toward 0
                // otherwise, so the slide can reverse midway.
                this.frame += delta;
                if (this.frame > 5) this.frame = 5;
            } else {
                this.frame -= delta;
                if (this.frame < 0) this.frame = 0;
            }
            RenderSystem.setShaderColor(1, 1, 1, 1);
            RenderSystem.enableBlend();
            // Uses the same regions as method_25402: the top half of the column outlines confirm
            // and the bottom half outlines cancel. The outline is 28 pixels, offset by 2 to ring
            // the 24-pixel button.
            if (mouseX >= method_46426() + width && mouseX <= method_46426() + width + height / 2F && VoteScreen.selected == id) {
                if (mouseY >= method_46427() && mouseY <= method_46427() + height / 2F)
                    context.method_25290(class_2960.method_60655("mafia", "textures/gui/vote/button_outline.png"), (int) (this.method_46426() + width - (24 * ((5 - this.frame) / 5))) - 2, this.method_46427() - 2, 0, 0, 28, 28, 28, 28);
                if (mouseY >= method_46427() + height / 2F && mouseY <= method_46427() + height)
                    context.method_25290(class_2960.method_60655("mafia", "textures/gui/vote/button_outline.png"), (int) (this.method_46426() + width - (24 * ((5 - this.frame) / 5))) - 2, this.method_46427() - 2 + 24, 0, 0, 28, 28, 28, 28);
            }
            // Dropping the selection once a vote exists drives frame back to 0 and retracts the
            // buttons.
            if (VoteScreen.vote != -1) VoteScreen.selected = -1;
        }
    }

    @Override
    protected void method_47399(class_6382 builder) {

    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        if (!VoteScreen.dead && !player.dead)
            VoteScreen.selected = id;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!VoteScreen.dead) {
            if (mouseX >= method_46426() + width && mouseX <= method_46426() + width + height / 2F && VoteScreen.selected == id) {
                if (mouseY >= method_46427() && mouseY <= method_46427() + height / 2F) {
                    VoteScreen.selected = -1;
                    // The sound must play before VoteScreen.vote is set, because method_25354
                    // stays silent once a vote exists.
                    this.method_25354(class_310.method_1551().method_1483());
                    VoteScreen.vote = this.id;
                    ClientPlayNetworking.send(new Payloads.IntPayload("vote", id));
                }
                if (mouseY >= method_46427() + height / 2F && mouseY <= method_46427() + height) {
                    VoteScreen.selected = -1;
                    this.method_25354(class_310.method_1551().method_1483());
                }
            }
            return super.method_25402(mouseX, mouseY, button);
        }
        return false;
    }

    @Override
    public void method_25354(class_1144 soundManager) {
        // Plays the click sound only while the viewer is alive, no vote has been cast and this
        // row's player is alive.
        if (!VoteScreen.dead)
            if (VoteScreen.vote == -1 && !player.dead)
                super.method_25354(soundManager);
    }
}
