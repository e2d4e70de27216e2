// Stand-in for blaze3d's GlStateManager: the OpenGL blend factors.
package com.mojang.blaze3d.platform;

public class GlStateManager
{
	public enum class_4535
	{
		SRC_ALPHA(770), ZERO(0);

		public final int value;

		class_4535(int value) { this.value = value; }
	}

	public enum class_4534
	{
		ONE_MINUS_SRC_ALPHA(771), ONE(1);

		public final int value;

		class_4534(int value) { this.value = value; }
	}
}
