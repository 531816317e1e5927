// Stand-in for the host's API: a help page of a plug-in.
package com.inet.plugin.help;

import com.inet.permissions.Permission;

public class HelpProviderImpl {

	public HelpProviderImpl( String key, int helpId, Permission permission ) {
	}
}
