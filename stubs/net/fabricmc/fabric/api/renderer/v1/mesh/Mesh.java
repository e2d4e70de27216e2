// Stand-in for Fabric API's Mesh: quads built once and drawn many times.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.List;
import java.util.function.Consumer;

public class Mesh
{
	private final List<QuadView> quads;

	Mesh(List<QuadView> quads)
	{
		this.quads = quads;
	}

	public void forEach(Consumer<? super QuadView> action)
	{
		this.quads.forEach(action);
	}

	public void outputTo(QuadEmitter emitter)
	{
		for (QuadView quad : this.quads)
		{
			quad.copyInto(emitter);
			emitter.emit();
		}
	}
}
