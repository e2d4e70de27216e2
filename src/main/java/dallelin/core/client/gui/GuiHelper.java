/*
 * Static helpers draw GUI text, textured quads and colored shapes through the current pose matrix
 * of a passed graphics object. The String and Component-style text overloads all funnel into two
 * drawString methods, and the centered variants only shift the start x by half the measured width.
 * Each quad and shape draw runs the same sequence: take the top pose matrix, bind a texture if
 * there is one, enable blending with a fixed blend function, pick a shader, emit four vertices at
 * the shared zLevel, draw the built buffer, then disable blending. startCustom and endCustom split
 * that sequence so callers can emit their own vertices in between. Texture overloads turn pixel
 * offsets into 0..1 coordinates and pass them to one of three private quad builders, which differ
 * only in which corner gets which coordinate.
 */
package dallelin.core.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.function.Supplier;

import net.minecraft.class_1058;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5481;
import net.minecraft.class_5944;
import net.minecraft.class_757;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class GuiHelper
{
	/**
	 * Depth given to every vertex these helpers emit. It is shared mutable state: a value set by
	 * one caller stays in effect for all later draws until someone changes it.
	 */
	public static float zLevel = 0F;

	/**
	 * Both calls get the same stack and position, the second one also receiving the font.
	 */
	public static void renderItemWithOverlays(class_332 pGuiGraphics, class_327 pFont, class_1799 pItemStack, int pX, int pY)
	{
		pGuiGraphics.method_51427(pItemStack, pX, pY);
		pGuiGraphics.method_51431(pFont, pItemStack, pX, pY);
	}

	/**
	 * Must be paired with endCustom: the caller adds vertices to the returned builder, then passes
	 * it back so the buffer is drawn and blending is turned off again.
	 */
	public static class_287 startCustom(Supplier<class_5944> shader, class_293.class_5596 mode, class_293 format, @Nullable class_2960 texture)
	{
		// With a null texture the previously bound texture in slot 0 stays in place, which suits
		// shaders that sample no texture.
		if (texture != null) RenderSystem.setShaderTexture(0, texture);
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(770, 771, 1, 0);
		RenderSystem.setShader(shader);
		return class_289.method_1348().method_60827(mode, format);
	}

	/**
	 * Draws whatever was built since startCustom, then disables the blending that startCustom
	 * enabled. Skipping this call leaves blending on for later rendering.
	 */
	public static void endCustom(class_287 renderer)
	{
		class_286.method_43433(renderer.method_60800());
		RenderSystem.disableBlend();
	}

	// ===== Text ===== //

	public static void drawCenteredString(class_332 pGuiGraphics, class_327 pFont, class_2561 pText, float pCenterX, float pY, int pColor, boolean pDropShadow)
	{
		drawCenteredString(pGuiGraphics, pFont, pText.method_30937(), pCenterX, pY, pColor, pDropShadow);
	}

	/**
	 * Start x is the center minus half the width, in float, so odd widths land on half pixels:
	 * center 100 and width 41 give a start of 79.5.
	 */
	public static void drawCenteredString(class_332 pGuiGraphics, class_327 pFont, class_5481 pText, float pCenterX, float pY, int pColor, boolean pDropShadow)
	{
		drawString(pGuiGraphics, pFont, pText, pCenterX - pFont.method_30880(pText) / 2.0F, pY, pColor, pDropShadow);
	}

	public static void drawCenteredString(class_332 pGuiGraphics, class_327 pFont, String pText, float pCenterX, float pY, int pColor, boolean pDropShadow)
	{
		drawString(pGuiGraphics, pFont, pText, pCenterX - pFont.method_1727(pText) / 2.0F, pY, pColor, pDropShadow);
	}

	/**
	 * Converts the text to the sequence form so that all Component-style text shares one drawing
	 * path and one return rule.
	 */
	public static int drawString(class_332 pGuiGraphics, class_327 pFont, class_2561 pText, float pX, float pY, int pColor, boolean pDropShadow)
	{
		return drawString(pGuiGraphics, pFont, pText.method_30937(), pX, pY, pColor, pDropShadow);
	}

	/**
	 * A null text draws nothing and returns 0. Otherwise it returns the end x (start x truncated to
	 * int plus the text's width), plus 1 when a shadow is drawn.
	 */
	public static int drawString(class_332 pGuiGraphics, class_327 pFont, class_5481 pText, float pX, float pY, int pColor, boolean pDropShadow)
	{
		if (pText != null)
		{
			// The draw happens inside a callback passed to the graphics object, while the returned
			// width is measured outside it.
			pGuiGraphics.method_51741(() ->
			{
				pFont.method_22942(pText, pX, pY, pColor, pDropShadow, pGuiGraphics.method_51448().method_23760().method_23761(), pGuiGraphics.method_51450(), class_327.class_6415.field_33993, 0, 15728880);
			});
			// The end x, as the font returns it, so following text can be placed after this one.
			return (int) pX + pFont.method_30880(pText) + (pDropShadow ? 1 : 0);
		}
		else
			return 0;
	}

	public static int drawString(class_332 pGuiGraphics, class_327 pFont, String pText, float pX, float pY, int pColor, boolean pDropShadow)
	{
		if (pText != null)
		{
			pGuiGraphics.method_51741(() ->
			{
				pFont.method_27522(pText, pX, pY, pColor, pDropShadow, pGuiGraphics.method_51448().method_23760().method_23761(), pGuiGraphics.method_51450(), class_327.class_6415.field_33993, 0, 15728880, pFont.method_1726());
			});
			// Same rule as the sequence overload: pX 10.7, width 30 and a shadow give 10 + 30 + 1
			// = 41.
			return (int) pX + pFont.method_1727(pText) + (pDropShadow ? 1 : 0);
		}
		else
			return 0;
	}

	// ===== Image ===== //

	public static void drawTexture(class_332 graphics, double x, double y, int width, int height, class_1058 sprite)
	{
		// The sprite supplies all four texture bounds and its own texture id, so the quad spans
		// exactly that sprite region at the given screen size.
		drawTexturedQuad(graphics,x, x + width, y, y + height, sprite.method_4594(), sprite.method_4577(), sprite.method_4593(), sprite.method_4575(), sprite.method_45852());
	}

	/**
	 * Pixel offsets are divided by 256, which assumes a 256 by 256 sheet: u 16 with width 32 gives
	 * u0 0.0625 and u1 0.1875.
	 */
	public static void drawTexture(class_332 graphics, double x, double y, int u, int v, int width, int height, class_2960 texture)
	{
		drawTexturedQuad(graphics, x, x + width, y, y + height, u / 256.0F, (u + width) / 256.0F, v / 256.0F, (v + height) / 256.0F, texture);
	}

	/**
	 * The float casts prevent integer division: u 16 over texWidth 64 gives 0.25, where int
	 * division would give 0.
	 */
	public static void drawTexture(class_332 graphics, double x, double y, int u, int v, int width, int height, int texWidth, int texHeight, class_2960 texture)
	{
		drawTexturedQuad(graphics, x, x + width, y, y + height, (float) u / texWidth, (float) (u + width) / texWidth, (float) v / texHeight, (float) (v + height) / texHeight, texture);
	}

	/**
	 * Only the screen size is multiplied by multi. The texture coordinates still use the unscaled
	 * w and h, so the same region is stretched: w 16 with multi 2 covers 32 screen units but still
	 * samples 16 texels.
	 */
	public static void drawTextureScaled(class_332 graphics, double x, double y, int u, int v, int w, int h, double multi, class_2960 texture)
	{
		drawTexturedQuad(graphics, x, x + w * multi, y, y + h * multi, u / 256.0F, (u + w) / 256.0F, v / 256.0F, (v + h) / 256.0F, texture);
	}

	public static void drawTextureScaled(class_332 graphics, double x, double y, int u, int v, int w, int h, double multi, int texWidth, int texHeight, class_2960 texture)
	{
		drawTexturedQuad(graphics, x, x + w * multi, y, y + h * multi, (float) u / texWidth, (float) (u + w) / texWidth, (float) v / texHeight, (float) (v + h) / texHeight, texture);
	}

	/**
	 * Corners are emitted as (x0,y1), (x1,y1), (x1,y0), (x0,y0), each carrying the matching u and
	 * v, so the texture is drawn without flipping.
	 */
	private static void drawTexturedQuad(class_332 graphics, double x0, double x1, double y0, double y1, float u0, float u1, float v0, float v1, class_2960 texture)
	{
		Matrix4f matrix = graphics.method_51448().method_23760().method_23761();
		RenderSystem.setShaderTexture(0, texture);
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(770, 771, 1, 0);
		RenderSystem.setShader(class_757::method_34542);
		// The builder uses a position-plus-texture format, so every vertex must get exactly one
		// texture call after its position.
		class_287 renderer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1585);
		renderer.method_22918(matrix, (float) x0, (float) y1, zLevel).method_22913(u0, v1);
		renderer.method_22918(matrix, (float) x1, (float) y1, zLevel).method_22913(u1, v1);
		renderer.method_22918(matrix, (float) x1, (float) y0, zLevel).method_22913(u1, v0);
		renderer.method_22918(matrix, (float) x0, (float) y0, zLevel).method_22913(u0, v0);
		// Draws the finished buffer before blending is disabled; the reverse order would draw the
		// quad without blending.
		class_286.method_43433(renderer.method_60800());
		RenderSystem.disableBlend();
	}

	public static void drawTextureMirrored(class_332 graphics, double x, double y, int u, int v, int w, int h, class_1058 sprite)
	{
		// The sprite supplies all four texture bounds and its texture id; the u and v parameters
		// do not enter the coordinates.
		drawMirroredTexturedQuad(graphics, x, x + w, y, y + h, sprite.method_4594(), sprite.method_4577(), sprite.method_4593(), sprite.method_4575(), sprite.method_45852());
	}

	public static void drawTextureMirrored(class_332 graphics, double x, double y, int u, int v, int width, int height, class_2960 texture)
	{
		drawMirroredTexturedQuad(graphics, x, x + width, y, y + height, u / 256.0F, (u + width) / 256.0F, v / 256.0F, (v + height) / 256.0F, texture);
	}

	public static void drawTextureMirrored(class_332 graphics, double x, double y, int u, int v, int width, int height, int texWidth, int texHeight, class_2960 texture)
	{
		drawMirroredTexturedQuad(graphics, x, x + width, y, y + height, (float) u / texWidth, (float) (u + width) / texWidth, (float) v / texHeight, (float) (v + height) / texHeight, texture);
	}

	public static void drawTextureMirroredAndScaled(class_332 graphics, double x, double y, int u, int v, int w, int h, double multi, class_2960 texture)
	{
		drawMirroredTexturedQuad(graphics, x, x + w * multi, y, y + h * multi, u / 256.0F, (u + w) / 256.0F, v / 256.0F, (v + h) / 256.0F, texture);
	}

	public static void drawTextureMirroredAndScaled(class_332 graphics, double x, double y, int u, int v, int w, int h, double multi, int texWidth, int texHeight, class_2960 texture)
	{
		drawMirroredTexturedQuad(graphics, x, x + w * multi, y, y + h * multi, (float) u / texWidth, (float) (u + w) / texWidth, (float) v / texHeight, (float) (v + h) / texHeight, texture);
	}

	/**
	 * Same corners and state steps as drawTexturedQuad, but u0 and u1 are swapped at each corner,
	 * so the image is flipped left to right while v stays unchanged.
	 */
	private static void drawMirroredTexturedQuad(class_332 graphics, double x0, double x1, double y0, double y1, float u0, float u1, float v0, float v1, class_2960 texture)
	{
		Matrix4f matrix = graphics.method_51448().method_23760().method_23761();
		RenderSystem.setShaderTexture(0, texture);
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(770, 771, 1, 0);
		RenderSystem.setShader(class_757::method_34542);
		class_287 renderer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1585);
		renderer.method_22918(matrix, (float) x0, (float) y1, zLevel).method_22913(u1, v1);
		renderer.method_22918(matrix, (float) x1, (float) y1, zLevel).method_22913(u0, v1);
		renderer.method_22918(matrix, (float) x1, (float) y0, zLevel).method_22913(u0, v0);
		renderer.method_22918(matrix, (float) x0, (float) y0, zLevel).method_22913(u1, v0);
		class_286.method_43433(renderer.method_60800());
		RenderSystem.disableBlend();
	}

	public static void drawTextureInverted(class_332 graphics, double x, double y, int u, int v, int w, int h, class_1058 sprite)
	{
		// The sprite supplies all four texture bounds and its texture id; the u and v parameters
		// do not enter the coordinates.
		drawInvertedTexturedQuad(graphics, x, x + w, y, y + h, sprite.method_4594(), sprite.method_4577(), sprite.method_4593(), sprite.method_4575(), sprite.method_45852());
	}

	public static void drawTextureInverted(class_332 graphics, double x, double y, int u, int v, int width, int height, class_2960 texture)
	{
		drawInvertedTexturedQuad(graphics, x, x + width, y, y + height, u / 256.0F, (u + width) / 256.0F, v / 256.0F, (v + height) / 256.0F, texture);
	}

	public static void drawTextureInverted(class_332 graphics, double x, double y, int u, int v, int width, int height, int texWidth, int texHeight, class_2960 texture)
	{
		drawInvertedTexturedQuad(graphics, x, x + width, y, y + height, (float) u / texWidth, (float) (u + width) / texWidth, (float) v / texHeight, (float) (v + height) / texHeight, texture);
	}

	public static void drawTextureInvertedAndScaled(class_332 graphics, double x, double y, int u, int v, int w, int h, double multi, class_2960 texture)
	{
		drawInvertedTexturedQuad(graphics, x, x + w * multi, y, y + h * multi, u / 256.0F, (u + w) / 256.0F, v / 256.0F, (v + h) / 256.0F, texture);
	}

	public static void drawTextureInvertedAndScaled(class_332 graphics, double x, double y, int u, int v, int w, int h, double multi, int texWidth, int texHeight, class_2960 texture)
	{
		drawInvertedTexturedQuad(graphics, x, x + w * multi, y, y + h * multi, (float) u / texWidth, (float) (u + w) / texWidth, (float) v / texHeight, (float) (v + h) / texHeight, texture);
	}

	/**
	 * Same corners as drawTexturedQuad with v0 and v1 swapped instead, so the image is flipped top
	 * to bottom: the y1 corners sample v0.
	 */
	private static void drawInvertedTexturedQuad(class_332 graphics, double x0, double x1, double y0, double y1, float u0, float u1, float v0, float v1, class_2960 texture)
	{
		Matrix4f matrix = graphics.method_51448().method_23760().method_23761();
		RenderSystem.setShaderTexture(0, texture);
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(770, 771, 1, 0);
		RenderSystem.setShader(class_757::method_34542);
		class_287 renderer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1585);
		renderer.method_22918(matrix, (float) x0, (float) y1, zLevel).method_22913(u0, v0);
		renderer.method_22918(matrix, (float) x1, (float) y1, zLevel).method_22913(u1, v0);
		renderer.method_22918(matrix, (float) x1, (float) y0, zLevel).method_22913(u1, v1);
		renderer.method_22918(matrix, (float) x0, (float) y0, zLevel).method_22913(u0, v1);
		class_286.method_43433(renderer.method_60800());
		RenderSystem.disableBlend();
	}

	// ===== Shapes ===== //

	public static void drawHorizontalGradient(class_332 graphics, double x1, double y1, double x2, double y2, int c1, int c2)
	{
		// Passes c1,c2,c2,c1 as tr,tl,bl,br, so both x1 corners get c2 and both x2 corners get c1.
		drawGradientRect(graphics, x1, y1, x2, y2, c1, c2, c2, c1);
	}

	public static void drawGradientRect(class_332 graphics, double x1, double y1, double x2, double y2, int c1, int c2)
	{
		// Passes c1,c1,c2,c2, so the y1 edge is c1 and the y2 edge is c2, giving a gradient along
		// y.
		drawGradientRect(graphics, x1, y1, x2, y2, c1, c1, c2, c2);
	}

	public static void drawRect(class_332 graphics, double x1, double y1, double x2, double y2, int color)
	{
		drawGradientRect(graphics, x1, y1, x2, y2, color, color, color, color);
	}

	/**
	 * Corners go (x2,y1)=tr, (x1,y1)=tl, (x1,y2)=bl, (x2,y2)=br. This uses a position-plus-color
	 * format and a different shader, and binds no texture.
	 */
	public static void drawGradientRect(class_332 graphics, double x1, double y1, double x2, double y2, int tr, int tl, int bl, int br)
	{
		Matrix4f matrix = graphics.method_51448().method_23760().method_23761();
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(770, 771, 1, 0);
		RenderSystem.setShader(class_757::method_34540);
		class_287 renderer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
		renderer.method_22918(matrix, (float) x2, (float) y1, zLevel).method_39415(tr);
		renderer.method_22918(matrix, (float) x1, (float) y1, zLevel).method_39415(tl);
		renderer.method_22918(matrix, (float) x1, (float) y2, zLevel).method_39415(bl);
		renderer.method_22918(matrix, (float) x2, (float) y2, zLevel).method_39415(br);
		class_286.method_43433(renderer.method_60800());
		RenderSystem.disableBlend();
	}

	public static void drawLine(class_332 graphics, double x1, double y1, double x2, double y2, float width, int color)
	{
		drawLine(graphics, x1, y1, x2, y2, width, color, color);
	}

	public static void drawLine(class_332 graphics, double x1, double y1, double x2, double y2, float width, int color1, int color2)
	{
		// Halved because the line is offset by this amount on each side of its path, so both sides
		// together give the full width.
		width = width / 2F;
		Matrix4f matrix = graphics.method_51448().method_23760().method_23761();
		// Culling is turned off because the winding of the four vertices depends on the line's
		// direction, and some directions would otherwise be culled.
		RenderSystem.disableCull();
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(770, 771, 1, 0);
		RenderSystem.setShader(class_757::method_34540);
		// This draw mode differs from the quad mode used elsewhere. Vertices go first side at both
		// ends, then other side at both ends, not around the outline.
		class_287 renderer = class_289.method_1348().method_60827(class_293.class_5596.field_27380, class_290.field_1576);

		// Exact equality picks the axis-aligned cases, where the offset is purely vertical or
		// purely horizontal.
		if (y1 == y2) //Horizontal Line
		{
			renderer.method_22918(matrix, (float) x1, (float) y1 - width, zLevel).method_39415(color1);
			renderer.method_22918(matrix, (float) x2, (float) y2 - width, zLevel).method_39415(color2);
			renderer.method_22918(matrix, (float) x1, (float) y1 + width, zLevel).method_39415(color1);
			renderer.method_22918(matrix, (float) x2, (float) y2 + width, zLevel).method_39415(color2);
		}
		else if (x1 == x2) //Vertical Line
		{
			renderer.method_22918(matrix, (float) x1 - width, (float) y1, zLevel).method_39415(color1);
			renderer.method_22918(matrix, (float) x2 - width, (float) y2, zLevel).method_39415(color2);
			renderer.method_22918(matrix, (float) x1 + width, (float) y1, zLevel).method_39415(color1);
			renderer.method_22918(matrix, (float) x2 + width, (float) y2, zLevel).method_39415(color2);
		}
		else //Sloped Line
		{
			// Takes the absolute angle in (0, π); it cannot reach π because equal y is handled
			// above. Dividing by π/4 gives a sector from 0 to 3 and the fraction within it.
			// Example: (0,0) to (10,5) has angle 0.4636, so sector 0 and fraction 0.590; with
			// width 4 (half 2), xWidth is 1.18 and yWidth is 2.
			double angle = Math.abs(Math.atan2(y2 - y1, x2 - x1));
			double percentage = (angle % 0.7853981633974483D) / 0.7853981633974483D;
			int sector = (int) (angle / 0.7853981633974483D);

			float xWidth = (float) (width * ((sector == 0) ? percentage : ((sector == 3) ? 1D - percentage : 1D)));
			float yWidth = (float) (width * ((sector == 1) ? 1D - percentage : ((sector == 2) ? percentage : 1D)));

			// When both deltas have the same sign the offsets are (+x,-y) and (-x,+y), otherwise
			// (-x,-y) and (+x,+y), so the two sides sit across the line rather than along it.
			if ((y1 < y2 && x1 < x2) || (y1 > y2 && x1 > x2))
			{
				renderer.method_22918(matrix, (float) x1 + xWidth, (float) y1 - yWidth, zLevel).method_39415(color1);
				renderer.method_22918(matrix, (float) x2 + xWidth, (float) y2 - yWidth, zLevel).method_39415(color2);
				renderer.method_22918(matrix, (float) x1 - xWidth, (float) y1 + yWidth, zLevel).method_39415(color1);
				renderer.method_22918(matrix, (float) x2 - xWidth, (float) y2 + yWidth, zLevel).method_39415(color2);
			}
			else
			{
				renderer.method_22918(matrix, (float) x1 - xWidth, (float) y1 - yWidth, zLevel).method_39415(color1);
				renderer.method_22918(matrix, (float) x2 - xWidth, (float) y2 - yWidth, zLevel).method_39415(color2);
				renderer.method_22918(matrix, (float) x1 + xWidth, (float) y1 + yWidth, zLevel).method_39415(color1);
				renderer.method_22918(matrix, (float) x2 + xWidth, (float) y2 + yWidth, zLevel).method_39415(color2);
			}
		}
		// Draws the buffer, then undoes both state changes made above, turning culling back on,
		// which assumes it was on before the call.
		class_286.method_43433(renderer.method_60800());
		RenderSystem.disableBlend();
		RenderSystem.enableCull();
	}
}
