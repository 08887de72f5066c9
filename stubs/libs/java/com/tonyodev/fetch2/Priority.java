// Stand-in for the Fetch2 download library: download priority. This stand-in runs downloads in
// the order they are queued.
package com.tonyodev.fetch2;

public enum Priority {
    HIGH
}
