// Stand-in for Fabric API's MaterialFinder: finds the material with the properties set.
package net.fabricmc.fabric.api.renderer.v1.material;

public class MaterialFinder
{
	private BlendMode blendMode = BlendMode.DEFAULT;

	public MaterialFinder blendMode(BlendMode blendMode)
	{
		this.blendMode = blendMode;
		return this;
	}

	public RenderMaterial find()
	{
		return new RenderMaterial(this.blendMode);
	}
}
