/*
 * Collects share parameters in one map from String keys to Objects, and every typed accessor goes
 * through set or get under one of the key constants. Setters box primitive arguments before
 * storing them. Getters read back through get, which casts to the requested class and turns a
 * missing number or boolean into zero or false, so getters that return primitives can unbox
 * without a null check. A map can seed an instance through the second constructor, and toMap
 * returns the backing map itself, so edits to that map and calls on this object change the same
 * entries.
 */
package cn.com.wellevia.utils.share;

import android.graphics.Bitmap;

import java.util.HashMap;

public class ShareParams {

    /**
     * Each constant is the map key that a setter writes and its matching getter reads. Changing a
     * string changes the entry seen through toMap. Two constants holding the same string would
     * make their accessors share one entry.
     */
    protected static final String KEY_STACK = "stack";
    protected static final String KEY_SAFETY_LEVEL = "safetyLevel";
    protected static final String KEY_CONTENT_TYPE = "contentType";
    protected static final String KEY_HIDDEN = "hidden";
    protected static final String KEY_LATITUDE = "latitude";
    protected static final String KEY_LONGITUDE = "longitude";
    protected static final String KEY_COMMENT = "comment";
    protected static final String KEY_URL = "url";
    protected static final String KEY_ADDRESS = "address";
    protected static final String KEY_IMAGE_URL = "imageUrl";
    protected static final String KEY_MUSIC_URL = "musicUrl";
    protected static final String KEY_SITE = "site";
    protected static final String KEY_SITE_URL = "siteUrl";
    protected static final String KEY_GROPU_ID = "groupID";
    protected static final String KEY_AUTHOR = "author";
    protected static final String KEY_IMAGE_DATA = "imageData";
    protected static final String KEY_IMAGE_PATH = "imagePath";
    protected static final String KEY_VIDEO_PATH = "videoPath";
    protected static final String KEY_FILE_PATH = "filePath";
    protected static final String KEY_SCENCE = "scene";
    protected static final String KEY_SHARE_TYPE = "shareType";
    protected static final String KEY_EXT_INFO = "extInfo";
    protected static final String KEY_CUSTOM_FLAG = "customFlag";
    protected static final String KEY_EXECUTE_URL = "executeUrl";
    protected static final String KEY_INSTALL_URL = "installUrl";
    protected static final String KEY_IS_SHARE_TENCENT_WEIBO = "isShareTencentWeibo";
    /**
     * The key strings here do not follow the constant names: KEY_EXTRA is stored as
     * "extra_onclick" and the target package and class keys end in "_onclick" too. Anything
     * reading toMap must use these strings, not the names.
     */
    protected static final String KEY_EXTRA = "extra_onclick";
    protected static final String KEY_TARGET_PKG = "pkg_name_onclick";
    protected static final String KEY_TARGET_CLAZZ = "class_name_onclick";
    protected static final String KEY_CALLBACK_URL = "callback_url";
    protected static final String KEY_APP_NAME = "app_name";
    protected static final String KEY_IMAGE_ARRAY = "imageArray";

    /**
     * Both media keys are spelled as written here, for example "duraction". getMediaDuration and
     * setMeidaDuration reach the same entry only because both use this constant.
     */
    protected static final String KEY_MEIDA_DURCTION = "duraction";
    protected static final String KEY_MEIDA_DEFAULT_TEXT = "defaulttext";
    protected static final String KEY_NOTEBOOK = "notebook";
    protected static final String KEY_TITLE = "title";
    protected static final String KEY_TEXT = "text";
    protected static final String KEY_QUOTE = "quote";
    protected static final String KEY_TAGS = "tags";
    protected static final String KEY_MINI_PROGRAM_IMAGE_DATA = "miniProgramImageData";
    protected static final String KEY_MINI_PROGRAM_IMAGE_PATH = "miniProgramImagePath";
    protected static final String KEY_MINI_PROGRAM_PATH = "miniProgramPath";
    protected static final String KEY_MINI_PROGRAM_USER_NAME = "miniProgramUserName";
    protected static final String KEY_MINI_PROGRAM_WITH_SHARE_TICKET = "miniProgramWithShareTicket";
    protected static final String KEY_MINI_PROGRAM_TYPE = "miniProgramType";

