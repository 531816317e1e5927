// Stand-in for the host's API: a document that the host compares, page by page.
package com.inet.pdfc.model;

import com.inet.pdfc.config.IProfile;

public interface Document {

	enum TextOrientation {
		LEFTTORIGHT, RIGHTTOLEFT
	}

	void close();

	void setProfile( IProfile profile );

	TextOrientation getTextOrientation();

	int getEstimatedPageNum();

	EnumerationProgress getPages( DocumentProgressListener listener, int startPage );
}
