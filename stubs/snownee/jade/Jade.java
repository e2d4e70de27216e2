// Stand-in for Jade, the mod that shows what the player looks at: when the client starts it loads the plugins of the jade entrypoint, keeps their options and providers, and builds the tooltip of a block (each line as text, an item element as [item id]).
package snownee.jade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_241;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.Identifiers;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public class Jade implements ClientModInitializer, IWailaCommonRegistration, IWailaClientRegistration
{
	/** The options, by id; a player changes them in Jade's settings. */
	public static final Map<class_2960, Boolean> CONFIG = new HashMap<>(Map.of(Identifiers.MC_REDSTONE, true));
	private static final Map<IBlockComponentProvider, Class<? extends class_2248>> PROVIDERS = new LinkedHashMap<>();

	@Override
	public void onInitializeClient()
	{
		for (IWailaPlugin plugin : FabricLoader.getInstance().getEntrypoints("jade", IWailaPlugin.class))
		{
			plugin.register(this);
			plugin.registerClient(this);
		}
	}

	@Override
	public void addConfig(class_2960 key, boolean defaultValue)
	{
		CONFIG.putIfAbsent(key, defaultValue);
	}

	@Override
	public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends class_2248> blockClass)
	{
		PROVIDERS.put(provider, blockClass);
	}

	/** The tooltip of the block at pos, as each provider for its block adds to it. */
	public static List<String> tooltip(class_1922 world, class_2338 pos)
	{
		class_2248 block = world.method_8320(pos).method_26204();
		class_2586 blockEntity = world.method_8321(pos);
		Tooltip tooltip = new Tooltip();
		PROVIDERS.forEach((provider, blockClass) ->
		{
			if (blockClass.isInstance(block)) provider.appendTooltip(tooltip, () -> blockEntity, key -> CONFIG.getOrDefault(key, false));
		});
		return tooltip.lines;
	}

	private static class Tooltip implements ITooltip, IElementHelper
	{
		private final List<String> lines = new ArrayList<>();

		@Override
		public void add(class_2561 text)
		{
			this.lines.add(text.getString());
		}

		@Override
		public void add(IElement element)
		{
			this.lines.add(element.toString());
		}

		@Override
		public void append(class_2561 text)
		{
			this.lines.set(this.lines.size() - 1, this.lines.get(this.lines.size() - 1) + text.getString());
		}

		@Override
		public IElementHelper getElementHelper()
		{
			return this;
		}

		@Override
		public IElement item(class_1799 stack, float scale)
		{
			String text = "[" + class_7923.field_41178.method_10221(stack.method_7909()) + "]";
			return new IElement()
			{
				@Override public IElement size(class_241 size) { return this; }
				@Override public IElement translate(class_241 offset) { return this; }
				@Override public IElement message(String message) { return this; }
				@Override public String toString() { return text; }
			};
		}
	}
}
