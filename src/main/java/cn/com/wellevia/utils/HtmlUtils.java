/*
 * Splits a message's HTML into an ordered list of plain-text and link nodes. parseNodes walks each
 * anchor match and turns the text before it into a Text node. It reads href and applink from the
 * tag's attributes into a Link node, and it ends with the text after the last anchor. All text
 * passes through toText, which turns line breaks into newlines, drops any other tag and decodes a
 * few entities.
 */
package cn.com.wellevia.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把消息里的简单HTML拆成文字和链接（&lt;a href="..." applink="..."&gt;文字&lt;/a&gt;）两种节点
 */
public class HtmlUtils {

    /**
     * Group 1 is the tag's attribute list and group 2 is its inner HTML. The lazy match ends at
     * the first closing tag, and DOTALL lets a link span several lines.
     */
    private static final Pattern LINK = Pattern.compile("<a\\s([^>]*)>(.*?)</a\\s*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * Group 1 is the attribute name. The value lands in group 3 for double quotes, group 4 for
     * single quotes and group 5 when unquoted.
     */
    private static final Pattern ATTR = Pattern.compile("([\\w-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
    private static final Pattern BR = Pattern.compile("<br\\s*/?>|</p\\s*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    public enum Type {
        TEXT, LINK
    }

    public abstract static class Node {
        private final String content;

        Node(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public abstract Type getType();
    }

    public static class Text extends Node {
        Text(String content) {
            super(content);
        }

        @Override
        public Type getType() {
            return Type.TEXT;
        }
    }

    public static class Link extends Node {
        private final String href;
        private final String appLink;

        Link(String content, String href, String appLink) {
            super(content);
            this.href = href;
            this.appLink = appLink;
        }

        public String getHref() {
            return href;
        }

        /** App内跳转协议地址，没有时为空串 */
        public String getAppLink() {
            return appLink;
        }

        @Override
        public Type getType() {
            return Type.LINK;
        }
    }

    public static List<Node> parseNodes(String html) {
        List<Node> nodes = new ArrayList<>();
        if (html == null || html.isEmpty()) {
            return nodes;
        }
        Matcher m = LINK.matcher(html);
        int last = 0;
        while (m.find()) {
            // Text between links is added only when it is non-empty after the tags are stripped. A
            // link with empty inner text still becomes a node.
            addText(nodes, html.substring(last, m.start()));
            String href = "";
            String appLink = "";
            // A tag without href or applink keeps the empty string for that value. If a name
            // repeats, the later value wins.
            Matcher a = ATTR.matcher(m.group(1));
            while (a.find()) {
                String value = a.group(3) != null ? a.group(3) : a.group(4) != null ? a.group(4) : a.group(5);
                if ("href".equalsIgnoreCase(a.group(1))) {
                    href = unescape(value);
                } else if ("applink".equalsIgnoreCase(a.group(1)) || "app-link".equalsIgnoreCase(a.group(1))) {
                    appLink = unescape(value);
                }
            }
            nodes.add(new Link(toText(m.group(2)), href, appLink));
            last = m.end();
        }
        addText(nodes, html.substring(last));
        return nodes;
    }

    private static void addText(List<Node> nodes, String html) {
        String text = toText(html);
        if (!text.isEmpty()) {
            nodes.add(new Text(text));
        }
    }

    private static String toText(String html) {
        String text = BR.matcher(html).replaceAll("\n");
        text = TAG.matcher(text).replaceAll("");
        return unescape(text);
    }

    private static String unescape(String s) {
        // &amp; is decoded last so that an escaped entity stays literal: "&amp;lt;" becomes "&lt;"
        // and not "<".
        return s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }
}
