// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Which mods are loaded, and (main) a small stand-in for FML's start: finds the @Mod class on the class path,
 * creates it, fills its @Mod.Instance and @SidedProxy fields, calls its @Mod.EventHandler methods in FML's order,
 * then prints what the mod registered. Any step that throws stops it with exit code 1.
 */
public class Loader {
    /** Ids of the mods counted as loaded: Galacticraft (which this stand-in also plays) and the mod started by main. */
    public static final Set<String> loadedMods = new LinkedHashSet<String>(Arrays.asList("GalacticraftCore", "GalacticraftMars"));

    /**
     * Answers from the fixed loadedMods set, so GalacticraftCore and GalacticraftMars count as
     * loaded here whether or not they are present, plus the id main adds. FML instead answers from
     * the mods it actually discovered and loaded.
     */
    public static boolean isModLoaded(String modname) {
        return loadedMods.contains(modname);
    }

    /** The lifecycle events in the order FML sends them. */
    private static final Class<?>[] EVENT_ORDER = {
        FMLPreInitializationEvent.class, FMLInitializationEvent.class, FMLPostInitializationEvent.class, FMLServerStartedEvent.class
    };

    private static final String MOD_DESCRIPTOR = "Lcpw/mods/fml/common/Mod;";

    public static void main(String[] args) {
        boolean failed = false;
        String step = "finding the @Mod class";
        try {
            Class<?> modClass = findModClass();
            Mod mod = modClass.getAnnotation(Mod.class);
            System.out.println("Mod class: " + modClass.getName() + " (modid " + mod.modid() + ", version " + mod.version() + ")");

            step = "creating " + modClass.getName();
            Object modObject = modClass.getDeclaredConstructor().newInstance();
            loadedMods.add(mod.modid());

            step = "filling @Mod.Instance and @SidedProxy fields";
            injectFields(modClass, modObject, mod.modid());

            // Config files go to target/config under the working directory rather than the game's
            // config folder that FML hands to pre-initialization.
            File configDir = new File("target", "config");
            if (!configDir.isDirectory() && !configDir.mkdirs()) {
                throw new IOException("Could not create " + configDir.getAbsolutePath());
            }
            // Only these four events are sent, one straight after another, with no server running.
            // FML also has stages such as construction, load-complete and server-starting that
            // this loop never sends.
            Object[] events = {
                new FMLPreInitializationEvent(configDir), new FMLInitializationEvent(), new FMLPostInitializationEvent(), new FMLServerStartedEvent()
            };
            List<Method> handlers = eventHandlers(modClass);
            for (Object event : events) {
                step = event.getClass().getSimpleName();
                for (Method m : handlers) {
                    if (m.getParameterTypes()[0] == event.getClass()) {
                        System.out.println("Calling " + modClass.getSimpleName() + "." + m.getName() + "(" + step + ")");
                        try {
                            // A handler that throws is reported and the loop carries on with the
                            // later events, setting exit code 1 only at the end. FML instead ends
                            // loading with an error at the failed stage.
                            m.invoke(Modifier.isStatic(m.getModifiers()) ? null : modObject, event);
                        } catch (InvocationTargetException stopped) {
                            // the step stopped: say where, and go on with the next step as far as the mod got
                            System.out.flush();
                            System.err.println("Loader: " + step + " stopped:");
                            stopped.getCause().printStackTrace();
                            failed = true;
                        }
                    }
                }
            }

            step = "printing the registries";
            printRegistries();
        } catch (Throwable t) {
            Throwable cause = t instanceof InvocationTargetException && t.getCause() != null ? t.getCause() : t;
            System.out.flush();
            System.err.println("Loader: " + step + " failed:");
            cause.printStackTrace();
            System.exit(1);
        }
        System.out.flush();
        System.exit(failed ? 1 : 0);
    }

