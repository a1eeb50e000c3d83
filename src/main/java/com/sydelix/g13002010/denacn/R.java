package com.sydelix.g13002010.denacn;

public final class R {

    private R() {

    }

    public static final class drawable {
        public static int app_banner = 0x7f0700cc;

        private drawable() {

        }
    }

    public static final class mipmap {
        public static int app_icon = 0x7f0f0000;

        private mipmap() {

        }
    }

    public static final class string {
        public static int app_name = 0x7f120095;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1200a9;
        public static int default_web_client_id = 0x7f1200d4;
        public static int game_view_content_description = 0x7f1200e2;
        public static int gcm_defaultSenderId = 0x7f1200e3;
        public static int google_api_key = 0x7f1200ef;
        public static int google_app_id = 0x7f1200f0;
        public static int google_crash_reporting_api_key = 0x7f1200f1;
        public static int google_storage_bucket = 0x7f1200f2;
        public static int project_id = 0x7f120204;

        private string() {

        }
    }

}
