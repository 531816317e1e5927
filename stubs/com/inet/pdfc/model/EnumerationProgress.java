// Stand-in for the host's API: the pages of a document, with how far their reading has come.
package com.inet.pdfc.model;

import java.util.Enumeration;

public interface EnumerationProgress extends Enumeration<Page> {

	double getProgress();
}
