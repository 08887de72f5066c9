// Stand-in for the Fetch2 download library (fetch2core): one block of a download. This stand-in
// downloads over a single connection and reports no blocks.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
