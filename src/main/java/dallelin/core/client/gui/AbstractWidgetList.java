/*
 * Draws a scrolling entry list through its own code. method_48579 paints, in order, a background
 * quad, the visible rows, bands above and below the list bounds, 4-pixel fades at the top and
 * bottom edges, and a 6-pixel scroll bar. The bounds x0, x1, y0 and y1 are fixed in the
 * constructor and shared by every drawing step. Fade, scroll-bar and selection-box colors are kept
 * as ARGB ints, changed through the setters and split into channels by getARGB on each draw. Each
 * shape is written as four vertices into a buffer from the tessellator and submitted at once.
 */
package dallelin.core.client.gui;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Objects;

import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_350;
import net.minecraft.class_3532;
import net.minecraft.class_364;
import net.minecraft.class_6382;
import net.minecraft.class_757;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.jetbrains.annotations.Nullable;

/**
 * <b>dallelin.core.client.gui.AbstractWidgetList</b><br>
 * An entry list with its own background, fade, scroll bar and selection box rendering.<br>
 * <br>
 * Note: Methods are provided for setting the color fade, scroll bar colors, and selection box colors.
 */
@SuppressWarnings({"null"})
public abstract class AbstractWidgetList<E extends AbstractWidgetList.AWLEntry<E>> extends class_350<E>
{
	// Set from the first argument of method_25315 and read only by method_48579, to decide whether
	// method_25312 draws a header.
	private boolean renderHeader;
	// Bounds fixed in the constructor with y1 = y + height and x1 = x + width, so x=10, y=20,
	// width=200, height=100 gives x0=10, x1=210, y0=20, y1=120.
	protected int y0, y1, x0, x1;
	
	// The parent constructor receives width, height and y but not x, which is applied separately
	// through method_46421 before the bounds are stored.
	public AbstractWidgetList(final class_310 mc, final int x, final int y, final int width, final int height, final int itemHeight)
	{
		super(mc, width, height, y, itemHeight);
		this.method_46421(x);
		this.y0 = y;
		this.y1 = y + height;
		this.x0 = x;
		this.x1 = x + width;
	}
	
	@Override
	protected void method_25315(boolean showSelectionBox, int headerHeight)
	{
		this.renderHeader = showSelectionBox;
		super.method_25315(showSelectionBox, headerHeight);
	}
	
	// Puts the scroll bar's left edge at the right bound x1; renderScrollbar then draws it 6
	// pixels wide, from x1 to x1 + 6.
	protected int method_25329()
	{
		return this.x1;
	}
	
	@Override
	public int method_25322()
	{
		return this.field_22758;
	}
	
