package dallelin.core.common;

import java.lang.reflect.Field;

import dallelin.core.DalleLinCore;

public class ReflectionHelper
{
	/**
	 * Sets a field of the class on the instance, under the first of the names that the class has
	 * (such as its mapped and its intermediary name), even if it is private or final.
	 */
	public static void setValue(Class<?> clazz, Object instance, Object value, String... names)
	{
		for (String name : names)
		{
			try
			{
				Field field = clazz.getDeclaredField(name);
				field.setAccessible(true);
				field.set(instance, value);
				return;
			}
			catch (NoSuchFieldException e)
			{
				continue;
			}
			catch (ReflectiveOperationException e)
			{
				DalleLinCore.LOGGER.error("Could not set " + clazz.getName() + "." + name, e);
				return;
			}
		}

		DalleLinCore.LOGGER.error("None of the fields " + String.join(", ", names) + " is in " + clazz.getName());
	}
}
