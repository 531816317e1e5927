/*
 * Turns the render tree of one DOCX page into comparison model elements. convertObject walks the
 * tree recursively, sending text, image and shape leaves to their converters and turning header,
 * table and footer containers into StructureElements that wrap their converted children. Each
 * converter takes its element id from the ElementCollector it is given and files the element under
 * the render object's z-order, so the collector decides the final drawing order. Render objects of
 * any other type produce no element.
 */
package com.inet.pdfc.plugin.docxparser;

import com.inet.docx.document.utilities.Util;
import com.inet.docx.view.render.RenderContainer;
import com.inet.docx.view.render.RenderImage;
import com.inet.docx.view.render.RenderObject;
import com.inet.docx.view.render.RenderShape;
import com.inet.docx.view.render.RenderText;
import com.inet.pdfc.generator.continuous.structure.StructureElement;
import com.inet.pdfc.model.AWTFontInfo;
import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.model.ElementID;
import com.inet.pdfc.model.ElementType;
import com.inet.pdfc.model.ImageElement;
import com.inet.pdfc.model.ImageMetaData;
import com.inet.pdfc.model.ShapeElement;
import com.inet.pdfc.model.TextElement;
import com.inet.pdfc.thread.PdfcSession;
import com.inet.pdfc.util.LocationUtils;
import com.inet.thread.SessionLocator;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class DocxConverter {
	
	// If true, text of control elements is converted too.
	public static boolean includeControlElements = false;
	
	public static void convertObject(RenderObject renderObject, int index, ElementCollector elementCollector) {
		
		if( renderObject instanceof RenderContainer renderContainer) {
			// Collect elements into category if possible
			StructureElement se = null;
			// Children go to a separate collector so they can be wrapped or flattened afterwards;
			// their ids come from this collector's chain, not from the parent's.
			ElementCollector childCollector = new ElementCollector(ElementID.DUMMY);
			for(RenderObject child : renderContainer.getRenderObjectList()) {
				convertObject(child, index, childCollector);
			}
			
			// Generate collected StructureElements
			switch(renderContainer.getContainerType()) {
			case "header":
				se = new StructureElement(ElementType.Header, LocationUtils.getJoinedBounds( childCollector.getElements() ), childCollector.getElements(), index, elementCollector.takeNextId() );
				break;
			case "table":
				se = new StructureElement(ElementType.Table, LocationUtils.getJoinedBounds( childCollector.getElements() ), childCollector.getElements(), index, elementCollector.takeNextId() );
				break;
			case "footer":
				se = new StructureElement(ElementType.Footer, LocationUtils.getJoinedBounds( childCollector.getElements() ), childCollector.getElements(), index, elementCollector.takeNextId() );
				break;
			default:
				break;
			}
			// Other containers are flattened: the children, already sorted by their own z-order,
			// are all added at the container's z-order, so they keep their relative order but are
			// no longer ordered individually against the container's siblings.
			if(se == null) {
				for(DrawableElement ele : childCollector.getElements()) {
					elementCollector.addElement(ele, renderObject.getzOrder() );
				}
			} else {
				elementCollector.addElement(se, renderObject.getzOrder());
			}
		} else if( renderObject instanceof RenderText renderText) {
		    convertText( renderText, index, elementCollector );
		} else if( renderObject instanceof RenderImage renderImage) {
		    convertImage( renderImage, index, elementCollector );
		} else if( renderObject instanceof RenderShape renderShape) {
		    convertShape( renderShape, index, elementCollector );
		}
	}
	private static void convertText(RenderText text, int index, ElementCollector elementCollector) {
		
		if( !includeControlElements && text.isControlElement())
			return;
		
		AWTFontInfo fontInfo = new AWTFontInfo( text.getFont() );
        AffineTransform transform = new AffineTransform( text.getTransform() );
        // Copies the transform with only the vertical scale negated, leaving the shears and the
        // translation as they are; a scaleY of 1 becomes -1, flipping the vertical axis.
        AffineTransform transformed = new AffineTransform(
        		transform.getScaleX(), transform.getShearY(),
        		transform.getShearX(), -transform.getScaleY(),
        		transform.getTranslateX(), transform.getTranslateY());
		
		TextElement result;
		// Bound runs become BoundTextElement and others plain TextElement; both take the same
		// arguments, with absolute text positioning off, and consume one id.
		if(text.isBound()) {
			result = new BoundTextElement( fontInfo, text.getFont().getSize(), transformed, 
					  text.getText(), text.getFillPaint(), text.getStrokePaint(), 
					  text.getCharWidths(), text.getKerning(), false, elementCollector.takeNextId() );
		} else {
			result = new TextElement( fontInfo, text.getFont().getSize(), transformed, 
					  text.getText(), text.getFillPaint(), text.getStrokePaint(), 
					  text.getCharWidths(), text.getKerning(), false, elementCollector.takeNextId() );
		}
		// The style flags are checked independently, so a run can receive several of them, even
		// both subscript and superscript.
		if(text.isSubscript()) {
			result.getStyle().setSubscript();
		}
		if(text.isSuperscript()) {
			result.getStyle().setSuperscript();
		}
		if(text.isStrikethrough()) {
			result.getStyle().setStrikethrough();
		}
		if(text.hasUnderline()) {
			result.getStyle().setUnderlined();
		}
        result.setPageIndex( index );
        elementCollector.addElement( result, text.getzOrder());
	}
	
	
	/**
    * Converts a rendered shape to a ShapeElement.
    *
    * @param shape the rendered shape
    * @param index the page index
    * @param elementCollector the collector that receives the element
    */
   public static void convertShape( RenderShape shape, int index, ElementCollector elementCollector) {
       Rectangle2D bounds = shape.getShape().getBounds2D();
       // Taking the minimum of the two edges picks the left or top edge even for a negative
       // extent: x 10 with width -4 gives 6.
       double x1 = Math.min( bounds.getX(), bounds.getX() + bounds.getWidth() );
       double y1 = Math.min( bounds.getY(), bounds.getY() + bounds.getHeight() );
       ShapeElement element = new ShapeElement( false, index, new Point2D.Double( x1, y1 ),
                                       shape.getShape(), shape.getStroke(), shape.getStrokePaint(), shape.getFillPaint(), elementCollector.takeNextId() );

       elementCollector.addElement( element, shape.getzOrder());
   }
	public static void convertImage(RenderImage image, int index, ElementCollector elementCollector) {
		// Images need the current thread's PdfcSession to store their data; without one, a warning
		// is logged and the image is dropped.
		if (!(SessionLocator.exists() && SessionLocator.getCurrent() instanceof PdfcSession))  {
			Util.LOGGER.warn("Könnte kein Imagekey für das Docx Bild erstellt werden!");
			return;
		}
		AffineTransform imageTransform = image.getTransform();
		
		// Bild-Form erstellen:
        Rectangle2D.Double rect = new Rectangle2D.Double( 0, 0, 1, 1 );

		Object imageKey = PdfcSession.getStoreMapFromSession().putImage( image.getImage() );
		// The unit square mapped through the image transform gives the image's outline on the
		// page: scaling by 100 and 50 and translating by (20, 30) yields the rectangle from (20,
		// 30) to (120, 80).
		ImageElement imageElement = new ImageElement( image.getImage(), imageKey, imageTransform, imageTransform.createTransformedShape( rect ), index, false, elementCollector.takeNextId() );
        ImageMetaData metaData = new ImageMetaData();
        // The format is set only when raw data exists; otherwise the element gets empty metadata.
        if ( image.getImage().getRawData() != null ) {
            metaData.setFormat( image.getImage().getRawData() );
        }
        imageElement.setImageMetaData( metaData );
        elementCollector.addElement( imageElement, image.getzOrder());

	}

}
