// Stand-in for Minecraft's RenderPhase: one named part of a render layer's state (shader, line width, depth test...); its name tells which.
package net.minecraft;

import java.util.OptionalDouble;

public class class_4668
{
	protected static final class_4668 field_29433 = new class_4668("shader[rendertype_lines]");
	protected static final class_4668 field_22241 = new class_4668("layering[view_offset_z_layering]");
	protected static final class_4668 field_21370 = new class_4668("transparency[translucent_transparency]");
	protected static final class_4668 field_25643 = new class_4668("target[item_entity_target]");
	protected static final class_4668 field_21349 = new class_4668("write_mask_state[writeColor=true, writeDepth=true]");
	protected static final class_4668 field_21346 = new class_4668("depth_test[always]");
	protected static final class_4668 field_21345 = new class_4668("cull[false]");

	protected final String field_21363;

	public class_4668(String name)
	{
		this.field_21363 = name;
	}

	@Override
	public String toString()
	{
		return this.field_21363;
	}

	/** The width lines are drawn with. */
	public static class class_4677 extends class_4668
	{
		public class_4677(OptionalDouble width)
		{
			super("line_width[" + (width.isPresent() ? width.getAsDouble() : "window_scale") + "]");
		}
	}
}
