// Stand-in for the host's API: a picture kept as its encoded bytes.
package com.inet.cache.image;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class SerializableImage {

	private final byte[] rawData;

	public SerializableImage( byte[] rawData ) {
		this.rawData = rawData;
	}

	public byte[] getRawData() {
		return rawData;
	}

	/**
	 * The decoded picture, or null where Java can't decode its format.
	 */
	public BufferedImage getImage() {
		try {
			return ImageIO.read( new ByteArrayInputStream( rawData ) );
		} catch( IOException e ) {
			throw new UncheckedIOException( e );
		}
	}
}
