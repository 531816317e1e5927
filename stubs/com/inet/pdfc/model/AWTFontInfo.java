// Stand-in for the host's API: the font of a text element, taken from a Java font.
package com.inet.pdfc.model;

import java.awt.Font;

public class AWTFontInfo implements FontInfo {

	private final Font font;

	public AWTFontInfo( Font font ) {
		this.font = font;
	}

	@Override
	public String getName() {
		return font.getName();
	}
}
