package dallelin.core.common.block;

/* Marker interface */

public interface IStateLuminance
{
}
