// Stand-in for the host's API: the error that the host reports for a document.
package com.inet.pdfc.error;

public class PdfcException extends Exception {

	private PdfcException( String message, Throwable cause ) {
		super( message, cause );
	}

	public static PdfcException create( PdfcErrorCode code, String... params ) {
		return new PdfcException( code + ": " + String.join( ", ", params ), null );
	}

	public static PdfcException create( Throwable cause ) {
		return new PdfcException( cause.toString(), cause );
	}
}
