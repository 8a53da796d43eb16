// Stand-in for Minecraft's ModStatus (intermediary class_6683).
package net.minecraft;

public class class_6683 {
    private final boolean modded;

    public class_6683(boolean modded) {
        this.modded = modded;
    }

    public boolean method_39029() {
        return modded;
    }
}
