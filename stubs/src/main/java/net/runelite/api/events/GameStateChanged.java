// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.api.events;

public class GameStateChanged
{
}
