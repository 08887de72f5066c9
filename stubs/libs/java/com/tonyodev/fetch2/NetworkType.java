// Stand-in for the Fetch2 download library: the networks a download may use.
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL
}
