/** The game's colours, each as { r, g, b }. */
public final class Palette
{
	// white, shown on the game's black background
	public static final int[] defaultText = { 255, 255, 255 };
}
