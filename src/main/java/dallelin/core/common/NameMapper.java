/*
 * Registry that maps a lowercase, trimmed name and an integer meta to model and unlocalized-name
 * data, backed by a Guava table. Items add their entries while they are constructed. The client
 * asks for every model of a name, and names are looked up per meta, with "info.dallelin.unused"
 * returned for anything not registered.
 */
package dallelin.core.common;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class NameMapper
{
	/**
	 * The row key is the normalised name and the column key is the meta; putting the same pair
	 * again replaces the earlier NameData.
	 */
	private final Table<String, Integer, NameData> table = HashBasedTable.create();
	private final String modId;
	
	public NameMapper(String modId) { this.modId = modId.toLowerCase().trim(); }
	
	public void add(String name, int index, String directory, String model, String unlocalized)
	{
		// For example, modId "mymod", directory "blocks/" and model "stone" give the model path
		// "mymod:blocks/stone". No separator is added, so the directory must supply its own.
		this.add(name, index, new NameData(this.modId + ":" + directory, model, unlocalized));
	}
	
	public void add(String name, int index, NameData data)
	{
		// Normalising here matches every lookup, so "Foo " and "foo" share one row.
		name = name.toLowerCase().trim();
		this.table.put(name, index, data);
	}
	
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation[] getAllModelsFor(String name)
	{
		name = name.toLowerCase().trim();
		if (this.table.containsRow(name))
		{
			List<ModelResourceLocation> names = new ArrayList<ModelResourceLocation>();
			
			for (NameData data : this.table.row(name).values()) { names.add(data.getResource()); }
			
			return names.toArray(new ModelResourceLocation[names.size()]);
		}
		return new ModelResourceLocation[0];
	}
	
	public Map<Integer, NameData> getAllDataFor(String name)
	{
		name = name.toLowerCase().trim();
		// Returns the table's live row view rather than a copy, so writes through it change the
		// table.
		if (this.table.containsRow(name)) return this.table.row(name);
		return Collections.emptyMap();
	}
	
	public String getUnlocalizedNameFor(String name, int index)
	{
		name = name.toLowerCase().trim();
		// The contains check keeps an unregistered pair from reaching get and returning null.
		if (this.table.contains(name, index)) return this.table.get(name, index).getUnlocalizedName();
		return "info.dallelin.unused";
	}
	
	@SuppressWarnings("unused")
	public static class NameData
	{
		private final String directory;
		private final String model;
		private final String unlocalized;
		
		public NameData(String directory, String model, String unlocalized)
		{
			this.directory = directory.toLowerCase().trim();
			this.model = model.toLowerCase().trim();
			this.unlocalized = unlocalized.toLowerCase().trim();
		}
		
		public String getModel() { return this.directory + this.model; }
		public String getModelName() { return this.model; }
		public String getUnlocalizedName() { return this.unlocalized; }
		
		@SideOnly(Side.CLIENT)
		public ModelResourceLocation getResource()
		{
			String name = this.getModel();
			// A model that already names a variant after "#" is used as is; otherwise the
			// "inventory" variant is applied.
			if (name.contains("#")) return new ModelResourceLocation(name);
			return new ModelResourceLocation(name, "inventory");
		}
	}
}
