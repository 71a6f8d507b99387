// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.inject.Inject;
import javax.inject.Singleton;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

@Singleton
public class ConfigManager
{
	private final Map<String, Object> values = new ConcurrentHashMap<>();

	@Inject
	private EventBus eventBus;

	// Answers each item with the value set for its group and key, else with the interface's default.
	@SuppressWarnings("unchecked")
	public <T extends Config> T getConfig(Class<T> type)
	{
		final String group = type.getAnnotation(ConfigGroup.class).value();
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			final Object value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
			return value != null ? value : InvocationHandler.invokeDefault(proxy, method, args);
		});
	}

	// Stores a value as the config panel does when a user edits it, and tells the plug-ins.
	public void setConfiguration(String group, String key, Object value)
	{
		values.put(group + "." + key, value);
		eventBus.post(new ConfigChanged(group));
	}
}
