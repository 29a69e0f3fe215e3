// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.common.config;

/** One typed configuration entry; the value is kept as text, as in the file. */
public class Property {
    public enum Type {
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        private final char id;

        Type(char id) {
            this.id = id;
        }

        public char getID() {
            return id;
        }

        public static Type tryParse(char id) {
            for (Type t : values()) {
                if (t.id == id) {
                    return t;
                }
            }
            return STRING;
        }
    }

    private String name;
    private String value;
    private String defaultValue;
    private final Type type;
    private boolean changed = false;
    /** Comment written above the entry in the file. */
    public String comment;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.value = value;
        this.defaultValue = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public Property setLanguageKey(String key) {
        // The key is ignored; Forge keeps it for the config screen.
        return this;
    }

    void setDefault(String def) {
        defaultValue = def;
    }

    public String getString() {
        return value;
    }

    /** The value as an int, or the default the property was made with if it isn't one. */
    public int getInt() {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return getInt(defaultValue, 0);
        }
    }

    public int getInt(int _default) {
        return getInt(value, _default);
    }

    private static int getInt(String text, int _default) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return _default;
        }
    }

    public boolean isIntValue() {
        try {
            Integer.parseInt(value.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public boolean getBoolean() {
        return getBoolean(Boolean.parseBoolean(defaultValue));
    }

    public boolean getBoolean(boolean _default) {
        return isBooleanValue() ? Boolean.parseBoolean(value.trim()) : _default;
    }

    public boolean isBooleanValue() {
        if (value == null) {
            return false;
        }
        String v = value.trim();
        return "true".equalsIgnoreCase(v) || "false".equalsIgnoreCase(v);
    }

    public boolean isDoubleValue() {
        try {
            Double.parseDouble(value.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void set(String v) {
        value = v;
        changed = true;
    }

    public void set(int v) {
        set(Integer.toString(v));
    }

    public void set(boolean v) {
        set(Boolean.toString(v));
    }

    public void set(double v) {
        set(Double.toString(v));
    }

    public boolean hasChanged() {
        return changed;
    }

    void resetChangedState() {
        changed = false;
    }
}
