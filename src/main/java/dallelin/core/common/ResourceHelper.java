/*
 * Opens resources by location through one resource manager, shared and created lazily. Inside
 * SideExecutor.runOnClient it builds its own manager for server data over the client's pack list.
 * Inside runOnServer it takes the running server's manager. getResource initializes on first use
 * and returns null when there is no manager or m_7187_() is empty. A failure's stack trace is
 * printed at most once per location.
 */
package dallelin.core.common;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.Unit;
import net.minecraftforge.server.ServerLifecycleHooks;

import dallelin.core.SideExecutor;

public class ResourceHelper
{
	/**
	 * Locations whose failure was already printed. The list only grows and is searched linearly.
	 */
	private static final List<ResourceLocation> ERROR_SHOWN = new ArrayList<>();
	private static ReloadableResourceManager resourceManager = null;
	/**
	 * An already-completed future, handed to the client reload call.
	 */
	private static final CompletableFuture<Unit> RESOURCE_RELOAD_INIT_TASK = CompletableFuture.completedFuture(Unit.INSTANCE);
	
	public static void initialize()
	{
		// Once a manager exists this returns at once. A server call made with no running server
		// leaves it null, so a later call tries again.
		if (resourceManager != null) return;
		
		SideExecutor.runOnClient(() -> () ->
		{
			resourceManager = new ReloadableResourceManager(PackType.SERVER_DATA);
			List<PackResources> list = Minecraft.m_91087_().m_91099_().m_10524_().stream().map(Pack::m_10445_).collect(Collectors.toList());
			resourceManager.m_142463_(Util.m_183991_(), Minecraft.m_91087_(), RESOURCE_RELOAD_INIT_TASK, list);
		});
		
		SideExecutor.runOnServer(() -> () ->
		{
			if (ServerLifecycleHooks.getCurrentServer() != null) resourceManager = (ReloadableResourceManager)ServerLifecycleHooks.getCurrentServer().m_177941_();
		});
	}
	
	public static InputStream getResource(ResourceLocation location)
	{
		return getResource(location, false);
	}
	
	public static InputStream getResource(ResourceLocation location, boolean hideError)
	{
		if (resourceManager == null) initialize();
		
		if (resourceManager != null && !resourceManager.m_7187_().isEmpty())
		{
			InputStream stream = null;
			
			try
			{
				// A missing resource or a failed open lands in the catch below, and null is
				// returned.
				stream = ((Resource)resourceManager.m_213713_(location).get()).m_215507_();
			}
			catch (Exception error)
			{
				// A location is only remembered when its error is actually printed, so calls with
				// hideError set do not mark it.
				if (!hideError && !ERROR_SHOWN.contains(location))
				{
					error.printStackTrace();
					ERROR_SHOWN.add(location);
				}
			}

			// The caller owns this stream and must close it.
			return stream;
		}
		
		return null;
	}
}
