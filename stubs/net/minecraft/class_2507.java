// Stand-in for Minecraft's NbtIo (intermediary class_2507): gzipped NBT files in Minecraft's binary layout
// (type byte, name, payload), for the types the mod stores: float, double, list, compound.
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_2507 {
    public static void method_30614(class_2487 nbt, Path path) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(Files.newOutputStream(path))))) {
            out.writeByte(nbt.method_10711());
            out.writeUTF("");
            write(out, nbt);
        }
    }

    public static class_2487 method_30613(Path path, class_2505 tracker) throws IOException {
        // The tracker is never read, so no byte or depth limit applies, unlike Minecraft, which
        // throws once a read passes either.
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(path))))) {
            if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
            in.readUTF();
            return (class_2487) read(in, (byte) 10);
        }
    }

    private static void write(DataOutput out, class_2520 element) throws IOException {
        switch (element) {
            case class_2494 f -> out.writeFloat(f.field_11523);
            case class_2489 d -> out.writeDouble(d.field_11520);
            case class_2499 list -> {
                out.writeByte(list.heldType());
                out.writeInt(list.size());
                for (class_2520 e : list) write(out, e);
            }
            case class_2487 compound -> {
                for (Map.Entry<String, class_2520> entry : compound.field_11515.entrySet()) {
                    out.writeByte(entry.getValue().method_10711());
                    out.writeUTF(entry.getKey());
                    write(out, entry.getValue());
                }
                out.writeByte(0);
            }
            // Only float, double, list and compound are handled here; Minecraft's NbtIo writes and
            // reads every tag type.
            default -> throw new IOException("Unsupported tag type " + element.method_10711());
        }
    }

    private static class_2520 read(DataInput in, byte type) throws IOException {
        switch (type) {
            case 5:
                return class_2494.method_23244(in.readFloat());
            case 6:
                return class_2489.method_23241(in.readDouble());
            case 9: {
                byte held = in.readByte();
                int size = in.readInt();
                if (size < 0) throw new IOException("Negative list size");
                class_2499 list = new class_2499();
                for (int i = 0; i < size; i++) list.add(read(in, held));
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    compound.method_10566(key, read(in, t));
                }
                return compound;
            }
            default:
                throw new IOException("Unsupported tag type " + type);
        }
    }
}
