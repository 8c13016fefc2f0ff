/*
 * Pages through the photos of one ad. Each page inflates the slide layout and uses Glide to load
 * the photo into its image view, from the resize address plus the photo's file name. A tap on the
 * page opens ZoomImageActivity with that same address. The pager tracks the page view itself as
 * its key object: instantiateItem adds it to the container, isViewFromObject compares by equality,
 * and destroyItem removes it again.
 */
package com.evvedex.ezee4sale.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a4sale.saleapp.R;
import com.bumptech.glide.Glide;
import com.evvedex.ezee4sale.ZoomImageActivity;
import com.evvedex.ezee4sale.model.Photo;

import java.util.List;

public class AdsItemPagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<Photo> mPhotosList;

    public AdsItemPagerAdapter(Activity activity, List<Photo> mPhotosList) {
        this.activity = activity;
        this.mPhotosList = mPhotosList;
    }

    @Override
    public int getCount() {
        // The count follows the list passed to the constructor, which is kept by reference, so
        // later changes to that list show here.
        return mPhotosList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View viewItem = LayoutInflater.from(activity).inflate(R.layout.slide_image, container, false);
        // The view is added to the container here because the pager only keeps the returned object
        // and does not attach it by itself.
        container.addView(viewItem);
        ImageView img = (ImageView) viewItem.findViewById(R.id.imageView27);
        Photo photo = mPhotosList.get(position);
        Glide.with(activity).load("http://marketplace.example/resize?w=500&r=1&src=media/ads/" + photo.getPhoto()).into(img);
        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetails("http://marketplace.example/resize?w=500&r=1&src=media/ads/" + photo.getPhoto());
            }
        });
        return viewItem;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Sends the full resized image address under the key ImgUrl, so the zoom screen opens the same
     * picture the page shows.
     */
    private void openDetails(String img_url){
        Intent myIntent = new Intent(activity, ZoomImageActivity.class);
        myIntent.putExtra("ImgUrl", img_url);
        activity.startActivity(myIntent);
    }
}
