// Stand-in for Minecraft's EntityHitResult (intermediary class_3966); the host's entity callbacks pass none.
package net.minecraft;

public class class_3966 extends class_239 {
}
