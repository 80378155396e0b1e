/*
 * Callback with one method that receives a single string argument.
 */
package cn.com.wellevia.module.learnspace.listener;

public interface CommitListener {
    void rebuild_learn(String newPhoto);
}
