/*
 * Builds and draws a flat, square clock model with three hands. getTexturedModelData defines the
 * part tree on a 64x64 texture: a "main" frame made of a 10x10 face and four rim bars, turned a
 * quarter turn about X, with the child parts "seconds", "minutes" and "hours". The constructor
 * looks these parts up by name in the baked root, so the names in both places must match.
 * Rendering draws main and, through it, the children, while the getters expose the hands so that a
 * renderer can rotate them before drawing.
 */
package net.belleren.mafia.common.block.model;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;
import net.belleren.mafia.Mafia;

public class ClockModel extends class_3879 {
    /**
     * Layer id "mafia:main" with the layer name "clock"; MafiaClient registers
     * getTexturedModelData under this id.
     */
    public static final class_5601 LAYER_LOCATION = new class_5601(class_2960.method_60655(Mafia.MOD_ID, "main"), "clock");
    public static final class_2960 TEXTURE_LOCATION = class_2960.method_60655(Mafia.MOD_ID,"textures/entity/clock.png");
    private final class_630 main;
    /**
     * Children of main, so any transform on main also moves them; each one is looked up by the
     * same name used in getTexturedModelData.
     */
    private final class_630 seconds;
    private final class_630 minutes;
    private final class_630 hours;


    public ClockModel(class_630 root) {
        // Each render uses the solid entity layer built from the texture passed to the model.
        super(class_1921::method_23572);
        this.main = root.method_32086("main");
        this.seconds = main.method_32086("seconds");
        this.minutes = main.method_32086("minutes");
        this.hours = main.method_32086("hours");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        // 1.5708F is about pi/2 radians. The boxes start at y -8.05 and the pivot sits at y 8.05,
        // so the face's near side lands on the pivot plane before the quarter turn lays it flat.
        class_5610 main = modelPartData.method_32117("main", class_5606.method_32108()
                .method_32101(22, 11).method_32098(-5.0F, -8.05F, -6.0F, 10.0F, 1.0F, 1.0F, new class_5605(0.0F))
                .method_32101(22, 13).method_32098(-5.0F, -8.05F, 5.0F, 10.0F, 1.0F, 1.0F, new class_5605(0.0F))
                .method_32101(0, 11).method_32098(-6.0F, -8.05F, -5.0F, 1.0F, 1.0F, 10.0F, new class_5605(0.0F))
                .method_32101(0, 22).method_32098(5.0F, -8.05F, -5.0F, 1.0F, 1.0F, 10.0F, new class_5605(0.0F))
                .method_32101(0, 0).method_32098(-5.0F, -8.05F, -5.0F, 10.0F, 1.0F, 10.0F, new class_5605(0.0F)),
                class_5603.method_32091(0.0F, 8.05F, 0.0F, 1.5708F, 0.0F, 0.0F));

        // Zero-thickness hand, 1 wide and 5 long, starting 0.5 behind the pivot, so it reaches 4.5
        // units out. The minute and hour hands follow with lengths 4 and 3. The pivot at y -8.1
        // sits 0.05 beyond the face's side at -8.05, so the hands draw just off the face and not
        // inside it.
        main.method_32117("seconds", class_5606.method_32108()
                .method_32101(-5, 0).method_32098(-0.5F, 0.0F, -0.5F, 1.0F, 0.0F, 5.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, -8.1F, 0.0F));

        main.method_32117("minutes", class_5606.method_32108()
                .method_32101(-4, 1).method_32098(-0.5F, 0.0F, -0.5F, 1.0F, 0.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, -8.1F, 0.0F));

        main.method_32117("hours", class_5606.method_32108()
                .method_32101(-3, 2).method_32098(-0.5F, 0.0F, -0.5F, 1.0F, 0.0F, 3.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, -8.1F, 0.0F));

        // All UV offsets above are in this 64x64 texture space.
        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int color) {
        // Only main is rendered directly; the three hands are drawn as its children with whatever
        // rotations were set on them.
        main.method_22699(matrices, vertexConsumer, light, overlay, color);
    }

    public class_630 getSeconds() {
        return seconds;
    }

    public class_630 getMinutes() {
        return minutes;
    }

    public class_630 getHours() {
        return hours;
    }
}
