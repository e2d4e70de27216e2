package dallelin.core.internal.client;

/**
 * Extra render data carried by a block state (SPC_BlockState), set just before the block is drawn.
 */
public interface SPC_ExtraRenderData
{
	void setRenderData(Object obj);

	Object getRenderData();
}
