/*
 * Holds app-wide constants and mutable static settings: the storage album path, image extensions,
 * grid sizes, request endpoints and table names, font and colour palettes, a list of background
 * drawables and HTTP error codes. Other classes read these fields directly instead of receiving
 * them as arguments. SavePhotoProcess appends PHOTO_ALBUM to the external storage root, and
 * MyTypeText loads styleFonts[FONTS_SELECT]. Fields that are not final can be reassigned from
 * anywhere in the process, and every later reader sees the new value.
 */
package com.dalrezo.photo.CauNoiHay.config;

import com.dalrezo.photo.CauNoiHay.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigApplication {

    /**
     * Relative path that begins with a slash; SavePhotoProcess concatenates it directly onto the
     * external storage root, so the slash is needed to form a valid directory.
     */
    public static final String PHOTO_ALBUM = "/Download/AnhTamTrang";
    /**
     * Arrays.asList returns a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException. All entries are lowercase and have no leading dot.
     */
    public static final List<String> FILE_EXTN = Arrays.asList("jpg", "jpeg", "png", "gif");
    public static final int NUM_OF_COLUMNS = 3;
    public static final int NUM_OF_COLUMNS_FRAMES = 6;
    /**
     * Request endpoints for categories, load-more and user posts; they are not final, so code at
     * runtime can point them elsewhere.
     */
    public static String linkAPICategorys = "http://status-server.example/StatusSDK/api/requestdatachatstatuscategorys";
    public static String linkAPILoadmore = "http://status-server.example/StatusSDK/api/requestdatachatstatusloadmore";
    public static String linkAPIPostStatus = "http://status-server.example/StatusSDK/api/requestdatachatstatususerpoststt";
    /**
     * Table names sent along with requests, one for the main data set and one for user posts.
     */
    public static String tableData = "tbcaunoibadao";
    public static String tableDataUserPost = "tbcaunoibadao_user_post";
    /**
     * Credential values for the request API; like the endpoints they are mutable statics.
     */
    public static String KEY_VALUE_NAME_CAUNOI_BADAO = "YOUR_API_NAME";
    public static String KEY_VALUE_PASS_CAUNOI_BADAO = "YOUR_API_PASSWORD";
    public static String FANPAGE = "";
    /**
     * Mutable counters that start at 0 and are shared process-wide; any screen that updates them
     * affects every other reader.
     */
    public static int VOLUME_LOAD_MORE = 0;
    public static int maxId = 0;
    public static int maxIdUser = 0;
    /**
     * Contains one entry, so FONTS_SELECT must stay 0; any other index makes the lookup in
     * MyTypeText throw, and that exception is swallowed there.
     */
    public static String[] styleFonts =
            new String[]
                    {
                            "fonts/Roboto-Light.ttf"
                    };
    /**
     * Twenty-two opaque colours in #RRGGBB form, parseable by android.graphics.Color.parseColor.
     */
    public static String[] styleColors =
            new String[]
                    {
                            "#ffffff",
                            "#000000",
                            "#f0a30a", "#fffc00", "#0050ef", "#fff0fd", "#1ba1e2",
                            "#d80073", "#a4c400", "#15fc0c", "#60a917", "#008a00",
                            "#ffa800", "#73c5ff", "#fa6800", "#f472d0", "#e51400",
                            "#ff60f9", "#ffeb0f", "#00aba9", "#aa00ff", "#f602ff"
                    };
    /**
     * Twenty-two colours in #AARRGGBB form, all with the same alpha byte 33, so each one is a
     * translucent tint rather than a solid fill.
     */
    public static String[] arrayOverlays =
            {
                    "#33ffffff",
                    "#33000000",
                    "#33f0a30a",
                    "#33825a2c",
                    "#330050ef",
                    "#33a20025",
                    "#331ba1e2",
                    "#33d80073",
                    "#33a4c400",
                    "#336a00ff",
                    "#3360a917",
                    "#33008a00",
                    "#3376608a",
                    "#336d8764",
                    "#33fa6800",
                    "#33f472d0",
                    "#33e51400",
                    "#337a3b3f",
                    "#33647687",
                    "#3300aba9",
                    "#33aa00ff",
                    "#33d8c100"
            };
    /**
     * 118 drawable ids, and their positions do not follow the numeric suffix: indexes 0 to 99 hold
     * backgound_00 to backgound_99, then come 101 to 109, then 100 at index 109, then 110 to 116,
     * and backgound_6 sits last at index 117. Code that selects a background by position must use
     * this order.
     */
    public static Integer[] arrayImages =
            {
                    R.drawable.backgound_00,
                    R.drawable.backgound_01,
                    R.drawable.backgound_02,
                    R.drawable.backgound_03,
                    R.drawable.backgound_04,
                    R.drawable.backgound_05,
                    R.drawable.backgound_06,
                    R.drawable.backgound_07,
                    R.drawable.backgound_08,
                    R.drawable.backgound_09,
                    R.drawable.backgound_10,
                    R.drawable.backgound_11,
                    R.drawable.backgound_12,
                    R.drawable.backgound_13,
                    R.drawable.backgound_14,
                    R.drawable.backgound_15,
                    R.drawable.backgound_16,
                    R.drawable.backgound_17,
                    R.drawable.backgound_18,
                    R.drawable.backgound_19,
                    R.drawable.backgound_20,
                    R.drawable.backgound_21,
                    R.drawable.backgound_22,
                    R.drawable.backgound_23,
                    R.drawable.backgound_24,
                    R.drawable.backgound_25,
                    R.drawable.backgound_26,
                    R.drawable.backgound_27,
                    R.drawable.backgound_28,
                    R.drawable.backgound_29,
                    R.drawable.backgound_30,
                    R.drawable.backgound_31,
                    R.drawable.backgound_32,
                    R.drawable.backgound_33,
                    R.drawable.backgound_34,
                    R.drawable.backgound_35,
                    R.drawable.backgound_36,
                    R.drawable.backgound_37,
                    R.drawable.backgound_38,
                    R.drawable.backgound_39,
                    R.drawable.backgound_40,
                    R.drawable.backgound_41,
                    R.drawable.backgound_42,
                    R.drawable.backgound_43,
                    R.drawable.backgound_44,
                    R.drawable.backgound_45,
                    R.drawable.backgound_46,
                    R.drawable.backgound_47,
                    R.drawable.backgound_48,
                    R.drawable.backgound_49,
                    R.drawable.backgound_50,
                    R.drawable.backgound_51,
                    R.drawable.backgound_52,
                    R.drawable.backgound_53,
                    R.drawable.backgound_54,
                    R.drawable.backgound_55,
                    R.drawable.backgound_56,
                    R.drawable.backgound_57,
                    R.drawable.backgound_58,
                    R.drawable.backgound_59,
                    R.drawable.backgound_60,
                    R.drawable.backgound_61,
                    R.drawable.backgound_62,
                    R.drawable.backgound_63,
                    R.drawable.backgound_64,
                    R.drawable.backgound_65,
                    R.drawable.backgound_66,
                    R.drawable.backgound_67,
                    R.drawable.backgound_68,
                    R.drawable.backgound_69,
                    R.drawable.backgound_70,
                    R.drawable.backgound_71,
                    R.drawable.backgound_72,
                    R.drawable.backgound_73,
                    R.drawable.backgound_74,
                    R.drawable.backgound_75,
                    R.drawable.backgound_76,
                    R.drawable.backgound_77,
                    R.drawable.backgound_78,
                    R.drawable.backgound_79,
                    R.drawable.backgound_80,
                    R.drawable.backgound_81,
                    R.drawable.backgound_82,
                    R.drawable.backgound_83,
                    R.drawable.backgound_84,
                    R.drawable.backgound_85,
                    R.drawable.backgound_86,
                    R.drawable.backgound_87,
                    R.drawable.backgound_88,
                    R.drawable.backgound_89,
                    R.drawable.backgound_90,
                    R.drawable.backgound_91,
                    R.drawable.backgound_92,
                    R.drawable.backgound_93,
                    R.drawable.backgound_94,
                    R.drawable.backgound_95,
                    R.drawable.backgound_96,
                    R.drawable.backgound_97,
                    R.drawable.backgound_98,
                    R.drawable.backgound_99,
                    R.drawable.backgound_101,
                    R.drawable.backgound_102,
                    R.drawable.backgound_103,
                    R.drawable.backgound_104,
                    R.drawable.backgound_105,
                    R.drawable.backgound_106,
                    R.drawable.backgound_107,
                    R.drawable.backgound_108,
                    R.drawable.backgound_109,
                    R.drawable.backgound_100,
                    R.drawable.backgound_110,
                    R.drawable.backgound_111,
                    R.drawable.backgound_112,
                    R.drawable.backgound_113,
                    R.drawable.backgound_114,
                    R.drawable.backgound_115,
                    R.drawable.backgound_116,
                    R.drawable.backgound_6,
            };
    public static final int GRID_PADDING = 3;
    public static final int FONTS_SELECT = 0;
    /**
     * Standard HTTP status codes, 405 Method Not Allowed and 500 Internal Server Error, for
     * comparison with response codes.
     */
    public static final int REQUEST_ERROR_ACCESS_405 = 405;
    public static final int REQUEST_ERROR_ACCESS_500 = 500;

    /**
     * Builds a new list on each call: the inclusive bound gives 24 asset paths, fonts/0.ttf
     * through fonts/23.ttf. The files themselves are not checked for existence.
     */
    public static ArrayList<String> listFonts() {
        ArrayList<String> fonts = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            fonts.add("fonts/" + i + ".ttf");
        }
        return fonts;
    }
}
