// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): name, game mode, messages received.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 extends class_1309 {
    public class_1934 gameMode = class_1934.field_9215;
    // Each message as "chat: TEXT" or "actionbar: TEXT", in order.
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, UUID uuid, String name) {
        super(world);
        this.uuid = uuid;
        this.name = name;
    }

    @Override
    public boolean method_56992() {
        return gameMode == class_1934.field_9220;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "actionbar: " : "chat: ") + message.getString());
    }
}
