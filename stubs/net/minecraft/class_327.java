// Stand-in for Minecraft's TextRenderer: every glyph 6 pixels wide; the text it draws is recorded with its position, colour and shadow.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327
{
	public final List<Drawn> drawn = new ArrayList<>();

	public int method_1727(String text)
	{
		return text.length() * 6;
	}

	public int method_30880(class_5481 text)
	{
		return this.method_1727(text.text());
	}

	public boolean method_1726()
	{
		// Always left to right here; the game returns whether the selected language reads right to
		// left.
		return false;
	}

	public int method_22942(class_5481 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light)
	{
		return this.method_27522(text.text(), x, y, color, shadow, matrix, vertexConsumers, layerType, backgroundColor, light, false);
	}

	public int method_27522(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light, boolean rightToLeft)
	{
		Vector3f pos = matrix.transformPosition(x, y, 0, new Vector3f());
		this.drawn.add(new Drawn(text, pos.x, pos.y, color, shadow));
		return (int) x + this.method_1727(text) + (shadow ? 1 : 0);
	}

	public record Drawn(String text, float x, float y, int color, boolean shadow) { }

	public enum class_6415
	{
		field_33993
	}
}
