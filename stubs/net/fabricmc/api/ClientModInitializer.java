// Stand-in for Fabric Loader: the client entrypoint that the loader calls on a client only.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer
{
	void onInitializeClient();
}
