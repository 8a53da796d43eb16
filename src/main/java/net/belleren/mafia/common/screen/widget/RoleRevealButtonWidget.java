/*
 * Draws a fixed 46x25 button with its texture, its message and a hover outline, and hands
 * method_25348 on to the PressAction callback. The message is restyled with Fonts.FIVE_FONT at
 * construction. While ready is false the sound hook plays class_3417.field_14627, and once ready
 * is true it uses the superclass's.
 */
package net.belleren.mafia.common.screen.widget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3417;
import net.minecraft.class_6382;
import net.belleren.mafia.Fonts;

public class RoleRevealButtonWidget extends class_339 {
    /**
     * Static and read in the constructor, so changing them affects only buttons made afterwards.
     */
    public static int WIDTH = 46;
    public static int HEIGHT = 25;

    public boolean ready;
    public PressAction onPress;

    public RoleRevealButtonWidget(int x, int y, class_2561 message, PressAction onPress) {
        // Only the first element that method_36136 returns is kept as the message.
        super(x, y, WIDTH, HEIGHT, message.method_36136(Fonts.FIVE_FONT).getFirst());
        this.onPress = onPress;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // The callback is the only action, since super.method_25348 is not called.
        this.onPress.onPress(this);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // The 220x120 texture is scaled down to the 46x25 widget.
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/rolereveal/button.png"), method_46426(), method_46427(), field_22758, field_22759, 0.0F, 0.0F, 220, 120, 220, 120);
        context.method_51439(class_310.method_1551().field_1772, method_25369(), method_46426() + 3, method_46427() + 8, -1, true);
        if (method_25405(mouseX, mouseY)) {
            // Uses method_25405 for hover, drawing a 222x122 texture one pixel beyond each edge.
            context.method_25293(class_2960.method_60655("mafia", "textures/gui/rolereveal/button_hover.png"), method_46426()-1, method_46427()-1, field_22758+2, field_22759+2, 0.0F, 0.0F, 222, 122, 222, 122);
        }
    }

    @Override
    protected void method_47399(class_6382 builder) {

    }

    @Override
    public void method_25354(class_1144 soundManager) {
        if (!this.ready) {
            soundManager.method_4873(class_1109.method_4758(class_3417.field_14627, 1.0F));
        } else {
            super.method_25354(soundManager);
        }
    }
    @Environment(EnvType.CLIENT)
    public interface PressAction {
        void onPress(RoleRevealButtonWidget widget);
    }
}
