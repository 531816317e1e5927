// Stand-in for the host's API: a line or area on a page.
package com.inet.pdfc.model;

import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class ShapeElement extends DrawableElement {

	private final Shape shape;

	public ShapeElement( boolean absolutePosition, int pageIndex, Point2D location, Shape shape, Stroke stroke, Paint strokePaint, Paint fillPaint, ElementID id ) {
		super( pageIndex, id );
		this.shape = shape;
	}

	@Override
	public Rectangle2D getBounds() {
		return shape.getBounds2D();
	}
}
