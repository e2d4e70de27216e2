// Stand-in for Fabric API's RenderContext: where a model emits the quads being drawn.
package net.fabricmc.fabric.api.renderer.v1.render;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;

@FunctionalInterface
public interface RenderContext
{
	QuadEmitter getEmitter();
}
