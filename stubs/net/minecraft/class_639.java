// Stand-in for Minecraft's ServerAddress (intermediary class_639); no server is reached from here.
package net.minecraft;

public final class class_639 {
    private final String address;

    private class_639(String address) {
        this.address = address;
    }

    public static class_639 method_2950(String address) {
        return new class_639(address);
    }
}
