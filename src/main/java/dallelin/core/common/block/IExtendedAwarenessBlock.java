package dallelin.core.common.block;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4538;

/*
 * Optional hooks letting a block override its particles, map color,
 * pick result and sound.
 */
public interface IExtendedAwarenessBlock extends IEnhancedRotation
{
	//=====
	// Returns a casted reference to self
	private class_2248 self()
	{
		// Throws ClassCastException if the implementing class is not a class_2248.
		return (class_2248)this;
	}

	/**
	 * Use to override whether the BlockState should have special effects when the manually breaking a block
	 * @param state - The existing BlockState
	 * @param level - Reference to the level
	 * @param pos - Position of the BlockState in level
	 * @param particleEngine - Reference to the ParticleEngine engine
	 * @return If true, do no further processing
	 */
	default boolean addDestroyParticles(class_2680 state, class_1937 level, class_2338 pos, class_3965 hit, Object particleEngine)
	{
		// Returning false keeps the normal particle handling; the same applies to the other
		// particle hooks below.
		return false;
	}

	/**
	 * Use to override whether the BlockState should have special effects when the manually mining a block
	 * @param state - The existing BlockState
	 * @param level - Reference to the level
	 * @param pos - Position of the BlockState in level
	 * @param particleEngine - Reference to the ParticleEngine engine
	 * @return If true, do no further processing
	 */
	default boolean addHitParticles(class_2680 state, class_1937 level, class_2338 pos, class_3965 hit, Object particleEngine)
	{
		return false;
	}

	/**
	 * Use to override whether the BlockState should have special effects when the player lands on a block
	 * @param state - The existing BlockState
	 * @param level - Reference to the level
	 * @param pos - Position of the BlockState in level
	 * @param entity - The LivingEntity that landed
	 * @param numberOfParticles - The factor of particle effects based on how long the player existed in the air
	 * @return If true, do no further processing
	 */
	default boolean addLandingParticles(class_2680 state, class_3218 level, class_2338 pos, class_1309 entity, int numberOfParticles)
	{
		return false;
	}

	/**
	 * Use to override whether the BlockState should have special effects when the player runs on a block
	 * @param state - The existing BlockState
	 * @param level - Reference to the level
	 * @param pos - Position of the BlockState in level
	 * @param entity - The Entity that is running
	 * @return If true, do no further processing
	 */
	default boolean addRunningParticles(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity)
	{
		return false;
	}

	/**
	 * Use this instead of the state's own map color
	 * @param state - The existing BlockState
	 * @param level - Reference to the level
	 * @param pos - Position of the BlockState in level
	 * @return The color to use for the block in map, null to use the default instead
	 */
	default class_3620 getMapColor(class_2680 state, class_1922 level, class_2338 pos)
	{
		// Null tells the caller to fall back to the state's own map color.
		return null;
	}

	/**
	 * Use this instead of the block's own clone item stack
	 * @param state - The existing BlockState
	 * @param level - Reference to the level
	 * @param pos - Position of the BlockState in level
	 * @return The ItemStack for the given BlockState in level
	 */
	default class_1799 getPickBlock(class_2680 state, class_4538 level, class_2338 pos, class_1657 player, class_239 target)
	{
		// The default ignores player and target and returns the block's ordinary clone stack.
		return self().method_9574(level, pos, state);
	}

	/**
	 * Use this instead of the state's own sound type
	 * @param state - The existing BlockState
	 * @param level - Reference to the level
	 * @param pos - Position of the BlockState in level
	 * @param entity - The Entity that triggered the interaction
	 * @return The SoundType for the given BlockState in level
	 */
	default class_2498 getSound(class_2680 state, class_4538 level, class_2338 pos, class_1297 entity)
	{
		// The default ignores level, pos and entity, so the sound depends on the state alone.
		return state.method_26231();
	}
}
