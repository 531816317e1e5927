// Stand-in for the host's API: the style of a text element.
package com.inet.pdfc.model;

import java.util.Set;
import java.util.TreeSet;

public class TextStyle {

	private final Set<String> styles = new TreeSet<>();

	public void setSubscript() {
		styles.add( "subscript" );
	}

	public void setSuperscript() {
		styles.add( "superscript" );
	}

	public void setStrikethrough() {
		styles.add( "strikethrough" );
	}

	public void setUnderlined() {
		styles.add( "underlined" );
	}

	@Override
	public String toString() {
		return styles.toString();
	}
}
