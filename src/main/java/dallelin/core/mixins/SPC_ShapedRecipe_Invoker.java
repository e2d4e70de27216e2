/*
 * Exposes four static helpers of ShapedRecipe through Mixin invokers, letting other code parse a
 * shaped recipe's key and pattern JSON, trim the pattern, then build its ingredient grid in that
 * order.
 */
package dallelin.core.mixins;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Mixin applies this interface to ShapedRecipe and replaces each stub body, so the AssertionError
 * is thrown only if the mixin was not applied.
 */
@Mixin(ShapedRecipe.class)
public interface SPC_ShapedRecipe_Invoker
{
	@Invoker("keyFromJson")
	public static Map<String, Ingredient> invokeReadSymbols(JsonObject json) { throw new AssertionError(); }

	@Invoker("patternFromJson")
	public static String[] invokeGetPattern(JsonArray json) { throw new AssertionError(); }

	@Invoker("shrink")
	public static String[] invokeRemovePadding(String... pattern) { throw new AssertionError(); }

	/**
	 * Width and height should match the trimmed pattern's dimensions.
	 */
	@Invoker("dissolvePattern")
	public static NonNullList<Ingredient> invokeCreatePatternMatrix(String[] recipePatterns, Map<String, Ingredient> symbols, int width, int height) { throw new AssertionError(); }
}
