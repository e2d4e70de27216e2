// Part of the example host, which plays Fabric Loader: the mixin service through which sponge-mixin applies the mods' mixins to the classes of each side.
package dallelin.example;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

/**
 * Found by sponge-mixin through META-INF/services. The classes it reads are those of the host's
 * class path; the game loaders pass each class they define through the transformer it makes.
 * There is one mixin environment for the whole JVM, on the CLIENT side: the client-only mixins
 * target client-only classes, which a server's loader never loads.
 */
public class HostMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider
{
	/**
	 * Every class and resource lookup this service answers goes through this loader, so
	 * sponge-mixin reads classes as they lie on the host's class path rather than the per-side
	 * copies the game loaders define.
	 */
	private static final ClassLoader CLASSES = HostMixinService.class.getClassLoader();
	/**
	 * phases and factory are static because start is static. They are filled by wire and offer,
	 * and start dereferences both, so start throws NullPointerException if either was never
	 * called.
	 */
	private static IConsumer<MixinEnvironment.Phase> phases;
	private static IMixinTransformerFactory factory;

	/** Reads the mixin configs that the mods' fabric.mod.json name and plugs the transformer into the game loaders; once a JVM. */
	static synchronized void start()
	{
		// The transformer is published last, so a non-null value means an earlier call finished
		// the whole setup. Together with synchronized, this makes every later call, from any
		// thread, return at once.
		if (GameLoader.transformer != null) return;
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		try
		{
			// getResources returns every fabric.mod.json visible to the loader, one per mod on the
			// class path. An IOException from any of them aborts the start.
			for (URL url : Collections.list(CLASSES.getResources("fabric.mod.json")))
			{
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))
				{
					JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
					// A mod without a mixins array adds nothing; each element is taken as the
					// resource name of one mixin config.
					if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
				}
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Could not read the mixin configs", e);
		}
		// Moves the environment to the DEFAULT phase through the consumer handed to wire, after
		// every config has been added.
		phases.accept(MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = factory.createTransformer();
		// No names are remapped, so the class name serves as both the original and the transformed
		// name. GameLoader calls this after its environment stripping, so mixins apply to the
		// stripped bytes.
		GameLoader.transformer = (name, bytes) -> transformer.transformClassBytes(name, name, bytes);
	}

	@Override
	public String getName()
	{
		return "ExampleHost";
	}

	@Override
	public boolean isValid()
	{
		return true;
	}

	@Override
	public void offer(IMixinInternal internal)
	{
		// The transformer factory is kept for start, and the internal still goes to the base
		// class.
		if (internal instanceof IMixinTransformerFactory transformerFactory) factory = transformerFactory;
		super.offer(internal);
	}

	@Override
	public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer)
	{
		super.wire(phase, phaseConsumer);
		// The phase consumer is kept so start can advance the phase itself.
		phases = phaseConsumer;
	}

	@Override
	public IClassProvider getClassProvider() { return this; }
	@Override
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override
	public ITransformerProvider getTransformerProvider() { return null; }
	@Override
	public IClassTracker getClassTracker() { return null; }
	@Override
	public IMixinAuditTrail getAuditTrail() { return null; }
	@Override
	public Collection<String> getPlatformAgents() { return List.of("org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault"); }
	@Override
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(this.getName()); }
	@Override
	public InputStream getResourceAsStream(String name) { return CLASSES.getResourceAsStream(name); }

	/**
	 * An empty class path; classes are found by name through CLASSES instead.
	 */
	@Override
	public URL[] getClassPath() { return new URL[0]; }
	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, CLASSES); }
	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, CLASSES); }
	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, CLASSES); }

	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return this.getClassNode(name, true, 0); }
	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return this.getClassNode(name, runTransformers, 0); }

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException
	{
		// runTransformers is not consulted. The node is built from the class file as it sits in
		// CLASSES, before any game loader's stripping or mixins, and readerFlags go straight to
		// ASM's ClassReader.
		try (InputStream stream = CLASSES.getResourceAsStream(name.replace('.', '/') + ".class"))
		{
			// getResourceAsStream returns null for a missing class, which is turned into
			// ClassNotFoundException here.
			if (stream == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(stream).accept(node, readerFlags);
			return node;
		}
	}

	/** The mixin subsystem's global properties, found by sponge-mixin through META-INF/services. */
	public static class Properties implements IGlobalPropertyService
	{
		/**
		 * Values are stored by the key's name, so any two keys resolved from the same name read
		 * and write the same entry.
		 */
		private final Map<String, Object> values = new HashMap<>();

		private record Key(String name) implements IPropertyKey { }

		@Override
		public IPropertyKey resolveKey(String name) { return new Key(name); }
		@Override
		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key) { return (T) this.values.get(((Key) key).name()); }
		@Override
		public void setProperty(IPropertyKey key, Object value) { this.values.put(((Key) key).name(), value); }
		@Override
		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) this.values.getOrDefault(((Key) key).name(), defaultValue); }
		/**
		 * Whatever is stored is turned into text with String.valueOf; for example, a stored
		 * Integer 3 comes back as "3".
		 */
		@Override
		public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(this.values.getOrDefault(((Key) key).name(), defaultValue)); }
	}
}
