/*
 * Draws a block's six faces into the shared Tessellator with per-face options: skipping a face,
 * reversing its winding, replacing its icon, showing one quarter of its icon, rotating or flipping
 * texture coordinates, scaling or shifting the whole block, shifting a single face, and overriding
 * the tint. A caller sets options on INSTANCE, calls renderStandardBlock, and then clears them
 * with reset() or the clear methods, because nothing else resets them. renderStandardBlock picks
 * either the ambient-occlusion path or the flat-shaded path. Both paths decide per face whether to
 * draw, load lighting, and hand off to renderFace, which computes quad bounds and a texture
 * window. The per-side methods then build four corners that render emits. Static helpers reset a
 * RenderBlocks and draw every face of a block centred on the origin.
 */
package dallelin.core;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

/**
 * Face indices follow the order in which both render paths test neighbours: 0 bottom (y - 1), 1
 * top (y + 1), 2 north (z - 1), 3 south (z + 1), 4 west (x - 1), 5 east (x + 1). Every six-element
 * array in this class is indexed that way.
 */
public class RenderExtra
{
	/**
	 * One shared instance whose settings persist between calls. Options set for one block and not
	 * cleared also change how the next block drawn through INSTANCE looks.
	 */
	public static final RenderExtra INSTANCE = new RenderExtra();

	/**
	 * Texture rotation per face. The values 1, 2 and 3 each select an alternative coordinate
	 * mapping in the matching render method for that side. Any other value, including the default
	 * 0, selects the plain mapping.
	 */
	public byte uvRotateEast, uvRotateWest, uvRotateSouth, uvRotateNorth, uvRotateTop, uvRotateBottom;
	/**
	 * When a face's flag is set, render swaps the u coordinate between opposite corners (0 with 2,
	 * and 1 with 3) just before emitting that face.
	 */
	public boolean uvFlipEast, uvFlipWest, uvFlipSouth, uvFlipNorth, uvFlipTop, uvFlipBottom;

	/**
	 * A true entry makes both render paths skip that face outright, even when the neighbour test
	 * would otherwise draw it.
	 */
	private boolean[] faceSkip = new boolean[6];
	/**
	 * A true entry swaps the two edge positions along x (or along z for west and east) in that
	 * face's corner list, which reverses the order in which the four corners go round the quad.
	 */
	private boolean[] renderFromInside = new boolean[6];
	/**
	 * When this is set, renderStandardBlock takes overridingColor instead of the value from
	 * block.func_149720_d. The cleared value 0xFFFFFF decodes to 1.0 in every channel.
	 */
	private boolean overrideColor = false;
	private int overridingColor = 0xFFFFFF;
	/**
	 * Per-face replacement icons. A null entry makes renderFace fall back to the renderer's own
	 * per-side lookup for that face.
	 */
	private IIcon[] iconIndex = new IIcon[6];
	/**
	 * Per-face quarter selector. 0 keeps the whole texture window; 1 to 4 each pick one quarter of
	 * it, as traced in renderFace.
	 */
	private byte[] subIcon = new byte[6];
	/**
	 * blockScaled and scalefactor together shrink or grow every face about the cell's centre.
	 * blockShifted and blockShift together move every face by a fixed x, y, z offset.
	 */
	private boolean blockScaled = false;
	private boolean blockShifted = false;
	private float scalefactor = 1f;
	private float[] blockShift = new float[3];
	/**
	 * Per-face x, y, z offsets that render applies to the tessellator only while that face's four
	 * corners are emitted.
	 */
	private float[][] faceShift = new float[6][3];

	/**
	 * True only when func_147744_b() returns true and the name returned by func_94215_i for
	 * field_147840_d begins with "destroy_stage_". renderFace uses this to put that icon on every
	 * face, ignoring any overrides.
	 */
	static public boolean isRendererDrawingBreakGraphic(RenderBlocks renderer)
	{
		return renderer.func_147744_b() && renderer.field_147840_d.func_94215_i().startsWith("destroy_stage_");
	}

	/**
	 * Returns a shared RenderBlocks to a plain state after custom drawing, so the next block it
	 * draws does not inherit bounds or flags.
	 */
	static public void resetRenderer(RenderBlocks renderer)
	{
		// Bounds back to the full unit cell: 0 to 1 on each axis.
		renderer.func_147782_a(0d, 0d, 0d, 1d, 1d, 1d);
		// Zeroes the six int fields that this class never writes.
		renderer.field_147865_v = renderer.field_147867_u = renderer.field_147871_s = 0;
		renderer.field_147869_t = renderer.field_147873_r = renderer.field_147875_q = 0;
		// Both flags are cleared here. drawFaces toggles field_147842_e, and the render paths test
		// field_147837_f.
		renderer.field_147842_e = renderer.field_147837_f = false;
		// func_147771_a is skipped while the break-stage icon is active, so that state survives
		// for the rest of that pass.
		if (!isRendererDrawingBreakGraphic(renderer)) renderer.func_147771_a();
	}

