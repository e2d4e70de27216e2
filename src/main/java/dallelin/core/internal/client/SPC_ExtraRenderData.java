package dallelin.core.internal.client;

/**
 * The extra render data a block state carries to its model (mixins/SPC_BlockState).
 */
public interface SPC_ExtraRenderData
{
	void setRenderData(Object obj);

	Object getRenderData();
}
