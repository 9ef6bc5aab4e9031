package com.welbevik.game;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050002;
        public static final int grey=0x7f050003;
        public static final int grey_deep=0x7f050006;
        public static final int grey_light=0x7f050004;
        public static final int list_item_divider=0x7f050005;
        public static final int transparent=0x7f050000;
        public static final int umeng_fb_color_btn_normal=0x7f050008;
        public static final int umeng_fb_color_btn_pressed=0x7f050007;
        public static final int white=0x7f050001;
    }
    public static final class drawable {
        public static final int app_dowm_layout_selector=0x7f020000;
        public static final int app_splash=0x7f020001;
        public static final int close=0x7f020002;
        public static final int detail_bg=0x7f020003;
        public static final int down_ico=0x7f020004;
        public static final int down_ico1=0x7f020005;
        public static final int handle_down=0x7f020006;
        public static final int handle_up=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int item_bg=0x7f020009;
        public static final int loading_bg=0x7f02000a;
        public static final int nav=0x7f02000b;
        public static final int splash=0x7f02000c;
        public static final int title_bg=0x7f02000d;
    }
    public static final class id {
        public static final int adLayout=0x7f060002;
        public static final int loading=0x7f060001;
        public static final int webview=0x7f060000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int start=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
