// Stand-in for Minecraft's PacketCodecs (intermediary class_9135): codecs of plain values.
// Minecraft types them on Netty's ByteBuf; the stand-in buffer wraps one instead of extending it.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9135 {
    class_9139<class_2540, Boolean> field_48547 = of(class_2540::method_52964, class_2540::readBoolean); // BOOL
    class_9139<class_2540, Float> field_48552 = of(class_2540::method_52941, class_2540::readFloat); // FLOAT
    class_9139<class_2540, String> field_48554 = of(class_2540::method_10814, class_2540::method_19772); // STRING
    class_9139<class_2540, Integer> field_49675 = of(class_2540::method_53002, class_2540::readInt); // INTEGER

    private static <T> class_9139<class_2540, T> of(BiConsumer<class_2540, T> writer, Function<class_2540, T> reader) {
        return new class_9139<>() {
            @Override
            public T decode(class_2540 buf) {
                return reader.apply(buf);
            }

            @Override
            public void encode(class_2540 buf, T value) {
                writer.accept(buf, value);
            }
        };
    }
}
