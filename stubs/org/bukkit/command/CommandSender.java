// Stand-in for Bukkit's CommandSender: prints what reaches it; a player holds no permission.
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.title.Title;
import org.bukkit.entity.Player;

public interface CommandSender extends Audience {

  String name();

  default boolean hasPermission(String permission) {
    return !(this instanceof Player);
  }

  @Override
  default void sendMessage(Component message) {
    print("chat", message);
  }

  @Override
  default void showTitle(Title title) {
    // Title fade timings are ignored, whereas Paper shows the title for its fade-in, stay and
    // fade-out times.
    print("title", title.title());
    print("subtitle", title.subtitle());
  }

  @Override
  default void sendActionBar(Component message) {
    print("actionbar", message);
  }

  default void print(String kind, Object text) {
    if (text instanceof Component component) {
      text = MiniMessage.miniMessage().serialize(component);
    }
    System.out.println(name() + " " + kind + ": " + text);
  }
}
