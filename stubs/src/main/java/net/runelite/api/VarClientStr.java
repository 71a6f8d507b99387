// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.api;

public enum VarClientStr
{
	CHATBOX_TYPED_TEXT
}
