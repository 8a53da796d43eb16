/*
 * Draws a 24x28 arrow button and moves the shared RoleSelectScreen.selected index one step,
 * wrapping at both ends. The slot texture depends on hover and press state, and direction picks
 * the arrow: 1 means right and steps forward, and any other value draws the left arrow and steps
 * back. isPressed is set from super.method_25402 and cleared in method_25406, so the pressed
 * texture shows only between those two calls while the mouse is over the button.
 */
package net.belleren.mafia.common.screen.widget;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;
import net.belleren.mafia.common.screen.RoleSelectScreen;

public class ArrowButtonWidget extends class_339 {
    private boolean isPressed = false;
    private final int direction;

    public ArrowButtonWidget(int x, int y, int direction) {
        super(x, y, 24, 28, class_2561.method_43473());
        this.direction = direction;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        class_2960 texture = method_49606()
                ? (isPressed ? class_2960.method_60655("mafia", "textures/gui/roleselect/button/slot_press.png")
                : class_2960.method_60655("mafia", "textures/gui/roleselect/button/slot_hover.png"))
                : class_2960.method_60655("mafia", "textures/gui/roleselect/button/slot.png");
        // The slot is drawn one pixel above the widget's y, at the widget's own width and height.
        context.method_25290(texture, method_46426(), method_46427()-1, 0.0F, 0.0F, field_22758, field_22759, field_22758, field_22759);
        class_2960 arrowTexture = direction == 1 ? class_2960.method_60655("mafia", "textures/gui/roleselect/button/right.png") :
                class_2960.method_60655("mafia", "textures/gui/roleselect/button/left.png");
        // The offset of 5,6 places the 14x14 arrow inside the 24x28 slot.
        context.method_25290(arrowTexture, method_46426()+5, method_46427()+6, 0.0F, 0.0F, 14, 14, 14, 14);

    }

    @Override
    protected void method_47399(class_6382 builder) {
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Pressed only when this arrow takes the click.
        isPressed = super.method_25402(mouseX, mouseY, button);
        return isPressed;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        isPressed = false;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        super.method_25348(mouseX, mouseY);
        RoleSelectScreen.selected += (direction == 1 ? 1 : -1);
        // With playersSize 3, stepping right from 2 gives 3, which wraps to 0; stepping left from
        // 0 gives -1, which wraps to 2.
        if (RoleSelectScreen.selected > RoleSelectScreen.playersSize - 1) {
            RoleSelectScreen.selected = 0;
        }
        if (RoleSelectScreen.selected < 0) {
            RoleSelectScreen.selected = RoleSelectScreen.playersSize - 1;
        }
        // The frame reset restarts the white flash that RoleSelectButtonWidget draws while frame
        // is below 8.
        RoleSelectScreen.frame = 0;
    }
}
