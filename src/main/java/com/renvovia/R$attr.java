/*
 * Attribute resource IDs of type 0x01, with entries from 0x00 to 0x21. Layouts and styles use them
 * to set view properties. obtainStyledAttributes finds values by these numbers, so each field has
 * to equal the ID in the packaged resource table.
 */
package com.renvovia;

public final class R$attr {
    public static final int centered=0x7f010009;
    public static final int clipPadding=0x7f010014;
    public static final int fadeDelay=0x7f010020;
    public static final int fadeLength=0x7f010021;
    public static final int fades=0x7f01001f;
    public static final int fillColor=0x7f01000d;
    public static final int footerColor=0x7f010015;
    public static final int footerIndicatorHeight=0x7f010018;
    public static final int footerIndicatorStyle=0x7f010017;
    public static final int footerIndicatorUnderlinePadding=0x7f010019;
    public static final int footerLineHeight=0x7f010016;
    public static final int footerPadding=0x7f01001a;
    public static final int linePosition=0x7f01001b;
    public static final int selectedBold=0x7f01001c;
    public static final int selectedColor=0x7f01000a;
    public static final int strokeColor=0x7f010011;
    public static final int strokeWidth=0x7f01000b;
    public static final int titlePadding=0x7f01001d;
    public static final int topPadding=0x7f01001e;
    public static final int unselectedColor=0x7f01000c;
    /**
     * Entries 0x03 to 0x08 are theme attributes. Passing one as defStyleAttr to a view constructor
     * or to obtainStyledAttributes lets the current theme supply that view's default style. By ID,
     * Tab (0x07) comes after Title (0x06), which is the reverse of their name order.
     */
    public static final int vpiCirclePageIndicatorStyle=0x7f010003;
    public static final int vpiIconPageIndicatorStyle=0x7f010004;
    public static final int vpiLinePageIndicatorStyle=0x7f010005;
    public static final int vpiTabPageIndicatorStyle=0x7f010007;
    public static final int vpiTitlePageIndicatorStyle=0x7f010006;
    public static final int vpiUnderlinePageIndicatorStyle=0x7f010008;
    public static final int gapWidth=0x7f010013;
    public static final int lineWidth=0x7f010012;
    public static final int pageColor=0x7f01000e;
    public static final int radius=0x7f01000f;
    public static final int snap=0x7f010010;
    /**
     * state, text and src hold the three lowest IDs, 0x00, 0x01 and 0x02, in that order and not in
     * name order.
     */
    public static final int state=0x7f010000;
    public static final int src=0x7f010002;
    public static final int text=0x7f010001;
}
