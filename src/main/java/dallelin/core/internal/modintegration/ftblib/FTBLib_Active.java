/*
 * Declares an empty public class; it has no declared members.
 */
package dallelin.core.internal.modintegration.ftblib;

public class FTBLib_Active
{
}
