/*
 * Base container screen with three modes: NORMAL shows the subclass's own GUI, INFO shows a
 * scrolling text box, and CONFIG shows a panel that assigns one of the tile's wrappers, or none,
 * to each of the six faces. The mode decides which buttons func_73866_w_ builds, which draw path
 * runs and how clicks are routed, and every mode change calls func_73866_w_ again. Negative button
 * ids belong to this class; non-negative ones reach the subclass's buttonClick, in NORMAL mode
 * only. Face edits collect in indexSide until the save button sends them to the server.
 */
package dallelin.core.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiLabel;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.input.Mouse;

import dallelin.core.client.GuiFunctions;
import dallelin.core.client.Localization;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.internal.NetworkHandler;
import dallelin.core.internal.PacketSidedWrapper;

public abstract class GuiSidedContainer<SidedTile extends TileEntity & ISidedWrapper> extends GuiContainer
{
	private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("shetiphiancore", "textures/gui/info_config.png");
	private final SidedTile sidedTile;

	protected Mode mode = Mode.NORMAL;
	protected GuiScrollableTextBox infoBox;
	/**
	 * Wrapper index per face, in faceNames order; -1 means the face is disabled.
	 */
	protected byte[] indexSide = { -1, -1, -1, -1, -1, -1 };
	protected String[] faceNames;
	/**
	 * Set by subclasses, if at all; entry i names wrapper index i in the config tooltip.
	 */
	protected String[] invNames;
	protected GuiButton hoveredButton;
	protected int hoverTime;
	private GuiButton buttonSave;

	public <T extends Container> GuiSidedContainer(T container, SidedTile sidedTile, boolean rotatable)
	{
		super(container);
		this.sidedTile = sidedTile;
		// Both name sets use the same index order: rotatable tiles get the bottom/top/back/front
		// set and the others get the down/up/north set.
		this.faceNames = rotatable ? new String[] { "bottom", "top", "back", "front", "left", "right" } : new String[] { "down", "up", "north", "south", "west", "east" };
	}

	protected abstract List<String> getInfoBoxText();

	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		this.field_146292_n.clear();