    protected static final String KEY_IS_PUBLIC = "isPublic";
    protected static final String KEY_IS_FRIEND = "isFriend";
    protected static final String KEY_IS_FAMILY = "isFamily";

    protected static final String KEY_VENUE_NAME = "venueName";
    protected static final String KEY_VENUE_DESCRIPTION = "venueDescription";

    /**
     * Backing store for every parameter. Both constructors create it, so set and get can use it
     * without a null check. Values keep whatever runtime type they were stored with.
     */
    private HashMap<String, Object> paramMap;

    /**
     * The target package, class and extra values are plain strings under their "_onclick" keys and
     * read back as null when never set.
     */
    public void setTargetPkg(String pkg) {
        set(KEY_TARGET_PKG, pkg);
    }

    public String getTargetPkg() {
        return get(KEY_TARGET_PKG, String.class);
    }

    public void setTargetClass(String clazz) {
        set(KEY_TARGET_CLAZZ, clazz);
    }

    public String getTargetClass() {
        return get(KEY_TARGET_CLAZZ, String.class);
    }

    public void setExtra(String extra) {
        set(KEY_EXTRA, extra);
    }

    public String getExtra() {
        return get(KEY_EXTRA, String.class);
    }

    public void setCallBackUrl(String url) {
        set(KEY_CALLBACK_URL, url);
    }

    public String getCallBackUrl() {
        return get(KEY_CALLBACK_URL, String.class);
    }

    public void setAppName(String name) {
        set(KEY_APP_NAME, name);
    }

    public String getAppName() {
        return get(KEY_APP_NAME, String.class);
    }

    public ShareParams() {
        // Starts empty, so every getter returns its default (null, zero or false) until something
        // is stored.
        paramMap = new HashMap();
    }

    /**
     * Runs this() first so the own map exists before copying. putAll copies the top-level entries,
     * so later puts or removals on the argument are not seen here, but the value objects
     * themselves are shared. A null argument leaves the instance empty.
     */
    public ShareParams(HashMap<String, Object> paramMap) {
        this();
        if (paramMap != null) {
            this.paramMap.putAll(paramMap);
        }
    }

    /**
     * Overwrites any earlier value under the same key. Storing null is allowed, and get then
     * treats the key as absent.
     */
    public void set(String key, Object value) {
        paramMap.put(key, value);
    }

    /**
     * Finds the stored value and casts it to type, or supplies a default when nothing is stored.
     * For example, getSafetyLevel on a fresh instance finds null, takes the Integer branch, builds
     * Integer 0 and returns it, so the caller's (int) unboxing gives 0 instead of a
     * NullPointerException.
     */
    public <T> T get(String key, Class<T> type) {
        Object ret = paramMap.get(key);
        // A key that was never set and a key set to null both land here, so callers cannot tell
        // them apart.
        if (ret == null) {
            if (Byte.class.equals(type)
                    || Byte.TYPE.equals(type)) {
                ret = new Byte((byte) 0);
            } else if (Short.class.equals(type)
                    || Short.TYPE.equals(type)) {
                ret = new Short((short) 0);
            } else if (Integer.class.equals(type)
                    || Integer.TYPE.equals(type)) {
                ret = new Integer(0);
            } else if (Long.class.equals(type)
                    || Long.TYPE.equals(type)) {
                ret = new Long((long) 0);
            } else if (Float.class.equals(type)
                    || Float.TYPE.equals(type)) {
                ret = new Float((float) 0);
            } else if (Double.class.equals(type)
                    || Double.TYPE.equals(type)) {
                ret = new Double((double) 0);
            } else if (Boolean.class.equals(type)
                    || Boolean.TYPE.equals(type)) {
                ret = false;
            } else {
                // Strings, arrays, Bitmaps and any other non-numeric, non-boolean type have no
                // default and come back as null.
                return null;
            }
        }
        // type.cast checks the stored runtime type. If a seeding map put a Double under
        // "latitude", getLatitude asks for Float.class and the cast throws ClassCastException
        // instead of converting.
        return type.cast(ret);
    }

