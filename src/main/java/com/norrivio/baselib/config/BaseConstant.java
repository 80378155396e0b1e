package com.norrivio.baselib.config;

/**
 * Constants shared by the app and values that the remote config sets at start.
 */
public class BaseConstant {
    /** Avatar of the system messages, from the remote config. */
    public static String sysFaceUrl = "";
    /** The number that voice verification codes come from, from the remote config. */
    public static String VOICE_NUMBER = "";
    /** The launch image, from the remote config. */
    public static String LAUNCH_URL = "";
    /** Hot search words, comma-separated, from the remote config. */
    public static String searchWords = "";

    /** Types of the resources that are liked, favoured, commented and reported. */
    public static class ResType {
        public static final int COURSE = 1;
        public static final int COURSE_PACKAGE = 2;
        public static final int COURSE_NOTE = 3;
        public static final int USER_WORK = 4;
        public static final int COACH_QUESTION = 5;
        public static final int COACH_REPLY = 6;
    }

    /** Types of courses. */
    public static class ClassType {
        public static final int FREE_COURSE = 1;
        public static final int TRAIN = 2;
        public static final int DEVIL_CLASS = 4;
    }
}
