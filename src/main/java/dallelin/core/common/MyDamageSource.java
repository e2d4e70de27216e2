/*
 * A named damage source whose variants and death messages build translation keys from its f_19326_
 * value. causeEntityDamage and causeIndirectDamage return library damage sources with ".direct" or
 * ".indirect" appended. m_6157_ picks one of three keys, depending on whether the victim has an
 * m_21232_ attacker and what that attacker's m_21205_ stack holds.
 */
package dallelin.core.common;

import javax.annotation.Nonnull;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class MyDamageSource extends DamageSource
{
	public MyDamageSource(String damageType)
	{
		super(damageType);
	}

	public DamageSource causeEntityDamage(Entity attacker)
	{
		return new EntityDamageSource(this.f_19326_ + ".direct", attacker);
	}
	
	public DamageSource causeIndirectDamage(Entity projectile, Entity attacker)
	{
		return new IndirectEntityDamageSource(this.f_19326_ + ".indirect", projectile, attacker);
	}
	
	/**
	 * Helps to set up an entity specific damage message with an optional item name <br>
	 * 
	 * Player Message: <i>"death.attack." + DamageSource name + ".player"</i> <br>
	 * Item Message: <i>"death.attack." + DamageSource name + ".playeritem"</i>
	 */
	@Override
	@Nonnull
	public Component m_6157_(LivingEntity victim)
	{
		LivingEntity attacker = victim.m_21232_();
		
		String msgBase = "death.attack." + this.f_19326_;
		String msgPlayer = msgBase + ".player";
		String msgItem = msgBase + ".playeritem";
		
		if (attacker != null)
		{
			final ItemStack stack = attacker.m_21205_();
			// The item key is used only when the stack fails m_41619_ and passes m_41788_. It
			// takes the stack's m_41611_ as a third argument; otherwise the two-argument player
			// key applies.
			if (!stack.m_41619_() && stack.m_41788_())
			{
				return Component.m_237110_(msgItem, new Object[] { victim.m_5446_(), attacker.m_5446_(), stack.m_41611_() });
			}
			
			return Component.m_237110_(msgPlayer, new Object[] { victim.m_5446_(), attacker.m_5446_() });
		}
		
		// With no attacker, only the base key and the victim's m_5446_ are used.
		return Component.m_237110_(msgBase, new Object[] { victim.m_5446_() });
	}
}
