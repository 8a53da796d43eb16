// Stand-in for Minecraft's SimpleDefaultedRegistry (intermediary class_2348): unknown ids give the default entry.
package net.minecraft;

/**
 * Unknown values get a null id here from the parent lookup; Minecraft's defaulted registry gives
 * the default id.
 */
public class class_2348<T> extends class_2370<T> implements class_7922<T> {
    private final class_2960 defaultId;

    public class_2348(String defaultId, class_5321<? extends class_2378<T>> key) {
        super(key);
        this.defaultId = class_2960.method_60655("minecraft", defaultId);
    }

    @Override
    public T method_10223(class_2960 id) {
        T entry = super.method_10223(id);
        return entry != null ? entry : super.method_10223(defaultId);
    }
}
