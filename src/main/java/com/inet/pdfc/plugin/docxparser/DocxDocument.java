package com.inet.pdfc.plugin.docxparser;

import com.inet.docx.document.DocumentAnalyzer;
import com.inet.docx.document.utilities.Util;
import com.inet.docx.view.RenderPage;
import com.inet.docx.xwpf.XWPFDocumentOwnImpl;
import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.error.PdfcErrorCode;
import com.inet.pdfc.error.PdfcException;
import com.inet.pdfc.model.Document;
import com.inet.pdfc.model.DocumentProgressListener;
import com.inet.pdfc.model.ElementID;
import com.inet.pdfc.model.EnumerationProgress;
import com.inet.pdfc.model.Page;
import com.inet.persistence.RandomAccessRead;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A DOCX document read from exactly one source: a file, a byte array or a RandomAccessRead. Each
 * constructor sets only one of these. The document is parsed lazily on first use.
 */
public class DocxDocument implements Document {

    private final String fileName;

    private List<RenderPage> pages;

    private File file;

    private byte[] data;

    private long length;

    private InputStream stream;

    private boolean leftToRight = true;

    private RandomAccessRead randomAccess;

    public DocxDocument( File file, String fileName ) throws PdfcException
    {
        super();
        this.file = file;
        length = file.length();
        this.fileName = fileName;
        // Fails as soon as the document is created if the file is missing or unreadable, rather
        // than on first load.
        if( !file.isFile() || !file.canRead() ) {
            throw PdfcException.create( PdfcErrorCode.cannotReadDocument, file.getName() );
        }
    }

    public DocxDocument( byte[] data, String password, String fileName )
    {
        super();
        this.data = data;
        length = data.length;
        this.fileName = fileName;
    }

    public DocxDocument( RandomAccessRead randomAccess, String password, String fileName )
    {
        super();
        this.randomAccess = randomAccess;
        try {
            length = randomAccess.length();
        } catch (IOException e) {
            // An unknown length is treated as 0, so getEstimatedPageNum then reports 0 pages
            // without loading anything.
            length = 0;
        }
        this.fileName = fileName;
    }
	/**
	 * Close the document.
	 */
    @Override
	public void close()
    {
    	if(stream != null) {
    		try {
				stream.close();
			} catch (IOException e) {
				Util.LOGGER.error(e);
			}
    	}
        // The document takes ownership of the RandomAccessRead and closes it.
        if( randomAccess != null ) {
            try {
                randomAccess.close();
            } catch (IOException e) {
                Util.LOGGER.error(e);
            }
        }
    }
	/**
	 * Profile is not used for docx
	 */
    @Override
	public void setProfile(IProfile profile) {
		// Not used for docx
	}

	/**
	 * Determines if the document text is written from left to right ({@link TextOrientation#LEFTTORIGHT}) or from right to left ({@link TextOrientation#RIGHTTOLEFT}).
	 *
	 * @return {@link TextOrientation#LEFTTORIGHT} (default) or {@link TextOrientation#RIGHTTOLEFT}.
	 */
    @Override
	public TextOrientation getTextOrientation() {
		return leftToRight ? TextOrientation.LEFTTORIGHT : TextOrientation.RIGHTTOLEFT;
	}
    
