// Stand-in for Minecraft's ItemGroup (intermediary class_1761): a creative tab's name, icon and entry collector.
package net.minecraft;

import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 field_26391; // displayName
    private final Supplier<class_1799> field_41036; // iconSupplier
    private final class_7914 field_41037; // entryCollector

    class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.field_26391 = displayName;
        this.field_41036 = iconSupplier;
        this.field_41037 = entryCollector;
    }

    // Stand-in for ItemGroup.Entries (intermediary class_1761$class_7704).
    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    // Stand-in for ItemGroup.EntryCollector (intermediary class_1761$class_7914).
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    // Stand-in for ItemGroup.DisplayContext (intermediary class_1761$class_8128); Minecraft's carries features and lookups.
    public record class_8128() {
    }

    // Stand-in for ItemGroup.Builder (intermediary class_1761$class_7913).
    public static class class_7913 {
        private class_2561 field_41041 = class_2561.method_43473(); // displayName
        private Supplier<class_1799> field_41042 = () -> new class_1799(class_1802.field_8162); // iconSupplier
        private class_7914 field_41043 = (context, entries) -> { }; // entryCollector

        public class_7913 method_47321(class_2561 displayName) {
            this.field_41041 = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.field_41042 = iconSupplier;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.field_41043 = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(field_41041, field_41042, field_41043);
        }
    }
}
