package com.soltelor.video_uniplugin;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_choose_item = 2131296329;
    }

    public static final class id {
        private id() {
        }

        public static final int cancle_tv = 2131165246;
        public static final int dynamic_tv = 2131165303;
        public static final int position_tv = 2131165455;
        public static final int supply_tv = 2131165529;
        public static final int technology_tv = 2131165539;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131427359;
    }
}
