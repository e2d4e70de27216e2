// Stand-in for Mojang's DataFixerUpper: DataResult, either a value or an error message.
package com.mojang.serialization;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R>
{
	private final R value;
	private final Error<R> failure;

	private DataResult(R value, Error<R> failure)
	{
		this.value = value;
		this.failure = failure;
	}

	public static <R> DataResult<R> success(R value)
	{
		return new DataResult<>(value, null);
	}

	public static <R> DataResult<R> error(Supplier<String> message)
	{
		return new DataResult<>(null, new Error<>(Objects.requireNonNull(message)));
	}

	public Optional<R> result()
	{
		return this.failure == null ? Optional.ofNullable(this.value) : Optional.empty();
	}

	public Optional<Error<R>> error()
	{
		return Optional.ofNullable(this.failure);
	}

	public boolean isSuccess()
	{
		return this.failure == null;
	}

	public boolean isError()
	{
		return this.failure != null;
	}

	public <R2> DataResult<R2> map(Function<? super R, ? extends R2> function)
	{
		return this.failure == null ? success(function.apply(this.value)) : error(this.failure.messageSupplier());
	}

	public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function)
	{
		return this.failure == null ? function.apply(this.value) : error(this.failure.messageSupplier());
	}

	/** Returns the value, or throws an IllegalStateException carrying the error message. */
	public R getOrThrow()
	{
		if (this.failure != null) throw new IllegalStateException(this.failure.message());
		return this.value;
	}

	/** Returns the value if there is one; otherwise passes the error message to {@code onError}. */
	public Optional<R> resultOrPartial(Consumer<String> onError)
	{
		if (this.failure != null) onError.accept(this.failure.message());
		return this.result();
	}

	@Override
	public String toString()
	{
		return this.failure == null ? "DataResult.Success[" + this.value + "]" : "DataResult.Error[" + this.failure.message() + "]";
	}

	/** The error half of a DataResult; the message is built only when asked for. */
	public record Error<R>(Supplier<String> messageSupplier)
	{
		public String message()
		{
			return this.messageSupplier.get();
		}

		@Override
		public String toString()
		{
			return "Error[" + this.message() + "]";
		}
	}
}
