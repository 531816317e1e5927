// Stand-in for the DOCX renderer: a run of text, placed by a translation to its baseline.
package com.inet.docx.view.render;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.AffineTransform;

public class RenderText extends RenderObject {

	public static final int BOUND = 1, CONTROL = 2, SUBSCRIPT = 4, SUPERSCRIPT = 8, STRIKETHROUGH = 16, UNDERLINE = 32;

	private final String text;

	private final Font font;

	private final Paint fillPaint;

	private final AffineTransform transform;

	private final double[] charWidths;

	private final int flags;

	public RenderText( String text, Font font, Paint fillPaint, AffineTransform transform, double[] charWidths, int flags, int zOrder ) {
		super( zOrder );
		this.text = text;
		this.font = font;
		this.fillPaint = fillPaint;
		this.transform = transform;
		this.charWidths = charWidths;
		this.flags = flags;
	}

	public String getText() {
		return text;
	}

	public Font getFont() {
		return font;
	}

	public Paint getFillPaint() {
		return fillPaint;
	}

	/**
	 * Text is filled, never outlined.
	 */
	public Paint getStrokePaint() {
		return null;
	}

	public AffineTransform getTransform() {
		return transform;
	}

	public double[] getCharWidths() {
		return charWidths;
	}

	/**
	 * Text is laid out without kerning.
	 */
	public double[] getKerning() {
		return null;
	}

	public boolean isBound() {
		return (flags & BOUND) != 0;
	}

	public boolean isControlElement() {
		return (flags & CONTROL) != 0;
	}

	public boolean isSubscript() {
		return (flags & SUBSCRIPT) != 0;
	}

	public boolean isSuperscript() {
		return (flags & SUPERSCRIPT) != 0;
	}

	public boolean isStrikethrough() {
		return (flags & STRIKETHROUGH) != 0;
	}

	public boolean hasUnderline() {
		return (flags & UNDERLINE) != 0;
	}

	@Override
	public void draw( Graphics2D graphics ) {
		AffineTransform saved = graphics.getTransform();
		graphics.transform( transform );
		graphics.setFont( font );
		graphics.setPaint( fillPaint );
		graphics.drawString( text, 0, 0 );
		graphics.setTransform( saved );
	}
}
