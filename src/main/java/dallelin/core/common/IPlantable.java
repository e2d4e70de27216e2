/*
 * Lets a plant supply its block state for a position and classify itself into a Type. The default
 * classification tests the IPlantable object itself against each Type's predicate in declaration
 * order and falls back to PLAINS; world and pos are not consulted. Each Type also carries a
 * lowercase name returned by method_15434.
 */
package dallelin.core.common;

import java.util.function.Predicate;

import net.minecraft.class_1922;
import net.minecraft.class_2195;
import net.minecraft.class_2246;
import net.minecraft.class_2266;
import net.minecraft.class_2279;
import net.minecraft.class_2283;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2356;
import net.minecraft.class_2420;
import net.minecraft.class_2421;
import net.minecraft.class_2473;
import net.minecraft.class_2513;
import net.minecraft.class_2523;
import net.minecraft.class_2553;
import net.minecraft.class_2680;
import net.minecraft.class_3542;

public interface IPlantable
{
	class_2680 getPlant(class_1922 world, class_2338 pos);

	default Type getPlantType(class_1922 world, class_2338 pos)
	{
		// Order decides ties: an object that passes both the CROP and PLAINS checks, such as a
		// class_2302 that is also a class_2356, comes back as CROP.
		for (Type type: Type.values())
			if (type.is.test(this))
				return type;

		return Type.PLAINS;
	}

	public enum Type implements class_3542
	{
		CROP   ("crop",
			(block) -> (block instanceof class_2302) || (block instanceof class_2513) || (block instanceof class_2195)
		),
		BEACH  ("beach",
			(block) -> (block instanceof class_2523)
		),
		CAVE   ("cave",
			(block) -> (block instanceof class_2420)
		),
		DESERT ("desert",
			(block) -> (block instanceof class_2266) || (block == class_2246.field_10428)
		),
		PLAINS ("plains",
			(block) -> (block instanceof class_2356) || (block instanceof class_2473) || (block == class_2246.field_10214)
		),
		END    ("end",
			(block) -> (block instanceof class_2283) || (block instanceof class_2279)
		),
		NETHER ("nether",
			(block) -> (block instanceof class_2421)
		),
		/**
		 * Always false, so the default getPlantType never yields LAVA; only an override can.
		 */
		LAVA   ("lava",
			(block) -> false
		),
		WATER  ("water",
			(block) -> (block instanceof class_2553)
		);

		private final String name;
		private final Predicate<Object> is;

		private Type(String name, Predicate<Object> is)
		{
			this.name = name;
			this.is = is;
		}

		@Override
		public String method_15434()
		{
			return this.name;
		}
	}
}
