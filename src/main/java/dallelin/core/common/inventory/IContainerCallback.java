/*
 * Hooks for a container owner: only the access check must be written, and open, close and change
 * do nothing by default.
 */
package dallelin.core.common.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_2586;

public interface IContainerCallback
{
	/**
	 * blockUnchanged carries InventoryInternal's own verdict, and the value returned here replaces
	 * it.
	 */
	boolean canInteractWith(class_2586 invOwner, class_1263 inventory, class_1657 player, boolean blockUnchanged);

	default void onContainerOpen(class_2586 invOwner, class_1263 inventory, class_1657 player) { }
	default void onContainerClosed(class_2586 invOwner, class_1263 inventory, class_1657 player) { }
	default void onInventoryChange(class_2586 invOwner, class_1263 inventory) { }
}
