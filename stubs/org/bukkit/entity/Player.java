// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public record Player(String name) implements CommandSender {

  public Location getLocation() {
    return new Location();
  }

  /**
   * Ignores the location, unlike Bukkit, which plays the sound there.
   */
  public void playSound(Location location, Sound sound, float volume, float pitch) {
    print("sound", sound + " " + volume + " " + pitch);
  }
}
