package com.inet.pdfc.plugin.docxparser;

import com.inet.docx.view.RenderPage;
import com.inet.pdfc.model.Page;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Representation of a page. The content from the page will be constructed dynamic during {@link #renderPage(Graphics2D, Rectangle2D)}.
 */
public class DocxPage extends Page {

	private RenderPage renderedPage;

	/**
	 * Generates a Page instance backed by a rendered docx page.
	 * 
	 * @param index
	 *            index of the page
	 * @param width
	 *            width of the page
	 * @param height
	 *            height of the page
	 * @param userUnit
	 *            Zoom factor between a Point and a User space unit
	 * @param renderedPage
	 *            the rendered docx page
	 */
	public DocxPage( int index, float width, float height, int userUnit, RenderPage renderedPage) {
		super(index,  width, height, userUnit);
		this.renderedPage = renderedPage;
	}

	/**
	 * The clip, drawbg and wait arguments are not used. The page is drawn into an ARGB image of
	 * width by height pixels, with bounds starting at 0,0.
	 */
	@Override
	public BufferedImage getImage( int width, int height, Rectangle2D clip, boolean drawbg, boolean wait ) {
		BufferedImage image = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
		renderPage( (Graphics2D)image.getGraphics(), new Rectangle( width, height ) );
		return image;
	}

	/**
	 * Show this page on a canvas
	 *
	 * @param canvas
	 *            target canvas
	 * @param imgBounds
	 *            target bounds
	 */
	@Override
	public void renderPage(Graphics2D canvas, Rectangle2D imgBounds) {
		renderedPage.renderPage(canvas, imgBounds);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Exception getRecentError()
	{
	    // This page never reports an error.
	    return null;
	}
	
	@Override
	public void releaseResources()  {
		// After this call, renderPage and getImage can no longer be used, because the rendered
		// page has been released.
		renderedPage = null;
	}
}
