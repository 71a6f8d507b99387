// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.client.input;

import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Singleton;

// Hands the game canvas's key presses and releases to the registered listeners.
@Singleton
public class KeyManager
{
	private final List<KeyListener> listeners = new CopyOnWriteArrayList<>();

	public void registerKeyListener(KeyListener listener)
	{
		listeners.add(listener);
	}

	public void unregisterKeyListener(KeyListener listener)
	{
		listeners.remove(listener);
	}

	public void processKeyPressed(KeyEvent e)
	{
		listeners.forEach(listener -> listener.keyPressed(e));
	}

	public void processKeyReleased(KeyEvent e)
	{
		listeners.forEach(listener -> listener.keyReleased(e));
	}
}
