/*
 * Declares the entries of the shetiphiancore namespace: a team command argument type, a GUI item
 * entity type, and a colorize recipe type with its serializer. Each nested class holds its public
 * entries as RosterObjects. setup must be called from the mod's initialisation, so that those
 * entries are registered through one RegistryHelper, together with the RGB16 data component and
 * block entity type that the rgb16 classes hold.
 */
package dallelin.core.self;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1866;
import net.minecraft.class_2319;
import net.minecraft.class_3956;

import dallelin.core.DalleLinCore;
import dallelin.core.client.gui.EntityGuiItem;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.core.common.setup.RegistryHelper;
import dallelin.core.common.setup.RosterObject;
import dallelin.core.self.teams.TeamCommand;

public class Roster
{
private static final RegistryHelper REGISTRY = new RegistryHelper(DalleLinCore.MOD_ID);

public static void setup()
{
	Command.TEAM.load(id -> REGISTRY.addArgument(id, TeamCommand.TeamArgument.class, class_2319.method_41999(TeamCommand.TeamArgument::new)));
	Entity.GUI_ITEM.load(id -> REGISTRY.addEntity(id, EntityGuiItem::new, class_1311.field_17715, 0.25F, 0.25F, true));
	Recipes.RGB16_COLORIZE.load(REGISTRY::addRecipe);
	RecipeSerializers.RGB16_COLORIZE.load(id -> REGISTRY.createRecipe(id, RecipeRGB16::new));
	RGB16Helper.RGB16_DATA.load((id, builder) -> REGISTRY.addDataComponent(id, builder.method_57880()));
	TileEntityRGB16.TYPE.load(id -> REGISTRY.addTile(id, TileEntityRGB16::new));
}

public static class Command
{
	/**
	 * The serializer both registers the argument class with Fabric's argument types and makes it
	 * buildable through TeamArgument's no-argument constructor.
	 */
	public static final RosterObject<class_2319<TeamCommand.TeamArgument>> TEAM = RosterObject.of("team_string");
}

public static class Entity
{
	/**
	 * A 0.25 by 0.25 MISC entity; the id string passed to the final builder call repeats the
	 * namespaced registry id.
	 */
	public static final RosterObject<class_1299<EntityGuiItem>> GUI_ITEM = RosterObject.of("gui_item");
}

public static class Recipes
{
	public static final RosterObject<class_3956<RecipeRGB16>> RGB16_COLORIZE = RosterObject.of("rgb16_colorize");
}

public static class RecipeSerializers
{
	/**
	 * Shares the id rgb16_colorize with the recipe type above, and builds each recipe through the
	 * RecipeRGB16 constructor.
	 */
	public static final RosterObject<class_1866<RecipeRGB16>> RGB16_COLORIZE = RosterObject.of("rgb16_colorize");
}
}
