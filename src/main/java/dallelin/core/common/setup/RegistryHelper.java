/*
 * Registers mod content under this helper's modId. Most add methods build or take an entry and
 * pass it to register, which names it through getName and stores it with class_2378.method_10230
 * in a class_7923 registry. A few methods leave that path: addDamageType only builds a key, and
 * addStatesToPOI edits the shared state map through a mixin accessor. addArgument, addSetType and
 * addWoodType go through Fabric API registries and builders instead. No state is kept besides
 * modId.
 */
package dallelin.core.common.setup;

import com.google.common.collect.ImmutableSet;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.command.v2.ArgumentTypeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.block.type.BlockSetTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.block.type.WoodTypeBuilder;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1320;
import net.minecraft.class_1703;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1842;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2248;
import net.minecraft.class_2319;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_3917;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_4158;
import net.minecraft.class_4719;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.class_8177;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9331;

import org.jetbrains.annotations.Nullable;

import dallelin.core.DalleLinCore;
import dallelin.core.mixins.SPC_Accessor_PoiType;

public class RegistryHelper
{
	/**
	 * Namespace for every name this helper builds; it is fixed at construction.
	 */
	private final String modId;

	public RegistryHelper(String modId)
	{
		this.modId = modId;
	}

	public <T> class_9331<T> addDataComponent(String id, Codec<T> codec)
	{
		return addDataComponent(id, codec, null);
	}

	public <T> class_9331<T> addDataComponent(String id, class_9139<? super class_9129, T> streamCodec)
	{
		return addDataComponent(id, null, streamCodec);
	}

	public <T> class_9331<T> addDataComponent(String id, Codec<T> codec, class_9139<? super class_9129, T> streamCodec)
	{
		// The codec and the stream codec are each optional, and a null one is not set on the
		// builder. This is how the two single-codec overloads leave out the other codec.
		class_9331.class_9332<T> builder = class_9331.method_57873();
		if (codec != null) builder.method_57881(codec);
		if (streamCodec != null) builder.method_57882(streamCodec);
		return addDataComponent(id, builder.method_57880());
	}

	public <T> class_9331<T> addDataComponent(String id, class_9331<T> component)
	{
		return register(class_7923.field_49658, id, component);
	}

	public <T extends class_2248> T addBlock(String id, T block, @Nullable ItemSupplier<? extends class_1792, T> supplier)
	{
		// The block is registered first and then passed to supplier, so the item factory receives
		// the registered block and both share the same id. With a null supplier, only the block is
		// registered.
		addBlock(id, block);

		if (supplier != null)
		{
			addItem(id, supplier.getItem(block));
		}

		return block;
	}

	public <T extends class_2248> T addBlock(String id, T block)
	{
		return register(class_7923.field_41175, id, block);
	}

	public <T extends class_1792> T addItem(String id, T item)
	{
		return register(class_7923.field_41178, id, item);
	}

	@SuppressWarnings("deprecation")
	public <T extends class_2586> class_2591<T> addTile(String id, class_2591.class_5559<? extends T> supplier, class_2248... validBlocks)
	{
		return register(class_7923.field_41181, id, class_2591.class_2592.<T>method_20528(supplier, validBlocks).method_11034(null));
	}

	public class_1761 addCreativeTab(String id, class_1761 tab)
	{
		return register(class_7923.field_44687, id, tab);
	}

	public <T extends class_1320> T addAttribute(String id, T attribute)
	{
		return register(class_7923.field_41190, id, attribute);
	}

	public class_5321<class_8110> addDamageType(String id)
	{
		// Only builds a class_5321 key in class_7924.field_42534 from modId and id; nothing is
		// registered here.
		return class_5321.method_29179(class_7924.field_42534, class_2960.method_60655(modId, id));
	}

	public <T extends class_1291> T addEffect(String id, T effect)
	{
		return register(class_7923.field_41174, id, effect);
	}

	public <T extends class_1297> class_1299<T> addEntity(String id, class_1299.class_4049<T> factory, class_1311 group, float width, float height, boolean summonable)
	{
		// width and height go to method_17687 on the builder, and method_5901 is also called when
		// summonable is false. The two-argument overload passes an empty consumer, so the builder
		// keeps its own settings.
		return addEntity(id, factory, group, (builder) -> {
			builder.method_17687(width, height);
			if (!summonable) builder.method_5901();
		});
	}

