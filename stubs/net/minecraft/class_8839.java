// Stand-in for Minecraft's AbstractServerCommandSource (intermediary class_8839).
package net.minecraft;

public interface class_8839<T extends class_8839<T>> extends class_2172 {
}
