// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/** A key binding: keeps its description, key code, category and pressed state. */
public class KeyBinding {
    /** keybindArray: every binding made */
    public static final List<KeyBinding> field_74516_a = new ArrayList<KeyBinding>();

    private final String keyDescription;
    private final String keyCategory;
    private int keyCode;
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
        field_74516_a.add(this);
    }

    /** setKeyBindState: presses or releases every binding on the key. */
    public static void func_74510_a(int keyCode, boolean pressed) {
        for (KeyBinding kb : field_74516_a) {
            if (kb.keyCode == keyCode) {
                kb.pressed = pressed;
            }
        }
    }

    /** getIsKeyPressed */
    public boolean func_151470_d() {
        return this.pressed;
    }

    /** getKeyCode */
    public int func_151463_i() {
        return this.keyCode;
    }

    /** setKeyCode */
    public void func_151462_b(int keyCode) {
        this.keyCode = keyCode;
    }

    /** getKeyDescription */
    public String func_151464_g() {
        return this.keyDescription;
    }

    /** getKeyCategory */
    public String func_151466_e() {
        return this.keyCategory;
    }
}
