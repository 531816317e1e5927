// Stand-in for the host's API: a comparison's session, which stores the pictures of its documents.
package com.inet.pdfc.thread;

import com.inet.cache.image.SerializableImage;
import com.inet.thread.SessionLocator;

import java.util.HashMap;

public class PdfcSession {

	private final StoreMap storeMap = new StoreMap();

	public static StoreMap getStoreMapFromSession() {
		return ((PdfcSession)SessionLocator.getCurrent()).storeMap;
	}

	public static class StoreMap extends HashMap<String, SerializableImage> {

		/**
		 * Keeps the image and returns its key.
		 */
		public String putImage( SerializableImage image ) {
			String key = "image" + size();
			put( key, image );
			return key;
		}
	}
}
