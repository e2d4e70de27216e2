/*
 * Groups class_2350 values into a HORIZONTAL plane of four facings and a VERTICAL plane of two,
 * each with its axes. A plane iterates or streams its facings in declared order and picks one at
 * random. As a predicate, it accepts a direction whose axis getPlane maps back to that plane.
 */
package dallelin.core.common;

import com.google.common.collect.Iterators;

import java.util.Arrays;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.class_2350;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public enum DirectionPlane implements Iterable<class_2350>, Predicate<class_2350>
{
	HORIZONTAL(new class_2350[] {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039}, new class_2350.class_2351[] {class_2350.class_2351.field_11048, class_2350.class_2351.field_11051}),
	VERTICAL(new class_2350[] {class_2350.field_11036, class_2350.field_11033}, new class_2350.class_2351[] {class_2350.class_2351.field_11052});

	private final class_2350[] facingValues;
	private final class_2350.class_2351[] axisValues;

	private DirectionPlane(class_2350[] facingValuesIn, class_2350.class_2351[] axisValuesIn)
	{
		this.facingValues = facingValuesIn;
		this.axisValues = axisValuesIn;
	}

	/**
	 * The value from method_43048 with the array length, 4 or 2, is used directly as the index.
	 */
	public class_2350 random(class_5819 rand)
	{
		return this.facingValues[rand.method_43048(this.facingValues.length)];
	}

	@Override
	public boolean test(@Nullable class_2350 direction)
	{
		return direction != null && getPlane(direction.method_10166()) == this;
	}

	public static DirectionPlane getPlane(class_2350.class_2351 axis)
	{
		switch (axis)
		{
			case field_11048:
			case field_11051:
				return DirectionPlane.HORIZONTAL;
			case field_11052:
				return DirectionPlane.VERTICAL;
			default:
				// Any axis constant besides the three listed ends here with an Error, not an
				// exception.
				throw new Error("Invalid Axis");
		}
	}

	public Iterator<class_2350> iterator()
	{
		return Iterators.forArray(this.facingValues);
	}

	public Stream<class_2350> getDirectionValues()
	{
		return Arrays.<class_2350>stream(this.facingValues);
	}
}
