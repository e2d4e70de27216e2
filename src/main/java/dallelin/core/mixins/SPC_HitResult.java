/*
 * Mixin that adds a per-instance integer sub-hit to class_239 objects, written and read through
 * the SPC_SubHit interface.
 */
package dallelin.core.mixins;

import net.minecraft.class_239;

import org.spongepowered.asm.mixin.Mixin;

import dallelin.core.internal.client.SPC_SubHit;

@Mixin(class_239.class)
public abstract class SPC_HitResult implements SPC_SubHit
{
	// -1 while no sub-hit has been set
	private int subHit = -1;

	@Override
	public void setSubHit(int id)
	{
		// Stores any value unchecked, so passing -1 makes the result read as unset again.
		this.subHit = id;
	}

	@Override
	public int getSubHit()
	{
		return this.subHit;
	}
}
