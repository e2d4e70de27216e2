/*
 * Model state that answers every part query, even an empty Optional, with the one transformation
 * given to its constructor.
 */
package dallelin.core.forgefixes;

import java.util.Optional;

import net.minecraftforge.common.model.IModelPart;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.TRSRTransformation;

public class DummyState implements IModelState
{
	private final TRSRTransformation transformation;

	public DummyState(TRSRTransformation transformation) { this.transformation = transformation; }

	@Override
	public Optional<TRSRTransformation> apply(Optional<? extends IModelPart> part)
	{
		// Optional.of throws NullPointerException here if the constructor received null.
		return Optional.of(this.transformation);
	}
}
