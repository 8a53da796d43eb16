// Stand-in for Fabric API's KeyBindingHelper: keeps the mods' key bindings; a second one with the same key name is refused.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        for (class_304 existing : BINDINGS) {
            if (existing.method_1431().equals(keyBinding.method_1431())) {
                throw new IllegalArgumentException("Attempted to register two key bindings with equal ID: " + keyBinding.method_1431() + "!");
            }
        }
        BINDINGS.add(keyBinding);
        return keyBinding;
    }

    // Host: the registered bindings, in order.
    public static List<class_304> hostBindings() {
        return List.copyOf(BINDINGS);
    }
}
