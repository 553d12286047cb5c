// Stand-in of a command named in plugin.yml, handed to its executor.
package org.bukkit.command;

public class Command {
    private final String name;
    private CommandExecutor executor;

    public Command(String name) {
        this.name = name;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String[] args) {
        executor.onCommand(sender, this, name, args);
    }
}
