// Stand-in for Minecraft's ConnectScreen (intermediary class_412); no server is reached from here.
package net.minecraft;

public class class_412 extends class_437 {
    private class_412() {
        super(class_2561.method_43471("connect.connecting"));
    }

    public static void method_36877(class_437 screen, class_310 client, class_639 address, class_642 info, boolean quickPlay, class_9112 cookieStorage) {
        client.method_1507(new class_412());
    }
}
