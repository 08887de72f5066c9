// Stand-in for the Fetch2 download library (fetch2core): an observer of one download.
package com.tonyodev.fetch2core;

public interface FetchObserver<T> {
    void onChanged(T data, Reason reason);
}
