// Stand-in for Jade's API: IPluginConfig, the value of each option.
package snownee.jade.api.config;

import net.minecraft.class_2960;

public interface IPluginConfig
{
	boolean get(class_2960 key);
}
