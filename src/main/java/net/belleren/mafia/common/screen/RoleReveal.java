/*
 * Plays a scripted role reveal on a black screen, driven by the static frame counter that each
 * method_25394 call advances by delta. Each element begins at one of the start constants and eases
 * over its duration: the border fades in, the player frame grows, an unknown-player figure slides
 * in, a golden nameplate with the name from field_22787.field_1724 moves along a two-phase curve,
 * the IDENTITY label fades in, and the role image shrinks into place. From readyButtonAppear on, a
 * Ready button sends readiness over ClientPlayNetworking and turns on a checkmark. playSounds runs
 * after each draw and fires each cue once inside its frame window.
 */
package net.belleren.mafia.common.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_437;
import net.belleren.mafia.Fonts;
import net.belleren.mafia.common.networking.payload.Payloads;
import net.belleren.mafia.common.screen.widget.RoleRevealButtonWidget;
import net.belleren.mafia.common.sound.MafiaSounds;

public class RoleReveal extends class_437 {
    /**
     * Static, so the animation position is shared by all instances and is not reset by the
     * constructor; the start_game receiver sets it back to 0 as it opens each reveal.
     */
    public static float frame = 0;
    /**
     * Used verbatim in the role texture path and the role_reveal sound id. innocent, doctor and
     * sheriff have their own reveal-sound timing and every other value uses the default; only
     * mafia also gets the identity sound.
     */
    public final String role;
    /**
     * Timeline in frame units: each Start is the frame value where an element first draws, and
     * each Duration is the span of its easing, after which it holds its final state.
     */
    public final int frameAnimationStart = 38;
    public final int frameAnimationDuration = 8;
    public final int playerFrameAnimationStart = 50;
    public final int playerFrameAnimationDuration = 12;
    public final int nameplateAnimationStart = 66;
    public final int nameplateAnimationDuration1 = 12;
    public final int nameplateAnimationDuration2 = 15;
    public final int playerAnimationStart = 97;
    public final int playerAnimationDuration = 12;
    public final int identityAnimationStart = 113;
    public final int identityAnimationDuration = 23;
    public final int roleAnimationStart = 159;
    public final int roleAnimationDuration = 12;
    /**
     * Frame from which the Ready button is built and drawn on every call.
     */
    public final int readyButtonAppear = 202;

    /**
     * One-shot flags for playSounds, kept per instance, so a cue never replays on the same screen
     * even if frame stays inside its window.
     */
    public boolean hasRoleRevealSoundPlayed = false;
    public boolean hasIdentitySoundPlayed = false;
    public boolean hasPlayerFrameSoundPlayed = false;
    public boolean hasSlideSoundPlayed = false;
    public boolean hasBounceSoundPlayed = false;
    public boolean hasBounceSoundPlayed2 = false;
    /**
     * Set only by the Ready click; it gates the checkmark drawing.
     */
    public boolean ready;

    public RoleReveal(String role) {
        super(class_2561.method_43473());
        this.role = role;
        this.ready = false;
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
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Fades the backdrop in over the first 9 frames; at frame 4.75 the alpha is 0.5.
        if (frame < 9) {
            RenderSystem.setShaderColor(1, 1, 1, frame / 9.5f);
        }
        context.method_25294(0, 0, field_22789, field_22790, 0xFF000000);
        // Resets the tint so later elements start fully opaque.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        if (frame >= frameAnimationStart) {
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // frame is a float, so t is a fractional progress value. 1 - (1 - t)^2 eases out: at
            // frame 42, t = 0.5 and the alpha is 0.75.
            float t = (frame - frameAnimationStart) / frameAnimationDuration;
            RenderSystem.setShaderColor(1, 1, 1, frame < frameAnimationStart + frameAnimationDuration ? (float) (1.0 - Math.pow(1f - t, 2)) : 1f);
            context.method_25293(class_2960.method_60655("mafia", "textures/gui/rolereveal/frame.png"), (field_22789 - 174) / 2, (field_22790 - 226) / 2, 174, 226, 0, 0, 174, 226, 174, 226);
            RenderSystem.setShaderColor(1, 1, 1, 1f);
        }

        if (frame >= playerFrameAnimationStart) {
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            float t = (frame - playerFrameAnimationStart) / playerFrameAnimationDuration;
            // Grows the drawn height to 115 with the same ease-out, about 86 at frame 56, and
            // re-centres by that height so the frame opens from its middle.
            int height = (frame < playerFrameAnimationStart + playerFrameAnimationDuration ? (int) (115.0 * (1.0 - Math.pow(1f - t, 2))) : 115);
            context.method_25293(class_2960.method_60655("mafia", "textures/gui/rolereveal/playerframe.png"), (this.field_22789 - 115) / 2, (this.field_22790 - height) / 2 - 45, 115, height, 0, 0, 1216, 1216, 1216, 1216);
        }

