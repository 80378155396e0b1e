/*
 * Holds app-wide static values: a download limit, a contact number, a scheme prefix, a decode key,
 * and the category strings used to tag stored files. The first three are not final, so code can
 * reassign them at runtime.
 */
package com.norrivio.baselib.bean;

public class Constant
{

    public static int MAX_DOWNLOAD_NUM = 2;

    public static final String consultQq = "12345678";

    public static String SCHEME_HEAD = "mqingwk";

    /**
     * 阿里解析课件key
     * */
    public static String aliDecodeKey = "YOUR_ALI_DECODE_KEY";

    /**
     * oss存储file的分类。解析面，解析板书
     */
    public static final String tokenType_face = "face";
    public static final String tokenType_solution = "solution";
    public static final String tokenType_note = "course_note";
    public static final String tokenType_resource = "resource";
}
