// Stand-in for Minecraft's BlockSetType: the sounds and behaviour of a set of doors, trapdoors, plates and buttons, registered by name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class class_8177
{
	private static final Map<String, class_8177> VALUES = new LinkedHashMap<>();

	private final String name;
	private final boolean canOpenByHand;
	private final class_2498 soundType;
	private final class_3414[] sounds;

	/** The sounds: door close and open, trapdoor close and open, pressure plate off and on, button off and on. */
	public class_8177(String name, boolean canOpenByHand, class_2498 soundType, class_3414... sounds)
	{
		this.name = name;
		this.canOpenByHand = canOpenByHand;
		this.soundType = soundType;
		this.sounds = sounds;
	}

	public String comp_1289()
	{
		return this.name;
	}

	public static class_8177 method_49232(class_8177 blockSetType)
	{
		VALUES.put(blockSetType.name, blockSetType);
		return blockSetType;
	}

	public static Stream<class_8177> method_49233()
	{
		return VALUES.values().stream();
	}
}
