// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.client.config;

public interface Config
{
}
