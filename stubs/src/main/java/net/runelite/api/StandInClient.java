// Stand-in for the RuneLite game client: it holds the state a run sets, answers from it alone,
// and records each menu action it is asked to invoke instead of playing the game.
package net.runelite.api;

import java.awt.Canvas;
import java.awt.Rectangle;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class StandInClient implements Client
{
	public record Action(String option, String target, int identifier, int opcode, int param0, int param1, int x, int y)
	{
	}

	public volatile GameState gameState = GameState.LOGIN_SCREEN;
	public volatile int plane;
	public volatile int[] mapRegions = {};
	public volatile boolean focused = true;
	public final Map<Varbits, Integer> varbits = new ConcurrentHashMap<>();
	public final Map<VarClientStr, String> varClientStrs = new ConcurrentHashMap<>();
	public final Map<WidgetInfo, Rectangle> widgetBounds = new ConcurrentHashMap<>();
	public final List<Action> actions = new CopyOnWriteArrayList<>();

	private final Canvas canvas = new Canvas()
	{
		@Override
		public boolean hasFocus()
		{
			return focused;
		}
	};

	@Override
	public GameState getGameState()
	{
		return gameState;
	}

	@Override
	public Player getLocalPlayer()
	{
		return gameState == GameState.LOGGED_IN ? () -> new WorldPoint(plane) : null;
	}

	@Override
	public int[] getMapRegions()
	{
		return mapRegions;
	}

	@Override
	public int getVar(Varbits varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	@Override
	public String getVar(VarClientStr varClientStr)
	{
		return varClientStrs.getOrDefault(varClientStr, "");
	}

	@Override
	public void setVar(VarClientStr varClientStr, String value)
	{
		varClientStrs.put(varClientStr, value);
	}

	@Override
	public Widget getWidget(WidgetInfo widgetInfo)
	{
		return () -> widgetBounds.get(widgetInfo);
	}

	@Override
	public Canvas getCanvas()
	{
		return canvas;
	}

	@Override
	public void invokeMenuAction(String option, String target, int identifier, int opcode, int param0, int param1, int x, int y)
	{
		actions.add(new Action(option, target, identifier, opcode, param0, param1, x, y));
	}
}
