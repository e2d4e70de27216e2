/*
 * Plain item counterpart of ItemBlockMulti. A subclass's addToNameMap registers each meta in the
 * NameMapper under nameId, and func_77667_c builds the stack's name from that meta's lookup.
 */
package dallelin.core.common;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class ItemMulti extends Item
{
	protected final NameMapper nameMapper;
	protected final String nameId;
	
	public ItemMulti(String nameId, NameMapper nameMapper)
	{
		super();
		this.nameId = nameId;
		this.nameMapper = nameMapper;
		this.func_77656_e(0);
		this.func_77627_a(true);
		// Runs inside the constructor, before any subclass field initializers, so overrides may
		// use only the two fields set above.
		this.addToNameMap();
	}
	
	@Override public int func_77647_b(int meta) { return meta; }
	
	@Override
	public String func_77667_c(ItemStack stack)
	{
		String name = this.nameMapper.getUnlocalizedNameFor(this.nameId, stack.func_77952_i());
		// Unregistered metas come back as "info.dallelin.unused" and skip the prefix.
		if (name.endsWith("unused")) return name;
		return this.func_77658_a() + "." + name;
	}
	
	protected abstract void addToNameMap();
	
	/**
	 * Entries are keyed by nameId, so items sharing a nameId, even with different case, write to
	 * one row, and a repeated meta replaces the earlier entry.
	 */
	protected void add(int meta, String directory, String model, String unlocalized) { this.nameMapper.add(this.nameId, meta, directory, model, unlocalized); }
}
