/*
 * A screen that shows one centred line of text on black and fades in over fadeIn frames. Behind
 * the text, a sun and an orbiting earth appear while key 32 is held, along with a movable moon.
 * Mouse buttons and keys feed a set of static flags, which the render method reads each frame to
 * drive the moon. The static fields are shared by every instance and reset by the constructor.
 */
package net.belleren.mafia.common.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.class_241;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7833;
import net.belleren.mafia.common.screen.ball.Moon;

public class BlackText extends class_437 {
    public static String text;
    /**
     * Counts render deltas since the screen opened; it sets the fade-in alpha and the earth's
     * orbit angle.
     */
    public static float frame = 0;
    public static int fadeIn;

    public static boolean moonStart = false;
    public static Moon moon;

    public static boolean leftMouseDown = false;
    public static boolean rightMouseDown = false;
    public static boolean pullGravity = false;
    public static boolean pushGravity = false;
    /**
     * Where a middle-button press began; the release turns the drag into the moon's gravity.
     */
    public static class_241 middleMouseStart = null;
    public static class_241 prevMousePos = null;
    /**
     * The previous frame's positions, written at the end of each renderMoon call and read on the
     * next to derive velocities.
     */
    public static class_241 prevMoonPos = null;
    public static class_241 prevMouseVelocity = null;
    public static class_241 prevMoonVelocity = null;
    /**
     * Held time of key 32, kept between 0 and 20; it sets the sun and earth opacity.
     */
    public static float spacePressedTime = 0;
    public static boolean spacePressed = false;

    public BlackText(String text) {
        this(text, 0);
    }

    public BlackText(String text, int fadeIn) {
        super(class_2561.method_43473());
        frame = 0;
        BlackText.text = text;
        BlackText.fadeIn = fadeIn;
        leftMouseDown = false;
        rightMouseDown = false;
        pullGravity = false;
        pushGravity = false;
        spacePressedTime = 0;
        spacePressed = false;
        // The moon starts 100 pixels left of the right edge and 50 pixels down, and stays still
        // until moonStart is set.
        moon = new Moon(class_310.method_1551().method_22683().method_4486() - 100, 50.0F);
        moonStart = false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // With fadeIn 40 and frame 10, alpha is 0.25. With fadeIn 0 the test frame < fadeIn never
        // holds, so alpha stays 1 and there is no division by zero.
        float alpha = 1;
        if (frame < fadeIn) {
            alpha = frame / fadeIn;
        }
        if (frame < fadeIn) {
            // During the fade-in, any click or key that set moonStart is undone, so the moon
            // cannot move yet.
            moonStart = false;
        }

        RenderSystem.setShaderColor(1, 1, 1, alpha);
        context.method_25294(0, 0, context.method_51421(), context.method_51443(), 0xFF000000);

        // The sun and earth are drawn before the moon and the text, so both of those sit on top of
        // them.
        renderSolarSystem(context);

        if (spacePressed) {
            spacePressedTime += delta;
        } else {
            spacePressedTime -= delta;
        }
        // Holding the key for 10 units brings the sun and earth to full opacity. Releasing it
        // fades them out at the same rate.
        spacePressedTime = Math.max(0, Math.min(spacePressedTime, 20.0f));


        // The frame count advances after the solar system is drawn, so that drawing uses the
        // previous count.
        frame += delta;
        RenderSystem.setShaderColor(1, 1, 1, alpha);

        renderMoon(context, mouseX, mouseY, delta);

        int textWidth = class_310.method_1551().field_1772.method_1727(text);
        int textHeight = class_310.method_1551().field_1772.field_2000;
        // Centres the text on the screen using the font's measured width and line height.
        int x = (this.field_22789 - textWidth) / 2;
        int y = (this.field_22790 - textHeight) / 2;

        RenderSystem.setShaderColor(1, 1, 1, alpha);
        context.method_51433(class_310.method_1551().field_1772, text, x, y, 0xFFFFFFFF, false);
    }

