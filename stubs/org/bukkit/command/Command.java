// Stand-in for Bukkit's Command, as plugin.yml declares it.
package org.bukkit.command;

public class Command {

  private CommandExecutor executor;
  private TabCompleter completer;

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }

  public void setTabCompleter(TabCompleter completer) {
    this.completer = completer;
  }

  /**
   * Null until set, unlike Paper's PluginCommand, which defaults to its plugin.
   */
  public CommandExecutor getExecutor() {
    return executor;
  }

  public TabCompleter getTabCompleter() {
    return completer;
  }
}
