// Stand-in for Minecraft's BufferBuilder (intermediary class_287): a batch that takes no vertices here.
package net.minecraft;

public class class_287 implements class_4588 {
    // With no vertices the batch builds to nothing, as Minecraft's does for an empty batch.
    public class_9801 method_60794() {
        return null;
    }
}
