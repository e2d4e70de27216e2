// Stand-in for Minecraft's MatrixStack: a stack of transforms.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class class_4587
{
	private final Deque<class_4665> stack = new ArrayDeque<>();

	public class_4587()
	{
		this.stack.push(new class_4665(new Matrix4f()));
	}

	public void method_22903()
	{
		this.stack.push(new class_4665(new Matrix4f(this.method_23760().method_23761())));
	}

	public void method_22909()
	{
		this.stack.pop();
	}

	public void method_22904(double x, double y, double z)
	{
		this.method_23760().method_23761().translate((float) x, (float) y, (float) z);
	}

	public class_4665 method_23760()
	{
		return this.stack.peek();
	}

	/**
	 * Holds only the position matrix in this stub, unlike Minecraft's entry, which also carries a
	 * normal matrix.
	 */
	public static final class class_4665
	{
		private final Matrix4f positionMatrix;

		class_4665(Matrix4f positionMatrix)
		{
			this.positionMatrix = positionMatrix;
		}

		public Matrix4f method_23761()
		{
			return this.positionMatrix;
		}
	}
}
