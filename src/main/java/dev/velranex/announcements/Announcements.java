/*
 * Plugin entry point: writes the default config if it is missing, then registers one
 * AnnounceCommand as both executor and tab completer for "announce".
 */
package dev.velranex.announcements;

import org.bukkit.plugin.java.JavaPlugin;

public final class Announcements extends JavaPlugin {

  @Override
  public void onEnable() {
    saveDefaultConfig();
    AnnounceCommand command = new AnnounceCommand(this);
    getCommand("announce").setExecutor(command);
    getCommand("announce").setTabCompleter(command);
    getLogger().info("Enabled v" + getDescription().getVersion());
  }

  @Override
  public void onDisable() {
    getLogger().info("Disabled v" + getDescription().getVersion());
  }
}
