package bukkit.TwerkingCrops.NMS.Utils;

import bukkit.TwerkingCrops.ReflectionUtil;

import org.bukkit.entity.Player;

/**
 * The action bar on 1.8 to 1.11, whose API lacks it: a chat packet of type 2 through the server's
 * own classes of this version.
 */
public class ActionBar_1_11_B implements ActionBar {

    @Override
    public void sendActionBar(Player player, String action) {
        try {
            Class<?> component = ReflectionUtil.getNMSClass("IChatBaseComponent");
            Object text = ReflectionUtil.getNMSClass("ChatComponentText").getConstructor(String.class).newInstance(action);
            Object packet = ReflectionUtil.getNMSClass("PacketPlayOutChat").getConstructor(component, byte.class).newInstance(text, (byte) 2);
            Object handle = ReflectionUtil.CRAFT_PLAYER.getMethod("getHandle").invoke(player);
            Object connection = handle.getClass().getField("playerConnection").get(handle);
            connection.getClass().getMethod("sendPacket", ReflectionUtil.getNMSClass("Packet")).invoke(connection, packet);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
