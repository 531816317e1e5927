// Stand-in for the DOCX renderer: an object laid out on a page, in points with y downward.
package com.inet.docx.view.render;

import java.awt.Graphics2D;

public abstract class RenderObject {

	private final int zOrder;

	protected RenderObject( int zOrder ) {
		this.zOrder = zOrder;
	}

	public int getzOrder() {
		return zOrder;
	}

	public abstract void draw( Graphics2D graphics );
}
