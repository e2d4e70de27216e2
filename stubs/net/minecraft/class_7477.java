// Stand-in for Minecraft's PointOfInterestTypes: the point-of-interest type of each block state.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_7477
{
	private class_7477() { }

	private static final Map<class_2680, class_6880<class_4158>> field_39300 = new HashMap<>();

	public static Optional<class_6880<class_4158>> method_43989(class_2680 state)
	{
		return Optional.ofNullable(field_39300.get(state));
	}
}
