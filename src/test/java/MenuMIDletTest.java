import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class MenuMIDletTest
{
	static MenuMIDlet midlet;
	static i game;

	/** Starts the suite in the emulator once for all test classes, as the phone does. */
	@BeforeClass
	public static synchronized void startEmulator() throws InterruptedException {
		if (midlet == null) {
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "MenuMIDlet", "--propertiesjad", "menu.jad" });
			// the emulator starts the MIDlet and shows its screen on threads of its own
			for (int n = 0; n < 100 && game == null; ++n) {
				Thread.sleep(100);
				midlet = (MenuMIDlet)MIDletBridge.getCurrentMIDlet();
				game = midlet == null ? null : (i)Display.getDisplay(midlet).getCurrent();
			}
		}
	}

	@Test
	public void startShowsTheSuiteNameInTheGame() {
		assertEquals(y.dr, game.getWidth());
		assertEquals(y.ds, game.getHeight());
		assertTrue(game.thread.isAlive());
		final Image image = Image.createImage(y.dr, y.ds);
		game.paint(image.getGraphics());
		assertTrue(shows(image, y.ds / 2 - 20, 20, Palette.defaultText));
		assertFalse(shows(image, 0, 20, Palette.defaultText));
	}

	/** Whether the image's rows from top on for height hold a pixel in the colour { r, g, b }. */
	static boolean shows(final Image image, final int top, final int height, final int[] color) {
		final int[] rgb = new int[image.getWidth() * height];
		image.getRGB(rgb, 0, image.getWidth(), 0, top, image.getWidth(), height);
		for (int n = 0; n < rgb.length; ++n) {
			if ((rgb[n] & 0xFFFFFF) == (color[0] << 16 | color[1] << 8 | color[2])) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void pauseStopsTheGameAndStartAppResumesIt() {
		final Thread running = game.thread;
		midlet.pauseApp();
		assertTrue(game.S);
		assertNull(game.thread);
		midlet.startApp();
		assertFalse(game.S);
		assertTrue(game.thread.isAlive());
		assertNotSame(running, game.thread);
		assertTrue(game.h.endsWith("pauseApp() startApp() "));
	}

	@Test
	public void startAppOverFiveSecondsAfterTheStoredTimePausesAndWithinThemResumes() {
		y.r = System.currentTimeMillis() - 5001;
		midlet.startApp();
		assertTrue(y.r > System.currentTimeMillis() - 1000);
		assertNull(game.thread);
		midlet.startApp();
		assertTrue(game.thread.isAlive());
	}

	@Test
	public void destroyEndsTheGameThread() throws InterruptedException {
		final Thread running = game.thread;
		midlet.destroyApp(true);
		running.join(1000);
		assertFalse(running.isAlive());
		// the other tests find the game running
		game.start();
	}
}
