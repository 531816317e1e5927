// Stand-in for the host's API: the font of a text element.
package com.inet.pdfc.model;

public interface FontInfo {

	String getName();
}
