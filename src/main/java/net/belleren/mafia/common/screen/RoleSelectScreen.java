/*
 * Draws a full-screen player picker for a role: a black backdrop, a scroll that unrolls over 13
 * frames, the selected player's name, two arrow widgets and one button labelled "kill" for the
 * role "mafia" and "detect" otherwise. State is static. The constructor stores the list and the
 * role, init rebuilds the widgets and restarts the animation, and each render draws from frame and
 * selected and then advances frame by delta. A white flash fades out over the first 8 frames on
 * top of the scroll, the name and the button.
 */
package net.belleren.mafia.common.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.belleren.mafia.common.game.MafiaPlayerPacket;
import net.belleren.mafia.common.screen.widget.ArrowButtonWidget;
import net.belleren.mafia.common.screen.widget.RoleSelectButtonWidget;

public class RoleSelectScreen extends class_437 {
    /**
     * Render reads players.get(selected), so the list must be non-empty and selected must stay
     * below playersSize.
     */
    public static List<MafiaPlayerPacket> players;
    public static int playersSize;
    public static int selected;
    public static float frame;
    public static String role;
    public static RoleSelectButtonWidget button;

    public RoleSelectScreen(List<MafiaPlayerPacket> players, String role) {
        super(class_2561.method_43473());
        RoleSelectScreen.players = players;
        RoleSelectScreen.playersSize = players.size();
        RoleSelectScreen.selected = 0;
        RoleSelectScreen.role = role;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Kept in a static field so render can draw it a second time as a flash overlay.
        button = new RoleSelectButtonWidget((this.field_22789 - 256) / 2, (this.field_22790 - 128) / 2 + 50, role.equals("mafia") ? "kill" : "detect");
        this.method_37063(new ArrowButtonWidget(10, (this.field_22790 - 40) / 2, 0));
        this.method_37063(new ArrowButtonWidget(this.field_22789 - 10 - 40, (this.field_22790 - 40) / 2, 1));
        this.method_37063(button);
        // Restarts the unroll whenever the widgets are rebuilt.
        frame = 0;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        float frame = RoleSelectScreen.frame > 13 ? 13 : RoleSelectScreen.frame;
        // The easing e = 192 * (1 - (1 - frame/13)^4) runs from 0 to 192, and the base steps
        // through 115, 150 and 158 at frames 6 and 10. Frame 0 gives 115 - 96 + 96 = 115, and
        // frame 13 gives 158 + 0 + 96 = 254.
        double rightWidth = frame < 6 ? 115 + (int) (192 * (1 - Math.pow(1 - (frame / 13), 4)) - 96 - 96) / 2.0 + 96 : frame < 10 ? 150 + (int) (192 * (1 - Math.pow(1 - (frame / 13), 4)) - 96 - 96) / 2.0 + 96 : 158 + (int) (192 * (1 - Math.pow(1 - (frame / 13), 4)) - 96 - 96) / 2.0 + 96;
        // Falls from (width - 260) / 2 at frame 0 to (width - 452) / 2 at frame 13, which widens
        // the left half as the scroll opens.
        double leftWidth = (this.field_22789 - 12 - 384 - (192 * (1 - Math.pow(1 - (frame / 13), 4)) - 96) + 40) / 2;

        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/roleselect/scroll/center_back.png"), (this.field_22789 - 12) / 2, (this.field_22790 - 256) / 2, 12, 256, 0, 0, 16, 512, 16, 512);
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/roleselect/scroll/right_back.png"), (this.field_22789 + 12) / 2, (this.field_22790 - 256) / 2, (int) (rightWidth * 3 / 4), 256, 0, 0, (int) rightWidth, 512, 256, 512);
        // This strip always ends at (width - 10) / 2, beside the centre strip, and its u offset of
        // leftWidth - 32 moves with its left edge.
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/roleselect/scroll/left_back.png"), (int) (leftWidth + 28), (this.field_22790 - 256) / 2, (int) ((this.field_22789 - 10) / 2 - (leftWidth + 28)), 256, (int) (leftWidth - 56 + 24), 0, (int) ((this.field_22789 - 10) / 2 - (leftWidth + 28)), 512, 256, 512);

        // White flash over the scroll that fades out during the opening animation
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The flash alpha is 1 at frame 0, 0.25 at frame 4 and 0 from frame 8 on.
        float white = frame < 8 ? (float) Math.pow(1 - 0.125 * frame, 2) : 0f;
        RenderSystem.setShaderColor(2.0F, 2.0F, 2.0F, white);
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/roleselect/scroll/center_back.png"), (this.field_22789 - 12) / 2, (this.field_22790 - 256) / 2, 12, 256, 0, 0, 16, 512, 16, 512);
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/roleselect/scroll/right_back.png"), (this.field_22789 + 12) / 2, (this.field_22790 - 256) / 2, (int) (rightWidth * 3 / 4), 256, 0, 0, (int) rightWidth, 512, 256, 512);
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/roleselect/scroll/left_back.png"), (int) (leftWidth + 28), (this.field_22790 - 256) / 2, (int) ((this.field_22789 - 10) / 2 - (leftWidth + 28)), 256, (int) (leftWidth - 56 + 24), 0, (int) ((this.field_22789 - 10) / 2 - (leftWidth + 28)), 512, 256, 512);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        context.method_51448().method_22903();
        context.method_51448().method_22905(2, 2, 2);
        String name = players.get(selected).name;
        int textWidth = class_310.method_1551().field_1772.method_1727(name) * 2;
        // Centring works in scaled space: a width of 400 and a name 50 wide give textWidth 100 and
        // x 75, which spans screen pixels 150 to 250.
        float x = (this.field_22789 - textWidth) / 2f / 2f;
        context.method_51448().method_46416(x, 0, 0);
        context.method_51433(class_310.method_1551().field_1772, name, 0, this.field_22790 / 4 - 30, 0xFF000000, false);
        context.method_51448().method_22909();

        // A white copy drawn at the flash alpha, so the name starts white and settles to the black
        // copy beneath it.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, white);
        context.method_51448().method_22903();
        context.method_51448().method_22905(2, 2, 2);
        context.method_51448().method_46416(x, 0, 0);
        context.method_51433(class_310.method_1551().field_1772, name, 0, this.field_22790 / 4 - 30, 0xFFFFFFFF, false);
        context.method_51448().method_22909();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        super.method_25394(context, mouseX, mouseY, delta);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Draws the button a second time with large colour factors at the flash alpha, giving a
        // white overlay that is gone by frame 8.
        RenderSystem.setShaderColor(100.0F, 100.0F, 100.0F, white);
        button.method_25394(context, mouseX, mouseY, delta);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The rolled ends move outward with the same easing, from x (width + 68) / 2 to (width +
        // 260) / 2. The u coordinate steps 64 per whole frame, and v moves to the second 256 row
        // from frame 8.
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/roleselect/scroll/right_tile.png"), (int) (this.field_22789 + 12 + 192 + (192 * (1 - Math.pow(1 - (frame / 13), 4)) - 96) - 40) / 2, (this.field_22790 - 352) / 2, 96, 352, 64 * (int) frame, (int) ((int) frame / 8f) * 256, 64, 256, 512, 512);
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/roleselect/scroll/left_tile.png"), (int) (this.field_22789 - 12 - 384 - (192 * (1 - Math.pow(1 - (frame / 13), 4)) - 96) + 40) / 2, (this.field_22790 - 352) / 2, 96, 352, 64 * (int) frame, (int) ((int) frame / 8f) * 256, 64, 256, 512, 512);

        // Advanced after drawing, so the first render shows frame 0.
        RoleSelectScreen.frame += delta;
        if (RoleSelectScreen.frame >= 13f) {
            RoleSelectScreen.frame = 13;
        }
    }

    // No blur, darkening or panorama behind this screen
    protected void method_57734(float delta) {}

    protected void method_57735(class_332 context) {}

    protected void method_57736(class_332 context, int x, int y, int width, int height) {}

    public boolean method_25421() {
        return false;
    }

    /**
     * Empty, so a request to close leaves the screen open.
     */
    public void method_25419() {}
}
