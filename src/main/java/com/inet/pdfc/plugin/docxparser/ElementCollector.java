/*
 * Gathers converted elements into buckets keyed by z-order and hands out element ids from a chain
 * that advances on each takeNextId call.
 */
package com.inet.pdfc.plugin.docxparser;

import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.model.ElementID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class ElementCollector {
	private ElementID nextId;
	private LinkedHashMap<Long, LinkedList<DrawableElement>> elementsByOrder = new LinkedHashMap<>();
	
	public ElementCollector(ElementID nextId) {
		this.nextId = nextId;
	}
	
	public void addElement( DrawableElement element, long order ) {
	    // Orders below 1 share the bucket of order 1, so elements at 0 or -5 are kept in insertion
	    // order with those at 1.
	    if ( order < 1 ) {
	        order = 1;
	    }
        elementsByOrder.computeIfAbsent( order, k -> new LinkedList<>() ).add( element );
	}
	public List<DrawableElement> getElements() {
	    // Buckets are emitted in ascending order, each in insertion order: A at 3, B at 0 and C at
	    // 1 give B, C, A.
	    List<DrawableElement> ret = new ArrayList<>();
	    List<Long> orderKeys = new ArrayList<>( elementsByOrder.keySet() );
	    Collections.sort( orderKeys );
	    
	    for ( Long order : orderKeys) {
	        ret.addAll( elementsByOrder.get( order ) );
	    }
	    
	    return ret;
	}

	public ElementID takeNextId() {
		ElementID ret = nextId;
		nextId = nextId.getNext();
		return ret;
	}
}
