// Stand-in for Minecraft's ClickableWidget: a widget with its bounds, visible, active, hovered and focused, clicked with the left button inside its bounds.
package net.minecraft;

public abstract class class_339 implements class_364
{
	private int x, y;
	protected int field_22758, field_22759;
	protected boolean field_22762;
	public boolean field_22763 = true, field_22764 = true;
	private boolean focused;

	public class_339(int x, int y, int width, int height, class_2561 message)
	{
		this.x = x;
		this.y = y;
		this.field_22758 = width;
		this.field_22759 = height;
	}

	public int method_46426() { return this.x; }
	public int method_46427() { return this.y; }
	public void method_46421(int x) { this.x = x; }
	public boolean method_25370() { return this.focused; }
	public void method_25365(boolean focused) { this.focused = focused; }

	protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

	public void method_47399(class_6382 builder)
	{
	}

	public void method_25348(double mouseX, double mouseY)
	{
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button)
	{
		if (!this.field_22763 || !this.field_22764 || button != 0 || mouseX < this.x || mouseY < this.y || mouseX >= this.x + this.field_22758 || mouseY >= this.y + this.field_22759) return false;
		// No click sound plays here; the game's widget plays one before its click handler.
		this.method_25348(mouseX, mouseY);
		return true;
	}
}
