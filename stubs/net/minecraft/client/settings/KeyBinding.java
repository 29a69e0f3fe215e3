// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/** A key binding: keeps its key code and pressed state. */
public class KeyBinding {
    /** keybindArray: every binding made */
    public static final List<KeyBinding> field_74516_a = new ArrayList<KeyBinding>();

    private int keyCode;
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        field_74516_a.add(this);
    }

    /** getIsKeyPressed */
    public boolean func_151470_d() {
        // Never set in this stub, so always false.
        return this.pressed;
    }

    /** getKeyCode */
    public int func_151463_i() {
        return this.keyCode;
    }
}
