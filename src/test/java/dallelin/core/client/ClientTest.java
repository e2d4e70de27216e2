/*
 * Checks the mod's client helpers in two places. Render-layer hooks, cached line layers, the block
 * highlight event and GuiHelper drawing run directly in the test's class loader. Chunk building,
 * layered and retextured models, buttons, elements and widget lists run inside Alex's client
 * through host.onClient. Drawing is read back as recorded output: class_286.drawn holds each draw
 * with its vertices and texture, and a font's drawn list holds each text call; box and vertices
 * turn a draw into text that can be compared. The host starts once and Alex joins before all
 * tests, while sprites makes sprites whose u range shows which texture was used.
 */
package dallelin.core.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMap;

import dev.monarkhes.myron.impl.client.model.MyronMaterial;
import dev.monarkhes.myron.impl.client.model.MyronUnbakedModel;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import myron.shaded.de.javagl.obj.ObjReader;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadView;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1100;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_286;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3611;
import net.minecraft.class_3665;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4730;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_750;
import net.minecraft.class_777;
import net.minecraft.class_793;
import net.minecraft.class_846;
import net.minecraft.class_853;
import net.minecraft.class_809;
import net.minecraft.class_9779;
import net.minecraft.class_9801;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dallelin.core.client.events.BlockHighlightCallback;
import dallelin.core.client.gui.AbstractWidgetList;
import dallelin.core.client.gui.BasicUiElement;
import dallelin.core.client.gui.ButtonIcon;
import dallelin.core.client.gui.GuiHelper;
import dallelin.core.client.model.RetexturedMyronBlockModel;
import dallelin.core.client.render.CustomRenderLayer;
import dallelin.core.common.block.IRequiresExtraRenderData;
import dallelin.core.common.tileentity.IExtraRenderDataProvider;
import dallelin.core.internal.client.SPC_ExtraRenderData;
import dallelin.core.internal.client.model.ModelMultiLayered;
import dallelin.core.mixins.SPC_ChunkBuilderData_Accessor;
import dallelin.example.ExampleHost;

class ClientTest
{
	@TempDir
	static Path run;
	static ExampleHost host;

	/**
	 * The three layers the tests name directly; the two other layers are reached through
	 * getBlockRenderLayers.
	 */
	static final class_1921 SOLID = class_1921.method_23577(), CUTOUT = class_1921.method_23581(), TRANSLUCENT = class_1921.method_23583();

	@BeforeAll
	static void start()
	{
		host = new ExampleHost(run, line -> { });
		host.start();
		host.input("join Alex");
	}

	/** A draw as its colours (distinct, in vertex order) and bounds. */
	static String box(class_9801 draw)
	{
		Set<String> colors = new LinkedHashSet<>();
		// Starts at the opposite extremes so the first vertex sets every bound; with no vertices
		// the casts give Integer.MAX_VALUE for the minimums and Integer.MIN_VALUE for the
		// maximums.
		float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (var vertex : draw.vertices)
		{
			// A LinkedHashSet keeps first-seen order, so a fade prints its two colours in vertex
			// order, as in 112233 ff112233.
			colors.add(Integer.toHexString(vertex.color));
			bounds = new float[] { Math.min(bounds[0], vertex.x), Math.min(bounds[1], vertex.y), Math.max(bounds[2], vertex.x), Math.max(bounds[3], vertex.y) };
		}
		// Bounds are truncated to ints and printed as minX,minY,maxX,maxY after the colours.
		return String.join(" ", colors) + " " + (int) bounds[0] + "," + (int) bounds[1] + "," + (int) bounds[2] + "," + (int) bounds[3];
	}

	/** A draw's vertices as x,y and u,v (rounded to 4 places). */
	static String vertices(class_9801 draw)
	{
		// Each vertex prints as x,y u,v, and vertices are joined with | in draw order.
		return draw.vertices.stream().map(v -> round(v.x) + "," + round(v.y) + " " + round(v.u) + "," + round(v.v)).collect(Collectors.joining(" | "));
	}

