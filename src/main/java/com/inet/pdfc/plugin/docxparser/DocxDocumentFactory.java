/*
 * Answers the DocumentFactory questions for DOCX. The type name comes from the plugin's message
 * bundle, and the only supported extension is docx. Each readDocumentReduced overload wraps its
 * input in a DocxDocument without parsing the DOCX content, which is loaded when pages are first
 * requested.
 */
package com.inet.pdfc.plugin.docxparser;

import com.inet.pdfc.error.PdfcException;
import com.inet.pdfc.model.Document;
import com.inet.pdfc.plugin.interfaces.DocumentFactory;
import com.inet.persistence.RandomAccessRead;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class DocxDocumentFactory implements DocumentFactory {

	@Override
	public String getDocumentTypeName(Locale locale) {
		return DocXParserPlugin.MSG_INTERNAL.getMsg(locale, "plugin.docx.docname");
	}

	@Override
	public Set<String> getSupportedFileExtensions() {
		// A new set is built on every call, so callers may modify it without affecting the
		// factory.
		return new HashSet<>(Arrays.asList("docx"));
	}

	/**
	 * Decides by file name alone: the head bytes are not inspected, and the match ignores case, so
	 * Report.DOCX is accepted while report.docx.bak is not.
	 */
	@Override
	public boolean canRead(String userFileName, byte[] head) {
		for (String fileExtension : getSupportedFileExtensions()) {
			if (userFileName.toLowerCase().endsWith('.' + fileExtension)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean canRead(String userFileName, File document) {
		// A null file is rejected before the name check; otherwise the same extension test as in
		// the other overloads applies.
		if (document == null) {
			return false;
		}
		for (String fileExtension : getSupportedFileExtensions()) {
			if (userFileName.toLowerCase().endsWith('.' + fileExtension)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean canRead(String userFileName, RandomAccessRead document) {
		for (String fileExtension : getSupportedFileExtensions()) {
			if (userFileName.toLowerCase().endsWith('.' + fileExtension)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Document readDocumentReduced(byte[] data, String userFileName, String password, FEATURE... additionalFeatures) throws DocumentFactory.PasswordException, PdfcException {
		return new DocxDocument(data, userFileName, password);
	}

	@Override
	public Document readDocumentReduced(String userFileName, File document, String password, FEATURE... additionalFeatures) throws DocumentFactory.PasswordException, PdfcException {
        return new DocxDocument( document, password );
	}

	@Override
	public Document readDocumentReduced(String userFileName, RandomAccessRead document, String password, FEATURE... additionalFeatures) throws DocumentFactory.PasswordException, PdfcException {
        return new DocxDocument( document, userFileName, password );
	}
}
