// Stand-in for Minecraft's ButtonWidget: a widget that runs its press action when clicked.
package net.minecraft;

import java.util.function.Supplier;

public abstract class class_4185 extends class_339
{
	public static final class_7841 field_40754 = Supplier::get;
	protected final class_4241 field_22767;

	protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier)
	{
		super(x, y, width, height, message);
		// The narration supplier is dropped here, unlike Minecraft, which keeps it to build the
		// button's narration.
		this.field_22767 = onPress;
	}

	public void method_25306()
	{
		this.field_22767.onPress(this);
	}

	@Override
	public void method_25348(double mouseX, double mouseY)
	{
		this.method_25306();
	}

	public interface class_4241
	{
		void onPress(class_4185 button);
	}

	public interface class_7841
	{
		class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
	}
}
