package dallelin.core.common.tileentity;

import net.minecraft.class_2487;

/*
 * Data that mods add to any block entity; it is saved and loaded with the block entity's own NBT
 * (mixins/SPC_BlockEntity).
 */
public interface IModAddedData
{
	class_2487 getModAddedData();
}
