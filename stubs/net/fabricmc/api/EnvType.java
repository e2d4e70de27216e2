// Stand-in for Fabric Loader: the physical side a game runs as.
package net.fabricmc.api;

public enum EnvType
{
	CLIENT, SERVER
}
