// Plays the host comparison server's part: starts the plug-in and prints what it reads from each .docx given.
import com.inet.pdfc.model.Document;
import com.inet.pdfc.model.EnumerationProgress;
import com.inet.pdfc.model.Page;
import com.inet.pdfc.plugin.docxparser.DocXParserPlugin;
import com.inet.pdfc.plugin.interfaces.DocumentFactory;
import com.inet.pdfc.thread.PdfcSession;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.ServerPluginManager;
import com.inet.thread.SessionLocator;

import java.io.File;
import java.util.Locale;

import javax.imageio.ImageIO;

public class DocxExample {

	/**
	 * @param args the folder for the page images, then the .docx files to read
	 */
	public static void main( String[] args ) throws Exception {
		// Same order as the host: init comes before registerExtension, which puts the document
		// factory into the manager.
		ServerPluginManager spm = new ServerPluginManager();
		DocXParserPlugin plugin = new DocXParserPlugin();
		plugin.init( spm );
		plugin.registerExtension( spm );
		plugin.registerHelp( new HelpProviderContainer() );
		// The tests assert that registration leaves exactly one DocumentFactory, so index 0 is
		// this plug-in's.
		DocumentFactory factory = spm.get( DocumentFactory.class ).get( 0 );
		File output = new File( args[0] );
		output.mkdirs();
		for( int i = 1; i < args.length; i++ ) {
			File file = new File( args[i] );
			// canRead goes by the name's ".docx" ending in any letter case, not by the content, so
			// a file of another kind with that ending passes here.
			if( !factory.canRead( file.getName(), file ) ) {
				System.out.println( file + ": not supported" );
				continue;
			}
			Document document = factory.readDocumentReduced( file.getName(), file, null );
			System.out.println( file + ": " + factory.getDocumentTypeName( Locale.getDefault() ) + ", " + document.getEstimatedPageNum() + " pages" );
			SessionLocator.setCurrent( new PdfcSession() );
			// There is no progress listener, and reading starts at page index 0. The printed
			// number counts from 1 instead.
			EnumerationProgress pages = document.getPages( null, 0 );
			for( int number = 1; pages.hasMoreElements(); number++ ) {
				Page page = pages.nextElement();
				// Progress is the share of pages read so far, e.g. 0.50 after the first of two
				// pages and 1.00 after the second.
				System.out.printf( "page %d: %.0f x %.0f pt, progress %.2f%n", number, page.getWidth(), page.getHeight(), pages.getProgress() );
				page.getElementList().getList().forEach( element -> System.out.println( "  " + element ) );
				File image = new File( output, file.getName() + "-" + number + ".png" );
				// One pixel per point, with the point size cast down to whole pixels, e.g. 612 x
				// 792 pixels for a page of 612 x 792 points.
				ImageIO.write( page.getImage( (int)page.getWidth(), (int)page.getHeight(), null, true, false ), "png", image );
				System.out.println( "  drawn to " + image );
			}
			// The session is reset before close, so it spans only the enumeration of this file's
			// pages.
			SessionLocator.setCurrent( null );
			document.close();
		}
	}
}
