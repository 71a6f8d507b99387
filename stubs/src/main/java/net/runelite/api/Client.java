// Stand-in for the RuneLite client's API, written from its callers.
package net.runelite.api;

import java.awt.Canvas;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public interface Client
{
	GameState getGameState();

	Player getLocalPlayer();

	int[] getMapRegions();

	int getVar(Varbits varbit);

	String getVar(VarClientStr varClientStr);

	void setVar(VarClientStr varClientStr, String value);

	Widget getWidget(WidgetInfo widgetInfo);

	Canvas getCanvas();

	void invokeMenuAction(String option, String target, int identifier, int opcode, int param0, int param1, int x, int y);
}
