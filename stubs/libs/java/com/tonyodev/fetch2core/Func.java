// Stand-in for the Fetch2 download library (fetch2core): a callback with one result.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