		switch (mode)
		{
			case NORMAL:
				field_146292_n.add(new ButtonIcon(-1, field_147003_i - 18, field_147009_r + 16, 16, 16, GUI_TEXTURE, 224, 240, 224, 224, 224, 240));
				field_146292_n.add(new ButtonIcon(-2, field_147003_i - 18, field_147009_r + 40, 16, 16, GUI_TEXTURE, 240, 240, 240, 224, 240, 240));
				// Subclass buttons exist only in NORMAL mode.
				init();
				break;
			case INFO:
				field_146292_n.add(new ButtonIcon(-1, field_147003_i - 18, field_147009_r + 16, 16, 16, GUI_TEXTURE, 192, 240, 192, 224, 192, 240));
				field_146292_n.add(new ButtonIcon(-2, field_147003_i - 18, field_147009_r + 40, 16, 16, GUI_TEXTURE, 240, 240, 240, 224, 240, 240));
				infoBox = new GuiScrollableTextBox(this, field_147003_i + 13, field_147009_r + field_147000_g - 84, 158, 72, getInfoBoxText(), true);
				break;
			case CONFIG:
				field_146292_n.add(new ButtonIcon(-1, field_147003_i - 18, field_147009_r + 16, 16, 16, GUI_TEXTURE, 192, 240, 192, 224, 192, 240));
				field_146292_n.add(new ButtonIcon(-2, field_147003_i - 18, field_147009_r + 40, 16, 16, GUI_TEXTURE, 224, 240, 224, 224, 224, 240));
				this.buttonSave = new ButtonIcon(-3, field_147003_i + 158, field_147009_r + field_147000_g - 88, 16, 16, GUI_TEXTURE, 208, 240, 208, 224, 208, 240);
				this.buttonSave.field_146125_m = false;
				field_146292_n.add(buttonSave);

				if (sidedTile != null)
				{ this.indexSide = sidedTile.getSidedWrapper().getIndexes().clone(); }

				// Face buttons map to side id + 9: one row holds sides 4, 3, 5 and 2 from left to
				// right, with side 1 above side 3 and side 0 below it.
				final int x = field_147003_i + 91, y = field_147009_r + field_147000_g - 48;
				field_146292_n.add(new ButtonIcon(-4, x + 1, y - 11, 22, 22).setText(getFaceText(5)));
				field_146292_n.add(new ButtonIcon(-5, x - 47, y - 11, 22, 22).setText(getFaceText(4)));
				field_146292_n.add(new ButtonIcon(-6, x - 23, y - 11, 22, 22).setText(getFaceText(3)));
				field_146292_n.add(new ButtonIcon(-7, x + 25, y - 11, 22, 22).setText(getFaceText(2)));
				field_146292_n.add(new ButtonIcon(-8, x - 23, y - 35, 22, 22).setText(getFaceText(1)));
				field_146292_n.add(new ButtonIcon(-9, x - 23, y + 13, 22, 22).setText(getFaceText(0)));

				break;
			default:
				break;
		}
	}

	/**
	 * Returns the first letter of the localized face name in upper case; an empty localized name
	 * makes substring throw.
	 */
	private String getFaceText(int index)
	{
		return Localization.get("info." + faceNames[index]).substring(0, 1).toUpperCase();
	}

	protected abstract void init();

	@Override
	public void func_146274_d() throws IOException // handleMouseInput
	{
		// Scales the raw event position into GUI coordinates and flips y, because the raw origin
		// is at the bottom. Example: a height of 240 over a divisor of 480 with event y 100 gives
		// 240 - 50 - 1 = 189.
		final int mouseX = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
		final int mouseY = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;

		super.func_146274_d();
		if (infoBox != null) this.infoBox.handleMouseInput(mouseX, mouseY);
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException // mouseClicked
	{
		// Outside NORMAL the inherited click handling is skipped, slots included. Only negative-id
		// buttons react, and the first one under the mouse ends the loop. Right and middle clicks
		// pass because func_146284_a reads them to edit faces.
		if (mode == Mode.NORMAL)
		{ super.func_73864_a(mouseX, mouseY, mouseButton); }
		else if (mouseButton == 0 || mouseButton == 1 || mouseButton == 2) // left, right and middle mouse buttons
		{
			for (GuiButton button : field_146292_n)
			{ if (button.field_146127_k < 0 && button.func_146116_c(field_146297_k, mouseX, mouseY)) { button.func_146113_a(field_146297_k.func_147118_V()); func_146284_a(button); return; } }
		}
	}

	@Override
	protected void func_146284_a(GuiButton button) // actionPerformed
	{
		if (button.field_146127_k > -1)
		{
			if (mode == Mode.NORMAL)
			{ buttonClick(button); }

			return;
		}
		// -1 turns NORMAL into INFO and any other mode into NORMAL; -2 turns CONFIG into INFO and
		// any other mode into CONFIG.
		if (button.field_146127_k > -3)
		{
			if (button.field_146127_k == -1) // MODE Toggle 1
			{ mode = mode == Mode.NORMAL ? Mode.INFO : Mode.NORMAL; }
			else if (button.field_146127_k == -2) // MODE Toggle 2
			{ mode = mode == Mode.CONFIG ? Mode.INFO : Mode.CONFIG; }

			func_73866_w_();
			return;
		}
		if (mode != Mode.CONFIG || sidedTile == null)
		{ return; }
		//
		// SideWrapper config actions
		//
		if (button.field_146127_k == -3) // Save changes
		{
			NetworkHandler.sendToServer(new PacketSidedWrapper(sidedTile.func_174877_v(), indexSide));
			button.field_146125_m = false;
		}
		else if (button.field_146127_k < -3 && button.field_146127_k > -10) // Configure Side
		{
			// Values stay within -1..max. Example with 3 wrappers (max 2): left clicks go -1, 0,
			// 1, 2, -1, and a right click on -1 jumps to 2. With no wrappers max is -1, and every
			// click leaves the face at -1.
			byte max = (byte) (sidedTile.getSidedWrapper().getWrapperCount() - 1);
			int side = button.field_146127_k + 9;

			// Reads the button of the current mouse event rather than a parameter, so this relies
			// on being called while a click is being handled.
			switch (Mouse.getEventButton()) // edit status
			{
				case 0: // left click: next index, wrapping to disabled
					indexSide[side]++;
					if (indexSide[side] > max) { indexSide[side] = -1; }
					break;
				case 1: // right click: previous index, wrapping to last
					indexSide[side]--;
					if (indexSide[side] < -1) { indexSide[side] = max; }
					break;
				case 2: // center click: disable side
					indexSide[side] = -1;
					break;
				default:
					break;
			}

			// Save stays visible only while some face differs from the tile's indexes; setting
			// every face back hides it again.
			if (buttonSave != null)
			{
				buttonSave.field_146125_m = false;
				byte[] original = sidedTile.getSidedWrapper().getIndexes();

				for (int index = 0; index < 6; index++)
				{
					if (original[index] != indexSide[index])
					{ buttonSave.field_146125_m = true; return; }
				}
			}
		}
	}

	protected abstract void buttonClick(GuiButton button);

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) // drawScreen
	{
		if (mode == Mode.NORMAL)
		{
			super.func_73863_a(mouseX, mouseY, partialTicks);
			return;
		}
		// Outside NORMAL this draw sequence replaces the inherited one. It leaves out slots and
		// items but keeps buttons, labels and the foreground layer.
		this.func_146276_q_();
		this.func_146976_a(partialTicks, mouseX, mouseY);
		GlStateManager.func_179101_C(); // disableRescaleNormal
		RenderHelper.func_74518_a(); // disableStandardItemLighting
		GlStateManager.func_179140_f(); // disableLighting
		GlStateManager.func_179097_i(); // disableDepth

		// The hover timer restarts when the hovered button changes and grows each frame while one
		// button stays hovered; with overlapping buttons, the last one in the list wins.
		GuiButton lastButton = hoveredButton;
		this.hoveredButton = null;
		for (GuiButton button : this.field_146292_n)
		{
			button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
			if (button.func_146115_a())
			{
				if (lastButton != button) { this.hoverTime = 0; }
				hoveredButton = button;
			}
		}

		this.hoverTime = hoveredButton == null ? 0 : MathHelper.func_76125_a(hoverTime + 1, 0, Integer.MAX_VALUE);
		for (int k = 0; k < this.field_146293_o.size(); ++k)
		{
			GuiLabel label = this.field_146293_o.get(k);
			label.func_146159_a(this.field_146297_k, mouseX, mouseY);
		}
		RenderHelper.func_74520_c(); // enableGUIStandardItemLighting
		GlStateManager.func_179094_E(); // pushMatrix
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F); // color
		GlStateManager.func_179091_B(); // enableRescaleNormal
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F); // color
		RenderHelper.func_74518_a(); // disableStandardItemLighting
		this.func_146979_b(mouseX, mouseY);
		RenderHelper.func_74520_c(); // enableGUIStandardItemLighting
		GlStateManager.func_179121_F(); // popMatrix
		GlStateManager.func_179145_e(); // enableLighting
		GlStateManager.func_179126_j(); // enableDepth
		RenderHelper.func_74519_b(); // enableStandardItemLighting
	}

	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) // drawGuiContainerBackgroundLayer
	{
		if (mode == Mode.NORMAL)
		{
			drawNormal(partialTicks, mouseX, mouseY);
			return;
		}

		field_146297_k.func_110434_K().func_110577_a(GUI_TEXTURE);
		GuiFunctions.enterDrawTextureStateWithBlend();

		// Background
		func_73729_b(field_147003_i, field_147009_r + field_147000_g - 98, 0, 158, 182, 98);
		// The CONFIG branch reads buttonSave, which func_73866_w_ creates every time the mode
		// becomes CONFIG.
		if (mode == Mode.INFO) // Info Pane
		{ func_73729_b(field_147003_i + 12, field_147009_r + field_147000_g - 85, 0, 84, 160, 74); }
		else
		{ func_73729_b(buttonSave.field_146128_h, buttonSave.field_146129_i, 208, 208, buttonSave.field_146120_f, buttonSave.field_146121_g); }

		GuiFunctions.exitDrawTextureStateWithBlend();

		if (mode == Mode.INFO) drawInfo(partialTicks, mouseX, mouseY);
		else drawConfig(partialTicks, mouseX, mouseY);
	}

	protected abstract void drawNormal(float partialTicks, int mouseX, int mouseY);

	protected abstract void drawInfo(float partialTicks, int mouseX, int mouseY);

	protected abstract void drawConfig(float partialTicks, int mouseX, int mouseY);

	@Override
	protected void func_146979_b(int mouseX, int mouseY) // drawGuiContainerForegroundLayer
	{
		if (mode != Mode.CONFIG) return;

		// Shows a tooltip after 40 frames over a face button. It gives the face name and, if
		// invNames is set, the assigned wrapper's name, or the disabled text for -1 or an index
		// past the end of invNames.
		if (hoveredButton != null && hoverTime >= 40 && hoveredButton.field_146127_k < -3)
		{
			byte index = indexSide[hoveredButton.field_146127_k + 9];
			List<String> list = new ArrayList<>();
			list.add("\u00A7l" + Localization.get("info." + faceNames[hoveredButton.field_146127_k + 9]));

			if (invNames != null)
			{ list.add("\u00A7o" + Localization.get(index > -1 && index < invNames.length ? invNames[index] : "gui.side_disabled.txt")); }

			func_146283_a(list, mouseX, mouseY);
		}
	}

	protected static enum Mode
	{
		NORMAL, INFO, CONFIG;
	}
}
