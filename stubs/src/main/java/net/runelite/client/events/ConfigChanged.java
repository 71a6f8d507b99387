// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.client.events;

public class ConfigChanged
{
	private final String group;

	public ConfigChanged(String group)
	{
		this.group = group;
	}

	public String getGroup()
	{
		return group;
	}
}
