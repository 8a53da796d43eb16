// Stand-in for Minecraft's ItemUsageContext (intermediary class_1838): who used an item, with which hand, on which block.
package net.minecraft;

public class class_1838 {
    private final class_1937 field_8945; // world
    private final class_1657 field_8942; // player
    private final class_1268 field_19176; // hand
    private final class_3965 field_17543; // hit

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, hit);
    }

    protected class_1838(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        this.field_8945 = world;
        this.field_8942 = player;
        this.field_19176 = hand;
        this.field_17543 = hit;
    }

    public class_2338 method_8037() {
        return field_17543.method_17777();
    }

    public class_1657 method_8036() {
        return field_8942;
    }

    public class_1937 method_8045() {
        return field_8945;
    }

    // As Entity.getHorizontalFacing: the quarter of the player's yaw.
    public class_2350 method_8042() {
        return field_8942 == null ? class_2350.field_11043 : class_2350.method_10150(field_8942.method_36454());
    }
}
