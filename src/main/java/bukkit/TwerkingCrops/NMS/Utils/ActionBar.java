/*
 * Contract with a single method that sends a string to a given player.
 */
package bukkit.TwerkingCrops.NMS.Utils;

import org.bukkit.entity.Player;

public interface ActionBar {

    void sendActionBar(Player player, String action);

}
