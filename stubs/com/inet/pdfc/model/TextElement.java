// Stand-in for the host's API: a piece of text on a page.
package com.inet.pdfc.model;

import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.stream.DoubleStream;

public class TextElement extends DrawableElement {

	private final FontInfo fontInfo;

	private final float fontSize;

	private final AffineTransform transform;

	private final String text;

	private final double[] charWidths;

	private final TextStyle style = new TextStyle();

	public TextElement( FontInfo fontInfo, float fontSize, AffineTransform transform, String text, Paint fillPaint, Paint strokePaint, double[] charWidths, double[] kerning, boolean absoluteTextPosition, ElementID id ) {
		super( 0, id );
		this.fontInfo = fontInfo;
		this.fontSize = fontSize;
		this.transform = transform;
		this.text = text;
		this.charWidths = charWidths;
	}

	public TextStyle getStyle() {
		return style;
	}

	/**
	 * The transform applied to a box as wide as the summed char widths and as high as the font size.
	 */
	@Override
	public Rectangle2D getBounds() {
		return transform.createTransformedShape( new Rectangle2D.Double( 0, 0, DoubleStream.of( charWidths ).sum(), fontSize ) ).getBounds2D();
	}

	@Override
	protected String describe() {
		return " \"" + text + "\" " + style + " " + fontInfo.getName() + " " + fontSize;
	}
}
