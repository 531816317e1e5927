/*
 * Reads a two-page sample through the registered factory and checks the first page's elements, the
 * enumeration's progress and start page, and the static switch for control elements. It also
 * checks that File, byte array and RandomAccessRead input give the same pages. Missing, empty,
 * truncated and removed files must each fail or yield nothing in their own way. A drawn page is
 * checked pixel by pixel. Each test instance gets its own factory, and the one static switch is
 * restored inside its test.
 */
package com.inet.pdfc.plugin.docxparser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.inet.pdfc.error.PdfcException;
import com.inet.pdfc.model.Document;
import com.inet.pdfc.model.EnumerationProgress;
import com.inet.pdfc.model.Page;
import com.inet.pdfc.plugin.interfaces.DocumentFactory;
import com.inet.pdfc.thread.PdfcSession;
import com.inet.persistence.RandomAccessRead;
import com.inet.thread.SessionLocator;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class DocxDocumentTest {

	/**
	 * The path is relative, so the tests must run with the project root as the working directory.
	 */
	private static final File SAMPLE = new File( "src/test/resources/sample.docx" );

	/**
	 * JUnit makes a new instance per test method, so every test gets a freshly registered factory.
	 */
	private final DocumentFactory factory = DocXParserPluginTest.registeredFactory();

	/**
	 * The elements of each page, one string a page.
	 */
	private static List<String> pages( EnumerationProgress pages ) {
		List<String> result = new ArrayList<>();
		while( pages.hasMoreElements() ) {
			result.add( pages.nextElement().getElementList().getList().toString() );
		}
		return result;
	}

	/**
	 * Serves the sample as a RandomAccessRead. close only records the call, so a test can see
	 * whether the document closed its source.
	 */
	private static class BytesRead extends ByteArrayInputStream implements RandomAccessRead {

		private boolean closed;

		BytesRead( byte[] data ) {
			super( data );
		}

		@Override
		public long length() {
			// buf is the array handed to ByteArrayInputStream, so the length is the whole data's.
			return buf.length;
		}

		@Override
		public void close() {
			closed = true;
		}
	}

	@Test
	void convertsPagesIntoElements() throws Exception {
		Document document = factory.readDocumentReduced( "sample.docx", SAMPLE, null );
		assertEquals( 2, document.getEstimatedPageNum() );
		SessionLocator.setCurrent( new PdfcSession() );
		EnumerationProgress enumeration = document.getPages( null, 0 );
		Page first = enumeration.nextElement();
		// One of two pages has been read, so the progress is 0.5.
		assertEquals( 0.5, enumeration.getProgress() );
		// The first page was already taken, so this list holds only the second page, at index 0.
		List<String> pages = pages( enumeration );
		SessionLocator.setCurrent( null );
		assertEquals( 1.0, enumeration.getProgress() );
		assertEquals( 612, first.getWidth() );
		String page = first.getElementList().getList().toString();
		assertTrue( page.startsWith( "[StructureElement Header" ) );
		// The first entry pins a whole prefix: text, empty flag list, font, size, id, page index
		// and position. The others need only their text and flags, or their nesting inside a
		// header, footer or table.
		for( String expected : new String[] { "TextElement \"Plain text \" [] Serif 12.0 #1 on page 0 at 72.0,72.0", "TextElement \"sub\" [subscript]", "TextElement \"super\" [superscript]", "TextElement \" struck\" [strikethrough]", "TextElement \" underlined\" [underlined]", "BoundTextElement \"1\"",
						"StructureElement Header [TextElement \"Header text\"", "StructureElement Footer [TextElement \"Footer text\"", "StructureElement Table [ShapeElement", "TextElement \"B2\"", "ImageElement image0 png" } ) {
			assertTrue( page.contains( expected ), expected );
		}
		// Control elements are left out while the static switch is off.
		assertFalse( page.contains( "Control text" ) );
		assertTrue( pages.get( 0 ).contains( "TextElement \"Second page\"" ) );
		assertTrue( pages.get( 0 ).contains( "StructureElement Header" ) );

		// The switch is static and shared, so it is turned off again before any assertion can fail
		// and leave it on for later tests.
		DocxConverter.includeControlElements = true;
		// Starting at index 1 must give exactly the second page read earlier, even with control
		// elements switched on.
		List<String> fromSecond = pages( document.getPages( null, 1 ) );
		String withControls = pages( document.getPages( null, 0 ) ).get( 0 );
		DocxConverter.includeControlElements = false;
		assertEquals( pages, fromSecond );
		assertTrue( withControls.contains( "TextElement \"Control text\"" ) );
		// With control elements on, the first page gains the control text but loses its image.
		assertFalse( withControls.contains( "ImageElement" ) );
		document.close();
	}

	@Test
	void readsBytesAndRandomAccessReadLikeFile() throws Exception {
		byte[] data = Files.readAllBytes( SAMPLE.toPath() );
		List<String> expected = pages( factory.readDocumentReduced( "sample.docx", SAMPLE, null ).getPages( null, 0 ) );
		// The byte array overload takes the data before the name, unlike the File and
		// RandomAccessRead ones.
		assertEquals( expected, pages( factory.readDocumentReduced( data, "sample.docx", null ).getPages( null, 0 ) ) );
		assertEquals( expected, pages( factory.readDocumentReduced( "sample.docx", new BytesRead( data ), null ).getPages( null, 0 ) ) );
		BytesRead unread = new BytesRead( data );
		// A document closed without any enumeration must still close the RandomAccessRead it was
		// given.
		factory.readDocumentReduced( "sample.docx", unread, null ).close();
		assertTrue( unread.closed );
	}

	@Test
	void reportsUnreadableAndBrokenDocuments() throws Exception {
		// A file that does not exist fails at once, as a checked PdfcException.
		assertThrows( PdfcException.class, () -> factory.readDocumentReduced( "missing.docx", new File( "missing.docx" ), null ) );
		// Empty bytes are not an error; they give a document of zero pages.
		assertEquals( 0, factory.readDocumentReduced( new byte[0], "empty.docx", null ).getEstimatedPageNum() );
		byte[] data = Files.readAllBytes( SAMPLE.toPath() );
		byte[] truncated = Arrays.copyOf( data, data.length / 2 );
		Document broken = factory.readDocumentReduced( truncated, "broken.docx", null );
		// Half a file reads without error. The failure comes with getPages, as an unchecked
		// exception wrapping a PdfcException, and a second call just yields no pages.
		RuntimeException error = assertThrows( RuntimeException.class, () -> broken.getPages( null, 0 ) );
		assertTrue( error.getCause() instanceof PdfcException );
		assertFalse( broken.getPages( null, 0 ).hasMoreElements() );
		Document counted = factory.readDocumentReduced( truncated, "broken.docx", null );
		// On a fresh broken document, the first estimate is -1 and the next one is 0.
		assertEquals( -1, counted.getEstimatedPageNum() );
		assertEquals( 0, counted.getEstimatedPageNum() );
		File removed = Files.write( Files.createTempFile( "removed", ".docx" ), data ).toFile();
		Document gone = factory.readDocumentReduced( "removed.docx", removed, null );
		removed.delete();
		// The file existed when read and was deleted before getPages, which then fails the same
		// way as truncated data.
		assertTrue( assertThrows( RuntimeException.class, () -> gone.getPages( null, 0 ) ).getCause() instanceof PdfcException );
	}

	@Test
	void drawsPageOnWhite() throws Exception {
		Page page = factory.readDocumentReduced( "sample.docx", SAMPLE, null ).getPages( null, 0 ).nextElement();
		// The page is drawn at one pixel per point, so (5,5) lies in the top left margin and must
		// stay opaque white.
		BufferedImage image = page.getImage( 612, 792, null, true, false );
		assertEquals( 0xFFFFFFFF, image.getRGB( 5, 5 ) );
		assertEquals( 0xFF0000FF, image.getRGB( 90, 144 ) );
	}
}
