/*
 * Intercepts client sound events that are in the BLOCKS, NEUTRAL or HOSTILE category or have no
 * category, and lets a subclass swap the sound. playSound pulls volume, pitch and position out of
 * the event, and onPlaySound turns the position into block coordinates, sorts the sound by its
 * name and calls the matching abstract hook. The returned instance replaces the event's sound. A
 * hook that returns the very instance it was given declines, and the original sound plays on.
 */
package dallelin.core.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import dallelin.core.common.Function;

@OnlyIn(Dist.CLIENT)
public abstract class SoundHandler
{
	/**
	 * Captured once when the handler is built, and used for every world lookup after that.
	 */
	private final Minecraft mc = Minecraft.m_91087_();

	@SubscribeEvent
	public void playSound(PlaySoundEvent event)
	{
		SoundSource category = event.getSound().m_8070_();

		if (category == null || category == SoundSource.BLOCKS || category == SoundSource.NEUTRAL || category == SoundSource.HOSTILE)
		{
			SoundInstance sound = event.getSound();
			// When m_5891_ yields null, the event is left untouched.
			if (sound.m_5891_() == null) return;

			SoundInstance result = onPlaySound(sound, category, event.getName(), sound.m_7769_(), sound.m_7783_(), sound.m_7772_(), sound.m_7780_(), sound.m_7778_());
			event.setSound(result);
		}
	}

	protected abstract SoundInstance onPlaySpecialSound(SoundInstance sound, SoundSource category, String name, float volume, float pitch, int x, int y, int z);
	protected abstract SoundInstance onPlayPlaceBreakSound(SoundInstance sound, SoundSource category, String name, float volume, float pitch, int x, int y, int z, BlockState state);
	protected abstract SoundInstance onPlayWalkFallSound(SoundInstance sound, SoundSource category, String name, float volume, float pitch, int x, int y, int z, BlockState state);

	private SoundInstance onPlaySound(SoundInstance sound, SoundSource category, String name, float volume, float pitch, double sx, double sy, double sz)
	{
		int[] blockXZ = Function.getBlockXZ(sx, sz);
		int x = blockXZ[0], z = blockXZ[1], y = (int)sy;

		// Together with the cast, this rounds y up: 64.5 becomes 65, 64.0 stays 64, and -0.5 casts
		// to 0 and stays 0.
		if (sy - y > 0.0) y++;

		// Block sounds are named block.<type>.<event>, such as block.stone.break. Sounds other than
		// a block's place, break, step or fall go to the special handler first.
		boolean placeBreak = name.startsWith("block.") && (name.endsWith(".place") || name.endsWith(".break"));
		boolean walkFall = name.startsWith("block.") && (name.endsWith(".step") || name.endsWith(".fall"));

		if (!placeBreak && !walkFall)
		{
			SoundInstance newSound = onPlaySpecialSound(sound, category, name, volume, pitch, x, y, z);
			// The check compares by identity, so a different instance wins at once. Otherwise the
			// sound falls through to the final return, since it matches neither block branch.
			if (sound != newSound) return newSound;
		}

		if (placeBreak)
		{
			BlockState state = mc.f_91073_.m_8055_(new BlockPos(x, y, z));
			// If that spot is air, the block one below is used, so at y 65 over air the state at y
			// 64 reaches the hook.
			if (state.m_60734_() instanceof AirBlock) state = mc.f_91073_.m_8055_(new BlockPos(x, y - 1, z));

			SoundInstance newSound = onPlayPlaceBreakSound(sound, category, name, volume, pitch, x, y, z, state);
			if (sound != newSound) return newSound;
		}

		if (walkFall)
		{
			// Steps and falls always look at the block under y.
			BlockState state = mc.f_91073_.m_8055_(new BlockPos(x, y - 1, z));
			SoundInstance newSound = onPlayWalkFallSound(sound, category, name, volume, pitch, x, y, z, state);
			if (sound != newSound) return newSound;
		}

		return sound;
	}

	protected SoundInstance getPlaceSound(SoundType sound, SoundSource category, float volume, float pitch, float x, float y, float z)
	{
		return getSound(sound.m_56777_().m_11660_(), category, volume, pitch, x, y, z);
	}

	protected SoundInstance getBreakSound(SoundType sound, SoundSource category, float volume, float pitch, float x, float y, float z)
	{
		return getSound(sound.m_56775_().m_11660_(), category, volume, pitch, x, y, z);
	}

	protected SoundInstance getStepSound(SoundType sound, SoundSource category, float volume, float pitch, float x, float y, float z)
	{
		return getSound(sound.m_56776_().m_11660_(), category, volume, pitch, x, y, z);
	}

	protected SoundInstance getSound(ResourceLocation soundId, SoundSource category, float volume, float pitch, float x, float y, float z)
	{
		// Builds a non-looping, non-relative sound with no delay and LINEAR attenuation at the
		// given position, using a new RandomSource on each call.
		return new SimpleSoundInstance(soundId, category, volume, pitch, RandomSource.m_216327_(), false, 0, SoundInstance.Attenuation.LINEAR, x, y, z, false);
	}
}
