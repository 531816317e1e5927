// Stand-in for the host's API: a header, table or footer that holds the elements inside it.
package com.inet.pdfc.generator.continuous.structure;

import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.model.ElementID;
import com.inet.pdfc.model.ElementType;

import java.awt.geom.Rectangle2D;
import java.util.List;

public class StructureElement extends DrawableElement {

	private final ElementType type;

	private final Rectangle2D bounds;

	private final List<DrawableElement> children;

	public StructureElement( ElementType type, Rectangle2D bounds, List<DrawableElement> children, int pageIndex, ElementID id ) {
		super( pageIndex, id );
		this.type = type;
		this.bounds = bounds;
		this.children = children;
	}

	@Override
	public Rectangle2D getBounds() {
		return bounds;
	}

	@Override
	protected String describe() {
		return " " + type + " " + children;
	}
}
