package net.runelite.client.plugins.DeadZonePrayer;

import java.awt.event.KeyEvent;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.Keybind;

@ConfigGroup("DeadZonePrayer")
public interface DZPrayerConfig extends Config
{
	@ConfigItem(keyName = "set1", name = "Enable set 1")
	default boolean q()
	{
		return false;
	}

	@ConfigItem(keyName = "set1Prayers", name = "Set 1 prayers", description = "Comma-separated, e.g. Protect from Melee, Piety")
	default String r()
	{
		return "";
	}

	@ConfigItem(keyName = "set1Hotkey", name = "Set 1 hotkey")
	default Keybind n()
	{
		return new Keybind(KeyEvent.VK_1, 0);
	}

	@ConfigItem(keyName = "set2", name = "Enable set 2")
	default boolean l()
	{
		return false;
	}

	@ConfigItem(keyName = "set2Prayers", name = "Set 2 prayers", description = "Comma-separated, e.g. Protect from Melee, Piety")
	default String c()
	{
		return "";
	}

	@ConfigItem(keyName = "set2Hotkey", name = "Set 2 hotkey")
	default Keybind v()
	{
		return new Keybind(KeyEvent.VK_2, 0);
	}

	@ConfigItem(keyName = "set3", name = "Enable set 3")
	default boolean p()
	{
		return false;
	}

	@ConfigItem(keyName = "set3Prayers", name = "Set 3 prayers", description = "Comma-separated, e.g. Protect from Melee, Piety")
	default String d()
	{
		return "";
	}

	@ConfigItem(keyName = "set3Hotkey", name = "Set 3 hotkey")
	default Keybind g()
	{
		return new Keybind(KeyEvent.VK_3, 0);
	}

	@ConfigItem(keyName = "set4", name = "Enable set 4")
	default boolean j()
	{
		return false;
	}

	@ConfigItem(keyName = "set4Prayers", name = "Set 4 prayers", description = "Comma-separated, e.g. Protect from Melee, Piety")
	default String w()
	{
		return "";
	}

	@ConfigItem(keyName = "set4Hotkey", name = "Set 4 hotkey")
	default Keybind s()
	{
		return new Keybind(KeyEvent.VK_4, 0);
	}

	@ConfigItem(keyName = "set5", name = "Enable set 5")
	default boolean m()
	{
		return false;
	}

	@ConfigItem(keyName = "set5Prayers", name = "Set 5 prayers", description = "Comma-separated, e.g. Protect from Melee, Piety")
	default String f()
	{
		return "";
	}

	@ConfigItem(keyName = "set5Hotkey", name = "Set 5 hotkey")
	default Keybind t()
	{
		return new Keybind(KeyEvent.VK_5, 0);
	}

	@ConfigItem(keyName = "set6", name = "Enable set 6")
	default boolean i()
	{
		return false;
	}

	@ConfigItem(keyName = "set6Prayers", name = "Set 6 prayers", description = "Comma-separated, e.g. Protect from Melee, Piety")
	default String u()
	{
		return "";
	}

	@ConfigItem(keyName = "set6Hotkey", name = "Set 6 hotkey")
	default Keybind a()
	{
		return new Keybind(KeyEvent.VK_6, 0);
	}

	@ConfigItem(keyName = "flickHotkey", name = "Quick prayer flick hotkey")
	default Keybind o()
	{
		return new Keybind(KeyEvent.VK_0, 0);
	}

	@ConfigItem(keyName = "disablePrevious", name = "Turn the previous set off")
	default boolean e()
	{
		return false;
	}

	@ConfigItem(keyName = "onlyInNmz", name = "Flick only in the Nightmare Zone")
	default boolean h()
	{
		return false;
	}

	@ConfigItem(keyName = "quickPrayersOff", name = "Quick prayers off when flicking stops")
	default boolean k()
	{
		return false;
	}

	@ConfigItem(keyName = "removeHotkeyChar", name = "Take hotkeys out of the chat box")
	default boolean b()
	{
		return false;
	}
}
