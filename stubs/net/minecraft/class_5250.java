// Stand-in for Minecraft's MutableText (intermediary class_5250): literal or translation-key content, style, siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String content;
    private final boolean translatable;
    private final List<class_2561> field_39006 = new ArrayList<>(); // siblings
    private class_2583 field_39007 = class_2583.field_24360; // style

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_10852(class_2561 text) {
        field_39006.add(text);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.field_39007 = style;
        return this;
    }

    public class_5250 method_54663(int color) {
        return method_10862(field_39007.withColor(color));
    }

    @Override
    public String getString() {
        // Minecraft looks keys up in the loaded language; here a translatable text reads as its
        // raw key.
        StringBuilder sb = new StringBuilder(content);
        for (class_2561 sibling : field_39006) sb.append(sibling.getString());
        return sb.toString();
    }
}