	static String round(float value)
	{
		// Rounds to 4 places and strips trailing zeros: 0.15625 becomes 1562.5, rounds to 1563 and
		// prints 0.1563, while 1.0 prints 1.
		return java.math.BigDecimal.valueOf(Math.round(value * 10000) / 10000.0).stripTrailingZeros().toPlainString();
	}

	static Function<class_4730, class_1058> sprites(String wide)
	{
		// A sprite whose u runs 0.5 to 0.75 when the id's texture string equals wide and 0 to 0.25
		// otherwise, with v 0 to 1, so an emitted u shows which texture a quad got.
		return id -> new class_1058(id.method_24144(), id.method_24147(), String.valueOf(id.method_24147()).equals(wide) ? 0.5F : 0, String.valueOf(id.method_24147()).equals(wide) ? 0.75F : 0.25F, 0, 1);
	}

	@Test
	void renderHooksDecideABlockOrFluidsLayersElseItsVanillaLayer()
	{
		class_2248 glass = new class_2248(class_4970.class_2251.method_9637()), leaves = new class_2248(class_4970.class_2251.method_9637()), stone = new class_2248(class_4970.class_2251.method_9637());
		class_3611 water = new class_3611(), lava = new class_3611();
		BlockRenderLayerMap.INSTANCE.putBlock(leaves, CUTOUT);
		BlockRenderLayerMap.INSTANCE.putFluid(water, TRANSLUCENT);
		// Glass gets a predicate that accepts every layer but SOLID.
		RenderHooks.setRenderLayer(glass, layer -> layer != SOLID);
		// The second predicate for lava replaces this one, so lava ends up in CUTOUT and
		// TRANSLUCENT and not in SOLID.
		RenderHooks.setRenderLayer(lava, layer -> layer == SOLID);
		RenderHooks.setRenderLayer(lava, layer -> layer == CUTOUT || layer == TRANSLUCENT);
		// Five layers in the order SOLID, method_23579, CUTOUT, TRANSLUCENT, method_29997.
		List<class_1921> layers = RenderHooks.getBlockRenderLayers();
		assertEquals(List.of(SOLID, class_1921.method_23579(), CUTOUT, TRANSLUCENT, class_1921.method_29997()), layers);
		assertEquals(List.of(false, true, true, true, true), layers.stream().map(layer -> RenderHooks.canRenderInLayer(glass.method_9564(), layer)).toList());
		assertEquals(List.of(false, false, true, false, false), layers.stream().map(layer -> RenderHooks.canRenderInLayer(leaves.method_9564(), layer)).toList());
		// Stone has neither a predicate nor a map entry, so it falls back to SOLID alone.
		assertEquals(List.of(true, false, false, false, false), layers.stream().map(layer -> RenderHooks.canRenderInLayer(stone.method_9564(), layer)).toList());
		// Water comes only from BlockRenderLayerMap, which gives it TRANSLUCENT.
		assertEquals(List.of(false, false, false, true, false), layers.stream().map(layer -> RenderHooks.canRenderInLayer(water.method_15785(), layer)).toList());
		assertEquals(List.of(false, false, true, true, false), layers.stream().map(layer -> RenderHooks.canRenderInLayer(lava.method_15785(), layer)).toList());
	}

	@Test
	void lineLayersAreOnePerWidthAndTheDepthlessOnesSkipTheDepthTest()
	{
		class_1921 lines = CustomRenderLayer.getLines(2.5), depthless = CustomRenderLayer.getDepthlessLines(2.5);
		// Layers are cached per width: asking for 2.5 again gives the same object, while 4 gives
		// another.
		assertSame(lines, CustomRenderLayer.getLines(2.5));
		assertSame(depthless, CustomRenderLayer.getDepthlessLines(2.5));
		assertNotSame(lines, CustomRenderLayer.getLines(4));
		// The description shows the width, and only the depthless kind shows depth_test[always];
		// the message argument prints the description if an assertion fails.
		assertTrue(lines.toString().startsWith("RenderType[scalable_lines:") && lines.toString().contains("line_width[2.5]") && !lines.toString().contains("depth_test[always]"), lines.toString());
		assertTrue(depthless.toString().contains("line_width[2.5]") && depthless.toString().contains("depth_test[always]"), depthless.toString());
		// A width of 4 prints as 4.0.
		assertTrue(CustomRenderLayer.getLines(4).toString().contains("line_width[4.0]"));
	}

