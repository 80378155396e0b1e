/*
 * Extends Glide's RequestManager so that every entry point hands back this library's own builder
 * and options types instead of the base ones. The as() override is the single place a GlideRequest
 * is created. The base class builds its typed requests and its load() requests through as(), so
 * each override can cast the super result to GlideRequest. Default options are converted to
 * GlideOptions before they are stored, and the class holds no state of its own.
 */
package com.norrivio.baselib.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager
{
    /**
     * Only forwards to RequestManager, which registers with the given lifecycle so that requests
     * pause, resume and clear along with it.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }
    
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass)
    {
        // Uses the inherited glide and context fields and passes this manager as owner, so
        // requests started from the builder are tracked here.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }
    
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions)
    {
        // Merges the given options into the current defaults, whereas setDefaultRequestOptions
        // replaces them; both return this manager cast back for chaining.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }
    
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions)
    {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }
    
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener)
    {
        // The listener is attached by the base class to requests this manager starts afterwards.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap()
    {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif()
    {
        return (GlideRequest<GifDrawable>) super.asGif();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable()
    {
        return (GlideRequest<Drawable>) super.asDrawable();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap)
    {
        // Like the other load overloads, this starts from a Drawable builder, so the model is
        // delivered as a Drawable whatever its source type.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable)
    {
        return (GlideRequest<Drawable>) super.load(drawable);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string)
    {
        return (GlideRequest<Drawable>) super.load(string);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri)
    {
        return (GlideRequest<Drawable>) super.load(uri);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file)
    {
        return (GlideRequest<Drawable>) super.load(file);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId)
    {
        // Accepts a drawable or raw resource id; a null Integer is passed on unchanged to the base
        // loader.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }
    
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url)
    {
        return (GlideRequest<Drawable>) super.load(url);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model)
    {
        return (GlideRequest<Drawable>) super.load(model);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model)
    {
        // Catch-all for model types that have no dedicated overload.
        return (GlideRequest<Drawable>) super.load(model);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly()
    {
        // Builds a File request that fetches the source into Glide's cache; download(model) does
        // the same with the model already set.
        return (GlideRequest<File>) super.downloadOnly();
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model)
    {
        return (GlideRequest<File>) super.download(model);
    }
    
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile()
    {
        return (GlideRequest<File>) super.asFile();
    }
    
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet)
    {
        // Stored defaults must be GlideOptions: an instance of that type is kept as given, and any
        // other RequestOptions is copied onto a fresh GlideOptions through apply, so the subclass
        // type survives whichever setter is used.
        if (toSet instanceof GlideOptions)
        {
            super.setRequestOptions(toSet);
        }
        else
        {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
