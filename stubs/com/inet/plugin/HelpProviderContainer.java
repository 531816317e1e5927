// Stand-in for the host's API: collects the help pages that plug-ins add.
package com.inet.plugin;

import com.inet.plugin.help.HelpProviderImpl;

import java.util.ArrayList;
import java.util.List;

public class HelpProviderContainer {

	private final List<HelpProviderImpl> providers = new ArrayList<>();

	public void add( HelpProviderImpl provider ) {
		providers.add( provider );
	}
}
