// Stand-in for Minecraft's CookieStorage (intermediary class_9112); no cookies travel here.
package net.minecraft;

public class class_9112 {
}
