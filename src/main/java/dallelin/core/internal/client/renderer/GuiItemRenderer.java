/*
 * Draws item entities with the standard item-entity renderer, except that shouldBob returns false,
 * so they never bob.
 */
package dallelin.core.internal.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;

public class GuiItemRenderer extends ItemEntityRenderer
{
public GuiItemRenderer(EntityRendererProvider.Context context)
{
	super(context);
}

public boolean shouldBob()
{
	return false;
}
}
