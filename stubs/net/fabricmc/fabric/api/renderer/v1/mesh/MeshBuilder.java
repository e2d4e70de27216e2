// Stand-in for Fabric API's MeshBuilder: collects the quads emitted into a mesh.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.ArrayList;
import java.util.List;

public class MeshBuilder
{
	private final List<QuadView> quads = new ArrayList<>();
	private final QuadEmitter emitter = new QuadEmitter(this.quads::add);

	public QuadEmitter getEmitter()
	{
		return this.emitter;
	}

	public Mesh build()
	{
		return new Mesh(List.copyOf(this.quads));
	}
}
