// Stand-in for Minecraft's MinecraftServer: the integrated server of one world folder.
package net.minecraft.server;

import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5218;

public class MinecraftServer {
    private final Path worldDir;
    private final class_3218 overworld = new class_3218(this);
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager;

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        this.commandManager = new class_2170(class_2170.class_5364.field_25421, new net.minecraft.class_7157() {});
    }

    public Path method_27050(class_5218 savePath) {
        return worldDir.resolve(savePath.method_27423()).normalize();
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    // Saving the world: Fabric API's BEFORE_SAVE fires first, so mods write their data with it.
    public boolean method_3723(boolean suppressLogs, boolean flush, boolean force) {
        ServerLifecycleEvents.BEFORE_SAVE.invoker().onBeforeSave(this, flush, force);
        // Unlike Minecraft's save, no world data is written and AFTER_SAVE never fires.
        return true;
    }
}
