import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextBlock implements Renderable
{
	private Font font;
	/**
	 * RGB components: draw reads indices 0 to 2, and setColor passes this same array to every
	 * wrapped line.
	 */
	private int[] color;
	/**
	 * A value of 2 centres the text on x, 1 makes the text end at x, and any other value makes it
	 * start at x (see measure).
	 */
	private int alignment;
	private String text;
	private int lineSpacing;
	private int emWidth;
	private int textWidth = 0;
	private int offsetX = 0;
	private int offsetY = 0;
	/**
	 * Extra x and y offset added in draw; applyShift copies it into each wrapped line.
	 */
	private int[] shift = { 0, 0 };
	private int baseline = 0;
	private int descent = 0;
	private int[] padding;
	private int[] margin;
	/**
	 * Stays null until wrap succeeds; after that it holds one single-line TextBlock per line, and
	 * draw delegates to them.
	 */
	private Vector lines;
	/**
	 * MAX_VALUE means unwrapped; measure passes this value back to wrap, so changing the font
	 * re-wraps at the remembered width.
	 */
	private int wrapWidth = Integer.MAX_VALUE;
	/**
	 * Holds x, y, width and height relative to the anchor, where y is the baseline; getBounds
	 * returns this same array, which is updated in place.
	 */
	private int[] bounds = new int[4];
	private static Font defaultFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	private static int[] defaultColor = Palette.defaultText;
	private static int[] zeroPadding = { 0, 0, 0, 0 };
	private static int defaultAlign = 2;
	private static int defaultSpacing = 0;

	public TextBlock(final String text) {
		lineSpacing = 0;
		padding = TextBlock.zeroPadding;
		margin = null;
		lines = null;
		font = TextBlock.defaultFont;
		color = TextBlock.defaultColor;
		alignment = TextBlock.defaultAlign;
		this.text = text;
		measure();
	}
	
	public final void setFont(final Font font) {
		this.font = font;
		// When the block was wrapped before, re-measuring also rebuilds its lines.
		measure();
	}
	
	public final void setColor(final int[] color) {
		this.color = color;
		if (lines != null) {
			final Enumeration elements = lines.elements();
			while (elements.hasMoreElements()) {
				((TextBlock)elements.nextElement()).setColor(color);
			}
		}
	}

	public final boolean draw(final Graphics graphics, final int x, int y) {
		if (lines == null) {
			graphics.setFont(font);
			graphics.setColor(color[0], color[1], color[2]);
			// Subtracting the baseline makes y the baseline position.
			graphics.drawString(text, x + offsetX + shift[0], y + offsetY + shift[1] - baseline, Graphics.TOP | Graphics.LEFT);
		}
		else {
			final Enumeration elements = lines.elements();
			while (elements.hasMoreElements()) {
				((TextBlock)elements.nextElement()).draw(graphics, x, y);
			}
		}
		return true;
	}

	public final int[] getBounds() {
		return bounds;
	}
	
	private void measure() {
		textWidth = font.stringWidth(text);
		emWidth = font.stringWidth("M");
		final int height = font.getHeight();
		baseline = font.getBaselinePosition();
		descent = height - baseline;
		switch (alignment) {
		case 2:
			// For centring, a width of 101 gives offsetX -50 and textWidth 100, which keeps the
			// width even and symmetric about x.
			offsetX = 0 - textWidth / 2;
			textWidth = 0 - (offsetX << 1);
			break;
		case 1:
			offsetX = 0 - textWidth;
			break;
		default:
			offsetX = 0;
			break;
		}
		// Padding is read as top, left, bottom, right: left shifts bounds[0], and top shifts
		// bounds[1].
		bounds[0] = offsetX - padding[1];
		bounds[1] = 0 - baseline - padding[0];
		bounds[2] = textWidth + padding[1] + padding[3];
		bounds[3] = baseline + descent + padding[0] + padding[2];
		wrap(wrapWidth);
	}
	
	public final void wrap(final int wrapWidth) {
		// A zero, negative or MAX_VALUE width, or empty text, leaves lines and bounds as they
		// were.
		if (wrapWidth > 0 && wrapWidth != Integer.MAX_VALUE && !text.equals("")) {
			this.wrapWidth = wrapWidth;
			lines = new Vector();
			final StringBuffer sb = new StringBuffer();
			// split the text into words at spaces
			final Vector vector = new Vector();
			// Each pass collects one run of non-space characters, and the loop's ++i skips the
			// space; consecutive spaces therefore yield empty words, and for non-empty text the
			// Vector is never empty.
			for (int i = 0; i < text.length(); ++i) {
				final StringBuffer sb2 = new StringBuffer();
				while (i < text.length() && text.charAt(i) != ' ') {
					sb2.append(text.charAt(i));
					++i;
				}
				vector.addElement(sb2.toString());
			}
			final Enumeration elements = vector.elements();
			String next = elements.nextElement().toString();
			while (true) {
				// The empty-buffer test puts a word wider than the line on a line of its own, so
				// the loop always advances.
				if (font.stringWidth(sb + " " + next) < this.wrapWidth || sb.length() == 0) {
					sb.append(' ');
					sb.append(next);
					if (elements.hasMoreElements()) {
						// a "\n" word forces a line break
						for (next = elements.nextElement().toString(); next.equals("\n"); next = elements.nextElement().toString()) {
							lines.addElement(new TextBlock(sb.toString()));
							sb.setLength(0);
							if (!elements.hasMoreElements()) {
								next = null;
								break;
							}
						}
						if (next != null) {
							continue;
						}
					}
					else {
						next = null;
					}
				}
				// Reached when the word doesn't fit or the words are used up; if it didn't fit,
				// the buffer is cleared and the same word is tried again on a fresh line.
				lines.addElement(new TextBlock(sb.toString()));
				if (next == null) {
					break;
				}
				sb.setLength(0);
			}
			final int lineHeight = baseline + descent + lineSpacing;
			// Lines are stacked centred on y; with a lineHeight of 20 and 3 lines they sit at -30,
			// -10 and 10.
			int lineY = 0 - lineHeight * lines.size() / 2;
			final Enumeration elements2 = lines.elements();
			while (elements2.hasMoreElements()) {
				final TextBlock textBlock = (TextBlock)elements2.nextElement();
				textBlock.offsetY = lineY;
				// setFont measures the child with the default alignment, so measure runs again
				// after the alignment is copied.
				textBlock.setFont(font);
				textBlock.alignment = alignment;
				textBlock.measure();
				textBlock.setColor(color);
				lineY += lineHeight;
			}
			switch (alignment) {
			case 2:
				// The wrapped width is the full wrap width, whatever the lines actually measure.
				bounds[0] = 0 - this.wrapWidth / 2;
				break;
			case 1:
				bounds[0] = 0 - this.wrapWidth;
				break;
			default:
				bounds[0] = 0;
				break;
			}
			bounds[0] -= padding[1];
			// The top edge is the first line's offset minus its ascent and the top padding.
			bounds[1] = 0 - lineHeight * lines.size() / 2 - baseline - padding[0];
			bounds[2] = this.wrapWidth + padding[1] + padding[3];
			bounds[3] = lineHeight * lines.size() + padding[0] + padding[2];
			applyShift();
		}
	}
	
	private void applyShift() {
		if (lines != null) {
			final Enumeration elements = lines.elements();
			while (elements.hasMoreElements()) {
				final TextBlock textBlock = (TextBlock)elements.nextElement();
				// The values are copied rather than the array shared, so a later change to shift
				// needs another applyShift.
				textBlock.shift[0] = shift[0];
				textBlock.shift[1] = shift[1];
			}
		}
	}
}
