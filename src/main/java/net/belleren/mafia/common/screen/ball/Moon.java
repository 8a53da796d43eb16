package net.belleren.mafia.common.screen.ball;

import net.minecraft.class_241;
import net.belleren.mafia.common.screen.BlackText;

/**
 * A draggable 20x20 sprite whose position is its top-left corner; update moves it freely and
 * bounces it, swing holds its centre on a rope around the mouse.
 */
public class Moon {
    public float x;
    public float y;
    public float velX;
    public float velY;
    public class_241 gravity = new class_241(0, 2);
    public Float ropeLength = 100.0f;

    public Moon() {
        this(0, 0);
    }

    public Moon(float x, float y) {
        this.x = x;
        this.y = y;
        System.out.println(x + "   " +  y);
        velX = 0;
        velY = 0;
    }

    /**
     * Returns the acceleration for this step. Holding space pulls towards a point circling the
     * screen centre; pull or push alone pulls towards or away from the mouse; both at once give
     * zero; otherwise the stored gravity applies.
     */
    public class_241 getGravity(float screenWidth, float screenHeight, float mouseX, float mouseY) {
        if (BlackText.spacePressed) {
            // The target orbits at radius 120 (60 * 2) and turns 0.1 radian per frame, shifted by
            // -16 on both axes.
            class_241 center = new class_241((float) (60 * 2 * Math.sin(- BlackText.frame / 10f%(2*Math.PI))- 16), (float) (60 * 2 * Math.cos(- BlackText.frame / 10f%(2*Math.PI)))- 16);
            // The vector is normalised and scaled, so the pull is always 2 whatever the distance.
            return new class_241(screenWidth / 2f + center.field_1343 - x, screenHeight / 2f + center.field_1342 - y).method_35581().method_35582(2f);
        }
        if (BlackText.pullGravity || BlackText.pushGravity) {
            if (BlackText.pullGravity && !BlackText.pushGravity) {
                // The +10 offsets aim from the sprite's centre rather than its corner.
                return new class_241(mouseX - (x + 10), mouseY - (y + 10)).method_35581().method_35582(2f);
            } else if (!BlackText.pullGravity) {
                return new class_241(x + 10 - mouseX, y + 10 - mouseY).method_35581().method_35582(2f);
            } else {
                return new class_241(0, 0);
            }
        } else {
            return gravity;
        }
    }

    public void update(float screenWidth, float screenHeight, float mouseX, float mouseY, float delta) {
        float airResistance = 0.999f;  // Air resistance
        float friction = 0.975f;        // Ground friction
        float elasticity = 0.85f;      // Bounce elasticity

        // Apply gravity
        velY += delta * getGravity(screenWidth, screenHeight, mouseX, mouseY).field_1342;
        // The gravity vector is built twice per step; both calls must see the same flags, or the
        // axes would mix two modes.
        velX += delta * getGravity(screenWidth, screenHeight, mouseX, mouseY).field_1343;

        // Apply air resistance
        velX *= airResistance;

        // Apply horizontal friction only when vertical speed is small
        if (velY <= 0.5 && velY >= -0.5) {
            velX *= friction;
        }

        // Update position based on velocity
        y += velY;
        x += velX;
        // Bouncing runs after the move so the position is clamped to the screen before drawing.
        bounce(screenWidth, screenHeight, elasticity);
    }

    /**
     * Moves the sprite as a pendulum hung from the mouse, keeping its centre exactly ropeLength
     * from the pointer.
     */
    public void swing(float screenWidth, float screenHeight, float mouseX, float mouseY, float delta) {
        float elasticity = 0.85f;  // Bounce elasticity
        float airResistance = 0.999f;  // Air resistance

        // Calculate the center of the ball
        float centerX = x + 10;  // Assuming moon is 20x20
        float centerY = y + 10;

        // Apply gravity
        velX += getGravity(screenWidth, screenHeight, mouseX, mouseY).field_1343 * delta;
        velY += getGravity(screenWidth, screenHeight, mouseX, mouseY).field_1342 * delta;

        // This bounce uses the position from before the step, so it acts on the last position, not
        // the new one.
        bounce(screenWidth, screenHeight, elasticity);

        // Update position based on velocity
        centerX += velX; // Use velocity to update position
        centerY += velY;

        // Constrain the ball to the rope length around the pivot
        float dx = centerX - mouseX;
        float dy = centerY - mouseY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);

        // When the centre sits on the mouse there is no direction, so the rope step is skipped and
        // the sprite moves freely.
        if (distance > 0) { // Avoid division by zero
            // Normalize the direction from mouse to ball center
            float nx = dx / distance;
            float ny = dy / distance;

            // Constrain the new position to the rope length around the pivot
            centerX = mouseX + nx * ropeLength;
            centerY = mouseY + ny * ropeLength;

            // Keep only the tangential component of the velocity
            float dot = velX * nx + velY * ny; // Dot product of velocity and normal
            // Taking out the radial part stops speed building along the rope, which the position
            // snap would otherwise fight each frame.
            velX -= dot * nx; // Remove the radial component
            velY -= dot * ny;
        }

        // Apply air resistance
        velX *= airResistance;
        velY *= airResistance;

        // Update ball's position back in the original coordinate system
        x = centerX - 10; // Adjust back to left corner
        y = centerY - 10;

        // Ensure the ball stays within window boundaries
        x = Math.max(0, Math.min(x, screenWidth - 20));
        y = Math.max(0, Math.min(y, screenHeight - 20));
    }

    private void bounce(float screenWidth, float screenHeight, float elasticity) {
        // Keep the ball inside the screen edges
        if (y >= screenHeight - 20) {
            y = screenHeight - 20;
            velY *= -elasticity;
        }
        if (y <= 0) {
            y = 0;
            velY *= -elasticity;
        }
        if (x >= screenWidth - 20) {
            x = screenWidth - 20;
            velX *= -elasticity;
        }
        if (x <= 0) {
            x = 0;
            velX *= -elasticity;
        }
    }

    /**
     * Only gravity is restored; position and velocity keep their values, and both sizes are
     * unused.
     */
    public void reset(float screenWidth, float screenHeight) {
        gravity = new class_241(0, 2);
    }
}
