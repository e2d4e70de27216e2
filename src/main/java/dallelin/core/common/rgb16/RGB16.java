package dallelin.core.common.rgb16;

import java.util.Objects;

import net.minecraft.class_1657;
import net.minecraft.class_1767;

import dallelin.core.self.Configs;

public class RGB16 implements IRGB16
{
	/** Values from 0 to 15, inclusive. */
	private byte vRed;
	/** Values from 0 to 15, inclusive. */
	private byte vGreen;
	/** Values from 0 to 15, inclusive. */
	private byte vBlue;

	/** Create a random color. */
	public RGB16()
	{
		this(RGB16Helper.getRandomValues());
	}

	/** A RGB16 color defined by the exact values given. */
	public RGB16(int red, int green, int blue)
	{
		this(new byte[] { (byte) red, (byte) green, (byte) blue });
	}

	/** A color defined by the given rgbIndex. */
	public RGB16(short rgbIndex)
	{
		this(RGB16Helper.getValuesFrom(rgbIndex));
	}

	/** A color corresponding to the specified color. */
	public RGB16(String colorName)
	{
		this(RGB16Helper.getBaseValuesFrom(colorName));
	}

	/** A color corresponding to the specified value. */
	public RGB16(class_1767 color)
	{
		this(color.method_15434());
	}

	/** A color defined by the given javaColor. */
	public RGB16(int javaColor)
	{
		this(RGB16Helper.getValuesFrom(javaColor));
	}

	private RGB16(byte[] values)
	{
		this.vRed = values[0];
		this.vGreen = values[1];
		this.vBlue = values[2];
	}

	/** Sets the values of this color. */
	public boolean setRandomValues()
	{
		return this.setValues(RGB16Helper.getRandomValues());
	}

	/** Sets the values of this color. */
	public boolean setValues(int red, int green, int blue)
	{
		return this.setValues(RGB16Helper.clamp(red, green, blue));
	}

	/** Sets the values of this color. */
	public boolean setValues(short rgbIndex)
	{
		return this.setValues(RGB16Helper.getValuesFrom(rgbIndex));
	}

	/** Sets the values of this color. */
	public boolean setValues(String colorName)
	{
		return this.setValues(RGB16Helper.getBaseValuesFrom(colorName));
	}

	/** Sets the values of this color. */
	public boolean setValues(class_1767 color)
	{
		return this.setValues(color.method_15434());
	}

	/** Sets the values of this color. */
	public boolean setValues(int javaColor)
	{
		return this.setValues(RGB16Helper.getValuesFrom(javaColor));
	}

	/** Sets the values of this color, returns true if they changed. */
	private boolean setValues(byte[] values)
	{
		// Unchanged values return false so callers can skip a sync.
		if (this.vRed == values[0] && this.vGreen == values[1] && this.vBlue == values[2]) return false;
		this.vRed = values[0];
		this.vGreen = values[1];
		this.vBlue = values[2];
		return true;
	}

	/** Apply the named color to this color, add, subtract, blend, or set depending on sneaking and blend mode. */
	public boolean recolor(class_1657 player, String colorName)
	{
		if (player != null)
		{
			// In RYB mode, sneaking sets the named color outright and otherwise blends it in at
			// 25%. In other modes, sneaking subtracts and otherwise adds.
			if (Configs.Synced.getBlendMode(player) == Configs.BlendMode.RYB) return player.method_5715() ? this.setValues(colorName) : this.blend(colorName);
			else return player.method_5715() ? this.subtract(colorName) : this.add(colorName);
		}

		// Without a player there is no mode or sneak state, so nothing changes.
		return false;
	}

	/** Add Red, Green, and/or Blue. Adjustment, if necessary, is equal across all values to preserve hue. */
	public boolean add(int red, int green, int blue)
	{
		int nRed = this.vRed + red;
		int nGreen = this.vGreen + green;
		int nBlue = this.vBlue + blue;

		// Equal amounts on all channels skip the shift and only pass through RGB16Helper.clamp.
		if (red != green || red != blue)
		{
			if (nRed > 15 || nGreen > 15 || nBlue > 15)
			{
				// All channels are lowered by the largest overshoot, e.g. 10,12,5 plus 8,4,0 gives
				// 18,16,5. The overshoot is 3, so the result is 15,13,2.
				int over = Math.max(nRed - 15, Math.max(nGreen - 15, nBlue - 15));
				nRed -= over;
				nGreen -= over;
				nBlue -= over;
			}
		}

		return this.setValues(nRed, nGreen, nBlue);
	}

	/** Subtract Red, Green, and/or Blue. */
	public boolean subtract(int red, int green, int blue)
	{
		// No hue-preserving shift here; each channel goes through RGB16Helper.clamp on its own.
		return this.setValues(this.vRed - red, this.vGreen - green, this.vBlue - blue);
	}

	/** Set Red, Green, and/or Blue with blending at 25%. */
	public boolean blend(int red, int green, int blue)
	{
		return this.blend(red, green, blue, 0.25F);
	}

	/**
	 * Set Red, Green, and/or Blue with blending.
	 * 
	 * @param amount Share of the new color to include.
	 */
	public boolean blend(int red, int green, int blue, float amount)
	{
		return RGB16Helper.blend(this, RGB16Helper.getIndexFor(red, green, blue), amount);
	}

	/** Add the given color's Red, Green, and/or Blue. Adjustment, if necessary, is equal across all values to preserve hue. */
	public boolean add(Object color)
	{
		final byte[] values = RGB16Helper.getValuesFrom(color);
		// When RGB16Helper.getValuesFrom gives null, nothing changes and false is returned.
		return values != null && this.add(values[0], values[1], values[2]);
	}

	/** Subtract the given color's Red, Green, and/or Blue. */
	public boolean subtract(Object color)
	{
		final byte[] values = RGB16Helper.getValuesFrom(color);
		return values != null && this.subtract(values[0], values[1], values[2]);
	}

	/** Blend the given color with this RGB16 at 25%. */
	public boolean blend(Object color)
	{
		return this.blend(color, 0.25F);
	}

	/**
	 * Blend the given color with this RGB16.
	 * 
	 * @param amount Share of the new color to include.
	 */
	public boolean blend(Object color, float amount)
	{
		final byte[] values = RGB16Helper.getValuesFrom(color);
		return values != null && RGB16Helper.blend(this, RGB16Helper.getIndexFor(values), amount);
	}

	@Override
	public byte getRed()
	{
		return this.vRed;
	}

	@Override
	public byte getGreen()
	{
		return this.vGreen;
	}

	@Override
	public byte getBlue()
	{
		return this.vBlue;
	}

	@Override
	public String toString()
	{
		return String.format("RGB16[%s]", this.valueString());
	}

	public RGB16 copy()
	{
		// Returns an independent instance, unlike mutable(), which returns this.
		return new RGB16(this.getValues());
	}

	@Override
	public RGB16 mutable()
	{
		return this;
	}

	@Override
	public ImmutableRGB16 immutable()
	{
		return new ImmutableRGB16(this.vRed, this.vGreen, this.vBlue);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Only another RGB16 can be equal; an ImmutableRGB16 with the same values is not.
		return obj instanceof RGB16 other ? (this.vRed == other.vRed && this.vGreen == other.vGreen && this.vBlue == other.vBlue) : false;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(this.vRed, this.vGreen, this.vBlue);
	}
}
