package net.runelite.client.plugins.DeadZoneAPI;

// Where a click lands: at a given point, or at none.
public enum n
{
	SPECIFIC,
	NULL
}
