// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.api;

public enum GameState
{
	LOGIN_SCREEN,
	LOGGED_IN
}
