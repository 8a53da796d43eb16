/*
 * Draws an animated victory panel on the HUD from static state. While frame is -1 the panel is
 * idle; setting frame to 0 or above starts a run that advances by the tick counter's delta on each
 * call and returns to -1 once it passes 190. Inside one matrix push, the panel eases in over 10
 * frames and the winning side's title (mafia or town) flashes in at frame 50. The side's frame
 * fades in at 55, the sheriff label and head slide up at 80, and the mafia label and heads slide
 * up at 110. The whole panel shrinks away from frame 180. Scale and offset changes made partway
 * through are undone in place, because there is only a single pop at the end.
 */
package net.belleren.mafia.common.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1068;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;
import net.minecraft.class_7532;
import net.minecraft.class_9779;
import net.belleren.mafia.common.game.MafiaPlayerPacket;

public class VictoryScreen {
    public static float frame = -1;
    public static boolean mafiaWin = false;
    public static List<MafiaPlayerPacket> players;

    public static void onHudRender(class_332 drawContext, class_9779 renderTickCounter) {
        // Past 190 the run ends, and the panel stays hidden until frame is set again.
        if (frame > 190) frame = -1;
        if (frame >= 0) {
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();

            drawContext.method_51448().method_22903();

            float matrixScale = 0.35f;

            if (frame < 10) {
                // Ease-out t(2 - t) with t = frame / 10: frame 5 gives a scale of 0.35 * 0.75 =
                // 0.2625.
                matrixScale *= -((frame / 10f) * ((frame / 10f) - 2));
            }

            if (frame > 180) {
                // Shrinks by (t - 1)^2 with t = (frame - 180) / 10: the factor is 0.0875 at frame
                // 185 and 0 at 190.
                matrixScale *= (float) Math.pow(((frame - 180f) / 10f) - 1, 2);
            }

            drawContext.method_51448().method_46416(drawContext.method_51421() / 2f, drawContext.method_51443() / 2f, 0);
            drawContext.method_51448().method_22905(matrixScale, matrixScale, 1f);
            drawContext.method_25293(class_2960.method_60655("mafia", "textures/gui/victory/frame.png"), -848 / 2, -698 / 2, 848, 698, 0, 0, 848, 698, 848, 698);

            if (frame > 50f) {
                // The title pops from 1.25 times its size at frame 50 down to 1 at frame 55. The
                // same factor is divided out after drawing, so the later parts keep their size.
                if (frame < 55f) drawContext.method_51448().method_22905((float) (1 + 0.25 * Math.pow(((frame - 50) / 5f) - 1, 2)), (float) (1 + 0.25 * Math.pow(((frame - 50) / 5f) - 1, 2)), (float) (1 + 0.25 * Math.pow(((frame - 50) / 5f) - 1, 2)));
                // The colour factor falls from 5 at frame 50 to 1 at frame 60, while alpha is
                // (frame - 50) / 2.
                if (frame < 60f)
                    RenderSystem.setShaderColor((float) (1 + 4 * Math.pow(((frame - 50) / 10f) - 1, 2)), (float) (1 + 4 * Math.pow(((frame - 50) / 10f) - 1, 2)), (float) (1 + 4 * Math.pow(((frame - 50) / 10f) - 1, 2)), (frame - 50) / 2f);

                if (VictoryScreen.mafiaWin) {
                    drawContext.method_25293(class_2960.method_60655("mafia", "textures/gui/victory/mafia_text.png"), -556 / 2, -544 / 2, 556, 68, 0, 0, 556, 68, 556, 68);
                } else {
                    drawContext.method_25293(class_2960.method_60655("mafia", "textures/gui/victory/town_text.png"), -531 / 2, -544 / 2, 531, 68, 0, 0, 531, 68, 531, 68);
                }

                if (frame < 55f) drawContext.method_51448().method_22905(1f / (float) (1 + 0.25 * Math.pow(((frame - 50) / 5f) - 1, 2)), 1f / (float) (1 + 0.25 * Math.pow(((frame - 50) / 5f) - 1, 2)), 1f / (float) (1 + 0.25 * Math.pow(((frame - 50) / 5f) - 1, 2)));
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            }

            if (frame > 55f) {
                if (frame < 60f) RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, (frame - 55f) / 5f);
                if (VictoryScreen.mafiaWin) {
                    drawContext.method_25293(class_2960.method_60655("mafia", "textures/gui/victory/mafia_frame.png"), -412 / 2, -392 / 2, 412, 216, 0, 0, 412, 216, 412, 216);
                } else {
                    drawContext.method_25293(class_2960.method_60655("mafia", "textures/gui/victory/town_frame.png"), -412 / 2, -392 / 2, 412, 216, 0, 0, 412, 216, 412, 216);
                }
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            }

            if (frame > 80f) {
                // Slides up from 20 units below at frame 80 to rest at frame 90. The opposite
                // offset after drawing, under the same test, cancels it, because the matrix is
                // popped only once.
                if (frame < 90f) drawContext.method_51448().method_22904(0, 20 * (Math.pow(((frame - 80f) / 10f) - 1, 2)), 0);
                if (frame < 90f) RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, (frame - 80f) / 10f);
                drawContext.method_25293(class_2960.method_60655("mafia", "textures/gui/victory/sheriff_role.png"), -750 / 2, 64 / 2, 370, 164, 0, 0, 370, 164, 370, 164);
                drawContext.method_25293(class_2960.method_60655("mafia", "textures/gui/victory/sheriff_label.png"), -578 / 2, 278 / 2, 178, 26, 0, 0, 178, 26, 178, 26);
                // Picks the first player whose role is "sheriff", or stays null if there is none.
                UUID sheriff = null;
                for (MafiaPlayerPacket player : players) {
                    if (player.role.equals("sheriff")) {
                        sheriff = player.uuid;
                        break;
                    }
                }
                class_640 entry = null;
                if (class_310.method_1551().field_1724 != null) {
                    entry = class_310.method_1551().field_1724.field_3944.method_2871(sheriff);
                }
                // The head texture falls back from the listed player's skin to the default skin
                // for the sheriff's UUID. If no sheriff was found, it uses the plain default skin.
                class_7532.method_44445(drawContext, entry != null ? entry.method_52810().comp_1626() : (sheriff != null ? class_1068.method_4648(sheriff).comp_1626() : class_1068.method_4649()), -235, 60, 60, true, false);
                if (frame < 90f) drawContext.method_51448().method_22904(0, -20 * (Math.pow(((frame - 80f) / 10f) - 1, 2)), 0);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            }

