package net.runelite.client.plugins.DeadZonePrayer;

import com.google.inject.Provides;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.MenuEntry;
import net.runelite.api.Player;
import net.runelite.api.Point;
import net.runelite.api.Varbits;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.input.KeyListener;
import net.runelite.client.input.KeyManager;
import net.runelite.client.plugins.DeadZoneAPI.DeadZoneAPI;
import net.runelite.client.plugins.DeadZoneAPI.f;
import net.runelite.client.plugins.DeadZoneAPI.g;
import net.runelite.client.plugins.DeadZoneAPI.n;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDependency;
import net.runelite.client.plugins.PluginDescriptor;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Extension
@PluginDescriptor(
	name = "DZ Prayer Helper",
	description = "Configure DeadZone Prayer Helper",
	tags = {"deadzone", "kestrel", "prayer", "config"},
	enabledByDefault = false
)
@PluginDependency(DeadZoneAPI.class)
public class DZPrayerPlugin extends Plugin implements KeyListener
{
	private static final Logger LOG = LoggerFactory.getLogger(DZPrayerPlugin.class);

	@Inject
	private Client client;
	@Inject
	private DeadZoneAPI deadZoneApi;
	@Inject
	private net.runelite.client.plugins.DeadZoneAPI.a helper;
	@Inject
	private KeyManager keyManager;
	@Inject
	private f menu;
	@Inject
	private DZPrayerConfig config;

	private ScheduledExecutorService executor;

	private volatile boolean busy = false;
	private volatile boolean prayerLocked = false;
	private int lastCategory = 0;

	private final MenuEntry quickEntry = new MenuEntry("", "", 1, 57, -1, 10485774, false);

	private static final int[] mapRegions = {9033};

	public DZPrayerPlugin()
	{
		if (getKey2() == null) setKey1("");
	}

	private final List<g> activePrayers = new LinkedList<>();
	private final List<g> list1 = new LinkedList<>();
	private final List<g> list2 = new LinkedList<>();
	private final List<g> list3 = new LinkedList<>();
	private final List<g> list4 = new LinkedList<>();
	private final List<g> list5 = new LinkedList<>();
	private final List<g> list6 = new LinkedList<>();

