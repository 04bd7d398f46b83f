// Stand-in for Paper's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

  private final YamlConfiguration description = describe();
  private final Path configFile = Path.of("plugins", description.getString("name"), "config.yml");
  private final Command command = new Command();
  private YamlConfiguration config;

  public record Description(String getVersion) {}

  public static YamlConfiguration describe() {
    return YamlConfiguration.loadConfiguration(
        new InputStreamReader(JavaPlugin.class.getResourceAsStream("/plugin.yml")));
  }

  public void onEnable() {}

  public void onDisable() {}

  public void saveDefaultConfig() {
    try {
      Files.createDirectories(configFile.getParent());
      if (Files.notExists(configFile)) {
        Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
      }
    } catch (IOException exception) {
      throw new IllegalStateException(exception);
    }
  }

  public void reloadConfig() {
    config = YamlConfiguration.loadConfiguration(configFile.toFile());
  }

  public YamlConfiguration getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return config;
  }

  public Command getCommand(String name) {
    // Every declared name returns this one shared Command, so setting one command's executor sets
    // them all, unlike Paper, which gives each its own.
    return description.contains("commands." + name) ? command : null;
  }

  public Logger getLogger() {
    // The global logger, unlike Paper, which gives each plugin its own.
    return Logger.getGlobal();
  }

  public Description getDescription() {
    return new Description(description.getString("version"));
  }

  public Bukkit getServer() {
    return new Bukkit();
  }
}
