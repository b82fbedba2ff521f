package com.ralmedor.app;

/**
 * Style ids share the same layout with type 0x05. Like the string ids, the values must match the
 * resource table and are inlined into the classes that read them.
 */
public final class R$style {
    public static final int ActionSheetStyleIOS7=0x7f050000;
    public static final int Animation_Activity_Translucent_Style=0x7f050004;
    public static final int AppBaseTheme=0x7f050001;
    public static final int AppTheme=0x7f050002;
    public static final int CustomDialog=0x7f050007;
    public static final int Custom_Progress=0x7f050006;
    /**
     * Example: 0x7f05000c is entry 12, the highest of the 13 style entries, 0 through 12.
     */
    public static final int MD=0x7f05000c;
    public static final int Theme_AppStart=0x7f050003;
    public static final int anim_activity=0x7f050005;
    public static final int tabRadio=0x7f05000b;
    public static final int tabRadioLeft=0x7f050008;
    public static final int tabRadioMiddle=0x7f050009;
    public static final int tabRadioRight=0x7f05000a;
}
