/*
 * Answers, on the client, which chunk render layers a block state's model reports and which layer
 * an item stack maps to. Each check fetches the layer set afresh through getLayers and tests
 * membership, so one state can pass more than one of the translucent, cutout and solid tests.
 */
package dallelin.core.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;

@OnlyIn(Dist.CLIENT)
public class ClientFunction
{
	public static ChunkRenderTypeSet getLayers(BlockState state)
	{
		// The random source is built from 42L on every call and the model data is empty, so the
		// result depends on the state alone.
		return Minecraft.m_91087_().m_91289_().m_110910_(state).getRenderTypes(state, RandomSource.m_216335_(42L), ModelData.EMPTY);
	}

	public static boolean isOf(BlockState state, RenderType layer)
	{
		return getLayers(state).contains(layer);
	}

	public static boolean isTranslucent(BlockState state)
	{
		ChunkRenderTypeSet layers = getLayers(state);

		return layers.contains(RenderType.m_110466_()) ||
			layers.contains(Sheets.m_110792_()) ||
			layers.contains(Sheets.m_110791_());
	}

	public static boolean isCutout(BlockState state)
	{
		ChunkRenderTypeSet layers = getLayers(state);

		return layers.contains(RenderType.m_110463_()) ||
			layers.contains(RenderType.m_110457_()) ||
			layers.contains(Sheets.m_110790_());
	}

	public static boolean isSolid(BlockState state)
	{
		ChunkRenderTypeSet layers = getLayers(state);

		return layers.contains(RenderType.m_110451_()) ||
			layers.contains(Sheets.m_110789_());
	}

	public static boolean canRenderIn(ItemStack stack, RenderType layer)
	{
		// Unlike the block checks, this compares a single render type with equals rather than
		// testing membership in a set.
		return ItemBlockRenderTypes.m_109279_(stack, false).equals(layer);
	}
}
