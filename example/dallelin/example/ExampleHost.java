/*
 * The example host. It plays the host of the mod, Fabric Loader in Minecraft, and no more: it loads
 * the server and each player's client in class loaders of their own, reads fabric.mod.json and
 * calls the entrypoints in each, starts the stand-in dedicated server, and reads console lines:
 *   join NAME            logs a player in (a client of its own, run in DIR/clients/NAME, joins the server)
 *   NAME: /command ...   runs a command as that player
 *   /command ...         runs a command as the console
 *   stop                 saves and stops the server
 * What the server sends a player is printed as "[to NAME] text", what it sends the console as
 * "[console] text". The server ticks after each line and each probe.
 */
package dallelin.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

public class ExampleHost
{
	private static final String SERVER_SIDE = "dallelin.example.side.ServerSide";
	private static final String CLIENT_SIDE = "dallelin.example.side.ClientSide";

	private final Path runDirectory;
	private final Consumer<String> out;
	private final List<String> output = Collections.synchronizedList(new ArrayList<>());
	private final Map<String, GameLoader> clients = new LinkedHashMap<>();
	private GameLoader server;

	public ExampleHost(Path runDirectory, Consumer<String> out)
	{
		this.runDirectory = runDirectory;
		this.out = out;
	}

	public static void main(String[] args) throws Exception
	{
		ExampleHost host = new ExampleHost(Path.of(args.length > 0 ? args[0] : "run"), System.out::println);
		host.start();
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = reader.readLine(); line != null; line = reader.readLine())
		{
			if (!host.input(line)) return;
		}
		host.stop();
	}

	/** Applies the mods' mixins, loads the server side, calls its entrypoints and starts the dedicated server. */
	public void start()
	{
		HostMixinService.start();
		this.server = new GameLoader("SERVER", ExampleHost.class.getClassLoader());
		call(this.server, SERVER_SIDE, "start", this.runDirectory, (Consumer<String>) text -> this.print("[console] " + text));
		this.print("Server started: type join NAME, NAME: /command, /command or stop");
	}

	/** One console line; false once the server is stopped. */
	public boolean input(String line)
	{
		line = line.strip();
		if (line.isEmpty()) return true;
		if (line.equals("stop"))
		{
			this.stop();
			return false;
		}
		if (line.startsWith("join ")) this.join(line.substring(5).strip());
		else if (line.startsWith("/")) this.command(null, line);
		else if (line.contains(": /")) this.command(line.substring(0, line.indexOf(": /")).strip(), line.substring(line.indexOf(": /") + 2));
		else this.print("Unknown input: " + line);
		this.tick();
		return true;
	}

	/** Loads a client of its own for the player and joins it to the server. */
	public void join(String name)
	{
		if (this.clients.containsKey(name))
		{
			this.print(name + " is already on the server");
			return;
		}
		GameLoader client = new GameLoader("CLIENT", ExampleHost.class.getClassLoader());
		this.clients.put(name, client);
		call(client, CLIENT_SIDE, "start", this.runDirectory.resolve("clients").resolve(name), name);
		Consumer<byte[]>[] toClient = new Consumer[1];
		Consumer<byte[]> toServer = call(this.server, SERVER_SIDE, "connect", name, (Consumer<byte[]>) bytes -> toClient[0].accept(bytes));
		toClient[0] = call(client, CLIENT_SIDE, "connect", toServer, (Consumer<String>) text -> this.print("[to " + name + "] " + text));
		call(this.server, SERVER_SIDE, "join", name);
		call(client, CLIENT_SIDE, "join");
		this.print(name + " joined the game");
	}

	/** Runs a command line as the named player, or as the console when name is null. */
	public void command(String name, String line)
	{
		if (!(Boolean) call(this.server, SERVER_SIDE, "command", name, line)) this.print("No player named " + name);
	}

	public void stop()
	{
		call(this.server, SERVER_SIDE, "stop");
		this.print("Server stopped");
	}

	/** Everything the host printed, in order. */
	public List<String> output()
	{
		return this.output;
	}

	/** Runs a probe inside the server's class loader: the class is loaded there, made with its no-argument constructor and applied. */
	public Object onServer(Class<? extends Function<Object, Object>> probe, Object argument)
	{
		Object result = apply(this.server, probe, argument);
		this.tick();
		return result;
	}

	/** Runs a probe inside the named player's client. */
	public Object onClient(String name, Class<? extends Function<Object, Object>> probe, Object argument)
	{
		Object result = apply(this.clients.get(name), probe, argument);
		this.tick();
		return result;
	}

	/** The server's tick, run after each thing handed to the game, as the game runs one every 50 ms. */
	private void tick()
	{
		call(this.server, SERVER_SIDE, "tick");
	}

	@SuppressWarnings("unchecked")
	private static Object apply(GameLoader loader, Class<? extends Function<Object, Object>> probe, Object argument)
	{
		try
		{
			return ((Function<Object, Object>) Class.forName(probe.getName(), true, loader).getDeclaredConstructor().newInstance()).apply(argument);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Could not run " + probe.getName(), e);
		}
	}

	private void print(String line)
	{
		line = line.replaceAll("\u00a7.", "");
		this.output.add(line);
		this.out.accept(line);
	}

	@SuppressWarnings("unchecked")
	private static <T> T call(GameLoader loader, String className, String methodName, Object... arguments)
	{
		try
		{
			for (Method method : Class.forName(className, true, loader).getMethods())
			{
				if (method.getName().equals(methodName) && method.getParameterCount() == arguments.length) return (T) method.invoke(null, arguments);
			}
			throw new NoSuchMethodException(className + "." + methodName);
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException cause) throw cause;
			if (e.getCause() instanceof Error cause) throw cause;
			throw new IllegalStateException(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
