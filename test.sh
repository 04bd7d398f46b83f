#!/bin/sh
# Runs each job through the stand-in server and compares what reaches the senders.
set -e
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath
config=plugins/Announcements/config.yml
check() {
  rm -f $config
  [ -z "$2" ] || echo "$2" > $config
  actual=$(java -cp "target/classes:$(cat target/classpath)" org.bukkit.Bukkit Alex 2>target/log)
  [ "$actual" = "$1" ] || { printf 'expected:\n%s\ngot:\n%s\n' "$1" "$actual"; exit 1; }
}
printf 'console announce\nAlex announce Hi\n' | check 'console chat: <dark_red>ᴇʀʀᴏʀ 2: ᴡʀᴏɴɢ ᴜѕᴀɢᴇ
Alex chat: <dark_red>ᴇʀʀᴏʀ 1: ᴜɴᴋɴᴏᴡɴ ᴇʀʀᴏʀ
Alex sound: ENTITY_VILLAGER_NO 1.0 1.0'
grep -q 'Disabled v1.0.0' target/log && cmp src/main/resources/config.yml $config || exit 1
echo 'console announce <blue>Big &lnews' | check 'Alex title: <blue>Big <bold>news
Alex subtitle: 
Alex sound: BLOCK_NOTE_BLOCK_PLING 1.0 2.0' 'announcement: {display: title, sound: {pitch: 2}}'
{ echo 'console announce reload'; sleep 3; echo 'messages: {reload: Done}' > $config
  echo 'console announce reload'; } | check 'console chat: <green>Announcements configuration reloaded.
console chat: Done'
printf 'console announce RE\t\n' | check 'console completions: [reload]'
echo OK
