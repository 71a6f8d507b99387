// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Player
{
	WorldPoint getWorldLocation();
}
