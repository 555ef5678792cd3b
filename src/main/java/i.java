import javax.microedition.lcdui.Graphics;

/** The game screen: the suite's name, centred on a black background. */
public class i extends y
{
	private TextBlock title = new TextBlock(midlet.getAppProperty("MIDlet-Name"));

	public i() {
		title.wrap(dr);
	}

	protected void paint(final Graphics graphics) {
		graphics.setColor(0);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		title.draw(graphics, dr / 2, ds / 2);
	}
}
