package dallelin.core.common;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/**
 * Lets config values be written to and read back from a network buffer by key; fromBytes must read
 * exactly what toBytes wrote for the same key.
 */
public interface IConfigWrapper
{
	public void toBytes(ResourceLocation key, Object object, FriendlyByteBuf buf);
	
	public Object fromBytes(ResourceLocation key, FriendlyByteBuf buf);
}
