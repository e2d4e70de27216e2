// Stand-in for Minecraft's Nameable: something with a name and maybe a custom one.
package net.minecraft;

public interface class_1275
{
	class_2561 method_5477();

	default boolean method_16914()
	{
		return this.method_5797() != null;
	}

	default class_2561 method_5476()
	{
		return this.method_5477();
	}

	default class_2561 method_5797()
	{
		return null;
	}
}
