// Stand-in for the host's API: a source of a document's bytes that the host hands in.
package com.inet.persistence;

import java.io.IOException;

public interface RandomAccessRead {

	long length() throws IOException;

	int read() throws IOException;

	int read( byte[] b ) throws IOException;

	int read( byte[] b, int off, int len ) throws IOException;

	void close() throws IOException;
}