	@Provides
	DZPrayerConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(DZPrayerConfig.class);
	}

	@Override
	protected void startUp()
	{
		keyManager.registerKeyListener(this);
		executor = deadZoneApi.x;
		busy = false;
		prayerLocked = false;
		reloadPrayers();
	}

	@Override
	protected void shutDown()
	{
		keyManager.unregisterKeyListener(this);
		list1.clear();
		list2.clear();
		list3.clear();
		list4.clear();
		list5.clear();
		list6.clear();
		if (getKey1() == null) setKey2("");
	}

	public boolean canUsePrayer()
	{
		Player player = client.getLocalPlayer();

		if (player == null)
		{
			return false;
		}

		int worldPlane = player.getWorldLocation().getPlane();

		if (worldPlane <= 0)
		{
			return false;
		}

		return Arrays.equals(client.getMapRegions(), mapRegions);
	}

	@Subscribe
	private void onGameTick(GameTick event)
	{
		if (!prayerLocked) return;

		if (busy) return;
		if (config.h())
		{
			if (!canUsePrayer())
			{
				if (!config.k()) return;
				if (client.getVar(Varbits.QUICK_PRAYER) != 1) return;

				busy = true;
				executor.schedule(() ->
				{
					clickQuickPrayer();
					busy = false;
				}, helper.c(), TimeUnit.MILLISECONDS);
				return;
			}
		}

		long delay = helper.c();
		if (client.getVar(Varbits.QUICK_PRAYER) == 1)
		{
			busy = true;
			executor.schedule(this::clickQuickPrayer, delay, TimeUnit.MILLISECONDS);
			delay += helper.c();
		}

		busy = true;
		executor.schedule(() ->
		{
			clickQuickPrayer();
			busy = false;
		}, delay, TimeUnit.MILLISECONDS);
	}

	private void clickQuickPrayer()
	{
		final Widget widget = client.getWidget(WidgetInfo.MINIMAP_QUICK_PRAYER_ORB);

		if (widget == null) return;

		if (widget.getBounds() != null)
		{
			menu.a(quickEntry, n.SPECIFIC, widget.getBounds(), true);
			return;
		}
		menu.a(quickEntry, n.NULL, (Point) null, true);
	}

	@Subscribe
	void onGameStateChanged(GameStateChanged event)
	{
		if (client.getGameState() != GameState.LOGIN_SCREEN)
		{
			return;
		}

		activePrayers.clear();
		lastCategory = 0;
		busy = false;
		prayerLocked = false;
	}

	@Subscribe
	public void onConfigChanged(ConfigChanged event)
	{
		if (!event.getGroup().equals(decode(4575, -24492))) return;

		reloadPrayers();
	}

	private void reloadPrayers()
	{
		list1.clear();
		list2.clear();
		list3.clear();
		list4.clear();
		list5.clear();
		list6.clear();

		if (config.q()) parseKeys(config.r(), 1);
		if (config.l()) parseKeys(config.c(), 2);
		if (config.p()) parseKeys(config.d(), 3);
		if (config.j()) parseKeys(config.w(), 4);
		if (config.m()) parseKeys(config.f(), 5);
		if (config.i()) parseKeys(config.u(), 6);
	}

	public void parseKeys(String keys, int type)
	{
		if (!keys.isEmpty() && !keys.isBlank())
		{
			String[] list = helper.a(keys);

			for (String s : list)
			{
				s = s.trim();

				try
				{
					if (g.valueOf(s.toUpperCase().replace(" ", "")).b() != null)
					{
						switch (type)
						{
							case 1:
								list1.add(g.valueOf(s.toUpperCase().replace(" ", "")));
								break;
							case 2:
								list2.add(g.valueOf(s.toUpperCase().replace(" ", "")));
								break;
							case 3:
								list3.add(g.valueOf(s.toUpperCase().replace(" ", "")));
								break;
							case 4:
								list4.add(g.valueOf(s.toUpperCase().replace(" ", "")));
								break;
							case 5:
								list5.add(g.valueOf(s.toUpperCase().replace(" ", "")));
								break;
							case 6:
								list6.add(g.valueOf(s.toUpperCase().replace(" ", "")));
								break;
						}
						continue;
					}
					LOG.info(decode(4574, -10067) + s);
				}
				catch (Exception exception)
				{
					LOG.info("" + exception);
				}
			}
		}
	}

	public void togglePrayers(List<g> prayers, int prayType)
	{
		if (busy)
		{
			LOG.info(decode(4572, -15636));
			return;
		}
		long delay = 0;

		if (config.e())
		{
			if (activePrayers.size() > 0)
			{
				if (prayType != lastCategory && lastCategory != 0)
				{
					activePrayers.removeIf(prayers::contains);

					if (activePrayers.size() > 0)
					{
						delay = helper.a(activePrayers, true, false, delay);
					}
					activePrayers.clear();
					helper.a(prayers, true, true, delay);
					activePrayers.addAll(prayers);
				}
				else
				{
					activePrayers.clear();
					helper.a(prayers, true, true, delay);
					activePrayers.addAll(prayers);
				}
			}
			else
			{
				activePrayers.clear();
				helper.a(prayers, true, true, delay);
				activePrayers.addAll(prayers);
			}
		}
		else
		{
			activePrayers.clear();
			helper.a(prayers, true, true, delay);
			activePrayers.addAll(prayers);
		}
		lastCategory = prayType;
		busy = true;
		executor.schedule(() -> busy = false, delay, TimeUnit.MILLISECONDS);
	}

	@Override
	public void keyPressed(KeyEvent key)
	{
		if (client.getGameState() != GameState.LOGGED_IN) return;
		if (!deadZoneApi.g()) return;
		if (executor == null) return;
		if (config.n().matches(key))
		{
			if (config.q())
			{
				if (!prayerLocked && !busy && client.getCanvas().hasFocus())
				{
					helper.c.invokeLater(() -> togglePrayers(list1, 1));
					return;
				}
			}
		}
		if (config.v().matches(key))
		{
			if (config.l())
			{
				if (!prayerLocked && !busy && client.getCanvas().hasFocus())
				{
					helper.c.invokeLater(() -> togglePrayers(list2, 2));
					return;
				}
			}
		}
		if (config.g().matches(key))
		{
			if (config.p())
			{
				if (!prayerLocked && !busy && client.getCanvas().hasFocus())
				{
					helper.c.invokeLater(() -> togglePrayers(list3, 3));
					return;
				}
			}
		}
		if (config.s().matches(key))
		{
			if (config.j())
			{
				if (!prayerLocked && !busy && client.getCanvas().hasFocus())
				{
					helper.c.invokeLater(() -> togglePrayers(list4, 4));
					return;
				}
			}
		}
		if (config.t().matches(key))
		{
			if (config.m())
			{
				if (!prayerLocked && !busy && client.getCanvas().hasFocus())
				{
					helper.c.invokeLater(() -> togglePrayers(list5, 5));
					return;
				}
			}
		}
		if (config.a().matches(key))
		{
			if (config.i())
			{
				if (!prayerLocked && !busy && client.getCanvas().hasFocus())
				{
					helper.c.invokeLater(() -> togglePrayers(list6, 6));
					return;
				}
			}
		}
		if (config.o().matches(key))
		{
			if (!client.getCanvas().hasFocus()) return;
			if (prayerLocked)
			{
				prayerLocked = false;
				busy = false;
				helper.c.invokeLater(() ->
				{
					if (!config.k()) return;
					if (client.getVar(Varbits.QUICK_PRAYER) != 1) return;

					MenuEntry newMenuEntry = new MenuEntry("", "", 1, 57, -1, 10485774, false);
					menu.a(newMenuEntry);
				});
			}
			else
			{
				helper.c.invokeLater(() ->
				{
					if (client.getVar(Varbits.QUICK_PRAYER) == 0)
					{
						MenuEntry newMenuEntry = new MenuEntry("", "", 1, 57, -1, 10485774, false);
						menu.a(newMenuEntry);
					}
					prayerLocked = true;
				});
			}
		}
	}

	@Override
	public void keyReleased(KeyEvent key)
	{
		if (!config.b()) return;
		if (key.getKeyCode() == config.n().getKeyCode())
		{
			helper.a(key);
			return;
		}
		if (key.getKeyCode() == config.v().getKeyCode())
		{
			helper.a(key);
			return;
		}
		if (key.getKeyCode() == config.g().getKeyCode())
		{
			helper.a(key);
			return;
		}
		if (key.getKeyCode() == config.s().getKeyCode())
		{
			helper.a(key);
			return;
		}
		if (key.getKeyCode() == config.t().getKeyCode())
		{
			helper.a(key);
			return;
		}
		if (key.getKeyCode() == config.a().getKeyCode())
		{
			helper.a(key);
			return;
		}
		if (key.getKeyCode() == config.o().getKeyCode())
		{
			helper.a(key);
		}
	}

	@Override
	public void keyTyped(KeyEvent key)
	{
		//noop
	}

	public static void setKey1(String key1) {
		DZPrayerPlugin.key1 = key1;
	}

	public static String getKey1() {
		return key1;
	}

	private static String key1;

	public static void setKey2(String key2) {
		DZPrayerPlugin.key2 = key2;
	}

	public static String getKey2() {
		return key2;
	}

	private static String key2;
	private static final String[] encoded;
	private static final String[] cache;

	// Unpacks the obfuscated string table; each segment's length is stored in the char before it.
	static
	{
		final String[] decoded = new String[3];
		int count = 0;
		final String data = "Z'\u008e\u00d6O'\u00d9$\u0097\u0001\u001d/Rt\u001d\u00a6\u000e\u008d\u0089\u00cfl\u00a4\u00d3^9\u000cOJ\u00e6\u00b8M\u0018\u00fb\u0089\u00b7E\u00e1\u00dc\u00bd\u00f7\u00a1fYc\u0015;\u0089pa\u00050f\u00f6@\u00cea";
		final int dataLength = data.length();
		int segmentLength = 16;
		setKey1("");
		int start = -1;
		setKey2("");
		while (true)
		{
			start++;
			final char[] chars = data.substring(start, start + segmentLength).toCharArray();
			int pos = 0;
			do
			{
				int mask;
				switch (pos % 7)
				{
					case 0: mask = 64; break;
					case 1: mask = 49; break;
					case 2: mask = 60; break;
					case 3: mask = 49; break;
					case 4: mask = 42; break;
					case 5: mask = 24; break;
					default: mask = 23; break;
				}
				chars[pos] = (char) (chars[pos] ^ (7 ^ mask));
				pos++;
			}
			while (pos < chars.length);
			decoded[count++] = new String(chars).intern();
			if ((start += segmentLength) < dataLength)
			{
				segmentLength = data.charAt(start);
				continue;
			}
			break;
		}
		encoded = decoded;
		cache = new String[3];
	}

	// Decodes one entry of the string table on first use and caches the result.
	private static String decode(int index, int seed)
	{
		final int slot = (index ^ 0x11de) & 0xffff;
		if (cache[slot] == null)
		{
			final char[] chars = encoded[slot].toCharArray();
			int offsetT;
			switch (chars[0] & 0xff)
			{
				case 0: offsetT = 27; break;
				case 1: offsetT = 175; break;
				case 2: offsetT = 153; break;
				case 3: offsetT = 167; break;
				case 4: offsetT = 248; break;
				case 5: offsetT = 75; break;
				case 6: offsetT = 113; break;
				case 7: offsetT = 30; break;
				case 8: offsetT = 214; break;
				case 9: offsetT = 15; break;
				case 10: offsetT = 58; break;
				case 11: offsetT = 46; break;
				case 12: offsetT = 193; break;
				case 13: offsetT = 195; break;
				case 14: offsetT = 219; break;
				case 15: offsetT = 34; break;
				case 16: offsetT = 29; break;
				case 17: offsetT = 112; break;
				case 18: offsetT = 212; break;
				case 19: offsetT = 9; break;
				case 20: offsetT = 28; break;
				case 21: offsetT = 19; break;
				case 22: offsetT = 163; break;
				case 23: offsetT = 172; break;
				case 24: offsetT = 234; break;
				case 25: offsetT = 21; break;
				case 26: offsetT = 191; break;
				case 27: offsetT = 240; break;
				case 28: offsetT = 254; break;
				case 29: offsetT = 89; break;
				case 30: offsetT = 98; break;
				case 31: offsetT = 178; break;
				case 32: offsetT = 133; break;
				case 33: offsetT = 86; break;
				case 34: offsetT = 109; break;
				case 35: offsetT = 77; break;
				case 36: offsetT = 220; break;
				case 37: offsetT = 247; break;
				case 38: offsetT = 13; break;
				case 39: offsetT = 118; break;
				case 40: offsetT = 48; break;
				case 41: offsetT = 155; break;
				case 42: offsetT = 101; break;
				case 43: offsetT = 141; break;
				case 44: offsetT = 108; break;
				case 45: offsetT = 222; break;
				case 46: offsetT = 145; break;
				case 47: offsetT = 228; break;
				case 48: offsetT = 59; break;
				case 49: offsetT = 60; break;
				case 50: offsetT = 217; break;
				case 51: offsetT = 51; break;
				case 52: offsetT = 97; break;
				case 53: offsetT = 85; break;
				case 54: offsetT = 173; break;
				case 55: offsetT = 87; break;
				case 56: offsetT = 199; break;
				case 57: offsetT = 134; break;
				case 58: offsetT = 50; break;
				case 59: offsetT = 168; break;
				case 60: offsetT = 102; break;
				case 61: offsetT = 138; break;
				case 62: offsetT = 171; break;
				case 63: offsetT = 170; break;
				case 64: offsetT = 136; break;
				case 65: offsetT = 49; break;
				case 66: offsetT = 68; break;
				case 67: offsetT = 3; break;
				case 68: offsetT = 152; break;
				case 69: offsetT = 218; break;
				case 70: offsetT = 204; break;
				case 71: offsetT = 69; break;
				case 72: offsetT = 238; break;
				case 73: offsetT = 24; break;
				case 74: offsetT = 63; break;
				case 75: offsetT = 139; break;
				case 76: offsetT = 96; break;
				case 77: offsetT = 251; break;
				case 78: offsetT = 242; break;
				case 79: offsetT = 164; break;
				case 80: offsetT = 230; break;
				case 81: offsetT = 143; break;
				case 82: offsetT = 229; break;
				case 83: offsetT = 183; break;
				case 84: offsetT = 8; break;
				case 85: offsetT = 43; break;
				case 86: offsetT = 35; break;
				case 87: offsetT = 162; break;
				case 88: offsetT = 1; break;
				case 89: offsetT = 64; break;
				case 90: offsetT = 227; break;
				case 91: offsetT = 40; break;
				case 92: offsetT = 14; break;
				case 93: offsetT = 231; break;
				case 94: offsetT = 124; break;
				case 95: offsetT = 123; break;
				case 96: offsetT = 244; break;
				case 97: offsetT = 78; break;
				case 98: offsetT = 184; break;
				case 99: offsetT = 223; break;
				case 100: offsetT = 104; break;
				case 101: offsetT = 129; break;
				case 102: offsetT = 54; break;
				case 103: offsetT = 70; break;
				case 104: offsetT = 65; break;
				case 105: offsetT = 61; break;
				case 106: offsetT = 11; break;
				case 107: offsetT = 201; break;
				case 108: offsetT = 224; break;
				case 109: offsetT = 186; break;
				case 110: offsetT = 188; break;
				case 111: offsetT = 53; break;
				case 112: offsetT = 207; break;
				case 113: offsetT = 142; break;
				case 114: offsetT = 99; break;
				case 115: offsetT = 149; break;
				case 116: offsetT = 174; break;
				case 117: offsetT = 232; break;
				case 118: offsetT = 55; break;
				case 119: offsetT = 246; break;
				case 120: offsetT = 250; break;
				case 121: offsetT = 12; break;
				case 122: offsetT = 190; break;
				case 123: offsetT = 189; break;
				case 124: offsetT = 130; break;
				case 125: offsetT = 181; break;
				case 126: offsetT = 140; break;
				case 127: offsetT = 66; break;
				case 128: offsetT = 72; break;
				case 129: offsetT = 215; break;
				case 130: offsetT = 221; break;
				case 131: offsetT = 94; break;
				case 132: offsetT = 62; break;
				case 133: offsetT = 117; break;
				case 134: offsetT = 45; break;
				case 135: offsetT = 233; break;
				case 136: offsetT = 115; break;
				case 137: offsetT = 245; break;
				case 138: offsetT = 216; break;
				case 139: offsetT = 41; break;
				case 140: offsetT = 235; break;
				case 141: offsetT = 253; break;
				case 142: offsetT = 84; break;
				case 143: offsetT = 131; break;
				case 144: offsetT = 56; break;
				case 145: offsetT = 31; break;
				case 146: offsetT = 120; break;
				case 147: offsetT = 39; break;
				case 148: offsetT = 93; break;
				case 149: offsetT = 116; break;
				case 150: offsetT = 241; break;
				case 151: offsetT = 71; break;
				case 152: offsetT = 147; break;
				case 153: offsetT = 103; break;
				case 154: offsetT = 52; break;
				case 155: offsetT = 127; break;
				case 156: offsetT = 200; break;
				case 157: offsetT = 249; break;
				case 158: offsetT = 125; break;
				case 159: offsetT = 159; break;
				case 160: offsetT = 110; break;
				case 161: offsetT = 226; break;
				case 162: offsetT = 74; break;
				case 163: offsetT = 100; break;
				case 164: offsetT = 2; break;
				case 165: offsetT = 36; break;
				case 166: offsetT = 20; break;
				case 167: offsetT = 44; break;
				case 168: offsetT = 209; break;
				case 169: offsetT = 0; break;
				case 170: offsetT = 76; break;
				case 171: offsetT = 22; break;
				case 172: offsetT = 144; break;
				case 173: offsetT = 4; break;
				case 174: offsetT = 165; break;
				case 175: offsetT = 106; break;
				case 176: offsetT = 148; break;
				case 177: offsetT = 237; break;
				case 178: offsetT = 179; break;
				case 179: offsetT = 16; break;
				case 180: offsetT = 114; break;
				case 181: offsetT = 81; break;
				case 182: offsetT = 182; break;
				case 183: offsetT = 185; break;
				case 184: offsetT = 236; break;
				case 185: offsetT = 180; break;
				case 186: offsetT = 210; break;
				case 187: offsetT = 5; break;
				case 188: offsetT = 239; break;
				case 189: offsetT = 187; break;
				case 190: offsetT = 105; break;
				case 191: offsetT = 90; break;
				case 192: offsetT = 83; break;
				case 193: offsetT = 154; break;
				case 194: offsetT = 196; break;
				case 195: offsetT = 111; break;
				case 196: offsetT = 73; break;
				case 197: offsetT = 208; break;
				case 198: offsetT = 67; break;
				case 199: offsetT = 6; break;
				case 200: offsetT = 176; break;
				case 201: offsetT = 252; break;
				case 202: offsetT = 198; break;
				case 203: offsetT = 206; break;
				case 204: offsetT = 225; break;
				case 205: offsetT = 202; break;
				case 206: offsetT = 194; break;
				case 207: offsetT = 92; break;
				case 208: offsetT = 79; break;
				case 209: offsetT = 137; break;
				case 210: offsetT = 150; break;
				case 211: offsetT = 33; break;
				case 212: offsetT = 192; break;
				case 213: offsetT = 157; break;
				case 214: offsetT = 255; break;
				case 215: offsetT = 25; break;
				case 216: offsetT = 57; break;
				case 217: offsetT = 158; break;
				case 218: offsetT = 17; break;
				case 219: offsetT = 243; break;
				case 220: offsetT = 18; break;
				case 221: offsetT = 151; break;
				case 222: offsetT = 211; break;
				case 223: offsetT = 135; break;
				case 224: offsetT = 197; break;
				case 225: offsetT = 161; break;
				case 226: offsetT = 177; break;
				case 227: offsetT = 91; break;
				case 228: offsetT = 169; break;
				case 229: offsetT = 7; break;
				case 230: offsetT = 10; break;
				case 231: offsetT = 80; break;
				case 232: offsetT = 38; break;
				case 233: offsetT = 23; break;
				case 234: offsetT = 128; break;
				case 235: offsetT = 156; break;
				case 236: offsetT = 107; break;
				case 237: offsetT = 82; break;
				case 238: offsetT = 205; break;
				case 239: offsetT = 132; break;
				case 240: offsetT = 95; break;
				case 241: offsetT = 37; break;
				case 242: offsetT = 32; break;
				case 243: offsetT = 146; break;
				case 244: offsetT = 88; break;
				case 245: offsetT = 213; break;
				case 246: offsetT = 203; break;
				case 247: offsetT = 119; break;
				case 248: offsetT = 47; break;
				case 249: offsetT = 42; break;
				case 250: offsetT = 166; break;
				case 251: offsetT = 121; break;
				case 252: offsetT = 126; break;
				case 253: offsetT = 26; break;
				case 254: offsetT = 160; break;
				default: offsetT = 122; break;
			}
			int d1 = (seed & 0xff) - offsetT;
			if (d1 < 0) d1 += 256;
			int d2 = ((seed & 0xffff) >>> 8) - offsetT;
			if (d2 < 0) d2 += 256;
			for (int i = 0; i < chars.length; i++)
			{
				if (i % 2 == 0)
				{
					chars[i] ^= d1;
					d1 = ((d1 >>> 3 | d1 << 5) ^ chars[i]) & 0xff;
				}
				else
				{
					chars[i] ^= d2;
					d2 = ((d2 >>> 3 | d2 << 5) ^ chars[i]) & 0xff;
				}
			}
			cache[slot] = new String(chars).intern();
		}
		return cache[slot];
	}
}