    /**
     * Returns the live map, not a copy: entries added or removed through it show up in every
     * getter, and later setter calls show up in a map the caller already holds.
     */
    public HashMap<String, Object> toMap() {
        return paramMap == null ? new HashMap<>() : paramMap;
    }

    public void setText(String text) {
        set(KEY_TEXT, text);
    }

    public String getText() {
        return get(KEY_TEXT, String.class);
    }

    public void setImagePath(String imagePath) {
        set(KEY_IMAGE_PATH, imagePath);
    }

    public String getImagePath() {
        return get(KEY_IMAGE_PATH, String.class);
    }

    /**
     * Returns null when no Bitmap was stored, because Bitmap falls into the no-default branch of
     * get.
     */
    public Bitmap getMiniProgramImageData() {
        return get(KEY_MINI_PROGRAM_IMAGE_DATA, Bitmap.class);
    }

    public void setMiniProgramImageData(Bitmap bitmap) {
        set(KEY_MINI_PROGRAM_IMAGE_DATA, bitmap);
    }

    public void setMiniProgramImagePath(String miniProgramImagePath) {
        set(KEY_MINI_PROGRAM_IMAGE_PATH, miniProgramImagePath);
    }

    public String getMiniProgramImagePath() {
        return get(KEY_MINI_PROGRAM_IMAGE_PATH, String.class);
    }

    public void setMiniProgramPath(String miniProgramPath) {
        set(KEY_MINI_PROGRAM_PATH, miniProgramPath);
    }

    public String getMiniProgramPath() {
        return get(KEY_MINI_PROGRAM_PATH, String.class);
    }

    public void setMiniProgramUserName(String miniProgramUserName) {
        set(KEY_MINI_PROGRAM_USER_NAME, miniProgramUserName);
    }

    public String getMiniProgramUserName() {
        return get(KEY_MINI_PROGRAM_USER_NAME, String.class);
    }

    public void setMiniProgramWithShareTicket(boolean withShareTicket) {
        set(KEY_MINI_PROGRAM_WITH_SHARE_TICKET, withShareTicket);
    }

    /**
     * Reads false when unset, through the Boolean default in get, so the unboxing cast is safe on
     * a fresh instance.
     */
    public boolean getMiniProgramWithShareTicket() {
        return (boolean) get(KEY_MINI_PROGRAM_WITH_SHARE_TICKET, Boolean.class);
    }

    public void setMiniProgramType(int miniProgramType) {
        set(KEY_MINI_PROGRAM_TYPE, miniProgramType);
    }

    public int getMiniProgramType() {
        // A mini program type that was never set reads as 0.
        return (int) get(KEY_MINI_PROGRAM_TYPE, Integer.class);
    }

    public void setVideoPath(String videoPath) {
        set(KEY_VIDEO_PATH, videoPath);
    }

    public String getVideoPath() {
        return get(KEY_VIDEO_PATH, String.class);
    }

    /**
     * The image URL is kept apart from the image path, image data and image array, each under its
     * own key; setting one does not clear the others.
     */
    public void setImageUrl(String imageUrl) {
        set(KEY_IMAGE_URL, imageUrl);
    }

    public String getImageUrl() {
        return get(KEY_IMAGE_URL, String.class);
    }

    public void setFilePath(String filePath) {
        set(KEY_FILE_PATH, filePath);
    }

    public String getFilePath() {
        return get(KEY_FILE_PATH, String.class);
    }

    public String getTitle() {
        return get(KEY_TITLE, String.class);
    }

    public void setTitle(String title) {
        set(KEY_TITLE, title);
    }

