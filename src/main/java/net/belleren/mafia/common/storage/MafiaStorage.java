package net.belleren.mafia.common.storage;

import com.mojang.logging.LogUtils;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_5218;
import net.belleren.mafia.Mafia;

public class MafiaStorage {
    public static void save(class_2487 nbt) {
        try {
            // The file sits under the world's save root, so every world keeps its own data.
            Path path = Mafia.SERVER.method_27050(class_5218.field_24188).resolve(MafiaPath.MAFIA_DAT.relativePath());
            class_2507.method_30614(nbt, path);
        } catch (Exception e) {
            LogUtils.getLogger().error(e.toString());
        }
    }

    public static class_2487 read() {
        try {
            Path path = Mafia.SERVER.method_27050(class_5218.field_24188).resolve(MafiaPath.MAFIA_DAT.relativePath());
	        try {
		        // The read is given an unbounded size limit, so large files are never rejected for
		        // size.
		        return class_2507.method_30613(path, new class_2505(Integer.MAX_VALUE, Integer.MAX_VALUE));
	        } catch (Exception e) {
                // A missing file is created with an empty compound. A file that cannot be read is
                // logged and left as it is, so its data is not lost; either way null is returned.
                if (Files.exists(path)) {
                    LogUtils.getLogger().error(e.toString());
                } else {
                    class_2507.method_30614(new class_2487(), path);
                }
                return null;
	        }
        } catch (Exception e) {
            LogUtils.getLogger().error(e.toString());
            return null;
        }
    }
}