	@Test
	void blockHighlightListenersAllGetWhatTheOutlineIsDrawnWith()
	{
		List<Object> seen = new ArrayList<>();
		// Two listeners, called in registration order: the first records all five arguments and
		// the second only the target, giving six entries.
		BlockHighlightCallback.EVENT.register((target, matrix, buffers, camera, delta) -> seen.addAll(List.of(target, matrix, buffers, camera, delta)));
		BlockHighlightCallback.EVENT.register((target, matrix, buffers, camera, delta) -> seen.add(target));
		class_3965 hit = new class_3965(new class_243(1, 2, 3), class_2350.field_11036, new class_2338(1, 2, 3), false);
		class_4587 matrices = new class_4587();
		class_4597 buffers = new class_4597.class_4598();
		class_4184 camera = new class_4184();
		class_9779 delta = new class_9779() { };
		BlockHighlightCallback.EVENT.invoker().onDrawBlockHighlight(hit, matrices, buffers, camera, delta);
		assertEquals(List.of(hit, matrices, buffers, camera, delta, hit), seen);
	}

	@Test
	void guiHelperLeavesTheVerticesAndTextItComputes()
	{
		class_332 context = new class_332(null, new class_4597.class_4598());
		class_327 font = new class_327();
		class_2960 texture = class_2960.method_60655("testns", "textures/gui/icons.png");
		// Cleared because the list is shared, so that index 0 is the first draw below.
		class_286.drawn.clear();
		// At 10,20 a 32x16 quad from u 16, v 32, with uvs as pixels over 256: x 10 to 42, y 20 to
		// 36, u 16/256 = 0.0625 to 48/256 = 0.1875, v 32/256 = 0.125 to 48/256 = 0.1875.
		GuiHelper.drawTexture(context, 10, 20, 16, 32, 32, 16, texture);
		// Scale 2 makes the 16x16 region 32x32 on screen, while the uv still spans 16/256 =
		// 0.0625.
		GuiHelper.drawTextureScaled(context, 0, 0, 0, 0, 16, 16, 2, texture);
		// With a texture size of 64, u runs from 0.25 back to 0 across the quad, mirrored, and v
		// runs 0 to 0.25.
		GuiHelper.drawTextureMirrored(context, 0, 0, 0, 0, 16, 16, 64, 64, texture);
		// Inverted: v is flipped within the sprite's 0 to 0.5, so the bottom edge takes 0, and the
		// draw's texture is the sprite's atlas.
		GuiHelper.drawTextureInverted(context, 0, 0, 5, 5, 16, 16, new class_1058(class_2960.method_60656("textures/atlas/blocks.png"), null, 0.5F, 1, 0, 0.5F));
		// The vertical gradient gives colours 1,1,2,2 in vertex order, and the horizontal one
		// gives 1,2,2,1.
		GuiHelper.drawGradientRect(context, 0, 0, 10, 10, 0xFF000001, 0xFF000002);
		GuiHelper.drawHorizontalGradient(context, 0, 0, 10, 10, 0xFF000001, 0xFF000002);
		// A width-2 line spans 1 on either side: the horizontal one at y 5 covers y 4 to 6, and
		// the vertical one at x 5 covers x 4 to 6.
		GuiHelper.drawLine(context, 0, 5, 10, 5, 2, 0xFF000003);
		GuiHelper.drawLine(context, 5, 0, 5, 10, 2, 0xFF000003);
		// For diagonal lines the corners are offset across the line; for the 45 degree line from
		// 0,0 they are 1,-1 and -1,1.
		GuiHelper.drawLine(context, 0, 0, 10, 10, 2, 0xFF000003);
		GuiHelper.drawLine(context, 0, 10, 20, 0, 2, 0xFF000003);
		List<class_9801> drawn = class_286.drawn;
		assertEquals("10,36 0.0625,0.1875 | 42,36 0.1875,0.1875 | 42,20 0.1875,0.125 | 10,20 0.0625,0.125", vertices(drawn.get(0)));
		assertEquals(texture, drawn.get(0).texture);
		assertEquals("0,32 0,0.0625 | 32,32 0.0625,0.0625 | 32,0 0.0625,0 | 0,0 0,0", vertices(drawn.get(1)));
		assertEquals("0,16 0.25,0.25 | 16,16 0,0.25 | 16,0 0,0 | 0,0 0.25,0", vertices(drawn.get(2)));
		assertEquals("0,16 0.5,0 | 16,16 1,0 | 16,0 1,0.5 | 0,0 0.5,0.5", vertices(drawn.get(3)));
		assertEquals(class_2960.method_60656("textures/atlas/blocks.png"), drawn.get(3).texture);
		assertEquals(List.of(0xFF000001, 0xFF000001, 0xFF000002, 0xFF000002), drawn.get(4).vertices.stream().map(v -> v.color).toList());
		assertEquals(List.of(0xFF000001, 0xFF000002, 0xFF000002, 0xFF000001), drawn.get(5).vertices.stream().map(v -> v.color).toList());
		assertEquals("0,4 0,0 | 10,4 0,0 | 0,6 0,0 | 10,6 0,0", vertices(drawn.get(6)));
		assertEquals("4,0 0,0 | 4,10 0,0 | 6,0 0,0 | 6,10 0,0", vertices(drawn.get(7)));
		assertEquals("1,-1 0,0 | 11,9 0,0 | -1,1 0,0 | 9,11 0,0", vertices(drawn.get(8)));
		assertEquals("-0.5903,9 0,0 | 19.4097,-1 0,0 | 0.5903,11 0,0 | 20.5903,1 0,0", vertices(drawn.get(9)));
		// drawString returns 23 for Hi at x 10.7; null text returns 0 and adds nothing to
		// font.drawn.
		assertEquals(23, GuiHelper.drawString(context, font, "Hi", 10.7F, 20, 0xFFFFFF, true));
		assertEquals(0, GuiHelper.drawString(context, font, (String) null, 10, 20, 0xFFFFFF, true));
		// Centred text: Hello is drawn at 85 and Hey at 91, that is 15 and 9 left of 100.
		GuiHelper.drawCenteredString(context, font, class_2561.method_43470("Hello"), 100, 5, 0x123456, false);
		GuiHelper.drawCenteredString(context, font, "Hey", 100, 15, 0x123456, true);
		// An item stack of 5 draws the item at 30,40 and its count 5 as shadowed white text at
		// 41,49.
		GuiHelper.renderItemWithOverlays(context, font, new class_1799(new class_1792(new class_1792.class_1793()), 5), 30, 40);
		assertEquals(List.of(new class_327.Drawn("Hi", 10.7F, 20, 0xFFFFFF, true), new class_327.Drawn("Hello", 85, 5, 0x123456, false), new class_327.Drawn("Hey", 91, 15, 0x123456, true), new class_327.Drawn("5", 41, 49, 0xFFFFFF, true)), font.drawn);
		assertEquals(List.of("30,40"), context.items.stream().map(item -> item.x() + "," + item.y()).toList());
	}

