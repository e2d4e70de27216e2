/*
 * Supplies line render types of any width in two variants that differ by a single shard, each
 * built by a function wrapped in Util.m_143827_. getLines and getDepthlessLines just apply the
 * width to the matching function.
 */
package dallelin.core.client.render;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.OptionalDouble;
import java.util.function.Function;

import net.minecraft.Util;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CustomRenderType extends RenderType
{
	/**
	 * Each width gives a type named scalable_lines in LINES mode with a 256 buffer and both
	 * boolean flags false. Its LineStateShard carries the width as an OptionalDouble.
	 */
	private static final Function<Double, RenderType> LINES_WITH_DEPTH = Util.m_143827_(width -> 
		RenderType.m_173215_("scalable_lines", DefaultVertexFormat.f_166851_, VertexFormat.Mode.LINES, 256, false, false,
			RenderType.CompositeState.m_110628_().m_173292_(f_173095_)
				.m_110673_(new RenderStateShard.LineStateShard(OptionalDouble.of(width)))
				.m_110669_(f_110119_)
				.m_110685_(f_110139_)
				.m_110675_(f_110129_)
				.m_110687_(f_110114_)
				.m_110661_(f_110110_)
				.m_110691_(false)
		));

	/**
	 * This is the same chain as above under the name scalable_depthless_lines, plus
	 * m_110663_(f_110111_) before the final m_110691_(false). That one step is the only
	 * difference.
	 */
	private static final Function<Double, RenderType> LINES_WITHOUT_DEPTH = Util.m_143827_(width -> 
		RenderType.m_173215_("scalable_depthless_lines", DefaultVertexFormat.f_166851_, VertexFormat.Mode.LINES, 256, false, false,
			RenderType.CompositeState.m_110628_().m_173292_(f_173095_)
				.m_110673_(new RenderStateShard.LineStateShard(OptionalDouble.of(width)))
				.m_110669_(f_110119_)
				.m_110685_(f_110139_)
				.m_110675_(f_110129_)
				.m_110687_(f_110114_)
				.m_110661_(f_110110_)
				.m_110663_(f_110111_)
				.m_110691_(false)
		));

	/**
	 * Passes every argument straight to RenderType.
	 */
	public CustomRenderType(String name, VertexFormat vertexFormat, VertexFormat.Mode drawMode, int expectedBufferSize, boolean hasCrumbling, boolean translucent, Runnable startAction, Runnable endAction)
	{
		super(name, vertexFormat, drawMode, expectedBufferSize, hasCrumbling, translucent, startAction, endAction);
	}

	public static RenderType getLines(double width) { return LINES_WITH_DEPTH.apply(width); }

	public static RenderType getDepthlessLines(double width) { return LINES_WITHOUT_DEPTH.apply(width); }
}
