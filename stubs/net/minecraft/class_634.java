// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): the player list by UUID.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_634 {
    final Map<UUID, class_640> field_3693 = new LinkedHashMap<>(); // playerListEntries

    public class_640 method_2871(UUID uuid) {
        return field_3693.get(uuid);
    }
}