	/** A mod's block that draws in the solid and translucent layers and takes its render data from its block entity. */
	public static class Lamp extends class_2248 implements class_2343, IRequiresExtraRenderData
	{
		public Lamp()
		{
			super(class_4970.class_2251.method_9637());
		}

		@Override
		public class_2586 method_10123(class_2338 pos, class_2680 state)
		{
			// Each call makes a new block entity type listing only this block; its factory returns
			// null, so the type serves only to construct this LampEntity.
			return new LampEntity(new class_2591<>((p, s) -> null, Set.of(this), null), pos, state);
		}
	}

	public static class LampEntity extends class_2586 implements IExtraRenderDataProvider
	{
		public LampEntity(class_2591<?> type, class_2338 pos, class_2680 state)
		{
			super(type, pos, state);
		}

		/**
		 * The value the chunk build is expected to copy onto the lamp's state.
		 */
		@Override
		public Object getExtraRenderData() { return "glow"; }
	}

	/** Builds the chunk section of a lamp in Alex's client, where the chunk-builder mixin is applied. */
	public static class ChunkBuild implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_310 client = class_310.method_1551();
			Lamp lamp = new Lamp();
			// The lamp draws in SOLID and TRANSLUCENT only.
			RenderHooks.setRenderLayer(lamp, layer -> layer == SOLID || layer == TRANSLUCENT);
			// Its model gives one quad for the null face and none for the sides, expected as 4
			// vertices in each layer the lamp draws in.
			client.method_1541().models.put(lamp, (state, face, random) -> face != null ? List.of() : List.of(new class_777(new int[32], -1, null, null, true)));
			class_2338 pos = new class_2338(17, 2, 3);
			// 17,2,3 lies in the section whose origin is 16,0,0, which is built next.
			client.field_1687.method_8652(pos, lamp.method_9564(), 3);
			class_846.class_849 data = new class_846.class_849();
			class_750 buffers = new class_750();
			new class_846.class_851(new class_2338(16, 0, 0)).new class_4578(new class_853(client.field_1687)).method_22785(0, 0, 0, data, buffers);
			List<String> drawn = new ArrayList<>();
			// Each layer prints its vertex count, with " empty" added when the build did not list
			// it as non-empty: 4 for SOLID and TRANSLUCENT, 0 empty for the other three.
			for (class_1921 layer : RenderHooks.getBlockRenderLayers()) drawn.add(buffers.method_3154(layer).vertices.size() + (((SPC_ChunkBuilderData_Accessor) data).getNonEmptyLayers().contains(layer) ? "" : " empty"));
			// glow is what LampEntity supplies, read back from the lamp's default state after the
			// build.
			drawn.add(String.valueOf(((SPC_ExtraRenderData) lamp.method_9564()).getRenderData()));
			return drawn;
		}
	}

	@Test
	void chunkBuildDrawsABlockInEveryLayerItAllowsWithItsExtraRenderData()
	{
		assertEquals(List.of("4", "0 empty", "0 empty", "4", "0 empty", "glow"), host.onClient("Alex", ChunkBuild.class, null));
	}

	/** Loads and bakes models in Alex's client, where the model plugin was registered at start. */
	public static class LayeredModels implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_1088 loader = new class_1088(class_310.method_1551().method_1478());
			class_1100 layered = loader.method_4726(class_2960.method_60654("testns:block/layered"));
			assertInstanceOf(ModelMultiLayered.class, layered);
			assertInstanceOf(ModelMultiLayered.class, loader.method_4726(class_2960.method_60654("testns:block/layered_id")));
			// The item model and the block/layered_id model resolve to one shared instance.
			assertSame(loader.method_4726(class_2960.method_60654("testns:block/layered_id")), loader.method_4726(class_2960.method_60654("testns:item/layered")));
			assertInstanceOf(class_793.class, loader.method_4726(class_2960.method_60654("testns:block/plain")));
			assertInstanceOf(class_793.class, loader.method_4726(class_2960.method_60654("testns:item/plain")));
			class_1087 baked = layered.method_4753(loader, sprites(""), new class_3665() { }, class_2960.method_60654("testns:block/layered"));
			List<String> emitted = new ArrayList<>();
			// Each quad prints its tint index, blend mode and the y of its first two vertices.
			QuadEmitter emitter = new QuadEmitter(quad -> emitted.add(quad.colorIndex() + " " + quad.material().blendMode() + " y" + round(quad.y(0)) + "-" + round(quad.y(1))));
			// null comes last: with no active layer every quad is emitted.
			for (class_1921 layer : new class_1921[] { SOLID, CUTOUT, TRANSLUCENT, null })
			{
				// The active layer is set on this thread before another thread builds a chunk; the
				// expected quads show that the build does not change this thread's layer.
				RenderHooks.setActiveRenderLayer(layer);
				// Meanwhile another chunk builder thread builds a section, setting and clearing its own layers.
				java.util.concurrent.CompletableFuture.runAsync(() -> new ChunkBuild().apply(null)).join();
				((FabricBakedModel) baked).emitBlockQuads(null, null, null, () -> class_5819.method_43049(0), () -> emitter);
				emitted.add("|");
			}
			// SOLID gets tints 4, -1 and 15, CUTOUT gets 7, and TRANSLUCENT gets 12; with no layer
			// all five come out in the order 7, 4, 12, -1, 15.
			assertEquals(List.of("4 SOLID y0-0", "-1 SOLID y0.5-0", "15 SOLID y0.5-0", "|", "7 CUTOUT y0.5-0.5", "|", "12 TRANSLUCENT y0.5-0", "|",
				"7 CUTOUT y0.5-0.5", "4 SOLID y0-0", "12 TRANSLUCENT y0.5-0", "-1 SOLID y0.5-0", "15 SOLID y0.5-0", "|"), emitted);
			return null;
		}
	}

	@Test
	void layeredModelsLoadThroughTheModelPluginAndServeTheirQuadsPerLayerByTintIndex()
	{
		host.onClient("Alex", LayeredModels.class, null);
	}

	/** Retextures and bakes an OBJ model in Alex's client. */
	public static class RetexturedObj implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			try
			{
				// The metal material starts on testns:block/old, which sprites gives a u range of
				// 0 to 0.25.
				MyronMaterial metal = new MyronMaterial("metal");
				metal.setTexture(class_2960.method_60654("testns:block/old"));
				MyronUnbakedModel base = new MyronUnbakedModel(ObjReader.read(ClientTest.class.getResourceAsStream("/assets/testns/models/block/pipe.obj")), Map.of("metal", metal), List.of(), new class_4730(class_2960.method_60656("textures/atlas/blocks.png"), class_2960.method_60654("testns:block/old")), class_809.field_4301, true, true);
				List<String> uvs = new ArrayList<>();
				// Each quad prints u of its first two vertices, v of vertices 0 and 2, and x of
				// vertex 3.
				QuadEmitter emitter = new QuadEmitter(quad -> uvs.add(round(quad.u(0)) + "-" + round(quad.u(1)) + "," + round(quad.v(0)) + "-" + round(quad.v(2)) + " x" + round(quad.x(3))));
				// Three bakes follow, each emitting two quads: one kept as is, one retextured for
				// metal and for a glass key the materials map lacks, and one with metal replaced
				// directly.
				class_2960 pipe = class_2960.method_60654("testns:block/pipe");
				((FabricBakedModel) RetexturedMyronBlockModel.from(base).method_4753(null, sprites("testns:block/new"), null, pipe)).emitBlockQuads(null, null, null, null, () -> emitter);
				((FabricBakedModel) RetexturedMyronBlockModel.from(base).retexture(ImmutableMap.of("metal", "testns:block/new", "glass", "testns:block/new")).method_4753(null, sprites("testns:block/new"), null, pipe)).emitBlockQuads(null, null, null, null, () -> emitter);
				RetexturedMyronBlockModel replaced = RetexturedMyronBlockModel.from(base);
				replaced.replaceTexture("metal", new class_4730(class_2960.method_60656("textures/atlas/blocks.png"), class_2960.method_60654("testns:block/new")));
				((FabricBakedModel) replaced.method_4753(null, sprites("testns:block/new"), null, class_2960.method_60654("testns:models/block/pipe.obj"))).emitBlockQuads(null, null, null, null, () -> emitter);
				// u 0 to 0.25 means old and 0.5 to 0.75 means new, so only the plain bake keeps
				// old.
				assertEquals(List.of("0-0.25,1-0 x0", "0-0.25,1-0 x1", "0.5-0.75,1-0 x0", "0.5-0.75,1-0 x1", "0.5-0.75,1-0 x0", "0.5-0.75,1-0 x1"), uvs);
				// An id that leads to nothing readable bakes to null rather than throwing.
				assertNull(RetexturedMyronBlockModel.from(base).method_4753(null, sprites(""), null, class_2960.method_60654("testns:block/missing")));
				return null;
			}
			catch (java.io.IOException e)
			{
				// ObjReader.read can throw IOException, which Function.apply cannot declare, so it
				// is wrapped.
				throw new IllegalStateException(e);
			}
		}
	}

	@Test
	void retexturedObjModelsBakeWithTheNewTexturesAndAnUnreadableOneBakesToNoModel()
	{
		host.onClient("Alex", RetexturedObj.class, null);
	}

	/** A mod's button and element in Alex's client. */
	public static class Buttons implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_310 client = class_310.method_1551();
			class_332 context = new class_332(client, new class_4597.class_4598());
			class_2960 texture = class_2960.method_60655("testns", "textures/gui/icons.png");
			List<String> actions = new ArrayList<>();
			// A 40x20 button at 10,20 whose three texture rows sit at v 0, 20 and 40, for normal,
			// hovered and pressed.
			ButtonIcon button = new ButtonIcon(10, 20, 40, 20, texture, 0, 0, 0, 20, 0, 40) { }.setText("Go").setPress(pressed -> actions.add("pressed"));
			class_286.drawn.clear();
			client.field_1772.drawn.clear();
			// Mouse outside, then hovered, then hovered with the left button down, then at x 50
			// just past the right edge: v starts at 0, 20/256 = 0.0781, 40/256 = 0.1563, then 0
			// again.
			button.method_48579(context, 0, 0, 0);
			button.method_48579(context, 15, 25, 0);
			client.field_1729.leftButtonClicked = true;
			button.method_48579(context, 15, 25, 0);
			button.method_48579(context, 50, 25, 0);
			client.field_1729.leftButtonClicked = false;
			String normal = "10,40 0,0.0781 | 50,40 0.1563,0.0781 | 50,20 0.1563,0 | 10,20 0,0";
			assertEquals(List.of(normal, "10,40 0,0.1563 | 50,40 0.1563,0.1563 | 50,20 0.1563,0.0781 | 10,20 0,0.0781", "10,40 0,0.2344 | 50,40 0.1563,0.2344 | 50,20 0.1563,0.1563 | 10,20 0,0.1563", normal), class_286.drawn.stream().map(ClientTest::vertices).toList());
			// The third text call draws Go in white with a shadow at 24,26.
			assertEquals(new class_327.Drawn("Go", 24, 26, 0xFFFFFFFF, true), client.field_1772.drawn.get(2));
			// 49,39 is the last pixel inside, while x 50 is outside, so the right edge is
			// exclusive.
			assertTrue(button.method_25402(49, 39, 0));
			assertFalse(button.method_25402(50, 25, 0));
			// A 16x16 element at 5,5 with scale 0.5, a hover u of 16, and an action that takes x,
			// y and the button.
			BasicUiElement element = new BasicUiElement(5, 5, 16, 16, 0, 0, 16, 0, 0.5F, "e", "tip", (x, y, id) -> actions.add(x + "," + y + "," + id));
			// With the offset it covers 105 to 113 by 55 to 63, 8 pixels across at scale 0.5.
			element.setScreenOffset(100, 50);
			class_286.drawn.clear();
			// Not hovered it draws u 0 to 0.0625, hovered 16/256 = 0.0625 to 0.125, and when
			// invisible it draws nothing.
			element.render(context, 0, 0, texture);
			element.render(context, 112, 62, texture);
			element.visible = false;
			element.render(context, 112, 62, texture);
			assertEquals(List.of("105,63 0,0.0625 | 113,63 0.0625,0.0625 | 113,55 0.0625,0 | 105,55 0,0", "105,63 0.0625,0.0625 | 113,63 0.125,0.0625 | 113,55 0.125,0 | 105,55 0.0625,0"), class_286.drawn.stream().map(ClientTest::vertices).toList());
			// A click inside runs the action with the mouse position and button, recorded as
			// 112.0,62.0,1.
			assertTrue(element.mouseClicked(112, 62, 1));
			// 113 is the right edge, which is outside.
			assertFalse(element.mouseClicked(113, 58, 0));
			element.enabled = false;
			// A disabled element ignores the click.
			assertFalse(element.mouseClicked(112, 62, 1));
			// Built with a plain Runnable the element takes the click; built with no action it
			// does not.
			assertTrue(new BasicUiElement(0, 0, 16, 16, 0, 0, 0, 0, 1, "s", "", () -> actions.add("simple")).mouseClicked(0, 0, 0));
			assertFalse(new BasicUiElement(0, 0, 16, 16, 0, 0, 0, 0, 1, "n", "").mouseClicked(0, 0, 0));
			assertEquals(List.of("pressed", "112.0,62.0,1", "simple"), actions);
			return null;
		}
	}

	@Test
	void aModsButtonAndElementDrawTheirStateAndRunTheirActionOnClick()
	{
		host.onClient("Alex", Buttons.class, null);
	}

	public static class Entry extends AbstractWidgetList.AWLEntry<Entry>
	{
		final String name;

		Entry(String name)
		{
			this.name = name;
		}

		@Override
		public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta)
		{
			// Draws the name at the row's x and y, so the recorded text positions show where each
			// row sits after scrolling.
			GuiHelper.drawString(context, class_310.method_1551().field_1772, this.name, x, y, -1, false);
		}

		@Override
		public boolean method_25402(double mouseX, double mouseY, int button)
		{
			// Takes every click, so a click on a row counts as handled.
			return true;
		}
	}

	/** A mod's list of six entries in Alex's client. */
	public static class WidgetList implements Function<Object, Object>
	{
		@Override
		public Object apply(Object argument)
		{
			class_310 client = class_310.method_1551();
			class_332 context = new class_332(client, new class_4597.class_4598());
			// A list at 10,20, 100 wide and 60 high, with rows 20 apart, filled with e0 to e5 by
			// the instance initializer.
			AbstractWidgetList<Entry> list = new AbstractWidgetList<>(client, 10, 20, 100, 60, 20)
			{
				{
					for (int index = 0; index < 6; index++) this.method_25321(new Entry("e" + index));
				}
			};
			list.setFadeColors(0xFF112233, 0x00112233);
			list.setScrollBarColors(0xFF000001, 0xFF000002, 0xFF000003);
			list.setSelectionBoxColors(0xFF0000AA, 0xFF0000BB, 0xFF0000CC);
			// A click at y 30 picks the first row.
			assertTrue(list.method_25402(50, 30, 0));
			assertEquals("e0", list.method_25334().name);
			// Scrolls down one notch; a click at y 45 then lands on e1.
			list.method_25401(50, 50, 0, -1);
			assertTrue(list.method_25402(50, 45, 0));
			assertEquals("e1", list.method_25334().name);
			// y 90 is below the list's 20 to 80, so the click is not taken.
			assertFalse(list.method_25402(50, 90, 0));
			client.field_1772.drawn.clear();
			class_286.drawn.clear();
			list.method_48579(context, 0, 0, 0);
			// Expected in order: the background, the cc selection border around e1 with the aa
			// inner box 1 pixel in, the 404040 covers above and below, 4-pixel fades at the top
			// and bottom, and the scrollbar track 000001, thumb 000003 and thumb highlight 000002
			// at x 110 to 116.
			assertEquals(List.of("ff202020 10,20,110,80", "ff0000cc 11,32,110,52", "ff0000aa 12,33,109,51", "ff404040 10,0,110,20", "ff404040 10,80,110,240",
				"112233 ff112233 10,20,110,24", "ff112233 112233 10,76,110,80", "ff000001 110,20,116,80", "ff000003 110,24,116,56", "ff000002 110,24,115,55"), class_286.drawn.stream().map(ClientTest::box).toList());
			// Only e0 to e3 reach the font, with rows 20 apart starting at y 14.
			assertEquals(List.of("e0@12,14", "e1@12,34", "e2@12,54", "e3@12,74"), client.field_1772.drawn.stream().map(text -> text.text() + "@" + (int) text.x() + "," + (int) text.y()).toList());
			// A large scroll ends at the bottom, where a click at y 30 lands on e3.
			list.method_25401(50, 50, 0, -100);
			assertTrue(list.method_25402(50, 30, 0));
			assertEquals("e3", list.method_25334().name);
			// When focused, the selection border uses bb instead of cc, and the thumb now sits at
			// the bottom, from 48 to 80.
			list.method_25365(true);
			class_286.drawn.clear();
			list.method_48579(context, 0, 0, 0);
			assertEquals(List.of("ff000003 110,48,116,80", "ff0000bb 11,18,110,38"), List.of(box(class_286.drawn.get(class_286.drawn.size() - 2)), box(class_286.drawn.get(1))));
			return null;
		}
	}

	@Test
	void aModsWidgetListDrawsWithItsColoursScrollsAndSelectsOnClick()
	{
		host.onClient("Alex", WidgetList.class, null);
	}
}
