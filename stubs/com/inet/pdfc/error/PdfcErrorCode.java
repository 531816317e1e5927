// Stand-in for the host's API: the kinds of error that the host reports.
package com.inet.pdfc.error;

public enum PdfcErrorCode {
	cannotReadDocument
}
