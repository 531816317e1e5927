// Stand-in for the DOCX renderer: a line or area, such as a table cell's border.
package com.inet.docx.view.render;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;

public class RenderShape extends RenderObject {

	private final Shape shape;

	private final Stroke stroke;

	private final Paint strokePaint;

	private final Paint fillPaint;

	public RenderShape( Shape shape, Stroke stroke, Paint strokePaint, Paint fillPaint, int zOrder ) {
		super( zOrder );
		this.shape = shape;
		this.stroke = stroke;
		this.strokePaint = strokePaint;
		this.fillPaint = fillPaint;
	}

	public Shape getShape() {
		return shape;
	}

	public Stroke getStroke() {
		return stroke;
	}

	public Paint getStrokePaint() {
		return strokePaint;
	}

	public Paint getFillPaint() {
		return fillPaint;
	}

	@Override
	public void draw( Graphics2D graphics ) {
		if( fillPaint != null ) {
			graphics.setPaint( fillPaint );
			graphics.fill( shape );
		}
		if( strokePaint != null ) {
			graphics.setStroke( stroke );
			graphics.setPaint( strokePaint );
			graphics.draw( shape );
		}
	}
}
