// Stand-in for Minecraft's Identifier: a namespaced id such as "minecraft:stone".
package net.minecraft;

public final class class_2960 implements Comparable<class_2960>
{
	public static final String field_33380 = "minecraft";

	private final String namespace;
	private final String path;

	private class_2960(String namespace, String path)
	{
		if (!isNamespaceValid(namespace) || !isPathValid(path)) throw new class_151("Non [a-z0-9/._-] character in identifier: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	public static class_2960 method_60655(String namespace, String path)
	{
		return new class_2960(namespace, path);
	}

	public static class_2960 method_60654(String id)
	{
		int colon = id.indexOf(':');
		return colon < 0 ? new class_2960(field_33380, id) : new class_2960(colon == 0 ? field_33380 : id.substring(0, colon), id.substring(colon + 1));
	}

	public static class_2960 method_60656(String path)
	{
		return new class_2960(field_33380, path);
	}

	public static class_2960 method_12829(String id)
	{
		try
		{
			return method_60654(id);
		}
		catch (class_151 e)
		{
			return null;
		}
	}

	public String method_12836()
	{
		return this.namespace;
	}

	public String method_12832()
	{
		return this.path;
	}

	public class_2960 method_45136(String path)
	{
		return new class_2960(this.namespace, path);
	}

	public class_2960 method_45138(String prefix)
	{
		return new class_2960(this.namespace, prefix + this.path);
	}

	public static boolean method_29184(char c)
	{
		return c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c == '_' || c == ':' || c == '/' || c == '.' || c == '-';
	}

	private static boolean isNamespaceValid(String namespace)
	{
		return namespace.chars().allMatch(c -> c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c == '_' || c == '.' || c == '-');
	}

	private static boolean isPathValid(String path)
	{
		return path.chars().allMatch(c -> c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c == '_' || c == '/' || c == '.' || c == '-');
	}

	@Override
	public String toString()
	{
		return this.namespace + ":" + this.path;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof class_2960 id && this.namespace.equals(id.namespace) && this.path.equals(id.path);
	}

	@Override
	public int hashCode()
	{
		return 31 * this.namespace.hashCode() + this.path.hashCode();
	}

	@Override
	public int compareTo(class_2960 other)
	{
		int result = this.path.compareTo(other.path);
		return result != 0 ? result : this.namespace.compareTo(other.namespace);
	}
}
