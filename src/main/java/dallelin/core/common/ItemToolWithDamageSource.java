/*
 * Tool base class that runs its own melee hit so that a custom MyDamageSource can be used. The
 * static onLeftClickEntity takes the player's attack attribute and adds enchantment damage and
 * knockback from the held item and, optionally, from a second enchanted stack. It applies the
 * airborne boost and briefly sets the victim alight for fire enchantments. It then hurts the
 * entity and, on success, applies knockback, stats, item use and fire. It returns true every time.
 */
package dallelin.core.common;

import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityMultiPart;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.boss.EntityDragonPart;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.potion.Potion;
import net.minecraft.stats.AchievementList;
import net.minecraft.stats.StatList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;

public abstract class ItemToolWithDamageSource extends ItemTool
{
	/**
	 * May be null; the attack then uses DamageSource.func_76365_a(player) instead.
	 */
	private MyDamageSource damageSource;

	public ItemToolWithDamageSource(float attackDamage, Item.ToolMaterial material, MyDamageSource damageSource) { this(attackDamage, material, damageSource, Sets.newHashSet(new Block[] {})); }

	public ItemToolWithDamageSource(float attackDamage, Item.ToolMaterial material, MyDamageSource damageSource, Set<Block> blocks) { super(attackDamage, material, blocks); this.damageSource = damageSource; }

	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) { return ItemToolWithDamageSource.onLeftClickEntity(player, entity, this.damageSource, null); }

	public static boolean onLeftClickEntity(EntityPlayer player, Entity entity, MyDamageSource damageSource, ItemStack extraEnchanted)
	{
		// If either entity check rejects the hit, nothing happens but true is still returned.
		if (entity.func_70075_an() && !entity.func_85031_j(player))
		{
			float damage = (float)player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
			int knockback = 0;
			float bonusDamage = 0.0F;
			
			if (entity instanceof EntityLivingBase)
			{
				// The bonus comes from the held item's enchantments, weighed against the victim's
				// func_70668_bt value.
				bonusDamage = EnchantmentHelper.func_152377_a(player.func_70694_bm(), ((EntityLivingBase)entity).func_70668_bt());
				knockback += EnchantmentHelper.func_77501_a(player);

				if (extraEnchanted != null)
				{
					// The extra stack adds its own bonus, plus its level of
					// Enchantment.field_180313_o to knockback.
					bonusDamage += EnchantmentHelper.func_152377_a(extraEnchanted, ((EntityLivingBase)entity).func_70668_bt());
					knockback += EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, extraEnchanted);
				}
			}

			if (player.func_70051_ag()) knockback++;

			if (damage > 0.0F || bonusDamage > 0.0F)
			{
				// Needs positive field_70143_R, field_70122_E false, the three player checks
				// false, no field_70154_o and a living target; only then is the hit boosted.
				boolean boostDamage = player.field_70143_R > 0.0F && !player.field_70122_E && !player.func_70617_f_() && !player.func_70090_H() && !player.func_70644_a(Potion.field_76440_q) && player.field_70154_o == null && entity instanceof EntityLivingBase;
				// The boost applies to the attribute damage only, before the bonus is added. For
				// example, 6 with a 2.5 bonus gives 6*1.5=9, then 11.5. A hit with only bonus
				// damage is never multiplied.
				if (boostDamage && damage > 0.0F) damage *= 1.5F;

				damage += bonusDamage;
				boolean victimOnFire = false;
				int fireDamage = EnchantmentHelper.func_90036_a(player);

				if (extraEnchanted != null) fireDamage += EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, extraEnchanted);

				if (entity instanceof EntityLivingBase && fireDamage > 0 && !entity.func_70027_ad())
				{
					// The victim is lit before the hit; victimOnFire records that this call did
					// it, so the else branch can undo it with func_70066_B if the hit fails.
					entity.func_70015_d(1);
					victimOnFire = true;
				}

				boolean victimhurt = false;

				if (damageSource != null) victimhurt = entity.func_70097_a(damageSource.causeEntityDamage(player), damage);
				else victimhurt = entity.func_70097_a(DamageSource.func_76365_a(player), damage);

				if (victimhurt)
				{
					if (knockback > 0)
					{
						// Pushes along the player's facing by turning field_70177_z from degrees
						// to radians and scaling sin and cos by knockback*0.5. For example,
						// knockback 2 gives a horizontal push of 1.0 and 0.1 upward. The player's
						// own motion is then scaled by 0.6.
						entity.func_70024_g(-MathHelper.func_76126_a(player.field_70177_z * 3.1415927F / 180.0F) * knockback * 0.5F, 0.1D, MathHelper.func_76134_b(player.field_70177_z * 3.1415927F / 180.0F) * knockback * 0.5F);
						player.field_70159_w *= 0.6D;
						player.field_70179_y *= 0.6D;
						player.func_70031_b(false);
					}

					if (boostDamage) player.func_71009_b(entity);

					if (bonusDamage > 0.0F) player.func_71047_c(entity);

					// The 18 threshold is compared against the final damage, which includes the
					// bonus.
					if (damage >= 18.0F) player.func_71029_a(AchievementList.field_75999_E);

					player.func_130011_c(entity);

					if (entity instanceof EntityLivingBase) EnchantmentHelper.func_151384_a((EntityLivingBase)entity, player);

					EnchantmentHelper.func_151385_b(player, entity);
					Entity target = entity;

					// Dragon parts pass the hit on to the dragon itself
					if (entity instanceof EntityDragonPart)
					{
						IEntityMultiPart multipart = ((EntityDragonPart)entity).field_70259_a;
						// Only a living multipart owner replaces the target; the damage has
						// already gone to the part, and only the item use below goes to the owner.
						if (multipart != null && multipart instanceof EntityLivingBase)	target = (Entity)multipart;
					}

					ItemStack currHeldItem = player.func_71045_bC();

					if (currHeldItem != null && target instanceof EntityLivingBase)
					{
						currHeldItem.func_77961_a((EntityLivingBase)target, player);
						// A stack worn down to zero or fewer by this use is removed with
						// func_71028_bD.
						if (currHeldItem.field_77994_a <= 0) player.func_71028_bD();
					}

					if (entity instanceof EntityLivingBase)
					{
						// The stat value is damage times 10, rounded; for example, 11.5 gives 115.
						player.func_71064_a(StatList.field_75951_w, Math.round(damage * 10.0F));
						// Fire is reapplied after the hit at four times the fire level.
						if (fireDamage > 0) entity.func_70015_d(fireDamage * 4);
					}

					player.func_71020_j(0.3F);
				}
				else if (victimOnFire) entity.func_70066_B();
			}

		}
		// True whether or not the hit landed.
		return true;
	}
}
