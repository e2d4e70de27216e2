/*
 * Draws a block's six faces into the shared Tessellator, with options per face: skipping, reversed
 * winding, icon overrides, quarter icons, texture rotation and mirroring, scaling, shifting and
 * per-face offsets. The options are fields of one instance and stay in effect until reset() or a
 * clear call. renderStandardBlock picks a colour, then takes one of two paths. The
 * ambient-occlusion path fills the renderer's per-vertex colour and brightness fields and sets
 * field_147863_w; the colour-multiplier path sets one tint per face. Both pass each drawn side to
 * renderFace, which computes world and texture bounds and calls a per-side builder that hands four
 * vertices to render().
 */
package dallelin.core.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

/**
 * Marked client-only through Forge's SideOnly annotation. Every option is a mutable instance field
 * that is read while drawing, so one instance holds one configuration at a time.
 */
@SideOnly(Side.CLIENT)
public class RenderExtra
{
	/**
	 * Shared instance. The option fields persist, so anything set through INSTANCE and not cleared
	 * with reset() still applies to the next draw through it.
	 */
	public static final RenderExtra INSTANCE = new RenderExtra();

	/**
	 * True only when renderer.func_147744_b() returns true and the string from field_147840_d's
	 * func_94215_i() begins with "destroy_stage_". Because && short-circuits, field_147840_d is
	 * read only after func_147744_b() passes. renderFace uses this test to put field_147840_d in
	 * place of every side's icon, and resetRenderer uses it to decide whether to call
	 * func_147771_a.
	 */
	public static boolean isRendererDrawingBreakGraphic(RenderBlocks renderer)
	{
		return renderer.func_147744_b() && renderer.field_147840_d.func_94215_i().startsWith("destroy_stage_");
	}

