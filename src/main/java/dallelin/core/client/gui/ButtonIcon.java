/*
 * Draws a button from three regions of one texture: the pressed region while the mouse is over it
 * and mc.field_1729.method_1608() is true, the hover region while the mouse is only over it, and
 * the normal region otherwise. The hover state field_22762 is recomputed on every render from the
 * current position and size. Pressing runs the handler set with setPress, because the parent is
 * given null as its own handler.
 */
package dallelin.core.client.gui;

import com.google.common.base.Strings;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public abstract class ButtonIcon extends class_4185
{
	private final class_2960 texture;
	private final int[] normal;
	private final int[] hover;
	private final int[] pressed;
	protected String displayString;
	private class_4185.class_4241 iPressable;
	
	public ButtonIcon(final int posX, final int posY, final int sizeX, final int sizeY)
	{
		// Passes a null texture, so render skips the image and draws only displayString, if that
		// is set.
		this(posX, posY, sizeX, sizeY, null, 0, 0, 0, 0, 0, 0);
	}
	
	public ButtonIcon(final int posX, final int posY, final int sizeX, final int sizeY, final class_2960 texture, final int xNormal, final int yNormal, final int xHover, final int yHover, final int xPressed, final int yPressed)
	{
		this(posX, posY, sizeX, sizeY, texture, new int[]
		{ xNormal, yNormal }, new int[]
		{ xHover, yHover }, new int[]
		{ xPressed, yPressed });
	}
	
	public ButtonIcon(final int posX, final int posY, final int sizeX, final int sizeY, final class_2960 texture, final int[] uvNormal, final int[] uvHover, final int[] uvPressed)
	{
		super(posX, posY, sizeX, sizeY, class_2561.method_43473(), null, class_4185.field_40754);
		this.texture = texture;
		// The arrays are stored by reference, so later changes by the caller alter what is drawn.
		this.normal = uvNormal;
		this.hover = uvHover;
		this.pressed = uvPressed;
	}
	
	public ButtonIcon setText(final String text)
	{
		this.displayString = text;
		return this;
	}
	
	public ButtonIcon setPress(final class_4185.class_4241 iPressable)
	{
		this.iPressable = iPressable;
		return this;
	}
	
	@Override
	public void method_25306()
	{
		if (this.iPressable != null)
		{
			this.iPressable.onPress(this);
		}
	}
	
	@Override
	public void method_48579(final class_332 guiGraphics, final int mouseX, final int mouseY, final float partialTicks)
	{
		// A button with field_22764 false draws nothing and leaves field_22762 unchanged.
		if (!this.field_22764) { return; }
		class_310 mc = class_310.method_1551();
		int x = this.method_46426();
		int y = this.method_46427();
		this.field_22762 = (mouseX >= x) && (mouseY >= y) && ((mouseX < (x + this.field_22758)) && (mouseY < (y + this.field_22759)));
		
		if (this.texture != null)
		{
			if (this.field_22762 && mc.field_1729.method_1608())
			{
				GuiHelper.drawTexture(guiGraphics, x, y, this.pressed[0], this.pressed[1], this.field_22758, this.field_22759, this.texture);
			}
			else if (this.field_22762)
			{
				GuiHelper.drawTexture(guiGraphics, x, y, this.hover[0], this.hover[1], this.field_22758, this.field_22759, this.texture);
			}
			else
			{
				GuiHelper.drawTexture(guiGraphics, x, y, this.normal[0], this.normal[1], this.field_22758, this.field_22759, this.texture);
			}
		}
		
		if (!Strings.isNullOrEmpty(this.displayString))
		{
			// Text is placed at the horizontal middle and offset vertically by (field_22759 - 8) /
			// 2, which is 6 pixels for a field_22759 of 20.
			guiGraphics.method_25300(mc.field_1772, this.displayString, x + this.field_22758 / 2, y + (this.field_22759 - 8) / 2, 0xFFFFFFFF);
		}
	}
}
