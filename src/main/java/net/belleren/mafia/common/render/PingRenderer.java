/*
 * Draws a HUD marker for MafiaClient.pingPos by building an item stack whose tracker component
 * points at that block in the client world. The marker dims together with BlackFadeOut. It is
 * drawn once normally, then again in black with the fade's alpha on top. Nothing is drawn while no
 * ping is set or no world is loaded.
 */
package net.belleren.mafia.common.render;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4208;
import net.minecraft.class_4587;
import net.minecraft.class_9291;
import net.minecraft.class_9334;
import net.minecraft.class_9779;
import net.belleren.mafia.MafiaClient;
import net.belleren.mafia.common.screen.BlackFadeOut;

public class PingRenderer implements HudRenderCallback {

    @Override
    public void onHudRender(class_332 drawContext, class_9779 renderTickCounter) {
        if (MafiaClient.pingPos == null || class_310.method_1551().field_1687 == null) {
            return;
        }

        class_310 client = class_310.method_1551();
        class_1799 stack = new class_1799(class_1802.field_8251);
        // The (int) casts truncate toward zero, so a coordinate of -2.7 becomes -2, not -3.
        class_2338 pos = new class_2338((int)MafiaClient.pingPos.field_1352, (int)MafiaClient.pingPos.field_1351, (int)MafiaClient.pingPos.field_1350);
        class_9291 lodestoneTrackerComponent = new class_9291(Optional.of(class_4208.method_19443(client.field_1687.method_27983(), pos)), false);
        stack.method_57379(class_9334.field_49614, lodestoneTrackerComponent);
        stack.method_57379(class_9334.field_49641, false);
        // Mirrors BlackFadeOut's own opacity. A fadeOut of 0 gives 0, a fadeOut of 10 gives 0.5,
        // and 20 or more gives 1.
        float alpha = 0;
        if (BlackFadeOut.fadeOut > 0 && BlackFadeOut.fadeOut < 20) {
            alpha = BlackFadeOut.fadeOut / 20;
        } else if (BlackFadeOut.fadeOut >= 20) {
            alpha = 1;
        }

        class_4587 matrices = drawContext.method_51448();
        matrices.method_22903();
        // The item sits at 90% of the scaled width and 80% of the scaled height, drawn three times
        // larger. The push and pop keep this transform from reaching later HUD drawing.
        matrices.method_22904(client.method_22683().method_4486() * .9, client.method_22683().method_4502() * .8, 0);
        matrices.method_22905(3, 3, 3);

        RenderSystem.setShaderColor(1, 1, 1,1);
        drawContext.method_51427(stack, 0, 0);
        // The black second pass over the same spot darkens the item as the screen fades, so at
        // alpha 1 the item is fully black.
        RenderSystem.setShaderColor(0, 0, 0, alpha);
        drawContext.method_51427(stack, 0, 0);
        matrices.method_22909();
        // Resets the tint so HUD elements drawn afterwards are not blackened.
        RenderSystem.setShaderColor(1, 1, 1, 1);
    }
}
