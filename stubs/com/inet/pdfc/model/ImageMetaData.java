// Stand-in for the host's API: what is known of a picture's data.
package com.inet.pdfc.model;

public class ImageMetaData {

	private String format;

	/**
	 * Tells the format from the data's leading bytes.
	 */
	public void setFormat( byte[] data ) {
		format = startsWith( data, 0x89, 'P', 'N', 'G' ) ? "png" : startsWith( data, 0xFF, 0xD8 ) ? "jpeg" : startsWith( data, 'G', 'I', 'F' ) ? "gif" : startsWith( data, 'B', 'M' ) ? "bmp" : "unknown";
	}

	private static boolean startsWith( byte[] data, int... head ) {
		for( int i = 0; i < head.length; i++ ) {
			if( i >= data.length || (data[i] & 0xFF) != head[i] ) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		return String.valueOf( format );
	}
}
