// Stand-in for Minecraft's ServerCommonNetworkHandler (intermediary class_8609): keeps what is sent down this connection.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_8609 {
    // Vanilla packets (titles, subtitles) in the order they were sent.
    public final List<class_2596<?>> packets = new ArrayList<>();
    // Custom payloads this player's client received, in order, decoded from their bytes.
    public final List<class_8710> payloads = new ArrayList<>();

    public void method_14364(class_2596<?> packet) {
        packets.add(packet);
    }
}
