/*
 * Draws a 132x72 target button for role selection and sends the chosen player's UUID when
 * method_25348 runs. The action string names both the texture under roleselect/butt and the label,
 * which is drawn at double size. A second pass redraws the same textures with shader colour 2 and
 * an alpha that fades over the first 8 values of RoleSelectScreen.frame. The message id is
 * "mafia_kill" when RoleSelectScreen.role is "mafia" and "sheriff_detect" otherwise.
 */
package net.belleren.mafia.common.screen.widget;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;
import net.belleren.mafia.Fonts;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.screen.RoleSelectScreen;

public class RoleSelectButtonWidget extends class_339 {
    String action;
    public RoleSelectButtonWidget(int x, int y, String action) {
        super(x, y, 132, 72, class_2561.method_43473());
        // The widget is moved right and down by half its size, so it sits in the middle of a
        // 264x144 box whose corner is x,y; RoleSelectScreen passes such a corner.
        method_48229(x + field_22758/2, y + field_22759/2);
        this.action = action;
    }

    @Override
    protected void method_47399(class_6382 builder) {

    }
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1, 1, 1, 1);
        if (method_49606()) {
            // The hover outline extends 3 pixels past each edge, from a 230x130 texture.
            context.method_25293(class_2960.method_60655("mafia", "textures/gui/roleselect/butt/hover.png"),
                    method_46426()-3, method_46427()-3, field_22758+6, field_22759+6, 0.0F, 0.0F, 230, 130, 230, 130);
        }
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/roleselect/butt/" + action + ".png"),
                method_46426(), method_46427(), field_22758, field_22759, 0.0F, 0.0F, 220, 120, 220, 120);


        context.method_51448().method_22903();
        // The pose moves to the widget corner and scales by 2, so x and y are in half-size units.
        // width/4 = 33 becomes 66 on screen, the widget's centre, less half the label width; y 15
        // becomes 30.
        context.method_51448().method_46416(method_46426(), method_46427(), 0.0F);
        context.method_51448().method_22905(2, 2, 2);
        context.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(action).method_36136(Fonts.FIVE_FONT).getFirst(),
                this.field_22758/4-class_310.method_1551().field_1772.method_27525(class_2561.method_43470(action).method_36136(Fonts.FIVE_FONT).getFirst())/2
                ,15, -1, false);
        context.method_51448().method_22909();


        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // white is (1 − frame/8)²: frame 0 gives 1, frame 4 gives 0.25, and frame 8 or more gives
        // 0.
        float white = (RoleSelectScreen.frame < 8 ? (float)Math.pow(1-0.125*RoleSelectScreen.frame, 2) : 0.0f);
        // A colour of 2 on each channel brightens this second pass over the first, and its alpha
        // is white.
        RenderSystem.setShaderColor(2, 2, 2, white);
        if (method_49606()) {
            context.method_25293(class_2960.method_60655("mafia", "textures/gui/roleselect/butt/hover.png"),
                    method_46426()-3, method_46427()-3, field_22758+6, field_22759+6, 0.0F, 0.0F, 230, 130, 230, 130);
        }
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/roleselect/butt/" + action + ".png"),
                method_46426(), method_46427(), field_22758, field_22759, 0.0F, 0.0F, 220, 120, 220, 120);

    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        super.method_25348(mouseX, mouseY);
        // selected indexes players; ArrowButtonWidget wraps it to 0..playersSize − 1.
        ClientPlayNetworking.send(new Payloads.UUIDPayload(RoleSelectScreen.role.equals("mafia") ? "mafia_kill" : "sheriff_detect", RoleSelectScreen.players.get(RoleSelectScreen.selected).uuid));

    }
}
