/*
 * Draws blocks through a block renderer whose box faces and flat icon are scaled and raised by
 * factors kept on the instance. setScale and shiftY store those factors, and they hold for every
 * later draw until set again. func_147754_e sets colour and brightness per face, then calls the
 * six face overrides. Each override turns the bounds field_147859_h to field_147853_m into scaled
 * world coordinates and passes them to RenderExtra.INSTANCE, which emits the vertices.
 * func_147746_l draws a single icon using the square scale and shift.
 */
package dallelin.core;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

@SideOnly(Side.CLIENT)
public class RenderScaled extends RenderBlocks
{
	/**
	 * Defaults of 1 and 0 leave geometry unscaled and unshifted, so a renderer that is never
	 * configured draws at normal size and height.
	 */
	private float scaleBlocks = 1.0F;
	private float scaleSquares = 1.0F;
	private float yShiftBlocks = 0.0F;
	private float yShiftSquares = 0.0F;

	public RenderScaled(IBlockAccess iBlockAccess)
	{
		// Every draw method reads the world through this field, so the renderer only works against
		// the IBlockAccess given here.
		this.field_147845_a = iBlockAccess;
	}

	/**
	 * No range check is made: a scale of 0 collapses the faces to the block centre, and values
	 * above 1 spill into neighbouring blocks.
	 */
	public void setScale(float blocksScale, float squaresScale)
	{
		this.scaleBlocks = blocksScale;
		this.scaleSquares = squaresScale;
	}

	public void shiftY(float blockShift, float squaresShift)
	{
		this.yShiftBlocks = blockShift;
		this.yShiftSquares = squaresShift;
	}

	public boolean func_147746_l(Block block, int x, int y, int z)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78380_c(block.func_149677_c(this.field_147845_a, x,y,z));
		int color = block.func_149720_d(this.field_147845_a, x, y, z);
		// The colour int is split into three 8-bit channels scaled to 0..1; for example 0xFF8000
		// gives R 1.0, G 128/255 ≈ 0.502, B 0.0.
		float valR = (color >> 16 & 255) / 255.0F;
		float valG = (color >> 8 & 255) / 255.0F;
		float valB = (color & 255) / 255.0F;

		//Anaglyph 3D colour adjustment
		if (EntityRenderer.field_78517_a)
		{
			// When the flag is set, red becomes a weighted grey of all three channels and green
			// and blue mix with red, so pure red (1,0,0) becomes (0.3,0.3,0.3).
			float newR = (valR * 30.0F + valG * 59.0F + valB * 11.0F) / 100.0F;
			float newG = (valR * 30.0F + valG * 70.0F) / 100.0F;
			float newB = (valR * 30.0F + valB * 70.0F) / 100.0F;
			valR = newR;
			valG = newG;
			valB = newB;
		}

		tessellator.func_78386_a(valR, valG, valB);

