// Part of the example host, which plays Fabric Loader: the class loader of one side of the game.
package dallelin.example;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.function.BiFunction;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

/**
 * Loads the stand-ins, the mod and the host's side code itself, child first, so that each side
 * (the server, and each client) has its own classes and static state, as separate processes would.
 * Libraries come from the parent. As Fabric Loader does, it strips what is annotated
 * {@code @Environment} for the other side, and passes every class through the transformer (the
 * mixins) before defining it.
 */
public class GameLoader extends ClassLoader
{
	private static final String ENVIRONMENT = "Lnet/fabricmc/api/Environment;";

	/** Applies the mixins to a class's bytes: (class name, bytes) to bytes; null until mixins are set up. */
	public static volatile BiFunction<String, byte[], byte[]> transformer;

	private final String side;

	public GameLoader(String side, ClassLoader parent)
	{
		super("game-" + side.toLowerCase(), parent);
		this.side = side;
	}

	public String getSide()
	{
		return this.side;
	}

	/** Classes of the project's own output (directories, not jars) are ours, except the host's launcher. */
	static boolean isGameClass(String name, URL url)
	{
		return url != null && "file".equals(url.getProtocol()) && !(name.startsWith("dallelin.example.") && name.indexOf('.', "dallelin.example.".length()) < 0);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
	{
		synchronized (this.getClassLoadingLock(name))
		{
			Class<?> loaded = this.findLoadedClass(name);
			if (loaded == null)
			{
				URL url = this.getParent().getResource(name.replace('.', '/') + ".class");
				if (!isGameClass(name, url)) return super.loadClass(name, resolve);
				loaded = this.define(name, url);
			}
			if (resolve) this.resolveClass(loaded);
			return loaded;
		}
	}

	private Class<?> define(String name, URL url) throws ClassNotFoundException
	{
		byte[] bytes;
		try (InputStream stream = url.openStream())
		{
			bytes = stream.readAllBytes();
		}
		catch (IOException e)
		{
			throw new ClassNotFoundException(name, e);
		}
		bytes = this.strip(name, bytes);
		BiFunction<String, byte[], byte[]> transform = transformer;
		if (transform != null) bytes = transform.apply(name, bytes);
		return this.defineClass(name, bytes, 0, bytes.length);
	}

	/** Removes the members marked for the other side; a class marked for it cannot load here. */
	private byte[] strip(String name, byte[] bytes) throws ClassNotFoundException
	{
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, 0);
		if (this.isOtherSide(node.visibleAnnotations, node.invisibleAnnotations)) throw new ClassNotFoundException("Cannot load class " + name + " in environment type " + this.side);
		boolean changed = node.methods.removeIf(method -> this.isOtherSide(method.visibleAnnotations, method.invisibleAnnotations));
		changed |= node.fields.removeIf(field -> this.isOtherSide(field.visibleAnnotations, field.invisibleAnnotations));
		if (!changed) return bytes;
		ClassWriter writer = new ClassWriter(0);
		node.accept(writer);
		return writer.toByteArray();
	}

	private boolean isOtherSide(List<AnnotationNode> visible, List<AnnotationNode> invisible)
	{
		return this.isOtherSide(visible) || this.isOtherSide(invisible);
	}

	private boolean isOtherSide(List<AnnotationNode> annotations)
	{
		if (annotations == null) return false;
		for (AnnotationNode annotation : annotations)
		{
			if (ENVIRONMENT.equals(annotation.desc) && annotation.values != null && annotation.values.size() == 2 && annotation.values.get(1) instanceof String[] value && !value[1].equals(this.side)) return true;
		}
		return false;
	}
}
