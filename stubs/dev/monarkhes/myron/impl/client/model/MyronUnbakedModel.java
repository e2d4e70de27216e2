// Stand-in for Myron's MyronUnbakedModel: an OBJ model with its materials, baked into a mesh (whether it is a block is not kept).
package dev.monarkhes.myron.impl.client.model;

import dev.monarkhes.myron.impl.client.Myron;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

import myron.shaded.de.javagl.obj.Obj;

import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1100;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_809;

public class MyronUnbakedModel implements class_1100
{
	private final Obj obj;
	private final Map<String, MyronMaterial> materials;
	private final Collection<class_4730> textureDependencies;
	private final class_4730 sprite;
	private final class_809 transform;
	private final boolean isSideLit;

	public MyronUnbakedModel(Obj obj, Map<String, MyronMaterial> materials, Collection<class_4730> textureDependencies, class_4730 sprite, class_809 transform, boolean isSideLit, boolean isBlock)
	{
		this.obj = obj;
		this.materials = materials;
		this.textureDependencies = textureDependencies;
		this.sprite = sprite;
		this.transform = transform;
		this.isSideLit = isSideLit;
	}

	@Override
	public class_1087 method_4753(class_1088 loader, Function<class_4730, class_1058> textureGetter, class_3665 settings, class_2960 modelId)
	{
		// Always bakes as a non-block, whereas Myron passes on the model's own isBlock flag.
		return new MyronBakedModel(Myron.build(this.obj, this.materials, textureGetter, settings, false), this.transform, textureGetter.apply(this.sprite), this.isSideLit);
	}
}
