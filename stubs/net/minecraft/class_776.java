// Stand-in for Minecraft's BlockRenderManager (with Fabric's renderer): draws a block's model, or a fluid's top face, into a buffer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;

import org.joml.Matrix4f;

public class class_776
{
	/** The baked model of each block. */
	public final Map<class_2248, class_1087> models = new HashMap<>();

	public class_1087 method_3349(class_2680 state)
	{
		return this.models.get(state.method_26204());
	}

	/**
	 * Draws one flat square at the block's top with UVs 0 to 1 and no colour or light; Minecraft's
	 * fluid renderer shapes the surface by height and draws the sides.
	 */
	public boolean method_3352(class_2338 pos, class_1920 world, class_287 buffer, class_3610 state)
	{
		float x = pos.method_10263() & 15, y = (pos.method_10264() & 15) + 1, z = pos.method_10260() & 15;
		buffer.method_22912(x, y, z).method_22913(0, 0);
		buffer.method_22912(x, y, z + 1).method_22913(0, 1);
		buffer.method_22912(x + 1, y, z + 1).method_22913(1, 1);
		buffer.method_22912(x + 1, y, z).method_22913(1, 0);
		return true;
	}

	/**
	 * cull is ignored here, so faces hidden by neighbours are drawn too.
	 */
	public boolean method_3355(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_287 buffer, boolean cull, Random random)
	{
		class_1087 model = this.method_3349(state);
		if (model == null) return false;
		int before = buffer.vertices.size();
		Matrix4f matrix = matrices.method_23760().method_23761();
		QuadEmitter emitter = new QuadEmitter(quad ->
		{
			for (int vertex = 0; vertex < 4; vertex++) buffer.method_22918(matrix, quad.x(vertex), quad.y(vertex), quad.z(vertex)).method_39415(quad.color(vertex)).method_22913(quad.u(vertex), quad.v(vertex));
		});
		class_5819 seeded = class_5819.method_43049(random.nextLong());
		if (model instanceof FabricBakedModel fabricModel && !fabricModel.isVanillaAdapter()) fabricModel.emitBlockQuads(world, state, pos, () -> seeded, () -> emitter);
		else for (int face = 0; face <= 6; face++)
		{
			class_2350 direction = face < 6 ? class_2350.values()[face] : null;
			for (class_777 quad : model.method_4707(state, direction, seeded)) emitter.fromVanilla(quad, null, direction).emit();
		}
		return buffer.vertices.size() > before;
	}
}