	/**
	 * Restores every per-face option to its neutral value, so the next renderStandardBlock call
	 * draws a plain full-size block with the block's own icons and tint.
	 */
	public void reset()
	{
		this.uvRotateEast = this.uvRotateWest = this.uvRotateSouth = 0;
		this.uvRotateNorth = this.uvRotateTop = this.uvRotateBottom = 0;
		this.uvFlipEast = this.uvFlipWest = this.uvFlipSouth = false;
		this.uvFlipNorth = this.uvFlipTop = this.uvFlipBottom = false;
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
	 * Copies up to six flags, in face order. Entries past the supplied count are left unchanged,
	 * and extra values are ignored. For example, setFaceSkip(true, false) skips the bottom, draws
	 * the top, and leaves faces 2 to 5 as they were.
	 */
	public void setFaceSkip(boolean... face)
	{
		for (byte side = 0; side < Math.min(6, face.length); side++)
		{
			this.faceSkip[side] = face[side];
		}
	}

	public void clearFaceSkip()
	{
		for (byte side = 0; side < 6; side++)
		{
			this.faceSkip[side] = false;
		}
	}

	/**
	 * Same partial-copy rule as setFaceSkip. A true entry reverses that face's winding in its
	 * per-side method.
	 */
	public void setInsideFace(boolean... face)
	{
		for (byte side = 0; side < Math.min(6, face.length); side++)
		{
			this.renderFromInside[side] = face[side];
		}
	}

	public void setAllInsideFace()
	{
		for (byte face = 0; face < 6; face++)
		{
			this.renderFromInside[face] = true;
		}
	}

	/**
	 * Out-of-range face numbers are ignored rather than throwing.
	 */
	public void clearInsideFace(int face)
	{
		if (face >= 0 && face < 6) this.renderFromInside[face] = false;
	}

	public void clearAllInsideFace()
	{
		for (byte face = 0; face < 6; face++)
		{
			this.renderFromInside[face] = false;
		}
	}

	/**
	 * The colour is read as 0xRRGGBB by renderStandardBlock. Any bits above the low 24 are masked
	 * away there.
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
	 * Indices outside 0 to 5 are ignored. A null icon here acts the same as clearIconOverride.
	 */
	public void setIconOverride(IIcon icon, int face)
	{
		if (face >= 0 && face < 6) this.iconIndex[face] = icon;
	}

	/**
	 * Fills overrides in face order from the supplied icons. As with setFaceSkip, faces beyond the
	 * supplied count keep their previous override.
	 */
	public void setIconOverrides(IIcon... icon)
	{
		for (byte face = 0; face < Math.min(6, icon.length); face++)
		{
			this.iconIndex[face] = icon[face];
		}
	}

	/**
	 * Takes each face's icon from block.func_149691_a(face, metadata), so a different block's
	 * textures can be drawn over this block's shape.
	 */
	public void setIconOverrides(Block block, int metadata)
	{
		for (byte face = 0; face < 6; face++)
		{
			this.iconIndex[face] = block.func_149691_a(face, metadata);
		}
	}

	public void setAllIconOverrides(IIcon icon)
	{
		for (byte face = 0; face < 6; face++)
		{
			this.iconIndex[face] = icon;
		}
	}

	public void clearIconOverride(int face)
	{
		if (face >= 0 && face < 6) this.iconIndex[face] = null;
	}

	public void clearIconOverrides()
	{
		for (byte face = 0; face < 6; face++)
		{
			this.iconIndex[face] = null;
		}
	}

	/**
	 * Each value goes through MathHelper.func_76125_a with bounds 0 and 4 before being narrowed to
	 * a byte. renderFace acts only on 1 to 4, so 0 means the whole icon.
	 */
	public void setSubIcons(int... icon)
	{
		for (byte face = 0; face < Math.min(6, icon.length); face++)
		{
			this.subIcon[face] = (byte) MathHelper.func_76125_a(icon[face], 0, 4);
		}
	}

	public void clearSubIcons()
	{
		for (byte face = 0; face < 6; face++)
		{
			this.subIcon[face] = 0;
		}
	}

	/**
	 * The factor applies about the cell centre; renderFace shows the arithmetic. A factor of 1
	 * draws at normal size.
	 */
	public void setRenderScaled(float scalefactor)
	{
		this.blockScaled = true;
		this.scalefactor = scalefactor;
	}

	public void clearRenderScale()
	{
		this.blockScaled = false;
		this.scalefactor = 1f;
	}

	/**
	 * A fresh array is stored, and the flag turns the shift on in renderFace. The offset is added
	 * to both ends of each axis, so it moves faces without resizing them.
	 */
	public void setRenderShift(float xShift, float yShift, float zShift)
	{
		this.blockShifted = true;
		this.blockShift = new float[]{ xShift, yShift, zShift };
	}

	/**
	 * Turning the flag off is what stops renderFace from adding any block shift.
	 */
	public void clearRenderShift()
	{
		this.blockShifted = false;
		this.blockShift = new float[6];
	}

	/**
	 * Each face keeps its own three-element array. Indices outside 0 to 5 are ignored.
	 */
	public void setFaceShift(int face, float xShift, float yShift, float zShift)
	{
		if (face >= 0 && face < 6) this.faceShift[face] = new float[]{ xShift, yShift, zShift };
	}

	public void clearFaceShift(int face)
	{
		if (face >= 0 && face < 6) this.faceShift[face] = new float[3];
	}

	public void clearAllFaceShift()
	{
		for (byte face = 0; face < 6; face++)
		{
			this.faceShift[face] = new float[3];
		}
	}

	// ====================

	public boolean renderStandardBlock(RenderBlocks renderer, Block block, int x, int y, int z)
	{
		// The colour is either the override or block.func_149720_d at this position. It is
		// unpacked as 0xRRGGBB.
		int color = this.overrideColor ? this.overridingColor : block.func_149720_d(renderer.field_147845_a, x, y, z);
		// Each channel is shifted down, masked to 0 to 255, and scaled to 0 to 1. For 0x80FF00
		// that gives R = 128/255 ≈ 0.502, G = 1.0 and B = 0.0.
		float valR = (color >> 16 & 255) / 255.0F;
		float valG = (color >> 8 & 255) / 255.0F;
		float valB = (color & 255) / 255.0F;
		// When EntityRenderer.field_78517_a is set, the channels are remixed from weighted sums.
		// Pure red (1, 0, 0) becomes (0.30, 0.30, 0.30), and pure green (0, 1, 0) becomes (0.59,
		// 0.70, 0.0). All three new values are computed before any channel is overwritten.
		if (EntityRenderer.field_78517_a)
		{
			float newR = (valR * 30.0F + valG * 59.0F + valB * 11.0F) / 100.0F;
			float newG = (valR * 30.0F + valG * 70.0F) / 100.0F;
			float newB = (valR * 30.0F + valB * 70.0F) / 100.0F;
			valR = newR;
			valG = newG;
			valB = newB;
		}
		// The occlusion path is taken only when Minecraft.func_71379_u() is true and
		// block.func_149750_m() returns 0. Every other case uses flat per-face shading with a
		// single colour per face.
		if (Minecraft.func_71379_u() && block.func_149750_m() == 0)
		{
			// This flag only matters to the four side faces. With it true, they take plain corner
			// averages; with it false, they interpolate those averages by the renderer bounds.
			boolean fullBlock = !renderer.field_147849_o;
			return this.renderwithAmbientOcclusion(renderer, block, x, y, z, valR, valG, valB, fullBlock);
		}
		else
		{
			return this.renderWithColorMultiplier(renderer, block, x, y, z, valR, valG, valB);
		}
	}

	// ====================

	public boolean renderwithAmbientOcclusion(RenderBlocks renderer, Block block, int x, int y, int z, float valR, float valG, float valB, boolean fullBlock)
	{
		// This flag makes render emit each corner with its own colour and brightness from the
		// renderer fields set below. It is turned off again before returning.
		renderer.field_147863_w = true;
		boolean rendered = false;
		// The colour names are slot names, not positions. Each is multiplied into the fields that
		// render applies to corners 0 (colorTL), 1 (colorBL), 2 (colorBR) and 3 (colorTR) of the
		// face's corner list.
		float colorTL = 0f, colorBL = 0f, colorBR = 0f, colorTR = 0f;
		boolean applyTint = true;
		// This value is used for a face's brightness unless that face touches its cell boundary or
		// its neighbour fails func_149662_c.
		int masterBrightness = block.func_149677_c(renderer.field_147845_a, x, y, z);
		Tessellator tessellator = Tessellator.field_78398_a;
		// A fixed brightness is loaded before any face. In this path render writes a per-vertex
		// brightness for every corner, so the emitted corners do not keep this value.
		tessellator.func_78380_c(983055);
		// The flag stays true, and the bottom and side faces use the block colour, unless the
		// default icon's name is "grass_top" or func_147744_b() is true. In that case those faces
		// get only the grey base shade.
		if (renderer.func_147745_b(block).func_94215_i().equals("grass_top") || renderer.func_147744_b())
		{
			applyTint = false;
		}

		if (this.faceSkip[0])
		{
			// Bottom face do-nothing-block
		}
		else if (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y - 1, z, 0))
		{
			// When the lower bound that renderFace reads as rendererMinY is at or below 0, the
			// face sits on the cell edge. In that case samples are taken from the layer below by
			// moving y down one; otherwise they stay in the block's own layer.
			if (renderer.field_147855_j <= 0.0D) --y;
			// Brightness (func_149677_c) and a light value (func_149685_I) are sampled from the
			// four edge neighbours west, north, south and east, at the possibly moved y.
			renderer.field_147831_S = block.func_149677_c(renderer.field_147845_a, x - 1, y, z);
			renderer.field_147825_U = block.func_149677_c(renderer.field_147845_a, x, y, z - 1);
			renderer.field_147828_V = block.func_149677_c(renderer.field_147845_a, x, y, z + 1);
			renderer.field_147835_X = block.func_149677_c(renderer.field_147845_a, x + 1, y, z);
			renderer.field_147886_y = renderer.field_147845_a.func_147439_a(x - 1, y, z).func_149685_I();
			renderer.field_147814_A = renderer.field_147845_a.func_147439_a(x, y, z - 1).func_149685_I();
			renderer.field_147815_B = renderer.field_147845_a.func_147439_a(x, y, z + 1).func_149685_I();
			renderer.field_147810_D = renderer.field_147845_a.func_147439_a(x + 1, y, z).func_149685_I();
			// A func_149751_l flag is taken from each of the four blocks one further layer down
			// from the moved y. Each diagonal corner below uses two of these flags.
			boolean eastOpaque = renderer.field_147845_a.func_147439_a(x + 1, y - 1, z).func_149751_l();
			boolean westOpaque = renderer.field_147845_a.func_147439_a(x - 1, y - 1, z).func_149751_l();
			boolean southOpaque = renderer.field_147845_a.func_147439_a(x, y - 1, z + 1).func_149751_l();
			boolean northOpaque = renderer.field_147845_a.func_147439_a(x, y - 1, z - 1).func_149751_l();
			// If both flags for a corner are false, the corner reuses the west edge sample and
			// skips reading the diagonal block. Otherwise the diagonal block at (x - 1, z - 1) is
			// read. The same rule applies to the other three corners with their own flag pairs.
			if (!northOpaque && !westOpaque)
			{
				renderer.field_147888_x = renderer.field_147886_y;
				renderer.field_147832_R = renderer.field_147831_S;
			}
			else
			{
				renderer.field_147888_x = renderer.field_147845_a.func_147439_a(x - 1, y, z - 1).func_149685_I();
				renderer.field_147832_R = block.func_149677_c(renderer.field_147845_a, x - 1, y, z - 1);
			}
			if (!southOpaque && !westOpaque)
			{
				renderer.field_147884_z = renderer.field_147886_y;
				renderer.field_147826_T = renderer.field_147831_S;
			}
			else
			{
				renderer.field_147884_z = renderer.field_147845_a.func_147439_a(x - 1, y, z + 1).func_149685_I();
				renderer.field_147826_T = block.func_149677_c(renderer.field_147845_a, x - 1, y, z + 1);
			}
			if (!northOpaque && !eastOpaque)
			{
				renderer.field_147816_C = renderer.field_147810_D;
				renderer.field_147827_W = renderer.field_147835_X;
			}
			else
			{
				renderer.field_147816_C = renderer.field_147845_a.func_147439_a(x + 1, y, z - 1).func_149685_I();
				renderer.field_147827_W = block.func_149677_c(renderer.field_147845_a, x + 1, y, z - 1);
			}
			if (!southOpaque && !eastOpaque)
			{
				renderer.field_147811_E = renderer.field_147810_D;
				renderer.field_147834_Y = renderer.field_147835_X;
			}
			else
			{
				renderer.field_147811_E = renderer.field_147845_a.func_147439_a(x + 1, y, z + 1).func_149685_I();
				renderer.field_147834_Y = block.func_149677_c(renderer.field_147845_a, x + 1, y, z + 1);
			}

			// y must be restored before tempBrightness and aoLightValue are read, because both
			// lookups index y - 1 from the block's true position.
			if (renderer.field_147855_j <= 0.0D) ++y;
			int tempBrightness = masterBrightness;
			// The brightness of the block below is used when the face is on the cell edge, or when
			// that block fails func_149662_c. Otherwise the block's own masterBrightness is used.
			if (renderer.field_147855_j <= 0.0D || !renderer.field_147845_a.func_147439_a(x, y - 1, z).func_149662_c())
			{
				tempBrightness = block.func_149677_c(renderer.field_147845_a, x, y - 1, z);
			}

			float aoLightValue = renderer.field_147845_a.func_147439_a(x, y - 1, z).func_149685_I();
			// Each corner value is the mean of four light samples: two edge neighbours, one
			// diagonal, and the block directly below. With samples 1.0, 1.0, 1.0 and 0.2, the
			// corner gets (3.0 + 0.2) / 4 = 0.8.
			colorTL = (renderer.field_147884_z + renderer.field_147886_y + renderer.field_147815_B + aoLightValue) / 4.0F;
			colorTR = (renderer.field_147815_B + aoLightValue + renderer.field_147811_E + renderer.field_147810_D) / 4.0F;
			colorBR = (aoLightValue + renderer.field_147814_A + renderer.field_147810_D + renderer.field_147816_C) / 4.0F;
			colorBL = (renderer.field_147886_y + renderer.field_147888_x + aoLightValue + renderer.field_147814_A) / 4.0F;
			// Each corner's brightness comes from func_147778_a over the three neighbour
			// brightnesses around that corner, plus tempBrightness. The results go into the four
			// fields that render pairs with corners 0 to 3.
			renderer.field_147864_al = renderer.func_147778_a(renderer.field_147826_T, renderer.field_147831_S, renderer.field_147828_V, tempBrightness);
			renderer.field_147870_ao = renderer.func_147778_a(renderer.field_147828_V, renderer.field_147834_Y, renderer.field_147835_X, tempBrightness);
			renderer.field_147876_an = renderer.func_147778_a(renderer.field_147825_U, renderer.field_147835_X, renderer.field_147827_W, tempBrightness);
			renderer.field_147874_am = renderer.func_147778_a(renderer.field_147831_S, renderer.field_147832_R, renderer.field_147825_U, tempBrightness);

			// The bottom face's base shade is half the tint. For example, a tint of (0.5, 1.0,
			// 0.5) becomes (0.25, 0.5, 0.25) before the occlusion values scale it further.
			if (applyTint)
			{
				renderer.field_147872_ap = renderer.field_147852_aq = renderer.field_147850_ar = renderer.field_147848_as = valR * 0.5f;
				renderer.field_147846_at = renderer.field_147860_au = renderer.field_147858_av = renderer.field_147856_aw = valG * 0.5f;
				renderer.field_147854_ax = renderer.field_147841_ay = renderer.field_147839_az = renderer.field_147833_aA = valB * 0.5f;
			}
			else
			{
				renderer.field_147872_ap = renderer.field_147852_aq = renderer.field_147850_ar = renderer.field_147848_as = 0.5f;
				renderer.field_147846_at = renderer.field_147860_au = renderer.field_147858_av = renderer.field_147856_aw = 0.5f;
				renderer.field_147854_ax = renderer.field_147841_ay = renderer.field_147839_az = renderer.field_147833_aA = 0.5f;
			}

			// Multiplies each corner's base colour by its averaged light value. With a base of 0.5
			// and colorTL of 0.8, corner 0 ends at 0.4 per channel.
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
			// renderFace reads the lighting fields just written, so this call has to come after
			// all of them for this face.
			this.renderFace(renderer, block, x, y, z, 0);
			rendered = true;
		}

		if (this.faceSkip[1])
		{
			// Top face do-nothing-block
		}
		else if (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y + 1, z, 1))
		{
			// Mirrors the bottom face. When the upper bound is at or above 1, samples come from
			// the layer above.
			if (renderer.field_147857_k >= 1.0D) ++y;
			renderer.field_147880_aa = block.func_149677_c(renderer.field_147845_a, x - 1, y, z);
			renderer.field_147885_ae = block.func_149677_c(renderer.field_147845_a, x + 1, y, z);
			renderer.field_147878_ac = block.func_149677_c(renderer.field_147845_a, x, y, z - 1);
			renderer.field_147887_af = block.func_149677_c(renderer.field_147845_a, x, y, z + 1);
			renderer.field_147813_G = renderer.field_147845_a.func_147439_a(x - 1, y, z).func_149685_I();
			renderer.field_147824_K = renderer.field_147845_a.func_147439_a(x + 1, y, z).func_149685_I();
			renderer.field_147822_I = renderer.field_147845_a.func_147439_a(x, y, z - 1).func_149685_I();
			renderer.field_147817_L = renderer.field_147845_a.func_147439_a(x, y, z + 1).func_149685_I();

			// The four flags come from the layer one above the moved y and decide, pair by pair,
			// whether each corner reads its diagonal block.
			boolean eastOpaque = renderer.field_147845_a.func_147439_a(x + 1, y + 1, z).func_149751_l();
			boolean westOpaque = renderer.field_147845_a.func_147439_a(x - 1, y + 1, z).func_149751_l();
			boolean southOpaque = renderer.field_147845_a.func_147439_a(x, y + 1, z + 1).func_149751_l();
			boolean northOpaque = renderer.field_147845_a.func_147439_a(x, y + 1, z - 1).func_149751_l();
			if (!northOpaque && !westOpaque)
			{
				renderer.field_147812_F = renderer.field_147813_G;
				renderer.field_147836_Z = renderer.field_147880_aa;
			}
			else
			{
				renderer.field_147812_F = renderer.field_147845_a.func_147439_a(x - 1, y, z - 1).func_149685_I();
				renderer.field_147836_Z = block.func_149677_c(renderer.field_147845_a, x - 1, y, z - 1);
			}
			if (!northOpaque && !eastOpaque)
			{
				renderer.field_147823_J = renderer.field_147824_K;
				renderer.field_147879_ad = renderer.field_147885_ae;
			}
			else
			{
				renderer.field_147823_J = renderer.field_147845_a.func_147439_a(x + 1, y, z - 1).func_149685_I();
				renderer.field_147879_ad = block.func_149677_c(renderer.field_147845_a, x + 1, y, z - 1);
			}
			if (!southOpaque && !westOpaque)
			{
				renderer.field_147821_H = renderer.field_147813_G;
				renderer.field_147881_ab = renderer.field_147880_aa;
			}
			else
			{
				renderer.field_147821_H = renderer.field_147845_a.func_147439_a(x - 1, y, z + 1).func_149685_I();
				renderer.field_147881_ab = block.func_149677_c(renderer.field_147845_a, x - 1, y, z + 1);
			}
			if (!southOpaque && !eastOpaque)
			{
				renderer.field_147818_M = renderer.field_147824_K;
				renderer.field_147882_ag = renderer.field_147885_ae;
			}
			else
			{
				renderer.field_147818_M = renderer.field_147845_a.func_147439_a(x + 1, y, z + 1).func_149685_I();
				renderer.field_147882_ag = block.func_149677_c(renderer.field_147845_a, x + 1, y, z + 1);
			}

			// The restore happens before the lookups at y + 1, which are relative to the block's
			// true position.
			if (renderer.field_147857_k >= 1.0D) --y;
			int tempBrightness = masterBrightness;
			if (renderer.field_147857_k >= 1.0D || !renderer.field_147845_a.func_147439_a(x, y + 1, z).func_149662_c())
			{
				tempBrightness = block.func_149677_c(renderer.field_147845_a, x, y + 1, z);
			}
			float aoLightValue = renderer.field_147845_a.func_147439_a(x, y + 1, z).func_149685_I();
			// In renderTop's default mapping, corner 0 sits at the larger x and z. So colorTL,
			// which goes to corner 0, averages the south, east and south-east samples, and colorTR
			// averages the west and south-west ones.
			colorTR = (renderer.field_147821_H + renderer.field_147813_G + renderer.field_147817_L + aoLightValue) / 4.0F;
			colorTL = (renderer.field_147817_L + aoLightValue + renderer.field_147818_M + renderer.field_147824_K) / 4.0F;
			colorBL = (aoLightValue + renderer.field_147822_I + renderer.field_147824_K + renderer.field_147823_J) / 4.0F;
			colorBR = (renderer.field_147813_G + renderer.field_147812_F + aoLightValue + renderer.field_147822_I) / 4.0F;
			renderer.field_147870_ao = renderer.func_147778_a(renderer.field_147881_ab, renderer.field_147880_aa, renderer.field_147887_af, tempBrightness);
			renderer.field_147864_al = renderer.func_147778_a(renderer.field_147887_af, renderer.field_147882_ag, renderer.field_147885_ae, tempBrightness);
			renderer.field_147874_am = renderer.func_147778_a(renderer.field_147878_ac, renderer.field_147885_ae, renderer.field_147879_ad, tempBrightness);
			renderer.field_147876_an = renderer.func_147778_a(renderer.field_147880_aa, renderer.field_147836_Z, renderer.field_147878_ac, tempBrightness);
			// Unlike the other faces, the top takes the full tint with no base shade and no check
			// of the tint flag.
			renderer.field_147872_ap = renderer.field_147852_aq = renderer.field_147850_ar = renderer.field_147848_as = valR;
			renderer.field_147846_at = renderer.field_147860_au = renderer.field_147858_av = renderer.field_147856_aw = valG;
			renderer.field_147854_ax = renderer.field_147841_ay = renderer.field_147839_az = renderer.field_147833_aA = valB;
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
			// The top face emits the same four lighting slots as the bottom, filled with its own
			// samples.
			this.renderFace(renderer, block, x, y, z, 1);
			rendered = true;
		}

