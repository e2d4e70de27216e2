// Stand-in for Jade's API: IWailaCommonRegistration, what a plugin registers on both sides.
package snownee.jade.api;

public interface IWailaCommonRegistration
{
}
