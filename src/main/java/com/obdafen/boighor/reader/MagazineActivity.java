package com.obdafen.boighor.reader;

import android.webkit.WebSettings;

/**
 * Reader of a fixed-layout book (a comic): each spine item is one page, scaled to fit the
 * screen through the page's own viewport; otherwise it reads as BookActivity does.
 */
public class MagazineActivity extends BookActivity {

    @Override
    void configure(WebSettings settings, int fontSize) {
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }
}
