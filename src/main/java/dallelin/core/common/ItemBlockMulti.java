/*
 * Base item for a block whose variants are told apart by meta. Each subclass registers every
 * meta's model and unlocalized name in a shared NameMapper through add. func_77667_c then looks up
 * the stack's meta under nameId to build the name.
 */
package dallelin.core.common;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public abstract class ItemBlockMulti extends ItemBlock
{
	protected final NameMapper nameMapper;
	protected final String nameId;
	
	public ItemBlockMulti(Block block, String nameId, NameMapper nameMapper)
	{
		super(block);
		this.nameId = nameId;
		this.nameMapper = nameMapper;
		this.func_77656_e(0);
		this.func_77627_a(true);
		// Called from the constructor, so a subclass override runs before that subclass's own
		// field initializers. It can rely only on nameId and nameMapper, which are set just above.
		this.addToNameMap();
	}
	
	@Override public int func_77647_b(int meta) { return meta; }
	
	@Override
	public String func_77667_c(ItemStack stack)
	{
		String name = this.nameMapper.getUnlocalizedNameFor(this.nameId, stack.func_77952_i());
		// An unregistered meta yields "info.dallelin.unused", returned without the item prefix.
		if (name.endsWith("unused")) return name;
		// For example, a meta registered with unlocalized "red" gives the func_77658_a prefix, a
		// dot, then "red".
		return this.func_77658_a() + "." + name;
	}
	
	protected abstract void addToNameMap();
	
	protected void add(int meta, String directory, String model, String unlocalized) { this.nameMapper.add(this.nameId, meta, directory, model, unlocalized); }
}
