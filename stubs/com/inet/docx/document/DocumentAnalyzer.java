// Stand-in for the DOCX renderer: a plain layout of the document's paragraphs, tables, pictures, header and footer into pages.
package com.inet.docx.document;

import com.inet.cache.image.SerializableImage;
import com.inet.docx.document.utilities.Util;
import com.inet.docx.view.PageLayout;
import com.inet.docx.view.RenderPage;
import com.inet.docx.view.render.RenderContainer;
import com.inet.docx.view.render.RenderImage;
import com.inet.docx.view.render.RenderObject;
import com.inet.docx.view.render.RenderShape;
import com.inet.docx.view.render.RenderText;
import com.inet.docx.xwpf.XWPFDocumentOwnImpl;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.DoubleStream;

import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.IRunElement;
import org.apache.poi.xwpf.usermodel.UnderlinePatterns;
import org.apache.poi.xwpf.usermodel.XWPFFieldRun;
import org.apache.poi.xwpf.usermodel.XWPFHeaderFooter;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFSDT;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STVerticalAlignRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBrType;

public class DocumentAnalyzer {

	private static final FontRenderContext CONTEXT = new FontRenderContext( null, true, true );

	private static final Font DEFAULT_FONT = new Font( "Calibri", Font.PLAIN, 11 );

	private static final double LINE = DEFAULT_FONT.getSize2D() * 1.2;

	private final XWPFDocumentOwnImpl document;

	private final List<RenderPage> pages = new ArrayList<>();

	private final PageLayout layout;

	private final double top, left, right, bottom, footerTop;

	private RenderContainer body, target;

	private double x, y, lineHeight;

	private int zOrder = 1;

	public DocumentAnalyzer( XWPFDocumentOwnImpl document ) {
		this.document = document;
		CTSectPr section = document.getDocument().getBody().getSectPr();
		CTPageSz size = section == null || section.getPgSz() == null ? CTPageSz.Factory.newInstance() : section.getPgSz();
		CTPageMar margin = section == null || section.getPgMar() == null ? CTPageMar.Factory.newInstance() : section.getPgMar();
		layout = new PageLayout( twips( size.getW(), 12240 ), twips( size.getH(), 15840 ) );
		double height = Util.convertTwipsToPoint( layout.getPageHeight() );
		top = Util.convertTwipsToPoint( twips( margin.getTop(), 1440 ) );
		left = Util.convertTwipsToPoint( twips( margin.getLeft(), 1440 ) );
		right = Util.convertTwipsToPoint( layout.getPageWidth() - twips( margin.getRight(), 1440 ) );
		bottom = height - Util.convertTwipsToPoint( twips( margin.getBottom(), 1440 ) );
		footerTop = bottom + (height - bottom) / 4;
		newPage();
		for( IBodyElement element : document.getBodyElements() ) {
			if( element instanceof XWPFParagraph paragraph ) {
				layoutParagraph( paragraph );
			} else if( element instanceof XWPFTable table ) {
				layoutTable( table );
			} else if( element instanceof XWPFSDT sdt ) {
				addText( sdt.getContent().getText(), DEFAULT_FONT, Color.BLACK, RenderText.CONTROL );
				newLine();
			}
		}
	}

	public List<RenderPage> getPages() {
		return pages;
	}

	private static double twips( Object value, double fallback ) {
		return value == null ? fallback : Double.parseDouble( value.toString() );
	}

	/**
	 * Starts a page with the document's first header and footer, and the pen at the top margin.
	 */
	private void newPage() {
		body = new RenderContainer( "body", zOrder++ );
		pages.add( new RenderPage( layout, body ) );
		addFrame( "header", document.getHeaderList(), top / 2 );
		addFrame( "footer", document.getFooterList(), footerTop );
		target = body;
		startLine( top );
	}

	private void addFrame( String type, List<? extends XWPFHeaderFooter> frames, double frameTop ) {
		if( !frames.isEmpty() ) {
			target = new RenderContainer( type, zOrder++ );
			body.getRenderObjectList().add( target );
			startLine( frameTop );
			frames.get( 0 ).getParagraphs().forEach( this::layoutParagraph );
		}
	}

	private void layoutParagraph( XWPFParagraph paragraph ) {
		if( paragraph.isPageBreak() && target == body && y > top ) {
			newPage();
		}
		for( IRunElement element : paragraph.getIRuns() ) {
			if( element instanceof XWPFSDT sdt ) {
				addText( sdt.getContent().getText(), DEFAULT_FONT, Color.BLACK, RenderText.CONTROL );
			} else if( element instanceof XWPFRun run ) {
				layoutRun( run );
			}
		}
		newLine();
	}

