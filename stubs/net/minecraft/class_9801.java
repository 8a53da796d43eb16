// Stand-in for Minecraft's BuiltBuffer (intermediary class_9801).
package net.minecraft;

public class class_9801 {
}
