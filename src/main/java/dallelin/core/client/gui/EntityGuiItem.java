/*
 * Makes a class_1542 subclass whose method_5773 does nothing and whose method_6985 always returns
 * 0. On creation, field_7203 is forced to 0 through ReflectionHelper, using either of two field
 * names.
 */
package dallelin.core.client.gui;

import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import dallelin.core.common.ReflectionHelper;
import dallelin.core.self.Roster;

public class EntityGuiItem extends class_1542
{
	public EntityGuiItem(final class_1937 world)
	{
		this(Roster.Entity.GUI_ITEM.get(), world);
	}
	
	public EntityGuiItem(final class_1299<? extends class_1542> type, final class_1937 world)
	{
		super(type, world);
		
		if (this.field_7203 != 0.0F)
		{
			ReflectionHelper.setValue(class_1542.class, this, 0.0F, "bobOffs", "field_7203");
		}
	}
	
	public EntityGuiItem(final class_1937 world, double x, double y, double z)
	{
		this(world);
		this.method_5814(x, y, z);
		// method_36456 receives a random factor times 360. The x and z values passed to
		// method_18800 are a random factor times 0.2 minus 0.1, and y is 0.2.
		this.method_36456(this.field_5974.method_43057() * 360.0F);
		this.method_18800((this.field_5974.method_43058() * 0.2D) - 0.1D, 0.2D, (this.field_5974.method_43058() * 0.2D) - 0.1D);
	}
	
	public EntityGuiItem(final class_1937 world, double x, double y, double z, final class_1799 stack)
	{
		this(world, x, y, z);
		this.method_6979(stack); // setItem
	}
	
	@Override
	public void method_5773()
	{
		// No ticking
	}
	
	@Override
	public int method_6985()
	{
		return 0; // Age stays at zero
	}
}
