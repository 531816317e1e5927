// Stand-in for the DOCX renderer: a laid out page, which can draw itself.
package com.inet.docx.view;

import com.inet.docx.document.utilities.Util;
import com.inet.docx.view.render.RenderContainer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class RenderPage {

	private final PageLayout pageLayout;

	private final RenderContainer container;

	public RenderPage( PageLayout pageLayout, RenderContainer container ) {
		this.pageLayout = pageLayout;
		this.container = container;
	}

	public PageLayout getPageLayout() {
		return pageLayout;
	}

	public RenderContainer getContainer() {
		return container;
	}

	/**
	 * Draws the page's objects on white, scaled into the bounds.
	 */
	public void renderPage( Graphics2D canvas, Rectangle2D bounds ) {
		Graphics2D graphics = (Graphics2D)canvas.create();
		graphics.setColor( Color.WHITE );
		graphics.fill( bounds );
		graphics.translate( bounds.getX(), bounds.getY() );
		graphics.scale( bounds.getWidth() / Util.convertTwipsToPoint( pageLayout.getPageWidth() ), bounds.getHeight() / Util.convertTwipsToPoint( pageLayout.getPageHeight() ) );
		container.draw( graphics );
		graphics.dispose();
	}
}
