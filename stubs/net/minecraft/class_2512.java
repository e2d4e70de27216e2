// Stand-in for Minecraft's NbtHelper: UUIDs as four-int array tags.
package net.minecraft;

import java.util.UUID;

public final class class_2512
{
	private class_2512() { }

	public static class_2495 method_25929(UUID uuid)
	{
		long most = uuid.getMostSignificantBits();
		long least = uuid.getLeastSignificantBits();
		return new class_2495(new int[] { (int) (most >> 32), (int) most, (int) (least >> 32), (int) least });
	}

	public static UUID method_25930(class_2520 element)
	{
		// Here a tag that is not an int array and an array of the wrong length get the same
		// message, unlike Minecraft, which words the two cases apart.
		if (!(element instanceof class_2495 array) || array.method_10588().length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + element);
		int[] ints = array.method_10588();
		return new UUID((long) ints[0] << 32 | ints[1] & 0xFFFFFFFFL, (long) ints[2] << 32 | ints[3] & 0xFFFFFFFFL);
	}
}
