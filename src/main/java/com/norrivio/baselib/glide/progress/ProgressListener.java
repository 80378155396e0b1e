/*
 * Callback that receives a download's progress as an integer percentage.
 */
package com.norrivio.baselib.glide.progress;

public interface ProgressListener
{
    void onProgress(int percent);
}
