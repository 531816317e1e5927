// Stand-in for the host's API: the settings of a comparison.
package com.inet.pdfc.config;

public interface IProfile {
}