            RenderSystem.enableBlend();

            if (frame > 110f) {
                if (frame < 120f) drawContext.method_51448().method_22904(0, 20 * (Math.pow(((frame - 110f) / 10f) - 1, 2)), 0);
                if (frame < 120f) RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, (frame - 110f) / 10f);
                drawContext.method_25293(class_2960.method_60655("mafia", "textures/gui/victory/mafia_role.png"), 10 / 2, 64 / 2, 370, 164, 0, 0, 370, 164, 370, 164);
                drawContext.method_25293(class_2960.method_60655("mafia", "textures/gui/victory/mafia_label.png"), 234 / 2, 278 / 2, 156, 26, 0, 0, 156, 26, 156, 26);

                // The loop starts at 1, so the first list entry gets no head here. Heads sit at x
                // = 64i + 5(i - 1) + 10, which is 74 for i = 1 and 143 for i = 2.
                for (int i = 1; i < players.size(); i++) {
                    if (frame < 120f) RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, (frame - 110f) / 10f);
                    RenderSystem.enableBlend();
                    UUID mafia = players.get(i).uuid;
                    class_640 entry = null;
                    if (class_310.method_1551().field_1724 != null) {
                        entry = class_310.method_1551().field_1724.field_3944.method_2871(mafia);
                    }
                    class_7532.method_44445(drawContext, entry != null ? entry.method_52810().comp_1626() : class_1068.method_4648(mafia).comp_1626(), (i * 64 + (i - 1) * 5) + 10, 60, 60, true, false);
                }

                if (frame < 120f) drawContext.method_51448().method_22904(0, -20 * (Math.pow(((frame - 110f) / 10f) - 1, 2)), 0);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            }

            drawContext.method_51448().method_22909();
        }
        if (frame >= 0) {
            // Advances only while a run is active, so an idle value of -1 stays put.
            frame += renderTickCounter.method_60636();
        }
    }
}
