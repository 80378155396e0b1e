// Stand-in for the HMS push agent's ICallbackResult (not in the first commit, not served): a callback given a result code and a result.
package cn.com.welterex.common.handler;

public interface ICallbackResult<R> {
    void onResult(int rst, R result);
}
