/*
 * Wraps an OkHttp response body so that reading it reports the download percentage to the listener
 * registered for its URL in ProgressInterceptor.LISTENER_MAP. The listener is looked up once, at
 * construction. Bytes are counted in a ForwardingSource placed beneath the buffered source that
 * consumers read.
 */
package com.norrivio.baselib.glide.progress;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody
{
    private static final String TAG = "XGlide";
    private BufferedSource bufferedSource;
    private ResponseBody responseBody;
    private ProgressListener listener;
    
    public ProgressResponseBody(String url, ResponseBody responseBody)
    {
        this.responseBody = responseBody;
        // Null when no listener is registered for this URL; reads then pass through without
        // callbacks.
        this.listener = ProgressInterceptor.LISTENER_MAP.get(url);
    }
    
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }
    
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }
    
    @Override
    public BufferedSource source() {
        // Built once and reused, so every consumer reads one stream and one running total.
        if (bufferedSource == null)
        {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        
        return bufferedSource;
    }
    
    private class ProgressSource extends ForwardingSource
    {
        long totalRead = 0;
        int lastPercent;
    
        ProgressSource(Source delegate)
        {
            super(delegate);
        }
        
        @Override
        public long read(@NonNull Buffer sink, long byteCount) throws IOException
        {
            long bytesRead = super.read(sink, byteCount);
            // read() returns the number of bytes read, or -1 if this source is exhausted.
            long contentLength = responseBody.contentLength();
            if (bytesRead == -1)
            {
                totalRead = contentLength;
            }
            else {
                totalRead += bytesRead;
            }
            // Example: with contentLength 2000 and 500 bytes read so far, this gives 25; the
            // end-of-stream read forces totalRead to contentLength, which gives 100.
            int percent = (int)(100f * totalRead / contentLength);
    
            // Reports only when the percent changes; lastPercent starts at 0, so 0% is never
            // reported.
            if (listener != null && percent != lastPercent)
            {
                listener.onProgress(percent);
            }
            
            // Dropping the listener once the full length has been read stops any further
            // callbacks, including the one for the end-of-stream read.
            if (listener != null && totalRead == contentLength)
            {
                listener = null ;
            }
            
            lastPercent = percent;
            return bytesRead;
        }
    }
}