    /** The class carrying @Mod among the .class files of the class-path directories (the first by name if several). */
    private static Class<?> findModClass() throws IOException {
        List<String> candidates = new ArrayList<String>();
        List<String> entries = new ArrayList<String>(Arrays.asList(System.getProperty("java.class.path", "").split(File.pathSeparator)));
        try {
            // a launcher such as exec:java loads the classes without setting java.class.path
            entries.add(new File(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
        } catch (Exception e) {
            // no code source: the class path alone
        }
        for (String entry : new LinkedHashSet<String>(entries)) {
            File dir = new File(entry);
            if (dir.isDirectory()) {
                scan(dir, "", candidates);
            }
        }
        Collections.sort(candidates);
        List<Class<?>> found = new ArrayList<Class<?>>();
        for (String name : candidates) {
            Class<?> c;
            try {
                c = Class.forName(name, false, Loader.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue; // a .class file under a folder that isn't a class-path root
            } catch (LinkageError e) {
                continue;
            }
            if (c.isAnnotationPresent(Mod.class)) {
                found.add(c);
            }
        }
        if (found.isEmpty()) {
            throw new IllegalStateException("No class annotated @Mod in the class-path directories");
        }
        if (found.size() > 1) {
            System.err.println("Loader: several @Mod classes found, starting the first: " + found);
        }
        return found.get(0);
    }

    private static void scan(File dir, String pkg, List<String> out) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f, pkg + f.getName() + ".", out);
            } else if (f.getName().endsWith(".class")) {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
                if (text.contains(MOD_DESCRIPTOR)) {
                    out.add(pkg + f.getName().substring(0, f.getName().length() - ".class".length()));
                }
            }
        }
    }

    private static void injectFields(Class<?> modClass, Object modObject, String modid) throws Exception {
        for (Field f : modClass.getDeclaredFields()) {
            Mod.Instance inst = f.getAnnotation(Mod.Instance.class);
            if (inst != null && (inst.value().isEmpty() || inst.value().equals(modid))) {
                f.setAccessible(true);
                f.set(Modifier.isStatic(f.getModifiers()) ? null : modObject, modObject);
            }
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    throw new IllegalStateException("@SidedProxy field " + f + " is not static");
                }
                // Always the serverSide class, whatever the side, even though FMLCommonHandler
                // keeps an effectiveSide. FML picks the clientSide class when running on a client.
                Class<?> proxyClass = Class.forName(proxy.serverSide(), true, modClass.getClassLoader());
                f.setAccessible(true);
                f.set(null, proxyClass.getDeclaredConstructor().newInstance());
            }
        }
    }

    /** The @Mod.EventHandler methods taking one of the lifecycle events, by name. */
    private static List<Method> eventHandlers(Class<?> modClass) {
        List<Method> result = new ArrayList<Method>();
        List<Class<?>> known = Arrays.asList(EVENT_ORDER);
        for (Method m : modClass.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(Mod.EventHandler.class)) {
                continue;
            }
            if (m.getParameterTypes().length != 1 || !known.contains(m.getParameterTypes()[0])) {
                System.err.println("Loader: skipping @Mod.EventHandler " + m + " (not a lifecycle event sent here)");
                continue;
            }
            m.setAccessible(true);
            result.add(m);
        }
        Collections.sort(result, (a, b) -> a.getName().compareTo(b.getName()));
        return result;
    }

    private static String q(String s) {
        return "\"" + s + "\"";
    }

    private static String cls(Object o) {
        return o == null ? "null" : o.getClass().getName();
    }

    private static void printRegistries() throws Exception {
        System.out.println();
        List<String> lines = new ArrayList<String>();
        for (Object b : Block.field_149771_c) {
            Item item = Item.func_150898_a((Block) b);
            lines.add("  " + q(Block.field_149771_c.func_148750_c(b)) + " " + cls(b) + (item == null ? "" : " item " + cls(item)));
        }
        printLines("Blocks", lines);
        lines.clear();
        for (Object item : Item.field_150901_e) {
            lines.add("  " + q(Item.field_150901_e.func_148750_c(item)) + " " + cls(item));
        }
        printLines("Items", lines);
        System.out.println("Fluids (" + FluidRegistry.fluids.size() + "):");
        for (Fluid f : FluidRegistry.fluids.values()) {
            System.out.println("  " + q(f.getName()) + " density " + f.getDensity() + " viscosity " + f.getViscosity() + " luminosity " + f.getLuminosity()
                + " temperature " + f.getTemperature() + (f.isGaseous() ? " gaseous" : "") + " block " + cls(f.getBlock()));
        }
        System.out.println("Fluid containers: " + FluidContainerRegistry.containers.size());

        Object[] potions = (Object[]) staticField("net.minecraft.potion.Potion", "field_76425_a");
        List<String> potionLines = new ArrayList<String>();
        if (potions != null) {
            for (int i = 0; i < potions.length; i++) {
                if (potions[i] != null) {
                    potionLines.add("  " + i + " " + cls(potions[i]));
                }
            }
        }
        System.out.println("Potions (" + (potions == null ? "Potion.field_76425_a not present" : potionLines.size()) + "):");
        for (String line : potionLines) {
            System.out.println(line);
        }

        System.out.println("Entities: " + EntityRegistry.modEntities.size() + " mod entities, " + EntityRegistry.globalEntities.size() + " global");
        for (EntityRegistry.ModEntity e : EntityRegistry.modEntities) {
            System.out.println("  mod id " + e.id + " " + q(e.name) + " " + e.entityClass.getName() + " range " + e.trackingRange + " freq " + e.updateFrequency
                + " velocity " + e.sendsVelocityUpdates);
        }
        for (EntityRegistry.GlobalEntity e : EntityRegistry.globalEntities) {
            System.out.println("  global id " + e.id + " " + q(e.name) + " " + e.entityClass.getName() + (e.hasEgg ? " egg" : ""));
        }
        List<?> tileClasses = (List<?>) staticField("net.minecraft.tileentity.TileEntity", "MAPPED_CLASSES");
        List<?> tileIds = (List<?>) staticField("net.minecraft.tileentity.TileEntity", "MAPPED_NAMES");
        lines.clear();
        for (int i = 0; i < tileClasses.size(); i++) {
            lines.add("  " + q((String) tileIds.get(i)) + " " + ((Class<?>) tileClasses.get(i)).getName());
        }
        printLines("Tile entities", lines);
        int oreStacks = 0;
        for (List<?> l : OreDictionary.ores.values()) {
            oreStacks += l.size();
        }
        System.out.println("Ore dictionary: " + OreDictionary.ores.size() + " name(s), " + oreStacks + " stack(s)");

        List<Object> bodies = staticContents("micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry");
        System.out.println("Celestial bodies (" + (bodies == null ? "GalaxyRegistry not present" : bodies.size()) + "):");
        if (bodies != null) {
            for (Object body : bodies) {
                Object name = call(body, "getName");
                Object dim = call(body, "getDimensionID");
                if (dim == null) {
                    dim = field(body, "dimensionID");
                }
                System.out.println("  " + body.getClass().getSimpleName() + " " + q(String.valueOf(name)) + " dimension " + dim + " (" + cls(body) + ")");
            }
        }
        List<Object> schematics = staticContents("micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry");
        System.out.println("Schematics (" + (schematics == null ? "SchematicRegistry not present" : schematics.size()) + "):");
        if (schematics != null) {
            for (Object s : schematics) {
                Object page = call(s, "getPageID");
                System.out.println("  " + cls(s) + (page == null ? "" : " page " + page));
            }
        }
        System.out.println("Recipes: " + CraftingManager.func_77594_a().func_77592_b().size() + " crafting, "
            + FurnaceRecipes.func_77602_a().func_77599_b().size() + " smelting, "
            + ((List<?>) staticField("cpw.mods.fml.common.registry.GameRegistry", "fuelHandlers")).size() + " fuel handler(s)");
        printBus("Event handlers on MinecraftForge.EVENT_BUS", MinecraftForge.EVENT_BUS);
        printBus("Event handlers on MinecraftForge.TERRAIN_GEN_BUS", MinecraftForge.TERRAIN_GEN_BUS);
        printBus("Event handlers on MinecraftForge.ORE_GEN_BUS", MinecraftForge.ORE_GEN_BUS);
        printBus("Event handlers on FMLCommonHandler.instance().bus()", FMLCommonHandler.instance().bus());
        System.out.println("GUI handlers (" + NetworkRegistry.INSTANCE.guiHandlers.size() + "):");
        for (int i = 0; i < NetworkRegistry.INSTANCE.guiHandlers.size(); i++) {
            System.out.println("  " + cls(NetworkRegistry.INSTANCE.guiHandlers.get(i)) + " for " + cls(NetworkRegistry.INSTANCE.guiHandlerMods.get(i)));
        }
    }

    private static void printLines(String title, List<String> lines) {
        System.out.println(title + " (" + lines.size() + "):");
        for (String line : lines) {
            System.out.println(line);
        }
    }

    private static void printBus(String title, EventBus bus) {
        System.out.println(title + " (" + bus.handlers.size() + " object(s), " + bus.listeners.size() + " method(s)):");
        for (EventBus.Listener l : bus.listeners) {
            System.out.println("  " + cls(l.target) + "." + l.method.getName() + "(" + l.eventType.getName() + ")");
        }
    }

    /** A static field's value, or null if the class or field isn't there. */
    private static Object staticField(String className, String fieldName) throws IllegalAccessException {
        try {
            Field f = Class.forName(className).getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.get(null);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * Every object held in the static fields (and static no-argument get... methods) of a registry class: the
     * elements of its collections, arrays and maps (keys and values, one level of nesting), leaving out plain Java
     * values such as strings and numbers. Null if the class isn't there.
     */
    private static List<Object> staticContents(String className) throws Exception {
        Class<?> c;
        try {
            c = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
        List<Object> out = new ArrayList<Object>();
        for (Field f : c.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                collect(f.get(null), out, 0);
            }
        }
        for (Method m : c.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 0 && m.getName().startsWith("get")) {
                m.setAccessible(true);
                collect(m.invoke(null), out, 0);
            }
        }
        return out;
    }

    private static void collect(Object value, List<Object> out, int depth) {
        if (value == null) {
            return;
        }
        if (value instanceof Map) {
            if (depth < 2) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    collect(e.getKey(), out, depth + 1);
                    collect(e.getValue(), out, depth + 1);
                }
            }
        } else if (value instanceof Collection) {
            if (depth < 2) {
                for (Object o : (Collection<?>) value) {
                    collect(o, out, depth + 1);
                }
            }
        } else if (value.getClass().isArray()) {
            if (depth < 2 && !value.getClass().getComponentType().isPrimitive()) {
                for (int i = 0; i < Array.getLength(value); i++) {
                    collect(Array.get(value, i), out, depth + 1);
                }
            }
        } else if (depth > 0 && !value.getClass().getName().startsWith("java.")) {
            for (Object o : out) {
                if (o == value) {
                    return;
                }
            }
            out.add(value);
        }
    }

    /** Result of a public no-argument method, or null if there is none. */
    private static Object call(Object target, String method) throws Exception {
        try {
            Method m = target.getClass().getMethod(method);
            m.setAccessible(true);
            return m.invoke(target);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Value of a field (of the class or a superclass), or null if there is none. */
    private static Object field(Object target, String name) throws IllegalAccessException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        return null;
    }
}
