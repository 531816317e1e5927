// Stand-in for the host's API: the session of the current thread.
package com.inet.thread;

public class SessionLocator {

	private static final ThreadLocal<Object> CURRENT = new ThreadLocal<>();

	public static boolean exists() {
		return CURRENT.get() != null;
	}

	public static Object getCurrent() {
		return CURRENT.get();
	}

	public static void setCurrent( Object session ) {
		CURRENT.set( session );
	}
}
