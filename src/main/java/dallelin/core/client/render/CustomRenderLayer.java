/*
 * Builds line render layers whose line width is a parameter, in two variants that differ only in
 * the extra method_23604(field_21346) step of the depthless one. Each variant is a Function
 * created once by passing a lambda to class_156.method_34866. The lambda calls the inherited
 * method_24048 with a fixed name, vertex format class_290.field_29337, draw mode field_27377 and
 * buffer size 256. The constructor only forwards its arguments to class_1921.
 */
package dallelin.core.client.render;

import java.util.OptionalDouble;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_4668;

@Environment(EnvType.CLIENT)
public class CustomRenderLayer extends class_1921
{
	/**
	 * The width arrives as a boxed Double and is wrapped in OptionalDouble.of, so getLines(2.0)
	 * builds this chain with a class_4677 holding 2.0.
	 */
	private static final Function<Double, class_1921> LINES_WITH_DEPTH = class_156.method_34866((Double width) -> {
		return method_24048("scalable_lines", class_290.field_29337, class_293.class_5596.field_27377, 256, class_1921.class_4688.method_23598()
			.method_34578(field_29433)
			.method_23609(new class_4668.class_4677(OptionalDouble.of(width)))
			.method_23607(field_22241).method_23615(field_21370)
			.method_23610(field_25643).method_23616(field_21349)
			.method_23603(field_21345).method_23617(false));});

	private static final Function<Double, class_1921> LINES_WITHOUT_DEPTH = class_156.method_34866((Double width) -> {
		return method_24048("scalable_depthless_lines", class_290.field_29337, class_293.class_5596.field_27377, 256, class_1921.class_4688.method_23598()
			.method_34578(field_29433)
			.method_23609(new class_4668.class_4677(OptionalDouble.of(width)))
			.method_23607(field_22241).method_23615(field_21370)
			.method_23610(field_25643).method_23616(field_21349)
			.method_23604(field_21346)
			.method_23603(field_21345).method_23617(false));});

	public CustomRenderLayer(String id, class_293 type, class_293.class_5596 drawMode, int expectedBufferSize, boolean hasCrumbling, boolean translucent, Runnable startAction, Runnable endAction)
	{
		super(id, type, drawMode, expectedBufferSize, hasCrumbling, translucent, startAction, endAction);
	}

	public static class_1921 getLines(double width)
	{
		return LINES_WITH_DEPTH.apply(width);
	}

	public static class_1921 getDepthlessLines(double width)
	{
		return LINES_WITHOUT_DEPTH.apply(width);
	}
}
