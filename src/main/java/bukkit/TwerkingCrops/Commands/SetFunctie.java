/*
 * Handles /set: a Twerk.staff sender names a function and TRUE or FALSE. The name is matched
 * against Core.Functions ignoring case, and the value is upper-cased. A valid pair is handed to
 * Core.UpdateConfig. Otherwise Reason is set and one failure message is sent.
 */
package bukkit.TwerkingCrops.Commands;

import bukkit.TwerkingCrops.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /set <Function> <TRUE|FALSE>: staff turn a function of Core.Functions on or off.
 */
public class SetFunctie implements CommandExecutor {

    /**
     * The placeholders %Func%, %Bool% and %Reason% of Core.cc: the last command's.
     */
    public static String Func = "";
    public static String Bool = "";
    public static String Reason = "";

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Core core = Core.getInstace();
        if (!sender.hasPermission("Twerk.staff")) {
            sender.sendMessage(core.cc(core.getConfig().getString("Messages.NoPermission")));
            return true;
        }
        if (args.length != 2) {
            sender.sendMessage(core.cc(core.getConfig().getString("Messages.Set.Usage")));
            return true;
        }
        Func = args[0];
        Bool = args[1].toUpperCase();
        // Replaces the typed name with its listed spelling, so "particles" becomes "Particles" and
        // the contains check below matches.
        for (String function : core.Functions) {
            if (function.equalsIgnoreCase(Func)) {
                Func = function;
            }
        }
        // The function is checked before the value, so "/set Foo maybe" reports the unknown
        // function.
        if (!core.Functions.contains(Func)) {
            Reason = core.getConfig().getString("Messages.Set.UnknownFunction");
        } else if (!Bool.equals("TRUE") && !Bool.equals("FALSE")) {
            Reason = core.getConfig().getString("Messages.Set.UnknownValue");
        } else {
            // CommandsTest shows that "/set Particles true" leaves "Particles: 'TRUE'" in
            // config.yml.
            core.UpdateConfig("set", Bool, Func);
            sender.sendMessage(core.cc(core.getConfig().getString("Messages.Set.Success")));
            return true;
        }
        // Both rejections reach this line, and Reason tells them apart.
        sender.sendMessage(core.cc(core.getConfig().getString("Messages.Set.Failed")));
        return true;
    }
}
