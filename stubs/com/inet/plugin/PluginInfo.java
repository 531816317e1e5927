// Stand-in for the host's API: the description of a plug-in that the host reads at run time.
package com.inet.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface PluginInfo {

	String id();

	String dependencies();

	String internal();

	String group();

	String packages();

	String version();

	String icon();
}
