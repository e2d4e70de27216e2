// Stand-in for Minecraft's ParticleEffect: what a particle shows.
package net.minecraft;

public interface class_2394
{
}
