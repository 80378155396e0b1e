// Stand-in for the HMS push agent's ICallbackCode (not in the first commit, not served): a callback given a result code.
package cn.com.welterex.common.handler;

public interface ICallbackCode {
    void onResult(int rst);
}
