// Stand-in for Fabric Loader: the main entrypoint that the loader calls on both sides.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer
{
	void onInitialize();
}
