#!/bin/sh
# Runs each job through the stand-in server's main and compares what reaches the senders.
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath || exit 1
check() {
  rm -f plugins/Announcements/config.yml
  [ -z "$3" ] || echo "$3" > plugins/Announcements/config.yml
  actual=$(echo "$1" | java -cp "target/classes:$(cat target/classpath)" org.bukkit.Bukkit Alex 2>target/log)
  [ "$actual" = "$2" ] || { printf 'FAILED: %s\n%s\n' "$1" "$actual"; exit 1; }
}
check 'console announce
Alex announce Hi' 'console chat: <dark_red>ᴇʀʀᴏʀ 2: ᴡʀᴏɴɢ ᴜѕᴀɢᴇ
Alex chat: <dark_red>ᴇʀʀᴏʀ 1: ᴜɴᴋɴᴏᴡɴ ᴇʀʀᴏʀ
Alex sound: ENTITY_VILLAGER_NO 1.0 1.0'
grep -q 'Disabled v1.0.0' target/log && cmp src/main/resources/config.yml plugins/Announcements/config.yml || exit 1
check 'console announce <blue>Big &lnews' 'Alex title: <blue>Big <bold>news
Alex subtitle: 
Alex sound: BLOCK_NOTE_BLOCK_PLING 1.0 2.0' 'announcement: {display: title, sound: {pitch: 2}}'
check 'console announce reload' 'console chat: <red>Done' 'messages: {reload: <red>Done}'
check "console announce RE$(printf '\t')" 'console completions: [reload]'
echo 'All jobs passed.'
