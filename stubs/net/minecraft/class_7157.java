// Stand-in for Minecraft's CommandRegistryAccess (intermediary class_7157); no command here reads registries.
package net.minecraft;

public interface class_7157 {
}
