// Stand-in for Fabric API: a screen handler type whose screens are opened with extra data sent to the client through a codec.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ExtendedScreenHandlerType<T extends class_1703, D> extends class_3917<T>
{
	private final ExtendedFactory<T, D> factory;
	private final class_9139<? super class_9129, D> packetCodec;

	public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory, class_9139<? super class_9129, D> packetCodec)
	{
		this.factory = factory;
		this.packetCodec = packetCodec;
	}

	public class_9139<? super class_9129, D> getPacketCodec()
	{
		return this.packetCodec;
	}

	/** Makes the screen handler of a client from the data the server sent. */
	@FunctionalInterface
	public interface ExtendedFactory<T extends class_1703, D>
	{
		T create(int syncId, class_1661 inventory, D data);
	}
}
