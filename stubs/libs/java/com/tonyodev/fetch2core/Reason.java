// Stand-in for the Fetch2 download library (fetch2core): why an observer is notified. The app
// registers no observer, so no reason is ever given.
package com.tonyodev.fetch2core;

public enum Reason {
}
