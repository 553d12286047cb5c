package bukkit.TwerkingCrops.Enchantments;

import java.lang.reflect.Field;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * The CropGrower enchantment, registered with the server while the plugin is enabled.
 */
public class MainEnchants {

    public static final CustomEnchantment ench = new CustomEnchantment(101, "CropGrower", 3);

    /**
     * A running server accepts no new enchantments, so its registry is opened first.
     */
    public static void Enable() {
        try {
            Field acceptingNew = Enchantment.class.getDeclaredField("acceptingNew");
            acceptingNew.setAccessible(true);
            acceptingNew.set(null, true);
            Enchantment.registerEnchantment(ench);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the enchantment out of the registry's maps, so that the next start registers it anew.
     */
    public static void Disable() {
        try {
            for (String registry : new String[]{"byId", "byName"}) {
                Field field = Enchantment.class.getDeclaredField(registry);
                field.setAccessible(true);
                ((Map<?, ?>) field.get(null)).values().remove(ench);
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
