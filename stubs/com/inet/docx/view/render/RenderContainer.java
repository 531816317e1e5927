// Stand-in for the DOCX renderer: a group of objects, such as a page, a header, a footer or a table.
package com.inet.docx.view.render;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class RenderContainer extends RenderObject {

	private final String containerType;

	private final List<RenderObject> renderObjectList = new ArrayList<>();

	public RenderContainer( String containerType, int zOrder ) {
		super( zOrder );
		this.containerType = containerType;
	}

	public List<RenderObject> getRenderObjectList() {
		return renderObjectList;
	}

	public String getContainerType() {
		return containerType;
	}

	@Override
	public void draw( Graphics2D graphics ) {
		renderObjectList.forEach( child -> child.draw( graphics ) );
	}
}
