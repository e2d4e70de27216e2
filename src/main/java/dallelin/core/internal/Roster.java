/*
 * Declares four deferred registries under the shetiphiancore namespace and their entries: a team
 * command argument type, a GUI item entity type, and a colorize recipe type with its serializer.
 * Each nested class owns one private DeferredRegister, and its public entries are queued on it
 * when the class initialises. setup must be given the event bus so that those entries are created
 * when the bus fires registration.
 */
package dallelin.core.internal;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.commands.synchronization.ArgumentTypeInfos;
import net.minecraft.commands.synchronization.SingletonArgumentInfo;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SimpleRecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import dallelin.core.client.gui.EntityGuiItem;
import dallelin.core.internal.teams.TeamCommand;

public class Roster
{
public static void setup(IEventBus eventBus)
{
	// Touching each REGISTRY field first runs that class's static initialisers, so every entry is
	// queued before its register is attached to the bus.
	Command.REGISTRY.register(eventBus);
	Entity.REGISTRY.register(eventBus);
	Recipes.REGISTRY.register(eventBus);
	RecipeSerializers.REGISTRY.register(eventBus);
}

public static class Command
{
	private static final DeferredRegister<ArgumentTypeInfo<?, ?>> REGISTRY = DeferredRegister.create(Registry.f_235724_, "shetiphiancore");
	/**
	 * The supplier both registers the argument class with ArgumentTypeInfos and makes it buildable
	 * through TeamArgument's no-argument constructor.
	 */
	public static final RegistryObject<SingletonArgumentInfo<TeamCommand.TeamArgument>> TEAM = REGISTRY.register("team_string", () -> ArgumentTypeInfos.registerByClass(TeamCommand.TeamArgument.class, SingletonArgumentInfo.m_235451_(TeamCommand.TeamArgument::new)));
}

public static class Entity
{
	private static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "shetiphiancore");
	/**
	 * A 0.25 by 0.25 MISC entity; the id string passed to the final builder call repeats the
	 * namespaced registry id.
	 */
	public static final RegistryObject<EntityType<EntityGuiItem>> GUI_ITEM = REGISTRY.register("gui_item", () -> EntityType.Builder.m_20704_(EntityGuiItem::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("shetiphiancore:gui_item"));
}

public static class Recipes
{
	private static final DeferredRegister<RecipeType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "shetiphiancore");
	public static final RegistryObject<RecipeType<RecipeRGB16>> RGB16_COLORIZE = REGISTRY.register("rgb16_colorize", () -> RecipeType.simple(new ResourceLocation("shetiphiancore:rgb16_colorize")));
}

public static class RecipeSerializers
{
	private static final DeferredRegister<RecipeSerializer<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "shetiphiancore");
	/**
	 * Shares the id rgb16_colorize with the recipe type above, and builds each recipe through the
	 * RecipeRGB16 constructor.
	 */
	public static final RegistryObject<SimpleRecipeSerializer<RecipeRGB16>> RGB16_COLORIZE = REGISTRY.register("rgb16_colorize", () -> new SimpleRecipeSerializer<>(RecipeRGB16::new));
}
}
