// Stand-in for Minecraft's MinecartEntity (intermediary class_1695): a seat with a position.
package net.minecraft;

public class class_1695 extends class_1297 {
    public class_1695(class_1937 world, double x, double y, double z) {
        super(world);
        this.name = "Minecart";
        method_5814(x, y, z);
    }
}
