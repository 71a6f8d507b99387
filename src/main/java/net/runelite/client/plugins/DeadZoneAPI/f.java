package net.runelite.client.plugins.DeadZoneAPI;

import java.awt.Rectangle;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.MenuEntry;
import net.runelite.api.Point;
import net.runelite.client.callback.ClientThread;

// Performs a menu entry as a click; async means the caller is off the client thread.
public class f
{
	@Inject
	private Client client;
	@Inject
	private ClientThread clientThread;

	// Clicks at a random point inside the bounds.
	public void a(MenuEntry entry, n type, Rectangle bounds, boolean async)
	{
		a(entry, type, new Point(bounds.x + (int) (Math.random() * bounds.width), bounds.y + (int) (Math.random() * bounds.height)), async);
	}

	// Clicks at the point for SPECIFIC, at no point for NULL.
	public void a(MenuEntry entry, n type, Point point, boolean async)
	{
		final Point at = type == n.SPECIFIC ? point : new Point(-1, -1);

		if (async)
		{
			clientThread.invokeLater(() -> invoke(entry, at));
			return;
		}
		invoke(entry, at);
	}

	// Clicks at no point, on the calling thread.
	public void a(MenuEntry entry)
	{
		a(entry, n.NULL, (Point) null, false);
	}

	private void invoke(MenuEntry entry, Point at)
	{
		client.invokeMenuAction(entry.getOption(), entry.getTarget(), entry.getIdentifier(), entry.getOpcode(),
			entry.getParam0(), entry.getParam1(), at.getX(), at.getY());
	}
}
