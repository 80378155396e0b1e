/*
 * Supplies ViewPager pages, each a freshly inflated layout whose PhotoView shows one image from
 * the list. The host provides the list through the constructor or setImages, and sets the tap and
 * touch listeners. instantiateItem reads the list and both listeners when a page is created, so
 * listeners must be set before pages are built. Each page view serves as its own key:
 * isViewFromObject compares it by identity and destroyItem removes it from the container.
 */
package cn.com.wellevia.module.bigimage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.wellevia.R;
import cn.com.wellevia.bean.Dynamic;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.widget.photoview.PhotoView;
import cn.com.wellevia.widget.photoview.attacher.PhotoViewListeners.OnAttacherTouchListener;
import cn.com.wellevia.widget.photoview.attacher.PhotoViewListeners.OnPhotoTapListener;

import java.util.List;

/**
 * ================================================
 * viewpager设置多的PhotoView图片大图显示的适配器
 * ================================================
 */
public class BigImagePagerAdapter extends PagerAdapter {
    /**
     * Holds the caller's list reference. It stays null after the one-argument constructor until
     * setImages is called, and getCount reads it directly.
     */
    private List<Dynamic.AppImages> images;
    private Context context;
    private OnImagePositionListener positionListener;
    private LayoutInflater inflater;
    /**
     * A single params object, match-parent in both directions and centred, applied to the
     * PhotoView on every page.
     */
    private FrameLayout.LayoutParams layoutParams;
    private OnPhotoTapListener tapListener;
    private OnAttacherTouchListener touchListener;

    /**
     * Leaves images null, so setImages must run before the pager asks for a count.
     */
    public BigImagePagerAdapter(Context context) {
        this.context = context;
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public BigImagePagerAdapter(Context context, List<Dynamic.AppImages> images) {
        this.images = images;
        this.context = context;
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<Dynamic.AppImages> getImages() {
        return images;
    }

    public void setPositionListener(OnImagePositionListener l) {
        this.positionListener = l;
    }

    public void setTapListener(OnPhotoTapListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setTouchListener(OnAttacherTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Replaces the list reference and tells the pager to recount and rebuild its pages.
     */
    public void setImages(List<Dynamic.AppImages> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public OnPhotoTapListener getTapListener() {
        return tapListener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == o;
    }

    @Override
    public
    @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is inflated for every page with no reuse; destroyItem removes it when the
        // pager drops that page.
        View view = View.inflate(context, R.layout.item_big_image, null);
        PhotoView photoView = view.findViewById(R.id.pv_big_image);
        // Both listeners are read at creation time, so a listener set later reaches only pages
        // built after that.
        photoView.setPhotoViewAttacherTouchLListener(touchListener);
        photoView.setOnViewTapListener(tapListener);
        container.addView(view);
        if (layoutParams != null) {
            photoView.setLayoutParams(layoutParams);
        }
        // Uses the getOriginal() URL of the image at this position and shows the loading
        // placeholder until the image is displayed.
        String url = images.get(position).getOriginal();

        ImageLoader.getInstance().displayImage(context, photoView, url, R.mipmap.img_picture_loading);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnImagePositionListener {
        void onPositionSelected(int position);
    }
}
