/*
 * Adds an untyped render-data slot to each state; set replaces the value, and get returns null
 * until it is set.
 */
package dallelin.core.mixins;

import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;

import dallelin.core.internal.client.SPC_ExtraRenderData;

@Mixin(class_2680.class)
public abstract class SPC_BlockState implements SPC_ExtraRenderData
{
	private Object extraRenderData;

	@Override
	public void setRenderData(Object obj)
	{
		this.extraRenderData = obj;
	}

	@Override
	public Object getRenderData()
	{
		return extraRenderData;
	}
}
