// Stand-in for the host's API: the kinds of structure element.
package com.inet.pdfc.model;

public enum ElementType {
	Header, Table, Footer
}
