// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.client.input;

public interface KeyListener extends java.awt.event.KeyListener
{
}