	private void layoutRun( XWPFRun run ) {
		for( CTBr br : run.getCTR().getBrList() ) {
			if( br.getType() == STBrType.PAGE && target == body ) {
				newPage();
			}
		}
		for( XWPFPicture picture : run.getEmbeddedPictures() ) {
			double width = picture.getWidth(), height = picture.getDepth();
			fit( width, height );
			AffineTransform transform = AffineTransform.getTranslateInstance( x, y );
			transform.scale( width, height );
			add( new RenderImage( transform, new SerializableImage( picture.getPictureData().getData() ), zOrder++ ), width, height );
		}
		int flags = run instanceof XWPFFieldRun ? RenderText.BOUND : 0;
		flags |= run.getVerticalAlignment() == STVerticalAlignRun.SUBSCRIPT ? RenderText.SUBSCRIPT : 0;
		flags |= run.getVerticalAlignment() == STVerticalAlignRun.SUPERSCRIPT ? RenderText.SUPERSCRIPT : 0;
		flags |= run.isStrikeThrough() ? RenderText.STRIKETHROUGH : 0;
		flags |= run.getUnderline() != UnderlinePatterns.NONE ? RenderText.UNDERLINE : 0;
		String family = run.getFontFamily(), color = run.getColor();
		Double size = run.getFontSizeAsDouble();
		Font font = new Font( family == null ? DEFAULT_FONT.getName() : family, (run.isBold() ? Font.BOLD : 0) | (run.isItalic() ? Font.ITALIC : 0), 1 );
		font = font.deriveFont( size == null ? DEFAULT_FONT.getSize2D() : size.floatValue() );
		addText( run.text().replace( "\n", "" ), font, color == null || color.equals( "auto" ) ? Color.BLACK : Color.decode( "#" + color ), flags );
	}

	/**
	 * A table of one line a row, each cell a border and its text, kept together on one page.
	 */
	private void layoutTable( XWPFTable table ) {
		double rowHeight = LINE + 4;
		if( y > top && y + table.getRows().size() * rowHeight > bottom ) {
			newPage();
		}
		RenderContainer container = new RenderContainer( "table", zOrder++ );
		body.getRenderObjectList().add( container );
		for( XWPFTableRow row : table.getRows() ) {
			List<XWPFTableCell> cells = row.getTableCells();
			double width = (right - left) / cells.size();
			for( int i = 0; i < cells.size(); i++ ) {
				double cellLeft = left + i * width;
				String text = cells.get( i ).getText();
				container.getRenderObjectList().add( new RenderShape( new Rectangle2D.Double( cellLeft, y, width, rowHeight ), new BasicStroke( 0.5f ), Color.BLACK, null, zOrder++ ) );
				if( !text.isEmpty() ) {
					AffineTransform baseline = AffineTransform.getTranslateInstance( cellLeft + 2, y + 2 + DEFAULT_FONT.getSize2D() );
					container.getRenderObjectList().add( new RenderText( text, DEFAULT_FONT, Color.BLACK, baseline, charWidths( text, DEFAULT_FONT ), 0, zOrder++ ) );
				}
			}
			y += rowHeight;
		}
	}

	private void addText( String text, Font font, Paint paint, int flags ) {
		if( !text.isEmpty() ) {
			double[] widths = charWidths( text, font );
			double width = DoubleStream.of( widths ).sum(), height = font.getSize2D() * 1.2;
			fit( width, height );
			add( new RenderText( text, font, paint, AffineTransform.getTranslateInstance( x, y + font.getSize2D() ), widths, flags, zOrder++ ), width, height );
		}
	}

	private static double[] charWidths( String text, Font font ) {
		double[] widths = new double[text.length()];
		for( int i = 0; i < widths.length; i++ ) {
			widths[i] = font.getStringBounds( text, i, i + 1, CONTEXT ).getWidth();
		}
		return widths;
	}

	/**
	 * Moves the pen to a new line where the box would cross the right margin, and to a new page
	 * where the body would cross the bottom margin.
	 */
	private void fit( double width, double height ) {
		if( x > left && x + width > right ) {
			newLine();
		}
		if( target == body && y > top && y + height > bottom ) {
			newPage();
		}
	}

	private void add( RenderObject object, double width, double height ) {
		target.getRenderObjectList().add( object );
		x += width;
		lineHeight = Math.max( lineHeight, height );
	}

	private void newLine() {
		startLine( y + (lineHeight > 0 ? lineHeight : LINE) );
	}

	private void startLine( double lineTop ) {
		x = left;
		y = lineTop;
		lineHeight = 0;
	}
}
