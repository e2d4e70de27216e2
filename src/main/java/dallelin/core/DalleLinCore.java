/*
 * Fabric mod entry point: Fabric Loader creates it from fabric.mod.json and calls onInitialize on
 * both sides, then onInitializeClient on a client; each joins the parts of the program that
 * nothing else starts.
 */
package dallelin.core;

import java.util.function.Function;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dallelin.core.client.RegistryHelperClient;
import dallelin.core.common.events.PlayerInputCallback;
import dallelin.core.internal.client.model.ModelProvider;
import dallelin.core.internal.client.renderer.GuiItemRenderer;
import dallelin.core.self.Configs;
import dallelin.core.self.Roster;
import dallelin.core.self.network.NetworkHandler;
import dallelin.core.self.network.PacketTool;
import dallelin.core.self.teams.TeamCommand;
import dallelin.core.self.teams.TeamHelper;

public class DalleLinCore implements ModInitializer, ClientModInitializer
{
	public static final String MOD_ID = "shetiphiancore";
	public static final String versionURL = "https://updates.example/core/update.json";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static final Function<String, class_2960> RESOURCE = path -> class_2960.method_60655(MOD_ID, path);

	@Override
	public void onInitialize()
	{
		NetworkHandler.initialise();
		Configs.initialise();
		CommandRegistrationCallback.EVENT.register(TeamCommand::register);
		ServerLifecycleEvents.SERVER_STARTED.register(server -> TeamHelper.load(server, server.method_30002()));
		Roster.setup();
	}

	@Override
	public void onInitializeClient()
	{
		Configs.initialiseClient();
		new ModelProvider().register();
		PlayerInputCallback.Mouse.SCROLL.register(PacketTool::onScroll);
		EntityRendererRegistry.register(Roster.Entity.GUI_ITEM.get(), GuiItemRenderer::new);
		new RegistryHelperClient(MOD_ID).doRegistration();
	}
}
