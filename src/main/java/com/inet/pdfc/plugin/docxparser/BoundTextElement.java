/*
 * A TextElement subtype that forwards all its arguments unchanged; DocxConverter creates it for
 * text the renderer reports as bound, so such text can be told apart by its type.
 */
package com.inet.pdfc.plugin.docxparser;

import com.inet.pdfc.model.ElementID;
import com.inet.pdfc.model.FontInfo;
import com.inet.pdfc.model.TextElement;

import java.awt.Paint;
import java.awt.geom.AffineTransform;

public class BoundTextElement extends TextElement {

    public BoundTextElement( FontInfo fontInfo, float fontSize, AffineTransform transform, String text, Paint fillPaint, Paint strokePaint, double[] charWidths, double[] kerning, boolean absoluteTextPosition, ElementID id )
    {
        super(fontInfo, fontSize, transform, text, fillPaint, strokePaint, charWidths, kerning, absoluteTextPosition, id);
    }
}
