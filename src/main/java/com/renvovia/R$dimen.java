/*
 * Dimension resource IDs of type 0x08, with entries 0x00 to 0x1f. Each int names a size, not a
 * pixel count. Resources.getDimensionPixelSize converts the stored dp or sp value to pixels for
 * the screen, so a dimension declared as 10dp gives 20 on a density-2.0 screen.
 */
package com.renvovia;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f080000;
    public static final int activity_vertical_margin=0x7f080001;
    /**
     * For a text size like this one, read it with getDimension and pass the pixels to setTextSize
     * with TypedValue.COMPLEX_UNIT_PX. The one-argument setTextSize treats its number as sp and
     * would scale it a second time.
     */
    public static final int bottom_tab_font_size=0x7f080004;
    public static final int bottom_tab_padding_drawable=0x7f080002;
    public static final int bottom_tab_padding_up=0x7f080003;
    public static final int day_margin=0x7f08001b;
    public static final int first_day_margin=0x7f08001a;
    public static final int gvCalendar=0x7f08001f;
    public static final int height_top_bar=0x7f080019;
    public static final int image_thumbnail_size=0x7f080017;
    public static final int image_thumbnail_spacing=0x7f080018;
    public static final int register_dialog_width=0x7f080011;
    /** 标题
     */
    public static final int register_dialog_title_margin=0x7f080012;
    /** 标题
     */
    public static final int register_dialog_title_textsize=0x7f080013;
    /** 标题
     */
    public static final int register_dialog_title_height=0x7f080014;
    /** 聊天界面
     */
    public static final int margin_chat_activity=0x7f080015;
    public static final int min_cell_height=0x7f08001d;
    public static final int min_cell_width=0x7f08001e;
    public static final int size_avatar=0x7f080016;
    /**
     * space10 is 0x07 and space5 is 0x06; these IDs bear no relation to the numbers in the names.
     */
    public static final int space10=0x7f080007;
    public static final int space5=0x7f080006;
    /** 登录
     */
    public static final int login_width=0x7f080008;
    public static final int login_height=0x7f08000b;
    public static final int login_mt_num=0x7f080009;
    public static final int login_mt_pass=0x7f08000a;
    public static final int login_text_size=0x7f08000c;
    /** 找回密码
     */
    public static final int login_findpass_mt=0x7f08000d;
    public static final int login_findpass_size=0x7f08000e;
    public static final int ll_but_mt=0x7f080010;
    public static final int ll_padding_11sp=0x7f08000f;
    public static final int text_height_width=0x7f08001c;
    public static final int ui_10_dip=0x7f080005;
}
