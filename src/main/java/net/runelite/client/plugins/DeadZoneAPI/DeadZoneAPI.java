package net.runelite.client.plugins.DeadZoneAPI;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;

import org.pf4j.Extension;

@Extension
@PluginDescriptor(
	name = "DeadZone API",
	description = "Shared helpers of the DeadZone plug-ins"
)
public class DeadZoneAPI extends Plugin
{
	// Runs the delayed clicks of the plug-ins that depend on this one.
	public ScheduledExecutorService x;

	@Override
	protected void startUp()
	{
		x = new ScheduledThreadPoolExecutor(1);
	}

	@Override
	protected void shutDown()
	{
		x.shutdown();
	}

	public boolean g()
	{
		return x != null && !x.isShutdown();
	}
}
