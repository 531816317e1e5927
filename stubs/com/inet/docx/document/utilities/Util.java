// Stand-in for the DOCX renderer: its logger and unit conversion.
package com.inet.docx.document.utilities;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Util {

	public static final Logger LOGGER = LogManager.getLogger( "com.inet.docx" );

	public static double convertTwipsToPoint( double twips ) {
		return twips / 20;
	}
}
