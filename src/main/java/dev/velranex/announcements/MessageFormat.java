/*
 * Turns text that mixes ampersand color codes and MiniMessage tags into one component.
 */
package dev.velranex.announcements;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

final class MessageFormat {

  static Component parse(String text) {
    Component legacy = LegacyComponentSerializer.legacyAmpersand().deserialize(text);
    // Serializing escapes literal tags as \<, so removing the backslash lets MiniMessage parse
    // them as tags.
    return MiniMessage.miniMessage()
        .deserialize(MiniMessage.miniMessage().serialize(legacy).replace("\\<", "<"));
  }
}
