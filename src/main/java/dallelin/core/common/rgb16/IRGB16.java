package dallelin.core.common.rgb16;

import net.minecraft.class_1767;

public interface IRGB16
{
	/** The current red value */
	byte getRed();

	/** The current green value */
	byte getGreen();

	/** The current blue value */
	byte getBlue();

	/** All current values in Red, Green, Blue order */
	default byte[] getValues()
	{
		return new byte[] { this.getRed(), this.getGreen(), this.getBlue() };
	}

	/** Index value of current red, green, and blue values */
	default short getIndex()
	{
		// Four bits per channel, e.g. R=15, G=8, B=1 gives 3840 + 128 + 1 = 3969. In-range values
		// cover 0 to 4095.
		return (short) (this.getRed() * 256 + this.getGreen() * 16 + this.getBlue());
	}

	/** Opaque ARGB color of the current values, each value scaled to 0-255 */
	default int getColor()
	{
		// Multiplying by 0x11 copies the 4-bit value into both nibbles, e.g. 0xA becomes 0xAA and
		// 15 becomes 255.
		return 0xFF000000 + ((this.getRed() * 0x11) << 16) + ((this.getGreen() * 0x11) << 8) + (this.getBlue() * 0x11);
	}

	/** Simplified color, as a dye color id */
	default byte getSimpleColor()
	{
		return RGB16Helper.getSimpleColor(this.getIndex());
	}

	/** The dye color matching {@link #getSimpleColor()} */
	default class_1767 getDyeColor()
	{
		return class_1767.method_7791(this.getSimpleColor());
	}

	/** Formatted tooltip for the current color. Uses red, green, and blue formatting. */
	default String getTooltip()
	{
		return String.format("§c%s§a%s§9%s", this.getRed(), this.getGreen(), this.getBlue());
	}

	/** A string representation of the rgb values: R:{Red}-G:{Green}-B:{Blue} */
	default String valueString()
	{
		return String.format("R:%s-G:%s-B:%s", this.getRed(), this.getGreen(), this.getBlue());
	}

	/** This IRGB16 as a non-mutable ImmutableRGB16. If this is already the case, then this. */
	ImmutableRGB16 immutable();

	/** This IRGB16 as a mutable RGB16. If this is already the case, then this. */
	RGB16 mutable();
}
