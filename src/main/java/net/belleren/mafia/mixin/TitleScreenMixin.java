/*
 * Rebuilds the title screen. The injected init and render cancel the originals at their head and
 * do all the work themselves, and initWidgetsNormal is cancelled outright. init lays out a bottom
 * row of two icon buttons plus options and quit, a wide Join Game button above them that connects
 * to a fixed server, and a clickable text widget. render runs a two-second fade through the
 * shadowed start time and flag, draws a custom background, and draws widgets, logo and version
 * text only once their alpha is high enough.
 */
package net.belleren.mafia.mixin;

import net.minecraft.class_1074;
import net.minecraft.class_155;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_412;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_526;
import net.minecraft.class_639;
import net.minecraft.class_642;
import net.minecraft.class_7077;
import net.minecraft.class_8020;
import net.minecraft.class_8219;
import net.minecraft.class_8662;
import net.minecraft.class_9112;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public abstract class TitleScreenMixin extends class_437 {

    @Shadow
    @Final
    private static class_2561 field_32271;

    /**
     * Fade start time in milliseconds; 0 means the fade has not started, and render sets it on its
     * first fading frame.
     */
    @Shadow private long field_17772;

    /**
     * True while the fade runs; render clears it once the fade is done.
     */
    @Shadow
    private boolean field_18222;

    /**
     * Background alpha, which render sets during the fade and fixes at 1 when it ends.
     */
    @Shadow
    private float field_49514;

    @Shadow
    protected abstract void method_59752(float alpha);

    @Shadow
    @Final
    private class_8020 field_41847;

    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(at = @At(value = "HEAD"), method = "init", cancellable = true)
    public void init(CallbackInfo ci) {
        ci.cancel();
        // The text widget is right-aligned 2 px from the right edge: width 854 with text 200 wide
        // gives x = 652.
        int copyrightWidth = this.field_22793.method_27525(field_32271);
        int copyrightX = this.field_22789 - copyrightWidth - 2;
        int buttonY = this.field_22790 - 20;

        // Positions are offsets from the screen centre. Singleplayer (20 wide) sits at -104,
        // multiplayer at -80, options (70 wide) at -56 and quit at +18, leaving 4 px gaps between
        // them.
        this.method_37063(createMultiPlayerWidget(20, button -> this.field_22787.method_1507(new class_500(this)), true))
                .method_48229(this.field_22789 / 2 - 96 + 16, buttonY);
        this.method_37063(createSinglePlayerWidget(20, button -> this.field_22787.method_1507(new class_526(this)), true))
                .method_48229(this.field_22789 / 2 - 120 + 16, buttonY);
        this.method_37063(class_4185.method_46430(class_2561.method_43471("menu.options"), button -> this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690)))
                .method_46434(this.field_22789 / 2 - 72 + 16, buttonY, 70, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("menu.quit"), button -> this.field_22787.method_1592())
                .method_46434(this.field_22789 / 2 + 2 + 16, buttonY, 70, 20).method_46431());

        // At -104 and 192 wide it spans exactly the bottom row (-104 to +88), 24 px above it.
        // Pressing it connects straight to the server address in the code.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Join Game").method_54663(0xFFFF0000), button -> class_412.method_36877(this, class_310.method_1551(), class_639.method_2950("mafia.example"), new class_642("Mafia", "mafia.example", class_642.class_8678.field_45611), false, (class_9112) null))
                .method_46434(this.field_22789 / 2 - 120 + 16, buttonY - 24, 192, 20).method_46431());

        this.method_37063(new class_7077(copyrightX, this.field_22790 + 1, copyrightWidth, 10, field_32271, button -> this.field_22787.method_1507(new class_8219(this)), this.field_22793));

    }

    @Unique
    public class_8662 createSinglePlayerWidget(int width, class_4185.class_4241 onPress, boolean hideText) {
        return class_8662.method_52723(class_2561.method_43470("Singleplayer"), onPress, hideText).method_52725(width).method_52727(class_2960.method_60655("mafia", "icon/singleplayer"), 15, 15).method_52724();
    }

    @Unique
    public class_8662 createMultiPlayerWidget(int width, class_4185.class_4241 onPress, boolean hideText) {
        return class_8662.method_52723(class_2561.method_43470("Multiplayer"), onPress, hideText).method_52725(width).method_52727(class_2960.method_60655("mafia", "icon/multiplayer"), 15, 15).method_52724();
    }

    @Inject(at = @At(value = "HEAD"), method = "initWidgetsNormal", cancellable = true)
    public void initWidgetsNormal(int y, int spacingY, CallbackInfo ci) {
        // Cancelled at its head, so its default buttons are never added.
        ci.cancel();
    }

    @Inject(at = @At(value = "HEAD"), method = "render", cancellable = true)
    public void render(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        ci.cancel();
        // The start time is taken on the first frame rendered while the fade flag is set.
        if (this.field_17772 == 0L && this.field_18222) {
            this.field_17772 = class_156.method_658();
        }
        // Stays 1 when no fade is running, so the widgets are drawn fully opaque.
        float widgetAlpha = 1.0f;
        if (this.field_18222) {
            long fadeTime = class_156.method_658() - this.field_17772;
            // Fading lasts 2000 ms; past that it stops and the background alpha is fixed at 1.
            float fadeProgress = (float)fadeTime / 2000.0f;
            // Past 2000 ms the fade ends; at fadeTime 2500, fadeProgress is 1.25, and widgetAlpha
            // stays 1 on this frame.
            if (fadeProgress > 1.0f) {
                this.field_18222 = false;
                this.field_49514 = 1.0f;
            } else {
                fadeProgress = class_3532.method_15363(fadeProgress, 0.0f, 1.0f);
                // widgetAlpha rises from 0 to 1 in the second half of the fade and the background
                // alpha in the first half; at fadeProgress = 0.75, widgetAlpha = 0.5 and the
                // background alpha is 1.
                widgetAlpha = class_3532.method_37958(fadeProgress, 0.5f, 1.0f, 0.0f, 1.0f);
                this.field_49514 = class_3532.method_37958(fadeProgress, 0.0f, 0.5f, 0.0f, 1.0f);
            }
            // Called on every fading frame, so it also receives the final values on the frame
            // before the fade ends.
            this.method_59752(widgetAlpha);
        }
        // The background is drawn every frame, before anything else, whatever the alpha.
        context.method_25290(class_2960.method_60655("mafia", "textures/gui/title_screen.png"), 0, 0, 0.0F, 0.0F, field_22789, field_22790, field_22789, field_22790);



        // The alpha is shifted into the top byte of an ARGB colour; widgetAlpha = 0.5 gives
        // 128 << 24.
        int alphaBits = class_3532.method_15386(widgetAlpha * 255.0f) << 24;
        // The mask keeps the top six bits of the alpha byte, so this is non-zero only once the
        // byte reaches 4. Until then, widgets, logo and version text are skipped.
        if ((alphaBits & 0xFC000000) != 0) {
            // Calls the parent class's render directly, since the title screen's own render was
            // cancelled above.
            super.method_25394(context, mouseX, mouseY, delta);
            // The 192 by 52 logo is centred at y = 30; with width 854 it starts at x = 331.
            context.method_25293(class_2960.method_60655("mafia", "textures/gui/mafia_title.png"), this.field_22789 / 2 - (192 / 2), 30, 192, 52, 0.0F, 0.0F, 256, 70, 256, 70);
            String versionText = "Minecraft " + class_155.method_16673().method_48019();
            if (this.field_22787.method_1530()) {
                versionText = versionText + " Demo";
            } else {
                // A non-release type is appended after a slash, matched case-insensitively, so
                // "snapshot" gives "Minecraft X/snapshot".
                versionText = versionText + (!"release".equalsIgnoreCase(this.field_22787.method_1547()) ? "/" + this.field_22787.method_1547() : "");
            }
            if (class_310.method_24289().method_39029()) {
                versionText = versionText + class_1074.method_4662("menu.modded");
            }
            // White version text at the bottom left, with the computed alpha bits ORed in.
            context.method_25303(this.field_22793, versionText, 2, this.field_22790 - 10, 0xFFFFFF | alphaBits);
        }
    }
}
