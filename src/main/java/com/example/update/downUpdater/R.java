package com.example.update.downUpdater;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int app_updater_paths = 2131623936;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] XNumberProgressBar = { 2130837840, 2130837841, 2130837842, 2130837843, 2130837844, 2130837845, 2130837846, 2130837847, 2130837848, 2130837849 };
        public static final int XNumberProgressBar_xnpb_current = 0;
        public static final int XNumberProgressBar_xnpb_max = 1;
        public static final int XNumberProgressBar_xnpb_reached_bar_height = 2;
        public static final int XNumberProgressBar_xnpb_reached_color = 3;
        public static final int XNumberProgressBar_xnpb_text_color = 4;
        public static final int XNumberProgressBar_xnpb_text_offset = 5;
        public static final int XNumberProgressBar_xnpb_text_size = 6;
        public static final int XNumberProgressBar_xnpb_text_visibility = 7;
        public static final int XNumberProgressBar_xnpb_unreached_bar_height = 8;
        public static final int XNumberProgressBar_xnpb_unreached_color = 9;
    }

    public static final class style {
        private style() {
        }

        public static final int update_theme_alert = 2131493250;
    }

    public static final class string {
        private string() {
        }

        public static final int app_updater_error_notification_content = 2131427360;
        public static final int app_updater_error_notification_content_re_download = 2131427361;
        public static final int app_updater_error_notification_title = 2131427362;
        public static final int app_updater_finish_notification_content = 2131427363;
        public static final int app_updater_finish_notification_title = 2131427364;
        public static final int app_updater_progress_notification_content = 2131427365;
        public static final int app_updater_progress_notification_title = 2131427366;
        public static final int app_updater_start_notification_content = 2131427367;
        public static final int app_updater_start_notification_title = 2131427368;
        public static final int xupdate_connecting_service = 2131427448;
        public static final int xupdate_download_complete = 2131427449;
        public static final int xupdate_error_check_apk_cache_dir_empty = 2131427450;
        public static final int xupdate_error_check_ignored_version = 2131427451;
        public static final int xupdate_error_check_json_empty = 2131427452;
        public static final int xupdate_error_check_net_request = 2131427453;
        public static final int xupdate_error_check_no_network = 2131427454;
        public static final int xupdate_error_check_no_new_version = 2131427455;
        public static final int xupdate_error_check_no_wifi = 2131427456;
        public static final int xupdate_error_check_parse = 2131427457;
        public static final int xupdate_error_check_updating = 2131427458;
        public static final int xupdate_error_download_failed = 2131427459;
        public static final int xupdate_error_download_permission_denied = 2131427460;
        public static final int xupdate_error_install_failed = 2131427461;
        public static final int xupdate_error_prompt_activity_destroy = 2131427462;
        public static final int xupdate_error_prompt_unknown = 2131427463;
        public static final int xupdate_lab_background_update = 2131427464;
        public static final int xupdate_lab_downloading = 2131427465;
        public static final int xupdate_lab_ignore = 2131427466;
        public static final int xupdate_lab_install = 2131427467;
        public static final int xupdate_lab_new_version_size = 2131427468;
        public static final int xupdate_lab_ready_update = 2131427469;
        public static final int xupdate_lab_update = 2131427470;
        public static final int xupdate_start_download = 2131427471;
        public static final int xupdate_tip_download_url_error = 2131427472;
        public static final int xupdate_tip_permissions_reject = 2131427473;
    }

    public static final class layout {
        private layout() {
        }

        public static final int xupdate_dialog_app = 2131296368;
    }

    public static final class id {
        private id() {
        }

        public static final int btn_update = 2131165240;
        public static final int goBacUpdate = 2131165377;
        public static final int invisible = 2131165395;
        public static final int iv_close = 2131165401;
        public static final int iv_top = 2131165416;
        public static final int line = 2131165419;
        public static final int ll_close = 2131165425;
        public static final int ll_top = 2131165427;
        public static final int progress_bar_h = 2131165458;
        public static final int progress_bg = 2131165459;
        public static final int tv_title = 2131165568;
        public static final int tv_update_info = 2131165569;
        public static final int visible = 2131165579;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int dialog_title_bg = 2131099800;
        public static final int dialog_update_bg = 2131099801;
        public static final int progressbar = 2131099818;
        public static final int rounded_bg_white = 2131099823;
        public static final int xupdate_bg_app_info = 2131099897;
        public static final int xupdate_bg_app_top = 2131099898;
        public static final int xupdate_icon_app_close = 2131099899;
    }

    public static final class attr {
        private attr() {
        }

        public static final int xnpb_current = 2130837840;
        public static final int xnpb_max = 2130837841;
        public static final int xnpb_reached_bar_height = 2130837842;
        public static final int xnpb_reached_color = 2130837843;
        public static final int xnpb_text_color = 2130837844;
        public static final int xnpb_text_offset = 2130837845;
        public static final int xnpb_text_size = 2130837846;
        public static final int xnpb_text_visibility = 2130837847;
        public static final int xnpb_unreached_bar_height = 2130837848;
        public static final int xnpb_unreached_color = 2130837849;
    }

    public static final class anim {
        private anim() {
        }

        public static final int xupdate_app_window_in = 2130771991;
        public static final int xupdate_app_window_out = 2130771992;
    }
}
