import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

/** The game's base canvas: the screen settings, the MIDlet, and a thread that repaints the game. */
public abstract class y extends Canvas implements Runnable
{
	public static String i;
	public static boolean debug;
	// screen height and width
	public static int ds, dr;
	// key codes of the left soft, right soft and clear keys
	public static int dt, du, dv;
	public static long r;
	protected static MIDlet midlet;
	// the trace of lifecycle calls
	public String h = "";
	// set while the phone has paused the game
	public boolean S;
	protected int keyHeld;
	volatile Thread thread;

	public static void a(final MIDlet midlet) {
		y.midlet = midlet;
	}

	public y() {
		setFullScreenMode(true);
	}

	public void start() {
		thread = new Thread(this);
		thread.start();
	}

	public void run() {
		while (thread == Thread.currentThread()) {
			repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public void pause() {
		thread = null;
	}

	public void resume() {
		if (thread == null) {
			start();
		}
	}

	public void j() {
		thread = null;
	}

	public void aE() {
		keyHeld = 0;
	}

	protected void keyPressed(final int keyCode) {
		keyHeld = keyCode;
	}

	protected void keyReleased(final int keyCode) {
		keyHeld = 0;
	}
}
