// Stand-in for the DOCX renderer: a picture, placed by the transform of the unit square onto its box.
package com.inet.docx.view.render;

import com.inet.cache.image.SerializableImage;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

public class RenderImage extends RenderObject {

	private final AffineTransform transform;

	private final SerializableImage image;

	public RenderImage( AffineTransform transform, SerializableImage image, int zOrder ) {
		super( zOrder );
		this.transform = transform;
		this.image = image;
	}

	public AffineTransform getTransform() {
		return transform;
	}

	public SerializableImage getImage() {
		return image;
	}

	@Override
	public void draw( Graphics2D graphics ) {
		BufferedImage decoded = image.getImage();
		if( decoded != null ) {
			AffineTransform placement = new AffineTransform( transform );
			placement.scale( 1.0 / decoded.getWidth(), 1.0 / decoded.getHeight() );
			graphics.drawImage( decoded, placement, null );
		}
	}
}
