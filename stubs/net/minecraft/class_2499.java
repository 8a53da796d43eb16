// Stand-in for Minecraft's NbtList (intermediary class_2499): NBT type 9, a list whose elements share one type.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Set throws here (AbstractList's default); Minecraft's list replaces an element of the held type.
 */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> field_11550 = new ArrayList<>(); // value

    @Override
    public byte method_10711() {
        return 9;
    }

    // The type of the elements, 0 while empty.
    byte heldType() {
        return field_11550.isEmpty() ? 0 : field_11550.getFirst().method_10711();
    }

    @Override
    public class_2520 get(int index) {
        return field_11550.get(index);
    }

    @Override
    public int size() {
        return field_11550.size();
    }

    // As in Minecraft, an element of another type than those already held is refused.
    @Override
    public void add(int index, class_2520 element) {
        if (!field_11550.isEmpty() && element.method_10711() != heldType()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + element.method_10711() + " to list of " + heldType());
        }
        field_11550.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return field_11550.remove(index);
    }

    // Out of range or of another type reads as an empty compound or zero, as in Minecraft.
    public class_2487 method_10602(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2487 c ? c : new class_2487();
    }

    public float method_10604(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2494 f ? f.field_11523 : 0.0F;
    }

    public double method_10611(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2489 d ? d.field_11520 : 0.0;
    }
}
