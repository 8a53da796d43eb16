// Stand-in for Minecraft's ClientWorld (intermediary class_638): the client's world, whose particles go to the particle manager.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_310.method_1551().field_1713.method_3056(parameters, x, y, z, velocityX, velocityY, velocityZ);
    }
}
