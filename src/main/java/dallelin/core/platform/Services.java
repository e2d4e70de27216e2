package dallelin.core.platform;

/**
 * The loader's side of what the common code needs; this build is the Fabric side.
 */
public class Services
{
	public static final INetworkHelper NETWORK = new FabricNetworkHelper();
	public static final ICommonHelper COMMON = new FabricCommonHelper();
}
