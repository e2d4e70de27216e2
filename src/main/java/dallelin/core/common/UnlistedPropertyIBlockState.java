/*
 * Unlisted property that carries a whole IBlockState; it is built only through create, and any
 * non-null state is valid.
 */
package dallelin.core.common;

import net.minecraft.block.state.IBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;

public class UnlistedPropertyIBlockState implements IUnlistedProperty<IBlockState>
{
	private final String name;

	private UnlistedPropertyIBlockState(String name) { this.name = name; }

	@Override
	public String getName() { return name; }

	@Override
	public boolean isValid(IBlockState state) { return state != null; }

	@Override
	public Class<IBlockState> getType() { return IBlockState.class; }

	@Override
	public String valueToString(IBlockState state) { return "UnlistedPropertyIBlockState:" + name + state.toString(); }

	public static UnlistedPropertyIBlockState create(String name) { return new UnlistedPropertyIBlockState(name); }
}
