/*
 * Runs the MIDlet lifecycle: the first start sets static fields of y, then creates, shows and
 * starts class i; later starts and pauses toggle S around pause or resume.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MenuMIDlet extends MIDlet {
    private y game;
	
    public void startApp() {
		y.i = "/";
		y.debug = false;

		y.ds =220;
		y.dr =176;
		y.dt = -6;
		y.du = -7;
		y.dv = -8;
		int []u=new int[3];
		u[0]='ÿ';
		u[1]='á';
		u[2]=0;

		if (game == null) {
			y.a(this);
			try {
				// Class i must extend y and have a public no-argument constructor.
				game = (y)Class.forName("i").newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Display.getDisplay(this).setCurrent(game);
			game.start();
		} else {
			game.h+="startApp() ";
			long millis = System.currentTimeMillis();
			// With S false and over 5000 ms since y.r, the time is stored and the game paused
			// instead of resumed.
			if(!game.S && (millis-y.r > 1000*5)) {
				y.r = millis;
				game.pause();
				return;
			}
			game.aE();
			game.S = false;
			game.resume();
		}
    }

    public void pauseApp() {
		game.h+="pauseApp() ";
		if(game != null && !game.S) {
			game.aE();
			game.S = true;
			game.pause();
		}
    }
	
	public void destroyApp(boolean destroy) {
       game.j();
    }
}
