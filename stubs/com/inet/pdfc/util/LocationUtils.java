// Stand-in for the host's API: geometry of page elements.
package com.inet.pdfc.util;

import com.inet.pdfc.model.DrawableElement;

import java.awt.geom.Rectangle2D;
import java.util.List;

public class LocationUtils {

	/**
	 * The union of the elements' bounds; an empty rectangle for no elements.
	 */
	public static Rectangle2D getJoinedBounds( List<DrawableElement> elements ) {
		Rectangle2D joined = new Rectangle2D.Double();
		for( int i = 0; i < elements.size(); i++ ) {
			joined = i == 0 ? elements.get( i ).getBounds() : joined.createUnion( elements.get( i ).getBounds() );
		}
		return joined;
	}
}
