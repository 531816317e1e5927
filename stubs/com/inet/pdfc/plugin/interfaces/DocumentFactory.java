// Stand-in for the host's API: a factory through which the host opens documents of one kind.
package com.inet.pdfc.plugin.interfaces;

import com.inet.pdfc.error.PdfcException;
import com.inet.pdfc.model.Document;
import com.inet.persistence.RandomAccessRead;

import java.io.File;
import java.util.Locale;
import java.util.Set;

public interface DocumentFactory {

	enum FEATURE {
	}

	class PasswordException extends Exception {
	}

	String getDocumentTypeName( Locale locale );

	Set<String> getSupportedFileExtensions();

	boolean canRead( String userFileName, byte[] head );

	boolean canRead( String userFileName, File document );

	boolean canRead( String userFileName, RandomAccessRead document );

	Document readDocumentReduced( byte[] data, String userFileName, String password, FEATURE... additionalFeatures ) throws PasswordException, PdfcException;

	Document readDocumentReduced( String userFileName, File document, String password, FEATURE... additionalFeatures ) throws PasswordException, PdfcException;

	Document readDocumentReduced( String userFileName, RandomAccessRead document, String password, FEATURE... additionalFeatures ) throws PasswordException, PdfcException;
}
