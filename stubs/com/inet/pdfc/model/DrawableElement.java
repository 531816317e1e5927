// Stand-in for the host's API: an element of a page, with its bounds.
package com.inet.pdfc.model;

import java.awt.geom.Rectangle2D;

public abstract class DrawableElement {

	private final ElementID id;

	private int pageIndex;

	protected DrawableElement( int pageIndex, ElementID id ) {
		this.pageIndex = pageIndex;
		this.id = id;
	}

	public void setPageIndex( int pageIndex ) {
		this.pageIndex = pageIndex;
	}

	public abstract Rectangle2D getBounds();

	/**
	 * What the element holds beyond its kind, id and bounds, for toString.
	 */
	protected String describe() {
		return "";
	}

	@Override
	public String toString() {
		Rectangle2D bounds = getBounds();
		return String.format( "%s%s %s on page %d at %.1f,%.1f size %.1fx%.1f", getClass().getSimpleName(), describe(), id, pageIndex, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight() );
	}
}
