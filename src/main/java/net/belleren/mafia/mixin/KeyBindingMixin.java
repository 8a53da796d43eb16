package net.belleren.mafia.mixin;

import net.minecraft.class_304;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_304.class)
public class KeyBindingMixin {
    /**
     * Runs after key states are updated, so the reset below wins over any key press this frame.
     */
    @Inject(at = @At("TAIL"), method = "updatePressedStates")
    private static void showHudAlways(CallbackInfo ci) {
        // Unless the player is in creative mode, the hidden-HUD option is forced off every update.
        if (class_310.method_1551().field_1724 != null && !class_310.method_1551().field_1724.method_56992()) {
            class_310.method_1551().field_1690.field_1842 = false;
        }
    }
}