        if (frame >= playerAnimationStart) {
            float yPercent = 1;
            if (frame < playerAnimationStart + playerAnimationDuration) {
                float t = (frame - playerAnimationStart) / playerAnimationDuration;
                yPercent = (float) (1.0 - Math.pow(1f - t, 2));
            }
            // Starts 45 pixels lower with zero height and rises as yPercent reaches 1. Both the
            // drawn height and the source region are scaled by 1.1, so the final height is 47.
            context.method_25293(class_2960.method_60655("mafia", "textures/gui/rolereveal/player_unknown.png"), (field_22789 - 53) / 2, (int) ((field_22790 - 43) / 2f - 40 + 45 * (1f - yPercent)), 53, (int) (43f * yPercent * 1.1f), 0, 0, 180, (int) (146 * yPercent * 1.1f), 180, 146);
        }

        if (frame >= nameplateAnimationStart) {
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();

            float yPercent = 1;
            // The first phase uses (1.2t)^2 - 0.355, going from -0.355 at t = 0, above the top
            // edge, to 1.085 at t = 1, past the rest position.
            if (frame < nameplateAnimationStart + nameplateAnimationDuration1) {
                float t = (frame - nameplateAnimationStart) / nameplateAnimationDuration1;
                yPercent = (float) Math.pow(t * 1.2f, 2) - 0.355f;
            } else if (frame < nameplateAnimationStart + nameplateAnimationDuration1 + nameplateAnimationDuration2) {
                // t runs from 0 to 2 over the 15 frames, so yPercent goes 1, down to 0.5 at t = 1,
                // and back to 1; after that it stays at 1.
                float t = ((frame - nameplateAnimationStart - nameplateAnimationDuration1) / nameplateAnimationDuration2) * 2;
                yPercent = (float) (1 - ((1 - Math.pow(1 - t, 2)) / 2));
            }

            // The centred y is multiplied by yPercent, so 0 puts the plate at the top and 0.5 puts
            // it halfway.
            context.method_25293(class_2960.method_60655("mafia", "textures/gui/rolereveal/golden_nameplate.png"), (field_22789 - 73) / 2, (int) (((field_22790 - 23) / 2.0 - 8f) * yPercent), 73, 23, 0, 0, 667, 211, 667, 211);
            class_2561 username = class_2561.method_43470(field_22787.field_1724.method_5477().getString()).method_36136(Fonts.TEN_FONT).getFirst();
            int width = class_310.method_1551().field_1772.method_27525(username);
            // Names narrower than 68 pixels are drawn at natural size and centred. Wider ones are
            // scaled into a 68-pixel box, so a width of 85 gives a scale of 0.8.
            if (width < 68) {
                context.method_51448().method_22903();
                context.method_51448().method_46416((this.field_22789 - width) / 2f, (int) (((this.field_22790 / 2f) - 9) * yPercent), 0);

                // Draw the main text
                context.method_51439(this.field_22793, username, -1, -1, -1, false);
                // Draw a dark copy one pixel above
                context.method_51439(this.field_22793, username, -1, -2, 0xFF000000, false);

                context.method_51448().method_22909();
            } else {
                float scale = 68f / width;
                context.method_51448().method_22903();
                context.method_51448().method_46416((this.field_22789 - 68) / 2f, (int) (((this.field_22790 / 2f) - 9) * yPercent), 0);

                context.method_51448().method_22905(scale, scale, 1);
                // Draw the main text
                context.method_51439(this.field_22793, username, -1, 0, -1, false);
                // Draw a dark copy one pixel above
                context.method_51439(this.field_22793, username, -1, -1, 0xFF000000, false);

                context.method_51448().method_22909();
            }
        }

        if (frame >= identityAnimationStart) {
            float t = 1;
            // Fades in linearly over 23 frames, reaching 0.5 at frame 124.5.
            if (frame < identityAnimationStart + identityAnimationDuration) {
                t = (frame - identityAnimationStart) / identityAnimationDuration;
            }

            RenderSystem.setShaderColor(1, 1, 1, t);
            // The black copy sits 2 pixels lower and is drawn first, so the white text covers it
            // and leaves a shadow.
            context.method_51439(this.field_22793, class_2561.method_43470("IDENTITY").method_36136(Fonts.TEN_FONT).getFirst(), this.field_22789 / 2 - 30, this.field_22790 / 2 + 22, 0xFF000000, false);
            context.method_51439(this.field_22793, class_2561.method_43470("IDENTITY").method_36136(Fonts.TEN_FONT).getFirst(), this.field_22789 / 2 - 30, this.field_22790 / 2 + 20, 0xFFFFFFFF, false);
            RenderSystem.setShaderColor(1, 1, 1, 1);
        }

