/*
 * Draws textured and coloured rectangles and thick lines into Minecraft GUI screens using a
 * PoseStack's matrix and the shared Tesselator buffer. Each texture method turns pixel offsets
 * into 0–1 texture coordinates through getPixelScale, sets a shader, and uploads one four-vertex
 * quad. The colour methods all end in the four-colour drawGradientRect or in drawLine, which
 * unpack ARGB ints per vertex. Every draw begins, fills and uploads its buffer within one call, so
 * no buffer state is carried between calls. The enter/exit methods wrap the RenderSystem calls
 * that texture drawing is bracketed with, and each enter call is meant to be paired with its
 * matching exit call.
 */
package dallelin.core.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class GuiFunctions
{
	/**
	 * Screen subclass kept as a holder for screen-only behaviour, so code outside a real screen
	 * can reach it through the static guiPass instance.
	 */
	public static class GuiPass extends Screen
	{
		protected GuiPass(Component title)
		{
			super(title);
		}

		public void setZLevel(float zLevel)
		{
			// Does nothing while the screen's f_96542_ field is null; otherwise it writes the
			// given value straight into that object's f_115093_ field.
			if (this.f_96542_ != null) this.f_96542_.f_115093_ = zLevel; // set z-offset
		}

		/**
		 * Passes all seven arguments unchanged to the Screen implementation, exposed here as
		 * public so callers holding guiPass can invoke it.
		 */
		@Override
		public void m_93179_(PoseStack matrixStack, int x1, int y1, int x2, int y2, int color1, int color2)
		{
			super.m_93179_(matrixStack, x1, y1, x2, y2, color1, color2);
		}
	}

	/**
	 * Single shared instance, built once when the class loads with a literal title; every caller
	 * of setZLevel or m_93179_ through it shares the same state.
	 */
	public static GuiPass guiPass = new GuiPass(Component.m_237113_("PassThroughGUI"));

	/**
	 * Gives the size of one texel as a fraction of the image, {1/width, 1/height}. With no sizes
	 * it uses 256×256 → {1/256, 1/256}; with one size, 64 → a square 64×64 → {1/64, 1/64}; with
	 * 128, 32 → {1/128, 1/32}. Entries past the second are ignored, and a zero size yields
	 * Infinity, not an exception.
	 */
	private static float[] getPixelScale(int... imageSize)
	{
		int width = imageSize.length >= 1 ? imageSize[0] : 256;
		int height = imageSize.length >= 2 ? imageSize[1] : imageSize.length == 1 ? width : 256;
		return new float[] {1F / width, 1F / height};
	}

	public static void enterDrawTextureState()
	{
		RenderSystem.m_69465_();
		RenderSystem.m_157429_(1F, 1F, 1F, 1F);
	}

	/**
	 * Calls enterDrawTextureState first and then adds two blend calls;
	 * exitDrawTextureStateWithBlend undoes them in reverse order, so the two should always be used
	 * as a pair.
	 */
	public static void enterDrawTextureStateWithBlend()
	{
		enterDrawTextureState();
		RenderSystem.m_69478_();
		RenderSystem.m_69405_(770, 771);
	}

	public static void exitDrawTextureStateWithBlend()
	{
		RenderSystem.m_69461_();
		exitDrawTextureState();
	}

	public static void exitDrawTextureState()
	{
		RenderSystem.m_69482_();
	}

	/**
	 * Unscaled form: the on-screen size in pixels equals the source region size sizeU×sizeV.
	 */
	public static void drawTexture(PoseStack matrixStack, double posX, double posY, int posU, int posV, int sizeU, int sizeV, float zLevel, int... imageSize)
	{
		drawTextureScaled(matrixStack, posX, posY, posU, posV, sizeU, sizeV, 1D, zLevel, imageSize);
	}

	/**
	 * Scale stretches only the screen rectangle; the texture region stays sizeU×sizeV texels.
	 * Example: posU 16, sizeU 32 on a 256-wide image gives u from 0.0625 to 0.1875, and scale 2
	 * makes the quad 64 pixels wide.
	 */
	public static void drawTextureScaled(PoseStack matrixStack, double posX, double posY, int posU, int posV, int sizeU, int sizeV, double scale, float zLevel, int... imageSize)
	{
		Matrix4f matrix = matrixStack.m_85850_().m_252922_();
		float[] pScale = getPixelScale(imageSize);
		double[] x = new double[] {posX, posX + (sizeU * scale)}; // [left, right]
		double[] y = new double[] {posY, posY + (sizeV * scale)}; // [top, bottom]
		float[] u = new float[] {posU * pScale[0], (posU + sizeU) * pScale[0]}; // [left, right]
		float[] v = new float[] {posV * pScale[1], (posV + sizeV) * pScale[1]}; // [top, bottom]
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		BufferBuilder renderer = Tesselator.m_85913_().m_85915_();
		renderer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_); // QUADS, POSITION_TEX
		// Vertices go bottom-left, bottom-right, top-right, top-left, each paired with the
		// matching corner's texture coordinate, so the image appears upright.
		renderer.m_252986_(matrix, (float) x[0], (float) y[1], zLevel).m_7421_(u[0], v[1]).m_5752_();
		renderer.m_252986_(matrix, (float) x[1], (float) y[1], zLevel).m_7421_(u[1], v[1]).m_5752_();
		renderer.m_252986_(matrix, (float) x[1], (float) y[0], zLevel).m_7421_(u[1], v[0]).m_5752_();
		renderer.m_252986_(matrix, (float) x[0], (float) y[0], zLevel).m_7421_(u[0], v[0]).m_5752_();
		BufferUploader.m_231202_(renderer.m_231175_());
	}

	public static void drawTextureMirrored(PoseStack matrixStack, double posX, double posY, int posU, int posV, int sizeU, int sizeV, float zLevel, int... imageSize)
	{
		drawTextureMirroredAndScaled(matrixStack, posX, posY, posU, posV, sizeU, sizeV, 1D, zLevel, imageSize);
	}

	/**
	 * Same geometry as drawTextureScaled, but each vertex takes the u of the opposite horizontal
	 * edge, so the image is flipped left to right.
	 */
	public static void drawTextureMirroredAndScaled(PoseStack matrixStack, double posX, double posY, int posU, int posV, int sizeU, int sizeV, double scale, float zLevel, int... imageSize)
	{
		Matrix4f matrix = matrixStack.m_85850_().m_252922_();
		float[] pScale = getPixelScale(imageSize);
		double[] x = new double[] {posX, posX + (sizeU * scale)}; // [left, right]
		double[] y = new double[] {posY, posY + (sizeV * scale)}; // [top, bottom]
		float[] u = new float[] {posU * pScale[0], (posU + sizeU) * pScale[0]}; // [left, right]
		float[] v = new float[] {posV * pScale[1], (posV + sizeV) * pScale[1]}; // [top, bottom]
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		BufferBuilder renderer = Tesselator.m_85913_().m_85915_();
		renderer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_); // QUADS, POSITION_TEX
		// Left screen edges get u[1] and right edges get u[0]; v stays matched, so only the
		// horizontal axis is reversed.
		renderer.m_252986_(matrix, (float) x[0], (float) y[1], zLevel).m_7421_(u[1], v[1]).m_5752_();
		renderer.m_252986_(matrix, (float) x[1], (float) y[1], zLevel).m_7421_(u[0], v[1]).m_5752_();
		renderer.m_252986_(matrix, (float) x[1], (float) y[0], zLevel).m_7421_(u[0], v[0]).m_5752_();
		renderer.m_252986_(matrix, (float) x[0], (float) y[0], zLevel).m_7421_(u[1], v[0]).m_5752_();
		BufferUploader.m_231202_(renderer.m_231175_());
	}

	public static void drawTextureInverted(PoseStack matrixStack, double posX, double posY, int posU, int posV, int sizeU, int sizeV, float zLevel, int... imageSize)
	{
		drawTextureInvertedAndScaled(matrixStack, posX, posY, posU, posV, sizeU, sizeV, 1D, zLevel, imageSize);
	}

	/**
	 * Same geometry as drawTextureScaled, but the v values are swapped between top and bottom, so
	 * the image is flipped upside down.
	 */
	public static void drawTextureInvertedAndScaled(PoseStack matrixStack, double posX, double posY, int posU, int posV, int sizeU, int sizeV, double scale, float zLevel, int... imageSize)
	{
		Matrix4f matrix = matrixStack.m_85850_().m_252922_();
		float[] pScale = getPixelScale(imageSize);
		double[] x = new double[] {posX, posX + (sizeU * scale)}; // [left, right]
		double[] y = new double[] {posY, posY + (sizeV * scale)}; // [top, bottom]
		float[] u = new float[] {posU * pScale[0], (posU + sizeU) * pScale[0]}; // [left, right]
		float[] v = new float[] {posV * pScale[1], (posV + sizeV) * pScale[1]}; // [top, bottom]
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		BufferBuilder renderer = Tesselator.m_85913_().m_85915_();
		renderer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_); // QUADS, POSITION_TEX
		renderer.m_252986_(matrix, (float) x[0], (float) y[1], zLevel).m_7421_(u[0], v[0]).m_5752_();
		renderer.m_252986_(matrix, (float) x[1], (float) y[1], zLevel).m_7421_(u[1], v[0]).m_5752_();
		renderer.m_252986_(matrix, (float) x[1], (float) y[0], zLevel).m_7421_(u[1], v[1]).m_5752_();
		renderer.m_252986_(matrix, (float) x[0], (float) y[0], zLevel).m_7421_(u[0], v[1]).m_5752_();
		BufferUploader.m_231202_(renderer.m_231175_());
	}

	/**
	 * The right colour goes to both right corners and the left colour to both left corners; note
	 * that the right colour is taken before the left one in the parameter list.
	 */
	public static void drawHorizontalGradient(PoseStack matrixStack, double left, double top, double right, double bottom, float zLevel, int colorRight, int colorLeft)
	{
		drawGradientRect(matrixStack, left, top, right, bottom, zLevel, colorRight, colorLeft, colorLeft, colorRight);
	}

	/**
	 * The top colour is applied to both top corners and the bottom colour to both bottom corners,
	 * giving a vertical fade.
	 */
	public static void drawGradientRect(PoseStack matrixStack, double left, double top, double right, double bottom, float zLevel, int colorTop, int colorBottom)
	{
		drawGradientRect(matrixStack, left, top, right, bottom, zLevel, colorTop, colorTop, colorBottom, colorBottom);
	}

	public static void drawRect(PoseStack matrixStack, double left, double top, double right, double bottom, float zLevel, int color)
	{
		drawGradientRect(matrixStack, left, top, right, bottom, zLevel, color, color, color, color);
	}

	/**
	 * Corners are emitted top-right, top-left, bottom-left, bottom-right, each with its own
	 * colour, so any mix of four colours blends across the quad.
	 */
	public static void drawGradientRect(PoseStack matrixStack, double left, double top, double right, double bottom, float zLevel, int colorTopRight, int colorTopLeft, int colorBottomLeft, int colorBottomRight)
	{
		Matrix4f matrix = matrixStack.m_85850_().m_252922_();
		RenderSystem.m_69472_();
		RenderSystem.m_69478_();
		RenderSystem.m_69411_(770, 771, 1, 0);
		RenderSystem.m_157427_(GameRenderer::m_172811_);
		BufferBuilder renderer = Tesselator.m_85913_().m_85915_();
		renderer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_); // QUADS, POSITION_COLOR
		addColoredVertex(matrix, renderer, right, top, zLevel, colorTopRight);
		addColoredVertex(matrix, renderer, left, top, zLevel, colorTopLeft);
		addColoredVertex(matrix, renderer, left, bottom, zLevel, colorBottomLeft);
		addColoredVertex(matrix, renderer, right, bottom, zLevel, colorBottomRight);
		BufferUploader.m_231202_(renderer.m_231175_());
		RenderSystem.m_69461_();
		RenderSystem.m_69493_();
	}

	/**
	 * Unpacks an ARGB int; the & 255 after each shift removes sign bits left by the arithmetic
	 * shift of a negative int. Example: 0x80FF0000 gives alpha 128/255 ≈ 0.502, red 1, green 0,
	 * blue 0.
	 */
	private static void addColoredVertex(Matrix4f matrix, BufferBuilder renderer, double x, double y, float zLevel, int color)
	{
		float alpha = (color >> 24 & 255) / 255F;
		float red = (color >> 16 & 255) / 255F;
		float green = (color >> 8 & 255) / 255F;
		float blue = (color & 255) / 255F;
		renderer.m_252986_(matrix, (float) x, (float) y, zLevel).m_85950_(red, green, blue, alpha).m_5752_();
	}

	public static void drawLine(PoseStack matrixStack, double x1, double y1, double x2, double y2, float width, float zLevel, int color)
	{
		drawLine(matrixStack, x1, y1, x2, y2, width, zLevel, color, color);
	}

	/**
	 * Builds up to two quads: one while the x values differ, thickened vertically, and one while
	 * the y values differ, thickened horizontally. A diagonal line draws both parallelograms on
	 * top of each other, and equal endpoints draw nothing. Example: (0,0)-(10,0) with width 2
	 * gives half-width 1, so the quad spans y -1 to 1 from x 0 to 10.
	 */
	public static void drawLine(PoseStack matrixStack, double x1, double y1, double x2, double y2, float width, float zLevel, int color1, int color2)
	{
		float[] point1 = new float[] {(float) x1, (float) y1, (color1 >> 16 & 255) / 255F, (color1 >> 8 & 255) / 255F, (color1 & 255) / 255F, (color1 >> 24 & 255) / 255F}; // x, y, r, g, b, a
		float[] point2 = new float[] {(float) x2, (float) y2, (color2 >> 16 & 255) / 255F, (color2 >> 8 & 255) / 255F, (color2 & 255) / 255F, (color2 >> 24 & 255) / 255F}; // x, y, r, g, b, a

		float lw = width / 2F;
		Matrix4f matrix = matrixStack.m_85850_().m_252922_();
		RenderSystem.m_69472_();
		RenderSystem.m_69478_();
		RenderSystem.m_69411_(770, 771, 1, 0);
		RenderSystem.m_157427_(GameRenderer::m_172811_);
		BufferBuilder renderer = Tesselator.m_85913_().m_85915_();

		if (x1 != x2)
		{
			//Horizontal segment
			renderer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_); // QUADS, POSITION_COLOR
			// Sorting the endpoints by x gives the same vertex order whatever order the caller
			// passes them in; each endpoint keeps its own colour.
			float[] ptR = x1 < x2 ? point2 : point1;
			float[] ptL = x1 < x2 ? point1 : point2;
			renderer.m_252986_(matrix, ptR[0], ptR[1] - lw, zLevel).m_85950_(ptR[2], ptR[3], ptR[4], ptR[5]).m_5752_();
			renderer.m_252986_(matrix, ptL[0], ptL[1] - lw, zLevel).m_85950_(ptL[2], ptL[3], ptL[4], ptL[5]).m_5752_();
			renderer.m_252986_(matrix, ptL[0], ptL[1] + lw, zLevel).m_85950_(ptL[2], ptL[3], ptL[4], ptL[5]).m_5752_();
			renderer.m_252986_(matrix, ptR[0], ptR[1] + lw, zLevel).m_85950_(ptR[2], ptR[3], ptR[4], ptR[5]).m_5752_();
			BufferUploader.m_231202_(renderer.m_231175_());
		}

		if (y1 != y2)
		{
			//Vertical segment
			renderer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_); // QUADS, POSITION_COLOR
			// Endpoints are sorted by y, top first, for the same reason as in the horizontal pass.
			float[] ptT = y1 < y2 ? point1 : point2;
			float[] ptB = y1 < y2 ? point2 : point1;
			renderer.m_252986_(matrix, ptT[0] + lw, ptT[1], zLevel).m_85950_(ptT[2], ptT[3], ptT[4], ptT[5]).m_5752_();
			renderer.m_252986_(matrix, ptT[0] - lw, ptT[1], zLevel).m_85950_(ptT[2], ptT[3], ptT[4], ptT[5]).m_5752_();
			renderer.m_252986_(matrix, ptB[0] - lw, ptB[1], zLevel).m_85950_(ptB[2], ptB[3], ptB[4], ptB[5]).m_5752_();
			renderer.m_252986_(matrix, ptB[0] + lw, ptB[1], zLevel).m_85950_(ptB[2], ptB[3], ptB[4], ptB[5]).m_5752_();
			BufferUploader.m_231202_(renderer.m_231175_());
		}

		RenderSystem.m_69461_();
		RenderSystem.m_69493_();
	}

	/**
	 * Unlike drawTextureScaled, the screen size is set on its own, so sizeU×sizeV texels are
	 * stretched to fill sizeX×sizeY. Example: a 16×16 region drawn at sizeX 48, sizeY 16 is
	 * tripled in width only.
	 */
	public static void drawTexturedPane(PoseStack matrixStack, double posX, double posY, double sizeX, double sizeY, int posU, int posV, int sizeU, int sizeV, float zLevel, int... imageSize)
	{
		Matrix4f matrix = matrixStack.m_85850_().m_252922_();
		float[] pScale = getPixelScale(imageSize);
		double[] x = new double[] {posX, posX + sizeX}; // [left, right]
		double[] y = new double[] {posY, posY + sizeY}; // [top, bottom]
		float[] u = new float[] {posU * pScale[0], (posU + sizeU) * pScale[0]}; // [left, right]
		float[] v = new float[] {posV * pScale[1], (posV + sizeV) * pScale[1]}; // [top, bottom]
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		BufferBuilder renderer = Tesselator.m_85913_().m_85915_();
		renderer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_); // QUADS, POSITION_TEX
		renderer.m_252986_(matrix, (float) x[0], (float) y[1], zLevel).m_7421_(u[0], v[1]).m_5752_();
		renderer.m_252986_(matrix, (float) x[1], (float) y[1], zLevel).m_7421_(u[1], v[1]).m_5752_();
		renderer.m_252986_(matrix, (float) x[1], (float) y[0], zLevel).m_7421_(u[1], v[0]).m_5752_();
		renderer.m_252986_(matrix, (float) x[0], (float) y[0], zLevel).m_7421_(u[0], v[0]).m_5752_();
		BufferUploader.m_231202_(renderer.m_231175_());
	}
}
