// Stand-in for Minecraft's BlockSoundGroup: the sounds of a block, with their volume and pitch.
package net.minecraft;

public class class_2498
{
	public static final class_2498 field_11544 = new class_2498(1.0F, 1.0F);
	public static final class_2498 field_11547 = new class_2498(1.0F, 1.0F);

	private final float volume;
	private final float pitch;
	private final class_3414 stepSound;

	public class_2498(float volume, float pitch)
	{
		this(volume, pitch, null, null, null, null, null);
	}

	/**
	 * Drops the break, place, hit and fall sounds, which the game's class keeps.
	 */
	public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound, class_3414 hitSound, class_3414 fallSound)
	{
		this.volume = volume;
		this.pitch = pitch;
		this.stepSound = stepSound;
	}

	public float method_10597() { return this.volume; }
	public float method_10599() { return this.pitch; }
	public class_3414 method_10594() { return this.stepSound; }
}
