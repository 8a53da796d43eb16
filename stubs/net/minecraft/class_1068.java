// Stand-in for Minecraft's DefaultSkinHelper (intermediary class_1068): the built-in skins, one chosen by UUID.
package net.minecraft;

import java.util.UUID;
import java.util.stream.Stream;

public class class_1068 {
    private static final class_8685[] field_41121 = Stream.of("slim", "wide") // SKINS
            .flatMap(model -> Stream.of("alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri")
                    .map(name -> new class_8685(class_2960.method_60655("minecraft", "textures/entity/player/" + model + "/" + name + ".png"))))
            .toArray(class_8685[]::new);

    public static class_2960 method_4649() {
        return class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png");
    }

    public static class_8685 method_4648(UUID uuid) {
        return field_41121[Math.floorMod(uuid.hashCode(), field_41121.length)];
    }
}
