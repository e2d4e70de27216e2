// Stand-in for Jade's API: IWailaPlugin, a plugin of the jade entrypoint.
package snownee.jade.api;

public interface IWailaPlugin
{
	default void register(IWailaCommonRegistration registration)
	{
	}

	default void registerClient(IWailaClientRegistration registration)
	{
	}
}
