// Stand-in for Minecraft's ClickableWidget (intermediary class_339): bounds, hover from the last frame, click sound and onClick.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021 {
    private static final class_3414 CLICK = class_3414.method_47908(class_2960.method_60655("minecraft", "ui.button.click"));

    protected int field_22758; // width
    protected int field_22759; // height
    private int field_22760; // x
    private int field_22761; // y
    private final class_2561 field_22754; // message
    protected boolean field_22762; // hovered
    public boolean field_22763 = true; // active
    public boolean field_22764 = true; // visible

    public class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x;
        field_22761 = y;
        field_22758 = width;
        field_22759 = height;
        field_22754 = message;
    }

    // As in Minecraft, hovering is decided here from this frame's mouse position, then the widget draws.
    @Override
    public final void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        // Hover here ignores any scissor area, so a widget clipped out of view still counts as
        // hovered, unlike Minecraft's.
        field_22762 = mouseX >= field_22760 && mouseY >= field_22761
                && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    public boolean method_49606() {
        return field_22762;
    }

    public class_2561 method_25369() {
        return field_22754;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    public void method_25354(class_1144 soundManager) {
        soundManager.method_4873(class_1109.method_4758(CLICK, 1.0F));
    }

    // Only the left button presses a widget, and only inside its own bounds.
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        method_25354(class_310.method_1551().method_1483());
        method_25348(mouseX, mouseY);
        return true;
    }

    /**
     * A left-button release returns true with no release handling, and drags fall to class_364's
     * false; Minecraft's widget takes left-button drags.
     */
    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return button == 0;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && mouseX >= field_22760 && mouseY >= field_22761
                && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
    }

    @Override
    public void method_46421(int x) {
        field_22760 = x;
    }

    @Override
    public void method_46419(int y) {
        field_22761 = y;
    }

    @Override
    public int method_46426() {
        return field_22760;
    }

    @Override
    public int method_46427() {
        return field_22761;
    }
}
