package net.belleren.mafia.mixin;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    @Shadow public abstract boolean method_56992();

    @Inject(
            method = "shouldDismount",
            at = @At("HEAD"),
            cancellable = true
    )
    public void cancelDismount(CallbackInfoReturnable<Boolean> cir) {
        // Players not in creative mode can never dismount; creative players fall through to the
        // normal check.
        if (!method_56992()) {
            cir.setReturnValue(false);
        }
    }
}
