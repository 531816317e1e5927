// Stand-in for the host's API: a picture on a page.
package com.inet.pdfc.model;

import com.inet.cache.image.SerializableImage;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class ImageElement extends DrawableElement {

	private final Object imageKey;

	private final Shape shape;

	private ImageMetaData imageMetaData;

	public ImageElement( SerializableImage image, Object imageKey, AffineTransform transform, Shape shape, int pageIndex, boolean absolutePosition, ElementID id ) {
		super( pageIndex, id );
		this.imageKey = imageKey;
		this.shape = shape;
	}

	public void setImageMetaData( ImageMetaData imageMetaData ) {
		this.imageMetaData = imageMetaData;
	}

	@Override
	public Rectangle2D getBounds() {
		return shape.getBounds2D();
	}

	@Override
	protected String describe() {
		return " " + imageKey + " " + imageMetaData;
	}
}
