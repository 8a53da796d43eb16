// Stand-in for Minecraft's LogoDrawer (intermediary class_8020); nothing is drawn here.
package net.minecraft;

public class class_8020 {
}
