/*
 * Handles the announce command. A lone "reload" argument reloads the plugin configuration under
 * its own permission. Any other arguments are joined, parsed by MessageFormat and sent to every
 * online player in the configured display mode, each followed by the configured sound. Permission,
 * usage and delivery failures all go through fail, which sends an error line and plays a refusal
 * sound to players. Tab completion offers only "reload".
 */
package dev.velranex.announcements;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.title.Title;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

final class AnnounceCommand implements CommandExecutor, TabCompleter {

  private static final String ERROR_UNKNOWN = "&4ᴇʀʀᴏʀ 1: ᴜɴᴋɴᴏᴡɴ ᴇʀʀᴏʀ";
  private static final String ERROR_USAGE = "&4ᴇʀʀᴏʀ 2: ᴡʀᴏɴɢ ᴜ\u0455ᴀɢᴇ";
  private final Announcements plugin;

  AnnounceCommand(Announcements plugin) {
    this.plugin = plugin;
  }

  @Override
  public boolean onCommand(
      CommandSender sender, Command command, String label, String[] args) {

    // This is checked before the announce permission, so a sender holding only the reload
    // permission can still reload, and a bare "reload" can never be announced.
    if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
      if (!sender.hasPermission("announcements.reload")) {
        fail(sender, ERROR_UNKNOWN);
        return true;
      }

      plugin.reloadConfig();
      sender.sendMessage(
          MessageFormat.parse(
              plugin
                  .getConfig()
                  .getString("messages.reload", "<green>Announcements configuration reloaded.")));
      return true;
    }

    if (!sender.hasPermission("announcements.announce")) {
      fail(sender, ERROR_UNKNOWN);
      return true;
    }

    if (args.length == 0) {
      fail(sender, ERROR_USAGE);
      return true;
    }

    try {
      String messageText = String.join(" ", args);
      Component message = MessageFormat.parse(messageText);
      // Display settings are read on every call, so a reload takes effect on the next
      // announcement.
      String display =
          plugin.getConfig().getString("announcement.display", "chat").toLowerCase(Locale.ROOT);
      double durationSeconds =
          Math.max(0.0, plugin.getConfig().getDouble("announcement.display-duration-seconds", 5.0));
      // At 20 ticks per second, 2.5 seconds becomes 50 ticks. Negative configured values have
      // already been clamped to zero.
      long durationTicks = Math.max(0L, Math.round(durationSeconds * 20.0));

      for (Player player : plugin.getServer().getOnlinePlayers()) {
        switch (display) {
          case "chat" -> player.sendMessage(message);
          // The title fades in and out instantly and stays for the duration in milliseconds, so
          // 5.0 seconds gives 5000 ms.
          case "title" ->
              player.showTitle(
                  Title.title(
                      message,
                      Component.empty(),
                      Title.Times.times(
                          Duration.ZERO, Duration.ofMillis(Math.round(durationSeconds * 1000.0)), Duration.ZERO)));
          case "subtitle" ->
              player.showTitle(
                  Title.title(
                      Component.empty(),
                      message,
                      Title.Times.times(
                          Duration.ZERO, Duration.ofMillis(Math.round(durationSeconds * 1000.0)), Duration.ZERO)));
          case "actionbar" -> {
            player.sendActionBar(message);
            // With a zero duration, no clear is scheduled and the action bar text stays as sent.
            if (durationTicks > 0) {
              Bukkit.getScheduler()
                  .runTaskLater(plugin, () -> player.sendActionBar(Component.empty()), durationTicks);
            }
          }
          // An unknown display type throws on the first player, so nobody receives the message.
          // With no players online, no error is raised at all.
          default -> throw new IllegalArgumentException("Invalid display type: " + display);
        }
        playSound(player);
      }
    } catch (RuntimeException exception) {
      plugin.getLogger().warning("Announcement failed: " + exception.getMessage());
      fail(sender, ERROR_UNKNOWN);
    }
    return true;
  }

  /**
   * The sound settings are reread for each player, so a bad name logs one warning per recipient.
   */
  private void playSound(Player player) {
    String configured =
        plugin.getConfig().getString("announcement.sound.name", "BLOCK_NOTE_BLOCK_PLING");
    try {
      Sound sound = Sound.valueOf(configured.toUpperCase(Locale.ROOT));
      float volume = (float) plugin.getConfig().getDouble("announcement.sound.volume", 1.0);
      float pitch = (float) plugin.getConfig().getDouble("announcement.sound.pitch", 1.0);
      player.playSound(player.getLocation(), sound, volume, pitch);
    } catch (IllegalArgumentException exception) {
      plugin.getLogger().warning("Invalid announcement sound: " + configured);
    }
  }

  private void fail(CommandSender sender, String message) {
    sender.sendMessage(MessageFormat.parse(message));
    if (sender instanceof Player player) {
      player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f, 1.0f);
    }
  }

  @Override
  public List<String> onTabComplete(
      CommandSender sender, Command command, String alias, String[] args) {
    // An empty partial argument matches, because every string starts with "".
    if (args.length == 1 && "reload".startsWith(args[0].toLowerCase(Locale.ROOT))) {
      return List.of("reload");
    }
    return Collections.emptyList();
  }
}
