// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.api.coords;

public class WorldPoint
{
	private final int plane;

	public WorldPoint(int plane)
	{
		this.plane = plane;
	}

	public int getPlane()
	{
		return plane;
	}
}
