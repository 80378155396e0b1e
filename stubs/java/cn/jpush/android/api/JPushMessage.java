// Stand-in for JPush's JPushMessage (cn.jpush.android, not served): the result of a tag/alias operation.
package cn.jpush.android.api;

public class JPushMessage {
}
