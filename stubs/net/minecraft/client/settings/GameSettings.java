// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

/** Client options: keeps the settings and the key bindings the mod reads. */
public class GameSettings {
    /** anaglyph */
    public boolean field_74337_g;
    /** thirdPersonView: 0 first person */
    public int field_74320_O;
    /** guiScale: 0 auto */
    public int field_74335_Z;
    /** keyBindForward, keyBindJump, keyBindSneak */
    public KeyBinding field_74351_w = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
    public KeyBinding field_74314_A = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");

    /** getKeyDisplayString: mouse buttons are negative codes (-100 = button 0). */
    public static String func_74298_c(int keyCode) {
        // Minecraft translates key.mouseButton; this stub gives fixed text, e.g. -100 gives
        // "Button 1".
        if (keyCode < 0) {
            return "Button " + (keyCode + 101);
        }
        String name = Keyboard.getKeyName(keyCode);
        return name == null ? "" : name;
    }
}
