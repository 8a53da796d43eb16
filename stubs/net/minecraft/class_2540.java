// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): typed reads and writes on a Netty ByteBuf.
// Minecraft's extends ByteBuf and delegates; this one wraps it and offers the ByteBuf calls the sources make.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;
import java.util.function.IntFunction;

import io.netty.buffer.ByteBuf;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_2540 {
    private final ByteBuf field_11695; // parent

    public class_2540(ByteBuf parent) {
        this.field_11695 = parent;
    }

    public int readInt() {
        return field_11695.readInt();
    }

    public float readFloat() {
        return field_11695.readFloat();
    }

    public boolean readBoolean() {
        return field_11695.readBoolean();
    }

    public class_2540 method_53002(int value) { // writeInt
        field_11695.writeInt(value);
        return this;
    }

    public class_2540 method_52941(float value) { // writeFloat
        field_11695.writeFloat(value);
        return this;
    }

    public class_2540 method_52964(boolean value) { // writeBoolean
        field_11695.writeBoolean(value);
        return this;
    }

    public class_2540 method_10804(int value) { // writeVarInt: 7 bits a byte, high bit set while more follow
        while ((value & ~0x7F) != 0) {
            field_11695.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        field_11695.writeByte(value);
        return this;
    }

    public int method_10816() { // readVarInt
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = field_11695.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /**
     * There is no length cap in this stub; Minecraft's writeString throws for a string over 32767
     * characters.
     */
    public class_2540 method_10814(String string) { // writeString: byte length, then UTF-8
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        field_11695.writeBytes(bytes);
        return this;
    }

    public String method_19772() { // readString
        int length = method_10816();
        // Checks the length only against the readable bytes; Minecraft's readString also refuses
        // more than 32767 characters, or their byte bound, with a DecoderException.
        if (length < 0 || length > field_11695.readableBytes()) throw new RuntimeException("Bad string length " + length);
        String string = field_11695.toString(field_11695.readerIndex(), length, StandardCharsets.UTF_8);
        field_11695.skipBytes(length);
        return string;
    }

    public class_2540 method_10797(UUID uuid) { // writeUuid
        field_11695.writeLong(uuid.getMostSignificantBits());
        field_11695.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() { // readUuid
        return new UUID(field_11695.readLong(), field_11695.readLong());
    }

    public void method_52955(class_243 vec) { // writeVec3d
        field_11695.writeDouble(vec.field_1352);
        field_11695.writeDouble(vec.field_1351);
        field_11695.writeDouble(vec.field_1350);
    }

    public class_243 method_52996() { // readVec3d
        return new class_243(field_11695.readDouble(), field_11695.readDouble(), field_11695.readDouble());
    }

    public void method_49068(Vector3f vec) { // writeVector3f
        field_11695.writeFloat(vec.x);
        field_11695.writeFloat(vec.y);
        field_11695.writeFloat(vec.z);
    }

    public Vector3f method_49069() { // readVector3f
        return new Vector3f(field_11695.readFloat(), field_11695.readFloat(), field_11695.readFloat());
    }

    public void method_49067(Quaternionf q) { // writeQuaternionf
        field_11695.writeFloat(q.x);
        field_11695.writeFloat(q.y);
        field_11695.writeFloat(q.z);
        field_11695.writeFloat(q.w);
    }

    public Quaternionf method_49070() { // readQuaternionf
        return new Quaternionf(field_11695.readFloat(), field_11695.readFloat(), field_11695.readFloat(), field_11695.readFloat());
    }

    public <T> void method_34062(Collection<T> collection, class_9142<? super class_2540, T> writer) { // writeCollection
        method_10804(collection.size());
        for (T element : collection) writer.encode(this, element);
    }

    public <T, C extends Collection<T>> C method_34068(IntFunction<C> collectionFactory, class_9141<? super class_2540, T> reader) { // readCollection
        int size = method_10816();
        C collection = collectionFactory.apply(size);
        for (int i = 0; i < size; i++) collection.add(reader.decode(this));
        return collection;
    }
}
