/*
 * Generic unlisted property that holds a tile entity of type T, keeping the class so getType can
 * report it. Instances come only from create, and any non-null tile is valid.
 */
package dallelin.core.common;

import com.google.common.base.Objects;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.property.IUnlistedProperty;

public class UnlistedPropertyTile<T extends TileEntity> implements IUnlistedProperty<T>
{
	private final Class<T> tileClass;
	private final String name;

	private UnlistedPropertyTile(String name, Class<T> clazz) { this.name = name; tileClass = clazz; }
	
	@Override
	public String getName() { return name; }

	@Override
	public boolean isValid(T tile) { return tile != null; }

	@Override
	public Class<T> getType() { return tileClass; }

	@Override
	public String valueToString(T tile) { return Objects.toStringHelper(this).add("name", name).add("clazz", tileClass).toString(); }

	public static <T extends TileEntity> UnlistedPropertyTile<T> create(String name, Class<T> clazz) { return new UnlistedPropertyTile<T>(name, clazz); }
}