    private void renderSolarSystem(class_332 context) {
        float alpha = 1;
        if (frame < fadeIn) {
            alpha = frame / fadeIn;
        }

        //Sun
        RenderSystem.setShaderColor(1, 1, 1, spacePressedTime / 10 * alpha);
        RenderSystem.enableBlend();
        context.method_51448().method_22903();
        // Centres the 42-pixel sun texture on the screen.
        context.method_51448().method_46416((field_22789 - 42) / 2F, (field_22790 - 42) / 2F, 0);
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/blacktext/sun.png"), 0, 0, 42, 42, 0, 0, 42, 42, 42, 42);
        context.method_51448().method_22909();


        RenderSystem.setShaderColor(1, 1, 1, spacePressedTime / 10 * alpha);
        context.method_51448().method_22903();
        // The earth circles the screen centre at a radius of 120 pixels, at an angle of -frame /
        // 10 radians. One orbit therefore takes 20π, about 62.8 frame units.
        context.method_51448().method_22904((field_22789 - 32) / 2f + (Math.sin(-(frame /10f) % (Math.PI * 2)) * 120), (field_22790 - 32) / 2f + (Math.cos(-(frame / 10f) % (Math.PI * 2)) * 120), 0);
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/blacktext/earth.png"), 0, 0, 32, 32, 0, 0, 32, 32, 32, 32);
        context.method_51448().method_22909();
    }