	/**
	 * Returns a RenderBlocks to a default state after custom drawing. It sets the unit-cube
	 * extents 0 to 1 through func_147782_a, sets six int fields to 0, and clears field_147842_e
	 * and field_147837_f. Clearing field_147837_f matters because, while it is true, the face
	 * tests in this class draw every side whatever func_149646_a says.
	 */
	public static void resetRenderer(RenderBlocks renderer)
	{
		renderer.func_147782_a(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
		renderer.field_147865_v = 0;
		renderer.field_147867_u = 0;
		renderer.field_147871_s = 0;
		renderer.field_147869_t = 0;
		renderer.field_147873_r = 0;
		renderer.field_147875_q = 0;
		renderer.field_147842_e = false;
		renderer.field_147837_f = false;
		// func_147771_a is called only when isRendererDrawingBreakGraphic is false, so the reset
		// does not run it while field_147840_d holds a destroy_stage_ icon.
		if (!isRendererDrawingBreakGraphic(renderer)) renderer.func_147771_a();
	}

	/**
	 * Per-side texture rotation read by the matching render* builder. Values 1, 2 and 3 each
	 * select a different corner layout; every other value, including 0 and negatives, falls to the
	 * default case. Cases 1 and 2 take the first texture coordinate from the other axis, which
	 * turns the texture a quarter one way or the other. Case 3 mirrors both coordinates, which
	 * gives a half turn.
	 */
	public byte uvRotateEast;
	public byte uvRotateWest;
	public byte uvRotateSouth;
	public byte uvRotateNorth;
	public byte uvRotateTop;
	public byte uvRotateBottom;
	/**
	 * Per-side mirror flag passed to render(). When set, render() swaps the first texture
	 * coordinate between vertices 0 and 2 and between vertices 1 and 3, after any rotation has
	 * been applied.
	 */
	public boolean uvFlipEast;
	public boolean uvFlipWest;
	public boolean uvFlipSouth;
	public boolean uvFlipNorth;
	public boolean uvFlipTop;
	public boolean uvFlipBottom;
	/**
	 * When true, renderFace sets the texture bounds to 0 to 1 on every axis after the world
	 * positions are computed. The whole icon then spans the face whatever the renderer bounds are,
	 * while the geometry still follows the bounds.
	 */
	public boolean uvLock;

	/**
	 * Indexed by side in the order renderFace dispatches: 0 bottom, 1 top, 2 north, 3 south, 4
	 * west, 5 east. A true entry stops both lighting paths from drawing that side even when
	 * field_147837_f is set, because the faceSkip test is evaluated first.
	 */
	private boolean[] faceSkip = new boolean[6];
	/**
	 * Per-side flag. When set, the builders swap the two ends of the horizontal axis they step
	 * along (x1/x2, or z1/z2 for west and east). The four corners are then emitted in the opposite
	 * order, which reverses the quad's winding.
	 */
	private boolean[] renderFromInside = new boolean[6];
	/**
	 * When set, renderStandardBlock uses overridingColor in place of the block's func_149720_d
	 * colour. The direct entry points renderWithColorMultiplier and renderwithAmbientOcclusion
	 * never read either field.
	 */
	private boolean overrideColor = false;
	private int overridingColor = 0xFFFFFF;
	/**
	 * Per-side icon overrides. A null entry makes renderFace ask the renderer for the block's own
	 * icon through func_147793_a.
	 */
	private IIcon[] iconIndex = new IIcon[6];
	/**
	 * Per-side quarter selector. A value of 0 uses the full texture bounds; values 1 to 4 make
	 * renderFace halve the bounds on two axes to pick one quarter. renderFace ignores any stored
	 * value outside 1 to 4.
	 */
	private byte[] subIcon = new byte[6];
	/**
	 * scalefactor applies only while blockScaled is true. It shrinks or grows the world-space box
	 * about the centre of the block cell and leaves the texture bounds unchanged.
	 */
	private boolean blockScaled = false;
	private float scalefactor = 1.0F;
	/**
	 * Whole-block world offset. renderFace adds it to both ends of each axis range after scaling,
	 * so it moves the geometry without changing the texture bounds.
	 */
	private boolean blockShifted = false;
	private float[] blockShift = new float[3];
	/**
	 * Per-side offset that render() passes to the tessellator's func_78372_c around that side's
	 * four vertices. Each entry starts as a three-element zero array; setFaceShift and
	 * clearFaceShift replace whole arrays rather than editing them in place.
	 */
	private float[][] faceShift = new float[6][3];

	/**
	 * Restores every option to its default: no rotation, mirroring or uvLock, no skipped or inside
	 * faces, no colour or icon override, full icons, scale 1 and no shifts. No drawing method
	 * clears these fields, so call this after any customised draw.
	 */
	public void reset()
	{
		this.uvRotateEast = 0;
		this.uvRotateWest = 0;
		this.uvRotateSouth = 0;
		this.uvRotateNorth = 0;
		this.uvRotateTop = 0;
		this.uvRotateBottom = 0;

		this.uvFlipEast = false;
		this.uvFlipWest = false;
		this.uvFlipSouth = false;
		this.uvFlipNorth = false;
		this.uvFlipTop = false;
		this.uvFlipBottom = false;

		this.uvLock = false;

		this.clearFaceSkip();
		this.clearAllInsideFace();
		this.clearColorOverride();
		this.clearIconOverrides();
		this.clearSubIcons();
		this.clearRenderScale();
		this.clearRenderShift();
		this.clearAllFaceShift();
	}

	/**
	 * Copies flags into faceSkip in side order and uses at most the first six arguments. Sides
	 * past the end of the argument list keep their current value: setFaceSkip(true) skips the
	 * bottom and leaves the other five unchanged rather than cleared. With no arguments nothing
	 * changes.
	 */
	public void setFaceSkip(boolean... face)
	{
		for (byte side = 0; side < Math.min(6, face.length); side++) this.faceSkip[side] = face[side];
	}

	public void clearFaceSkip()
	{
		for (byte side = 0; side < 6; side++) this.faceSkip[side] = false;
	}

	/**
	 * Same rules as setFaceSkip: up to six flags in side order, and sides past the end of the
	 * argument list keep their current value.
	 */
	public void setInsideFace(boolean... face)
	{
		for (byte side = 0; side < Math.min(6, face.length); side++) this.renderFromInside[side] = face[side];
	}

	public void setAllInsideFace()
	{
		for (byte face = 0; face < 6; face++) this.renderFromInside[face] = true;
	}

	/**
	 * A side index outside 0 to 5 is ignored, not thrown on. Every single-side setter and clearer
	 * in this class uses the same guard.
	 */
	public void clearInsideFace(int face)
	{
		if (face >= 0 && face < 6) this.renderFromInside[face] = false;
	}

	public void clearAllInsideFace()
	{
		for (byte face = 0; face < 6; face++) this.renderFromInside[face] = false;
	}

	/**
	 * renderStandardBlock reads the colour as 0xRRGGBB. Its masks drop any bits above the low 24.
	 */
	public void setColorOverride(int color)
	{
		this.overrideColor = true;
		this.overridingColor = color;
	}

	public void clearColorOverride()
	{
		this.overrideColor = false;
		this.overridingColor = 0xFFFFFF;
	}

	/**
	 * Passing null for a valid side removes that side's override, the same as clearIconOverride.
	 */
	public void setIconOverride(IIcon icon, int face)
	{
		if (face >= 0 && face < 6) this.iconIndex[face] = icon;
	}

	/**
	 * Assigns overrides in side order for up to six arguments. Sides past the end of the argument
	 * list keep their previous override, and a null argument clears the override for its side.
	 */
	public void setIconOverrides(IIcon... icon)
	{
		for (byte face = 0; face < Math.min(6, icon.length); face++) this.iconIndex[face] = icon[face];
	}

	/**
	 * Stores the block's own func_149691_a icon for each side at this metadata. Later draws then
	 * get those icons through renderer.func_147758_b, in place of the position-based lookup that
	 * renderFace otherwise makes.
	 */
	public void setIconOverrides(Block block, int metadata)
	{
		for (byte face = 0; face < 6; face++) this.iconIndex[face] = block.func_149691_a(face, metadata);
	}

	public void setAllIconOverrides(IIcon icon)
	{
		for (byte face = 0; face < 6; face++) this.iconIndex[face] = icon;
	}

	public void clearIconOverride(int face)
	{
		if (face >= 0 && face < 6) this.iconIndex[face] = null;
	}

	public void clearIconOverrides()
	{
		for (byte face = 0; face < 6; face++) this.iconIndex[face] = null;
	}

	/**
	 * Takes up to six values in side order. Each value goes through MathHelper.func_76125_a with
	 * bounds 0 and 4 and is then narrowed to byte. renderFace acts only on 1 to 4 and treats 0 as
	 * the whole icon.
	 */
	public void setSubIcons(int... icon)
	{
		for (byte face = 0; face < Math.min(6, icon.length); face++) this.subIcon[face] = (byte)MathHelper.func_76125_a(icon[face], 0, 4);
	}

	public void clearSubIcons()
	{
		for (byte face = 0; face < 6; face++) this.subIcon[face] = 0;
	}

	/**
	 * Scales the drawn box about the cell centre: each bound b becomes b * s + (1 - s) / 2. With s
	 * = 0.5, bounds 0 and 1 become 0.25 and 0.75, and bounds 0 and 0.5 become 0.25 and 0.5.
	 * Texture bounds are unaffected, so the icon shrinks with the geometry.
	 */
	public void setRenderScaled(float scalefactor)
	{
		this.blockScaled = true;
		this.scalefactor = scalefactor;
	}

	public void clearRenderScale()
	{
		this.blockScaled = false;
		this.scalefactor = 1.0F;
	}

	/**
	 * Stores a new array on each call, so the offsets are held by this instance. They use the same
	 * units as the x, y, z passed to renderFace and are added to both ends of each axis range.
	 */
	public void setRenderShift(float xShift, float yShift , float zShift)
	{
		this.blockShifted = true;
		this.blockShift = new float[]{xShift,yShift,zShift};
	}

	public void clearRenderShift()
	{
		this.blockShifted = false;
		this.blockShift = new float[6];
	}

	/**
	 * Replaces the side's offset with a new three-element array. render() applies it before that
	 * side's four vertices and subtracts it afterwards, so one side moves without moving the
	 * others.
	 */
	public void setFaceShift(int face,float xShift, float yShift , float zShift)
	{
		if (face >= 0 && face < 6) this.faceShift[face] = new float[]{xShift,yShift,zShift};
	}

	public void clearFaceShift(int face)
	{
		if (face >= 0 && face < 6) this.faceShift[face] = new float[3];
	}

	public void clearAllFaceShift()
	{
		for (byte face = 0; face < 6; face++) this.faceShift[face] = new float[3];
	}

	/**
	 * Entry point for a standard cube: works out a tint, may remix it, then picks a lighting path.
	 * Returns true when at least one side was drawn. It returns false when every side was skipped
	 * or failed func_149646_a.
	 */
	public boolean renderStandardBlock(RenderBlocks renderer, Block block, int x, int y, int z)
	{
		int color = this.overrideColor ? this.overridingColor : block.func_149720_d(renderer.field_147845_a, x, y, z);
		// Splits the channels out of 0xRRGGBB and scales each to 0..1. Because >> binds tighter
		// than &, each channel is (color >> n) & 255. For 0x80FF40: R = 128/255 ≈ 0.502, G = 1.0,
		// B = 64/255 ≈ 0.251.
		float valR = (color >> 16 & 255) / 255.0F;
		float valG = (color >> 8 & 255) / 255.0F;
		float valB = (color & 255) / 255.0F;

		// While EntityRenderer.field_78517_a is set, red becomes a 30/59/11 weighted sum of all
		// three channels. Green and blue each mix 30 parts red with 70 parts of themselves. All
		// three use the original values because they are assigned only after all are computed. For
		// 0x80FF40: R ≈ (15.06 + 59 + 2.76) / 100 ≈ 0.768, G ≈ (15.06 + 70) / 100 ≈ 0.851, B ≈
		// (15.06 + 17.57) / 100 ≈ 0.326.
		if (EntityRenderer.field_78517_a)
		{
			float newR = (valR * 30.0F + valG * 59.0F + valB * 11.0F) / 100.0F;
			float newG = (valR * 30.0F + valG * 70.0F) / 100.0F;
			float newB = (valR * 30.0F + valB * 70.0F) / 100.0F;
			valR = newR;
			valG = newG;
			valB = newB;
		}

		// The ambient-occlusion path runs only when Minecraft.func_71379_u() is true and
		// block.func_149750_m() returns 0. Otherwise every side gets one flat tint and one
		// brightness.
		if (Minecraft.func_71379_u() && block.func_149750_m() == 0)
		{
			// fullBlock is the negation of renderer.field_147849_o. When it is false, the four
			// vertical sides blend their corner values across the renderer bounds instead of using
			// the cell-corner averages directly; the top and bottom never blend.
			boolean fullBlock = !renderer.field_147849_o;
			return this.renderwithAmbientOcclusion(renderer, block, x, y, z, valR, valG, valB, fullBlock);
		}
		else return this.renderWithColorMultiplier(renderer, block, x, y, z, valR, valG, valB);
	}

	/**
	 * Draws each side with its own colour and brightness per vertex. For each side it reads the
	 * func_149685_I values and func_149677_c brightness of the surrounding blocks and averages
	 * four samples per corner. It then scales the side's tint by those averages and stores the
	 * results in the renderer fields that render() reads per vertex. Any shift of x, y or z made
	 * for sampling is undone before renderFace. Returns true if any side was drawn.
	 */
	public boolean renderwithAmbientOcclusion(RenderBlocks renderer, Block block, int x, int y, int z, float valR, float valG, float valB, boolean fullBlock)
	{
		// Tells render() to use the per-vertex fields filled below. The method clears the flag
		// again before returning, and renderWithColorMultiplier clears it on entry.
		renderer.field_147863_w = true;
		boolean rendered = false;
		float colorTL = 0.0F;
		float colorBL = 0.0F;
		float colorBR = 0.0F;
		float colorTR = 0.0F;
		// applyTint starts true and is cleared when the icon is "grass_top" or when func_147744_b()
		// is true. While it is true, the bottom and vertical sides multiply the tint into their
		// shade; otherwise they use the bare shade factor with no tint. The top always uses the
		// tint.
		boolean applyTint = true;
		// The block's own func_149677_c brightness at its position. It is the fallback brightness
		// for any side whose neighbour is not consulted.
		int masterBrightness = block.func_149677_c(renderer.field_147845_a, x, y, z);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78380_c(983055);

		if (renderer.func_147745_b(block).func_94215_i().equals("grass_top") || renderer.func_147744_b()) applyTint = false;

		// A side is drawn only if its faceSkip entry is false and either field_147837_f is set or
		// block.func_149646_a accepts the neighbouring position for that side. The same test opens
		// every side in both lighting paths.
		if (!this.faceSkip[0] && (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y - 1, z, 0)))
		{
			// When the face lies on the cell boundary (field_147855_j at or below 0), samples are
			// taken from the layer below. y moves only for this sampling and is restored before
			// the brightness test and renderFace; without that, the face would be drawn one block
			// too low.
			if (renderer.field_147855_j <= 0.0D) --y;

			// Edge samples: the func_149677_c brightness and the func_149685_I value of the four
			// horizontal neighbours in the sampled layer, one for each edge of the face.
			renderer.field_147831_S = block.func_149677_c(renderer.field_147845_a, x - 1, y, z);
			renderer.field_147825_U = block.func_149677_c(renderer.field_147845_a, x, y, z - 1);
			renderer.field_147828_V = block.func_149677_c(renderer.field_147845_a, x, y, z + 1);
			renderer.field_147835_X = block.func_149677_c(renderer.field_147845_a, x + 1, y, z);
			renderer.field_147886_y = renderer.field_147845_a.func_147439_a(x - 1, y, z).func_149685_I();
			renderer.field_147814_A = renderer.field_147845_a.func_147439_a(x, y, z - 1).func_149685_I();
			renderer.field_147815_B = renderer.field_147845_a.func_147439_a(x, y, z + 1).func_149685_I();
			renderer.field_147810_D = renderer.field_147845_a.func_147439_a(x + 1, y, z).func_149685_I();
			// Each flag is the func_149751_l result for the block one step further down next to
			// that edge. A corner's diagonal block is read only when at least one of its two edge
			// flags is true; otherwise the corner reuses an adjacent edge sample.
			boolean eastSolid = renderer.field_147845_a.func_147439_a(x + 1, y - 1, z).func_149751_l();
			boolean westSolid = renderer.field_147845_a.func_147439_a(x - 1, y - 1, z).func_149751_l();
			boolean southSolid = renderer.field_147845_a.func_147439_a(x, y - 1, z + 1).func_149751_l();
			boolean northSolid = renderer.field_147845_a.func_147439_a(x, y - 1, z - 1).func_149751_l();

			// Example for the -X/-Z corner: if northSolid and westSolid are both false,
			// field_147888_x and field_147832_R copy the -X edge values instead of reading (x - 1,
			// y, z - 1).
			if (!northSolid && !westSolid)
			{
				renderer.field_147888_x = renderer.field_147886_y;
				renderer.field_147832_R = renderer.field_147831_S;
			}
			else
			{
				renderer.field_147888_x = renderer.field_147845_a.func_147439_a(x - 1, y, z - 1).func_149685_I();
				renderer.field_147832_R = block.func_149677_c(renderer.field_147845_a, x - 1, y, z - 1);
			}

			if (!southSolid && !westSolid)
			{
				renderer.field_147884_z = renderer.field_147886_y;
				renderer.field_147826_T = renderer.field_147831_S;
			}
			else
			{
				renderer.field_147884_z = renderer.field_147845_a.func_147439_a(x - 1, y, z + 1).func_149685_I();
				renderer.field_147826_T = block.func_149677_c(renderer.field_147845_a, x - 1, y, z + 1);
			}

			if (!northSolid && !eastSolid)
			{
				renderer.field_147816_C = renderer.field_147810_D;
				renderer.field_147827_W = renderer.field_147835_X;
			}
			else
			{
				renderer.field_147816_C = renderer.field_147845_a.func_147439_a(x + 1, y, z - 1).func_149685_I();
				renderer.field_147827_W = block.func_149677_c(renderer.field_147845_a, x + 1, y, z - 1);
			}

			if (!southSolid && !eastSolid)
			{
				renderer.field_147811_E = renderer.field_147810_D;
				renderer.field_147834_Y = renderer.field_147835_X;
			}
			else
			{
				renderer.field_147811_E = renderer.field_147845_a.func_147439_a(x + 1, y, z + 1).func_149685_I();
				renderer.field_147834_Y = block.func_149677_c(renderer.field_147845_a, x + 1, y, z + 1);
			}

			// Restores y before the brightness test below, which reads (x, y - 1, z) relative to
			// the block itself.
			if (renderer.field_147855_j <= 0.0D) ++y;

			// tempBrightness stays masterBrightness only when the face is inset from the boundary
			// and the block below passes func_149662_c. Otherwise it becomes the func_149677_c
			// brightness of the block below. In both cases it is the fourth input to every
			// corner's func_147778_a.
			int tempBrightness = masterBrightness;
			if (renderer.field_147855_j <= 0.0D || !renderer.field_147845_a.func_147439_a(x, y - 1, z).func_149662_c()) tempBrightness = block.func_149677_c(renderer.field_147845_a, x, y - 1, z);
			// The func_149685_I value of the block directly below. It appears in all four corner
			// averages.
			float aoLightValue = renderer.field_147845_a.func_147439_a(x, y - 1, z).func_149685_I();
			// Each corner averages four func_149685_I values: the block below, two edge samples
			// and the diagonal. colorTL covers the -X/+Z corner, colorTR +X/+Z, colorBR +X/-Z and
			// colorBL -X/-Z. For example, samples 1.0, 1.0, 0.6 and 0.2 give (1.0 + 1.0 + 0.6 +
			// 0.2) / 4 = 0.7.
			colorTL = (renderer.field_147884_z + renderer.field_147886_y + renderer.field_147815_B + aoLightValue) / 4.0F;
			colorTR = (renderer.field_147815_B + aoLightValue + renderer.field_147811_E + renderer.field_147810_D) / 4.0F;
			colorBR = (aoLightValue + renderer.field_147814_A + renderer.field_147810_D + renderer.field_147816_C) / 4.0F;
			colorBL = (renderer.field_147886_y + renderer.field_147888_x + aoLightValue + renderer.field_147814_A) / 4.0F;
			// Per-vertex brightness: func_147778_a combines a corner's two edge brightnesses and
			// its diagonal brightness with tempBrightness. render() pairs field_147864_al with
			// vertex 0, field_147874_am with 1, field_147876_an with 2 and field_147870_ao with 3,
			// matching the corners of colorTL, colorBL, colorBR and colorTR.
			renderer.field_147864_al = renderer.func_147778_a(renderer.field_147826_T, renderer.field_147831_S, renderer.field_147828_V, tempBrightness);
			renderer.field_147870_ao = renderer.func_147778_a(renderer.field_147828_V, renderer.field_147834_Y, renderer.field_147835_X, tempBrightness);
			renderer.field_147876_an = renderer.func_147778_a(renderer.field_147825_U, renderer.field_147835_X, renderer.field_147827_W, tempBrightness);
			renderer.field_147874_am = renderer.func_147778_a(renderer.field_147831_S, renderer.field_147832_R, renderer.field_147825_U, tempBrightness);

			// The bottom's shade factor is 0.5. With applyTint true, a tint of 0.8 becomes 0.4 per
			// channel before occlusion; otherwise every channel starts at a flat 0.5.
			if (applyTint)
			{
				float shadedR = valR * 0.5F;
				renderer.field_147848_as = shadedR;
				renderer.field_147850_ar = shadedR;
				renderer.field_147852_aq = shadedR;
				renderer.field_147872_ap = shadedR;
				float shadedG = valG * 0.5F;
				renderer.field_147856_aw = shadedG;
				renderer.field_147858_av = shadedG;
				renderer.field_147860_au = shadedG;
				renderer.field_147846_at = shadedG;
				float shadedB = valB * 0.5F;
				renderer.field_147833_aA = shadedB;
				renderer.field_147839_az = shadedB;
				renderer.field_147841_ay = shadedB;
				renderer.field_147854_ax = shadedB;
			}
			else
			{
				renderer.field_147848_as = 0.5F;
				renderer.field_147850_ar = 0.5F;
				renderer.field_147852_aq = 0.5F;
				renderer.field_147872_ap = 0.5F;
				renderer.field_147856_aw = 0.5F;
				renderer.field_147858_av = 0.5F;
				renderer.field_147860_au = 0.5F;
				renderer.field_147846_at = 0.5F;
				renderer.field_147833_aA = 0.5F;
				renderer.field_147839_az = 0.5F;
				renderer.field_147841_ay = 0.5F;
				renderer.field_147854_ax = 0.5F;
			}

			// Scales each vertex's colour by its corner average. The ap/at/ax triple is vertex 0,
			// aq/au/ay vertex 1, ar/av/az vertex 2 and as/aw/aA vertex 3, the order in which
			// render() reads them. Continuing the example, 0.5 × 0.7 = 0.35.
			renderer.field_147872_ap *= colorTL;
			renderer.field_147846_at *= colorTL;
			renderer.field_147854_ax *= colorTL;
			renderer.field_147852_aq *= colorBL;
			renderer.field_147860_au *= colorBL;
			renderer.field_147841_ay *= colorBL;
			renderer.field_147850_ar *= colorBR;
			renderer.field_147858_av *= colorBR;
			renderer.field_147839_az *= colorBR;
			renderer.field_147848_as *= colorTR;
			renderer.field_147856_aw *= colorTR;
			renderer.field_147833_aA *= colorTR;
			// renderFace receives the restored y, so the face is placed on this block. The
			// lighting fields set above must not change before this call, because render() reads
			// them while emitting the vertices.
			this.renderFace(renderer, block, x, y, z, 0);
			rendered = true;
		}

		// The top mirrors the bottom. When field_147857_k reaches 1, samples come from the layer
		// above, and the flags read blocks one step beyond that layer.
		if (!this.faceSkip[1] && (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y + 1, z, 1)))
		{
			if (renderer.field_147857_k >= 1.0D) ++y;

			renderer.field_147880_aa = block.func_149677_c(renderer.field_147845_a, x - 1, y, z);
			renderer.field_147885_ae = block.func_149677_c(renderer.field_147845_a, x + 1, y, z);
			renderer.field_147878_ac = block.func_149677_c(renderer.field_147845_a, x, y, z - 1);
			renderer.field_147887_af = block.func_149677_c(renderer.field_147845_a, x, y, z + 1);
			renderer.field_147813_G = renderer.field_147845_a.func_147439_a(x - 1, y, z).func_149685_I();
			renderer.field_147824_K = renderer.field_147845_a.func_147439_a(x + 1, y, z).func_149685_I();
			renderer.field_147822_I = renderer.field_147845_a.func_147439_a(x, y, z - 1).func_149685_I();
			renderer.field_147817_L = renderer.field_147845_a.func_147439_a(x, y, z + 1).func_149685_I();
			boolean eastSolid = renderer.field_147845_a.func_147439_a(x + 1, y + 1, z).func_149751_l();
			boolean westSolid = renderer.field_147845_a.func_147439_a(x - 1, y + 1, z).func_149751_l();
			boolean southSolid = renderer.field_147845_a.func_147439_a(x, y + 1, z + 1).func_149751_l();
			boolean northSolid = renderer.field_147845_a.func_147439_a(x, y + 1, z - 1).func_149751_l();

			if (!northSolid && !westSolid)
			{
				renderer.field_147812_F = renderer.field_147813_G;
				renderer.field_147836_Z = renderer.field_147880_aa;
			}
			else
			{
				renderer.field_147812_F = renderer.field_147845_a.func_147439_a(x - 1, y, z - 1).func_149685_I();
				renderer.field_147836_Z = block.func_149677_c(renderer.field_147845_a, x - 1, y, z - 1);
			}

			if (!northSolid && !eastSolid)
			{
				renderer.field_147823_J = renderer.field_147824_K;
				renderer.field_147879_ad = renderer.field_147885_ae;
			}
			else
			{
				renderer.field_147823_J = renderer.field_147845_a.func_147439_a(x + 1, y, z - 1).func_149685_I();
				renderer.field_147879_ad = block.func_149677_c(renderer.field_147845_a, x + 1, y, z - 1);
			}

			if (!southSolid && !westSolid)
			{
				renderer.field_147821_H = renderer.field_147813_G;
				renderer.field_147881_ab = renderer.field_147880_aa;
			}
			else
			{
				renderer.field_147821_H = renderer.field_147845_a.func_147439_a(x - 1, y, z + 1).func_149685_I();
				renderer.field_147881_ab = block.func_149677_c(renderer.field_147845_a, x - 1, y, z + 1);
			}

			if (!southSolid && !eastSolid)
			{
				renderer.field_147818_M = renderer.field_147824_K;
				renderer.field_147882_ag = renderer.field_147885_ae;
			}
			else
			{
				renderer.field_147818_M = renderer.field_147845_a.func_147439_a(x + 1, y, z + 1).func_149685_I();
				renderer.field_147882_ag = block.func_149677_c(renderer.field_147845_a, x + 1, y, z + 1);
			}

			if (renderer.field_147857_k >= 1.0D) --y;

			int tempBrightness = masterBrightness;
			if (renderer.field_147857_k >= 1.0D || !renderer.field_147845_a.func_147439_a(x, y + 1, z).func_149662_c()) tempBrightness = block.func_149677_c(renderer.field_147845_a, x, y + 1, z);
			float aoLightValue = renderer.field_147845_a.func_147439_a(x, y + 1, z).func_149685_I();
			// On the top, the -X/+Z average goes to colorTR and the +X/+Z average to colorTL. This
			// is because renderTop's default layout starts at the +X end, which puts vertex 3 at
			// -X/+Z.
			colorTR = (renderer.field_147821_H + renderer.field_147813_G + renderer.field_147817_L + aoLightValue) / 4.0F;
			colorTL = (renderer.field_147817_L + aoLightValue + renderer.field_147818_M + renderer.field_147824_K) / 4.0F;
			colorBL = (aoLightValue + renderer.field_147822_I + renderer.field_147824_K + renderer.field_147823_J) / 4.0F;
			colorBR = (renderer.field_147813_G + renderer.field_147812_F + aoLightValue + renderer.field_147822_I) / 4.0F;
			renderer.field_147870_ao = renderer.func_147778_a(renderer.field_147881_ab, renderer.field_147880_aa, renderer.field_147887_af, tempBrightness);
			renderer.field_147864_al = renderer.func_147778_a(renderer.field_147887_af, renderer.field_147882_ag, renderer.field_147885_ae, tempBrightness);
			renderer.field_147874_am = renderer.func_147778_a(renderer.field_147878_ac, renderer.field_147885_ae, renderer.field_147879_ad, tempBrightness);
			renderer.field_147876_an = renderer.func_147778_a(renderer.field_147880_aa, renderer.field_147836_Z, renderer.field_147878_ac, tempBrightness);
			// Unlike the other sides, the top always starts from the plain tint, with no applyTint
			// check and no shade factor, just as the flat path uses shade_t = 1.0.
			renderer.field_147848_as = valR;
			renderer.field_147850_ar = valR;
			renderer.field_147852_aq = valR;
			renderer.field_147872_ap = valR;
			renderer.field_147856_aw = valG;
			renderer.field_147858_av = valG;
			renderer.field_147860_au = valG;
			renderer.field_147846_at = valG;
			renderer.field_147833_aA = valB;
			renderer.field_147839_az = valB;
			renderer.field_147841_ay = valB;
			renderer.field_147854_ax = valB;
			renderer.field_147872_ap *= colorTL;
			renderer.field_147846_at *= colorTL;
			renderer.field_147854_ax *= colorTL;
			renderer.field_147852_aq *= colorBL;
			renderer.field_147860_au *= colorBL;
			renderer.field_147841_ay *= colorBL;
			renderer.field_147850_ar *= colorBR;
			renderer.field_147858_av *= colorBR;
			renderer.field_147839_az *= colorBR;
			renderer.field_147848_as *= colorTR;
			renderer.field_147856_aw *= colorTR;
			renderer.field_147833_aA *= colorTR;
			this.renderFace(renderer, block, x, y, z, 1);
			rendered = true;
		}

