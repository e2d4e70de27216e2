// Stand-in for Minecraft's RenderLayer: a named layer with its vertex format, draw mode and phases (toString shows them, as Minecraft's does).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1921 extends class_4668
{
	private static final class_1921 SOLID = method_24048("solid", class_290.field_1590, class_293.class_5596.field_27382, 4194304, class_4688.method_23598().method_23617(true));
	private static final class_1921 CUTOUT_MIPPED = method_24048("cutout_mipped", class_290.field_1590, class_293.class_5596.field_27382, 4194304, class_4688.method_23598().method_23617(true));
	private static final class_1921 CUTOUT = method_24048("cutout", class_290.field_1590, class_293.class_5596.field_27382, 786432, class_4688.method_23598().method_23617(true));
	private static final class_1921 TRANSLUCENT = method_24048("translucent", class_290.field_1590, class_293.class_5596.field_27382, 786432, class_4688.method_23598().method_23615(field_21370).method_23617(true));
	private static final class_1921 TRIPWIRE = method_24048("tripwire", class_290.field_1590, class_293.class_5596.field_27382, 1536, class_4688.method_23598().method_23615(field_21370).method_23617(true));

	private class_4688 phases;

	/**
	 * Every argument but the name is dropped in this stub, unlike Minecraft, which keeps the
	 * vertex format, draw mode, buffer size and both flags and runs the start and end actions
	 * around drawing.
	 */
	public class_1921(String name, class_293 vertexFormat, class_293.class_5596 drawMode, int expectedBufferSize, boolean hasCrumbling, boolean translucent, Runnable startAction, Runnable endAction)
	{
		super(name);
	}

	public static class_1921 method_24048(String name, class_293 vertexFormat, class_293.class_5596 drawMode, int expectedBufferSize, class_4688 phases)
	{
		class_1921 layer = new class_1921(name, vertexFormat, drawMode, expectedBufferSize, false, false, () -> { }, () -> { });
		layer.phases = phases;
		return layer;
	}

	public static class_1921 method_23577() { return SOLID; }
	public static class_1921 method_23579() { return CUTOUT_MIPPED; }
	public static class_1921 method_23581() { return CUTOUT; }
	public static class_1921 method_23583() { return TRANSLUCENT; }
	public static class_1921 method_29997() { return TRIPWIRE; }

	@Override
	public String toString()
	{
		return "RenderType[" + this.field_21363 + ":" + this.phases + "]";
	}

	/** The phases of a layer, built one by one. */
	public static final class class_4688
	{
		private final List<class_4668> phases;

		private class_4688(List<class_4668> phases)
		{
			this.phases = phases;
		}

		public static class_4689 method_23598()
		{
			return new class_4689();
		}

		@Override
		public String toString()
		{
			return "CompoundState" + this.phases;
		}

		public static class class_4689
		{
			private final List<class_4668> phases = new ArrayList<>();

			private class_4689 add(class_4668 phase)
			{
				this.phases.add(phase);
				return this;
			}

			public class_4689 method_34578(class_4668 program) { return this.add(program); }
			public class_4689 method_23609(class_4668 lineWidth) { return this.add(lineWidth); }
			public class_4689 method_23607(class_4668 layering) { return this.add(layering); }
			public class_4689 method_23615(class_4668 transparency) { return this.add(transparency); }
			public class_4689 method_23610(class_4668 target) { return this.add(target); }
			public class_4689 method_23616(class_4668 writeMask) { return this.add(writeMask); }
			public class_4689 method_23604(class_4668 depthTest) { return this.add(depthTest); }
			public class_4689 method_23603(class_4668 cull) { return this.add(cull); }

			/**
			 * affectsOutline is ignored here, whereas Minecraft's builder records an outline mode
			 * from it.
			 */
			public class_4688 method_23617(boolean affectsOutline)
			{
				return new class_4688(List.copyOf(this.phases));
			}
		}
	}
}