        if (frame >= roleAnimationStart) {
            float opacity = 1, scale = 1;
            if (frame < roleAnimationStart + roleAnimationDuration) {
                // Opacity rises as t squared while the scale falls from 10 to 1; at t = 0.5 the
                // image is at 0.25 opacity and 5.5 times size, still centred 50 pixels below the
                // middle.
                float t = (frame - roleAnimationStart) / roleAnimationDuration;
                opacity = (float) Math.pow(t, 2);
                scale = 1 + 9 * (1 - t);
            }

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShaderColor(1, 1, 1, opacity);
            context.method_25293(class_2960.method_60655("mafia", "textures/gui/rolereveal/roles/" + role + ".png"), (int) ((this.field_22789 - 154 * scale) / 2), (int) ((this.field_22790 - 27 * scale) / 2 + 50), (int) (154 * scale), (int) (27 * scale), 0, 0, 154, 27, 154, 27);
            RenderSystem.setShaderColor(1, 1, 1, 1);
        }

        if (frame >= readyButtonAppear) {
            // A fresh widget is created, drawn and passed to method_37063 on every call from
            // readyButtonAppear on.
            RoleRevealButtonWidget readyButton = new RoleRevealButtonWidget((field_22789 - RoleRevealButtonWidget.WIDTH) / 2, (field_22790 / 2) + 70, class_2561.method_43470("Ready"), button -> {
                // Marks the screen and the button ready after sending is_ready = true.
                ClientPlayNetworking.send(new Payloads.BooleanPayload("is_ready", true));
                ready = true;
                button.ready = true;
            });
            readyButton.method_25394(context, mouseX, mouseY, delta);
            this.method_37063(readyButton);
        }

        if (ready) {
            context.method_25293(class_2960.method_60655("mafia", "textures/gui/rolereveal/checkmark.png"), (field_22789 - 21) / 2 + 50, (field_22790 - 14) / 2 + 80, 21, 14, 0, 0, 104, 72, 104, 72);
        }

        // Gets the truncated frame before this call's delta is added.
        playSounds((int) frame);

        frame += delta;
    }

    /**
     * The parameter hides the static field and holds its integer part. Each cue checks an
     * exclusive 8-frame window instead of one exact frame, because delta can jump past a single
     * integer, and the cue's flag stops it from repeating within that window.
     */
    public void playSounds(int frame) {
        int roleRevealStart;
        // Reveal-sound start by role: innocent 127, doctor 135, sheriff 138, any other role 154.
        switch (role) {
            case "innocent" -> roleRevealStart = playerAnimationStart + playerAnimationDuration + 18;
            case "doctor" -> roleRevealStart = playerAnimationStart + playerAnimationDuration + 26;
            case "sheriff" -> roleRevealStart = playerAnimationStart + playerAnimationDuration + 29;
            default -> roleRevealStart = playerAnimationStart + playerAnimationDuration + 45;
        }

        // For innocent this fires at integer frames 128 to 134.
        if (frame > roleRevealStart && frame < roleRevealStart + 8 && !hasRoleRevealSoundPlayed) {
            class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(class_2960.method_60655("mafia", "role_reveal." + role)), 1, 2));
            hasRoleRevealSoundPlayed = true;
        }

        // Mafia only; it shares the 127 to 135 window that innocent uses for its reveal sound.
        if (frame > playerAnimationStart + playerAnimationDuration + 18 && frame < playerAnimationStart + playerAnimationDuration + 26 && !hasIdentitySoundPlayed && role.equals("mafia")) {
            class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.ROLE_REVEAL_IDENTITY), 1, 2));
            hasIdentitySoundPlayed = true;
        }

        // Fires at frames 43 to 49, just before the player frame starts growing at 50.
        if (frame > playerFrameAnimationStart - 8 && frame < playerFrameAnimationStart && !hasPlayerFrameSoundPlayed) {
            class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.ROLE_REVEAL_PLAYER_FRAME), 1, 2));
            hasPlayerFrameSoundPlayed = true;
        }

        // Fires at frames 97 to 103, as the unknown-player figure begins to slide.
        if (frame > playerAnimationStart - 1 && frame < playerAnimationStart + 7 && !hasSlideSoundPlayed) {
            class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.ROLE_REVEAL_SLIDE), 1, 2));
            hasSlideSoundPlayed = true;
        }

        // The two bounce cues fire at frames 76 to 82 and 91 to 97, during the nameplate's two
        // phases; they differ only in the last argument, 0.5 and then 0.25.
        if (frame > nameplateAnimationStart + 9 && frame < nameplateAnimationStart + 9 + 8 && !hasBounceSoundPlayed) {
            class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.ROLE_REVEAL_BOUNCE), 1, 0.5f));
            hasBounceSoundPlayed = true;
        }

        if (frame > nameplateAnimationStart + 9 + 15 && frame < nameplateAnimationStart + 9 + 15 + 8 && !hasBounceSoundPlayed2) {
            class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3414.method_47908(MafiaSounds.ROLE_REVEAL_BOUNCE), 1, 0.25f));
            hasBounceSoundPlayed2 = true;
        }
    }
}
