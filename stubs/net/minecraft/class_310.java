// Stand-in for Minecraft's MinecraftClient: the one client of this side, its player, world and connection, window, mouse, text and block renderers, resources.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class class_310
{
	private static class_310 instance;

	private final GameProfile profile;
	public class_746 field_1724;
	public class_638 field_1687;
	public class_702 field_1713;
	public class_239 field_1765;
	public final class_761 field_1769 = new class_761(this);
	private final class_325 field_1760 = new class_325();
	private class_634 networkHandler;
	public final class_312 field_1729 = new class_312(this);
	public final class_327 field_1772 = new class_327();
	private final class_776 blockRenderManager = new class_776();
	private final class_1041 window = new class_1041();
	private final class_3300 resourceManager = id -> java.util.Optional.ofNullable(class_310.class.getClassLoader().getResource("assets/" + id.method_12836() + "/" + id.method_12832())).map(class_3298::new);

	public class_310(String name, UUID uuid)
	{
		instance = this;
		class_2966.method_12851();
		this.profile = new GameProfile(uuid, name);
	}

	public static class_310 method_1551()
	{
		return instance;
	}

	public class_634 method_1562()
	{
		return this.networkHandler;
	}

	public class_3300 method_1478()
	{
		return this.resourceManager;
	}

	public class_1041 method_22683()
	{
		return this.window;
	}

	public class_776 method_1541()
	{
		return this.blockRenderManager;
	}

	public void execute(Runnable task)
	{
		task.run();
	}

	/** The middle button: the stack of the block looked at goes into the main hand. */
	public void method_1511()
	{
		if (!(this.field_1765 instanceof class_3965 hit) || hit.method_17783() != class_239.class_240.field_1332) return;
		class_2680 state = this.field_1687.method_8320(hit.method_17777());
		if (state.method_26215()) return;
		class_1799 stack = state.method_26204().method_9574(this.field_1687, hit.method_17777(), state);
		if (!stack.method_7960()) this.field_1724.method_6122(class_1268.field_5808, stack);
	}

	/** Host side: joins a server over the given connection; join() then fires the join event. */
	public void connect(class_2535 connection)
	{
		this.networkHandler = new class_634(this, connection);
		this.field_1687 = new class_638(new class_5455());
		this.field_1713 = new class_702(this.field_1687);
		this.field_1724 = new class_746(this.field_1687, this.profile, this.networkHandler);
		this.field_1687.method_18456().add(this.field_1724);
	}

	/** Host side: the connection is ready for play. */
	public void join()
	{
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(this.networkHandler, ClientPlayNetworking::send, this);
	}
}
