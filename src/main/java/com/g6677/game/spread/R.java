package com.g6677.game.spread;

public final class R {
    public static final class id {
        public static final int app_name=2131034143;
        public static final int cell=2131034141;
        public static final int close_button=2131034138;
        public static final int content_listview=2131034140;
        public static final int free_button=2131034144;
        public static final int icon=2131034142;
        public static final int main_bg=2131034136;
        public static final int title_textview=2131034139;
        public static final int topbar=2131034137;
    }
    public static final class layout {
        public static final int main=2130903043;
        public static final int spread_more_list_acitivity=2130903047;
        public static final int spread_more_list_item=2130903048;
    }
}