		// The north side faces -Z. When field_147851_l is at or below 0, it samples the layer at z
		// - 1, using edge samples above, below and to either side, and reads its flags one step
		// further toward -Z.
		if (!this.faceSkip[2] && (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y, z - 1, 2)))
		{
			if (renderer.field_147851_l <= 0.0D) --z;

			renderer.field_147819_N = renderer.field_147845_a.func_147439_a(x - 1, y, z).func_149685_I();
			renderer.field_147814_A = renderer.field_147845_a.func_147439_a(x, y - 1, z).func_149685_I();
			renderer.field_147822_I = renderer.field_147845_a.func_147439_a(x, y + 1, z).func_149685_I();
			renderer.field_147820_O = renderer.field_147845_a.func_147439_a(x + 1, y, z).func_149685_I();
			renderer.field_147883_ah = block.func_149677_c(renderer.field_147845_a, x - 1, y, z);
			renderer.field_147825_U = block.func_149677_c(renderer.field_147845_a, x, y - 1, z);
			renderer.field_147878_ac = block.func_149677_c(renderer.field_147845_a, x, y + 1, z);
			renderer.field_147866_ai = block.func_149677_c(renderer.field_147845_a, x + 1, y, z);
			boolean eastSolid = renderer.field_147845_a.func_147439_a(x + 1, y, z - 1).func_149751_l();
			boolean westSolid = renderer.field_147845_a.func_147439_a(x - 1, y, z - 1).func_149751_l();
			boolean topSolid = renderer.field_147845_a.func_147439_a(x, y + 1, z - 1).func_149751_l();
			boolean bottomSolid = renderer.field_147845_a.func_147439_a(x, y - 1, z - 1).func_149751_l();

			if (!westSolid && !bottomSolid)
			{
				renderer.field_147888_x = renderer.field_147819_N;
				renderer.field_147832_R = renderer.field_147883_ah;
			}
			else
			{
				renderer.field_147888_x = renderer.field_147845_a.func_147439_a(x - 1, y - 1, z).func_149685_I();
				renderer.field_147832_R = block.func_149677_c(renderer.field_147845_a, x - 1, y - 1, z);
			}

			if (!westSolid && !topSolid)
			{
				renderer.field_147812_F = renderer.field_147819_N;
				renderer.field_147836_Z = renderer.field_147883_ah;
			}
			else
			{
				renderer.field_147812_F = renderer.field_147845_a.func_147439_a(x - 1, y + 1, z).func_149685_I();
				renderer.field_147836_Z = block.func_149677_c(renderer.field_147845_a, x - 1, y + 1, z);
			}

			if (!eastSolid && !bottomSolid)
			{
				renderer.field_147816_C = renderer.field_147820_O;
				renderer.field_147827_W = renderer.field_147866_ai;
			}
			else
			{
				renderer.field_147816_C = renderer.field_147845_a.func_147439_a(x + 1, y - 1, z).func_149685_I();
				renderer.field_147827_W = block.func_149677_c(renderer.field_147845_a, x + 1, y - 1, z);
			}

			if (!eastSolid && !topSolid)
			{
				renderer.field_147823_J = renderer.field_147820_O;
				renderer.field_147879_ad = renderer.field_147866_ai;
			}
			else
			{
				renderer.field_147823_J = renderer.field_147845_a.func_147439_a(x + 1, y + 1, z).func_149685_I();
				renderer.field_147879_ad = block.func_149677_c(renderer.field_147845_a, x + 1, y + 1, z);
			}

			if (renderer.field_147851_l <= 0.0D) ++z;

			int tempBrightness = masterBrightness;
			if (renderer.field_147851_l <= 0.0D || !renderer.field_147845_a.func_147439_a(x, y, z - 1).func_149662_c()) tempBrightness = block.func_149677_c(renderer.field_147845_a, x, y, z - 1);
			float aoLightValue = renderer.field_147845_a.func_147439_a(x, y, z - 1).func_149685_I();
			// fullBlock chooses between the plain cell-corner averages and a bilinear blend of
			// them at the face's actual corners. For full bounds both give the same result: with
			// field_147859_h = 0 and field_147857_k = 1, colorTL's weights are 1 for cornerA and 0
			// for the others.
			if (fullBlock)
			{
				colorTL = (renderer.field_147819_N + renderer.field_147812_F + aoLightValue + renderer.field_147822_I) / 4.0F;
				colorBL = (aoLightValue + renderer.field_147822_I + renderer.field_147820_O + renderer.field_147823_J) / 4.0F;
				colorBR = (renderer.field_147814_A + aoLightValue + renderer.field_147816_C + renderer.field_147820_O) / 4.0F;
				colorTR = (renderer.field_147888_x + renderer.field_147819_N + renderer.field_147814_A + aoLightValue) / 4.0F;
				renderer.field_147864_al = renderer.func_147778_a(renderer.field_147883_ah, renderer.field_147836_Z, renderer.field_147878_ac, tempBrightness);
				renderer.field_147874_am = renderer.func_147778_a(renderer.field_147878_ac, renderer.field_147866_ai, renderer.field_147879_ad, tempBrightness);
				renderer.field_147876_an = renderer.func_147778_a(renderer.field_147825_U, renderer.field_147827_W, renderer.field_147866_ai, tempBrightness);
				renderer.field_147870_ao = renderer.func_147778_a(renderer.field_147832_R, renderer.field_147883_ah, renderer.field_147825_U, tempBrightness);
			}
			else
			{
				// cornerA to cornerD are the -X/+Y, +X/+Y, +X/-Y and -X/-Y cell-corner averages,
				// the same sums that the fullBlock branch assigns directly.
				float cornerA = (renderer.field_147819_N + renderer.field_147812_F + aoLightValue + renderer.field_147822_I) / 4.0F;
				float cornerB = (aoLightValue + renderer.field_147822_I + renderer.field_147820_O + renderer.field_147823_J) / 4.0F;
				float cornerC = (renderer.field_147814_A + aoLightValue + renderer.field_147816_C + renderer.field_147820_O) / 4.0F;
				float cornerD = (renderer.field_147888_x + renderer.field_147819_N + renderer.field_147814_A + aoLightValue) / 4.0F;
				// Bilinear weights at the vertex: colorTL uses field_147859_h and field_147857_k.
				// With those at 0.25 and 0.5, the weights for A, B, C and D are 0.375, 0.125,
				// 0.125 and 0.375. The weights always sum to 1, so for bounds within 0 to 1 the
				// result stays within the range of the four corners.
				colorTL = (float)(cornerA * renderer.field_147857_k * (1.0D - renderer.field_147859_h) + cornerB * renderer.field_147857_k * renderer.field_147859_h + cornerC * (1.0D - renderer.field_147857_k) * renderer.field_147859_h + cornerD * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147859_h));
				colorBL = (float)(cornerA * renderer.field_147857_k * (1.0D - renderer.field_147861_i) + cornerB * renderer.field_147857_k * renderer.field_147861_i + cornerC * (1.0D - renderer.field_147857_k) * renderer.field_147861_i + cornerD * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147861_i));
				colorBR = (float)(cornerA * renderer.field_147855_j * (1.0D - renderer.field_147861_i) + cornerB * renderer.field_147855_j * renderer.field_147861_i + cornerC * (1.0D - renderer.field_147855_j) * renderer.field_147861_i + cornerD * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147861_i));
				colorTR = (float)(cornerA * renderer.field_147855_j * (1.0D - renderer.field_147859_h) + cornerB * renderer.field_147855_j * renderer.field_147859_h + cornerC * (1.0D - renderer.field_147855_j) * renderer.field_147859_h + cornerD * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147859_h));
				int brightA = renderer.func_147778_a(renderer.field_147883_ah, renderer.field_147836_Z, renderer.field_147878_ac, tempBrightness);
				int brightB = renderer.func_147778_a(renderer.field_147878_ac, renderer.field_147866_ai, renderer.field_147879_ad, tempBrightness);
				int brightC = renderer.func_147778_a(renderer.field_147825_U, renderer.field_147827_W, renderer.field_147866_ai, tempBrightness);
				int brightD = renderer.func_147778_a(renderer.field_147832_R, renderer.field_147883_ah, renderer.field_147825_U, tempBrightness);
				// Brightness is blended the same way. func_147727_a receives the four corner
				// brightnesses and the same four weights as the matching colour, vertex by vertex.
				renderer.field_147864_al = renderer.func_147727_a(brightA, brightB, brightC, brightD, renderer.field_147857_k * (1.0D - renderer.field_147859_h), renderer.field_147857_k * renderer.field_147859_h, (1.0D - renderer.field_147857_k) * renderer.field_147859_h, (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147859_h));
				renderer.field_147874_am = renderer.func_147727_a(brightA, brightB, brightC, brightD, renderer.field_147857_k * (1.0D - renderer.field_147861_i), renderer.field_147857_k * renderer.field_147861_i, (1.0D - renderer.field_147857_k) * renderer.field_147861_i, (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147861_i));
				renderer.field_147876_an = renderer.func_147727_a(brightA, brightB, brightC, brightD, renderer.field_147855_j * (1.0D - renderer.field_147861_i), renderer.field_147855_j * renderer.field_147861_i, (1.0D - renderer.field_147855_j) * renderer.field_147861_i, (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147861_i));
				renderer.field_147870_ao = renderer.func_147727_a(brightA, brightB, brightC, brightD, renderer.field_147855_j * (1.0D - renderer.field_147859_h), renderer.field_147855_j * renderer.field_147859_h, (1.0D - renderer.field_147855_j) * renderer.field_147859_h, (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147859_h));
			}

			// North and south use a shade factor of 0.8. With applyTint false each channel is a flat
			// 0.8 and the tint is ignored.
			if (applyTint)
			{
				float shadedR = valR * 0.8F;
				renderer.field_147848_as = shadedR;
				renderer.field_147850_ar = shadedR;
				renderer.field_147852_aq = shadedR;
				renderer.field_147872_ap = shadedR;
				float shadedG = valG * 0.8F;
				renderer.field_147856_aw = shadedG;
				renderer.field_147858_av = shadedG;
				renderer.field_147860_au = shadedG;
				renderer.field_147846_at = shadedG;
				float shadedB = valB * 0.8F;
				renderer.field_147833_aA = shadedB;
				renderer.field_147839_az = shadedB;
				renderer.field_147841_ay = shadedB;
				renderer.field_147854_ax = shadedB;
			}
			else
			{
				renderer.field_147848_as = 0.8F;
				renderer.field_147850_ar = 0.8F;
				renderer.field_147852_aq = 0.8F;
				renderer.field_147872_ap = 0.8F;
				renderer.field_147856_aw = 0.8F;
				renderer.field_147858_av = 0.8F;
				renderer.field_147860_au = 0.8F;
				renderer.field_147846_at = 0.8F;
				renderer.field_147833_aA = 0.8F;
				renderer.field_147839_az = 0.8F;
				renderer.field_147841_ay = 0.8F;
				renderer.field_147854_ax = 0.8F;
			}

			renderer.field_147872_ap *= colorTL;
			renderer.field_147846_at *= colorTL;
			renderer.field_147854_ax *= colorTL;
			renderer.field_147852_aq *= colorBL;
			renderer.field_147860_au *= colorBL;
			renderer.field_147841_ay *= colorBL;
			renderer.field_147850_ar *= colorBR;
			renderer.field_147858_av *= colorBR;
			renderer.field_147839_az *= colorBR;
			renderer.field_147848_as *= colorTR;
			renderer.field_147856_aw *= colorTR;
			renderer.field_147833_aA *= colorTR;
			this.renderFace(renderer, block, x, y, z, 2);
			rendered = true;
		}

		// The south side faces +Z and follows the north pattern, sampling at z + 1 when
		// field_147853_m reaches 1. Its corners are assigned in a different order because
		// renderSouth's default layout puts vertex 1 at the low corner of x1, where north has
		// +X/+Y.
		if (!this.faceSkip[3] && (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y, z + 1, 3)))
		{
			if (renderer.field_147853_m >= 1.0D) ++z;

			renderer.field_147830_P = renderer.field_147845_a.func_147439_a(x - 1, y, z).func_149685_I();
			renderer.field_147829_Q = renderer.field_147845_a.func_147439_a(x + 1, y, z).func_149685_I();
			renderer.field_147815_B = renderer.field_147845_a.func_147439_a(x, y - 1, z).func_149685_I();
			renderer.field_147817_L = renderer.field_147845_a.func_147439_a(x, y + 1, z).func_149685_I();
			renderer.field_147868_aj = block.func_149677_c(renderer.field_147845_a, x - 1, y, z);
			renderer.field_147862_ak = block.func_149677_c(renderer.field_147845_a, x + 1, y, z);
			renderer.field_147828_V = block.func_149677_c(renderer.field_147845_a, x, y - 1, z);
			renderer.field_147887_af = block.func_149677_c(renderer.field_147845_a, x, y + 1, z);
			boolean eastSolid = renderer.field_147845_a.func_147439_a(x + 1, y, z + 1).func_149751_l();
			boolean westSolid = renderer.field_147845_a.func_147439_a(x - 1, y, z + 1).func_149751_l();
			boolean topSolid = renderer.field_147845_a.func_147439_a(x, y + 1, z + 1).func_149751_l();
			boolean bottomSolid = renderer.field_147845_a.func_147439_a(x, y - 1, z + 1).func_149751_l();

			if (!westSolid && !bottomSolid)
			{
				renderer.field_147884_z = renderer.field_147830_P;
				renderer.field_147826_T = renderer.field_147868_aj;
			}
			else
			{
				renderer.field_147884_z = renderer.field_147845_a.func_147439_a(x - 1, y - 1, z).func_149685_I();
				renderer.field_147826_T = block.func_149677_c(renderer.field_147845_a, x - 1, y - 1, z);
			}

			if (!westSolid && !topSolid)
			{
				renderer.field_147821_H = renderer.field_147830_P;
				renderer.field_147881_ab = renderer.field_147868_aj;
			}
			else
			{
				renderer.field_147821_H = renderer.field_147845_a.func_147439_a(x - 1, y + 1, z).func_149685_I();
				renderer.field_147881_ab = block.func_149677_c(renderer.field_147845_a, x - 1, y + 1, z);
			}

			if (!eastSolid && !bottomSolid)
			{
				renderer.field_147811_E = renderer.field_147829_Q;
				renderer.field_147834_Y = renderer.field_147862_ak;
			}
			else
			{
				renderer.field_147811_E = renderer.field_147845_a.func_147439_a(x + 1, y - 1, z).func_149685_I();
				renderer.field_147834_Y = block.func_149677_c(renderer.field_147845_a, x + 1, y - 1, z);
			}

			if (!eastSolid && !topSolid)
			{
				renderer.field_147818_M = renderer.field_147829_Q;
				renderer.field_147882_ag = renderer.field_147862_ak;
			}
			else
			{
				renderer.field_147818_M = renderer.field_147845_a.func_147439_a(x + 1, y + 1, z).func_149685_I();
				renderer.field_147882_ag = block.func_149677_c(renderer.field_147845_a, x + 1, y + 1, z);
			}

			if (renderer.field_147853_m >= 1.0D) --z;

			int tempBrightness = masterBrightness;
			if (renderer.field_147853_m >= 1.0D || !renderer.field_147845_a.func_147439_a(x, y, z + 1).func_149662_c()) tempBrightness = block.func_149677_c(renderer.field_147845_a, x, y, z + 1);
			float aoLightValue = renderer.field_147845_a.func_147439_a(x, y, z + 1).func_149685_I();
			if (fullBlock)
			{
				colorTL = (renderer.field_147830_P + renderer.field_147821_H + aoLightValue + renderer.field_147817_L) / 4.0F;
				colorTR = (aoLightValue + renderer.field_147817_L + renderer.field_147829_Q + renderer.field_147818_M) / 4.0F;
				colorBR = (renderer.field_147815_B + aoLightValue + renderer.field_147811_E + renderer.field_147829_Q) / 4.0F;
				colorBL = (renderer.field_147884_z + renderer.field_147830_P + renderer.field_147815_B + aoLightValue) / 4.0F;
				renderer.field_147864_al = renderer.func_147778_a(renderer.field_147868_aj, renderer.field_147881_ab, renderer.field_147887_af, tempBrightness);
				renderer.field_147870_ao = renderer.func_147778_a(renderer.field_147887_af, renderer.field_147862_ak, renderer.field_147882_ag, tempBrightness);
				renderer.field_147876_an = renderer.func_147778_a(renderer.field_147828_V, renderer.field_147834_Y, renderer.field_147862_ak, tempBrightness);
				renderer.field_147874_am = renderer.func_147778_a(renderer.field_147826_T, renderer.field_147868_aj, renderer.field_147828_V, tempBrightness);
			}
			else
			{
				float cornerA = (renderer.field_147830_P + renderer.field_147821_H + aoLightValue + renderer.field_147817_L) / 4.0F;
				float cornerB = (aoLightValue + renderer.field_147817_L + renderer.field_147829_Q + renderer.field_147818_M) / 4.0F;
				float cornerC = (renderer.field_147815_B + aoLightValue + renderer.field_147811_E + renderer.field_147829_Q) / 4.0F;
				float cornerD = (renderer.field_147884_z + renderer.field_147830_P + renderer.field_147815_B + aoLightValue) / 4.0F;
				colorTL = (float)(cornerA * renderer.field_147857_k * (1.0D - renderer.field_147859_h) + cornerB * renderer.field_147857_k * renderer.field_147859_h + cornerC * (1.0D - renderer.field_147857_k) * renderer.field_147859_h + cornerD * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147859_h));
				colorBL = (float)(cornerA * renderer.field_147855_j * (1.0D - renderer.field_147859_h) + cornerB * renderer.field_147855_j * renderer.field_147859_h + cornerC * (1.0D - renderer.field_147855_j) * renderer.field_147859_h + cornerD * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147859_h));
				colorBR = (float)(cornerA * renderer.field_147855_j * (1.0D - renderer.field_147861_i) + cornerB * renderer.field_147855_j * renderer.field_147861_i + cornerC * (1.0D - renderer.field_147855_j) * renderer.field_147861_i + cornerD * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147861_i));
				colorTR = (float)(cornerA * renderer.field_147857_k * (1.0D - renderer.field_147861_i) + cornerB * renderer.field_147857_k * renderer.field_147861_i + cornerC * (1.0D - renderer.field_147857_k) * renderer.field_147861_i + cornerD * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147861_i));
				int brightA = renderer.func_147778_a(renderer.field_147868_aj, renderer.field_147881_ab, renderer.field_147887_af, tempBrightness);
				int brightB = renderer.func_147778_a(renderer.field_147887_af, renderer.field_147862_ak, renderer.field_147882_ag, tempBrightness);
				int brightC = renderer.func_147778_a(renderer.field_147828_V, renderer.field_147834_Y, renderer.field_147862_ak, tempBrightness);
				int brightD = renderer.func_147778_a(renderer.field_147826_T, renderer.field_147868_aj, renderer.field_147828_V, tempBrightness);
				// The brightness arguments are passed as A, D, C, B, and the weights are reordered
				// to match. Each corner's brightness therefore gets the same weight that its
				// colour gets in colorTL's formula.
				renderer.field_147864_al = renderer.func_147727_a(brightA, brightD, brightC, brightB, renderer.field_147857_k * (1.0D - renderer.field_147859_h), (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147859_h), (1.0D - renderer.field_147857_k) * renderer.field_147859_h, renderer.field_147857_k * renderer.field_147859_h);
				renderer.field_147874_am = renderer.func_147727_a(brightA, brightD, brightC, brightB, renderer.field_147855_j * (1.0D - renderer.field_147859_h), (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147859_h), (1.0D - renderer.field_147855_j) * renderer.field_147859_h, renderer.field_147855_j * renderer.field_147859_h);
				renderer.field_147876_an = renderer.func_147727_a(brightA, brightD, brightC, brightB, renderer.field_147855_j * (1.0D - renderer.field_147861_i), (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147861_i), (1.0D - renderer.field_147855_j) * renderer.field_147861_i, renderer.field_147855_j * renderer.field_147861_i);
				renderer.field_147870_ao = renderer.func_147727_a(brightA, brightD, brightC, brightB, renderer.field_147857_k * (1.0D - renderer.field_147861_i), (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147861_i), (1.0D - renderer.field_147857_k) * renderer.field_147861_i, renderer.field_147857_k * renderer.field_147861_i);
			}

			if (applyTint)
			{
				float shadedR = valR * 0.8F;
				renderer.field_147848_as = shadedR;
				renderer.field_147850_ar = shadedR;
				renderer.field_147852_aq = shadedR;
				renderer.field_147872_ap = shadedR;
				float shadedG = valG * 0.8F;
				renderer.field_147856_aw = shadedG;
				renderer.field_147858_av = shadedG;
				renderer.field_147860_au = shadedG;
				renderer.field_147846_at = shadedG;
				float shadedB = valB * 0.8F;
				renderer.field_147833_aA = shadedB;
				renderer.field_147839_az = shadedB;
				renderer.field_147841_ay = shadedB;
				renderer.field_147854_ax = shadedB;
			}
			else
			{
				renderer.field_147848_as = 0.8F;
				renderer.field_147850_ar = 0.8F;
				renderer.field_147852_aq = 0.8F;
				renderer.field_147872_ap = 0.8F;
				renderer.field_147856_aw = 0.8F;
				renderer.field_147858_av = 0.8F;
				renderer.field_147860_au = 0.8F;
				renderer.field_147846_at = 0.8F;
				renderer.field_147833_aA = 0.8F;
				renderer.field_147839_az = 0.8F;
				renderer.field_147841_ay = 0.8F;
				renderer.field_147854_ax = 0.8F;
			}

			renderer.field_147872_ap *= colorTL;
			renderer.field_147846_at *= colorTL;
			renderer.field_147854_ax *= colorTL;
			renderer.field_147852_aq *= colorBL;
			renderer.field_147860_au *= colorBL;
			renderer.field_147841_ay *= colorBL;
			renderer.field_147850_ar *= colorBR;
			renderer.field_147858_av *= colorBR;
			renderer.field_147839_az *= colorBR;
			renderer.field_147848_as *= colorTR;
			renderer.field_147856_aw *= colorTR;
			renderer.field_147833_aA *= colorTR;
			this.renderFace(renderer, block, x, y, z, 3);
			rendered = true;
		}

		// The west side faces -X and samples at x - 1 when field_147859_h is at or below 0. Its
		// edges run along Y and Z, so the blend uses field_147857_k/field_147855_j for Y and
		// field_147853_m/field_147851_l for Z.
		if (!this.faceSkip[4] && (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x - 1, y, z, 4)))
		{
			if (renderer.field_147859_h <= 0.0D) --x;

			renderer.field_147886_y = renderer.field_147845_a.func_147439_a(x, y - 1, z).func_149685_I();
			renderer.field_147819_N = renderer.field_147845_a.func_147439_a(x, y, z - 1).func_149685_I();
			renderer.field_147830_P = renderer.field_147845_a.func_147439_a(x, y, z + 1).func_149685_I();
			renderer.field_147813_G = renderer.field_147845_a.func_147439_a(x, y + 1, z).func_149685_I();
			renderer.field_147831_S = block.func_149677_c(renderer.field_147845_a, x, y - 1, z);
			renderer.field_147883_ah = block.func_149677_c(renderer.field_147845_a, x, y, z - 1);
			renderer.field_147868_aj = block.func_149677_c(renderer.field_147845_a, x, y, z + 1);
			renderer.field_147880_aa = block.func_149677_c(renderer.field_147845_a, x, y + 1, z);
			boolean topSolid = renderer.field_147845_a.func_147439_a(x - 1, y + 1, z).func_149751_l();
			boolean bottomSolid = renderer.field_147845_a.func_147439_a(x - 1, y - 1, z).func_149751_l();
			boolean northSolid = renderer.field_147845_a.func_147439_a(x - 1, y, z - 1).func_149751_l();
			boolean southSolid = renderer.field_147845_a.func_147439_a(x - 1, y, z + 1).func_149751_l();

			if (!northSolid && !bottomSolid)
			{
				renderer.field_147888_x = renderer.field_147819_N;
				renderer.field_147832_R = renderer.field_147883_ah;
			}
			else
			{
				renderer.field_147888_x = renderer.field_147845_a.func_147439_a(x, y - 1, z - 1).func_149685_I();
				renderer.field_147832_R = block.func_149677_c(renderer.field_147845_a, x, y - 1, z - 1);
			}

			if (!southSolid && !bottomSolid)
			{
				renderer.field_147884_z = renderer.field_147830_P;
				renderer.field_147826_T = renderer.field_147868_aj;
			}
			else
			{
				renderer.field_147884_z = renderer.field_147845_a.func_147439_a(x, y - 1, z + 1).func_149685_I();
				renderer.field_147826_T = block.func_149677_c(renderer.field_147845_a, x, y - 1, z + 1);
			}

			if (!northSolid && !topSolid)
			{
				renderer.field_147812_F = renderer.field_147819_N;
				renderer.field_147836_Z = renderer.field_147883_ah;
			}
			else
			{
				renderer.field_147812_F = renderer.field_147845_a.func_147439_a(x, y + 1, z - 1).func_149685_I();
				renderer.field_147836_Z = block.func_149677_c(renderer.field_147845_a, x, y + 1, z - 1);
			}

			if (!southSolid && !topSolid)
			{
				renderer.field_147821_H = renderer.field_147830_P;
				renderer.field_147881_ab = renderer.field_147868_aj;
			}
			else
			{
				renderer.field_147821_H = renderer.field_147845_a.func_147439_a(x, y + 1, z + 1).func_149685_I();
				renderer.field_147881_ab = block.func_149677_c(renderer.field_147845_a, x, y + 1, z + 1);
			}

			if (renderer.field_147859_h <= 0.0D) ++x;

			int tempBrightness = masterBrightness;
			if (renderer.field_147859_h <= 0.0D || !renderer.field_147845_a.func_147439_a(x - 1, y, z).func_149662_c()) tempBrightness = block.func_149677_c(renderer.field_147845_a, x - 1, y, z);
			float aoLightValue = renderer.field_147845_a.func_147439_a(x - 1, y, z).func_149685_I();
			if (fullBlock)
			{
				// Here colorTR is the -Y/+Z corner and colorTL the +Y/+Z corner. This matches
				// renderWest's default layout, where vertex 0 is the high corner at z2 and vertex
				// 3 the low corner at z2.
				colorTR = (renderer.field_147886_y + renderer.field_147884_z + aoLightValue + renderer.field_147830_P) / 4.0F;
				colorTL = (aoLightValue + renderer.field_147830_P + renderer.field_147813_G + renderer.field_147821_H) / 4.0F;
				colorBL = (renderer.field_147819_N + aoLightValue + renderer.field_147812_F + renderer.field_147813_G) / 4.0F;
				colorBR = (renderer.field_147888_x + renderer.field_147886_y + renderer.field_147819_N + aoLightValue) / 4.0F;
				renderer.field_147870_ao = renderer.func_147778_a(renderer.field_147831_S, renderer.field_147826_T, renderer.field_147868_aj, tempBrightness);
				renderer.field_147864_al = renderer.func_147778_a(renderer.field_147868_aj, renderer.field_147880_aa, renderer.field_147881_ab, tempBrightness);
				renderer.field_147874_am = renderer.func_147778_a(renderer.field_147883_ah, renderer.field_147836_Z, renderer.field_147880_aa, tempBrightness);
				renderer.field_147876_an = renderer.func_147778_a(renderer.field_147832_R, renderer.field_147831_S, renderer.field_147883_ah, tempBrightness);
			}
			else
			{
				float cornerA = (renderer.field_147886_y + renderer.field_147884_z + aoLightValue + renderer.field_147830_P) / 4.0F;
				float cornerB = (aoLightValue + renderer.field_147830_P + renderer.field_147813_G + renderer.field_147821_H) / 4.0F;
				float cornerC = (renderer.field_147819_N + aoLightValue + renderer.field_147812_F + renderer.field_147813_G) / 4.0F;
				float cornerD = (renderer.field_147888_x + renderer.field_147886_y + renderer.field_147819_N + aoLightValue) / 4.0F;
				// Example with full bounds: field_147857_k = 1 and field_147853_m = 1 give cornerB
				// weight 1. colorTL then equals the fullBlock value (aoLightValue + field_147830_P
				// + field_147813_G + field_147821_H) / 4.
				colorTL = (float)(cornerB * renderer.field_147857_k * renderer.field_147853_m + cornerC * renderer.field_147857_k * (1.0D - renderer.field_147853_m) + cornerD * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147853_m) + cornerA * (1.0D - renderer.field_147857_k) * renderer.field_147853_m);
				colorBL = (float)(cornerB * renderer.field_147857_k * renderer.field_147851_l + cornerC * renderer.field_147857_k * (1.0D - renderer.field_147851_l) + cornerD * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147851_l) + cornerA * (1.0D - renderer.field_147857_k) * renderer.field_147851_l);
				colorBR = (float)(cornerB * renderer.field_147855_j * renderer.field_147851_l + cornerC * renderer.field_147855_j * (1.0D - renderer.field_147851_l) + cornerD * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147851_l) + cornerA * (1.0D - renderer.field_147855_j) * renderer.field_147851_l);
				colorTR = (float)(cornerB * renderer.field_147855_j * renderer.field_147853_m + cornerC * renderer.field_147855_j * (1.0D - renderer.field_147853_m) + cornerD * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147853_m) + cornerA * (1.0D - renderer.field_147855_j) * renderer.field_147853_m);
				int brightA = renderer.func_147778_a(renderer.field_147831_S, renderer.field_147826_T, renderer.field_147868_aj, tempBrightness);
				int brightB = renderer.func_147778_a(renderer.field_147868_aj, renderer.field_147880_aa, renderer.field_147881_ab, tempBrightness);
				int brightC = renderer.func_147778_a(renderer.field_147883_ah, renderer.field_147836_Z, renderer.field_147880_aa, tempBrightness);
				int brightD = renderer.func_147778_a(renderer.field_147832_R, renderer.field_147831_S, renderer.field_147883_ah, tempBrightness);
				renderer.field_147864_al = renderer.func_147727_a(brightB, brightC, brightD, brightA, renderer.field_147857_k * renderer.field_147853_m, renderer.field_147857_k * (1.0D - renderer.field_147853_m), (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147853_m), (1.0D - renderer.field_147857_k) * renderer.field_147853_m);
				renderer.field_147874_am = renderer.func_147727_a(brightB, brightC, brightD, brightA, renderer.field_147857_k * renderer.field_147851_l, renderer.field_147857_k * (1.0D - renderer.field_147851_l), (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147851_l), (1.0D - renderer.field_147857_k) * renderer.field_147851_l);
				renderer.field_147876_an = renderer.func_147727_a(brightB, brightC, brightD, brightA, renderer.field_147855_j * renderer.field_147851_l, renderer.field_147855_j * (1.0D - renderer.field_147851_l), (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147851_l), (1.0D - renderer.field_147855_j) * renderer.field_147851_l);
				renderer.field_147870_ao = renderer.func_147727_a(brightB, brightC, brightD, brightA, renderer.field_147855_j * renderer.field_147853_m, renderer.field_147855_j * (1.0D - renderer.field_147853_m), (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147853_m), (1.0D - renderer.field_147855_j) * renderer.field_147853_m);
			}

			// West and east use the darkest side shade, 0.6.
			if (applyTint)
			{
				float shadedR = valR * 0.6F;
				renderer.field_147848_as = shadedR;
				renderer.field_147850_ar = shadedR;
				renderer.field_147852_aq = shadedR;
				renderer.field_147872_ap = shadedR;
				float shadedG = valG * 0.6F;
				renderer.field_147856_aw = shadedG;
				renderer.field_147858_av = shadedG;
				renderer.field_147860_au = shadedG;
				renderer.field_147846_at = shadedG;
				float shadedB = valB * 0.6F;
				renderer.field_147833_aA = shadedB;
				renderer.field_147839_az = shadedB;
				renderer.field_147841_ay = shadedB;
				renderer.field_147854_ax = shadedB;
			}
			else
			{
				renderer.field_147848_as = 0.6F;
				renderer.field_147850_ar = 0.6F;
				renderer.field_147852_aq = 0.6F;
				renderer.field_147872_ap = 0.6F;
				renderer.field_147856_aw = 0.6F;
				renderer.field_147858_av = 0.6F;
				renderer.field_147860_au = 0.6F;
				renderer.field_147846_at = 0.6F;
				renderer.field_147833_aA = 0.6F;
				renderer.field_147839_az = 0.6F;
				renderer.field_147841_ay = 0.6F;
				renderer.field_147854_ax = 0.6F;
			}

			renderer.field_147872_ap *= colorTL;
			renderer.field_147846_at *= colorTL;
			renderer.field_147854_ax *= colorTL;
			renderer.field_147852_aq *= colorBL;
			renderer.field_147860_au *= colorBL;
			renderer.field_147841_ay *= colorBL;
			renderer.field_147850_ar *= colorBR;
			renderer.field_147858_av *= colorBR;
			renderer.field_147839_az *= colorBR;
			renderer.field_147848_as *= colorTR;
			renderer.field_147856_aw *= colorTR;
			renderer.field_147833_aA *= colorTR;
			this.renderFace(renderer, block, x, y, z, 4);
			rendered = true;
		}

		// The east side faces +X. It samples at x + 1 when field_147861_i reaches 1 and otherwise
		// repeats the west pattern.
		if (!this.faceSkip[5] && (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x + 1, y, z, 5)))
		{
			if (renderer.field_147861_i >= 1.0D) ++x;

			renderer.field_147810_D = renderer.field_147845_a.func_147439_a(x, y - 1, z).func_149685_I();
			renderer.field_147820_O = renderer.field_147845_a.func_147439_a(x, y, z - 1).func_149685_I();
			renderer.field_147829_Q = renderer.field_147845_a.func_147439_a(x, y, z + 1).func_149685_I();
			renderer.field_147824_K = renderer.field_147845_a.func_147439_a(x, y + 1, z).func_149685_I();
			renderer.field_147835_X = block.func_149677_c(renderer.field_147845_a, x, y - 1, z);
			renderer.field_147866_ai = block.func_149677_c(renderer.field_147845_a, x, y, z - 1);
			renderer.field_147862_ak = block.func_149677_c(renderer.field_147845_a, x, y, z + 1);
			renderer.field_147885_ae = block.func_149677_c(renderer.field_147845_a, x, y + 1, z);
			boolean topSolid = renderer.field_147845_a.func_147439_a(x + 1, y + 1, z).func_149751_l();
			boolean bottomSolid = renderer.field_147845_a.func_147439_a(x + 1, y - 1, z).func_149751_l();
			boolean southSolid = renderer.field_147845_a.func_147439_a(x + 1, y, z + 1).func_149751_l();
			boolean northSolid = renderer.field_147845_a.func_147439_a(x + 1, y, z - 1).func_149751_l();

			if (!bottomSolid && !northSolid)
			{
				renderer.field_147816_C = renderer.field_147820_O;
				renderer.field_147827_W = renderer.field_147866_ai;
			}
			else
			{
				renderer.field_147816_C = renderer.field_147845_a.func_147439_a(x, y - 1, z - 1).func_149685_I();
				renderer.field_147827_W = block.func_149677_c(renderer.field_147845_a, x, y - 1, z - 1);
			}

			if (!bottomSolid && !southSolid)
			{
				renderer.field_147811_E = renderer.field_147829_Q;
				renderer.field_147834_Y = renderer.field_147862_ak;
			}
			else
			{
				renderer.field_147811_E = renderer.field_147845_a.func_147439_a(x, y - 1, z + 1).func_149685_I();
				renderer.field_147834_Y = block.func_149677_c(renderer.field_147845_a, x, y - 1, z + 1);
			}

			if (!topSolid && !northSolid)
			{
				renderer.field_147823_J = renderer.field_147820_O;
				renderer.field_147879_ad = renderer.field_147866_ai;
			}
			else
			{
				renderer.field_147823_J = renderer.field_147845_a.func_147439_a(x, y + 1, z - 1).func_149685_I();
				renderer.field_147879_ad = block.func_149677_c(renderer.field_147845_a, x, y + 1, z - 1);
			}

			if (!topSolid && !southSolid)
			{
				renderer.field_147818_M = renderer.field_147829_Q;
				renderer.field_147882_ag = renderer.field_147862_ak;
			}
			else
			{
				renderer.field_147818_M = renderer.field_147845_a.func_147439_a(x, y + 1, z + 1).func_149685_I();
				renderer.field_147882_ag = block.func_149677_c(renderer.field_147845_a, x, y + 1, z + 1);
			}

			if (renderer.field_147861_i >= 1.0D) --x;

			int tempBrightness = masterBrightness;
			if (renderer.field_147861_i >= 1.0D || !renderer.field_147845_a.func_147439_a(x + 1, y, z).func_149662_c()) tempBrightness = block.func_149677_c(renderer.field_147845_a, x + 1, y, z);
			float aoLightValue = renderer.field_147845_a.func_147439_a(x + 1, y, z).func_149685_I();
			if (fullBlock)
			{
				colorTL = (renderer.field_147810_D + renderer.field_147811_E + aoLightValue + renderer.field_147829_Q) / 4.0F;
				colorBL = (renderer.field_147816_C + renderer.field_147810_D + renderer.field_147820_O + aoLightValue) / 4.0F;
				colorBR = (renderer.field_147820_O + aoLightValue + renderer.field_147823_J + renderer.field_147824_K) / 4.0F;
				colorTR = (aoLightValue + renderer.field_147829_Q + renderer.field_147824_K + renderer.field_147818_M) / 4.0F;
				renderer.field_147864_al = renderer.func_147778_a(renderer.field_147835_X, renderer.field_147834_Y, renderer.field_147862_ak, tempBrightness);
				renderer.field_147870_ao = renderer.func_147778_a(renderer.field_147862_ak, renderer.field_147885_ae, renderer.field_147882_ag, tempBrightness);
				renderer.field_147876_an = renderer.func_147778_a(renderer.field_147866_ai, renderer.field_147879_ad, renderer.field_147885_ae, tempBrightness);
				renderer.field_147874_am = renderer.func_147778_a(renderer.field_147827_W, renderer.field_147835_X, renderer.field_147866_ai, tempBrightness);
			}
			else
			{
				float cornerA = (renderer.field_147810_D + renderer.field_147811_E + aoLightValue + renderer.field_147829_Q) / 4.0F;
				float cornerB = (renderer.field_147816_C + renderer.field_147810_D + renderer.field_147820_O + aoLightValue) / 4.0F;
				float cornerC = (renderer.field_147820_O + aoLightValue + renderer.field_147823_J + renderer.field_147824_K) / 4.0F;
				float cornerD = (aoLightValue + renderer.field_147829_Q + renderer.field_147824_K + renderer.field_147818_M) / 4.0F;
				// East weights use 1 - field_147855_j. With full bounds, cornerA (the -Y/+Z
				// average) then gets weight 1 in colorTL, matching renderEast's default vertex 0
				// at the low corner of z2.
				colorTL = (float)(cornerA * (1.0D - renderer.field_147855_j) * renderer.field_147853_m + cornerB * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147853_m) + cornerC * renderer.field_147855_j * (1.0D - renderer.field_147853_m) + cornerD * renderer.field_147855_j * renderer.field_147853_m);
				colorBL = (float)(cornerA * (1.0D - renderer.field_147855_j) * renderer.field_147851_l + cornerB * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147851_l) + cornerC * renderer.field_147855_j * (1.0D - renderer.field_147851_l) + cornerD * renderer.field_147855_j * renderer.field_147851_l);
				colorBR = (float)(cornerA * (1.0D - renderer.field_147857_k) * renderer.field_147851_l + cornerB * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147851_l) + cornerC * renderer.field_147857_k * (1.0D - renderer.field_147851_l) + cornerD * renderer.field_147857_k * renderer.field_147851_l);
				colorTR = (float)(cornerA * (1.0D - renderer.field_147857_k) * renderer.field_147853_m + cornerB * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147853_m) + cornerC * renderer.field_147857_k * (1.0D - renderer.field_147853_m) + cornerD * renderer.field_147857_k * renderer.field_147853_m);
				int brightA = renderer.func_147778_a(renderer.field_147835_X, renderer.field_147834_Y, renderer.field_147862_ak, tempBrightness);
				int brightB = renderer.func_147778_a(renderer.field_147862_ak, renderer.field_147885_ae, renderer.field_147882_ag, tempBrightness);
				int brightC = renderer.func_147778_a(renderer.field_147866_ai, renderer.field_147879_ad, renderer.field_147885_ae, tempBrightness);
				int brightD = renderer.func_147778_a(renderer.field_147827_W, renderer.field_147835_X, renderer.field_147866_ai, tempBrightness);
				renderer.field_147864_al = renderer.func_147727_a(brightA, brightD, brightC, brightB, (1.0D - renderer.field_147855_j) * renderer.field_147853_m, (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147853_m), renderer.field_147855_j * (1.0D - renderer.field_147853_m), renderer.field_147855_j * renderer.field_147853_m);
				renderer.field_147874_am = renderer.func_147727_a(brightA, brightD, brightC, brightB, (1.0D - renderer.field_147855_j) * renderer.field_147851_l, (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147851_l), renderer.field_147855_j * (1.0D - renderer.field_147851_l), renderer.field_147855_j * renderer.field_147851_l);
				renderer.field_147876_an = renderer.func_147727_a(brightA, brightD, brightC, brightB, (1.0D - renderer.field_147857_k) * renderer.field_147851_l, (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147851_l), renderer.field_147857_k * (1.0D - renderer.field_147851_l), renderer.field_147857_k * renderer.field_147851_l);
				renderer.field_147870_ao = renderer.func_147727_a(brightA, brightD, brightC, brightB, (1.0D - renderer.field_147857_k) * renderer.field_147853_m, (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147853_m), renderer.field_147857_k * (1.0D - renderer.field_147853_m), renderer.field_147857_k * renderer.field_147853_m);
			}

			if (applyTint)
			{
				float shadedR = valR * 0.6F;
				renderer.field_147848_as = shadedR;
				renderer.field_147850_ar = shadedR;
				renderer.field_147852_aq = shadedR;
				renderer.field_147872_ap = shadedR;
				float shadedG = valG * 0.6F;
				renderer.field_147856_aw = shadedG;
				renderer.field_147858_av = shadedG;
				renderer.field_147860_au = shadedG;
				renderer.field_147846_at = shadedG;
				float shadedB = valB * 0.6F;
				renderer.field_147833_aA = shadedB;
				renderer.field_147839_az = shadedB;
				renderer.field_147841_ay = shadedB;
				renderer.field_147854_ax = shadedB;
			}
			else
			{
				renderer.field_147848_as = 0.6F;
				renderer.field_147850_ar = 0.6F;
				renderer.field_147852_aq = 0.6F;
				renderer.field_147872_ap = 0.6F;
				renderer.field_147856_aw = 0.6F;
				renderer.field_147858_av = 0.6F;
				renderer.field_147860_au = 0.6F;
				renderer.field_147846_at = 0.6F;
				renderer.field_147833_aA = 0.6F;
				renderer.field_147839_az = 0.6F;
				renderer.field_147841_ay = 0.6F;
				renderer.field_147854_ax = 0.6F;
			}

			renderer.field_147872_ap *= colorTL;
			renderer.field_147846_at *= colorTL;
			renderer.field_147854_ax *= colorTL;
			renderer.field_147852_aq *= colorBL;
			renderer.field_147860_au *= colorBL;
			renderer.field_147841_ay *= colorBL;
			renderer.field_147850_ar *= colorBR;
			renderer.field_147858_av *= colorBR;
			renderer.field_147839_az *= colorBR;
			renderer.field_147848_as *= colorTR;
			renderer.field_147856_aw *= colorTR;
			renderer.field_147833_aA *= colorTR;
			this.renderFace(renderer, block, x, y, z, 5);
			rendered = true;
		}

		// Clears the flag so that later flat drawing through render() emits plain vertices. The
		// method has no early return, so this line always runs unless an exception is thrown
		// first.
		renderer.field_147863_w = false;
		return rendered;
	}

	/**
	 * Convenience overload that takes a packed 0xRRGGBB colour. It splits the channels as
	 * renderStandardBlock does but never applies the field_78517_a remix or the colour override.
	 */
	public boolean renderWithColorMultiplier(RenderBlocks renderer, Block block, int x, int y, int z, int color)
	{
		float valR = (color >> 16 & 255) / 255.0F;
		float valG = (color >> 8 & 255) / 255.0F;
		float valB = (color & 255) / 255.0F;
		return this.renderWithColorMultiplier(renderer, block, x, y, z, valR, valG, valB);
	}

	/**
	 * Flat-lit drawing. Each visible side gets one brightness and one tint set on the tessellator
	 * just before renderFace. render() then emits vertices without per-vertex values, so those
	 * settings apply to the whole side. Returns true when any side was drawn.
	 */
	public boolean renderWithColorMultiplier(RenderBlocks renderer, Block block, int x, int y, int z, float valR, float valG, float valB)
	{
		// Cleared first so that render() takes its plain-vertex branch even if an earlier call
		// left the flag set.
		renderer.field_147863_w = false;
		Tessellator tessellator = Tessellator.field_78398_a;
		boolean rendered = false;
		// Shade factors per side: 0.5 bottom, 1.0 top, 0.8 north and south, 0.6 west and east, the
		// same as the ambient-occlusion path. A tint of 1.0 therefore draws the east side at 0.6.
		float shade_b = 0.5F;
		float shade_t = 1.0F;
		float shade_ns = 0.8F;
		float shade_ew = 0.6F;
		// The block's own brightness, used for any side whose face is inset from the cell
		// boundary.
		int brightness = block.func_149677_c(renderer.field_147845_a, x, y, z);

		if (!this.faceSkip[0] && (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y - 1, z, 0)))
		{
			// A bottom that is inset (field_147855_j above 0) takes the block's own brightness; a
			// bottom on the boundary takes the brightness at (x, y - 1, z). Each later side
			// follows the same rule with its own bound and neighbour; for example, a top with
			// field_147857_k = 0.5 keeps the block's own brightness.
			tessellator.func_78380_c(renderer.field_147855_j > 0.0D ? brightness : block.func_149677_c(renderer.field_147845_a, x, y - 1, z));
			tessellator.func_78386_a(shade_b * valR, shade_b * valG, shade_b * valB);
			this.renderFace(renderer, block, x, y, z, 0);
			rendered = true;
		}

		if (!this.faceSkip[1] && (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y + 1, z, 1)))
		{
			tessellator.func_78380_c(renderer.field_147857_k < 1.0D ? brightness : block.func_149677_c(renderer.field_147845_a, x, y + 1, z));
			tessellator.func_78386_a(shade_t * valR, shade_t * valG, shade_t * valB);
			this.renderFace(renderer, block, x, y, z, 1);
			rendered = true;
		}

		if (!this.faceSkip[2] && (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y, z - 1, 2)))
		{
			tessellator.func_78380_c(renderer.field_147851_l > 0.0D ? brightness : block.func_149677_c(renderer.field_147845_a, x, y, z - 1));
			tessellator.func_78386_a(shade_ns * valR, shade_ns * valG, shade_ns * valB);
			this.renderFace(renderer, block, x, y, z, 2);
			rendered = true;
		}

		if (!this.faceSkip[3] && (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y, z + 1, 3)))
		{
			tessellator.func_78380_c(renderer.field_147853_m < 1.0D ? brightness : block.func_149677_c(renderer.field_147845_a, x, y, z + 1));
			tessellator.func_78386_a(shade_ns * valR, shade_ns * valG, shade_ns * valB);
			this.renderFace(renderer, block, x, y, z, 3);
			rendered = true;
		}

		if (!this.faceSkip[4] && (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x - 1, y, z, 4)))
		{
			tessellator.func_78380_c(renderer.field_147859_h > 0.0D ? brightness : block.func_149677_c(renderer.field_147845_a, x - 1, y, z));
			tessellator.func_78386_a(shade_ew * valR, shade_ew * valG, shade_ew * valB);
			this.renderFace(renderer, block, x, y, z, 4);
			rendered = true;
		}

		if (!this.faceSkip[5] && (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x + 1, y, z, 5)))
		{
			tessellator.func_78380_c(renderer.field_147861_i < 1.0D ? brightness : block.func_149677_c(renderer.field_147845_a, x + 1, y, z));
			tessellator.func_78386_a(shade_ew * valR, shade_ew * valG, shade_ew * valB);
			this.renderFace(renderer, block, x, y, z, 5);
			rendered = true;
		}

		return rendered;
	}

	/**
	 * Draws one side. It picks the icon and turns the renderer bounds into the world ranges
	 * rX/rY/rZ, scaled and shifted as configured. It then sets the texture bounds, locked or
	 * quartered as configured, and calls the matching per-side builder. The lighting state must
	 * already be set, because the builders emit vertices at once through render().
	 */
	private void renderFace(RenderBlocks renderer, Block block, int x, int y, int z, int side)
	{
		// A side index outside 0 to 5 draws nothing.
		if (side < 0 || side > 5) return;
		IIcon icon;
		// While the destroy-stage icon is active, it replaces every side's icon, including any
		// override in iconIndex. Otherwise an override goes through renderer.func_147758_b, and a
		// side without one falls back to func_147793_a for this position and side.
		if (isRendererDrawingBreakGraphic(renderer)) icon = renderer.func_147758_b(renderer.field_147840_d);
		else icon = this.iconIndex[side] != null ? renderer.func_147758_b(this.iconIndex[side]) : renderer.func_147793_a(block, renderer.field_147845_a, x, y, z, side);
		byte subIcon = this.subIcon[side];

		// Copied into locals so the uvLock and quarter adjustments below change only this call's
		// texture bounds and never the renderer's fields.
		double rendererMinX = renderer.field_147859_h;
		double rendererMaxX = renderer.field_147861_i;
		double rendererMinY = renderer.field_147855_j;
		double rendererMaxY = renderer.field_147857_k;
		double rendererMinZ = renderer.field_147851_l;
		double rendererMaxZ = renderer.field_147853_m;
		// Half-widths come from the renderer bounds and are taken before uvLock resets the locals.
		// For full bounds each half-width is 0.5.
		double difX = (rendererMaxX - rendererMinX) / 2.0D;
		double difY = (rendererMaxY - rendererMinY) / 2.0D;
		double difZ = (rendererMaxZ - rendererMinZ) / 2.0D;
		double[] rX;
		double[] rY;
		double[] rZ;

		// The (1 - s) / 2 term keeps the cell centre fixed: a bound of 0.5 stays at 0.5 for any s.
		if (this.blockScaled)
		{
			rX = new double[]{x + rendererMinX * this.scalefactor + ((1.0F - this.scalefactor) / 2.0F), x + rendererMaxX * this.scalefactor + ((1.0F - this.scalefactor) / 2.0F)};
			rY = new double[]{y + rendererMinY * this.scalefactor + ((1.0F - this.scalefactor) / 2.0F), y + rendererMaxY * this.scalefactor + ((1.0F - this.scalefactor) / 2.0F)};
			rZ = new double[]{z + rendererMinZ * this.scalefactor + ((1.0F - this.scalefactor) / 2.0F), z + rendererMaxZ * this.scalefactor + ((1.0F - this.scalefactor) / 2.0F)};
		}
		else
		{
			// Without scaling, each world range is the block position plus the renderer bounds.
			// For example, x = 10 with bounds 0.25 to 0.75 gives 10.25 to 10.75.
			rX = new double[]{x + rendererMinX, x + rendererMaxX};
			rY = new double[]{y + rendererMinY, y + rendererMaxY};
			rZ = new double[]{z + rendererMinZ, z + rendererMaxZ};
		}

		// The shift is added after scaling, so it is not scaled itself.
		if (this.blockShifted)
		{
			rX[0] += blockShift[0];
			rX[1] += blockShift[0];
			rY[0] += blockShift[1];
			rY[1] += blockShift[1];
			rZ[0] += blockShift[2];
			rZ[1] += blockShift[2];
		}

		if (this.uvLock)
		{
			rendererMinX = rendererMinY = rendererMinZ = 0.0D;
			rendererMaxX = rendererMaxY = rendererMaxZ = 1.0D;
		}

		// Top and bottom quarters: even values 2 and 4 keep the upper half of the X texture range,
		// and odd values 1 and 3 the lower half. Values 3 and 4 keep the upper half of Z, and 1
		// and 2 the lower half. With full bounds, subIcon 3 leaves X at 0 to 0.5 and Z at 0.5 to
		// 1. Only the texture bounds change, so the chosen quarter stretches over the whole face.
		if (side == 0 || side == 1)
		{
			if (subIcon > 0 && subIcon < 5)
			{
				if ((subIcon % 2) == 0) rendererMinX += difX;
				else rendererMaxX -= difX;
				if (subIcon > 2) rendererMinZ += difZ;
				else rendererMaxZ -= difZ;
			}

			// The bottom is drawn at the low Y end rY[0] and the top at rY[1]. The two other axes
			// pass both ends.
			if (side == 0) this.renderBottom(renderer, icon, rendererMinX, rendererMaxX, rendererMinZ, rendererMaxZ, rX, rY[0], rZ);
			else this.renderTop(renderer, icon, rendererMinX, rendererMaxX, rendererMinZ, rendererMaxZ, rX, rY[1], rZ);
		}
		else if (side == 2 || side == 3)
		{
			// Even values take the upper X half and odd values the lower. Values 3 and 4 take the
			// upper Y half, and 1 and 2 the lower.
			if (subIcon > 0 && subIcon < 5)
			{
				if ((subIcon % 2) == 0)
				{
					rendererMinX += difX;
					rendererMinZ += difZ;
				}
				else
				{
					rendererMaxX -= difX;
					rendererMaxZ -= difZ;
				}
				if (subIcon > 2) rendererMinY += difY;
				else rendererMaxY -= difY;
			}

			// North sits at the low Z end rZ[0] and south at rZ[1].
			if (side == 2) this.renderNorth(renderer, icon, rendererMinX, rendererMaxX, rendererMinY, rendererMaxY, rX, rY, rZ[0]);
			else this.renderSouth(renderer, icon, rendererMinX, rendererMaxX, rendererMinY, rendererMaxY, rX, rY, rZ[1]);
		}
		else if (side == 4 || side == 5)
		{
			// West and east quarters split the Y texture range by whether the value is even and
			// the Z range by whether it exceeds 2.
			if (subIcon > 0 && subIcon < 5)
			{
				if ((subIcon % 2) == 0) rendererMinY += difY;
				else rendererMaxY -= difY;
				if (subIcon > 2) rendererMinZ += difZ;
				else rendererMaxZ -= difZ;
			}

			// West is drawn at rX[0] and east at rX[1].
			if (side == 4) this.renderWest(renderer, icon, rendererMinY, rendererMaxY, rendererMinZ, rendererMaxZ, rX[0], rY, rZ);
			else this.renderEast(renderer, icon, rendererMinY, rendererMaxY, rendererMinZ, rendererMaxZ, rX[1], rY, rZ);
		}
	}

	/**
	 * Builds the bottom quad's four vertices as {x, y, z, first texture coordinate, second} arrays
	 * and sends them to render(). pt holds two values from the icon's func_94214_a and two from
	 * func_94207_b. Each call takes a bound multiplied by 16, so a bound of 0.25 passes 4.0.
	 */
	protected void renderBottom(RenderBlocks renderer, IIcon icon, double rendererMinX, double rendererMaxX, double rendererMinZ, double rendererMaxZ, double[] rX, double rY, double[] rZ)
	{
		double[][] cords = new double[4][5];
		double[] pt = new double[4];

		// uvRotateBottom picks the layout; only 1, 2 and 3 differ from the default. Each case
		// recomputes x1 and x2 because those variables are shared across the cases.
		switch (this.uvRotateBottom)
		{
		// Case 1 takes the first coordinate from Z, mirrored as 16 - Z * 16, and the second from
		// X. With full bounds, the vertex at x1 and rZ[1] receives func_94214_a(0) and
		// func_94207_b(0).
		case 1:
			pt[0] = icon.func_94214_a(16.0D - rendererMaxZ * 16.0D);
			pt[1] = icon.func_94207_b(rendererMinX * 16.0D);
			pt[2] = icon.func_94214_a(16.0D - rendererMinZ * 16.0D);
			pt[3] = icon.func_94207_b(rendererMaxX * 16.0D);

			// Without renderFromInside, x1 is the low X end. Setting the flag swaps x1 and x2, so
			// the corners are emitted in the opposite rotational order and the winding reverses.
			double x1 = !this.renderFromInside[0] ? rX[0] : rX[1];
			double x2 = !this.renderFromInside[0] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x1,rY,rZ[1],pt[0],pt[1]);
			cords[1] = this.buildCords(x1,rY,rZ[0],pt[2],pt[1]);
			cords[2] = this.buildCords(x2,rY,rZ[0],pt[2],pt[3]);
			cords[3] = this.buildCords(x2,rY,rZ[1],pt[0],pt[3]);
			break;
		case 2:
			pt[0] = icon.func_94214_a(rendererMinZ * 16.0D);
			pt[1] = icon.func_94207_b(16.0D - rendererMaxX * 16.0D);
			pt[2] = icon.func_94214_a(rendererMaxZ * 16.0D);
			pt[3] = icon.func_94207_b(16.0D - rendererMinX * 16.0D);

			x1 = !this.renderFromInside[0] ? rX[0] : rX[1];
			x2 = !this.renderFromInside[0] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x1,rY,rZ[1],pt[2],pt[3]);
			cords[1] = this.buildCords(x1,rY,rZ[0],pt[0],pt[3]);
			cords[2] = this.buildCords(x2,rY,rZ[0],pt[0],pt[1]);
			cords[3] = this.buildCords(x2,rY,rZ[1],pt[2],pt[1]);
			break;
		case 3:
			pt[0] = icon.func_94214_a(16.0D - rendererMinX * 16.0D);
			pt[1] = icon.func_94214_a(16.0D - rendererMaxX * 16.0D);
			pt[2] = icon.func_94207_b(16.0D - rendererMinZ * 16.0D);
			pt[3] = icon.func_94207_b(16.0D - rendererMaxZ * 16.0D);

			x1 = !this.renderFromInside[0] ? rX[0] : rX[1];
			x2 = !this.renderFromInside[0] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x1,rY,rZ[1],pt[0],pt[3]);
			cords[1] = this.buildCords(x1,rY,rZ[0],pt[0],pt[2]);
			cords[2] = this.buildCords(x2,rY,rZ[0],pt[1],pt[2]);
			cords[3] = this.buildCords(x2,rY,rZ[1],pt[1],pt[3]);
			break;
		// Default layout: each vertex takes its first coordinate from its X bound and its second
		// from its Z bound, starting at low X/high Z. This order matches the ambient-occlusion
		// corners, with vertex 0 as the -X/+Z corner averaged into colorTL.
		default:
			pt[0] = icon.func_94214_a(rendererMinX * 16.0D);
			pt[1] = icon.func_94214_a(rendererMaxX * 16.0D);
			pt[2] = icon.func_94207_b(rendererMinZ * 16.0D);
			pt[3] = icon.func_94207_b(rendererMaxZ * 16.0D);

			x1 = !this.renderFromInside[0] ? rX[0] : rX[1];
			x2 = !this.renderFromInside[0] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x1,rY,rZ[1],pt[0],pt[3]);
			cords[1] = this.buildCords(x1,rY,rZ[0],pt[0],pt[2]);
			cords[2] = this.buildCords(x2,rY,rZ[0],pt[1],pt[2]);
			cords[3] = this.buildCords(x2,rY,rZ[1],pt[1],pt[3]);
			break;
		}

		// Passes the bottom's side index 0, so render() applies faceShift[0].
		this.render(renderer, cords, this.uvFlipBottom, 0);
	}

	/**
	 * Builds the top quad like renderBottom but starts at x2, the high X end, so the corners run
	 * in the opposite order for the same layout. Vertex 3 is then the -X/+Z corner whose lighting
	 * colorTR holds.
	 */
	protected void renderTop(RenderBlocks renderer, IIcon icon, double rendererMinX, double rendererMaxX, double rendererMinZ, double rendererMaxZ, double[] rX, double rY, double[] rZ)
	{
		double[][] cords = new double[4][5];
		double[] pt = new double[4];

		switch (this.uvRotateTop)
		{
		// Top case 1 uses the same formulas as bottom case 2, and top case 2 uses those of bottom
		// case 1.
		case 1:
			pt[0] = icon.func_94214_a(rendererMinZ * 16.0D);
			pt[1] = icon.func_94207_b(16.0D - rendererMaxX * 16.0D);
			pt[2] = icon.func_94214_a(rendererMaxZ * 16.0D);
			pt[3] = icon.func_94207_b(16.0D - rendererMinX * 16.0D);

			double x1 = !this.renderFromInside[1] ? rX[0] : rX[1];
			double x2 = !this.renderFromInside[1] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x2,rY,rZ[1],pt[2],pt[1]);
			cords[1] = this.buildCords(x2,rY,rZ[0],pt[0],pt[1]);
			cords[2] = this.buildCords(x1,rY,rZ[0],pt[0],pt[3]);
			cords[3] = this.buildCords(x1,rY,rZ[1],pt[2],pt[3]);
			break;
		case 2:
			pt[0] = icon.func_94214_a(16.0D - rendererMaxZ * 16.0D);
			pt[1] = icon.func_94207_b(rendererMinX * 16.0D);
			pt[2] = icon.func_94214_a(16.0D - rendererMinZ * 16.0D);
			pt[3] = icon.func_94207_b(rendererMaxX * 16.0D);

			x1 = !this.renderFromInside[1] ? rX[0] : rX[1];
			x2 = !this.renderFromInside[1] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x2,rY,rZ[1],pt[0],pt[3]);
			cords[1] = this.buildCords(x2,rY,rZ[0],pt[2],pt[3]);
			cords[2] = this.buildCords(x1,rY,rZ[0],pt[2],pt[1]);
			cords[3] = this.buildCords(x1,rY,rZ[1],pt[0],pt[1]);
			break;
		case 3:
			pt[0] = icon.func_94214_a(16.0D - rendererMinX * 16.0D);
			pt[1] = icon.func_94214_a(16.0D - rendererMaxX * 16.0D);
			pt[2] = icon.func_94207_b(16.0D - rendererMinZ * 16.0D);
			pt[3] = icon.func_94207_b(16.0D - rendererMaxZ * 16.0D);

			x1 = !this.renderFromInside[1] ? rX[0] : rX[1];
			x2 = !this.renderFromInside[1] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x2,rY,rZ[1],pt[1],pt[3]);
			cords[1] = this.buildCords(x2,rY,rZ[0],pt[1],pt[2]);
			cords[2] = this.buildCords(x1,rY,rZ[0],pt[0],pt[2]);
			cords[3] = this.buildCords(x1,rY,rZ[1],pt[0],pt[3]);
			break;
		default:
			pt[0] = icon.func_94214_a(rendererMinX * 16.0D);
			pt[1] = icon.func_94214_a(rendererMaxX * 16.0D);
			pt[2] = icon.func_94207_b(rendererMinZ * 16.0D);
			pt[3] = icon.func_94207_b(rendererMaxZ * 16.0D);

			x1 = !this.renderFromInside[1] ? rX[0] : rX[1];
			x2 = !this.renderFromInside[1] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x2,rY,rZ[1],pt[1],pt[3]);
			cords[1] = this.buildCords(x2,rY,rZ[0],pt[1],pt[2]);
			cords[2] = this.buildCords(x1,rY,rZ[0],pt[0],pt[2]);
			cords[3] = this.buildCords(x1,rY,rZ[1],pt[0],pt[3]);
			break;
		}

		this.render(renderer, cords, this.uvFlipTop, 1);
	}

	/**
	 * Builds the north quad at the fixed Z rZ, with X and Y varying. The default case takes the
	 * first coordinate from X and the second from Y inverted as 16 - Y * 16, so the top edge (maxY
	 * = 1) gets func_94207_b(0).
	 */
	protected void renderNorth(RenderBlocks renderer, IIcon icon, double rendererMinX, double rendererMaxX, double rendererMinY, double rendererMaxY, double[] rX, double[] rY, double rZ)
	{
		double[][] cords = new double[4][5];
		double[] pt = new double[4];

		switch (this.uvRotateNorth)
		{
		case 1:
			pt[0] = icon.func_94214_a(16.0D - rendererMaxY * 16.0D);
			pt[1] = icon.func_94214_a(16.0D - rendererMinY * 16.0D);
			pt[2] = icon.func_94207_b(rendererMaxX * 16.0D);
			pt[3] = icon.func_94207_b(rendererMinX * 16.0D);

			double x1 = !this.renderFromInside[2] ? rX[0] : rX[1];
			double x2 = !this.renderFromInside[2] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x1,rY[1],rZ,pt[1],pt[3]);
			cords[1] = this.buildCords(x2,rY[1],rZ,pt[1],pt[2]);
			cords[2] = this.buildCords(x2,rY[0],rZ,pt[0],pt[2]);
			cords[3] = this.buildCords(x1,rY[0],rZ,pt[0],pt[3]);
			break;
		case 2:
			pt[0] = icon.func_94214_a(rendererMinY * 16.0D);
			pt[1] = icon.func_94214_a(rendererMaxY * 16.0D);
			pt[2] = icon.func_94207_b(16.0D - rendererMinX * 16.0D);
			pt[3] = icon.func_94207_b(16.0D - rendererMaxX * 16.0D);

			x1 = !this.renderFromInside[2] ? rX[0] : rX[1];
			x2 = !this.renderFromInside[2] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x1,rY[1],rZ,pt[0],pt[2]);
			cords[1] = this.buildCords(x2,rY[1],rZ,pt[0],pt[3]);
			cords[2] = this.buildCords(x2,rY[0],rZ,pt[1],pt[3]);
			cords[3] = this.buildCords(x1,rY[0],rZ,pt[1],pt[2]);
			break;
		case 3:
			pt[0] = icon.func_94214_a(16.0D - rendererMinX * 16.0D);
			pt[1] = icon.func_94214_a(16.0D - rendererMaxX * 16.0D);
			pt[2] = icon.func_94207_b(rendererMaxY * 16.0D);
			pt[3] = icon.func_94207_b(rendererMinY * 16.0D);

			x1 = !this.renderFromInside[2] ? rX[0] : rX[1];
			x2 = !this.renderFromInside[2] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x1,rY[1],rZ,pt[1],pt[2]);
			cords[1] = this.buildCords(x2,rY[1],rZ,pt[0],pt[2]);
			cords[2] = this.buildCords(x2,rY[0],rZ,pt[0],pt[3]);
			cords[3] = this.buildCords(x1,rY[0],rZ,pt[1],pt[3]);
			break;
		default:
			// When renderer.field_152631_f is set, the X range is mirrored before the lookup.
			// Bounds 0 to 0.5 normally pass 0 and 8, but with the flag they pass 8 and 16. Only
			// the default layout reads the flag; the rotated layouts do not.
			pt[0] = !renderer.field_152631_f ? icon.func_94214_a(rendererMinX * 16.0D) : icon.func_94214_a((1.0D - rendererMaxX) * 16.0D);
			pt[1] = !renderer.field_152631_f ? icon.func_94214_a(rendererMaxX * 16.0D) : icon.func_94214_a((1.0D - rendererMinX) * 16.0D);
			pt[2] = icon.func_94207_b(16.0D - rendererMaxY * 16.0D);
			pt[3] = icon.func_94207_b(16.0D - rendererMinY * 16.0D);

			x1 = !this.renderFromInside[2] ? rX[0] : rX[1];
			x2 = !this.renderFromInside[2] ? rX[1] : rX[0];

			// In this layout the vertex at x1 takes pt[1], so when x1 is the low X end the first
			// coordinate runs opposite to world X. Vertex 0 is the -X/+Y corner whose lighting
			// colorTL holds.
			cords[0] = this.buildCords(x1,rY[1],rZ,pt[1],pt[2]);
			cords[1] = this.buildCords(x2,rY[1],rZ,pt[0],pt[2]);
			cords[2] = this.buildCords(x2,rY[0],rZ,pt[0],pt[3]);
			cords[3] = this.buildCords(x1,rY[0],rZ,pt[1],pt[3]);
			break;
		}

		this.render(renderer, cords, this.uvFlipNorth, 2);
	}

	/**
	 * Builds the south quad at rZ. Unlike north, the default layout gives the vertex at x1 the
	 * first coordinate from minX, so it runs with world X, and vertex 1 is the low corner at x1.
	 */
	protected void renderSouth(RenderBlocks renderer, IIcon icon, double rendererMinX, double rendererMaxX, double rendererMinY, double rendererMaxY, double[] rX, double[] rY, double rZ)
	{
		double[][] cords = new double[4][5];
		double[] pt = new double[4];

		switch (this.uvRotateSouth)
		{
		case 1:
			pt[0] = icon.func_94214_a(rendererMinY * 16.0D);
			pt[1] = icon.func_94207_b(16.0D - rendererMinX * 16.0D);
			pt[2] = icon.func_94214_a(rendererMaxY * 16.0D);
			pt[3] = icon.func_94207_b(16.0D - rendererMaxX * 16.0D);

			double x1 = !this.renderFromInside[3] ? rX[0] : rX[1];
			double x2 = !this.renderFromInside[3] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x1,rY[1],rZ,pt[0],pt[1]);
			cords[1] = this.buildCords(x1,rY[0],rZ,pt[2],pt[1]);
			cords[2] = this.buildCords(x2,rY[0],rZ,pt[2],pt[3]);
			cords[3] = this.buildCords(x2,rY[1],rZ,pt[0],pt[3]);
			break;
		case 2:
			pt[0] = icon.func_94214_a(16.0D - rendererMaxY * 16.0D);
			pt[1] = icon.func_94207_b(rendererMinX * 16.0D);
			pt[2] = icon.func_94214_a(16.0D - rendererMinY * 16.0D);
			pt[3] = icon.func_94207_b(rendererMaxX * 16.0D);

			x1 = !this.renderFromInside[3] ? rX[0] : rX[1];
			x2 = !this.renderFromInside[3] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x1,rY[1],rZ,pt[2],pt[1]);
			cords[1] = this.buildCords(x1,rY[0],rZ,pt[0],pt[1]);
			cords[2] = this.buildCords(x2,rY[0],rZ,pt[0],pt[3]);
			cords[3] = this.buildCords(x2,rY[1],rZ,pt[2],pt[3]);
			break;
		case 3:
			pt[0] = icon.func_94214_a(16.0D - rendererMinX * 16.0D);
			pt[1] = icon.func_94214_a(16.0D - rendererMaxX * 16.0D);
			pt[2] = icon.func_94207_b(rendererMaxY * 16.0D);
			pt[3] = icon.func_94207_b(rendererMinY * 16.0D);

			x1 = !this.renderFromInside[3] ? rX[0] : rX[1];
			x2 = !this.renderFromInside[3] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x1,rY[1],rZ,pt[0],pt[2]);
			cords[1] = this.buildCords(x1,rY[0],rZ,pt[0],pt[3]);
			cords[2] = this.buildCords(x2,rY[0],rZ,pt[1],pt[3]);
			cords[3] = this.buildCords(x2,rY[1],rZ,pt[1],pt[2]);
			break;
		default:
			pt[0] = icon.func_94214_a(rendererMinX * 16.0D);
			pt[1] = icon.func_94214_a(rendererMaxX * 16.0D);
			pt[2] = icon.func_94207_b(16.0D - rendererMaxY * 16.0D);
			pt[3] = icon.func_94207_b(16.0D - rendererMinY * 16.0D);

			x1 = !this.renderFromInside[3] ? rX[0] : rX[1];
			x2 = !this.renderFromInside[3] ? rX[1] : rX[0];

			cords[0] = this.buildCords(x1,rY[1],rZ,pt[0],pt[2]);
			cords[1] = this.buildCords(x1,rY[0],rZ,pt[0],pt[3]);
			cords[2] = this.buildCords(x2,rY[0],rZ,pt[1],pt[3]);
			cords[3] = this.buildCords(x2,rY[1],rZ,pt[1],pt[2]);
			break;
		}

		this.render(renderer, cords, this.uvFlipSouth, 3);
	}

	/**
	 * Builds the west quad at the fixed X rX, with Y and Z varying. Here renderFromInside swaps z1
	 * and z2 instead of the X ends.
	 */
	protected void renderWest(RenderBlocks renderer, IIcon icon, double rendererMinY, double rendererMaxY, double rendererMinZ, double rendererMaxZ, double rX, double[] rY, double[] rZ)
	{
		double[][] cords = new double[4][5];
		double[] pt = new double[4];

		switch (this.uvRotateWest)
		{
		case 1:
			pt[0] = icon.func_94214_a(rendererMinY * 16.0D);
			pt[1] = icon.func_94207_b(16.0D - rendererMaxZ * 16.0D);
			pt[2] = icon.func_94214_a(rendererMaxY * 16.0D);
			pt[3] = icon.func_94207_b(16.0D - rendererMinZ * 16.0D);

			double z1 = !this.renderFromInside[4] ? rZ[0] : rZ[1];
			double z2 = !this.renderFromInside[4] ? rZ[1] : rZ[0];

			cords[0] = this.buildCords(rX,rY[1],z2,pt[0],pt[1]);
			cords[1] = this.buildCords(rX,rY[1],z1,pt[0],pt[3]);
			cords[2] = this.buildCords(rX,rY[0],z1,pt[2],pt[3]);
			cords[3] = this.buildCords(rX,rY[0],z2,pt[2],pt[1]);
			break;
		case 2:
			pt[0] = icon.func_94214_a(16.0D - rendererMaxY * 16.0D);
			pt[1] = icon.func_94207_b(rendererMinZ * 16.0D);
			pt[2] = icon.func_94214_a(16.0D - rendererMinY * 16.0D);
			pt[3] = icon.func_94207_b(rendererMaxZ * 16.0D);

			z1 = !this.renderFromInside[4] ? rZ[0] : rZ[1];
			z2 = !this.renderFromInside[4] ? rZ[1] : rZ[0];

			cords[0] = this.buildCords(rX,rY[1],z2,pt[2],pt[3]);
			cords[1] = this.buildCords(rX,rY[1],z1,pt[2],pt[1]);
			cords[2] = this.buildCords(rX,rY[0],z1,pt[0],pt[1]);
			cords[3] = this.buildCords(rX,rY[0],z2,pt[0],pt[3]);
			break;
		case 3:
			pt[0] = icon.func_94214_a(16.0D - rendererMinZ * 16.0D);
			pt[1] = icon.func_94214_a(16.0D - rendererMaxZ * 16.0D);
			pt[2] = icon.func_94207_b(rendererMaxY * 16.0D);
			pt[3] = icon.func_94207_b(rendererMinY * 16.0D);

			z1 = !this.renderFromInside[4] ? rZ[0] : rZ[1];
			z2 = !this.renderFromInside[4] ? rZ[1] : rZ[0];

			cords[0] = this.buildCords(rX,rY[1],z2,pt[1],pt[2]);
			cords[1] = this.buildCords(rX,rY[1],z1,pt[0],pt[2]);
			cords[2] = this.buildCords(rX,rY[0],z1,pt[0],pt[3]);
			cords[3] = this.buildCords(rX,rY[0],z2,pt[1],pt[3]);
			break;
		default:
			pt[0] = icon.func_94214_a(rendererMinZ * 16.0D);
			pt[1] = icon.func_94214_a(rendererMaxZ * 16.0D);
			pt[2] = icon.func_94207_b(16.0D - rendererMaxY * 16.0D);
			pt[3] = icon.func_94207_b(16.0D - rendererMinY * 16.0D);

			z1 = !this.renderFromInside[4] ? rZ[0] : rZ[1];
			z2 = !this.renderFromInside[4] ? rZ[1] : rZ[0];

			// Default west layout: vertex 0 is the high-Y corner at z2 and takes its first
			// coordinate from maxZ, so the coordinate runs with world Z.
			cords[0] = this.buildCords(rX,rY[1],z2,pt[1],pt[2]);
			cords[1] = this.buildCords(rX,rY[1],z1,pt[0],pt[2]);
			cords[2] = this.buildCords(rX,rY[0],z1,pt[0],pt[3]);
			cords[3] = this.buildCords(rX,rY[0],z2,pt[1],pt[3]);
			break;
		}

		this.render(renderer, cords, this.uvFlipWest, 4);
	}

	/**
	 * Builds the east quad at rX. Its default layout starts at the low-Y corner at z2 and, like
	 * renderNorth, mirrors the first coordinate when field_152631_f is set.
	 */
	protected void renderEast(RenderBlocks renderer, IIcon icon, double rendererMinY, double rendererMaxY, double rendererMinZ, double rendererMaxZ, double rX, double[] rY, double[] rZ)
	{
		double[][] cords = new double[4][5];
		double[] pt = new double[4];

		switch (this.uvRotateEast)
		{
		case 1:
			pt[0] = icon.func_94214_a(16.0D - rendererMaxY * 16.0D);
			pt[1] = icon.func_94207_b(rendererMaxZ * 16.0D);
			pt[2] = icon.func_94214_a(16.0D - rendererMinY * 16.0D);
			pt[3] = icon.func_94207_b(rendererMinZ * 16.0D);

			double z1 = !this.renderFromInside[5] ? rZ[0] : rZ[1];
			double z2 = !this.renderFromInside[5] ? rZ[1] : rZ[0];

			cords[0] = this.buildCords(rX,rY[0],z2,pt[0],pt[1]);
			cords[1] = this.buildCords(rX,rY[0],z1,pt[0],pt[3]);
			cords[2] = this.buildCords(rX,rY[1],z1,pt[2],pt[3]);
			cords[3] = this.buildCords(rX,rY[1],z2,pt[2],pt[1]);
			break;
		case 2:
			pt[0] = icon.func_94214_a(rendererMinY * 16.0D);
			pt[1] = icon.func_94207_b(16.0D - rendererMinZ * 16.0D);
			pt[2] = icon.func_94214_a(rendererMaxY * 16.0D);
			pt[3] = icon.func_94207_b(16.0D - rendererMaxZ * 16.0D);

			z1 = !this.renderFromInside[5] ? rZ[0] : rZ[1];
			z2 = !this.renderFromInside[5] ? rZ[1] : rZ[0];

			cords[0] = this.buildCords(rX,rY[0],z2,pt[2],pt[3]);
			cords[1] = this.buildCords(rX,rY[0],z1,pt[2],pt[1]);
			cords[2] = this.buildCords(rX,rY[1],z1,pt[0],pt[1]);
			cords[3] = this.buildCords(rX,rY[1],z2,pt[0],pt[3]);
			break;
		case 3:
			pt[0] = icon.func_94214_a(16.0D - rendererMinZ * 16.0D);
			pt[1] = icon.func_94214_a(16.0D - rendererMaxZ * 16.0D);
			pt[2] = icon.func_94207_b(rendererMaxY * 16.0D);
			pt[3] = icon.func_94207_b(rendererMinY * 16.0D);

			z1 = !this.renderFromInside[5] ? rZ[0] : rZ[1];
			z2 = !this.renderFromInside[5] ? rZ[1] : rZ[0];

			cords[0] = this.buildCords(rX,rY[0],z2,pt[0],pt[3]);
			cords[1] = this.buildCords(rX,rY[0],z1,pt[1],pt[3]);
			cords[2] = this.buildCords(rX,rY[1],z1,pt[1],pt[2]);
			cords[3] = this.buildCords(rX,rY[1],z2,pt[0],pt[2]);
			break;
		default:
			pt[0] = !renderer.field_152631_f ? icon.func_94214_a(rendererMinZ * 16.0D) : icon.func_94214_a((1.0D - rendererMaxZ) * 16.0D);
			pt[1] = !renderer.field_152631_f ? icon.func_94214_a(rendererMaxZ * 16.0D) : icon.func_94214_a((1.0D - rendererMinZ) * 16.0D);
			pt[2] = icon.func_94207_b(16.0D - rendererMaxY * 16.0D);
			pt[3] = icon.func_94207_b(16.0D - rendererMinY * 16.0D);

			z1 = !this.renderFromInside[5] ? rZ[0] : rZ[1];
			z2 = !this.renderFromInside[5] ? rZ[1] : rZ[0];

			// Vertex 0 sits at z2 but takes pt[0], which comes from minZ, so on this face the
			// first coordinate runs opposite to world Z.
			cords[0] = this.buildCords(rX,rY[0],z2,pt[0],pt[3]);
			cords[1] = this.buildCords(rX,rY[0],z1,pt[1],pt[3]);
			cords[2] = this.buildCords(rX,rY[1],z1,pt[1],pt[2]);
			cords[3] = this.buildCords(rX,rY[1],z2,pt[0],pt[2]);
			break;
		}

		this.render(renderer, cords, this.uvFlipEast, 5);
	}

	/**
	 * Packs one vertex as {x, y, z, first texture coordinate, second}. render() reads indexes 0 to
	 * 2 as the position and 3 and 4 as the texture pair; mirroring swaps only index 3.
	 */
	private double[] buildCords(double x, double y, double z, double u, double v)
	{
		return new double[] {x, y, z, u, v};
	}

	/**
	 * Emits one quad from the four vertex arrays built by a per-side builder, using the side index
	 * only to look up faceShift. Mirroring modifies the arrays passed in, which every builder
	 * creates fresh on each call.
	 */
	private void render(RenderBlocks renderer, double[][] cords, boolean flipTexture, int side)
	{
		// Mirroring swaps index 3 across the diagonal pairs, 0 with 2 and 1 with 3. In
		// renderBottom's default layout with full bounds, vertices 0 and 1 then take their first
		// coordinate from maxX instead of minX.
		if (flipTexture)
		{
			double tempcord = cords[0][3];
			cords[0][3] = cords[2][3];
			cords[2][3] = tempcord;
			tempcord = cords[1][3];
			cords[1][3] = cords[3][3];
			cords[3][3] = tempcord;
		}

		Tessellator tessellator = Tessellator.field_78398_a;

		// The face offset goes through func_78372_c before the vertices and is applied again
		// negated afterwards, so it moves only this side.
		tessellator.func_78372_c(this.faceShift[side][0], this.faceShift[side][1], this.faceShift[side][2]);

		// With field_147863_w set, each vertex gets its own colour and brightness from the fields
		// the ambient-occlusion path filled: vertex 0 uses ap/at/ax and al, vertex 1 aq/au/ay and
		// am, vertex 2 ar/av/az and an, and vertex 3 as/aw/aA and ao. Changing a builder's vertex
		// order therefore changes which corner's lighting each vertex receives.
		if (renderer.field_147863_w)
		{
			tessellator.func_78386_a(renderer.field_147872_ap, renderer.field_147846_at, renderer.field_147854_ax);
			tessellator.func_78380_c(renderer.field_147864_al);
			tessellator.func_78374_a(cords[0][0], cords[0][1], cords[0][2], cords[0][3], cords[0][4]);
			tessellator.func_78386_a(renderer.field_147852_aq, renderer.field_147860_au, renderer.field_147841_ay);
			tessellator.func_78380_c(renderer.field_147874_am);
			tessellator.func_78374_a(cords[1][0], cords[1][1], cords[1][2], cords[1][3], cords[1][4]);
			tessellator.func_78386_a(renderer.field_147850_ar, renderer.field_147858_av, renderer.field_147839_az);
			tessellator.func_78380_c(renderer.field_147876_an);
			tessellator.func_78374_a(cords[2][0], cords[2][1], cords[2][2], cords[2][3], cords[2][4]);
			tessellator.func_78386_a(renderer.field_147848_as, renderer.field_147856_aw, renderer.field_147833_aA);
			tessellator.func_78380_c(renderer.field_147870_ao);
			tessellator.func_78374_a(cords[3][0], cords[3][1], cords[3][2], cords[3][3], cords[3][4]);
		}
		else
		{
			// Flat path: no per-vertex values are set here, so the colour and brightness that
			// renderWithColorMultiplier set just before renderFace apply to all four vertices.
			tessellator.func_78374_a(cords[0][0], cords[0][1], cords[0][2], cords[0][3], cords[0][4]);
			tessellator.func_78374_a(cords[1][0], cords[1][1], cords[1][2], cords[1][3], cords[1][4]);
			tessellator.func_78374_a(cords[2][0], cords[2][1], cords[2][2], cords[2][3], cords[2][4]);
			tessellator.func_78374_a(cords[3][0], cords[3][1], cords[3][2], cords[3][3], cords[3][4]);
		}

		tessellator.func_78372_c(-this.faceShift[side][0], -this.faceShift[side][1], -this.faceShift[side][2]);
	}

	/**
	 * Static helpers that draw a block's faces about the origin rather than at a world position.
	 * This overload uses side 0's icon for the bottom.
	 */
	public static void drawFaces(Block block, int metadata, RenderBlocks renderBlocks)
	{
		drawFaces(block, metadata, renderBlocks, 0);
	}

	/**
	 * bottom chooses which side index supplies the icon for face 0; faces 1 to 5 use their own
	 * indexes. Passing 1 gives the bottom the top's icon.
	 */
	public static void drawFaces(Block block, int metadata, RenderBlocks renderBlocks, int bottom)
	{
		IIcon[] icons = new IIcon[6];
		icons[0] = block.func_149691_a(bottom, metadata);
		for (byte face = 1; face < 6; face++) icons[face] = block.func_149691_a(face, metadata);
		drawFaces(block, icons, renderBlocks);
	}

	/**
	 * Uses one icon on all six faces and skips none.
	 */
	public static void drawFaces(Block block, IIcon icon, RenderBlocks renderBlocks)
	{
		RenderExtra.drawFaces(block, icon, renderBlocks, new boolean[] {false, false, false, false, false, false});
	}

	/**
	 * Puts the same icon on all six faces. skip needs at least six entries because each one is
	 * read by index.
	 */
	public static void drawFaces(Block block, IIcon icon, RenderBlocks renderBlocks, boolean[] skip)
	{
		IIcon[] icons = new IIcon[6];
		for (byte face = 0; face < 6; face++) icons[face] = icon;
		drawFaces(block, icons, renderBlocks, skip);
	}

	/**
	 * Uses per-face icons and skips none; icons needs six entries.
	 */
	public static void drawFaces(Block block, IIcon[] icons, RenderBlocks renderBlocks)
	{
		RenderExtra.drawFaces(block, icons, renderBlocks, new boolean[] {false, false, false, false, false, false});
	}

	/**
	 * Draws each face that is not skipped through the renderer's own face routines at position
	 * 0,0,0. Each face gets its own func_78382_b … func_78381_a pair, with the outward unit vector
	 * for that face passed to func_78375_b. Unlike the instance methods, this ignores every option
	 * field of the class.
	 */
	public static void drawFaces(Block block, IIcon[] icons, RenderBlocks renderBlocks, boolean[] skip)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		// GL11.glTranslatef moves the current matrix by -0.5 on each axis, so the unit cell drawn
		// at 0,0,0 is centred on the origin. The matching +0.5 at the end restores the matrix,
		// even when every face is skipped.
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);

		if (!skip[0])
		{
			tessellator.func_78382_b();
			tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
			// Each icon goes through renderBlocks.func_147758_b before it reaches the face
			// routine, the same way renderFace handles overrides.
			renderBlocks.func_147768_a(block, 0.0D, 0.0D, 0.0D, renderBlocks.func_147758_b(icons[0]));
			tessellator.func_78381_a();
		}

		if (!skip[1])
		{
			tessellator.func_78382_b();
			tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
			renderBlocks.func_147806_b(block, 0.0D, 0.0D, 0.0D, renderBlocks.func_147758_b(icons[1]));
			tessellator.func_78381_a();
		}

		if (!skip[2])
		{
			tessellator.func_78382_b();
			tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
			// field_147842_e is set to true before the north and west faces and to false before
			// the south and east faces, so each face routine sees the value chosen for it.
			renderBlocks.field_147842_e = true;
			renderBlocks.func_147764_f(block, 0.0D, 0.0D, 0.0D, renderBlocks.func_147758_b(icons[2]));
			tessellator.func_78381_a();
		}

		if (!skip[3])
		{
			tessellator.func_78382_b();
			tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
			renderBlocks.field_147842_e = false;
			renderBlocks.func_147798_e(block, 0.0D, 0.0D, 0.0D, renderBlocks.func_147758_b(icons[3]));
			tessellator.func_78381_a();
		}

		if (!skip[4])
		{
			tessellator.func_78382_b();
			tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
			renderBlocks.field_147842_e = true;
			renderBlocks.func_147761_c(block, 0.0D, 0.0D, 0.0D, renderBlocks.func_147758_b(icons[4]));
			tessellator.func_78381_a();
		}

		if (!skip[5])
		{
			tessellator.func_78382_b();
			tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
			renderBlocks.field_147842_e = false;
			renderBlocks.func_147734_d(block, 0.0D, 0.0D, 0.0D, renderBlocks.func_147758_b(icons[5]));
			tessellator.func_78381_a();
		}

		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
	}
}
