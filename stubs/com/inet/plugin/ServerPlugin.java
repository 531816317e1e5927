// Stand-in for the host's API: a plug-in as the host starts it.
package com.inet.plugin;

public interface ServerPlugin {

	void registerHelp( HelpProviderContainer container );

	void registerExtension( ServerPluginManager spm );

	void init( ServerPluginManager spm );

	void reset();

	void restart();
}
