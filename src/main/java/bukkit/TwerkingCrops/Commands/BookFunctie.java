/*
 * Handles /book: the sender must be a player with Twerk.staff who gave exactly two arguments. The
 * first argument is looked up in Core.Enchants and the second is parsed as a level within the
 * enchantment's start and maximum levels. The player then gets one ENCHANTED_BOOK carrying that
 * enchantment. Each refusal sends one config message and returns true, so Bukkit never prints the
 * command's own usage text.
 */
package bukkit.TwerkingCrops.Commands;

import bukkit.TwerkingCrops.Core;
import bukkit.TwerkingCrops.Enchantments.CustomEnchantment;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * /book <Enchant> <Level>: a staff player gets an enchanted book of an enchantment of Core.Enchants.
 */
public class BookFunctie implements CommandExecutor {

    /**
     * The placeholders %Enchant% and %Level% of Core.cc: the last command's.
     */
    public static String Enchant = "";
    /**
     * Holds the raw second argument, so a rejected "x" can still be quoted back in the bad-level
     * message.
     */
    public static String Level = "";

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Core core = Core.getInstace();
        if (!(sender instanceof Player)) {
            sender.sendMessage(core.cc(core.getConfig().getString("Messages.Book.PlayersOnly")));
            return true;
        }
        if (!sender.hasPermission("Twerk.staff")) {
            sender.sendMessage(core.cc(core.getConfig().getString("Messages.NoPermission")));
            return true;
        }
        if (args.length != 2) {
            sender.sendMessage(core.cc(core.getConfig().getString("Messages.Book.Usage")));
            return true;
        }
        // Both fields are set before any check, so the unknown-enchant and bad-level messages can
        // name what was typed.
        Enchant = args[0];
        Level = args[1];
        CustomEnchantment enchantment = core.Enchants.get(Enchant);
        if (enchantment == null) {
            sender.sendMessage(core.cc(core.getConfig().getString("Messages.Book.UnknownEnchant")));
            return true;
        }
        int level;
        try {
            level = Integer.parseInt(Level);
        } catch (NumberFormatException notANumber) {
            // Any non-number becomes 0, which is below CustomEnchantment's start level of 1 and so
            // is refused below.
            level = 0;
        }
        // For CropGrower (max 3), the command "/book CropGrower 9" fails here because 9 > 3.
        if (level < enchantment.getStartLevel() || level > enchantment.getMaxLevel()) {
            sender.sendMessage(core.cc(core.getConfig().getString("Messages.Book.BadLevel")));
            return true;
        }
        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        // This passes Bukkit's applicability check because CustomEnchantment.canEnchantItem
        // accepts ENCHANTED_BOOK.
        book.addEnchantment(enchantment, level);
        ((Player) sender).getInventory().addItem(book);
        sender.sendMessage(core.cc(core.getConfig().getString("Messages.Book.Success")));
        return true;
    }
}