    private void loadDocument() throws IOException {
    	InputStream is = openStream();
    	DocumentAnalyzer analyzer;
    	try {
    		analyzer = new DocumentAnalyzer(new XWPFDocumentOwnImpl(is));
    	} finally {
    		// Close stream as it is no longer used, also if reading failed
    		is.close();
    	}
    	// Caching the pages means the source is parsed only once. This matters for a
    	// RandomAccessRead source, because closing its wrapper stream also closes the
    	// RandomAccessRead.
    	pages = analyzer.getPages();
    }
    /**
     * Get the rendered pages of the document, loading the document on first use.
     *
     * @throws PdfcException if the document could not be read
     */
	private List<RenderPage> getRenderPages() throws PdfcException {
		// If loading fails, an empty list is cached. Only the first call throws; later calls
		// return no pages and do not retry.
		if(pages == null) {
			try {
				loadDocument();
			} catch (IOException e) {
				pages = new ArrayList<RenderPage>();
				throw PdfcException.create(e);
			}
		}
		
		return pages;
	}
    /**
     * All pages have to be rendered to get the exact page number.
     */
    @Override
    public int getEstimatedPageNum()
    {
        // Otherwise the whole document is loaded. The result is -1 if the first load fails, and 0
        // on later calls because the empty list has been cached.
        if(length == 0) {
        	return 0;
        }
        int result = -1;
        try {
			result = getRenderPages().size();
		} catch (PdfcException e) {
			// Will be exposed by getPages
		}
        
        return result;
    }
    /**
     * Retrieve the pages from the document model.
     *
     * @param listener
     *            not used
     * @param startPage
     *            index of the first page to return
     * @return the pages from the document model.
     * @throws RuntimeException if the document could not be read
     */
    @Override
	public EnumerationProgress getPages(DocumentProgressListener listener, int startPage) throws RuntimeException {
        try {
			// The PdfcException is wrapped because this interface method can only throw unchecked
			// exceptions.
			return new PageEnumeration(listener, getRenderPages(), startPage);
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}   
    private class PageEnumeration implements EnumerationProgress {

    	private DocumentProgressListener listener;
        private int index;
		private List<RenderPage> pages;

    	public PageEnumeration(DocumentProgressListener listener, List<RenderPage> pages, int index) {
    		this.listener = listener;
    		this.index = index;
    		this.pages = pages;
    	}
    	
		@Override
		public boolean hasMoreElements() {
			// index starts at startPage, so pages before it are never converted.
			return pages.size() > index;
		}

		@Override
		public Page nextElement() {
			RenderPage page = pages.get(index++); // TODO: Use listener
			int pageIndex = index - 1;
			
			DocxPage docPage = new DocxPage(pageIndex, (float)Util.convertTwipsToPoint(page.getPageLayout().getPageWidth()), (float)Util.convertTwipsToPoint(page.getPageLayout().getPageHeight()), 0, page);
			// Each page gets a new collector whose IDs start at ElementID(0), so element IDs
			// restart on every page.
			ElementCollector deferredElementCollector = new ElementCollector( new ElementID( 0 ) );
            DocxConverter.convertObject(page.getContainer(), pageIndex, deferredElementCollector);
			// Elements are appended in ascending z-order.
			docPage.getElementList().getList().addAll(deferredElementCollector.getElements());
			
			return docPage;
		}

		@Override
		public double getProgress() {
			// For example, with 4 pages and 1 already returned, progress is 0.25. Once the last
			// page has been returned, it is 1.0.
			return hasMoreElements() ? 1.0*index/pages.size() : 1.0;
		}
    	
    }
    /**
     * Retrieve a new InputStream.
     *
     * @return stream to the docx document
     * @throws IOException if the file cannot be opened
     */
    private InputStream openStream() throws IOException
    {
        // A new stream is opened on every call. If the file cannot be opened, the error is logged
        // and thrown on.
        if( file != null ) {
            try {
                return new FileInputStream( file );
            } catch (IOException e) {
                Util.LOGGER.error(e);
                throw e;
            }
        } 
        if( data != null ) {
            return new ByteArrayInputStream( data );
        }
        // Closing this wrapper closes the underlying RandomAccessRead as well.
        return new InputStream()
        {
            @Override
            public void close() throws IOException {
                randomAccess.close();
            }
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return randomAccess.read(b, off, len);
            }
            @Override
            public int read(byte[] b) throws IOException {
                return randomAccess.read(b);
            }
            @Override
            public int read() throws IOException {
                return randomAccess.read();
            }
        };
    }
}
