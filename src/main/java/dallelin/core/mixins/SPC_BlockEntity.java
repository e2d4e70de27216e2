/*
 * Adds a lazily created "ModAddedData" compound to each block entity. It is restored after readNbt
 * returns, and written after writeIdentifyingData returns, but only when it is non-empty.
 */
package dallelin.core.mixins;

import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import dallelin.core.common.tileentity.IModAddedData;

@Mixin(class_2586.class)
public abstract class SPC_BlockEntity implements IModAddedData
{
	@Unique
	private class_2487 modAddedData;

	// ########## Read from Tag ##########

	@Inject(method = "readNbt", at = @At("RETURN"))
	private void shetiphiancore_fromTag_inject(class_2487 compound, class_7225.class_7874 registries, CallbackInfo ci)
	{
		// When the key is absent, any compound already held stays as it is.
		if (compound.method_10545("ModAddedData"))
		{
			this.modAddedData = compound.method_10562("ModAddedData");
		}
	}

	// ########## Write to Tag ##########

	@Inject(method = "writeIdentifyingData", at = @At("RETURN"))
	private void shetiphiancore_writeIdentifyingData_inject(class_2487 tag, CallbackInfo ci)
	{
		// An empty or never-created compound is not written, so saved data without mod data stays
		// unchanged.
		if (tag != null && modAddedData != null && !modAddedData.method_33133())
		{
			tag.method_10566("ModAddedData", modAddedData);
		}
	}

	// ########## IModAddedData ##########

	@Override
	public class_2487 getModAddedData()
	{
		// Callers always get a non-null compound, and their edits go into the instance that is
		// later saved.
		if (modAddedData == null) { modAddedData = new class_2487(); }

		return modAddedData;
	}
}
