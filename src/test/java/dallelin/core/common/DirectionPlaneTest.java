/*
 * Checks DirectionPlane in four roles: a fixed list of class_2350 values, a map from
 * class_2350.class_2351 to plane, a predicate on directions, and a random picker confined to its
 * plane.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import com.google.common.collect.Lists;

import net.minecraft.class_2350;
import net.minecraft.class_5819;

class DirectionPlaneTest
{
	@Test
	void planesHoldTheirDirections()
	{
		// Lists.newArrayList walks HORIZONTAL as an Iterable, so the order of these four values is
		// part of what is checked.
		assertEquals(List.of(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039), Lists.newArrayList(DirectionPlane.HORIZONTAL));
		assertEquals(List.of(class_2350.field_11036, class_2350.field_11033), DirectionPlane.VERTICAL.getDirectionValues().toList());
		assertEquals(List.of(DirectionPlane.HORIZONTAL, DirectionPlane.VERTICAL), List.of(DirectionPlane.getPlane(class_2350.class_2351.field_11048), DirectionPlane.getPlane(class_2350.class_2351.field_11052)));
		assertEquals(List.of(true, false, false), List.of(DirectionPlane.VERTICAL.test(class_2350.field_11033), DirectionPlane.VERTICAL.test(class_2350.field_11043), DirectionPlane.HORIZONTAL.test(null)));
		// Seed 1 makes the twenty draws repeatable, and VERTICAL itself serves as the allMatch
		// predicate.
		class_5819 random = class_5819.method_43049(1);
		assertTrue(IntStream.range(0, 20).mapToObj(i -> DirectionPlane.VERTICAL.random(random)).allMatch(DirectionPlane.VERTICAL));
	}
}
