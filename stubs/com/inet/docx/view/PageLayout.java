// Stand-in for the DOCX renderer: the size of a page, in twips.
package com.inet.docx.view;

public class PageLayout {

	private final double pageWidth;

	private final double pageHeight;

	public PageLayout( double pageWidth, double pageHeight ) {
		this.pageWidth = pageWidth;
		this.pageHeight = pageHeight;
	}

	public double getPageWidth() {
		return pageWidth;
	}

	public double getPageHeight() {
		return pageHeight;
	}
}
