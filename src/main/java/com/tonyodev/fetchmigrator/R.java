package com.tonyodev.fetchmigrator;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int fetch_notification_cancel = 2131231070;
        public static final int fetch_notification_pause = 2131231071;
        public static final int fetch_notification_resume = 2131231072;
        public static final int fetch_notification_retry = 2131231073;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951651;
        public static final int fetch_notification_default_channel_id = 2131951832;
        public static final int fetch_notification_default_channel_name = 2131951833;
        public static final int fetch_notification_download_cancel = 2131951834;
        public static final int fetch_notification_download_complete = 2131951835;
        public static final int fetch_notification_download_downloading = 2131951836;
        public static final int fetch_notification_download_eta_hrs = 2131951837;
        public static final int fetch_notification_download_eta_min = 2131951838;
        public static final int fetch_notification_download_eta_sec = 2131951839;
        public static final int fetch_notification_download_failed = 2131951840;
        public static final int fetch_notification_download_pause = 2131951841;
        public static final int fetch_notification_download_paused = 2131951842;
        public static final int fetch_notification_download_resume = 2131951843;
        public static final int fetch_notification_download_retry = 2131951844;
        public static final int fetch_notification_download_starting = 2131951845;

        private string() {
        }
    }
}
