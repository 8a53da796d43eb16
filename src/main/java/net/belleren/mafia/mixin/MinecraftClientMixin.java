package net.belleren.mafia.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_5498;
import net.minecraft.class_757;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    @Shadow
    static class_310 field_1700;

    @Shadow @Final public class_757 field_1773;

    @Shadow public abstract @Nullable class_1297 method_1560();

    @Shadow @Final public class_315 field_1690;

    /**
     * Runs after input handling so these two options, the hidden HUD and the smooth camera, are
     * reset every frame for players not in creative mode.
     */
    @Inject(at = @At("TAIL"), method = "handleInputEvents")
    public void showHudAlways(CallbackInfo ci) {
        if (class_310.method_1551().field_1724 != null && !class_310.method_1551().field_1724.method_56992()) {
            field_1700.field_1690.field_1842 = false;
            field_1700.field_1690.field_1914 = false;
        }
    }

    /**
     * Players not in creative mode get the camera entity re-set and the perspective forced to
     * first person; creative players keep the normal call.
     */
    @WrapOperation(method = "handleInputEvents", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/GameRenderer;onCameraEntitySet(Lnet/minecraft/entity/Entity;)V"))
    public void firstPerson(class_757 instance, class_1297 cameraEntity, Operation<Void> original) {
        if (class_310.method_1551().field_1724 != null && !class_310.method_1551().field_1724.method_56992()) {
            field_1773.method_3167(method_1560());
            field_1690.method_31043(class_5498.field_26664);
        }else {
            original.call(instance, cameraEntity);
        }
    }

    /**
     * Hotbar keys are ignored unless the player is in creative mode, and even then saving and
     * loading are forced off.
     */
    @WrapOperation(method = "handleInputEvents", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screen/ingame/CreativeInventoryScreen;onHotbarKeyPress(Lnet/minecraft/client/MinecraftClient;IZZ)V"))
    public void saveLoadHotbar(class_310 client, int accessor, boolean loadSaved, boolean saveToFile, Operation<Void> original) {
        if (class_310.method_1551().field_1724 != null && class_310.method_1551().field_1724.method_56992()) {
            original.call(client, accessor, false, false);
        }
    }

    /**
     * Every setScreen call made in handleInputEvents is swallowed unless the player is in
     * creative mode.
     */
    @WrapOperation(method = "handleInputEvents", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/MinecraftClient;setScreen(Lnet/minecraft/client/gui/screen/Screen;)V"))
    public void socialInteractions(class_310 instance, class_437 screen, Operation<Void> original) {
        if (class_310.method_1551().field_1724 != null && class_310.method_1551().field_1724.method_56992()) {
            original.call(instance, screen);
        }
    }

}
