// Stand-in for Minecraft's blocks, each its own block state.
package net.minecraft;

public enum class_2246 {
    field_10124, field_10375;

    public class_2246 method_26204() { return this; }
}
