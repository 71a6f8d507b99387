package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.StandInClient;
import net.runelite.api.Varbits;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.input.KeyManager;
import net.runelite.client.plugins.DeadZoneAPI.DeadZoneAPI;
import net.runelite.client.plugins.DeadZonePrayer.DZPrayerPlugin;

// Plays the part of the host, the RuneLite client, which is not served here: it loads and starts the plug-ins
// as the host does, hands them events and key presses, and prints what the stand-in game client was asked to click.
public class DZPrayerExample
{
	// Loads DeadZoneAPI, then DZPrayerPlugin under it, so that the plug-in is given the running DeadZoneAPI.
	public static Injector start(Client client, DeadZoneAPI api, DZPrayerPlugin plugin) throws Exception
	{
		final Injector host = Guice.createInjector(binder -> binder.bind(Client.class).toInstance(client));
		load(load(host, api), plugin);
		return host;
	}

	// Each plug-in is bound to its one instance and installed as a module, as the host does.
	@SuppressWarnings("unchecked")
	private static Injector load(Injector parent, Plugin plugin) throws Exception
	{
		final Injector injector = parent.createChildInjector(binder ->
		{
			binder.bind((Class<Plugin>) plugin.getClass()).toInstance(plugin);
			binder.install(plugin);
		});
		plugin.startUp();
		injector.getInstance(EventBus.class).register(plugin);
		return injector;
	}

	public static void stop(Plugin plugin) throws Exception
	{
		plugin.shutDown();
	}

	public static KeyEvent key(Client client, int id, int keyCode, char keyChar)
	{
		return new KeyEvent(client.getCanvas(), id, 0, 0, keyCode, keyChar);
	}

	public static void main(String[] args) throws Exception
	{
		final StandInClient client = new StandInClient();
		final DeadZoneAPI api = new DeadZoneAPI();
		final DZPrayerPlugin plugin = new DZPrayerPlugin();
		final Injector host = start(client, api, plugin);
		final KeyManager keyManager = host.getInstance(KeyManager.class);
		final EventBus eventBus = host.getInstance(EventBus.class);

		final ConfigManager configManager = host.getInstance(ConfigManager.class);
		configManager.setConfiguration("DeadZonePrayer", "set1", true);
		configManager.setConfiguration("DeadZonePrayer", "set1Prayers", "Protect from Melee, Piety");
		client.widgetBounds.put(WidgetInfo.MINIMAP_QUICK_PRAYER_ORB, new Rectangle(520, 85, 26, 26));
		client.gameState = GameState.LOGGED_IN;
		eventBus.post(new GameStateChanged());

		step(client, "Set 1 hotkey (1) pressed", () -> keyManager.processKeyPressed(key(client, KeyEvent.KEY_PRESSED, KeyEvent.VK_1, '1')));
		step(client, "Flick hotkey (0) pressed", () -> keyManager.processKeyPressed(key(client, KeyEvent.KEY_PRESSED, KeyEvent.VK_0, '0')));
		client.varbits.put(Varbits.QUICK_PRAYER, 1);
		for (int tick = 1; tick <= 3; tick++)
		{
			step(client, "Game tick " + tick, () -> eventBus.post(new GameTick()));
		}
		stop(plugin);
		stop(api);
	}

	// Runs one step, lets one game tick (600 ms) pass, and prints the clicks the client received.
	private static void step(StandInClient client, String name, Runnable action) throws InterruptedException
	{
		client.actions.clear();
		action.run();
		Thread.sleep(600);
		System.out.println(name + ":");
		for (StandInClient.Action click : client.actions)
		{
			System.out.println("  click " + Arrays.stream(WidgetInfo.values()).filter(w -> w.getId() == click.param1()).findFirst().get()
				+ " at (" + click.x() + ", " + click.y() + ")");
		}
	}
}
