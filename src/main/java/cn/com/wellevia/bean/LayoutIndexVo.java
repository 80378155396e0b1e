/*
 * Six private layout fields with no methods; only reflection reaches them.
 */
package cn.com.wellevia.bean;

public class LayoutIndexVo {

    private Long id;

    private String title;

    private String imageUrl;

    private String wapImageUrl;

    private String url;

    private Long resourceId;
}
