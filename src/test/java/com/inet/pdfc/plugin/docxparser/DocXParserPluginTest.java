/*
 * Checks the plug-in as the host starts it. Registering must leave exactly one DocumentFactory,
 * whose type name comes from the resource bundle and whose canRead goes by the name's extension
 * alone.
 */
package com.inet.pdfc.plugin.docxparser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.inet.pdfc.plugin.interfaces.DocumentFactory;
import com.inet.persistence.RandomAccessRead;
import com.inet.plugin.ServerPluginManager;

import java.io.File;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class DocXParserPluginTest {

	/**
	 * The factory as the host gets it: through init and registerExtension.
	 */
	static DocumentFactory registeredFactory() {
		ServerPluginManager spm = new ServerPluginManager();
		DocXParserPlugin plugin = new DocXParserPlugin();
		plugin.init( spm );
		plugin.registerExtension( spm );
		// Exactly one factory is asserted, so callers such as DocxExample may safely take index 0.
		assertEquals( 1, spm.get( DocumentFactory.class ).size() );
		return spm.get( DocumentFactory.class ).get( 0 );
	}

	@Test
	void registersFactoryNamedFromBundle() {
		assertEquals( "Word document (DOCX)", registeredFactory().getDocumentTypeName( Locale.ENGLISH ) );
	}

	@Test
	void canReadByExtensionOnly() {
		DocumentFactory factory = registeredFactory();
		File file = new File( "Report.DOCX" );
		// A ".docx" ending passes in any letter case, for a File or a byte array, whatever the
		// content. A name without the dot, or ending in ".doc", fails. A null File fails even with
		// a good name.
		assertTrue( factory.canRead( "Report.DOCX", file ) );
		assertFalse( factory.canRead( "Reportdocx", file ) );
		assertFalse( factory.canRead( "Report.docx", (File)null ) );
		assertTrue( factory.canRead( "Report.Docx", new byte[0] ) );
		assertFalse( factory.canRead( "Report.doc", new byte[0] ) );
		assertFalse( factory.canRead( "Reportdocx", (RandomAccessRead)null ) );
	}
}
