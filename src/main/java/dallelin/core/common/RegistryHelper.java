/*
 * Makes damage-type keys, block set types and wood types whose names are ResourceLocations under
 * the mod id given at construction. For example, with modId "foo" and id "oak" the name becomes
 * "foo:oak". The new set and wood types are passed through BlockSetType.m_272115_ and
 * WoodType.m_61844_, and whatever those calls return is handed back.
 */
package dallelin.core.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public class RegistryHelper
{
	private final String modId;
	
	public RegistryHelper(String modId)
	{
		this.modId = modId;
	}
	
	public ResourceKey<DamageType> addDamageType(String id)
	{
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(this.modId, id));
	}
	
	public BlockSetType addSetType(String id, boolean canOpenByHand, SoundType blockSound, boolean isMetal)
	{
		// Every setting except the hand-open flag and the block sound is copied from this base:
		// f_271132_ when isMetal is true, f_271198_ otherwise.
		BlockSetType BASE = isMetal ? BlockSetType.f_271132_ : BlockSetType.f_271198_;
		
		return BlockSetType.m_272115_(new BlockSetType(new ResourceLocation(this.modId, id).toString(), canOpenByHand, BASE.f_303181_(), BASE.f_303105_(), BASE.f_303604_(),
											blockSound, BASE.f_271502_(), BASE.f_271141_(), BASE.f_271425_(), BASE.f_271258_(), BASE.f_271234_(), BASE.f_271481_(), BASE.f_271194_(), BASE.f_271394_()));
	}
	
	public WoodType addWoodType(String id, BlockSetType type)
	{
		return WoodType.m_61844_(new WoodType(new ResourceLocation(this.modId, id).toString(), type));
	}
}
