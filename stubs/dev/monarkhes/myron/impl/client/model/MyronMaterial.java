// Stand-in for Myron's MyronMaterial: a named material of an OBJ model and its texture.
package dev.monarkhes.myron.impl.client.model;

import net.minecraft.class_2960;

public class MyronMaterial
{
	public final String name;
	private class_2960 texture;

	public MyronMaterial(String name)
	{
		this.name = name;
	}

	public void setTexture(class_2960 texture)
	{
		this.texture = texture;
	}

	public class_2960 getTexture()
	{
		return this.texture;
	}
}
