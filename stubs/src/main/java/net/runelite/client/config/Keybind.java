// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.client.config;

import java.awt.event.KeyEvent;

public class Keybind
{
	private final int keyCode;
	private final int modifiers;

	public Keybind(int keyCode, int modifiers)
	{
		this.keyCode = keyCode;
		this.modifiers = modifiers;
	}

	public boolean matches(KeyEvent e)
	{
		return e.getKeyCode() == keyCode && e.getModifiersEx() == modifiers;
	}

	public int getKeyCode()
	{
		return keyCode;
	}
}