    private void renderMoon(class_332 context, int mouseX, int mouseY, float delta) {
        if (moonStart) {
            // With the right button held and the left button up, the moon swings on a rope. With
            // neither button held, it moves freely through update. While the left button is held,
            // neither runs, because dragging moves the moon directly.
            if (leftMouseDown || rightMouseDown) {
                if (!leftMouseDown) {
                    // A frame with no elapsed time gives no new velocity.
                    if (prevMoonPos != null && delta != 0) {
                        // The moon's velocity comes from its movement since the last frame. For
                        // example, a shift of 6 pixels with a delta of 2 gives 3, which is then
                        // added to the moon's velocity before the swing.
                        prevMoonVelocity = new class_241((moon.x - prevMoonPos.field_1343) / delta, (moon.y - prevMoonPos.field_1342) / delta);
                    }

                    if (prevMoonVelocity != null) {
                        moon.velX += prevMoonVelocity.field_1343;
                        moon.velY += prevMoonVelocity.field_1342;
                    }

                    moon.swing(context.method_51421(), context.method_51443(), mouseX, mouseY, delta);
                }
            } else {
                moon.update(context.method_51421(), context.method_51443(), mouseX, mouseY, delta);
            }

            if (leftMouseDown) {
                // While held by the left button the moon keeps no speed of its own. The mouse
                // velocity recorded here is what a release flings it with.
                moon.velX = 0;
                moon.velY = 0;
                if (prevMousePos != null) {
                    // A zero delta is raised to 0.0001 so the division below cannot fail.
                    if (delta == 0) delta = 0.0001f;
                    prevMouseVelocity = new class_241((mouseX - prevMousePos.field_1343) / delta, (mouseY - prevMousePos.field_1342) / delta);
                } else {
                    prevMouseVelocity = new class_241(0, 0);
                }
            }
        }

        if (rightMouseDown) {
            context.method_51448().method_22903();
            context.method_51448().method_46416(mouseX, mouseY, 0);
            // atan2 is given the x difference first, so the angle is measured from the y axis.
            // This turns the rope, drawn as a 1-pixel-wide rectangle down that axis, toward the
            // moon's centre, which lies 10 pixels in from its corner.
            context.method_51448().method_22907(class_7833.field_40717.rotationDegrees((float) Math.toDegrees(Math.atan2((moon.x + 10) - mouseX, (moon.y + 10) - mouseY))));
            // The rope's length is the distance from the mouse to the moon's centre. With the
            // centre at (60, 60) and the mouse at (60, 100), it is 40.
            context.method_25294(0, 0, 1, (int) Math.sqrt(((moon.x + 10) - mouseX) * ((moon.x + 10) - mouseX) + ((moon.y + 10) - mouseY) * ((moon.y + 10) - mouseY)), new Color(0x8A8A8A).getRGB());
            context.method_51448().method_22909();
        }

        context.method_51448().method_22903();
        context.method_51448().method_46416(moon.x, moon.y, 0);
        // Moving to the 20-pixel moon's centre, rotating, then moving back makes it turn about its
        // middle to face the mouse.
        context.method_51448().method_46416(10, 10, 0);
        if (rightMouseDown) {
            context.method_51448().method_22907(class_7833.field_40717.rotationDegrees((float) Math.toDegrees(Math.atan2((moon.x + 10) - mouseX, (moon.y + 10) - mouseY))));
        }
        context.method_51448().method_46416(-10, -10, 0);
        context.method_25293(class_2960.method_60655("mafia", "textures/gui/blacktext/moon.png"), 0, 0, 20, 20, 0, 0, 20, 20, 20, 20);
        context.method_51448().method_22909();

        // Recorded every frame, even before the moon starts, so the first velocity after a press
        // has a real previous position.
        prevMoonPos = new class_241(moon.x, moon.y);
        prevMousePos = new class_241(mouseX, mouseY);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any click starts the moon; render undoes this while the fade-in is still running.
        moonStart = true;
        if (button == 0) {
            leftMouseDown = true;
        } if (button == 1) {
            // The rope is fixed at the current distance from the click to the moon's centre, and
            // swing keeps the moon on it.
            moon.ropeLength = (float) Math.sqrt(((moon.x + 10) - mouseX) * ((moon.x + 10) - mouseX) + ((moon.y + 10) - mouseY) * ((moon.y + 10) - mouseY));
            rightMouseDown = true;
        } if (button == 2) {
            middleMouseStart = new class_241((float) mouseX, (float) mouseY);
        }
        return true;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        moonStart = true;
        if (button == 0) {
            if (prevMouseVelocity != null) {
                // The fling adds a third of the last mouse velocity, so a drag at (30, -9) adds
                // (10, -3) to the moon's velocity.
                moon.velX += prevMouseVelocity.field_1343 / 3.0f;
                moon.velY += prevMouseVelocity.field_1342 / 3.0f;
            }

            leftMouseDown = false;
        } if (button == 1) {
            moon.ropeLength = null;
            // Releasing the rope raises the moon's speed by about 1.41 times.
            moon.velX *= (float) Math.sqrt(2);
            moon.velY *= (float) Math.sqrt(2);

            rightMouseDown = false;
        } if (button == 2 && middleMouseStart != null) {
            // Gravity is the direction of the middle-button drag, normalized and scaled to length
            // 2. A release with no press recorded leaves gravity as it is.
            moon.gravity = (new class_241((float) (mouseX - middleMouseStart.field_1343), (float) (mouseY - middleMouseStart.field_1342))).method_35581().method_35582(2f);
            middleMouseStart = null;
        }
        return true;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        moonStart = true;
        if (button == 0) {
            // Only a left-button drag moves the moon. The clamp below applies to drags with any
            // button and keeps the 20-pixel moon on screen; on a 320-pixel-wide screen, x stays
            // between 0 and 300.
            moon.x += (float) deltaX;
            moon.y += (float) deltaY;
        }
        moon.x = Math.max(0, Math.min(moon.x, this.field_22789 - 20));
        moon.y = Math.max(0, Math.min(moon.y, this.field_22790 - 20));
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // As on release, R does not start the simulation.
        if (keyCode != 82) {
            moonStart = true;
        }
        switch (keyCode) {
            case 340: pushGravity = true;
                break;
            case 341: pullGravity = true;
                break;
            // Key 82 resets the moon for the current screen size without setting moonStart.
            case 82: moon.reset(this.field_22789, this.field_22790);
                break;
            // Key 65 speeds the moon up by 10% for each press event the screen receives.
            case 65: moon.velX *= 1.1f;
                moon.velY *= 1.1f;
                break;
            case 32: spacePressed = true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_16803(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 82) {
            moonStart = true;
        }
        switch (keyCode) {
            case 340: pushGravity = false;
                break;
            case 341: pullGravity = false;
                break;
            case 32: spacePressed = false;
        }
        return super.method_16803(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25419() {}

    @Override
    public boolean method_25421() {
        return false;
    }
}
