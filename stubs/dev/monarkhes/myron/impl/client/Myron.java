// Stand-in for Myron: builds the mesh of an OBJ model, each face textured with its material's sprite.
package dev.monarkhes.myron.impl.client;

import de.javagl.obj.FloatTuple;
import de.javagl.obj.ObjFace;
import de.javagl.obj.ObjGroup;

import dev.monarkhes.myron.impl.client.model.MyronMaterial;

import java.util.Map;
import java.util.function.Function;

import myron.shaded.de.javagl.obj.Obj;

import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.mesh.Mesh;
import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_3665;
import net.minecraft.class_4730;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Myron
{
	public static final Logger LOGGER = LoggerFactory.getLogger("Myron");

	/** Faces of a material group with no material are left out; a triangle repeats its last vertex. */
	public static Mesh build(Obj obj, Map<String, MyronMaterial> materials, Function<class_4730, class_1058> textureGetter, class_3665 bakeSettings, boolean isBlock)
	{
		// bakeSettings and isBlock are never read in this stub, so vertices are not rotated by the
		// bake settings as Myron does.
		MeshBuilder builder = RendererAccess.INSTANCE.getRenderer().meshBuilder();
		QuadEmitter emitter = builder.getEmitter();
		for (int group = 0; group < obj.getNumMaterialGroups(); group++)
		{
			ObjGroup materialGroup = obj.getMaterialGroup(group);
			MyronMaterial material = materials.get(materialGroup.getName());
			if (material == null) continue;
			class_1058 sprite = textureGetter.apply(new class_4730(class_1059.field_5275, material.getTexture()));
			for (int index = 0; index < materialGroup.getNumFaces(); index++)
			{
				ObjFace face = materialGroup.getFace(index);
				for (int vertex = 0; vertex < 4; vertex++)
				{
					int corner = Math.min(vertex, face.getNumVertices() - 1);
					FloatTuple pos = obj.getVertex(face.getVertexIndex(corner));
					FloatTuple uv = face.containsTexCoordIndices() ? obj.getTexCoord(face.getTexCoordIndex(corner)) : null;
					emitter.pos(vertex, pos.getX(), pos.getY(), pos.getZ()).uv(vertex, uv == null ? 0 : uv.getX(), uv == null ? 0 : 1 - uv.getY());
				}
				emitter.spriteBake(sprite, QuadEmitter.BAKE_NORMALIZED).emit();
			}
		}
		return builder.build();
	}
}
