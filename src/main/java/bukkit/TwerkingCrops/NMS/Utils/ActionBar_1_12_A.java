package bukkit.TwerkingCrops.NMS.Utils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * The action bar through the Spigot API of 1.12 and 1.13.
 */
public class ActionBar_1_12_A implements ActionBar {

    @Override
    public void sendActionBar(Player player, String action) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(action));
    }
}
