/*
 * Shared migration hook whose default migrate does nothing until init replaces INSTANCE.
 */
package dallelin.core.internal.modintegration.ftbteams;

import net.minecraft.nbt.CompoundNBT;

public class FTBTeams_Base
{
	public static FTBTeams_Base INSTANCE = new FTBTeams_Base();

	public void migrate(CompoundNBT fileNBT) {}
}
