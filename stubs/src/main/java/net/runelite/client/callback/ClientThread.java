// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.client.callback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.inject.Singleton;

// The game client's own thread: runs what is handed to it, one task after another.
@Singleton
public class ClientThread
{
	private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable ->
	{
		Thread t = new Thread(runnable, "Client");
		t.setDaemon(true);
		return t;
	});

	public void invokeLater(Runnable runnable)
	{
		thread.execute(runnable);
	}
}
