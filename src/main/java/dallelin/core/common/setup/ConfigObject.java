/*
 * Named configuration entry whose get() returns the value from a backing supplier attached by
 * wrap. Before a supplier is attached, or whenever that supplier throws, get() returns the
 * fallback value instead. The fallback starts as the default and can be replaced through
 * fallbackTo. The static of factories build plain entries or ranged ones whose min and max report
 * bounds. The validator, comment and langKey are only stored and handed back by their getters.
 */
package dallelin.core.common.setup;

import com.google.common.base.Strings;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigObject<T> implements Supplier<T>
{
	private final String key;
	private final T defaultValue;
	/**
	 * Starts equal to defaultValue, and fallbackTo may replace it with any non-null value. get()
	 * returns it when no holder is set or the holder throws.
	 */
	private T fallbackValue;
	private final Predicate<Object> validator;
	private final String comment;
	private final String langKey;

	private Supplier<T> holder;
	private BiConsumer<Supplier<T>, T> updater;

	private ConfigObject(String key, T defaultValue, Predicate<Object> validator, String... comment_langKey)
	{
		this.key = key;
		this.defaultValue = defaultValue;
		this.fallbackValue = defaultValue;
		this.validator = validator;
		// The first vararg is the comment and the second the langKey; missing entries and empty
		// strings both become null, and extra entries are ignored. For example, of("k", 5, "Size",
		// "") gives comment "Size" and langKey null.
		this.comment = Strings.emptyToNull(comment_langKey.length >= 1 ? comment_langKey[0] : null);
		this.langKey = Strings.emptyToNull(comment_langKey.length >= 2 ? comment_langKey[1] : null);
	}

	public ConfigObject<T> fallbackTo(T value)
	{
		if (value != null) fallbackValue = value;
		return this;
	}

	public String getKey()
	{
		return key;
	}

	public T getDefault()
	{
		return defaultValue;
	}

	/**
	 * The base class has no range, so min and max both report the default; RangedConfigObject
	 * overrides them.
	 */
	public T min()
	{
		return defaultValue;
	}

	public T max()
	{
		return defaultValue;
	}

	public Predicate<Object> validator()
	{
		return validator;
	}

	public String comment()
	{
		return comment;
	}

	public String langKey()
	{
		return langKey;
	}

	public void wrap(Function<ConfigObject<T>, Supplier<T>> function)
	{
		this.holder = function.apply(this);
	}

	@SuppressWarnings("unchecked")
	public <S extends Supplier<T>> void wrap(Function<ConfigObject<T>, S> function, BiConsumer<S, T> updater)
	{
		this.holder = function.apply(this);
		this.updater = (BiConsumer<Supplier<T>, T>)updater;
	}

	public void update(T value)
	{
		// Does nothing unless the two-argument wrap has supplied an updater and a holder is set.
		if (updater != null && holder != null) updater.accept(holder, value);
	}

	@Override
	public T get()
	{
		if (holder != null)
		{
			try
			{
				return holder.get();
			}
			catch (Exception e)
			{
				// The cooldown is keyed on this object, and an entry is only written when a
				// warning is logged. So each ConfigObject warns at most once per five minutes, and
				// other failures in that window fall back quietly.
				if (ERROR_COOLDOWN.getIfPresent(this) == null)
				{
					ERROR_COOLDOWN.put(this, (byte)0);
					LOGGER.warn("Config Error: '{}' accessed before being loaded, falling back to '{}'", key, fallbackValue);
					LOGGER.warn("\tif this happened during load, its likely an intermod race condition and should be fine to ignore");
				}
			}
		}

		return fallbackValue;
	}

	public static final Logger LOGGER = LoggerFactory.getLogger("ConfigObject");

	/**
	 * ConfigObject does not override equals or hashCode, so cache entries are per instance; each
	 * expires five minutes after it is written.
	 */
	private static final Cache<ConfigObject<?>, Byte> ERROR_COOLDOWN = CacheBuilder.newBuilder().expireAfterWrite(5, TimeUnit.MINUTES).build();

	private static final Predicate<Object> ACCEPT_ALL = (object) -> true;

	public static <T> ConfigObject<T> of(final String key, final T defaultValue, final String... comment_langKey)
	{
		return new ConfigObject<T>(key, defaultValue, ACCEPT_ALL, comment_langKey);
	}

	public static <T> ConfigObject<T> of(final String key, final T defaultValue, final Predicate<Object> validator, final String... comment_langKey)
	{
		return new ConfigObject<T>(key, defaultValue, validator, comment_langKey);
	}

	/**
	 * Passing min and max yields a RangedConfigObject, which differs from the base only in what
	 * min() and max() return.
	 */
	public static <T> ConfigObject<T> of(final String key, final T defaultValue, final T min, final T max, final String... comment_langKey)
	{
		return new RangedConfigObject<T>(key, defaultValue, min, max, ACCEPT_ALL, comment_langKey);
	}

	public static <T> ConfigObject<T> of(final String key, final T defaultValue, final T min, final T max, final Predicate<Object> validator, final String... comment_langKey)
	{
		return new RangedConfigObject<T>(key, defaultValue, min, max, validator, comment_langKey);
	}

	private static class RangedConfigObject<T> extends ConfigObject<T>
	{
		private final T rangeMin;
		private final T rangeMax;

		private RangedConfigObject(final String key, final T defaultValue, final T min, final T max, final Predicate<Object> validator, final String... comment_langKey)
		{
			super(key, defaultValue, validator, comment_langKey);
			this.rangeMin = min;
			this.rangeMax = max;
		}

		@Override
		public T min()
		{
			return rangeMin;
		}

		@Override
		public T max()
		{
			return rangeMax;
		}
	}
}
