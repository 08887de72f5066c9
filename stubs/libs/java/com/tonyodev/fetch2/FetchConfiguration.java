// Stand-in for the Fetch2 download library: the settings of a Fetch instance.
package com.tonyodev.fetch2;

import android.content.Context;

public class FetchConfiguration {
    final int downloadConcurrentLimit;

    private FetchConfiguration(int downloadConcurrentLimit) {
        this.downloadConcurrentLimit = downloadConcurrentLimit;
    }

    public static class Builder {
        private int downloadConcurrentLimit = 1;

        public Builder(Context context) {
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            downloadConcurrentLimit = limit;
            return this;
        }

        /** Accepted; here a lost connection ends the download with an error instead. */
        public Builder enableRetryOnNetworkGain(boolean enabled) {
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(downloadConcurrentLimit);
        }
    }
}
