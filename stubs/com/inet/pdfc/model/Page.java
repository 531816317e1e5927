// Stand-in for the host's API: a page of a document, with its elements.
package com.inet.pdfc.model;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public abstract class Page {

	private final float width;

	private final float height;

	private final ElementList elementList = new ElementList();

	public Page( int index, float width, float height, int userUnit ) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public ElementList getElementList() {
		return elementList;
	}

	public abstract BufferedImage getImage( int width, int height, Rectangle2D clip, boolean drawbg, boolean wait );

	public abstract void renderPage( Graphics2D canvas, Rectangle2D imgBounds );

	public abstract Exception getRecentError();

	public abstract void releaseResources();
}
