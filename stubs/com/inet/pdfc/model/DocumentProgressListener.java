// Stand-in for the host's API: told of the progress of reading a document.
package com.inet.pdfc.model;

public interface DocumentProgressListener {
}
