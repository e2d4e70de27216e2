/*
 * Places a textured element at a fixed offset from a screen origin, draws either its normal or its
 * hover texture region, and runs one click action. setScreenOffset must be called before render,
 * isMouseOver or mouseClicked, because x and y start at 0 and are set only there. The hit area is
 * width and height multiplied by scale.
 */
package dallelin.core.client.gui;

import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * <b>dallelin.core.client.gui.BasicUiElement</b><br>
 * A simple textured GUI element with a normal and a hover state and an optional click action.
 */
@SuppressWarnings("null")
public class BasicUiElement
{
	private final int localX, localY;
	protected final int width, height;
	protected final int[] normal, hover;
	protected final float scale;
	public final String name, tooltip;
	public boolean visible = true, enabled = true;
	/**
	 * Each constructor sets at most one of action and simpleAction; if both were set, mouseClicked
	 * would run only action.
	 */
	private Action action;
	private SimpleAction simpleAction;
	protected int x, y;
	
	public BasicUiElement(final int localX, final int localY, final int width, final int height, final int normalU, final int normalV, final int hoverU, final int hoverV, final float scale, final String name, final String tooltip)
	{
		this.localX = localX;
		this.localY = localY;
		this.width = width;
		this.height = height;
		this.normal = new int[]
		{ normalU, normalV };
		this.hover = new int[]
		{ hoverU, hoverV };
		this.scale = scale;
		this.name = name;
		this.tooltip = tooltip;
	}
	
	public BasicUiElement(final int localX, final int localY, final int width, final int height, final int normalU, final int normalV, final int hoverU, final int hoverV, final float scale, final String name, final String tooltip, final Action action)
	{
		this(localX, localY, width, height, normalU, normalV, hoverU, hoverV, scale, name, tooltip);
		this.action = action;
	}
	
	public BasicUiElement(final int localX, final int localY, final int width, final int height, final int normalU, final int normalV, final int hoverU, final int hoverV, final float scale, final String name, final String tooltip, final SimpleAction action)
	{
		this(localX, localY, width, height, normalU, normalV, hoverU, hoverV, scale, name, tooltip);
		this.simpleAction = action;
	}
	
	public void setScreenOffset(final int gui_left, final int gui_top)
	{
		// For example, gui_left 100 and localX 8 put the element at x = 108.
		this.x = gui_left + this.localX;
		this.y = gui_top + this.localY;
	}
	
	public void render(final class_332 guiGraphics, final int mouseX, final int mouseY, final class_2960 texture)
	{
		if (!this.visible)
		{
			return;
		}
		
		if (this.isMouseOver(mouseX, mouseY))
		{
			GuiHelper.drawTextureScaled(guiGraphics, x, y, hover[0], hover[1], this.width, this.height, this.scale, texture);
		}
		else
		{
			GuiHelper.drawTextureScaled(guiGraphics, x, y, normal[0], normal[1], this.width, this.height, this.scale, texture);
		}
	}
	
	public boolean isMouseOver(final double posX, final double posY)
	{
		// Half-open test on the scaled size: at x = 100 with width 16 and scale 0.5, posX from 100
		// up to but not including 108 counts.
		return (posX >= x && posY >= y && posX < x + this.width * this.scale && posY < y + this.height * this.scale);
	}
	
	public boolean mouseClicked(final double posX, final double posY, final int id)
	{
		// Only enabled is checked here, not visible.
		if (this.enabled && this.isMouseOver(posX, posY))
		{
			if (this.action != null)
			{
				this.action.run(posX, posY, id);
				return true;
			}
			else if (this.simpleAction != null)
			{
				this.simpleAction.run();
				return true;
			}
		}
		// Also returned when the mouse is over an enabled element that has no action, so such a
		// click is not consumed.
		return false;
	}
	
	public int getX()
	{
		return this.x;
	}
	
	public int getY()
	{
		return this.y;
	}
	
	@FunctionalInterface
	public interface Action
	{
		void run(final double posX, final double posY, final int id);
	}
	
	@FunctionalInterface
	public interface SimpleAction
	{
		void run();
	}
}
