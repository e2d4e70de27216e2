package dallelin.core.self;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import dallelin.core.DalleLinCore;
import dallelin.core.SideExecutor;
import dallelin.core.common.IConfigWrapper;
import dallelin.core.common.PlayerConfigs;
import dallelin.core.network.PacketPlayerConfig;
import dallelin.core.platform.Services;

public class Configs
{
	public static final class_2960 CONFIGKEY_COLOR_BLEND_MODE = DalleLinCore.RESOURCE.apply("color_blend_mode");

	public static enum BlendMode { RGB, RYB }

	/**
	 * The client's values, read at start from config/shetiphiancore-client.properties, which is
	 * written with the defaults and comments when it is missing.
	 */
	@Environment(EnvType.CLIENT)
	public static class General
	{
		public static BlendMode colorBlendMode = BlendMode.RYB;

		static final String[] COLOR_BLEND_MODE_COMMENT = {
					"Adjust the default way RGB16 handles dyes",
					"RYB = blending is used to mix the colors",
					" > Like mixing paint, the dye will be added to the existing color",
					" > Sneak-Click to set to dye color",
					" ",
					"RGB = Direct value manipulation",
					" > Click to increase, Sneak-Click to decrease",
					" ",
					"RYB is easier to use but RGB is more precise"};
	}

	/**
	 * The values the clients sent, read on the server.
	 */
	public static class Synced
	{
		public static BlendMode getBlendMode(class_1657 player)
		{
			return BlendMode.values()[PlayerConfigs.getConfig(player, CONFIGKEY_COLOR_BLEND_MODE, BlendMode.RYB.ordinal())];
		}
	}

	/**
	 * Both sides put the synced values on the wire the same way.
	 */
	public static void initialise()
	{
		PlayerConfigs.registerConfigWrapper(CONFIGKEY_COLOR_BLEND_MODE, new IConfigWrapper()
		{
			@Override
			public void toBytes(class_2960 key, Object object, class_2540 buf)
			{
				buf.method_10804((Integer) object);
			}

			@Override
			public Object fromBytes(class_2960 key, class_2540 buf)
			{
				return buf.method_10816();
			}
		});
	}

	/**
	 * Reads the client's values, and sends them to the server on every join.
	 */
	@Environment(EnvType.CLIENT)
	public static void initialiseClient()
	{
		Configs.onReLoad();
		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> Configs.sync());
	}

	/**
	 * Reads the client's config file again and sends its values on to the server.
	 */
	@Environment(EnvType.CLIENT)
	public static void onReLoad()
	{
		Path file = FabricLoader.getInstance().getConfigDir().resolve(DalleLinCore.MOD_ID + "-client.properties");
		Properties properties = new Properties();

		try
		{
			if (Files.exists(file))
			{
				try (Reader reader = Files.newBufferedReader(file))
				{
					properties.load(reader);
				}
			}
			else
			{
				List<String> lines = new ArrayList<>();
				for (String comment : General.COLOR_BLEND_MODE_COMMENT) lines.add("# " + comment);
				lines.add("color_blend_mode=" + BlendMode.RYB);
				Files.createDirectories(file.getParent());
				Files.write(file, lines);
			}
		}
		catch (IOException e)
		{
			DalleLinCore.LOGGER.warn("Could not read or write " + file, e);
		}

		try
		{
			General.colorBlendMode = BlendMode.valueOf(properties.getProperty("color_blend_mode", BlendMode.RYB.name()).trim());
		}
		catch (IllegalArgumentException e)
		{
			DalleLinCore.LOGGER.warn("color_blend_mode must be RGB or RYB, using RYB");
			General.colorBlendMode = BlendMode.RYB;
		}

		Configs.sync();
	}

	/**
	 * Sends the client's blend mode to the server as its ordinal, so reordering BlendMode changes
	 * what the server receives.
	 */
	public static void sync()
	{
		// The send is queued onto the client thread, and any failure while sending (such as not
		// being connected yet) is dropped silently.
		SideExecutor.runOnClient(() -> () -> class_310.method_1551().execute(() -> {
			try { Services.NETWORK.sendToServer(PacketPlayerConfig.sync(CONFIGKEY_COLOR_BLEND_MODE, Configs.General.colorBlendMode.ordinal())); } catch (Exception e) { return; }
		}));
	}
}
