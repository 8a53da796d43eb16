// Stand-in for Minecraft's LivingEntity (intermediary class_1309).
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1309(class_1937 world) {
        super(world);
    }

    public boolean method_56992() {
        return false;
    }

    // The random teleport of chorus fruit; here it always lands, off any vehicle.
    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        method_5848();
        method_5814(x, y, z);
        return true;
    }
}
