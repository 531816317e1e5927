// Stand-in for the DOCX renderer: the document as the renderer reads it.
package com.inet.docx.xwpf;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

public class XWPFDocumentOwnImpl extends XWPFDocument {

	public XWPFDocumentOwnImpl( InputStream in ) throws IOException {
		super( in );
	}
}
