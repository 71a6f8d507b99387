// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.api.widgets;

import java.awt.Rectangle;

public interface Widget
{
	Rectangle getBounds();
}
