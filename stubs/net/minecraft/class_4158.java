// Stand-in for Minecraft's PointOfInterestType: the block states of a point of interest, its tickets and search distance.
package net.minecraft;

import java.util.Set;

public final class class_4158
{
	private final Set<class_2680> blockStates;
	private final int ticketCount;
	private final int searchDistance;

	public class_4158(Set<class_2680> blockStates, int ticketCount, int searchDistance)
	{
		this.blockStates = blockStates;
		this.ticketCount = ticketCount;
		this.searchDistance = searchDistance;
	}
}
