package net.runelite.client.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.runelite.api.GameState;
import net.runelite.api.StandInClient;
import net.runelite.api.VarClientStr;
import net.runelite.api.Varbits;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.input.KeyManager;
import net.runelite.client.plugins.DeadZoneAPI.DeadZoneAPI;
import net.runelite.client.plugins.DeadZonePrayer.DZPrayerPlugin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DZPrayerPluginTest
{
	private static final String GROUP = "DeadZonePrayer";
	private static final int ORB = WidgetInfo.MINIMAP_QUICK_PRAYER_ORB.getId();
	private static final int MELEE = WidgetInfo.PRAYER_PROTECT_FROM_MELEE.getId();
	private static final int MISSILES = WidgetInfo.PRAYER_PROTECT_FROM_MISSILES.getId();
	private static final int PIETY = WidgetInfo.PRAYER_PIETY.getId();
	private static final int RIGOUR = WidgetInfo.PRAYER_RIGOUR.getId();

	private final StandInClient client = new StandInClient();
	private final DeadZoneAPI api = new DeadZoneAPI();
	private final DZPrayerPlugin plugin = new DZPrayerPlugin();
	private ConfigManager config;
	private KeyManager keys;
	private EventBus bus;
	private ClientThread clientThread;

	@Before
	public void setUp() throws Exception
	{
		final Injector host = DZPrayerExample.start(client, api, plugin);
		config = host.getInstance(ConfigManager.class);
		keys = host.getInstance(KeyManager.class);
		bus = host.getInstance(EventBus.class);
		clientThread = host.getInstance(ClientThread.class);
		client.gameState = GameState.LOGGED_IN;
		config.setConfiguration(GROUP, "set1", true);
		config.setConfiguration(GROUP, "set1Prayers", "Protect from Melee, Piety");
	}

	@After
	public void tearDown() throws Exception
	{
		DZPrayerExample.stop(plugin);
		DZPrayerExample.stop(api);
	}

	@Test
	public void hotkeyClicksEachPrayerOfItsSet() throws Exception
	{
		final Rectangle bounds = new Rectangle(600, 300, 30, 30);
		client.widgetBounds.put(WidgetInfo.PRAYER_PIETY, bounds);
		assertEquals(List.of(MELEE, PIETY), press(KeyEvent.VK_1));
		assertEquals(-1, client.actions.get(0).x());
		assertTrue(bounds.contains(client.actions.get(1).x(), client.actions.get(1).y()));
	}

	@Test
	public void hotkeyClicksNothingForASetSwitchedOffLoggedOutOrShutDown() throws Exception
	{
		config.setConfiguration(GROUP, "set2Prayers", "Piety");
		assertEquals(List.of(), press(KeyEvent.VK_2));
		client.gameState = GameState.LOGIN_SCREEN;
		assertEquals(List.of(), press(KeyEvent.VK_1));
		client.gameState = GameState.LOGGED_IN;
		DZPrayerExample.stop(plugin);
		assertEquals(List.of(), press(KeyEvent.VK_1));
	}

	@Test
	public void switchingSetsFirstTurnsOffWhatThePreviousSetLeftOn() throws Exception
	{
		config.setConfiguration(GROUP, "disablePrevious", true);
		config.setConfiguration(GROUP, "set2", true);
		config.setConfiguration(GROUP, "set2Prayers", "Protect from Missiles, Piety");
		press(KeyEvent.VK_1);
		client.varbits.put(Varbits.PRAYER_PROTECT_FROM_MELEE, 1);
		client.varbits.put(Varbits.PRAYER_PIETY, 1);
		assertEquals(List.of(MELEE, MISSILES, PIETY), press(KeyEvent.VK_2));
	}

	@Test
	public void flickKeyClicksTheOrbEachTickUntilPressedAgain() throws Exception
	{
		config.setConfiguration(GROUP, "quickPrayersOff", true);
		assertEquals(List.of(ORB), press(KeyEvent.VK_0));
		client.varbits.put(Varbits.QUICK_PRAYER, 1);
		assertEquals(List.of(ORB, ORB), tick());
		client.varbits.put(Varbits.QUICK_PRAYER, 0);
		assertEquals(List.of(ORB), tick());
		client.varbits.put(Varbits.QUICK_PRAYER, 1);
		assertEquals(List.of(ORB), press(KeyEvent.VK_0));
		assertEquals(List.of(), tick());
	}

	@Test
	public void outsideTheNightmareZoneFlickingOnlyTurnsQuickPrayersOff() throws Exception
	{
		config.setConfiguration(GROUP, "onlyInNmz", true);
		client.varbits.put(Varbits.QUICK_PRAYER, 1);
		press(KeyEvent.VK_0);
		client.mapRegions = new int[]{9033};
		client.plane = 1;
		assertEquals(List.of(ORB, ORB), tick());
		client.plane = 0;
		assertEquals(List.of(), tick());
		config.setConfiguration(GROUP, "quickPrayersOff", true);
		assertEquals(List.of(ORB), tick());
		client.plane = 1;
		client.mapRegions = new int[]{12850};
		assertEquals(List.of(ORB), tick());
	}

	@Test
	public void onlyItsOwnConfigGroupReloadsTheSetsAndUnknownNamesAreSkipped() throws Exception
	{
		config.setConfiguration(GROUP, "set1Prayers", "Protect from Melee, No Such Prayer, Piety");
		plugin.parseKeys("Rigour", 1);
		config.setConfiguration("other", "set1Prayers", "Smite");
		assertEquals(List.of(MELEE, PIETY, RIGOUR), press(KeyEvent.VK_1));
		config.setConfiguration(GROUP, "set2", false);
		assertEquals(List.of(MELEE, PIETY), press(KeyEvent.VK_1));
	}

	@Test
	public void loginScreenStopsFlicking() throws Exception
	{
		press(KeyEvent.VK_0);
		bus.post(new GameStateChanged());
		assertEquals(List.of(ORB), tick());
		client.gameState = GameState.LOGIN_SCREEN;
		bus.post(new GameStateChanged());
		assertEquals(List.of(), tick());
	}

	@Test
	public void releasedHotkeyIsTakenOffTheEndOfTheChatBox() throws Exception
	{
		assertEquals("hi1", release("hi1", KeyEvent.VK_1, '1'));
		config.setConfiguration(GROUP, "removeHotkeyChar", true);
		assertEquals("hix", release("hix", KeyEvent.VK_X, 'x'));
		assertEquals("hix", release("hix", KeyEvent.VK_1, '1'));
		assertEquals("hi", release("hi1", KeyEvent.VK_1, '1'));
	}

	private String release(String chatText, int keyCode, char keyChar) throws Exception
	{
		client.varClientStrs.put(VarClientStr.CHATBOX_TYPED_TEXT, chatText);
		run(() -> keys.processKeyReleased(DZPrayerExample.key(client, KeyEvent.KEY_RELEASED, keyCode, keyChar)));
		return client.getVar(VarClientStr.CHATBOX_TYPED_TEXT);
	}

	private List<Integer> press(int keyCode) throws Exception
	{
		return run(() -> keys.processKeyPressed(DZPrayerExample.key(client, KeyEvent.KEY_PRESSED, keyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	private List<Integer> tick() throws Exception
	{
		return run(() -> bus.post(new GameTick()));
	}

	// Runs the action, waits until all the clicks it set off are done, and returns the widgets clicked, in order.
	private List<Integer> run(Runnable action) throws Exception
	{
		client.actions.clear();
		action.run();
		drainClientThread();
		final ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) api.x;
		for (int poll = 0; !executor.getQueue().isEmpty() || executor.getActiveCount() > 0; poll++)
		{
			assertTrue("clicks still pending after 5 s", poll < 500);
			Thread.sleep(10);
		}
		drainClientThread();
		return client.actions.stream().map(StandInClient.Action::param1).collect(Collectors.toList());
	}

	private void drainClientThread() throws InterruptedException
	{
		final CountDownLatch drained = new CountDownLatch(1);
		clientThread.invokeLater(drained::countDown);
		assertTrue(drained.await(5, TimeUnit.SECONDS));
	}
}