	public <T extends class_1297> class_1299<T> addEntity(String id, class_1299.class_4049<T> factory, class_1311 group)
	{
		return addEntity(id, factory, group, (builder) -> {});
	}

	public <T extends class_1297> class_1299<T> addEntity(String id, class_1299.class_4049<T> factory, class_1311 group, Consumer<class_1299.class_1300<T>> properties)
	{
		class_1299.class_1300<T> builder = class_1299.class_1300.method_5903(factory, group);
		// Properties are applied before method_5905 builds the type, which receives the full modId
		// + ":" + id string. The built type is then registered under the same id.
		properties.accept(builder);
		class_1299<T> entity = builder.method_5905(modId + ":" + id);
		register(class_7923.field_41177, id, entity);
		return entity;
	}

	@SuppressWarnings("deprecation")
	public Pair<class_5321<class_4158>, class_4158> addPOI(String id, int ticketCount, int searchDistance, class_2680... states)
	{
		// ImmutableSet.copyOf drops duplicate states. The type is registered before addStatesToPOI
		// runs, so the key lookup there happens after registration. States already claimed by
		// another type keep that type because overwrite is false.
		final class_4158 pointOfInterestType = new class_4158(ImmutableSet.copyOf(states), ticketCount, searchDistance);
		final class_5321<class_4158> registryKey = class_5321.method_29179(class_7924.field_41212, class_2960.method_60655(modId, id));
		register(class_7923.field_41128, id, pointOfInterestType);
		addStatesToPOI(registryKey, ImmutableSet.copyOf(states), false);
		return new Pair<>(registryKey, pointOfInterestType);
	}

	public void addStatesToPOI(class_5321<class_4158> poiTypeKey, Set<class_2680> states, boolean overwrite)
	{
		try
		{
			Map<class_2680, class_6880<class_4158>> poimap = SPC_Accessor_PoiType.getPoiMap();
			class_6880<class_4158> poiTypeEntry = class_7923.field_41128.method_40290(poiTypeKey);

			// An unclaimed state is mapped to this type. A claimed state is replaced only when
			// overwrite is true, and either outcome for a claimed state is logged at info level.
			states.forEach((state) -> {
				if (!poimap.containsKey(state))
				{
					poimap.put(state, poiTypeEntry);
				}
				else if (overwrite)
				{
					DalleLinCore.LOGGER.info(String.format("RegistryHelper.addStatesToPOI: '%s' has changed the PoI of '%s' from '%s' to '%s'", modId, state, poimap.get(state), poiTypeEntry));
					poimap.put(state, poiTypeEntry);
				}
				else
				{
					DalleLinCore.LOGGER.info(String.format("RegistryHelper.addStatesToPOI: Skipping '%s' from '%s' as its already in the PoI '%s'", state, modId, poiTypeKey));
				}
			});
		}
		catch (AssertionError ignored)
		{
			// An AssertionError from the accessor is read as the SPC_Accessor_PoiType mixin not
			// having loaded. The error is logged instead of propagating.
			DalleLinCore.LOGGER.error(String.format("RegistryHelper.addStatesToPOI: Could not add blockstates from '%s' into PoI '%s' as the 'SPC_Accessor_PoiType' mixin failed to load", modId, poiTypeKey));
		}
	}

	public <T extends class_1842> T addPotion(String id, T potion)
	{
		return register(class_7923.field_41179, id, potion);
	}

	public class_3852 addProfession(String id, Predicate<class_6880<class_4158>> heldWorkstation, Predicate<class_6880<class_4158>> acquirableWorkstation, ImmutableSet<class_1792> gatherableItems, ImmutableSet<class_2248> secondaryJobSites, @Nullable class_3414 workSound)
	{
		return register(class_7923.field_41195, id, new class_3852(modId + ":" + id, heldWorkstation, acquirableWorkstation, gatherableItems, secondaryJobSites, workSound));
	}

	public <T extends class_1860<?>> class_3956<T> addRecipe(String id)
	{
		class_2960 name = getName(id);
		final String toString = name.toString();

		// The registered class_3956 only overrides toString, which returns name.toString()
		// captured once before the anonymous class is created.
		return register(class_7923.field_41188, name, new class_3956<T>()
		{
			@Override
			public String toString()
			{
				return toString;
			}
		});
	}

