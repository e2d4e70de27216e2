package dallelin.core.common.tileentity;

/*
 * Interface for providing extra render data for a block
 * 
 * To get this data, implement IRequiresExtraRenderData interface on the block to go with this.
 */

public interface IExtraRenderDataProvider
{
	/**
	 * Stored on the block state just before the block is drawn into a chunk.
	 */
	public Object getExtraRenderData();
}
