package dallelin.core;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.core.internal.Values;
import dallelin.core.internal.network.NetworkHandler;

public class Configuration
{
	private static final ForgeConfigSpec.Builder BUILDER_CLIENT = new ForgeConfigSpec.Builder();
	private static final ForgeConfigSpec.Builder BUILDER_COMMON = new ForgeConfigSpec.Builder();

	/**
	 * Each section takes both builders so it can define client and common values in one place.
	 */
	public static final General GENERAL = new General(BUILDER_CLIENT, BUILDER_COMMON);
	public static final CoreEdits CORE_EDITS = new CoreEdits(BUILDER_CLIENT, BUILDER_COMMON);

	/**
	 * Both specs are built only after GENERAL and CORE_EDITS have defined their values; moving
	 * these lines above them would build empty specs.
	 */
	static final ForgeConfigSpec SPEC_CLIENT = BUILDER_CLIENT.build();
	static final ForgeConfigSpec SPEC_COMMON = BUILDER_COMMON.build();

	public static class General
	{
		public static enum BlendMode { RGB, RYB }

		public static enum ToolModeControl
		{
			KEYBINDING, SNEAK_SCROLL, BOTH;

			/**
			 * BOTH counts as mouse and keyboard, so each check excludes only the other single
			 * mode.
			 */
			public boolean isMouse() { return this != KEYBINDING; }
			public boolean isKeyboard() { return this != SNEAK_SCROLL; }
		}

		public ForgeConfigSpec.EnumValue<BlendMode> colorBlendMode;
		public ForgeConfigSpec.EnumValue<ToolModeControl> toolModeChange;

		General(ForgeConfigSpec.Builder client_builder, ForgeConfigSpec.Builder common_builder)
		{
			this.colorBlendMode = client_builder
				.comment(
					"Adjust the default way RGB16 handles dyes",
					"RYB = blending is used to mix the colors",
					" > Like mixing paint, the dye will be added to the existing color",
					" > Sneak-Click to set to dye color",
					" ",
					"RGB = Direct value manipulation",
					" > Click to increase, Sneak-Click to decrease",
					" ",
					"RYB is easier to use but RGB is more precise")
				.defineEnum("color_blend_mode", BlendMode.RYB);

			this.toolModeChange = client_builder
				.comment("Tool Modes can be changed via Sneak+Scroll and/or Keybinding (default PageUp/Down)")
				.defineEnum("tool_mode_change", ToolModeControl.BOTH);
		}
	}

	public static class CoreEdits
	{
		public ForgeConfigSpec.BooleanValue enableThinBlockHandler;
		public ForgeConfigSpec.BooleanValue enableCarpetPassthrough;
		public ForgeConfigSpec.BooleanValue bonemealRestoresBark;
		public ForgeConfigSpec.BooleanValue bonemealFlowerFix;

		CoreEdits(ForgeConfigSpec.Builder client_builder, ForgeConfigSpec.Builder common_builder)
		{
			// Every common value until the pop below lives under the core_edits section; push and
			// pop must stay paired.
			common_builder.comment("Core Edits").push("core_edits");

			this.enableThinBlockHandler = common_builder
				.comment(
						"Modifies entity collision checks to work with thinner blocks",
						"Unmodified ignores blocks bellow 1/5 (slightly thicker then a lower trap door)",
						"Modified processes blocks down to 3/32 (slightly thicker then carpets)",
						"",
						"If you need to disable this to solve a compatibility issue, please report it to me",
						"Non-living entities and thinner blocks are already exempt to avoid compatibility issues")
				.define("enable_thin_block_handler", true);
			this.enableCarpetPassthrough = common_builder
				.comment("When enabled carpets on top of scaffolding can be passed through just like snow")
				.define("enable_carpet_passthrough", true);
			this.bonemealRestoresBark = common_builder
				.comment("When enabled using bonemeal on a stripped log restores the bark")
				.define("bonemeal_restores_bark", true);
			this.bonemealFlowerFix = common_builder
				.comment(
					"When enabled using bonemeal on grass blocks also generates flowers from mods",
					"By default Minecraft only picks flowers from its own FlowerFeature list, but when mods add flowers they get added to there own list")
				.define("bonemeal_flowerfix", true);

			common_builder.pop();
		}
	}

	/**
	 * Only client reloads are sent on, since the blend mode is the only value synced and it lives
	 * in the client spec.
	 */
	@SubscribeEvent
	public static void onReLoad(ModConfigEvent.Reloading event)
	{
		ModConfig config = event.getConfig();

		if (config.getType() == ModConfig.Type.CLIENT)
		{
			Configuration.sync();
		}
	}

	/**
	 * Sends the client's blend mode to the server as its ordinal, so reordering BlendMode changes
	 * what the server receives.
	 */
	public static void sync()
	{
		// Skipped until networking is loaded; the send is queued onto the client thread, and any
		// failure while sending is dropped silently.
		if (NetworkHandler.isLoaded()) SideExecutor.runOnClient(() -> () -> Minecraft.m_91087_().execute(() -> {
			try { NetworkHandler.sendToServer(PacketPlayerConfig.sync(Values.CONFIGKEY_COLOR_BLEND_MODE, Configuration.GENERAL.colorBlendMode.get().ordinal())); } catch (Exception e) { return; }
		}));
	}
}
