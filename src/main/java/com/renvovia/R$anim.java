/*
 * Animation resource IDs of type 0x04 under app package 0x7f, so fade_in is entry 2 at 0x7f040002.
 * AnimationUtils.loadAnimation and overridePendingTransition take these IDs. Because each is a
 * static final int, javac copies its value into every class that reads it.
 */
package com.renvovia;

public final class R$anim {
    /**
     * The enter and exit animations are separate IDs, and overridePendingTransition takes the
     * enter ID first and the exit ID second.
     */
    public static final int activity_translate_in=0x7f040000;
    public static final int activity_translate_out=0x7f040001;
    public static final int fade_in=0x7f040002;
    public static final int fade_out=0x7f040003;
    public static final int hold=0x7f040004;
    public static final int popup_enter=0x7f040005;
    public static final int popup_exit=0x7f040006;
    public static final int slide_in_from_left=0x7f040007;
    public static final int slide_in_from_right=0x7f040008;
    public static final int slide_out_to_left=0x7f040009;
    public static final int slide_out_to_right=0x7f04000a;
    public static final int voice_from_icon=0x7f04000b;
    public static final int voice_to_icon=0x7f04000c;
}