		IIcon icon = this.func_147787_a(block, 0, this.field_147845_a.func_72805_g(x,y,z));
		// The icon uses the square scale and shift, not the block ones, so flat icons and boxes
		// can be sized separately.
		this.func_147765_a(icon, x, y + this.yShiftSquares, z, 1.0F * this.scaleSquares);
		return true;
	}

	@Override
	public void func_147768_a(Block block, double x, double y, double z, IIcon icon)
	{
		// Horizontal bounds are scaled and then offset by (1 - scale) / 2 to stay centred: at
		// scale 0.5, bounds 0..1 map to x + 0.25 .. x + 0.75.
		double[] rX = {x + this.field_147859_h * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F, x + this.field_147861_i * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F};
		// Vertical bounds get no centring offset, only yShiftBlocks, so a shrunk box rests at the
		// bottom of its cell unless shifted.
		double rY = y + this.field_147855_j * this.scaleBlocks + this.yShiftBlocks;
		double[] rZ = {z + this.field_147851_l * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F, z + this.field_147853_m * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F};
		RenderExtra.INSTANCE.renderBottom(this, icon, this.field_147859_h, this.field_147861_i, this.field_147851_l, this.field_147853_m, rX, rY, rZ);
	}

	@Override
	public void func_147806_b(Block block, double x, double y, double z, IIcon icon)
	{
		double[] rX = {x + this.field_147859_h * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F, x + this.field_147861_i * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F};
		double rY = y + this.field_147857_k * this.scaleBlocks + this.yShiftBlocks;
		double[] rZ = {z + this.field_147851_l * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F, z + this.field_147853_m * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F};
		RenderExtra.INSTANCE.renderTop(this, icon, this.field_147859_h, this.field_147861_i, this.field_147851_l, this.field_147853_m, rX, rY, rZ);
	}

	@Override
	public void func_147761_c(Block block, double x, double y, double z, IIcon icon)
	{
		double[] rX = {x + this.field_147859_h * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F, x + this.field_147861_i * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F};
		double[] rY = {y + this.field_147855_j * this.scaleBlocks + this.yShiftBlocks, y + this.field_147857_k * this.scaleBlocks + this.yShiftBlocks};
		double rZ = z + this.field_147851_l * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F;
		RenderExtra.INSTANCE.renderNorth(this, icon, this.field_147859_h, this.field_147861_i, this.field_147855_j, this.field_147857_k, rX, rY, rZ);
	}

	@Override
	public void func_147734_d(Block block, double x, double y, double z, IIcon icon)
	{
		double[] rX = {x + this.field_147859_h * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F, x + this.field_147861_i * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F};
		double[] rY = {y + this.field_147855_j * this.scaleBlocks + this.yShiftBlocks, y + this.field_147857_k * this.scaleBlocks + this.yShiftBlocks};
		double rZ = z + this.field_147853_m * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F;
		RenderExtra.INSTANCE.renderSouth(this, icon, this.field_147859_h, this.field_147861_i, this.field_147855_j, this.field_147857_k, rX, rY, rZ);
	}

	@Override
	public void func_147798_e(Block block, double x, double y, double z, IIcon icon)
	{
		// Only the minimum x bound is used, putting this face on the low-x side; the east face
		// below uses only the maximum.
		double rX = x + this.field_147859_h * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F;
		double[] rY = {y + this.field_147855_j * this.scaleBlocks + this.yShiftBlocks, y + this.field_147857_k * this.scaleBlocks + this.yShiftBlocks};
		double[] rZ = {z + this.field_147851_l * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F, z + this.field_147853_m * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F};
		RenderExtra.INSTANCE.renderWest(this, icon, this.field_147855_j, this.field_147857_k, this.field_147851_l, this.field_147853_m, rX, rY, rZ);
	}

	@Override
	public void func_147764_f(Block block, double x, double y, double z, IIcon icon)
	{
		double rX = x + this.field_147861_i * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F;
		double[] rY = {y + this.field_147855_j * this.scaleBlocks + this.yShiftBlocks, y + this.field_147857_k * this.scaleBlocks + this.yShiftBlocks};
		double[] rZ = {z + this.field_147851_l * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F, z + this.field_147853_m * this.scaleBlocks + (1.0F - this.scaleBlocks) / 2.0F};
		RenderExtra.INSTANCE.renderEast(this, icon, this.field_147855_j, this.field_147857_k, this.field_147851_l, this.field_147853_m, rX, rY, rZ);
	}

	public boolean func_147754_e(Block block, int x, int y, int z, float valR, float valG, float valB)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		// Fixed per-face shade factors multiply the block colour: bottom darkest (0.5), top full
		// (1.0), z faces 0.8, x faces 0.6.
		float shadeB = 0.5F;
		float shadeT = 1.0F;
		float shadeZ = 0.8F;
		float shadeX = 0.6F;
		// Side faces are moved inward by 1/16 of a block times the block scale, 0.0625 at scale 1.
		float faceShift = 0.0625F * this.scaleBlocks;
		int brightness = block.func_149677_c(this.field_147845_a, x, y, z);

		// Bottom and top are drawn only when the flag is set or the block's test for that side
		// passes; the four side faces are always drawn.
		if (this.field_147837_f || block.func_149646_a(this.field_147845_a, x, y - 1, z, 0))
		{
			// Light is taken from the block itself when its lower bound is above 0, otherwise from
			// the block below; the top uses the block above only when the upper bound reaches 1.
			tessellator.func_78380_c(this.field_147855_j > 0.0D ? brightness : block.func_149677_c(this.field_147845_a, x, y - 1, z));
			tessellator.func_78386_a(shadeB * valR, shadeB * valG, shadeB * valB);
			this.func_147768_a(block, x, y, z, this.func_147793_a(block, this.field_147845_a, x, y, z, 0));
		}

		if (this.field_147837_f || block.func_149646_a(this.field_147845_a, x, y + 1, z, 1))
		{
			tessellator.func_78380_c(this.field_147857_k < 1.0D ? brightness : block.func_149677_c(this.field_147845_a, x, y + 1, z));
			tessellator.func_78386_a(shadeT * valR, shadeT * valG, shadeT * valB);
			this.func_147806_b(block, x, y, z, this.func_147793_a(block, this.field_147845_a, x, y, z, 1));
		}

		tessellator.func_78380_c(brightness);
		tessellator.func_78386_a(shadeZ * valR, shadeZ * valG, shadeZ * valB);
		// Translations build on the tessellator's offset, so each one is undone right after its
		// face; without that, later faces and blocks would be drawn displaced.
		tessellator.func_78372_c(0.0F, 0.0F, faceShift);
		this.func_147761_c(block, x, y, z, this.func_147793_a(block, this.field_147845_a, x, y, z, 2));
		tessellator.func_78372_c(0.0F, 0.0F,-faceShift);
		tessellator.func_78372_c(0.0F, 0.0F,-faceShift);
		this.func_147734_d(block, x, y, z, this.func_147793_a(block, this.field_147845_a, x, y, z, 3));
		tessellator.func_78372_c(0.0F, 0.0F, faceShift);
		tessellator.func_78386_a(shadeX * valR, shadeX * valG, shadeX * valB);
		tessellator.func_78372_c( faceShift, 0.0F, 0.0F);
		this.func_147798_e(block, x, y, z, this.func_147793_a(block, this.field_147845_a, x, y, z, 4));
		tessellator.func_78372_c(-faceShift, 0.0F, 0.0F);
		tessellator.func_78372_c(-faceShift, 0.0F, 0.0F);
		this.func_147764_f(block, x, y, z, this.func_147793_a(block, this.field_147845_a, x, y, z, 5));
		tessellator.func_78372_c( faceShift, 0.0F, 0.0F);
		return true;
	}
}
