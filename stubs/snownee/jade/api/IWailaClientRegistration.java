// Stand-in for Jade's API: IWailaClientRegistration, a plugin's config options and tooltip providers.
package snownee.jade.api;

import net.minecraft.class_2248;
import net.minecraft.class_2960;

public interface IWailaClientRegistration
{
	void addConfig(class_2960 key, boolean defaultValue);

	void registerBlockComponent(IBlockComponentProvider provider, Class<? extends class_2248> blockClass);
}
