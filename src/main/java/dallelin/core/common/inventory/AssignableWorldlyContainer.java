/*
 * A sided container whose slots form numbered groups that can be assigned to each side.
 */
package dallelin.core.common.inventory;

import net.minecraft.class_1278;
import net.minecraft.class_2350;

public interface AssignableWorldlyContainer extends class_1278
{
	int getGroupCount();
	void setSideGroup(class_2350 side, int group);
	byte[] getIndexes();

	default void onGroupsChanged() { }
}
