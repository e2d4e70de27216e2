package dallelin.core;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.StatCollector;

/**
 * Custom DamageSource that provides an IChatComponent death message
 */
public class MyDamageSource extends DamageSource
{
	private final boolean fromItem;

	public MyDamageSource(String msg) //The single parameter constructor will be a player kill
	{
		super(msg);
		this.fromItem = false;
	}

	public MyDamageSource(String msg, boolean fromItem) //The dual parameter constructor selects an item or player kill
	{
		super(msg);
		this.fromItem = fromItem;
	}

	public IChatComponent func_151519_b(EntityLivingBase victim)
	{
		EntityLivingBase attacker = victim.func_94060_bK();
		String msgBase = "death.attack." + this.field_76373_n;
		String msgKill = msgBase + (this.fromItem ? ".item" : ".player");

		// With no attacker, or no translation for the kill key, this falls back to the base key
		// with only the victim's name. For example, a source made with "spike" and fromItem true
		// gives "death.attack." plus field_76373_n, plus ".item".
		if (attacker != null && StatCollector.func_94522_b(msgKill)) //Check if is player/item Kill && translation exists
		{
			return new ChatComponentTranslation(msgKill, new Object[] {victim.func_145748_c_(), attacker.func_145748_c_()});
		}
		else
		{
			return new ChatComponentTranslation(msgBase, new Object[] {victim.func_145748_c_()});
		}
	}
}
