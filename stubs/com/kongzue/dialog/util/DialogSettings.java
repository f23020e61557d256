/*
 * Stand-in for the Kongzue DialogV3 library (not served here): the global look of the dialogs
 * shown after it is set. STYLE_IOS centres the content and rounds the corners; theme is for
 * message and input dialogs, tipTheme for wait and tip dialogs.
 */
package com.kongzue.dialog.util;

public class DialogSettings {
    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
    public static THEME tipTheme = THEME.DARK;

    /**
     * Back to the default look.
     */
    public static void init() {
        style = STYLE.STYLE_MATERIAL;
        theme = THEME.LIGHT;
        tipTheme = THEME.DARK;
    }

    /**
     * Only two styles exist in this stub, while the library's STYLE also offers STYLE_KONGZUE and
     * STYLE_MIUI.
     */
    public enum STYLE {
        STYLE_MATERIAL, STYLE_IOS
    }

    public enum THEME {
        LIGHT, DARK
    }
}