	public <T extends class_3955> class_1866<T> createRecipe(String id, class_1866.class_7711<T> function)
	{
		// Wraps the factory in a class_1866 and registers it through the two-argument addRecipe.
		// It therefore lands in class_7923.field_41189, not the class_7923.field_41188 used by
		// addRecipe(String).
		return addRecipe(id, new class_1866<>(function));
	}

	public <T extends class_1860<?>, S extends class_1865<T>> S addRecipe(String id, S serializer)
	{
		return register(class_7923.field_41189, id, serializer);
	}

	public <T extends class_1703, C> class_3917<T> addMenu(String id, ExtendedScreenHandlerType.ExtendedFactory<T, C> factory, class_9139<? super class_9129, C> packetCodec)
	{
		// Uses the Fabric ExtendedScreenHandlerType, so extra opening data of type C is encoded
		// with packetCodec.
		return register(class_7923.field_41187, id, new ExtendedScreenHandlerType<>(factory, packetCodec));
	}

	@SuppressWarnings("unchecked")
	public <T extends class_3414> T addSound(String id)
	{
		// Builds the class_3414 from modId and id with method_47908. The cast to T is unchecked,
		// so T is whatever the caller's context infers.
		return (T)addSound(id, class_3414.method_47908(class_2960.method_60655(modId, id)));
	}

	public <T extends class_3414> T addSound(String id, T sound)
	{
		return register(class_7923.field_41172, id, sound);
	}

	private class_2960 getName(String id)
	{
		return class_2960.method_60655(modId, id);
	}

	public <V, T extends V> T register(class_2378<V> registry, String id, T entry)
	{
		return register(registry, getName(id), entry);
	}

	public <V, T extends V> T register(class_2378<V> registry, class_2960 name, T entry)
	{
		// Every registry-backed add method passes through here, and the static type T is kept so
		// callers get their own subtype back.
		return class_2378.method_10230(registry, name, entry);
	}

	@FunctionalInterface
	public interface ItemSupplier<I extends class_1792, B extends class_2248>
	{
		/**
		 * Called by addBlock with the block after that block has been registered.
		 */
		I getItem(B block);
	}

	public <T extends ArgumentType<?>> class_2319<T> addArgument(String id, Class<T> clazz, class_2319<T> type)
	{
		// Registers with the Fabric ArgumentTypeRegistry rather than through register, and returns
		// the same type object that was passed in.
		ArgumentTypeRegistry.registerArgumentType(class_2960.method_60655(modId, id), clazz, type);
		return type;
	}

	public class_8177 addSetType(String id, boolean canOpenByHand, class_2498 blockSound, boolean metalInteractSounds)
	{
		BlockSetTypeBuilder builder = new BlockSetTypeBuilder();
		builder.openableByHand(canOpenByHand).soundGroup(blockSound);

		// metalInteractSounds picks between two fixed groups of eight class_3417 sounds, for
		// doors, trapdoors, pressure plates and buttons. blockSound and canOpenByHand apply in
		// both cases.
		if (metalInteractSounds)
		{
			builder.doorCloseSound(class_3417.field_14819).doorOpenSound(class_3417.field_14567)
					.trapdoorCloseSound(class_3417.field_15131).trapdoorOpenSound(class_3417.field_15082)
					.pressurePlateClickOffSound(class_3417.field_15116).pressurePlateClickOnSound(class_3417.field_15217)
					.buttonClickOffSound(class_3417.field_14954).buttonClickOnSound(class_3417.field_14791);
		}
		else
		{
			builder.doorCloseSound(class_3417.field_14541).doorOpenSound(class_3417.field_14664)
					.trapdoorCloseSound(class_3417.field_15080).trapdoorOpenSound(class_3417.field_14932)
					.pressurePlateClickOffSound(class_3417.field_15002).pressurePlateClickOnSound(class_3417.field_14961)
					.buttonClickOffSound(class_3417.field_15105).buttonClickOnSound(class_3417.field_14699);
		}

		return builder.register(class_2960.method_60655(modId, id));
	}

	public class_4719 addWoodType(String id, class_8177 setType)
	{
		return new WoodTypeBuilder().register(class_2960.method_60655(modId, id), setType);
	}
}
