// Stand-in for the Paper server: its main runs typed commands.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

  private static final LinkedHashMap<String, Player> players = new LinkedHashMap<>();

  public static Bukkit getScheduler() {
    return new Bukkit();
  }

  public Iterable<Player> getOnlinePlayers() {
    return players.values();
  }

  /**
   * Runs the task on a background thread after ticks × 50 ms and returns nothing, unlike Paper,
   * whose scheduler runs it on the main thread and returns a task.
   */
  public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) {
    CompletableFuture.delayedExecutor(ticks * 50, TimeUnit.MILLISECONDS).execute(task);
  }

  public static void main(String[] args) throws Exception {
    for (String name : args) {
      players.put(name, new Player(name));
    }
    String main = JavaPlugin.describe().getString("main");
    JavaPlugin plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
    plugin.onEnable();
    Scanner input = new Scanner(System.in);
    while (input.hasNextLine()) {
      String line = input.nextLine();
      String[] words = line.replace("\t", "").split(" ", -1);
      CommandSender sender = words[0].equals("console") ? () -> "console" : players.get(words[0]);
      Command command = plugin.getCommand(words[1]);
      String[] arguments = Arrays.copyOfRange(words, 2, words.length);
      if (line.endsWith("\t")) {
        sender.print(
            "completions",
            command.getTabCompleter().onTabComplete(sender, command, words[1], arguments));
      } else {
        command.getExecutor().onCommand(sender, command, words[1], arguments);
      }
    }
    plugin.onDisable();
  }
}
