/*
 * Plugs DOCX support into the server. registerExtension hands a DocxDocumentFactory to the plugin
 * manager under the DocumentFactory type, registerHelp adds a help provider, and init adjusts a
 * zip setting of the POI library that unpacks the documents. The PluginInfo annotation lists the
 * bundled libraries and declares a dependency on the pdfc plugin. reset and restart do nothing.
 */
package com.inet.pdfc.plugin.docxparser;

import com.inet.classloader.I18nMessages;
import com.inet.pdfc.plugin.interfaces.DocumentFactory;
import com.inet.permissions.Permission;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.PluginInfo;
import com.inet.plugin.ServerPlugin;
import com.inet.plugin.ServerPluginManager;
import com.inet.plugin.help.HelpProviderImpl;

import java.util.concurrent.ForkJoinPool;

import org.apache.poi.openxml4j.util.ZipSecureFile;

/**
 * Plugin that adds support for DOCX documents.
 */
@PluginInfo( id="parser.docx",
             dependencies = "pdfc",
             internal = "EmfParser.jar;DocxParser.jar;" +
                             "poi.jar;poi-ooxml.jar;" +
                             "poi-ooxml-full.jar;poi-scratchpad.jar;" +
                             "xmlbeans.jar;" +
                             "commons-codec.jar;" +
                             "commons-collections4.jar;" +
                             "curvesapi.jar;" +
                             "commons-compress.jar;" +
                             "commons-math3.jar;" +
                             "log4j-api.jar;" +
                             "commons-io.jar;" +
                             "SparseBitSet.jar;",
             group = "comparisons;pdfc.supported.documents",
             packages = "com.inet.pdfc.plugin.docxparser",
             version = "24.4.338",
             icon="com/inet/pdfc/plugin/docxparser/structure/parser_docx_48.png")
public class DocXParserPlugin implements ServerPlugin {

	/**
	 * internal messages
	 */
	public static final I18nMessages MSG_INTERNAL = new I18nMessages( "com.inet.pdfc.plugin.docxparser.structure.i18n.ConfigStructure", DocXParserPlugin.class );

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerHelp( HelpProviderContainer container )
	{
		container.add( new HelpProviderImpl( "parser", 2254, (Permission)null )
		{
		} );
	}

	@Override
	public void registerExtension( ServerPluginManager spm )
	{
		spm.register( DocumentFactory.class, new DocxDocumentFactory() );
	}

	/**
	 * Lowers POI's minimum inflate ratio, the smallest compressed-to-uncompressed size ratio
	 * accepted for a zip entry, so more highly compressed DOCX parts are read. The static setting
	 * is applied asynchronously on the common pool, so it may not yet be in effect for a document
	 * opened right after init returns.
	 */
	@Override
	public void init( ServerPluginManager spm )
	{
		// Set the minimum zip inflate ratio in a background thread.
		ForkJoinPool.commonPool().execute( () -> ZipSecureFile.setMinInflateRatio( 0.0005 ) );
	}

	@Override
	public void reset()
	{
	}

	@Override
	public void restart()
	{
	}
}
