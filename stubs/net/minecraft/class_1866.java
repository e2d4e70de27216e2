// Stand-in for Minecraft's SpecialRecipeSerializer: the serializer of a crafting recipe that has no data but its category.
package net.minecraft;

public class class_1866<T extends class_3955> implements class_1865<T>
{
	private final class_7711<T> factory;

	public class_1866(class_7711<T> factory)
	{
		this.factory = factory;
	}

	/** Makes the recipe of a category. */
	@FunctionalInterface
	public interface class_7711<T extends class_1860<?>>
	{
		T create(class_7710 category);
	}
}
