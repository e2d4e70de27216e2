/*
 * Holds four shared ModelProperty keys, each typed to the value it carries: a CompoundTag, a
 * BlockState, a BlockEntity and a nested ModelData. They are used to store those values in
 * ModelData and read them back.
 */
package dallelin.core.client.model.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;

public class ModelProperties
{
	public static final ModelProperty<CompoundTag> NBTProperty = new ModelProperty<>();
	public static final ModelProperty<BlockState> BlockStateProperty = new ModelProperty<>();
	public static final ModelProperty<BlockEntity> TileProperty = new ModelProperty<>();
	public static final ModelProperty<ModelData> ModelDataProperty = new ModelProperty<>();
}
