package dallelin.core.internal.client;

/**
 * The part of a block hit, such as one shape of several, that a hit result carries (mixins/SPC_HitResult).
 */
public interface SPC_SubHit
{
	void setSubHit(int id);

	int getSubHit();
}
