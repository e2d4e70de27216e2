// Stand-in for Fabric API: builds and registers a block set type.
package net.fabricmc.fabric.api.object.builder.v1.block.type;

import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_8177;

public final class BlockSetTypeBuilder
{
	private boolean openableByHand = true;
	private class_2498 soundGroup = class_2498.field_11547;
	/**
	 * A sound not set stays null in this stub; Fabric's builder starts each at the wooden door,
	 * trapdoor, pressure plate or button sound.
	 */
	private final class_3414[] sounds = new class_3414[8];

	public BlockSetTypeBuilder openableByHand(boolean openableByHand) { this.openableByHand = openableByHand; return this; }
	public BlockSetTypeBuilder soundGroup(class_2498 soundGroup) { this.soundGroup = soundGroup; return this; }
	public BlockSetTypeBuilder doorCloseSound(class_3414 sound) { this.sounds[0] = sound; return this; }
	public BlockSetTypeBuilder doorOpenSound(class_3414 sound) { this.sounds[1] = sound; return this; }
	public BlockSetTypeBuilder trapdoorCloseSound(class_3414 sound) { this.sounds[2] = sound; return this; }
	public BlockSetTypeBuilder trapdoorOpenSound(class_3414 sound) { this.sounds[3] = sound; return this; }
	public BlockSetTypeBuilder pressurePlateClickOffSound(class_3414 sound) { this.sounds[4] = sound; return this; }
	public BlockSetTypeBuilder pressurePlateClickOnSound(class_3414 sound) { this.sounds[5] = sound; return this; }
	public BlockSetTypeBuilder buttonClickOffSound(class_3414 sound) { this.sounds[6] = sound; return this; }
	public BlockSetTypeBuilder buttonClickOnSound(class_3414 sound) { this.sounds[7] = sound; return this; }

	public class_8177 register(class_2960 id)
	{
		return class_8177.method_49232(new class_8177(id.toString(), this.openableByHand, this.soundGroup, this.sounds.clone()));
	}
}