	/**
	 * Internal - Do not call.
	 */
	protected void renderBackground(final class_332 guiGraphics, final class_289 tessellator)
	{
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShader(class_757::method_34543);
		class_287 bufferbuilder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1575);
		// Corners go bottom-left, bottom-right, top-right, top-left, each with color 32,32,32. The
		// second value pair is the position divided by 32, with the integer part of method_25341()
		// added to the vertical value, so it shifts as that value changes.
		bufferbuilder.method_22912(this.x0, this.y1, 0.0F).method_22913(this.x0 / 32.0F, (this.y1 + (int) this.method_25341()) / 32.0F).method_1336(32, 32, 32, 255);
		bufferbuilder.method_22912(this.x1, this.y1, 0.0F).method_22913(this.x1 / 32.0F, (this.y1 + (int) this.method_25341()) / 32.0F).method_1336(32, 32, 32, 255);
		bufferbuilder.method_22912(this.x1, this.y0, 0.0F).method_22913(this.x1 / 32.0F, (this.y0 + (int) this.method_25341()) / 32.0F).method_1336(32, 32, 32, 255);
		bufferbuilder.method_22912(this.x0, this.y0, 0.0F).method_22913(this.x0 / 32.0F, (this.y0 + (int) this.method_25341()) / 32.0F).method_1336(32, 32, 32, 255);
		class_286.method_43433(bufferbuilder.method_60800());
	}
	
	/**
	 * Internal - Do not call.
	 */
	protected void renderHoleBackground(final class_332 guiGraphics, final class_289 tessellator, final int y0, final int y1)
	{
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShader(class_757::method_34543);
		class_287 bufferbuilder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1575);
		// The y0 and y1 parameters hide the fields of the same name; only x0 still comes from the
		// list. The band spans x0 to x0 + field_22758 between the two given heights, in color
		// 64,64,64, and its horizontal value pair starts at 0 rather than at x0/32.
		bufferbuilder.method_22912(this.x0, y1, 0.0F).method_22913(0.0F, y1 / 32.0F).method_1336(64, 64, 64, 255);
		bufferbuilder.method_22912(this.x0 + this.field_22758, y1, 0.0F).method_22913(this.field_22758 / 32.0F, y1 / 32.0F).method_1336(64, 64, 64, 255);
		bufferbuilder.method_22912(this.x0 + this.field_22758, y0, 0.0F).method_22913(this.field_22758 / 32.0F, y0 / 32.0F).method_1336(64, 64, 64, 255);
		bufferbuilder.method_22912(this.x0, y0, 0.0F).method_22913(0.0F, y0 / 32.0F).method_1336(64, 64, 64, 255);
		class_286.method_43433(bufferbuilder.method_60800());
	}
	
	/**
	 * Colors of the faded area at the top and bottom of the list (outer edge, inner edge).
	 */
	private Pair<Integer, Integer> colorsFade = Pair.of(-16777216, 0);
	
	/**
	 * @param outer ARGB value for the outer edge
	 * @param inner ARGB value for the inner edge
	 */
	public void setFadeColors(int outer, int inner)
	{
		this.colorsFade = Pair.of(outer, inner);
	}
	
	/**
	 * Internal - Do not call.
	 */
	protected void renderFade(final class_332 guiGraphics, final class_289 tessellator)
	{
		// Index 0 of each array is alpha and indices 1 to 3 are red, green and blue, which is why
		// vertices pass [1], [2], [3], [0].
		int[] outer = this.getARGB(this.colorsFade.getLeft());
		int[] inner = this.getARGB(this.colorsFade.getRight());
		RenderSystem.setShader(class_757::method_34543);
		class_287 bufferbuilder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1575);
		// In the top strip, the two vertices at y0 + 4 take the inner color and the two at y0 the
		// outer color, so the color blends over 4 pixels from the edge inward; the bottom strip
		// mirrors this from y1 to y1 - 4.
		bufferbuilder.method_22912(this.x0, this.y0 + 4, 0.0F).method_22913(0.0F, 1.0F).method_1336(inner[1], inner[2], inner[3], inner[0]);
		bufferbuilder.method_22912(this.x1, this.y0 + 4, 0.0F).method_22913(1.0F, 1.0F).method_1336(inner[1], inner[2], inner[3], inner[0]);
		bufferbuilder.method_22912(this.x1, this.y0, 0.0F).method_22913(1.0F, 0.0F).method_1336(outer[1], outer[2], outer[3], outer[0]);
		bufferbuilder.method_22912(this.x0, this.y0, 0.0F).method_22913(0.0F, 0.0F).method_1336(outer[1], outer[2], outer[3], outer[0]);
		class_286.method_43433(bufferbuilder.method_60800());
		RenderSystem.setShader(class_757::method_34543);
		bufferbuilder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1575);
		bufferbuilder.method_22912(this.x0, this.y1, 0.0F).method_22913(0.0F, 1.0F).method_1336(outer[1], outer[2], outer[3], outer[0]);
		bufferbuilder.method_22912(this.x1, this.y1, 0.0F).method_22913(1.0F, 1.0F).method_1336(outer[1], outer[2], outer[3], outer[0]);
		bufferbuilder.method_22912(this.x1, this.y1 - 4, 0.0F).method_22913(1.0F, 0.0F).method_1336(inner[1], inner[2], inner[3], inner[0]);
		bufferbuilder.method_22912(this.x0, this.y1 - 4, 0.0F).method_22913(0.0F, 0.0F).method_1336(inner[1], inner[2], inner[3], inner[0]);
		class_286.method_43433(bufferbuilder.method_60800());
	}
	
	/**
	 * Colors of the scroll bar (background, slider, shadow).
	 */
	private Triple<Integer, Integer, Integer> colorsScrollBar = Triple.of(-16777216, -4144960, -8355712);
	
	/**
	 * @param background ARGB value for the scroll bar background
	 * @param slider ARGB value for the slider
	 * @param shadow ARGB value for the slider shadow
	 */
	public void setScrollBarColors(int background, int slider, int shadow)
	{
		this.colorsScrollBar = Triple.of(background, slider, shadow);
	}
	
	/**
	 * Internal - Do not call.
	 */
	protected void renderScrollbar(final class_332 guiGraphics, final class_289 tessellator)
	{
		int[] back = this.getARGB(this.colorsScrollBar.getLeft());
		int[] slider = this.getARGB(this.colorsScrollBar.getMiddle());
		int[] shadow = this.getARGB(this.colorsScrollBar.getRight());
		final int left = this.method_25329();
		final int right = left + 6;
		// Nothing is drawn when method_25331() is zero or negative.
		int maxScroll = this.method_25331();
		
		if (maxScroll > 0)
		{
			// Thumb height is the track height squared over method_25317(). With y0=20, y1=220 and
			// method_25317() = 800, this gives 200*200/800 = 50, which is then passed to
			// method_15340 with the limits 32 and 200 - 8 = 192.
			int thumbHeight = (int) ((float) ((this.y1 - this.y0) * (this.y1 - this.y0)) / this.method_25317());
			thumbHeight = class_3532.method_15340(thumbHeight, 32, this.y1 - this.y0 - 8);
			// The thumb moves through the free track in proportion to method_25341() over
			// maxScroll. With a 50-pixel thumb, maxScroll 600 and method_25341() = 300, thumbTop =
			// 300*150/600 + 20 = 95.
			int thumbTop = (int) this.method_25341() * (this.y1 - this.y0 - thumbHeight) / maxScroll + this.y0;
			
			// Keeps the thumb from starting above the track when method_25341() is negative.
			if (thumbTop < this.y0)
			{
				thumbTop = this.y0;
			}
			
			// Three rectangles are drawn in order: the full-height background, a shadow the size
			// of the thumb, then the slider one pixel narrower and shorter on top of it, so a
			// one-pixel shadow edge shows on the right and bottom.
			RenderSystem.setShader(class_757::method_34540);
			class_287 bufferbuilder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);
			bufferbuilder.method_22912(left, this.y1, 0.0F).method_1336(back[1], back[2], back[3], back[0]);
			bufferbuilder.method_22912(right, this.y1, 0.0F).method_1336(back[1], back[2], back[3], back[0]);
			bufferbuilder.method_22912(right, this.y0, 0.0F).method_1336(back[1], back[2], back[3], back[0]);
			bufferbuilder.method_22912(left, this.y0, 0.0F).method_1336(back[1], back[2], back[3], back[0]);
			class_286.method_43433(bufferbuilder.method_60800());
			RenderSystem.setShader(class_757::method_34540);
			bufferbuilder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);
			bufferbuilder.method_22912(left, thumbTop + thumbHeight, 0.0F).method_1336(shadow[1], shadow[2], shadow[3], shadow[0]);
			bufferbuilder.method_22912(right, thumbTop + thumbHeight, 0.0F).method_1336(shadow[1], shadow[2], shadow[3], shadow[0]);
			bufferbuilder.method_22912(right, thumbTop, 0.0F).method_1336(shadow[1], shadow[2], shadow[3], shadow[0]);
			bufferbuilder.method_22912(left, thumbTop, 0.0F).method_1336(shadow[1], shadow[2], shadow[3], shadow[0]);
			class_286.method_43433(bufferbuilder.method_60800());
			RenderSystem.setShader(class_757::method_34540);
			bufferbuilder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);
			bufferbuilder.method_22912(left, thumbTop + thumbHeight - 1, 0.0F).method_1336(slider[1], slider[2], slider[3], slider[0]);
			bufferbuilder.method_22912(right - 1, thumbTop + thumbHeight - 1, 0.0F).method_1336(slider[1], slider[2], slider[3], slider[0]);
			bufferbuilder.method_22912(right - 1, thumbTop, 0.0F).method_1336(slider[1], slider[2], slider[3], slider[0]);
			bufferbuilder.method_22912(left, thumbTop, 0.0F).method_1336(slider[1], slider[2], slider[3], slider[0]);
			class_286.method_43433(bufferbuilder.method_60800());
		}
	}
	
	public void method_48579(final class_332 guiGraphics, final int mouseX, final int mouseY, final float partialTicks)
	{
		class_289 tessellator = class_289.method_1348();
		this.renderBackground(guiGraphics, tessellator);
		int x = this.method_25342();
		// Content starts 4 pixels below y0 and moves up by the integer part of method_25341();
		// method_25311 uses the same formula.
		int y = this.y0 + 4 - (int) this.method_25341();
		this.method_49603(guiGraphics);
		
		if (this.renderHeader)
		{
			this.method_25312(guiGraphics, x, y);
		}
		
		// Blending is enabled around the row drawing and again for the fades and scroll bar, so
		// the two bands in between are drawn with blending off.
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(GlStateManager.class_4535.SRC_ALPHA.value, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA.value, GlStateManager.class_4535.ZERO.value, GlStateManager.class_4534.ONE.value);
		this.renderList(guiGraphics, x, y, mouseX, mouseY, partialTicks);
		RenderSystem.disableBlend();
		guiGraphics.method_44380();
		RenderSystem.disableDepthTest();
		// The bands are drawn after the rows so they cover any row parts outside y0 to y1. One
		// runs from 0 to y0, the other from y1 to method_4502() of the window returned by
		// method_22683().
		this.renderHoleBackground(guiGraphics, tessellator, 0, this.y0);
		this.renderHoleBackground(guiGraphics, tessellator, this.y1, this.field_22740.method_22683().method_4502());
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(GlStateManager.class_4535.SRC_ALPHA.value, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA.value, GlStateManager.class_4535.ZERO.value, GlStateManager.class_4534.ONE.value);
		this.renderFade(guiGraphics, tessellator);
		this.renderScrollbar(guiGraphics, tessellator);
		this.method_25320(guiGraphics, mouseX, mouseY);
		RenderSystem.disableBlend();
	}
	
	/**
	 * Colors of the selection box (background, focused border, unfocused border).
	 */
	private Triple<Integer, Integer, Integer> colorsSelectionBox = Triple.of(-16777216, -1, -8355712);
	
	// The focused border is used when method_25370() is true and the unfocused one otherwise.
	public void setSelectionBoxColors(int background, int border_focused, int border_unfocused)
	{
		this.colorsSelectionBox = Triple.of(background, border_focused, border_unfocused);
	}
	
	/**
	 * Internal - Do not call.
	 */
	protected void renderSelectionBox(final class_332 guiGraphics, final class_289 tessellator, final int top, final int entryHeight, final int entryWidth)
	{
		int[] back = this.getARGB(this.colorsSelectionBox.getLeft());
		int[] border = this.getARGB(this.method_25370() ? this.colorsSelectionBox.getMiddle() : this.colorsSelectionBox.getRight());
		// Centers the box on field_22758. With x0=10, field_22758=200 and entryWidth=200, left =
		// 10 + 1 + 100 - 100 = 11 and right = 10 + 100 + 100 = 210.
		int left = this.x0 + 1 + this.field_22758 / 2 - entryWidth / 2;
		int right = this.x0 + (this.field_22758 / 2) + entryWidth / 2;
		// Actually make the box :P
		RenderSystem.enableBlend();
		RenderSystem.setShader(class_757::method_34540);
		class_287 bufferbuilder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);
		// The border rectangle reaches 2 pixels above top and 2 below top + entryHeight. The
		// background drawn next is inset one pixel on each side, which leaves a one-pixel border.
		bufferbuilder.method_22912(left, top + entryHeight + 2, 0.0F).method_1336(border[1], border[2], border[3], border[0]);
		bufferbuilder.method_22912(right, top + entryHeight + 2, 0.0F).method_1336(border[1], border[2], border[3], border[0]);
		bufferbuilder.method_22912(right, top - 2, 0.0F).method_1336(border[1], border[2], border[3], border[0]);
		bufferbuilder.method_22912(left, top - 2, 0.0F).method_1336(border[1], border[2], border[3], border[0]);
		class_286.method_43433(bufferbuilder.method_60800());
		RenderSystem.setShader(class_757::method_34540);
		bufferbuilder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);
		bufferbuilder.method_22912(left + 1, top + entryHeight + 1, 0.0F).method_1336(back[1], back[2], back[3], back[0]);
		bufferbuilder.method_22912(right - 1, top + entryHeight + 1, 0.0F).method_1336(back[1], back[2], back[3], back[0]);
		bufferbuilder.method_22912(right - 1, top - 1, 0.0F).method_1336(back[1], back[2], back[3], back[0]);
		bufferbuilder.method_22912(left + 1, top - 1, 0.0F).method_1336(back[1], back[2], back[3], back[0]);
		class_286.method_43433(bufferbuilder.method_60800());
	}
	
	/**
	 * The rendered contents for this list, starting at the row left and offset by the scroll amount.
	 */
	@SuppressWarnings({"null"})
	protected void method_25311(final class_332 guiGraphics, final int mouseX, final int mouseY, final float partialTicks)
	{
		int x = this.method_25342();
		int y = this.y0 + 4 - (int) this.method_25341();
		this.renderList(guiGraphics, x, y, mouseX, mouseY, partialTicks);
	}
	
	/**
	 * Internal - Do not call.
	 */
	protected void renderList(final class_332 guiGraphics, final int x, final int y, final int mouseX, final int mouseY, final float partialTicks)
	{
		int itemCount = this.method_25340();
		class_289 tessellator = class_289.method_1348();
		
		for (int i = 0; i < itemCount; ++i)
		{
			int rowTop = this.method_25337(i);
			int rowBottom = this.method_25319(i);
			
			// Rows wholly above y0 or below y1 are skipped. Rows that only partly overlap are
			// still drawn and later covered by the bands in method_48579.
			if ((rowBottom >= this.y0) && (rowTop <= this.y1))
			{
				// The selection box is placed from the y passed in, offset by i * field_22741 +
				// field_22748, while the entry itself receives rowTop from method_25337; both get
				// a height of field_22741 - 4.
				int entryTop = y + i * this.field_22741 + this.field_22748;
				int entryHeight = this.field_22741 - 4;
				E entry = this.method_25326(i);
				int rowWidth = this.method_25322();
				
				if (this.method_25332(i))
				{
					this.renderSelectionBox(guiGraphics, tessellator, entryTop, entryHeight, rowWidth);
				}
				
				// The hover flag is true only when method_25405 reports the mouse inside and
				// method_25308 returns this very entry; Objects.equals also handles a null result.
				entry.method_25343(guiGraphics, i, rowTop, x, rowWidth, entryHeight, mouseX, mouseY, this.method_25405(mouseX, mouseY) && Objects.equals(this.method_25308(mouseX, mouseY), entry), partialTicks);
			}
		}
	}
	
	/**
	 * Does nothing; entries are drawn by renderList.
	 */
	@Override
	protected void method_44397(final class_332 guiGraphics, final int mouseX, final int mouseY, final float delta, final int index, final int left, final int top, final int width, final int height)
	{}
	
	// Splits an ARGB int into {alpha, red, green, blue} with masks and shifts; for example,
	// 0x40FF8000 gives {64, 255, 128, 0}.
	private int[] getARGB(int javaColor)
	{
		return new int[]
		{ (javaColor & 0xFF000000) >> 24, (javaColor & 0x00FF0000) >> 16, (javaColor & 0x0000FF00) >> 8, javaColor & 0x000000FF };
	};
	
	/**
	 * No narration is provided for this list.
	 */
	@Override
	public void method_47399(final class_6382 output)
	{}
	
	/**
	 * Returns the focused element as reported by the parent list.
	 */
	@Nullable
	public class_364 method_25399()
	{
		return super.method_25336();
	}
	
	/**
	 * Base type for the entries of this list.
	 */
	public static abstract class AWLEntry<E extends class_350.class_351<E>> extends class_350.class_351<E>
	{}
}
