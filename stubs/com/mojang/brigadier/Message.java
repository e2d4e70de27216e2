// Stand-in for Mojang's Brigadier: a piece of text shown to the user, such as an error message.
package com.mojang.brigadier;

public interface Message
{
	String getString();
}
