import javax.microedition.lcdui.Graphics;

/** Something that draws itself at a point and tells its bounds: x, y, width and height relative to that point. */
public interface Renderable
{
	boolean draw(Graphics graphics, int x, int y);

	int[] getBounds();
}
