// Stand-in for Minecraft's ServerInfo (intermediary class_642): a server list entry.
package net.minecraft;

public class class_642 {
    public String field_3752; // name
    public String field_3761; // address
    private final class_8678 field_45608; // serverType

    public class_642(String name, String address, class_8678 serverType) {
        this.field_3752 = name;
        this.field_3761 = address;
        this.field_45608 = serverType;
    }

    // Stand-in for Minecraft's ServerInfo.ServerType (intermediary class_642$class_8678).
    public enum class_8678 {
        field_45611 // OTHER
    }
}
