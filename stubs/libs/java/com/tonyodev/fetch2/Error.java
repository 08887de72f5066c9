// Stand-in for the Fetch2 download library: why a download or an enqueue failed.
package com.tonyodev.fetch2;

public enum Error {
    /** A download for the same URL and file is already queued or running. */
    REQUEST_ALREADY_EXIST,
    /** The server answered with a status other than 200 or 206. */
    REQUEST_NOT_SUCCESSFUL,
    /** Connecting, reading or writing failed. */
    UNKNOWN_IO_ERROR;

    private Throwable throwable;

    public Throwable getThrowable() {
        return throwable;
    }

    Error with(Throwable t) {
        throwable = t;
        return this;
    }
}
