package dallelin.core.common.rgb16;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;

import net.minecraft.class_1767;

public final record ImmutableRGB16(/** Values from 0 to 15, inclusive. */ byte vRed, /** Values from 0 to 15, inclusive. */ byte vGreen, /** Values from 0 to 15, inclusive. */ byte vBlue) implements IRGB16
{
	/**
	 * Serialized as one packed index rather than three fields; decoding goes through the short
	 * constructor.
	 */
	public static final Codec<ImmutableRGB16> CODEC = RecordCodecBuilder.create(r -> r.group(
			Codec.SHORT.fieldOf("index").forGetter(ImmutableRGB16::getIndex)
			).apply(r, ImmutableRGB16::new));

	/** Immutable version of RGB16, values clamped to 0 to 15 */
	public ImmutableRGB16
	{
		// Every constructor ends here, so decoded and out-of-range values are clamped, e.g. 20
		// becomes 15 and -3 becomes 0. The int constructors cast to byte first, so 256 arrives as
		// 0.
		vRed = (byte) Math.min(Math.max(vRed, 0), 15);
		vGreen = (byte) Math.min(Math.max(vGreen, 0), 15);
		vBlue = (byte) Math.min(Math.max(vBlue, 0), 15);
	}

	/** Immutable version of {@code RGB16()} */
	public ImmutableRGB16()
	{
		this(RGB16Helper.getRandomValues());
	}

	/** Immutable version of {@code RGB16(int, int, int)} */
	public ImmutableRGB16(int red, int green, int blue)
	{
		this(new byte[] { (byte) red, (byte) green, (byte) blue });
	}

	/** Immutable version of {@code RGB16(short)} */
	public ImmutableRGB16(short rgbIndex)
	{
		// A short argument selects this index constructor, while a plain int selects the javaColor
		// one.
		this(RGB16Helper.getValuesFrom(rgbIndex));
	}

	/** Immutable version of {@code RGB16(String)} */
	public ImmutableRGB16(String colorName)
	{
		this(RGB16Helper.getBaseValuesFrom(colorName));
	}

	/** Immutable version of {@code RGB16(class_1767)} */
	public ImmutableRGB16(class_1767 color)
	{
		this(color.method_15434());
	}

	/** Immutable version of {@code RGB16(int)} */
	public ImmutableRGB16(int javaColor)
	{
		this(RGB16Helper.getValuesFrom(javaColor));
	}

	/** Immutable version of {@code RGB16(byte[])} */
	private ImmutableRGB16(byte[] values)
	{
		this(values[0], values[1], values[2]);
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
		return String.format("ImmutableRGB16[%s]", this.valueString());
	}

	public ImmutableRGB16 copy()
	{
		return new ImmutableRGB16(this.getValues());
	}

	@Override
	public RGB16 mutable()
	{
		return new RGB16(getIndex());
	}

	@Override
	public ImmutableRGB16 immutable()
	{
		return this;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Only another ImmutableRGB16 can be equal; an RGB16 with the same values is not.
		return obj instanceof ImmutableRGB16 other ? (this.vRed == other.vRed && this.vGreen == other.vGreen && this.vBlue == other.vBlue) : false;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(this.vRed, this.vGreen, this.vBlue);
	}
}
