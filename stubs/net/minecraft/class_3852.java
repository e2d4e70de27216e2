// Stand-in for Minecraft's VillagerProfession: a villager's job, its workstations, items and sound.
package net.minecraft;

import com.google.common.collect.ImmutableSet;

import java.util.function.Predicate;

/**
 * Unlike Minecraft's record, this class has no accessors, and its equals and toString are
 * Object's.
 */
public final class class_3852
{
	private final String id;
	private final Predicate<class_6880<class_4158>> heldWorkstation;
	private final Predicate<class_6880<class_4158>> acquirableWorkstation;
	private final ImmutableSet<class_1792> gatherableItems;
	private final ImmutableSet<class_2248> secondaryJobSites;
	private final class_3414 workSound;

	public class_3852(String id, Predicate<class_6880<class_4158>> heldWorkstation, Predicate<class_6880<class_4158>> acquirableWorkstation, ImmutableSet<class_1792> gatherableItems, ImmutableSet<class_2248> secondaryJobSites, class_3414 workSound)
	{
		this.id = id;
		this.heldWorkstation = heldWorkstation;
		this.acquirableWorkstation = acquirableWorkstation;
		this.gatherableItems = gatherableItems;
		this.secondaryJobSites = secondaryJobSites;
		this.workSound = workSound;
	}
}
