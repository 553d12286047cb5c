/*
 * Loads version-specific CraftBukkit and server classes by building their package names from the
 * running server's version segment, and uses them to apply bone meal at a location. Static fields
 * resolve the needed classes once at class load, the static block looks up the item-copy method,
 * and the field after it uses that method to turn the bone-meal item into a server item stack.
 * boneMeal combines these: it gets the server world handle, builds a block position and invokes
 * the dye method with the prebuilt stack. The small helpers wrap reflection calls, print any
 * checked exception and return null or false instead of throwing.
 */
package bukkit.TwerkingCrops;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ReflectionUtil {

    // Server package version segment, e.g. the "v1_x_Ry" part of the CraftBukkit package name
    public static final String VERSION = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];

    /**
     * Each lookup below depends on VERSION already being set, which holds because static fields
     * initialize in textual order.
     */
    public static final Class<?> CRAFT_ITEM_STACK = getCBClass("inventory.CraftItemStack");
    public static final ItemStack BONE_MEAL = new ItemStack(Material.INK_SACK, 1, (short) 15);

    public static final Class<?> CRAFT_WORLD = getCBClass("CraftWorld");

    public static final Class<?> NMS_ITEM_STACK = getNMSClass("ItemStack");
    public static final Class<?> ITEM_DYE = getNMSClass("ItemDye");
    public static final Class<?> CRAFT_PLAYER = getCBClass("entity.CraftPlayer");
    public static final Class<?> NMS_WORLD = getNMSClass("World");
    public static final Class<?> NMS_BLOCK_POSITION = getNMSClass("BlockPosition");

    /**
     * Maps lowercase type names to their primitive class objects.
     */
    private static Map<String, Class> builtInMap = new HashMap<>();
    private static Method asNMSCopy;

    static {
        builtInMap.put("integer", int.class);
        builtInMap.put("long", long.class);
        builtInMap.put("double", double.class);
        builtInMap.put("float", float.class);
        builtInMap.put("boolean", boolean.class);
        builtInMap.put("character", char.class);
        builtInMap.put("byte", byte.class);
        builtInMap.put("void", void.class);
        builtInMap.put("short", short.class);

        asNMSCopy = getMethod(CRAFT_ITEM_STACK, "asNMSCopy", new Class[]{ItemStack.class});
    }

    /**
     * Declared after the static block so asNMSCopy is already assigned when this initializer runs;
     * a failed lookup or copy leaves this field null.
     */
    public static Object NMSItemStack = invokeMethodReturnObject(asNMSCopy, BONE_MEAL, new Object[]{BONE_MEAL});

    // Applies bone meal at the given location through the server's dye item logic
    public static void boneMeal(Location loc) {
        final Method getHandle = getMethod(CRAFT_WORLD, "getHandle", new Class[]{});
        final Object world = invokeMethodReturnObject(getHandle, loc.getWorld(), new Object[]{});

        final Method dyeMethod = getMethod(ITEM_DYE, "a", new Class[]{NMS_ITEM_STACK, NMS_WORLD, NMS_BLOCK_POSITION});
        final Constructor<?> constructor = getConstructor(NMS_BLOCK_POSITION, new Class[]{int.class, int.class, int.class});
        // Casting truncates toward zero, so an x of -0.5 becomes block 0 rather than -1, while
        // whole-number block coordinates pass unchanged.
        final Object blockPosition = getObjectFromConstructor(constructor, new Object[]{(int) loc.getX(), (int) loc.getY(), (int) loc.getZ()});
        // A null target invokes the method statically, and whatever it returns is discarded.
        invokeMethod(dyeMethod, null, new Object[]{NMSItemStack, world, blockPosition});
    }

    public static Method getMethod(Class<?> methodClass, String method, Class<?>[] classParams) {
        try {
            return methodClass.getMethod(method, classParams);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A void method and a failed call both yield null, so null alone does not signal an error.
     */
    public static Object invokeMethodReturnObject(Method method, Object handle, Object[] parameters) {
        try {
            return method.invoke(handle, parameters);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Constructor<?> getConstructor(Class<?> methodClass, Class<?>[] parameters) {
        try {
            return methodClass.getConstructor(parameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getObjectFromConstructor(Constructor<?> constructor, Object[] parameters) {
        try {
            return constructor.newInstance(parameters);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true once invoke completes, discarding any result, and false after an access or
     * target exception.
     */
    public static boolean invokeMethod(Method method, Object handle, Object[] parameters) {
        try {
            method.invoke(handle, parameters);
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Class<?> getCBClass(final String name) {
        try {
            // For example, the name CraftWorld resolves to org.bukkit.craftbukkit, then the
            // VERSION segment, then CraftWorld.
            return Class.forName("org.bukkit.craftbukkit." + VERSION + "." + name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Class<?> getNMSClass(final String name) {
        try {
            return Class.forName("net.minecraft.server." + VERSION + "." + name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

}
