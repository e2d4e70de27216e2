// Stand-in for Myron's MyronBakedModel: emits its mesh.
package dev.monarkhes.myron.impl.client.model;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.Mesh;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_809;

public class MyronBakedModel implements class_1087, FabricBakedModel
{
	private final Mesh mesh;

	/**
	 * transform, sprite and isSideLit are dropped here; Myron keeps them for the model's
	 * transformation, particle sprite and side lighting.
	 */
	public MyronBakedModel(Mesh mesh, class_809 transform, class_1058 sprite, boolean isSideLit)
	{
		this.mesh = mesh;
	}

	@Override
	public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random)
	{
		return List.of();
	}

	@Override
	public boolean isVanillaAdapter()
	{
		return false;
	}

	@Override
	public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context)
	{
		this.mesh.outputTo(context.getEmitter());
	}
}
