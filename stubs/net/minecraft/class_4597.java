// Stand-in for Minecraft's VertexConsumerProvider: the buffers a frame draws into.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

public interface class_4597
{
	class_4588 method_23000(class_1921 layer);

	class class_4598 implements class_4597
	{
		/** What was drawn into each layer: the positions of its vertices. */
		public final Map<class_1921, List<Vector3f>> drawn = new LinkedHashMap<>();

		@Override
		public class_4588 method_23000(class_1921 layer)
		{
			List<Vector3f> vertices = this.drawn.computeIfAbsent(layer, key -> new ArrayList<>());
			return new class_4588()
			{
				@Override
				public class_4588 method_22912(float x, float y, float z)
				{
					vertices.add(new Vector3f(x, y, z));
					return this;
				}
			};
		}
	}
}
