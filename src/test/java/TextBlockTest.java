/*
 * Checks how TextBlock wraps, colours and centres text, measuring with the medium proportional
 * font of the emulator's device, which the class setup starts first. Widths are built from that
 * font, so the expected line counts hold on any device.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextBlockTest
{
	private static Font font;

	@BeforeClass
	public static void startEmulator() throws InterruptedException {
		// fonts come from the emulator's device
		MenuMIDletTest.startEmulator();
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	}

	@Test
	public void wrapsLongTextAndBreaksAtNewlineWords() {
		// each word fits a line alone, two words do not
		final int width = font.stringWidth(" MMMM") + 1;
		final TextBlock block = new TextBlock("MMMM MMMM MMMM");
		block.wrap(width);
		// The block is expected to report the wrap width, not its widest line.
		assertEquals(width, block.getBounds()[2]);
		assertEquals(3 * font.getHeight(), block.getBounds()[3]);
		final TextBlock broken = new TextBlock("a \n b");
		broken.wrap(1000);
		assertEquals(2 * font.getHeight(), broken.getBounds()[3]);
		final Font large = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
		// A new font is expected to keep the wrap width and rewrap to three lines of its own
		// height.
		block.setFont(large);
		assertEquals(width, block.getBounds()[2]);
		assertEquals(3 * large.getHeight(), block.getBounds()[3]);
	}

	@Test
	public void setColorReachesEveryLine() {
		final TextBlock block = new TextBlock("MMMM MMMM MMMM");
		block.wrap(font.stringWidth(" MMMM") + 1);
		block.setColor(new int[] { 255, 0, 0 });
		final int[] bounds = block.getBounds();
		final Image image = Image.createImage(bounds[2], bounds[3]);
		// Drawing at minus the bounds origin puts the block's top-left corner at the image's
		// corner.
		block.draw(image.getGraphics(), -bounds[0], -bounds[1]);
		for (int line = 0; line < 3; ++line) {
			assertTrue(MenuMIDletTest.shows(image, line * font.getHeight(), font.getHeight(), new int[] { 255, 0, 0 }));
		}
	}

	@Test
	public void centringDropsThePixelOfAnOddWidth() {
		String text = "M";
		// Lengthens the text until its width is odd, within nine characters.
		while (font.stringWidth(text) % 2 == 0 && text.length() < 9) {
			text += "i";
		}
		final int width = font.stringWidth(text);
		final int[] bounds = new TextBlock(text).getBounds();
		// A width of 9 expects a left edge of -4 and a width of 8.
		assertEquals(-(width / 2), bounds[0]);
		assertEquals(width - 1, bounds[2]);
	}
}
