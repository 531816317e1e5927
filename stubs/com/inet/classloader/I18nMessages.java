// Stand-in for the host's API: messages read from a resource bundle through a class's loader.
package com.inet.classloader;

import java.util.Locale;
import java.util.ResourceBundle;

public class I18nMessages {

	private final String bundleName;

	private final Class<?> owner;

	public I18nMessages( String bundleName, Class<?> owner ) {
		this.bundleName = bundleName;
		this.owner = owner;
	}

	public String getMsg( Locale locale, String key ) {
		return ResourceBundle.getBundle( bundleName, locale, owner.getClassLoader() ).getString( key );
	}
}
