// Stand-in for Fabric API's RenderMaterial: how a quad is drawn (its blend mode).
package net.fabricmc.fabric.api.renderer.v1.material;

public record RenderMaterial(BlendMode blendMode)
{
}
