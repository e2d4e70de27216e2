/*
 * An empty class with no fields or methods declared.
 */
package dallelin.core.common;

public class RecipeHelper
{
}