    public String getNotebook() {
        return get(KEY_NOTEBOOK, String.class);
    }

    public void setNotebook(String notebook) {
        set(KEY_NOTEBOOK, notebook);
    }

    public String getStack() {
        return get(KEY_STACK, String.class);
    }

    public void setStack(String text) {
        set(KEY_STACK, text);
    }

    /**
     * get already returns String[], so the extra cast has no effect. The result is null when no
     * tags were stored.
     */
    public String[] getTags() {
        return (String[]) get(KEY_TAGS, String[].class);
    }

    public void setTags(String[] tags) {
        set(KEY_TAGS, tags);
    }

    /**
     * The isPublic, isFriend and isFamily getters each read false until their setter stores true.
     */
    public boolean isPublic() {
        return (boolean) get(KEY_IS_PUBLIC, Boolean.class);
    }

    public void setPublic(boolean isPublic) {
        set(KEY_IS_PUBLIC, isPublic);
    }

    public boolean isFriend() {
        return (boolean) get(KEY_IS_FRIEND, Boolean.class);
    }

    public void setFriend(boolean isFriend) {
        set(KEY_IS_FRIEND, isFriend);
    }

    public boolean isFamily() {
        return (boolean) get(KEY_IS_FAMILY, Boolean.class);
    }

    /**
     * Stores under KEY_IS_FAMILY, so isFamily reads back this value whatever the parameter is
     * called.
     */
    public void setFamily(boolean isFriend) {
        set(KEY_IS_FAMILY, isFriend);
    }

    public int getSafetyLevel() {
        return (int) get(KEY_SAFETY_LEVEL, Integer.class);
    }

    public void setSafetyLevel(int safetyLevel) {
        set(KEY_SAFETY_LEVEL, safetyLevel);
    }

    public int getContentType() {
        return (int) get(KEY_CONTENT_TYPE, Integer.class);
    }

    public void setContentType(int contentType) {
        set(KEY_CONTENT_TYPE, contentType);
    }

    public int getHidden() {
        return (int) get(KEY_HIDDEN, Integer.class);
    }

    public void setHidden(int hidden) {
        set(KEY_HIDDEN, hidden);
    }

    public void setVenueName(String VenueName) {
        set(KEY_VENUE_NAME, VenueName);
    }

    public String getVenueName() {
        return get(KEY_VENUE_NAME, String.class);
    }

    public String getVenueDescription() {
        return get(KEY_VENUE_DESCRIPTION, String.class);
    }

    public void setVenueDescription(String VenueDescription) {
        set(KEY_VENUE_DESCRIPTION, VenueDescription);
    }

    public float getLatitude() {
        // Reads 0.0f when unset. setLatitude boxes its float as Float, which matches the
        // Float.class passed to get here.
        return (float) get(KEY_LATITUDE, Float.class);
    }

    public void setLatitude(float latitude) {
        set(KEY_LATITUDE, latitude);
    }

    public float getLongitude() {
        // Same rule as latitude: 0.0f when absent, and ClassCastException if a seeded map holds a
        // non-Float value.
        return (float) get(KEY_LONGITUDE, Float.class);
    }

    public void setLongitude(float longitude) {
        set(KEY_LONGITUDE, longitude);
    }

    public String getComment() {
        return get(KEY_COMMENT, String.class);
    }

    public void setComment(String comment) {
        set(KEY_COMMENT, comment);
    }

    public String getUrl() {
        return get(KEY_URL, String.class);
    }

    public void setUrl(String url) {
        set(KEY_URL, url);
    }

    public String getAddress() {
        return get(KEY_ADDRESS, String.class);
    }

    public void setAddress(String address) {
        set(KEY_ADDRESS, address);
    }

    public String getMusicUrl() {
        return get(KEY_MUSIC_URL, String.class);
    }

    public void setMusicUrl(String musicUrl) {
        set(KEY_MUSIC_URL, musicUrl);
    }

    public String getSite() {
        return get(KEY_SITE, String.class);
    }

