/*
 * Layout resource IDs of type 0x03, each passed to setContentView, LayoutInflater.inflate or
 * View.inflate to build a view tree. Entries run from 0x7f030000 to 0x7f0300e3, each one above the
 * field before it, following the order of the names. The build can renumber them when layouts are
 * added or removed. Code should therefore hold the field and never a literal number, and should
 * not store an ID across app versions. Being static final, each value is copied into calling
 * classes at compile time.
 */
package com.renvovia;

public final class R$layout {
    /**
     * The activity_ layouts run from 0x00 to 0x31. An Activity sets one with setContentView before
     * calling findViewById, because until then its views do not exist and the lookups return null.
     */
    public static final int activity_apply=0x7f030000;
    public static final int activity_broadcast=0x7f030001;
    public static final int activity_cancle_order=0x7f030002;
    public static final int activity_canjia=0x7f030003;
    public static final int activity_case_detail=0x7f030004;
    public static final int activity_chat=0x7f030005;
    public static final int activity_create_wedding_plan=0x7f030006;
    public static final int activity_customer_evaluation=0x7f030007;
    public static final int activity_edit_mydata=0x7f030008;
    public static final int activity_edit_server_solor=0x7f030009;
    public static final int activity_edit_wedding_plan=0x7f03000a;
    public static final int activity_error=0x7f03000b;
    public static final int activity_evalution_solor=0x7f03000c;
    public static final int activity_feedback=0x7f03000d;
    public static final int activity_firstcreatemy=0x7f03000e;
    public static final int activity_friendsearch=0x7f03000f;
    public static final int activity_hunlirendesc=0x7f030010;
    public static final int activity_information=0x7f030011;
    public static final int activity_invite=0x7f030012;
    public static final int activity_login=0x7f030013;
    /**
     * activity_login1 (0x14) is a separate layout from activity_login (0x13). A view ID present in
     * one may be absent from the other, so findViewById can return null after switching between
     * them.
     */
    public static final int activity_login1=0x7f030014;
    public static final int activity_main=0x7f030015;
    public static final int activity_my_join_wedding=0x7f030016;
    public static final int activity_myabout=0x7f030017;
    public static final int activity_myattention=0x7f030018;
    public static final int activity_mydata=0x7f030019;
    public static final int activity_mymessage=0x7f03001a;
    public static final int activity_mymessage_conversation=0x7f03001b;
    public static final int activity_myorder=0x7f03001c;
    public static final int activity_myorder_item=0x7f03001d;
    public static final int activity_orderdetail=0x7f03001e;
    public static final int activity_other_wedding=0x7f03001f;
    public static final int activity_personnerlmanage=0x7f030020;
    public static final int activity_pic_list_detail=0x7f030021;
    public static final int activity_planner_data=0x7f030022;
    public static final int activity_plot_images=0x7f030023;
    public static final int activity_publishbroad=0x7f030024;
    public static final int activity_search=0x7f030025;
    public static final int activity_search_all=0x7f030026;
    public static final int activity_server_detail=0x7f030027;
    public static final int activity_setting=0x7f030028;
    public static final int activity_severlist=0x7f030029;
    public static final int activity_show_big_image=0x7f03002a;
    public static final int activity_shuffling=0x7f03002b;
    public static final int activity_solor_detail=0x7f03002c;
    public static final int activity_upload_case=0x7f03002d;
    public static final int activity_vote=0x7f03002e;
    public static final int activity_webgrade=0x7f03002f;
    public static final int activity_wel=0x7f030030;
    /**
     * activity_welcome (0x31) and activity_wel (0x30) are likewise distinct layouts.
     */
    public static final int activity_welcome=0x7f030031;
    /** 公用弹出框
     */
    public static final int alert_dialog=0x7f030032;
    public static final int botom_title=0x7f030033;
    public static final int botom_title2=0x7f030034;
    public static final int calendarlayout=0x7f030035;
    public static final int case_detail_imgview=0x7f030036;
    public static final int chat_neterror_item=0x7f030037;
    public static final int choose_griditem=0x7f030038;
    public static final int city_list_item=0x7f030039;
    public static final int city_list_item_gridview_hotcity=0x7f03003a;
    public static final int city_list_main=0x7f03003b;
    /**
     * A layout like this can be pulled into others with an include tag. An android:id set on the
     * include overrides the root's ID, so lookups must use the include's ID.
     */
    public static final int commom_back_btn=0x7f03003c;
    /**
     * The context_menu_for_ layouts take consecutive IDs 0x3d to 0x41. Pick each one by its field
     * instead of offsetting from the first, because a new layout whose name sorts between them
     * would shift the rest.
     */
    public static final int context_menu_for_image=0x7f03003d;
    public static final int context_menu_for_location=0x7f03003e;
    public static final int context_menu_for_text=0x7f03003f;
    public static final int context_menu_for_video=0x7f030040;
    public static final int context_menu_for_voice=0x7f030041;
    public static final int day_of_week=0x7f030042;
    public static final int day_view=0x7f030043;
    /**
     * A layout used as Dialog content has no parent to inflate against. inflate(id, null) then
     * drops the root's layout_width and layout_height, so set the window size in code where it
     * matters.
     */
    public static final int dialog_choose_pic=0x7f030044;
    public static final int dialog_custom=0x7f030045;
    public static final int dialog_select=0x7f030046;
    public static final int dialog_select_city=0x7f030047;
    public static final int dialog_upgrade=0x7f030048;
    public static final int drag_list_item=0x7f030049;
    public static final int edittext=0x7f03004a;
    public static final int expression_gridview=0x7f03004b;
    public static final int extendedcalendar=0x7f03004c;
    public static final int firstcreate_main=0x7f03004d;
    /**
     * For the frag_ layouts, onCreateView should inflate with the container and attachToRoot set
     * to false. Passing true adds the view to the container, and the fragment manager's own add
     * then throws IllegalStateException.
     */
    public static final int frag_comment_plan=0x7f03004e;
    public static final int frag_edit_plan=0x7f03004f;
    public static final int frag_home=0x7f030050;
    public static final int frag_login=0x7f030051;
    public static final int frag_mywedding=0x7f030052;
    public static final int frag_otherwedding=0x7f030053;
    public static final int frag_recommend_plan=0x7f030054;
    public static final int frag_search=0x7f030055;
    public static final int frag_search_0102=0x7f030056;
    public static final int frag_search_03=0x7f030057;
    public static final int friendsearch_item=0x7f030058;
    public static final int guide=0x7f030059;
    public static final int hunlihui_item1=0x7f03005a;
    public static final int hunlihui_item3=0x7f03005b;
    public static final int image_grid_fragment=0x7f03005c;
    /**
     * For the item_ layouts, an adapter's getView should inflate with the parent and false so the
     * row's layout params apply. It should also reuse convertView when that is non-null, so it
     * does not inflate on every scroll.
     */
    public static final int item_about=0x7f03005d;
    public static final int item_about2=0x7f03005e;
    public static final int item_apply=0x7f03005f;
    public static final int item_attention=0x7f030060;
    public static final int item_broadcast=0x7f030061;
    public static final int item_carousel=0x7f030062;
    public static final int item_carousel_1=0x7f030063;
    public static final int item_carousel_2=0x7f030064;
    public static final int item_carousel_3=0x7f030065;
    public static final int item_case_manager_listview=0x7f030066;
    public static final int item_comment_plan=0x7f030067;
    public static final int item_create1=0x7f030068;
    public static final int item_evalution_listview=0x7f030069;
    public static final int item_fans=0x7f03006a;
    public static final int item_gv_hunlihui_item1=0x7f03006b;
    public static final int item_gv_serverpager=0x7f03006c;
    public static final int item_hot_tag_listview=0x7f03006d;
    public static final int item_invite_listview=0x7f03006e;
    public static final int item_join=0x7f03006f;
    public static final int item_list_server=0x7f030070;
    public static final int item_ll=0x7f030071;
    public static final int item_ll_horizon_srcollview=0x7f030072;
    public static final int item_lv_emcee=0x7f030073;
    public static final int item_lv_huilihui_item1=0x7f030074;
    public static final int item_lv_huilihui_item1_head=0x7f030075;
    public static final int item_lv_pm=0x7f030076;
    public static final int item_my1=0x7f030077;
    public static final int item_my_data=0x7f030078;
    public static final int item_my_join_wedding_listview=0x7f030079;
    public static final int item_myserver_listview=0x7f03007a;
    public static final int item_other_plan_list=0x7f03007b;
    public static final int item_pager_huilihui_item3=0x7f03007c;
    public static final int item_popupwindows=0x7f03007d;
    public static final int item_published_grida=0x7f03007e;
    public static final int item_review=0x7f03007f;
    public static final int item_review_gridview=0x7f030080;
    public static final int item_search_dynamic_case_listview=0x7f030081;
    public static final int item_search_person=0x7f030082;
    public static final int item_search_person_listview=0x7f030083;
    public static final int item_search_seller_listview=0x7f030084;
    public static final int item_search_solor_listview=0x7f030085;
    public static final int item_seller_date=0x7f030086;
    public static final int item_server_detail_listview=0x7f030087;
    public static final int item_solor_date=0x7f030088;
    public static final int item_subject_listview=0x7f030089;
    public static final int item_two_small_img=0x7f03008a;
    public static final int item_two_small_img_left=0x7f03008b;
    public static final int item_two_small_img_left2=0x7f03008c;
    public static final int item_upgrade=0x7f03008d;
    public static final int item_upload_case_grida=0x7f03008e;
    public static final int item_upload_case_gridview=0x7f03008f;
    public static final int item_viewpager=0x7f030090;
    public static final int item_vote_option=0x7f030091;
    public static final int item_wedding3=0x7f030092;
    public static final int layout_myserver=0x7f030093;
    public static final int layout_solor_info=0x7f030094;
    public static final int layout_subject=0x7f030095;
    public static final int layout_user_info=0x7f030096;
    public static final int listview=0x7f030097;
    /**
     * Each inflation of load_more_footview yields a new view instance. Keep the inflated instance
     * so it can later be passed to removeFooterView.
     */
    public static final int load_more_footview=0x7f030098;
    public static final int lv_hunlihui_caigou_item=0x7f030099;
    public static final int my_view=0x7f03009a;
    public static final int mydata_viewpager1=0x7f03009b;
    public static final int mydata_viewpager2=0x7f03009c;
    public static final int mywallet=0x7f03009d;
    public static final int mywallet_item=0x7f03009e;
    public static final int page_weddint_template=0x7f03009f;
    public static final int pager_changepass=0x7f0300a0;
    public static final int pager_data1=0x7f0300a1;
    public static final int pager_data2=0x7f0300a2;
    public static final int pager_discoverer=0x7f0300a3;
    public static final int pager_emcee=0x7f0300a4;
    public static final int pager_findpass=0x7f0300a5;
    public static final int pager_findpass2=0x7f0300a6;
    public static final int pager_my_pager=0x7f0300a7;
    public static final int pager_my_pager_item1=0x7f0300a8;
    public static final int pager_my_pager_item2=0x7f0300a9;
    public static final int pager_myweding_item1=0x7f0300aa;
    public static final int pager_myweding_item2=0x7f0300ab;
    public static final int pager_myweding_item3=0x7f0300ac;
    public static final int pager_myweding_item4=0x7f0300ad;
    public static final int pager_plan=0x7f0300ae;
    /**
     * pager_register3 through pager_register7 hold 0xaf to 0xb3 in order. Mapping page positions
     * through an explicit array of these fields keeps the pages correct if the IDs shift.
     */
    public static final int pager_register3=0x7f0300af;
    public static final int pager_register4=0x7f0300b0;
    public static final int pager_register5=0x7f0300b1;
    public static final int pager_register6=0x7f0300b2;
    public static final int pager_register7=0x7f0300b3;
    public static final int pager_server=0x7f0300b4;
    public static final int pager_server_list=0x7f0300b5;
    public static final int pager_wedding1=0x7f0300b6;
    public static final int pay=0x7f0300b7;
    public static final int pay_type_item=0x7f0300b8;
    public static final int plugin_camera_album=0x7f0300b9;
    public static final int plugin_camera_gallery=0x7f0300ba;
    public static final int plugin_camera_image_file=0x7f0300bb;
    public static final int plugin_camera_no_image_file=0x7f0300bc;
    public static final int plugin_camera_select_folder=0x7f0300bd;
    public static final int plugin_camera_select_imageview=0x7f0300be;
    public static final int plugin_camera_show_all_photo=0x7f0300bf;
    public static final int po_item=0x7f0300c0;
    public static final int po_item_mypager=0x7f0300c1;
    public static final int pp_list_head=0x7f0300c2;
    public static final int pp_list_item=0x7f0300c3;
    public static final int pp_list_item_mypager=0x7f0300c4;
    /**
     * public_dialog (0xc5) and public_dialog_case (0xc6) are separate layouts. Code that inflates
     * one cannot look up views that exist only in the other.
     */
    public static final int public_dialog=0x7f0300c5;
    public static final int public_dialog_case=0x7f0300c6;
    public static final int public_title=0x7f0300c7;
    public static final int refresh_footer=0x7f0300c8;
    public static final int refresh_header=0x7f0300c9;
    public static final int reservation=0x7f0300ca;
    public static final int row_chat_history=0x7f0300cb;
    public static final int row_expression=0x7f0300cc;
    /**
     * The row_received_ and row_sent_ layouts (0xcd to 0xd2) are different rows. An adapter that
     * mixes them must report each as its own type through getViewTypeCount and getItemViewType.
     * Otherwise convertView may hand a sent row to a received message, and findViewById returns
     * null.
     */
    public static final int row_received_message=0x7f0300cd;
    public static final int row_received_picture=0x7f0300ce;
    public static final int row_received_voice=0x7f0300cf;
    public static final int row_sent_message=0x7f0300d0;
    public static final int row_sent_picture=0x7f0300d1;
    public static final int row_sent_voice=0x7f0300d2;
    public static final int select_dialog=0x7f0300d3;
    public static final int server_detail_viewpager1=0x7f0300d4;
    public static final int server_detail_viewpager2=0x7f0300d5;
    public static final int shen_list_item=0x7f0300d6;
    public static final int skyblue_editpage=0x7f0300d7;
    public static final int skyblue_editpage_at_layout=0x7f0300d8;
    public static final int skyblue_editpage_inc_image_layout=0x7f0300d9;
    public static final int skyblue_share_actionbar=0x7f0300da;
    public static final int skyblue_share_platform_list=0x7f0300db;
    public static final int skyblue_share_platform_list_item=0x7f0300dc;
    public static final int solorinfoview=0x7f0300dd;
    /**
     * ArrayAdapter accepts a layout ID alone only when the layout's root is a TextView. Otherwise
     * it must also be given a TextView ID, or it throws IllegalStateException when it builds a
     * row.
     */
    public static final int spinner_item_textview=0x7f0300de;
    public static final int talk_pager=0x7f0300df;
    public static final int textview=0x7f0300e0;
    public static final int twopager=0x7f0300e1;
    public static final int wedding_pager=0x7f0300e2;
    /**
     * xia_la is the highest layout ID, 0x7f0300e3, which is entry 227.
     */
    public static final int xia_la=0x7f0300e3;
}
