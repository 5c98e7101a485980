/*
 * Color resource IDs of type 0x07 under app package 0x7f, running from black_overlay at 0x7f070000
 * to vpi__dark at 0x7f0700bd. Each int names a color resource, not an ARGB value, so code must
 * resolve it through Resources.getColor or ContextCompat.getColor before painting with it. Names
 * such as gray and grey (0x75, 0x76) or aqua and cyan (0x99, 0x9a) hold distinct IDs, so comparing
 * IDs never treats them as one color. Because the fields are static final constants, javac copies
 * each number into the classes that read it, and a changed value only reaches them after they are
 * recompiled.
 */
package com.renvovia;

public final class R$color {
    /**
     * albumback is entry 0xae. The order of fields in this class has no bearing on IDs, because
     * Resources matches a resource by its number alone.
     */
    public static final int albumback=0x7f0700ae;
    /** 淡蓝色
     */
    public static final int aliceblue=0x7f070043;
    /** 古董白
     */
    public static final int antiquewhite=0x7f070039;
    /** 浅绿色
     */
    public static final int aqua=0x7f070099;
    /** 浅绿色，碧绿色
     */
    public static final int aquamarine=0x7f07007a;
    /** 蔚蓝色
     */
    public static final int azure=0x7f070041;
    /** 浅黄色
     */
    public static final int beige=0x7f07003e;
    /** 橙黄色
     */
    public static final int bisque=0x7f070024;
    /** 黑色
     */
    public static final int black=0x7f070008;
    /**
     * This is entry 0x0000, the lowest color ID. If passed straight to a setter that expects ARGB,
     * 0x7f070000 would be read as alpha 0x7f with red 0x07 and zero green and blue, a
     * half-transparent near-black, instead of the resource's color.
     */
    public static final int black_overlay=0x7f070000;
    /** 杏仁白
     */
    public static final int blanchedalmond=0x7f070022;
    /** 蓝色
     */
    public static final int blue=0x7f0700a4;
    /** 蓝紫色
     */
    public static final int blueviolet=0x7f070072;
    /**
     * If the resource behind an ID like this is a state-list selector, getColor returns only one
     * color. Read it with getColorStateList to keep the per-state colors.
     */
    public static final int bottom_text_color=0x7f0700ba;
    /** 棕色
     */
    public static final int brown=0x7f070067;
    /**
     * btn_blue_pressed (0xb5) sits one below btn_blue_normal (0xb6), while btn_gray_normal is
     * 0xb1. Never derive a pressed or normal ID by adding to or subtracting from another; refer to
     * each field by name.
     */
    public static final int btn_blue_normal=0x7f0700b6;
    public static final int btn_blue_pressed=0x7f0700b5;
    public static final int btn_gray_normal=0x7f0700b1;
    /**
     * btn_gray_pressed_status is 0xb7, six above btn_gray_normal, so neighbouring names need not
     * have neighbouring IDs.
     */
    public static final int btn_gray_pressed_status=0x7f0700b7;
    /** 实木色
     */
    public static final int burlywood=0x7f07004b;
    /** 孔雀蓝
     */
    public static final int cadetblue=0x7f070088;
    /** 查特酒绿
     */
    public static final int chartreuse=0x7f07007b;
    /** 巧克力色
     */
    public static final int chocolate=0x7f070056;
    /** 珊瑚色
     */
    public static final int coral=0x7f07002e;
    /** 浅蓝色（矢车菊花蓝）
     */
    public static final int cornflowerblue=0x7f070087;
    /** 玉米丝色
     */
    public static final int cornsilk=0x7f07001e;
    /** 深红色（暗深红）
     */
    public static final int crimson=0x7f07004e;
    /** 青色
     */
    public static final int cyan=0x7f07009a;
    /** 深蓝色
     */
    public static final int darkblue=0x7f0700a6;
    /** 深青色
     */
    public static final int darkcyan=0x7f0700a0;
    /** 黄菊色，金菊黄色
     */
    public static final int darkgoldenrod=0x7f07005e;
    /** 深灰色
     */
    public static final int darkgray=0x7f070065;
    /** 深绿色
     */
    public static final int darkgreen=0x7f0700a3;
    /** 深灰色
     */
    public static final int darkgrey=0x7f070066;
    /** 深卡其布色
     */
    public static final int darkkhaki=0x7f07005b;
    /** 深洋红色
     */
    public static final int darkmagenta=0x7f070070;
    /** 暗橄榄绿(黑橄榄绿色)
     */
    public static final int darkolivegreen=0x7f070089;
    /** 深橙色
     */
    public static final int darkorange=0x7f07002d;
    /** 暗紫色
     */
    public static final int darkorchid=0x7f070069;
    /** 暗红色
     */
    public static final int darkred=0x7f070071;
    /** 深鲜肉色(暗橙色)
     */
    public static final int darksalmon=0x7f070048;
    /** 深海绿
     */
    public static final int darkseagreen=0x7f07006e;
    /** 深岩蓝
     */
    public static final int darkslateblue=0x7f07008c;
    /** 深岩灰
     */
    public static final int darkslategray=0x7f070092;
    /** 深岩灰
     */
    public static final int darkslategrey=0x7f070093;
    /** 深绿宝石
     */
    public static final int darkturquoise=0x7f07009e;
    /** 暗紫色
     */
    public static final int darkviolet=0x7f07006b;
    /**
     * date_number_text_color (0xbb) and bottom_text_color (0xba) are adjacent IDs with unrelated
     * names, so adjacency carries no meaning.
     */
    public static final int date_number_text_color=0x7f0700bb;
    /** 深粉红
     */
    public static final int deeppink=0x7f070032;
    /** 深天蓝
     */
    public static final int deepskyblue=0x7f07009f;
    /** 暗灰
     */
    public static final int dimgray=0x7f070084;
    /** 暗灰
     */
    public static final int dimgrey=0x7f070085;
    /** 道奇蓝
     */
    public static final int dodgerblue=0x7f070097;
    public static final int error_item_color=0x7f0700b8;
    /** 砖红，火砖
     */
    public static final int firebrick=0x7f07005f;
    /** 花白色
     */
    public static final int floralwhite=0x7f07001c;
    /** 森林绿
     */
    public static final int forestgreen=0x7f070095;
    /** 洋红色(紫红色)
     */
    public static final int fuchsia=0x7f070033;
    /** 庚氏灰
     */
    public static final int gainsboro=0x7f07004d;
    /** 幽灵白
     */
    public static final int ghostwhite=0x7f07003b;
    /** 金色
     */
    public static final int gold=0x7f070028;
    /** 金麒麟色
     */
    public static final int goldenrod=0x7f070050;
    /** 灰色
     */
    public static final int gray=0x7f070075;
    /**
     * gray40 has ID 0x7f070001, which is unrelated to the 40 in its name. It is a separate
     * resource from gray (0x75) and grey (0x76).
     */
    public static final int gray40=0x7f070001;
    /**
     * gray_background (0x06), gray_normal (0xb4) and grayzt (0x02) are separate resources with
     * scattered IDs, so changing one color leaves the others as they are.
     */
    public static final int gray_background=0x7f070006;
    public static final int gray_normal=0x7f0700b4;
    public static final int grayzt=0x7f070002;
    /** 绿色
     */
    public static final int green=0x7f0700a2;
    /** 灰色
     */
    public static final int grey=0x7f070076;
    /** 绿黄色
     */
    public static final int greenyellow=0x7f070063;
    /**
     * grid_state_focused (0xb3) and grid_state_pressed (0xb2) are plain IDs. The number does not
     * encode the state, so code that chooses one per state must still resolve the chosen ID with
     * getColor.
     */
    public static final int grid_state_focused=0x7f0700b3;
    public static final int grid_state_pressed=0x7f0700b2;
    /** 蜜白色，蜜色(蜂蜜色)
     */
    public static final int honeydew=0x7f070042;
    /** 微红色(艳粉色)
     */
    public static final int hotpink=0x7f07002f;
    /** 印第安红
     */
    public static final int indianred=0x7f070058;
    /** 靛青色
     */
    public static final int indigo=0x7f07008a;
    /** 象牙色(乳白色)
     */
    public static final int ivory=0x7f070018;
    /** 卡其布色；黄褐色
     */
    public static final int khaki=0x7f070044;
    /** 淡紫色
     */
    public static final int lavender=0x7f070049;
    /** 淡紫红色
     */
    public static final int lavenderblush=0x7f070020;
    /** 草坪绿
     */
    public static final int lawngreen=0x7f07007c;
    /** 浅黄绿色(绿黄色)
     */
    public static final int lemonchiffon=0x7f07001d;
    /** 浅蓝色(淡蓝色)
     */
    public static final int lightblue=0x7f070064;
    /** 淡珊瑚色
     */
    public static final int lightcoral=0x7f070045;
    /** 淡青色
     */
    public static final int lightcyan=0x7f07004a;
    /** 浅金世界黄色
     */
    public static final int lightgoldenrodyellow=0x7f070037;
    /** 浅灰色
     */
    public static final int lightgray=0x7f070053;
    /** 淡绿色
     */
    public static final int lightgreen=0x7f07006d;
    /** 浅灰色
     */
    public static final int lightgrey=0x7f070054;
    /** 浅粉红，淡粉色
     */
    public static final int lightpink=0x7f07002a;
    /** 浅鲜肉色
     */
    public static final int lightsalmon=0x7f07002c;
    /** 浅海草绿
     */
    public static final int lightseagreen=0x7f070096;
    /**
     * IDs in the light block are not in name order; for example, lightgray is 0x53, lightskyblue
     * 0x73 and lightslategray 0x7e.
     */
    public static final int lightskyblue=0x7f070073;
    /** 浅岩灰
     */
    public static final int lightslategray=0x7f07007e;
    /** 浅岩灰
     */
    public static final int lightslategrey=0x7f07007f;
    /** 淡铁青色
     */
    public static final int lightsteelblue=0x7f070061;
    /** 浅黄色
     */
    public static final int lightyellow=0x7f070019;
    /** 酸橙绿
     */
    public static final int lime=0x7f07009c;
    /** 酸橙绿
     */
    public static final int limegreen=0x7f070091;
    /**
     * Resolve line_color (0x09) to ARGB before setting it on a Paint or a divider, as with any
     * color ID.
     */
    public static final int line_color=0x7f070009;
    /** 亚麻色
     */
    public static final int linen=0x7f070038;
    /**
     * TextView.setLinkTextColor takes an ARGB int or a ColorStateList, so links_blue (0x0f) must
     * be resolved through Resources before it is passed there.
     */
    public static final int links_blue=0x7f07000f;
    /** 品红
     */
    public static final int magenta=0x7f070034;
    /** 栗色
     */
    public static final int maroon=0x7f070079;
    /** 中宝石绿
     */
    public static final int mediumaquamarine=0x7f070086;
    /** 中蓝色
     */
    public static final int mediumblue=0x7f0700a5;
    /** 中婑兰
     */
    public static final int mediumorchid=0x7f07005d;
    /** 中紫色
     */
    public static final int mediumpurple=0x7f07006c;
    /** 中海绿
     */
    public static final int mediumseagreen=0x7f070090;
    /** 中岩蓝
     */
    public static final int mediumslateblue=0x7f07007d;
    /** 中春绿色
     */
    public static final int mediumspringgreen=0x7f07009d;
    /** 中绿宝石
     */
    public static final int mediumturquoise=0x7f07008b;
    /** 中紫罗兰红
     */
    public static final int mediumvioletred=0x7f070059;
    public static final int menu_item_text_color=0x7f07000c;
    /** 午夜蓝
     */
    public static final int midnightblue=0x7f070098;
    /** 薄荷色
     */
    public static final int mintcream=0x7f07003c;
    /** 浅玫瑰色
     */
    public static final int mistyrose=0x7f070023;
    /** 鹿皮色(鹿皮靴)
     */
    public static final int moccasin=0x7f070025;
    /** 纳瓦白(土著黄)
     */
    public static final int navajowhite=0x7f070026;
    /** 海军蓝
     */
    public static final int navy=0x7f0700a7;
    /**
     * has_read (0x0d) and no_read (0x0e) are a pair of IDs. A recycled list row that switches
     * between them must set one on every bind, or it keeps the previous item's color.
     */
    public static final int news_item_has_read_textcolor=0x7f07000d;
    public static final int news_item_no_read_textcolor=0x7f07000e;
    public static final int news_tab_theme=0x7f0700bc;
    /**
     * none_color is a real resource at 0x7f0700ac. It is not ID 0, which Resources cannot resolve.
     */
    public static final int none_color=0x7f0700ac;
    /** 老花色(旧蕾丝)
     */
    public static final int oldlace=0x7f070036;
    /** 橄榄色
     */
    public static final int olive=0x7f070077;
    /** 橄榄土褐色
     */
    public static final int olivedrab=0x7f070082;
    /** 橙色
     */
    public static final int orange=0x7f07002b;
    /** 橙红色
     */
    public static final int orangered=0x7f070031;
    /** 淡紫色(暗兰花紫)
     */
    public static final int orchid=0x7f070051;
    /** 苍金麒麟色(白金黄)
     */
    public static final int palegoldenrod=0x7f070046;
    /** 苍绿色
     */
    public static final int palegreen=0x7f07006a;
    /** 苍宝石绿
     */
    public static final int paleturquoise=0x7f070062;
    /** 苍紫罗兰红
     */
    public static final int palevioletred=0x7f07004f;
    /** 番木色；番木瓜色
     */
    public static final int papayawhip=0x7f070021;
    /** 桃色
     */
    public static final int peachpuff=0x7f070027;
    /** 秘鲁色
     */
    public static final int peru=0x7f070057;
    /** 粉红色
     */
    public static final int pink=0x7f070029;
    /**
     * plugin_camera_black (0xad) and black (0x08) are separate resources whose values can be
     * edited independently.
     */
    public static final int plugin_camera_black=0x7f0700ad;
    /** 洋李色(李子)
     */
    public static final int plum=0x7f07004c;
    /** 粉蓝色（灰姑娘蓝）
     */
    public static final int powderblue=0x7f070060;
    /** 紫色
     */
    public static final int purple=0x7f070078;
    /** 红色
     */
    public static final int red=0x7f070035;
    /** 玫瑰棕色
     */
    public static final int rosybrown=0x7f07005c;
    /** 皇家蓝
     */
    public static final int royalblue=0x7f07008e;
    /** 马鞍棕色（重褐色）
     */
    public static final int saddlebrown=0x7f07006f;
    /** 鲜肉色，鲑鱼色
     */
    public static final int salmon=0x7f07003a;
    /** 沙棕色
     */
    public static final int sandybrown=0x7f070040;
    /** 海贝壳
     */
    public static final int seaShell=0x7f07001f;
    /** 海绿色
     */
    public static final int seagreen=0x7f070094;
    public static final int search_tab_nomarl=0x7f07000a;
    public static final int search_tab_select=0x7f07000b;
    /** 黄土赭色
     */
    public static final int sienna=0x7f070068;
    /** 银色
     */
    public static final int silver=0x7f07005a;
    /** 天蓝色
     */
    public static final int skyblue=0x7f070074;
    /** 岩蓝色
     */
    public static final int slateblue=0x7f070083;
    /** 岩灰色
     */
    public static final int slategray=0x7f070080;
    /** 岩灰色
     */
    public static final int slategrey=0x7f070081;
    /** 雪白色
     */
    public static final int snow=0x7f07001b;
    /** 春绿色
     */
    public static final int springgreen=0x7f07009b;
    /** 钢青色
     */
    public static final int steelblue=0x7f07008d;
    /**
     * style_divider_color (0xb0) and style_red (0xaf) run opposite to their order in this class.
     */
    public static final int style_divider_color=0x7f0700b0;
    public static final int style_red=0x7f0700af;
    /** 茶色 
     */
    public static final int tan=0x7f070055;
    /** 水鸭色
     */
    public static final int teal=0x7f0700a1;
    /** 蓟色
     */
    public static final int thistle=0x7f070052;
    /** 番茄红
     */
    public static final int tomato=0x7f070030;
    /** 透明
     */
    public static final int transparent=0x7f0700a8;
    /**
     * transparent through transparent4 hold 0xa8 to 0xab in sequence. Even so, select each one by
     * its field and not by adding an offset to transparent, because IDs can shift when resources
     * are added or removed.
     */
    public static final int transparent2=0x7f0700a9;
    public static final int transparent3=0x7f0700aa;
    public static final int transparent4=0x7f0700ab;
    /** 绿松石色
     */
    public static final int turquoise=0x7f07008f;
    public static final int tv_normal=0x7f070012;
    /** 紫色
     */
    public static final int violet=0x7f070047;
    /**
     * vpi__dark, at 0xbd, is the highest color ID here.
     */
    public static final int vpi__dark=0x7f0700bd;
    /** 浅黄色
     */
    public static final int wheat=0x7f07003f;
    /** 白色
     */
    public static final int white=0x7f070007;
    /** 白烟色
     */
    public static final int whitesmoke=0x7f07003d;
    /** 黄色
     */
    public static final int yellow=0x7f07001a;
    /**
     * The fields from here on are out of name order, for example color_btn_selected (0x10),
     * item_normal (0x11) and item_pressed (0x13). Java and Resources both ignore this, since only
     * the number matters.
     */
    public static final int color_btn_selected=0x7f070010;
    public static final int item_normal=0x7f070011;
    public static final int item_pressed=0x7f070013;
    public static final int item_text=0x7f0700b9;
    public static final int title_red=0x7f070014;
    public static final int text_hin=0x7f070016;
    /**
     * By ID, my_gray is 0x03, my_gray_two is 0x04 and my_gray_one is 0x05. Because one and two are
     * reversed, never infer a field from its suffix or its position.
     */
    public static final int my_gray=0x7f070003;
    public static final int my_gray_one=0x7f070005;
    public static final int my_gray_two=0x7f070004;
    public static final int my_text_color=0x7f070017;
    public static final int normal_red=0x7f070015;
}
