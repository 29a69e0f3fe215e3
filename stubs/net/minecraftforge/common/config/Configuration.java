// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A configuration file in Forge's text format:
 * <pre>
 * category {
 *     # comment
 *     I:key=1
 * }
 * </pre>
 * with typed entries I (int), B (boolean), S (string), D (double); names that aren't plain words are quoted.
 * Category names are lower-cased.
 */
public class Configuration {
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    /** Categories in order, each with its properties by key, in order. */
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();
    private final Map<String, List<String>> propertyOrder = new LinkedHashMap<String, List<String>>();
    private boolean changed = false;
    /** Whether this configuration is part of another one (never, here). */
    public boolean isChild = false;

    public Configuration(File file) {
        this.file = file;
        try {
            load();
        } catch (RuntimeException e) {
            // An unreadable file is only reported here, and the entries read before the bad line
            // stay loaded. Forge instead moves the broken file aside and loads again from an empty
            // state.
            System.err.println("[Configuration] could not load " + file + ": " + e);
        }
    }

    /** Reads the file (if it exists) into the categories, replacing entries of the same name. */
    public void load() {
        // A missing file stays missing here until save() writes it. Forge's load creates its
        // folders and an empty file first.
        if (file == null || !file.isFile()) {
            return;
        }
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            Map<String, Property> current = null;
            String line;
            int lineNo = 0;
            while ((line = in.readLine()) != null) {
                lineNo++;
                String t = line.trim();
                if (t.isEmpty() || t.startsWith("#")) {
                    continue;
                }
                if (t.equals("}")) {
                    current = null;
                    continue;
                }
                if (t.length() >= 2 && t.charAt(1) == ':' && Character.isLetter(t.charAt(0))) {
                    if (current == null) {
                        throw new RuntimeException("Entry outside a category at " + file.getName() + ":" + lineNo);
                    }
                    String rest = t.substring(2);
                    String name;
                    String value;
                    if (rest.startsWith("\"")) {
                        int close = rest.indexOf('"', 1);
                        if (close < 0 || close + 1 >= rest.length() || rest.charAt(close + 1) != '=') {
                            throw new RuntimeException("Malformed entry at " + file.getName() + ":" + lineNo);
                        }
                        name = rest.substring(1, close);
                        value = rest.substring(close + 2);
                    } else {
                        // List entries such as "S:key <", whose values follow on later lines up to
                        // ">", have no '=' on their first line and throw here. Forge reads them as
                        // list properties.
                        int eq = rest.indexOf('=');
                        if (eq < 0) {
                            throw new RuntimeException("Malformed entry at " + file.getName() + ":" + lineNo);
                        }
                        name = rest.substring(0, eq);
                        value = rest.substring(eq + 1);
                    }
                    current.put(name, new Property(name, value, Property.Type.tryParse(t.charAt(0))));
                    continue;
                }
                if (t.endsWith("{")) {
                    current = category(unquote(t.substring(0, t.length() - 1).trim()));
                    continue;
                }
                throw new RuntimeException("Unreadable line at " + file.getName() + ":" + lineNo + ": " + t);
            }
        } catch (IOException e) {
            System.err.println("[Configuration] could not read " + file + ": " + e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
    }

    private static String unquote(String s) {
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }

    private static String quote(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '.' || c == '_' || c == '-')) {
                return "\"" + s + "\"";
            }
        }
        return s.isEmpty() ? "\"\"" : s;
    }

    private Map<String, Property> category(String name) {
        String key = name.toLowerCase(Locale.ENGLISH);
        Map<String, Property> cat = categories.get(key);
        if (cat == null) {
            cat = new LinkedHashMap<String, Property>();
            categories.put(key, cat);
        }
        return cat;
    }

    /** The property from the file if present (its comment replaced), else a new one holding the default. */
    private Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
        Map<String, Property> cat = category(category);
        Property prop = cat.get(key);
        // With a null default, this stub still stores and returns a property whose value is null.
        // Forge returns null and stores nothing.
        if (prop == null) {
            prop = new Property(key, defaultValue, type);
            cat.put(key, prop);
            changed = true;
        }
        prop.setDefault(defaultValue);
        prop.comment = comment;
        return prop;
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        Property prop = get(category, key, Integer.toString(defaultValue), comment, Property.Type.INTEGER);
        if (!prop.isIntValue()) {
            prop.set(defaultValue);
        }
        return prop;
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        Property prop = get(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN);
        if (!prop.isBooleanValue()) {
            prop.set(defaultValue);
        }
        return prop;
    }

    public Property get(String category, String key, double defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, double defaultValue, String comment) {
        Property prop = get(category, key, Double.toString(defaultValue), comment, Property.Type.DOUBLE);
        if (!prop.isDoubleValue()) {
            prop.set(defaultValue);
        }
        return prop;
    }

    public Property get(String category, String key, String defaultValue) {
        return get(category, key, defaultValue, (String) null);
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        return get(category, key, defaultValue, comment, Property.Type.STRING);
    }

    /** The order in which save() writes this category's properties (the ones not listed follow). */
    public Configuration setCategoryPropertyOrder(String category, List<String> order) {
        propertyOrder.put(category.toLowerCase(Locale.ENGLISH), new ArrayList<String>(order));
        return this;
    }

    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (Map<String, Property> cat : categories.values()) {
            for (Property p : cat.values()) {
                if (p.hasChanged()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Writes every category to the file (creating its folders) and clears the changed state; a write error is only reported. */
    public void save() {
        if (file == null) {
            return;
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        PrintWriter out = null;
        try {
            out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
            out.print("# Configuration file\n\n");
            for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet()) {
                out.print(quote(cat.getKey()) + " {\n");
                for (Property p : ordered(cat.getKey(), cat.getValue())) {
                    if (p.comment != null && !p.comment.isEmpty()) {
                        for (String c : p.comment.split("\r?\n")) {
                            out.print("    # " + c + "\n");
                        }
                    }
                    String v = p.getString() == null ? "" : p.getString().replace("\r", "").replace("\n", " ");
                    out.print("    " + p.getType().getID() + ":" + quote(p.getName()) + "=" + v + "\n");
                }
                out.print("}\n\n");
            }
        } catch (IOException e) {
            System.err.println("[Configuration] could not save " + file + ": " + e);
            return;
        } finally {
            if (out != null) {
                out.close();
            }
        }
        changed = false;
        for (Map<String, Property> cat : categories.values()) {
            for (Property p : cat.values()) {
                p.resetChangedState();
            }
        }
    }

    private List<Property> ordered(String category, Map<String, Property> props) {
        List<Property> result = new ArrayList<Property>();
        List<String> order = propertyOrder.get(category);
        if (order != null) {
            for (String key : order) {
                Property p = props.get(key);
                if (p != null && !result.contains(p)) {
                    result.add(p);
                }
            }
        }
        for (Property p : props.values()) {
            if (!result.contains(p)) {
                result.add(p);
            }
        }
        return result;
    }
}
