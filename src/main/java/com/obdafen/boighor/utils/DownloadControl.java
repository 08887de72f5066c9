/*
 * Callbacks the download utilities use to report start, progress, completion and errors, tagged
 * "eBook" or "aBook".
 */
package com.obdafen.boighor.utils;

import com.tonyodev.fetch2.Download;

public interface DownloadControl {
    void onCompleteDownload(String contentType, Download download);
    void onProgressDownload(String contentType, Download download);
    void onStartDownload(String contentType, Download download);
    void onErrorDownload(String contentType, Download download);

}
