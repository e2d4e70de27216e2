/*
 * Defines what model data must expose: name, location and default texture.
 */
package dallelin.core.client.model;

import net.minecraft.class_2960;

public interface IModelData {
	public String getName();
	public class_2960 getLocation();
	public String getDefaultTexture();
}