    public void setSite(String site) {
        set(KEY_SITE, site);
    }

    public String getSiteUrl() {
        return get(KEY_SITE_URL, String.class);
    }

    public void setSiteUrl(String siteUrl) {
        set(KEY_SITE_URL, siteUrl);
    }

    public String getGroupId() {
        return get(KEY_GROPU_ID, String.class);
    }

    public void setGroupId(String groupId) {
        set(KEY_GROPU_ID, groupId);
    }

    public String getAuthor() {
        return get(KEY_AUTHOR, String.class);
    }

    public void setAuthor(String author) {
        set(KEY_AUTHOR, author);
    }

    /**
     * Keeps a reference to the Bitmap passed to setImageData. Recycling that Bitmap elsewhere
     * affects what this getter returns.
     */
    public Bitmap getImageData() {
        return get(KEY_IMAGE_DATA, Bitmap.class);
    }

    public void setImageData(Bitmap viewToShare) {
        set(KEY_IMAGE_DATA, viewToShare);
    }

    public int getShareType() {
        // Share type is 0 until set; callers cannot tell an explicit 0 from an unset value.
        return (int) get(KEY_SHARE_TYPE, Integer.class);
    }

    public void setShareType(int shareType) {
        set(KEY_SHARE_TYPE, shareType);
    }

    public int getScence() {
        // Scene reads and writes KEY_SCENCE, whose stored string is "scene".
        return (int) get(KEY_SCENCE, Integer.class);
    }

    public void setScence(int scensce) {
        set(KEY_SCENCE, scensce);
    }

    public String getExtInfo() {
        return get(KEY_EXT_INFO, String.class);
    }

    public void setExtInfo(String extInfo) {
        set(KEY_EXT_INFO, extInfo);
    }

    public String[] getCustomFlag() {
        // Returns null when absent, like the other String[] getters; the array is the stored
        // object, not a copy.
        return (String[]) get(KEY_CUSTOM_FLAG, String[].class);
    }

    public void setCustomFlag(String[] customFlag) {
        set(KEY_CUSTOM_FLAG, customFlag);
    }

    public String getExecuteUrl() {
        return get(KEY_EXECUTE_URL, String.class);
    }

    public void setExecuteUrl(String executeUrl) {
        set(KEY_EXECUTE_URL, executeUrl);
    }

    public String getInstallUrl() {
        return get(KEY_INSTALL_URL, String.class);
    }

    public void setInstallUrl(String installUrl) {
        set(KEY_INSTALL_URL, installUrl);
    }

    public boolean isShareTencentWeibo() {
        // Defaults to false when the flag was never set.
        return (boolean) get(KEY_IS_SHARE_TENCENT_WEIBO, Boolean.class);
    }

    public void setShareTencentWeibo(boolean isShareTencentWeibo) {
        set(KEY_IS_SHARE_TENCENT_WEIBO, isShareTencentWeibo);
    }

    public String[] getImageArray() {
        // Returns the same array object that setImageArray stored, so changing its elements
        // changes the stored parameter.
        return (String[]) get(KEY_IMAGE_ARRAY, String[].class);
    }

    public void setImageArray(String[] imageArray) {
        set(KEY_IMAGE_ARRAY, imageArray);
    }

    public int getMediaDuration() {
        // Reads 0 when no duration was stored, using the Integer default in get.
        return (int) get(KEY_MEIDA_DURCTION, Integer.class);
    }

    public String getMediaDefaultText() {
        return get(KEY_MEIDA_DEFAULT_TEXT, String.class);
    }

    public void setMeidaDuration(int duration) {
        set(KEY_MEIDA_DURCTION, duration);
    }

    public void setMeidaDefaultText(String defaulttext) {
        set(KEY_MEIDA_DEFAULT_TEXT, defaulttext);
    }

    public String getQuote() {
        return get(KEY_QUOTE, String.class);
    }

    public void setQuote(String quote) {
        set(KEY_QUOTE, quote);
    }

}
