package net.runelite.client.plugins.DeadZoneAPI;

import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.MenuEntry;
import net.runelite.api.Point;
import net.runelite.api.VarClientStr;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.callback.ClientThread;

// The helpers the DeadZone plug-ins share.
public class a
{
	@Inject
	public ClientThread c;
	@Inject
	private Client client;
	@Inject
	private DeadZoneAPI deadZoneApi;
	@Inject
	private f menu;

	// A random, human-like delay in ms; two fit in one 600 ms game tick.
	public long c()
	{
		return 50 + ThreadLocalRandom.current().nextLong(200);
	}

	public String[] a(String list)
	{
		return list.split(",");
	}

	// Clicks each prayer that is on (if disableActive) or off (if enableInactive), each click c() after the one before.
	// Returns the delay of the last click.
	public long a(List<g> prayers, boolean disableActive, boolean enableInactive, long delay)
	{
		for (g prayer : prayers)
		{
			if (client.getVar(prayer.a()) == 1 ? disableActive : enableInactive)
			{
				delay += c();
				deadZoneApi.x.schedule(() -> clickWidget(prayer.b()), delay, TimeUnit.MILLISECONDS);
			}
		}
		return delay;
	}

	private void clickWidget(WidgetInfo widgetInfo)
	{
		final Widget widget = client.getWidget(widgetInfo);

		if (widget == null) return;

		final MenuEntry entry = new MenuEntry("", "", 1, 57, -1, widgetInfo.getId(), false);
		if (widget.getBounds() != null)
		{
			menu.a(entry, n.SPECIFIC, widget.getBounds(), true);
			return;
		}
		menu.a(entry, n.NULL, (Point) null, true);
	}

	// Takes the released key's character back off the end of the chat-box text.
	public void a(KeyEvent key)
	{
		c.invokeLater(() ->
		{
			final String text = client.getVar(VarClientStr.CHATBOX_TYPED_TEXT);

			if (text.endsWith(String.valueOf(key.getKeyChar())))
			{
				client.setVar(VarClientStr.CHATBOX_TYPED_TEXT, text.substring(0, text.length() - 1));
			}
		});
	}
}
