// Stand-in for the host's API: the number of an element.
package com.inet.pdfc.model;

public class ElementID {

	public static final ElementID DUMMY = new ElementID( -1 );

	private final int id;

	public ElementID( int id ) {
		this.id = id;
	}

	public ElementID getNext() {
		return new ElementID( id + 1 );
	}

	@Override
	public String toString() {
		return "#" + id;
	}
}