		if (this.faceSkip[2])
		{
			// North face do-nothing-block
		}
		else if (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y, z - 1, 2))
		{
			// When the z lower bound is at or below 0, samples come from the row at z - 1.
			// Otherwise they stay at the block's own z.
			if (renderer.field_147851_l <= 0.0D) --z;
			renderer.field_147819_N = renderer.field_147845_a.func_147439_a(x - 1, y, z).func_149685_I();
			renderer.field_147814_A = renderer.field_147845_a.func_147439_a(x, y - 1, z).func_149685_I();
			renderer.field_147822_I = renderer.field_147845_a.func_147439_a(x, y + 1, z).func_149685_I();
			renderer.field_147820_O = renderer.field_147845_a.func_147439_a(x + 1, y, z).func_149685_I();
			renderer.field_147883_ah = block.func_149677_c(renderer.field_147845_a, x - 1, y, z);
			renderer.field_147825_U = block.func_149677_c(renderer.field_147845_a, x, y - 1, z);
			renderer.field_147878_ac = block.func_149677_c(renderer.field_147845_a, x, y + 1, z);
			renderer.field_147866_ai = block.func_149677_c(renderer.field_147845_a, x + 1, y, z);

			// The flags come from one further row north of the moved z. They choose between
			// reusing an edge sample and reading the diagonal block in the x/y plane.
			boolean eastOpaque = renderer.field_147845_a.func_147439_a(x + 1, y, z - 1).func_149751_l();
			boolean westOpaque = renderer.field_147845_a.func_147439_a(x - 1, y, z - 1).func_149751_l();
			boolean topOpaque = renderer.field_147845_a.func_147439_a(x, y + 1, z - 1).func_149751_l();
			boolean bottomOpaque = renderer.field_147845_a.func_147439_a(x, y - 1, z - 1).func_149751_l();
			if (!westOpaque && !bottomOpaque)
			{
				renderer.field_147888_x = renderer.field_147819_N;
				renderer.field_147832_R = renderer.field_147883_ah;
			}
			else
			{
				renderer.field_147888_x = renderer.field_147845_a.func_147439_a(x - 1, y - 1, z).func_149685_I();
				renderer.field_147832_R = block.func_149677_c(renderer.field_147845_a, x - 1, y - 1, z);
			}
			if (!westOpaque && !topOpaque)
			{
				renderer.field_147812_F = renderer.field_147819_N;
				renderer.field_147836_Z = renderer.field_147883_ah;
			}
			else
			{
				renderer.field_147812_F = renderer.field_147845_a.func_147439_a(x - 1, y + 1, z).func_149685_I();
				renderer.field_147836_Z = block.func_149677_c(renderer.field_147845_a, x - 1, y + 1, z);
			}
			if (!eastOpaque && !bottomOpaque)
			{
				renderer.field_147816_C = renderer.field_147820_O;
				renderer.field_147827_W = renderer.field_147866_ai;
			}
			else
			{
				renderer.field_147816_C = renderer.field_147845_a.func_147439_a(x + 1, y - 1, z).func_149685_I();
				renderer.field_147827_W = block.func_149677_c(renderer.field_147845_a, x + 1, y - 1, z);
			}
			if (!eastOpaque && !topOpaque)
			{
				renderer.field_147823_J = renderer.field_147820_O;
				renderer.field_147879_ad = renderer.field_147866_ai;
			}
			else
			{
				renderer.field_147823_J = renderer.field_147845_a.func_147439_a(x + 1, y + 1, z).func_149685_I();
				renderer.field_147879_ad = block.func_149677_c(renderer.field_147845_a, x + 1, y + 1, z);
			}

			// z is restored so the lookups at z - 1 below refer to the block's true northern
			// neighbour.
			if (renderer.field_147851_l <= 0.0D) ++z;
			int tempBrightness = masterBrightness;
			if (renderer.field_147851_l <= 0.0D || !renderer.field_147845_a.func_147439_a(x, y, z - 1).func_149662_c())
			{
				tempBrightness = block.func_149677_c(renderer.field_147845_a, x, y, z - 1);
			}
			float aoLightValue = renderer.field_147845_a.func_147439_a(x, y, z - 1).func_149685_I();
			// For a full block, each corner takes its four-sample average directly.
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
				// For a partial block, the four averages are treated as the values at the cell
				// corners. Each quad corner then blends them by where the renderer bounds place
				// that corner.
				float aoTL = (renderer.field_147819_N + renderer.field_147812_F + aoLightValue + renderer.field_147822_I) / 4.0F;
				float aoBL = (aoLightValue + renderer.field_147822_I + renderer.field_147820_O + renderer.field_147823_J) / 4.0F;
				float aoBR = (renderer.field_147814_A + aoLightValue + renderer.field_147816_C + renderer.field_147820_O) / 4.0F;
				float aoTR = (renderer.field_147888_x + renderer.field_147819_N + renderer.field_147814_A + aoLightValue) / 4.0F;
				// Bilinear blend. The weights k(1 - h), kh, (1 - k)h and (1 - k)(1 - h) always sum
				// to 1, where k is the value read as rendererMaxY and h is the value read as
				// rendererMinX. With k = 0.5 and h = 0, colorTL = 0.5·aoTL + 0.5·aoTR. With full
				// bounds, k = 1 and h = 0, so colorTL = aoTL, matching the fullBlock branch.
				colorTL = (float) (aoTL * renderer.field_147857_k * (1.0D - renderer.field_147859_h) + aoBL * renderer.field_147857_k * renderer.field_147859_h + aoBR * (1.0D - renderer.field_147857_k) * renderer.field_147859_h + aoTR * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147859_h));
				colorBL = (float) (aoTL * renderer.field_147857_k * (1.0D - renderer.field_147861_i) + aoBL * renderer.field_147857_k * renderer.field_147861_i + aoBR * (1.0D - renderer.field_147857_k) * renderer.field_147861_i + aoTR * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147861_i));
				colorBR = (float) (aoTL * renderer.field_147855_j * (1.0D - renderer.field_147861_i) + aoBL * renderer.field_147855_j * renderer.field_147861_i + aoBR * (1.0D - renderer.field_147855_j) * renderer.field_147861_i + aoTR * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147861_i));
				colorTR = (float) (aoTL * renderer.field_147855_j * (1.0D - renderer.field_147859_h) + aoBL * renderer.field_147855_j * renderer.field_147859_h + aoBR * (1.0D - renderer.field_147855_j) * renderer.field_147859_h + aoTR * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147859_h));
				// The corner brightnesses are combined the same way as in the fullBlock branch,
				// but are kept in locals so they can be blended below.
				int brightnessTL = renderer.func_147778_a(renderer.field_147883_ah, renderer.field_147836_Z, renderer.field_147878_ac, tempBrightness);
				int brightnessBL = renderer.func_147778_a(renderer.field_147878_ac, renderer.field_147866_ai, renderer.field_147879_ad, tempBrightness);
				int brightnessBR = renderer.func_147778_a(renderer.field_147825_U, renderer.field_147827_W, renderer.field_147866_ai, tempBrightness);
				int brightnessTR = renderer.func_147778_a(renderer.field_147832_R, renderer.field_147883_ah, renderer.field_147825_U, tempBrightness);
				// func_147727_a receives the four corner brightnesses and the same four bilinear
				// weights used for the matching colour above. This keeps light and colour
				// interpolated consistently.
				renderer.field_147864_al = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, renderer.field_147857_k * (1.0D - renderer.field_147859_h), renderer.field_147857_k * renderer.field_147859_h, (1.0D - renderer.field_147857_k) * renderer.field_147859_h, (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147859_h));
				renderer.field_147874_am = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, renderer.field_147857_k * (1.0D - renderer.field_147861_i), renderer.field_147857_k * renderer.field_147861_i, (1.0D - renderer.field_147857_k) * renderer.field_147861_i, (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147861_i));
				renderer.field_147876_an = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, renderer.field_147855_j * (1.0D - renderer.field_147861_i), renderer.field_147855_j * renderer.field_147861_i, (1.0D - renderer.field_147855_j) * renderer.field_147861_i, (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147861_i));
				renderer.field_147870_ao = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, renderer.field_147855_j * (1.0D - renderer.field_147859_h), renderer.field_147855_j * renderer.field_147859_h, (1.0D - renderer.field_147855_j) * renderer.field_147859_h, (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147859_h));
			}
			// North and south faces use a 0.8 base shade. The bottom uses 0.5, west and east use
			// 0.6, and the top uses none.
			float minBrightness = 0.8F;
			if (applyTint)
			{
				renderer.field_147872_ap = renderer.field_147852_aq = renderer.field_147850_ar = renderer.field_147848_as = valR * minBrightness;
				renderer.field_147846_at = renderer.field_147860_au = renderer.field_147858_av = renderer.field_147856_aw = valG * minBrightness;
				renderer.field_147854_ax = renderer.field_147841_ay = renderer.field_147839_az = renderer.field_147833_aA = valB * minBrightness;
			}
			else
			{
				renderer.field_147872_ap = renderer.field_147852_aq = renderer.field_147850_ar = renderer.field_147848_as = minBrightness;
				renderer.field_147846_at = renderer.field_147860_au = renderer.field_147858_av = renderer.field_147856_aw = minBrightness;
				renderer.field_147854_ax = renderer.field_147841_ay = renderer.field_147839_az = renderer.field_147833_aA = minBrightness;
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

		if (this.faceSkip[3])
		{
			// South face do-nothing-block
		}
		else if (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y, z + 1, 3))
		{
			// Mirrors the north face on the far side. When the z upper bound is at or above 1,
			// samples come from the row at z + 1.
			if (renderer.field_147853_m >= 1.0D) ++z;
			renderer.field_147830_P = renderer.field_147845_a.func_147439_a(x - 1, y, z).func_149685_I();
			renderer.field_147829_Q = renderer.field_147845_a.func_147439_a(x + 1, y, z).func_149685_I();
			renderer.field_147815_B = renderer.field_147845_a.func_147439_a(x, y - 1, z).func_149685_I();
			renderer.field_147817_L = renderer.field_147845_a.func_147439_a(x, y + 1, z).func_149685_I();
			renderer.field_147868_aj = block.func_149677_c(renderer.field_147845_a, x - 1, y, z);
			renderer.field_147862_ak = block.func_149677_c(renderer.field_147845_a, x + 1, y, z);
			renderer.field_147828_V = block.func_149677_c(renderer.field_147845_a, x, y - 1, z);
			renderer.field_147887_af = block.func_149677_c(renderer.field_147845_a, x, y + 1, z);

			boolean eastOpaque = renderer.field_147845_a.func_147439_a(x + 1, y, z + 1).func_149751_l();
			boolean westOpaque = renderer.field_147845_a.func_147439_a(x - 1, y, z + 1).func_149751_l();
			boolean topOpaque = renderer.field_147845_a.func_147439_a(x, y + 1, z + 1).func_149751_l();
			boolean bottomOpaque = renderer.field_147845_a.func_147439_a(x, y - 1, z + 1).func_149751_l();
			if (!westOpaque && !bottomOpaque)
			{
				renderer.field_147884_z = renderer.field_147830_P;
				renderer.field_147826_T = renderer.field_147868_aj;
			}
			else
			{
				renderer.field_147884_z = renderer.field_147845_a.func_147439_a(x - 1, y - 1, z).func_149685_I();
				renderer.field_147826_T = block.func_149677_c(renderer.field_147845_a, x - 1, y - 1, z);
			}
			if (!westOpaque && !topOpaque)
			{
				renderer.field_147821_H = renderer.field_147830_P;
				renderer.field_147881_ab = renderer.field_147868_aj;
			}
			else
			{
				renderer.field_147821_H = renderer.field_147845_a.func_147439_a(x - 1, y + 1, z).func_149685_I();
				renderer.field_147881_ab = block.func_149677_c(renderer.field_147845_a, x - 1, y + 1, z);
			}
			if (!eastOpaque && !bottomOpaque)
			{
				renderer.field_147811_E = renderer.field_147829_Q;
				renderer.field_147834_Y = renderer.field_147862_ak;
			}
			else
			{
				renderer.field_147811_E = renderer.field_147845_a.func_147439_a(x + 1, y - 1, z).func_149685_I();
				renderer.field_147834_Y = block.func_149677_c(renderer.field_147845_a, x + 1, y - 1, z);
			}
			if (!eastOpaque && !topOpaque)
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
			if (renderer.field_147853_m >= 1.0D || !renderer.field_147845_a.func_147439_a(x, y, z + 1).func_149662_c())
			{
				tempBrightness = block.func_149677_c(renderer.field_147845_a, x, y, z + 1);
			}
			float aoLightValue = renderer.field_147845_a.func_147439_a(x, y, z + 1).func_149685_I();
			// The full-block averages are assigned in a different corner order than for north,
			// because renderSouth lays out its default corners starting from the lower x at the
			// top edge.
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
				float aoTL = (renderer.field_147830_P + renderer.field_147821_H + aoLightValue + renderer.field_147817_L) / 4.0F;
				float aoTR = (aoLightValue + renderer.field_147817_L + renderer.field_147829_Q + renderer.field_147818_M) / 4.0F;
				float aoBR = (renderer.field_147815_B + aoLightValue + renderer.field_147811_E + renderer.field_147829_Q) / 4.0F;
				float aoBL = (renderer.field_147884_z + renderer.field_147830_P + renderer.field_147815_B + aoLightValue) / 4.0F;
				// The same bilinear blend as for north, with k the upper y bound, j the lower y
				// bound, and h and i the lower and upper x bounds. Each colour picks the pair that
				// matches where its corner sits.
				colorTL = (float) (aoTL * renderer.field_147857_k * (1.0D - renderer.field_147859_h) + aoTR * renderer.field_147857_k * renderer.field_147859_h + aoBR * (1.0D - renderer.field_147857_k) * renderer.field_147859_h + aoBL * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147859_h));
				colorBL = (float) (aoTL * renderer.field_147855_j * (1.0D - renderer.field_147859_h) + aoTR * renderer.field_147855_j * renderer.field_147859_h + aoBR * (1.0D - renderer.field_147855_j) * renderer.field_147859_h + aoBL * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147859_h));
				colorBR = (float) (aoTL * renderer.field_147855_j * (1.0D - renderer.field_147861_i) + aoTR * renderer.field_147855_j * renderer.field_147861_i + aoBR * (1.0D - renderer.field_147855_j) * renderer.field_147861_i + aoBL * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147861_i));
				colorTR = (float) (aoTL * renderer.field_147857_k * (1.0D - renderer.field_147861_i) + aoTR * renderer.field_147857_k * renderer.field_147861_i + aoBR * (1.0D - renderer.field_147857_k) * renderer.field_147861_i + aoBL * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147861_i));
				int brightnessTL = renderer.func_147778_a(renderer.field_147868_aj, renderer.field_147881_ab, renderer.field_147887_af, tempBrightness);
				int brightnessTR = renderer.func_147778_a(renderer.field_147887_af, renderer.field_147862_ak, renderer.field_147882_ag, tempBrightness);
				int brightnessBR = renderer.func_147778_a(renderer.field_147828_V, renderer.field_147834_Y, renderer.field_147862_ak, tempBrightness);
				int brightnessBL = renderer.func_147778_a(renderer.field_147826_T, renderer.field_147868_aj, renderer.field_147828_V, tempBrightness);
				// The weights are listed in the order of the brightness arguments (TL, BL, BR,
				// TR), which differs from the order of the colour sums above. Each brightness
				// still gets the same weight as its like-named average.
				renderer.field_147864_al = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, renderer.field_147857_k * (1.0D - renderer.field_147859_h), (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147859_h), (1.0D - renderer.field_147857_k) * renderer.field_147859_h, renderer.field_147857_k * renderer.field_147859_h);
				renderer.field_147874_am = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, renderer.field_147855_j * (1.0D - renderer.field_147859_h), (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147859_h), (1.0D - renderer.field_147855_j) * renderer.field_147859_h, renderer.field_147855_j * renderer.field_147859_h);
				renderer.field_147876_an = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, renderer.field_147855_j * (1.0D - renderer.field_147861_i), (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147861_i), (1.0D - renderer.field_147855_j) * renderer.field_147861_i, renderer.field_147855_j * renderer.field_147861_i);
				renderer.field_147870_ao = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, renderer.field_147857_k * (1.0D - renderer.field_147861_i), (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147861_i), (1.0D - renderer.field_147857_k) * renderer.field_147861_i, renderer.field_147857_k * renderer.field_147861_i);
			}
			float minBrightness = 0.8F;
			if (applyTint)
			{
				renderer.field_147872_ap = renderer.field_147852_aq = renderer.field_147850_ar = renderer.field_147848_as = valR * minBrightness;
				renderer.field_147846_at = renderer.field_147860_au = renderer.field_147858_av = renderer.field_147856_aw = valG * minBrightness;
				renderer.field_147854_ax = renderer.field_147841_ay = renderer.field_147839_az = renderer.field_147833_aA = valB * minBrightness;
			}
			else
			{
				renderer.field_147872_ap = renderer.field_147852_aq = renderer.field_147850_ar = renderer.field_147848_as = minBrightness;
				renderer.field_147846_at = renderer.field_147860_au = renderer.field_147858_av = renderer.field_147856_aw = minBrightness;
				renderer.field_147854_ax = renderer.field_147841_ay = renderer.field_147839_az = renderer.field_147833_aA = minBrightness;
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

		if (this.faceSkip[4])
		{
			// Western face do-nothing-block
		}
		else if (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x - 1, y, z, 4))
		{
			// When the x lower bound is at or below 0, samples come from the column at x - 1, and
			// neighbours are read in the y/z plane there.
			if (renderer.field_147859_h <= 0.0D) --x;
			renderer.field_147886_y = renderer.field_147845_a.func_147439_a(x, y - 1, z).func_149685_I();
			renderer.field_147819_N = renderer.field_147845_a.func_147439_a(x, y, z - 1).func_149685_I();
			renderer.field_147830_P = renderer.field_147845_a.func_147439_a(x, y, z + 1).func_149685_I();
			renderer.field_147813_G = renderer.field_147845_a.func_147439_a(x, y + 1, z).func_149685_I();
			renderer.field_147831_S = block.func_149677_c(renderer.field_147845_a, x, y - 1, z);
			renderer.field_147883_ah = block.func_149677_c(renderer.field_147845_a, x, y, z - 1);
			renderer.field_147868_aj = block.func_149677_c(renderer.field_147845_a, x, y, z + 1);
			renderer.field_147880_aa = block.func_149677_c(renderer.field_147845_a, x, y + 1, z);

			boolean topOpaque = renderer.field_147845_a.func_147439_a(x - 1, y + 1, z).func_149751_l();
			boolean bottomOpaque = renderer.field_147845_a.func_147439_a(x - 1, y - 1, z).func_149751_l();
			boolean northOpaque = renderer.field_147845_a.func_147439_a(x - 1, y, z - 1).func_149751_l();
			boolean southOpaque = renderer.field_147845_a.func_147439_a(x - 1, y, z + 1).func_149751_l();
			// Each corner reuses an edge sample only when both of its flags, taken one column
			// further west, are false.
			if (!northOpaque && !bottomOpaque)
			{
				renderer.field_147888_x = renderer.field_147819_N;
				renderer.field_147832_R = renderer.field_147883_ah;
			}
			else
			{
				renderer.field_147888_x = renderer.field_147845_a.func_147439_a(x, y - 1, z - 1).func_149685_I();
				renderer.field_147832_R = block.func_149677_c(renderer.field_147845_a, x, y - 1, z - 1);
			}
			if (!southOpaque && !bottomOpaque)
			{
				renderer.field_147884_z = renderer.field_147830_P;
				renderer.field_147826_T = renderer.field_147868_aj;
			}
			else
			{
				renderer.field_147884_z = renderer.field_147845_a.func_147439_a(x, y - 1, z + 1).func_149685_I();
				renderer.field_147826_T = block.func_149677_c(renderer.field_147845_a, x, y - 1, z + 1);
			}
			if (!northOpaque && !topOpaque)
			{
				renderer.field_147812_F = renderer.field_147819_N;
				renderer.field_147836_Z = renderer.field_147883_ah;
			}
			else
			{
				renderer.field_147812_F = renderer.field_147845_a.func_147439_a(x, y + 1, z - 1).func_149685_I();
				renderer.field_147836_Z = block.func_149677_c(renderer.field_147845_a, x, y + 1, z - 1);
			}
			if (!southOpaque && !topOpaque)
			{
				renderer.field_147821_H = renderer.field_147830_P;
				renderer.field_147881_ab = renderer.field_147868_aj;
			}
			else
			{
				renderer.field_147821_H = renderer.field_147845_a.func_147439_a(x, y + 1, z + 1).func_149685_I();
				renderer.field_147881_ab = block.func_149677_c(renderer.field_147845_a, x, y + 1, z + 1);
			}

			// x is restored before the lookups at x - 1, which refer to the block's true western
			// neighbour.
			if (renderer.field_147859_h <= 0.0D) ++x;
			int tempBrightness = masterBrightness;
			if (renderer.field_147859_h <= 0.0D || !renderer.field_147845_a.func_147439_a(x - 1, y, z).func_149662_c())
			{
				tempBrightness = block.func_149677_c(renderer.field_147845_a, x - 1, y, z);
			}
			float aoLightValue = renderer.field_147845_a.func_147439_a(x - 1, y, z).func_149685_I();
			if (fullBlock)
			{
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
				// The averages get neutral names because their corner roles depend on renderWest's
				// layout. In the fullBlock branch they are assigned to colorTR, colorTL, colorBL
				// and colorBR in that order.
				float aoA = (renderer.field_147886_y + renderer.field_147884_z + aoLightValue + renderer.field_147830_P) / 4.0F;
				float aoB = (aoLightValue + renderer.field_147830_P + renderer.field_147813_G + renderer.field_147821_H) / 4.0F;
				float aoC = (renderer.field_147819_N + aoLightValue + renderer.field_147812_F + renderer.field_147813_G) / 4.0F;
				float aoD = (renderer.field_147888_x + renderer.field_147886_y + renderer.field_147819_N + aoLightValue) / 4.0F;
				// The blend weights use the upper y bound k and the z bounds m (upper) and l
				// (lower). With full bounds (k = 1, m = 1) every weight but the first drops to 0,
				// so colorTL = aoB, matching the fullBlock branch.
				colorTL = (float) (aoB * renderer.field_147857_k * renderer.field_147853_m + aoC * renderer.field_147857_k * (1.0D - renderer.field_147853_m) + aoD * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147853_m) + aoA * (1.0D - renderer.field_147857_k) * renderer.field_147853_m);
				colorBL = (float) (aoB * renderer.field_147857_k * renderer.field_147851_l + aoC * renderer.field_147857_k * (1.0D - renderer.field_147851_l) + aoD * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147851_l) + aoA * (1.0D - renderer.field_147857_k) * renderer.field_147851_l);
				colorBR = (float) (aoB * renderer.field_147855_j * renderer.field_147851_l + aoC * renderer.field_147855_j * (1.0D - renderer.field_147851_l) + aoD * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147851_l) + aoA * (1.0D - renderer.field_147855_j) * renderer.field_147851_l);
				colorTR = (float) (aoB * renderer.field_147855_j * renderer.field_147853_m + aoC * renderer.field_147855_j * (1.0D - renderer.field_147853_m) + aoD * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147853_m) + aoA * (1.0D - renderer.field_147855_j) * renderer.field_147853_m);
				int brightnessTR = renderer.func_147778_a(renderer.field_147831_S, renderer.field_147826_T, renderer.field_147868_aj, tempBrightness);
				int brightnessTL = renderer.func_147778_a(renderer.field_147868_aj, renderer.field_147880_aa, renderer.field_147881_ab, tempBrightness);
				int brightnessBL = renderer.func_147778_a(renderer.field_147883_ah, renderer.field_147836_Z, renderer.field_147880_aa, tempBrightness);
				int brightnessBR = renderer.func_147778_a(renderer.field_147832_R, renderer.field_147831_S, renderer.field_147883_ah, tempBrightness);
				renderer.field_147864_al = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, renderer.field_147857_k * renderer.field_147853_m, renderer.field_147857_k * (1.0D - renderer.field_147853_m), (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147853_m), (1.0D - renderer.field_147857_k) * renderer.field_147853_m);
				renderer.field_147874_am = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, renderer.field_147857_k * renderer.field_147851_l, renderer.field_147857_k * (1.0D - renderer.field_147851_l), (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147851_l), (1.0D - renderer.field_147857_k) * renderer.field_147851_l);
				renderer.field_147876_an = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, renderer.field_147855_j * renderer.field_147851_l, renderer.field_147855_j * (1.0D - renderer.field_147851_l), (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147851_l), (1.0D - renderer.field_147855_j) * renderer.field_147851_l);
				renderer.field_147870_ao = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, renderer.field_147855_j * renderer.field_147853_m, renderer.field_147855_j * (1.0D - renderer.field_147853_m), (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147853_m), (1.0D - renderer.field_147855_j) * renderer.field_147853_m);
			}
			// West and east faces use a 0.6 base shade. The non-tinted branch writes the same 0.6
			// directly.
			float minBrightness = 0.6F;
			if (applyTint)
			{
				renderer.field_147872_ap = renderer.field_147852_aq = renderer.field_147850_ar = renderer.field_147848_as = valR * minBrightness;
				renderer.field_147846_at = renderer.field_147860_au = renderer.field_147858_av = renderer.field_147856_aw = valG * minBrightness;
				renderer.field_147854_ax = renderer.field_147841_ay = renderer.field_147839_az = renderer.field_147833_aA = valB * minBrightness;
			}
			else
			{
				renderer.field_147872_ap = renderer.field_147852_aq = renderer.field_147850_ar = renderer.field_147848_as = 0.6F;
				renderer.field_147846_at = renderer.field_147860_au = renderer.field_147858_av = renderer.field_147856_aw = 0.6F;
				renderer.field_147854_ax = renderer.field_147841_ay = renderer.field_147839_az = renderer.field_147833_aA = 0.6F;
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

		if (this.faceSkip[5])
		{
			// Eastern face do-nothing-block
		}
		else if (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x + 1, y, z, 5))
		{
			// When the x upper bound is at or above 1, samples come from the column at x + 1.
			if (renderer.field_147861_i >= 1.0D) ++x;
			renderer.field_147810_D = renderer.field_147845_a.func_147439_a(x, y - 1, z).func_149685_I();
			renderer.field_147820_O = renderer.field_147845_a.func_147439_a(x, y, z - 1).func_149685_I();
			renderer.field_147829_Q = renderer.field_147845_a.func_147439_a(x, y, z + 1).func_149685_I();
			renderer.field_147824_K = renderer.field_147845_a.func_147439_a(x, y + 1, z).func_149685_I();
			renderer.field_147835_X = block.func_149677_c(renderer.field_147845_a, x, y - 1, z);
			renderer.field_147866_ai = block.func_149677_c(renderer.field_147845_a, x, y, z - 1);
			renderer.field_147862_ak = block.func_149677_c(renderer.field_147845_a, x, y, z + 1);
			renderer.field_147885_ae = block.func_149677_c(renderer.field_147845_a, x, y + 1, z);

			boolean topOpaque = renderer.field_147845_a.func_147439_a(x + 1, y + 1, z).func_149751_l();
			boolean bottomOpaque = renderer.field_147845_a.func_147439_a(x + 1, y - 1, z).func_149751_l();
			boolean southOpaque = renderer.field_147845_a.func_147439_a(x + 1, y, z + 1).func_149751_l();
			boolean northOpaque = renderer.field_147845_a.func_147439_a(x + 1, y, z - 1).func_149751_l();
			// Flags from one column further east decide, pair by pair, whether each corner reads
			// its diagonal block in the y/z plane.
			if (!bottomOpaque && !northOpaque)
			{
				renderer.field_147816_C = renderer.field_147820_O;
				renderer.field_147827_W = renderer.field_147866_ai;
			}
			else
			{
				renderer.field_147816_C = renderer.field_147845_a.func_147439_a(x, y - 1, z - 1).func_149685_I();
				renderer.field_147827_W = block.func_149677_c(renderer.field_147845_a, x, y - 1, z - 1);
			}
			if (!bottomOpaque && !southOpaque)
			{
				renderer.field_147811_E = renderer.field_147829_Q;
				renderer.field_147834_Y = renderer.field_147862_ak;
			}
			else
			{
				renderer.field_147811_E = renderer.field_147845_a.func_147439_a(x, y - 1, z + 1).func_149685_I();
				renderer.field_147834_Y = block.func_149677_c(renderer.field_147845_a, x, y - 1, z + 1);
			}
			if (!topOpaque && !northOpaque)
			{
				renderer.field_147823_J = renderer.field_147820_O;
				renderer.field_147879_ad = renderer.field_147866_ai;
			}
			else
			{
				renderer.field_147823_J = renderer.field_147845_a.func_147439_a(x, y + 1, z - 1).func_149685_I();
				renderer.field_147879_ad = block.func_149677_c(renderer.field_147845_a, x, y + 1, z - 1);
			}
			if (!topOpaque && !southOpaque)
			{
				renderer.field_147818_M = renderer.field_147829_Q;
				renderer.field_147882_ag = renderer.field_147862_ak;
			}
			else
			{
				renderer.field_147818_M = renderer.field_147845_a.func_147439_a(x, y + 1, z + 1).func_149685_I();
				renderer.field_147882_ag = block.func_149677_c(renderer.field_147845_a, x, y + 1, z + 1);
			}

			// x is restored so the lookups at x + 1 refer to the block's true eastern neighbour.
			if (renderer.field_147861_i >= 1.0D) --x;
			int tempBrightness = masterBrightness;
			if (renderer.field_147861_i >= 1.0D || !renderer.field_147845_a.func_147439_a(x + 1, y, z).func_149662_c())
			{
				tempBrightness = block.func_149677_c(renderer.field_147845_a, x + 1, y, z);
			}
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
				float aoA = (renderer.field_147810_D + renderer.field_147811_E + aoLightValue + renderer.field_147829_Q) / 4.0F;
				float aoB = (renderer.field_147816_C + renderer.field_147810_D + renderer.field_147820_O + aoLightValue) / 4.0F;
				float aoC = (renderer.field_147820_O + aoLightValue + renderer.field_147823_J + renderer.field_147824_K) / 4.0F;
				float aoD = (aoLightValue + renderer.field_147829_Q + renderer.field_147824_K + renderer.field_147818_M) / 4.0F;
				// Here the weights use the lower y bound j with the z bounds. With full bounds (j
				// = 0, m = 1), colorTL reduces to aoA, matching the fullBlock branch's colorTL.
				colorTL = (float) (aoA * (1.0D - renderer.field_147855_j) * renderer.field_147853_m + aoB * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147853_m) + aoC * renderer.field_147855_j * (1.0D - renderer.field_147853_m) + aoD * renderer.field_147855_j * renderer.field_147853_m);
				colorBL = (float) (aoA * (1.0D - renderer.field_147855_j) * renderer.field_147851_l + aoB * (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147851_l) + aoC * renderer.field_147855_j * (1.0D - renderer.field_147851_l) + aoD * renderer.field_147855_j * renderer.field_147851_l);
				colorBR = (float) (aoA * (1.0D - renderer.field_147857_k) * renderer.field_147851_l + aoB * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147851_l) + aoC * renderer.field_147857_k * (1.0D - renderer.field_147851_l) + aoD * renderer.field_147857_k * renderer.field_147851_l);
				colorTR = (float) (aoA * (1.0D - renderer.field_147857_k) * renderer.field_147853_m + aoB * (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147853_m) + aoC * renderer.field_147857_k * (1.0D - renderer.field_147853_m) + aoD * renderer.field_147857_k * renderer.field_147853_m);
				int brightnessTL = renderer.func_147778_a(renderer.field_147835_X, renderer.field_147834_Y, renderer.field_147862_ak, tempBrightness);
				int brightnessTR = renderer.func_147778_a(renderer.field_147862_ak, renderer.field_147885_ae, renderer.field_147882_ag, tempBrightness);
				int brightnessBR = renderer.func_147778_a(renderer.field_147866_ai, renderer.field_147879_ad, renderer.field_147885_ae, tempBrightness);
				int brightnessBL = renderer.func_147778_a(renderer.field_147827_W, renderer.field_147835_X, renderer.field_147866_ai, tempBrightness);
				renderer.field_147864_al = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, (1.0D - renderer.field_147855_j) * renderer.field_147853_m, (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147853_m), renderer.field_147855_j * (1.0D - renderer.field_147853_m), renderer.field_147855_j * renderer.field_147853_m);
				renderer.field_147874_am = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, (1.0D - renderer.field_147855_j) * renderer.field_147851_l, (1.0D - renderer.field_147855_j) * (1.0D - renderer.field_147851_l), renderer.field_147855_j * (1.0D - renderer.field_147851_l), renderer.field_147855_j * renderer.field_147851_l);
				renderer.field_147876_an = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, (1.0D - renderer.field_147857_k) * renderer.field_147851_l, (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147851_l), renderer.field_147857_k * (1.0D - renderer.field_147851_l), renderer.field_147857_k * renderer.field_147851_l);
				renderer.field_147870_ao = renderer.func_147727_a(brightnessTL, brightnessBL, brightnessBR, brightnessTR, (1.0D - renderer.field_147857_k) * renderer.field_147853_m, (1.0D - renderer.field_147857_k) * (1.0D - renderer.field_147853_m), renderer.field_147857_k * (1.0D - renderer.field_147853_m), renderer.field_147857_k * renderer.field_147853_m);
			}

			// The same 0.6 base as the west face, so opposite side faces shade alike.
			float minBrightness = 0.6F;
			if (applyTint)
			{
				renderer.field_147872_ap = renderer.field_147852_aq = renderer.field_147850_ar = renderer.field_147848_as = valR * minBrightness;
				renderer.field_147846_at = renderer.field_147860_au = renderer.field_147858_av = renderer.field_147856_aw = valG * minBrightness;
				renderer.field_147854_ax = renderer.field_147841_ay = renderer.field_147839_az = renderer.field_147833_aA = valB * minBrightness;
			}
			else
			{
				renderer.field_147872_ap = renderer.field_147852_aq = renderer.field_147850_ar = renderer.field_147848_as = 0.6F;
				renderer.field_147846_at = renderer.field_147860_au = renderer.field_147858_av = renderer.field_147856_aw = 0.6F;
				renderer.field_147854_ax = renderer.field_147841_ay = renderer.field_147839_az = renderer.field_147833_aA = 0.6F;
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

		// The flag is cleared so later draws through this renderer that go through render use the
		// single-colour branch.
		renderer.field_147863_w = false;
		return rendered;
	}

	// ====================

	public boolean renderWithColorMultiplier(RenderBlocks renderer, Block block, int x, int y, int z, float valR, float valG, float valB)
	{
		// With the flag off, render emits corners without per-vertex colour or brightness. Each
		// face instead relies on the single colour and brightness set on the tessellator just
		// before its renderFace call.
		renderer.field_147863_w = false;
		Tessellator tessellator = Tessellator.field_78398_a;
		boolean rendered = false;
		// Fixed per-face shades: bottom 0.5, top 1.0, north and south 0.8, east and west 0.6. Each
		// is multiplied into the tint, so a tint of (1, 1, 1) gives a west face of (0.6, 0.6,
		// 0.6).
		float shade_b = 0.5F;
		float shade_t = 1.0F;
		float shade_ns = 0.8F;
		float shade_ew = 0.6F;
		// The block's own brightness is used for any face set back from its cell edge.
		int brightness = block.func_149677_c(renderer.field_147845_a, x, y, z);

		if (this.faceSkip[0])
		{
			// Bottom face do-nothing-block
		}
		else if (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y - 1, z, 0))
		{
			// Brightness choice: if the lower y bound is above 0, the face lies inside the cell
			// and takes the block's own brightness. Otherwise it takes the brightness at the
			// neighbouring position. Each following face applies the same rule with its own bound.
			tessellator.func_78380_c(renderer.field_147855_j > 0.0D ? brightness : block.func_149677_c(renderer.field_147845_a, x, y - 1, z));
			// This colour and brightness must be set before renderFace, because render does not
			// set them in this path.
			tessellator.func_78386_a(shade_b * valR, shade_b * valG, shade_b * valB);
			this.renderFace(renderer, block, x, y, z, 0);
			rendered = true;
		}

		if (this.faceSkip[1])
		{
			// Top face do-nothing-block
		}
		else if (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y + 1, z, 1))
		{
			// For faces on the positive side, the test is reversed: an upper bound below 1 means
			// the face lies inside the cell.
			tessellator.func_78380_c(renderer.field_147857_k < 1.0D ? brightness : block.func_149677_c(renderer.field_147845_a, x, y + 1, z));
			tessellator.func_78386_a(shade_t * valR, shade_t * valG, shade_t * valB);
			this.renderFace(renderer, block, x, y, z, 1);
			rendered = true;
		}

		if (this.faceSkip[2])
		{
			// North face do-nothing-block
		}
		else  if (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y, z - 1, 2))
		{
			tessellator.func_78380_c(renderer.field_147851_l > 0.0D ? brightness : block.func_149677_c(renderer.field_147845_a, x, y, z - 1));
			tessellator.func_78386_a(shade_ns * valR, shade_ns * valG, shade_ns * valB);
			this.renderFace(renderer, block, x, y, z, 2);
			rendered = true;
		}

		if (this.faceSkip[3])
		{
			// South face do-nothing-block
		}
		else if (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x, y, z + 1, 3))
		{
			tessellator.func_78380_c(renderer.field_147853_m < 1.0D ? brightness : block.func_149677_c(renderer.field_147845_a, x, y, z + 1));
			tessellator.func_78386_a(shade_ns * valR, shade_ns * valG, shade_ns * valB);
			this.renderFace(renderer, block, x, y, z, 3);
			rendered = true;
		}

		if (this.faceSkip[4])
		{
			// Western face do-nothing-block
		}
		else if (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x - 1, y, z, 4))
		{
			tessellator.func_78380_c(renderer.field_147859_h > 0.0D ? brightness : block.func_149677_c(renderer.field_147845_a, x - 1, y, z));
			tessellator.func_78386_a(shade_ew * valR, shade_ew * valG, shade_ew * valB);
			this.renderFace(renderer, block, x, y, z, 4);
			rendered = true;
		}

		if (this.faceSkip[5])
		{
			// Eastern face do-nothing-block
		}
		else if (renderer.field_147837_f || block.func_149646_a(renderer.field_147845_a, x + 1, y, z, 5))
		{
			tessellator.func_78380_c(renderer.field_147861_i < 1.0D ? brightness : block.func_149677_c(renderer.field_147845_a, x + 1, y, z));
			tessellator.func_78386_a(shade_ew * valR, shade_ew * valG, shade_ew * valB);
			this.renderFace(renderer, block, x, y, z, 5);
			rendered = true;
		}

		// Returns true if at least one face was drawn. Skipped faces and faces rejected by the
		// neighbour test do not count.
		return rendered;
	}

	// ====================

	private void renderFace(RenderBlocks renderer, Block block, int x, int y, int z, int side)
	{
		// Guards every array index below. Any side outside 0 to 5 draws nothing.
		if (side < 0 || side > 5) return;
		IIcon icon;
		// The icon is chosen first: the break-stage icon for every face, else the override passed
		// through func_147758_b, else func_147793_a for this position and side.
		if (isRendererDrawingBreakGraphic(renderer))
		{
			icon = renderer.func_147758_b(renderer.field_147840_d);
		}
		else
		{
			icon = this.iconIndex[side] != null ? renderer.func_147758_b(this.iconIndex[side]) : renderer.func_147793_a(block, renderer.field_147845_a, x, y, z, side);
		}

		byte subIcon = this.subIcon[side];
		// Local copies of the renderer bounds. The quarter selection below changes only these
		// copies, which feed the texture coordinates, so the renderer's fields and the quad
		// geometry stay as they are.
		double rendererMinX = renderer.field_147859_h;
		double rendererMaxX = renderer.field_147861_i;
		double rendererMinY = renderer.field_147855_j;
		double rendererMaxY = renderer.field_147857_k;
		double rendererMinZ = renderer.field_147851_l;
		double rendererMaxZ = renderer.field_147853_m;

		// Half-extents are taken from the unmodified bounds, before any quarter adjustment. For a
		// full block each is 0.5.
		double difX = (rendererMaxX - rendererMinX) / 2d;
		double difY = (rendererMaxY - rendererMinY) / 2d;
		double difZ = (rendererMaxZ - rendererMinZ) / 2d;

		double[] rX, rY, rZ;

		// Scaling keeps the cell centre fixed: each bound becomes base + bound·s + (1 − s)/2. With
		// s = 0.5 and bounds 0 to 1, that gives 0.25 to 0.75.
		if (this.blockScaled)
		{
			rX = new double[]{ x + rendererMinX * this.scalefactor + (1f - this.scalefactor) / 2f, x + rendererMaxX * this.scalefactor + (1f - this.scalefactor) / 2f };
			rY = new double[]{ y + rendererMinY * this.scalefactor + (1f - this.scalefactor) / 2f, y + rendererMaxY * this.scalefactor + (1f - this.scalefactor) / 2f };
			rZ = new double[]{ z + rendererMinZ * this.scalefactor + (1f - this.scalefactor) / 2f, z + rendererMaxZ * this.scalefactor + (1f - this.scalefactor) / 2f };
		}
		else
		{
			rX = new double[]{ x + rendererMinX, x + rendererMaxX };
			rY = new double[]{ y + rendererMinY, y + rendererMaxY };
			rZ = new double[]{ z + rendererMinZ, z + rendererMaxZ };
		}

		// The block shift is added after scaling, so a shifted and scaled block is shrunk about
		// the cell centre first and then moved.
		if (this.blockShifted)
		{
			rX[0] += this.blockShift[0];
			rX[1] += this.blockShift[0];
			rY[0] += this.blockShift[1];
			rY[1] += this.blockShift[1];
			rZ[0] += this.blockShift[2];
			rZ[1] += this.blockShift[2];
		}

		// For top and bottom faces, the quarter selects x and z halves of the texture window. Even
		// values keep the high x half and odd values the low half; values above 2 keep the high z
		// half. So 1 = low x, low z; 2 = high x, low z; 3 = low x, high z; 4 = high x, high z.
		// With full bounds, subIcon 2 gives x 0.5 to 1 and z 0 to 0.5.
		if (side == 0 || side == 1)
		{
			if (subIcon > 0 && subIcon < 5)
			{
				if (subIcon % 2 == 0) rendererMinX += difX;
				else rendererMaxX -= difX;
				if (subIcon > 2) rendererMinZ += difZ;
				else rendererMaxZ -= difZ;
			}
			// The bottom is drawn at the lower y edge and the top at the upper edge. Both receive
			// the full x and z edge arrays.
			if (side == 0) this.renderBottom(renderer, icon, rendererMinX, rendererMaxX, rendererMinZ, rendererMaxZ, rX, rY[0], rZ);
			else this.renderTop(renderer, icon, rendererMinX, rendererMaxX, rendererMinZ, rendererMaxZ, rX, rY[1], rZ);
		}
		else if (side == 2 || side == 3)
		{
			// For north and south faces, the texture window comes from the x and y bounds. Even
			// values keep the high x half, odd values the low half, and values above 2 keep the
			// upper y half.
			if (subIcon > 0 && subIcon < 5)
			{
				if (subIcon % 2 == 0)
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
			// North sits at the lower z edge and south at the upper one.
			if (side == 2) this.renderNorth(renderer, icon, rendererMinX, rendererMaxX, rendererMinY, rendererMaxY, rX, rY, rZ[0]);
			else this.renderSouth(renderer, icon, rendererMinX, rendererMaxX, rendererMinY, rendererMaxY, rX, rY, rZ[1]);
		}
		else if (side == 4 || side == 5)
		{
			// For west and east faces, even values keep the high y half, odd values the low y
			// half, and values above 2 keep the high z half.
			if (subIcon > 0 && subIcon < 5)
			{
				if (subIcon % 2 == 0) rendererMinY += difY;
				else rendererMaxY -= difY;
				if (subIcon > 2) rendererMinZ += difZ;
				else rendererMaxZ -= difZ;
			}
			if (side == 4) this.renderWest(renderer, icon, rendererMinY, rendererMaxY, rendererMinZ, rendererMaxZ, rX[0], rY, rZ);
			else this.renderEast(renderer, icon, rendererMinY, rendererMaxY, rendererMinZ, rendererMaxZ, rX[1], rY, rZ);
		}
	}

	// ====================

	protected void renderBottom(RenderBlocks renderer, IIcon icon, double rendererMinX, double rendererMaxX, double rendererMinZ, double rendererMaxZ, double[] rX, double rY, double[] rZ)
	{
		// Builds the bottom quad as four entries of (x, y, z, u, v) and sends them to render. The
		// bounds arguments only shape texture coordinates; rX, rY and rZ give the corner
		// positions.
		double[][] cords = new double[4][5];
		double[] pt = new double[4];
		double x1, x2;
		// Values 1 to 3 choose rotated or mirrored mappings; any other value uses the default.
		switch (this.uvRotateBottom)
		{
			case 1:
				// Bounds run 0 to 1 and are scaled to 0 to 16 before being passed to func_94214_a
				// and func_94207_b. Subtracting from 16 mirrors the range, so a bound of 1 maps to
				// 0 and a bound of 0.25 maps to 12.
				pt[0] = icon.func_94214_a(16d - rendererMaxZ * 16d);
				pt[1] = icon.func_94207_b(rendererMinX * 16d);
				pt[2] = icon.func_94214_a(16d - rendererMinZ * 16d);
				pt[3] = icon.func_94207_b(rendererMaxX * 16d);
				// With the inside flag set, the two x edges swap, which reverses the corner order
				// of the emitted quad.
				x1 = !this.renderFromInside[0] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[0] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x1, rY, rZ[1], pt[0], pt[1]);
				cords[1] = this.buildCords(x1, rY, rZ[0], pt[2], pt[1]);
				cords[2] = this.buildCords(x2, rY, rZ[0], pt[2], pt[3]);
				cords[3] = this.buildCords(x2, rY, rZ[1], pt[0], pt[3]);
				break;
			case 2:
				pt[0] = icon.func_94214_a(rendererMinZ * 16d);
				pt[1] = icon.func_94207_b(16d - rendererMaxX * 16d);
				pt[2] = icon.func_94214_a(rendererMaxZ * 16d);
				pt[3] = icon.func_94207_b(16d - rendererMinX * 16d);
				x1 = !this.renderFromInside[0] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[0] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x1, rY, rZ[1], pt[2], pt[3]);
				cords[1] = this.buildCords(x1, rY, rZ[0], pt[0], pt[3]);
				cords[2] = this.buildCords(x2, rY, rZ[0], pt[0], pt[1]);
				cords[3] = this.buildCords(x2, rY, rZ[1], pt[2], pt[1]);
				break;
			case 3:
				pt[0] = icon.func_94214_a(16d - rendererMinX * 16d);
				pt[1] = icon.func_94214_a(16d - rendererMaxX * 16d);
				pt[2] = icon.func_94207_b(16d - rendererMinZ * 16d);
				pt[3] = icon.func_94207_b(16d - rendererMaxZ * 16d);
				x1 = !this.renderFromInside[0] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[0] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x1, rY, rZ[1], pt[0], pt[3]);
				cords[1] = this.buildCords(x1, rY, rZ[0], pt[0], pt[2]);
				cords[2] = this.buildCords(x2, rY, rZ[0], pt[1], pt[2]);
				cords[3] = this.buildCords(x2, rY, rZ[1], pt[1], pt[3]);
				break;
			default:
				// In the default mapping, u follows x and v follows z. Corner 0 at (low x, high z)
				// gets (pt[0], pt[3]); with full bounds, those are the arguments 0 and 16.
				pt[0] = icon.func_94214_a(rendererMinX * 16d);
				pt[1] = icon.func_94214_a(rendererMaxX * 16d);
				pt[2] = icon.func_94207_b(rendererMinZ * 16d);
				pt[3] = icon.func_94207_b(rendererMaxZ * 16d);
				x1 = !this.renderFromInside[0] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[0] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x1, rY, rZ[1], pt[0], pt[3]);
				cords[1] = this.buildCords(x1, rY, rZ[0], pt[0], pt[2]);
				cords[2] = this.buildCords(x2, rY, rZ[0], pt[1], pt[2]);
				cords[3] = this.buildCords(x2, rY, rZ[1], pt[1], pt[3]);
				break;
		}
		// The bottom face's flip flag and face index 0 are passed so render applies the matching
		// face shift.
		this.render(renderer, cords, this.uvFlipBottom, 0);
	}

	/**
	 * Same layout as renderBottom, but each corner list starts from x2 where the bottom starts
	 * from x1, so the two faces wind in opposite directions.
	 */
	protected void renderTop(RenderBlocks renderer, IIcon icon, double rendererMinX, double rendererMaxX, double rendererMinZ, double rendererMaxZ, double[] rX, double rY, double[] rZ)
	{
		double[][] cords = new double[4][5];
		double[] pt = new double[4];
		double x1, x2;
		switch (this.uvRotateTop)
		{
			case 1:
				pt[0] = icon.func_94214_a(rendererMinZ * 16d);
				pt[1] = icon.func_94207_b(16d - rendererMaxX * 16d);
				pt[2] = icon.func_94214_a(rendererMaxZ * 16d);
				pt[3] = icon.func_94207_b(16d - rendererMinX * 16d);
				x1 = !this.renderFromInside[1] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[1] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x2, rY, rZ[1], pt[2], pt[1]);
				cords[1] = this.buildCords(x2, rY, rZ[0], pt[0], pt[1]);
				cords[2] = this.buildCords(x1, rY, rZ[0], pt[0], pt[3]);
				cords[3] = this.buildCords(x1, rY, rZ[1], pt[2], pt[3]);
				break;
			case 2:
				pt[0] = icon.func_94214_a(16d - rendererMaxZ * 16d);
				pt[1] = icon.func_94207_b(rendererMinX * 16d);
				pt[2] = icon.func_94214_a(16d - rendererMinZ * 16d);
				pt[3] = icon.func_94207_b(rendererMaxX * 16d);
				x1 = !this.renderFromInside[1] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[1] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x2, rY, rZ[1], pt[0], pt[3]);
				cords[1] = this.buildCords(x2, rY, rZ[0], pt[2], pt[3]);
				cords[2] = this.buildCords(x1, rY, rZ[0], pt[2], pt[1]);
				cords[3] = this.buildCords(x1, rY, rZ[1], pt[0], pt[1]);
				break;
			case 3:
				pt[0] = icon.func_94214_a(16d - rendererMinX * 16d);
				pt[1] = icon.func_94214_a(16d - rendererMaxX * 16d);
				pt[2] = icon.func_94207_b(16d - rendererMinZ * 16d);
				pt[3] = icon.func_94207_b(16d - rendererMaxZ * 16d);
				x1 = !this.renderFromInside[1] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[1] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x2, rY, rZ[1], pt[1], pt[3]);
				cords[1] = this.buildCords(x2, rY, rZ[0], pt[1], pt[2]);
				cords[2] = this.buildCords(x1, rY, rZ[0], pt[0], pt[2]);
				cords[3] = this.buildCords(x1, rY, rZ[1], pt[0], pt[3]);
				break;
			default:
				// Default mapping: u follows x and v follows z, as on the bottom. Corner 0 sits at
				// (high x, high z) and gets (pt[1], pt[3]).
				pt[0] = icon.func_94214_a(rendererMinX * 16d);
				pt[1] = icon.func_94214_a(rendererMaxX * 16d);
				pt[2] = icon.func_94207_b(rendererMinZ * 16d);
				pt[3] = icon.func_94207_b(rendererMaxZ * 16d);
				x1 = !this.renderFromInside[1] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[1] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x2, rY, rZ[1], pt[1], pt[3]);
				cords[1] = this.buildCords(x2, rY, rZ[0], pt[1], pt[2]);
				cords[2] = this.buildCords(x1, rY, rZ[0], pt[0], pt[2]);
				cords[3] = this.buildCords(x1, rY, rZ[1], pt[0], pt[3]);
				break;
		}
		// Top uses its own flip flag and face index 1.
		this.render(renderer, cords, this.uvFlipTop, 1);
	}

	/**
	 * North quad at the single z edge rZ. Corners run across x and y, starting at the upper y
	 * edge.
	 */
	protected void renderNorth(RenderBlocks renderer, IIcon icon, double rendererMinX, double rendererMaxX, double rendererMinY, double rendererMaxY, double[] rX, double[] rY, double rZ)
	{
		double[][] cords = new double[4][5];
		double[] pt = new double[4];
		double x1, x2;
		switch (this.uvRotateNorth)
		{
			case 1:
				// Rotation 1 swaps axes: u comes from the mirrored y bounds and v from the x
				// bounds.
				pt[0] = icon.func_94214_a(16d - rendererMaxY * 16d);
				pt[1] = icon.func_94214_a(16d - rendererMinY * 16d);
				pt[2] = icon.func_94207_b(rendererMaxX * 16d);
				pt[3] = icon.func_94207_b(rendererMinX * 16d);
				x1 = !this.renderFromInside[2] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[2] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x1, rY[1], rZ, pt[1], pt[3]);
				cords[1] = this.buildCords(x2, rY[1], rZ, pt[1], pt[2]);
				cords[2] = this.buildCords(x2, rY[0], rZ, pt[0], pt[2]);
				cords[3] = this.buildCords(x1, rY[0], rZ, pt[0], pt[3]);
				break;
			case 2:
				pt[0] = icon.func_94214_a(rendererMinY * 16d);
				pt[1] = icon.func_94214_a(rendererMaxY * 16d);
				pt[2] = icon.func_94207_b(16d - rendererMinX * 16d);
				pt[3] = icon.func_94207_b(16d - rendererMaxX * 16d);
				x1 = !this.renderFromInside[2] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[2] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x1, rY[1], rZ, pt[0], pt[2]);
				cords[1] = this.buildCords(x2, rY[1], rZ, pt[0], pt[3]);
				cords[2] = this.buildCords(x2, rY[0], rZ, pt[1], pt[3]);
				cords[3] = this.buildCords(x1, rY[0], rZ, pt[1], pt[2]);
				break;
			case 3:
				pt[0] = icon.func_94214_a(16d - rendererMinX * 16d);
				pt[1] = icon.func_94214_a(16d - rendererMaxX * 16d);
				pt[2] = icon.func_94207_b(rendererMaxY * 16d);
				pt[3] = icon.func_94207_b(rendererMinY * 16d);
				x1 = !this.renderFromInside[2] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[2] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x1, rY[1], rZ, pt[1], pt[2]);
				cords[1] = this.buildCords(x2, rY[1], rZ, pt[0], pt[2]);
				cords[2] = this.buildCords(x2, rY[0], rZ, pt[0], pt[3]);
				cords[3] = this.buildCords(x1, rY[0], rZ, pt[1], pt[3]);
				break;
			default:
				// Default mapping. When renderer.field_152631_f is set, u is mirrored from (1 −
				// bound)·16. For x bounds 0.25 to 0.5, that gives arguments 8 to 12 instead of 4
				// to 8. v runs from the mirrored y bounds, so maxY = 1 maps to 0.
				pt[0] = !renderer.field_152631_f ? icon.func_94214_a(rendererMinX * 16d) : icon.func_94214_a((1d - rendererMaxX) * 16d);
				pt[1] = !renderer.field_152631_f ? icon.func_94214_a(rendererMaxX * 16d) : icon.func_94214_a((1d - rendererMinX) * 16d);
				pt[2] = icon.func_94207_b(16d - rendererMaxY * 16d);
				pt[3] = icon.func_94207_b(16d - rendererMinY * 16d);
				x1 = !this.renderFromInside[2] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[2] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x1, rY[1], rZ, pt[1], pt[2]);
				cords[1] = this.buildCords(x2, rY[1], rZ, pt[0], pt[2]);
				cords[2] = this.buildCords(x2, rY[0], rZ, pt[0], pt[3]);
				cords[3] = this.buildCords(x1, rY[0], rZ, pt[1], pt[3]);
				break;
		}
		// North uses its own flip flag and face index 2.
		this.render(renderer, cords, this.uvFlipNorth, 2);
	}

	/**
	 * South quad at the single z edge rZ. Its corners start at (x1, upper y) and run down before
	 * crossing to x2, the reverse of north's direction.
	 */
	protected void renderSouth(RenderBlocks renderer, IIcon icon, double rendererMinX, double rendererMaxX, double rendererMinY, double rendererMaxY, double[] rX, double[] rY, double rZ)
	{
		double[][] cords = new double[4][5];
		double[] pt = new double[4];
		double x1, x2;
		switch (this.uvRotateSouth)
		{
			case 1:
				pt[0] = icon.func_94214_a(rendererMinY * 16d);
				pt[1] = icon.func_94207_b(16d - rendererMinX * 16d);
				pt[2] = icon.func_94214_a(rendererMaxY * 16d);
				pt[3] = icon.func_94207_b(16d - rendererMaxX * 16d);
				x1 = !this.renderFromInside[3] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[3] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x1, rY[1], rZ, pt[0], pt[1]);
				cords[1] = this.buildCords(x1, rY[0], rZ, pt[2], pt[1]);
				cords[2] = this.buildCords(x2, rY[0], rZ, pt[2], pt[3]);
				cords[3] = this.buildCords(x2, rY[1], rZ, pt[0], pt[3]);
				break;
			case 2:
				pt[0] = icon.func_94214_a(16d - rendererMaxY * 16d);
				pt[1] = icon.func_94207_b(rendererMinX * 16d);
				pt[2] = icon.func_94214_a(16d - rendererMinY * 16d);
				pt[3] = icon.func_94207_b(rendererMaxX * 16d);
				x1 = !this.renderFromInside[3] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[3] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x1, rY[1], rZ, pt[2], pt[1]);
				cords[1] = this.buildCords(x1, rY[0], rZ, pt[0], pt[1]);
				cords[2] = this.buildCords(x2, rY[0], rZ, pt[0], pt[3]);
				cords[3] = this.buildCords(x2, rY[1], rZ, pt[2], pt[3]);
				break;
			case 3:
				pt[0] = icon.func_94214_a(16d - rendererMinX * 16d);
				pt[1] = icon.func_94214_a(16d - rendererMaxX * 16d);
				pt[2] = icon.func_94207_b(rendererMaxY * 16d);
				pt[3] = icon.func_94207_b(rendererMinY * 16d);
				x1 = !this.renderFromInside[3] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[3] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x1, rY[1], rZ, pt[0], pt[2]);
				cords[1] = this.buildCords(x1, rY[0], rZ, pt[0], pt[3]);
				cords[2] = this.buildCords(x2, rY[0], rZ, pt[1], pt[3]);
				cords[3] = this.buildCords(x2, rY[1], rZ, pt[1], pt[2]);
				break;
			default:
				// Default mapping: u follows x without the field_152631_f mirroring that north
				// applies, and v is the mirrored y range.
				pt[0] = icon.func_94214_a(rendererMinX * 16d);
				pt[1] = icon.func_94214_a(rendererMaxX * 16d);
				pt[2] = icon.func_94207_b(16d - rendererMaxY * 16d);
				pt[3] = icon.func_94207_b(16d - rendererMinY * 16d);
				x1 = !this.renderFromInside[3] ? rX[0] : rX[1];
				x2 = !this.renderFromInside[3] ? rX[1] : rX[0];
				cords[0] = this.buildCords(x1, rY[1], rZ, pt[0], pt[2]);
				cords[1] = this.buildCords(x1, rY[0], rZ, pt[0], pt[3]);
				cords[2] = this.buildCords(x2, rY[0], rZ, pt[1], pt[3]);
				cords[3] = this.buildCords(x2, rY[1], rZ, pt[1], pt[2]);
				break;
		}
		// South uses its own flip flag and face index 3.
		this.render(renderer, cords, this.uvFlipSouth, 3);
	}

	/**
	 * West quad at the single x edge rX. Corners run across z and y, and the inside flag swaps the
	 * two z edges instead of x.
	 */
	protected void renderWest(RenderBlocks renderer, IIcon icon, double rendererMinY, double rendererMaxY, double rendererMinZ, double rendererMaxZ, double rX, double[] rY, double[] rZ)
	{
		double[][] cords = new double[4][5];
		double[] pt = new double[4];
		double z1, z2;
		switch (this.uvRotateWest)
		{
			case 1:
				pt[0] = icon.func_94214_a(rendererMinY * 16d);
				pt[1] = icon.func_94207_b(16d - rendererMaxZ * 16d);
				pt[2] = icon.func_94214_a(rendererMaxY * 16d);
				pt[3] = icon.func_94207_b(16d - rendererMinZ * 16d);
				z1 = !this.renderFromInside[4] ? rZ[0] : rZ[1];
				z2 = !this.renderFromInside[4] ? rZ[1] : rZ[0];
				cords[0] = this.buildCords(rX, rY[1], z2, pt[0], pt[1]);
				cords[1] = this.buildCords(rX, rY[1], z1, pt[0], pt[3]);
				cords[2] = this.buildCords(rX, rY[0], z1, pt[2], pt[3]);
				cords[3] = this.buildCords(rX, rY[0], z2, pt[2], pt[1]);
				break;
			case 2:
				pt[0] = icon.func_94214_a(16d - rendererMaxY * 16d);
				pt[1] = icon.func_94207_b(rendererMinZ * 16d);
				pt[2] = icon.func_94214_a(16d - rendererMinY * 16d);
				pt[3] = icon.func_94207_b(rendererMaxZ * 16d);
				z1 = !this.renderFromInside[4] ? rZ[0] : rZ[1];
				z2 = !this.renderFromInside[4] ? rZ[1] : rZ[0];
				cords[0] = this.buildCords(rX, rY[1], z2, pt[2], pt[3]);
				cords[1] = this.buildCords(rX, rY[1], z1, pt[2], pt[1]);
				cords[2] = this.buildCords(rX, rY[0], z1, pt[0], pt[1]);
				cords[3] = this.buildCords(rX, rY[0], z2, pt[0], pt[3]);
				break;
			case 3:
				pt[0] = icon.func_94214_a(16d - rendererMinZ * 16d);
				pt[1] = icon.func_94214_a(16d - rendererMaxZ * 16d);
				pt[2] = icon.func_94207_b(rendererMaxY * 16d);
				pt[3] = icon.func_94207_b(rendererMinY * 16d);
				z1 = !this.renderFromInside[4] ? rZ[0] : rZ[1];
				z2 = !this.renderFromInside[4] ? rZ[1] : rZ[0];
				cords[0] = this.buildCords(rX, rY[1], z2, pt[1], pt[2]);
				cords[1] = this.buildCords(rX, rY[1], z1, pt[0], pt[2]);
				cords[2] = this.buildCords(rX, rY[0], z1, pt[0], pt[3]);
				cords[3] = this.buildCords(rX, rY[0], z2, pt[1], pt[3]);
				break;
			default:
				// Default mapping: u follows z and v is the mirrored y range. Corner 0 at (upper
				// y, z2) gets (pt[1], pt[2]).
				pt[0] = icon.func_94214_a(rendererMinZ * 16d);
				pt[1] = icon.func_94214_a(rendererMaxZ * 16d);
				pt[2] = icon.func_94207_b(16d - rendererMaxY * 16d);
				pt[3] = icon.func_94207_b(16d - rendererMinY * 16d);
				z1 = !this.renderFromInside[4] ? rZ[0] : rZ[1];
				z2 = !this.renderFromInside[4] ? rZ[1] : rZ[0];
				cords[0] = this.buildCords(rX, rY[1], z2, pt[1], pt[2]);
				cords[1] = this.buildCords(rX, rY[1], z1, pt[0], pt[2]);
				cords[2] = this.buildCords(rX, rY[0], z1, pt[0], pt[3]);
				cords[3] = this.buildCords(rX, rY[0], z2, pt[1], pt[3]);
				break;
		}
		// West uses its own flip flag and face index 4.
		this.render(renderer, cords, this.uvFlipWest, 4);
	}

	/**
	 * East quad at the single x edge rX. Its corners start at the lower y edge, while west's start
	 * at the upper edge.
	 */
	protected void renderEast(RenderBlocks renderer, IIcon icon, double rendererMinY, double rendererMaxY, double rendererMinZ, double rendererMaxZ, double rX, double[] rY, double[] rZ)
	{
		double[][] cords = new double[4][5];
		double[] pt = new double[4];
		double z1, z2;
		switch (this.uvRotateEast)
		{
			case 1:
				pt[0] = icon.func_94214_a(16d - rendererMaxY * 16d);
				pt[1] = icon.func_94207_b(rendererMaxZ * 16d);
				pt[2] = icon.func_94214_a(16d - rendererMinY * 16d);
				pt[3] = icon.func_94207_b(rendererMinZ * 16d);
				z1 = !this.renderFromInside[5] ? rZ[0] : rZ[1];
				z2 = !this.renderFromInside[5] ? rZ[1] : rZ[0];
				cords[0] = this.buildCords(rX, rY[0], z2, pt[0], pt[1]);
				cords[1] = this.buildCords(rX, rY[0], z1, pt[0], pt[3]);
				cords[2] = this.buildCords(rX, rY[1], z1, pt[2], pt[3]);
				cords[3] = this.buildCords(rX, rY[1], z2, pt[2], pt[1]);
				break;
			case 2:
				pt[0] = icon.func_94214_a(rendererMinY * 16d);
				pt[1] = icon.func_94207_b(16d - rendererMinZ * 16d);
				pt[2] = icon.func_94214_a(rendererMaxY * 16d);
				pt[3] = icon.func_94207_b(16d - rendererMaxZ * 16d);
				z1 = !this.renderFromInside[5] ? rZ[0] : rZ[1];
				z2 = !this.renderFromInside[5] ? rZ[1] : rZ[0];
				cords[0] = this.buildCords(rX, rY[0], z2, pt[2], pt[3]);
				cords[1] = this.buildCords(rX, rY[0], z1, pt[2], pt[1]);
				cords[2] = this.buildCords(rX, rY[1], z1, pt[0], pt[1]);
				cords[3] = this.buildCords(rX, rY[1], z2, pt[0], pt[3]);
				break;
			case 3:
				pt[0] = icon.func_94214_a(16d - rendererMinZ * 16d);
				pt[1] = icon.func_94214_a(16d - rendererMaxZ * 16d);
				pt[2] = icon.func_94207_b(rendererMaxY * 16d);
				pt[3] = icon.func_94207_b(rendererMinY * 16d);
				z1 = !this.renderFromInside[5] ? rZ[0] : rZ[1];
				z2 = !this.renderFromInside[5] ? rZ[1] : rZ[0];
				cords[0] = this.buildCords(rX, rY[0], z2, pt[0], pt[3]);
				cords[1] = this.buildCords(rX, rY[0], z1, pt[1], pt[3]);
				cords[2] = this.buildCords(rX, rY[1], z1, pt[1], pt[2]);
				cords[3] = this.buildCords(rX, rY[1], z2, pt[0], pt[2]);
				break;
			default:
				// Default mapping. When renderer.field_152631_f is set, u is mirrored from (1 −
				// bound)·16, as on the north face, but along z.
				pt[0] = !renderer.field_152631_f ? icon.func_94214_a(rendererMinZ * 16d) : icon.func_94214_a((1d - rendererMaxZ) * 16d);
				pt[1] = !renderer.field_152631_f ? icon.func_94214_a(rendererMaxZ * 16d) : icon.func_94214_a((1d - rendererMinZ) * 16d);
				pt[2] = icon.func_94207_b(16d - rendererMaxY * 16d);
				pt[3] = icon.func_94207_b(16d - rendererMinY * 16d);
				z1 = !this.renderFromInside[5] ? rZ[0] : rZ[1];
				z2 = !this.renderFromInside[5] ? rZ[1] : rZ[0];
				cords[0] = this.buildCords(rX, rY[0], z2, pt[0], pt[3]);
				cords[1] = this.buildCords(rX, rY[0], z1, pt[1], pt[3]);
				cords[2] = this.buildCords(rX, rY[1], z1, pt[1], pt[2]);
				cords[3] = this.buildCords(rX, rY[1], z2, pt[0], pt[2]);
				break;
		}
		// East uses its own flip flag and face index 5.
		this.render(renderer, cords, this.uvFlipEast, 5);
	}

	// ====================

	private double[] buildCords(double x, double y, double z, double u, double v)
	{
		// Element layout read by render: indices 0 to 2 are the position, and 3 and 4 are the u
		// and v values.
		return new double[]{ x, y, z, u, v };
	}

	/**
	 * Emits one quad's four corners in list order. It is called from every per-side method with
	 * that side's flip flag and face index.
	 */
	private void render(RenderBlocks renderer, double[][] cords, boolean flipTexture, int side)
	{
		// Flipping swaps only u (index 3) between diagonal corners. For a default bottom face with
		// full bounds, corner 0's u goes from the low x end to the high x end, and v stays the
		// same.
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
		// The face shift is applied to the tessellator before the corners and negated afterwards,
		// so the offset affects only this face. Any other offset already on the tessellator is
		// kept.
		tessellator.func_78372_c(this.faceShift[side][0], this.faceShift[side][1], this.faceShift[side][2]);
		// In the occlusion path, each corner is preceded by its own colour and brightness fields:
		// corner 0 by the colorTL slots and field_147864_al, corner 1 by colorBL and
		// field_147874_am, corner 2 by colorBR and field_147876_an, corner 3 by colorTR and
		// field_147870_ao.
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
			// In the flat path, corners are emitted with whatever colour and brightness the caller
			// last set on the tessellator.
			tessellator.func_78374_a(cords[0][0], cords[0][1], cords[0][2], cords[0][3], cords[0][4]);
			tessellator.func_78374_a(cords[1][0], cords[1][1], cords[1][2], cords[1][3], cords[1][4]);
			tessellator.func_78374_a(cords[2][0], cords[2][1], cords[2][2], cords[2][3], cords[2][4]);
			tessellator.func_78374_a(cords[3][0], cords[3][1], cords[3][2], cords[3][3], cords[3][4]);
		}
		// Undoes the shift with the exact negated values. Changing faceShift between these two
		// calls would leave the tessellator offset.
		tessellator.func_78372_c(-this.faceShift[side][0], -this.faceShift[side][1], -this.faceShift[side][2]);
	}

	/**
	 * Uses face 0's own icon for the bottom.
	 */
	public static void drawFaces(Block block, int metadata, RenderBlocks renderBlocks)
	{
		drawFaces(block, metadata, renderBlocks, 0);
	}

	/**
	 * The bottom face takes the icon for side number `bottom` instead of side 0, so it can repeat
	 * another face's texture. Faces 1 to 5 use their own side's icon.
	 */
	public static void drawFaces(Block block, int metadata, RenderBlocks renderBlocks, int bottom)
	{
		IIcon[] icons = new IIcon[6];
		icons[0] = block.func_149691_a(bottom, metadata);
		for (byte face = 1; face < 6; face++)
		{
			icons[face] = block.func_149691_a(face, metadata);
		}
		drawFaces(block, icons, renderBlocks);
	}

	/**
	 * Puts the same icon on all six faces.
	 */
	public static void drawFaces(Block block, IIcon icon, RenderBlocks renderBlocks)
	{
		IIcon[] icons = new IIcon[6];
		for (byte face = 0; face < 6; face++)
		{
			icons[face] = icon;
		}
		drawFaces(block, icons, renderBlocks);
	}

	/**
	 * Draws a block's six faces centred on the origin, one tessellator batch per face. It does not
	 * consult any INSTANCE settings.
	 */
	public static void drawFaces(Block block, IIcon[] icons, RenderBlocks renderBlocks)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		// The block's 0 to 1 cube is moved to −0.5 to 0.5 here and moved back at the end, so the
		// GL transform is left as it was.
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		// Each face sits between its own func_78382_b and func_78381_a calls. func_78375_b
		// receives the unit vector along that face's outward axis; for the bottom that is (0, −1,
		// 0).
		tessellator.func_78382_b();
		tessellator.func_78375_b(0.0F, -1F, 0.0F);
		// Every icon passes through func_147758_b before the renderer's per-side method draws it
		// at the origin.
		renderBlocks.func_147768_a(block, 0.0D, 0.0D, 0.0D, renderBlocks.func_147758_b(icons[0]));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(0.0F, 1F, 0.0F);
		renderBlocks.func_147806_b(block, 0.0D, 0.0D, 0.0D, renderBlocks.func_147758_b(icons[1]));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(0.0F, 0.0F, -1F);
		// field_147842_e is set true for the north and west faces and false for the south and east
		// ones. Since the east face comes last, the flag is always false when this method returns.
		renderBlocks.field_147842_e = true;
		renderBlocks.func_147764_f(block, 0.0D, 0.0D, 0.0D, renderBlocks.func_147758_b(icons[2]));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(0.0F, 0.0F, 1F);
		renderBlocks.field_147842_e = false;
		renderBlocks.func_147798_e(block, 0.0D, 0.0D, 0.0D, renderBlocks.func_147758_b(icons[3]));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(-1F, 0.0F, 0.0F);
		renderBlocks.field_147842_e = true;
		renderBlocks.func_147761_c(block, 0.0D, 0.0D, 0.0D, renderBlocks.func_147758_b(icons[4]));
		tessellator.func_78381_a();
		tessellator.func_78382_b();
		tessellator.func_78375_b(1F, 0.0F, 0.0F);
		renderBlocks.field_147842_e = false;
		renderBlocks.func_147734_d(block, 0.0D, 0.0D, 0.0D, renderBlocks.func_147758_b(icons[5]));
		tessellator.func_78381_a();
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
	}

}
