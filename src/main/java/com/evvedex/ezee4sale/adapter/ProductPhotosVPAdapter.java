/*
 * Shows a list of photo names as swipeable pages, one ImageView each, loaded through Glide from
 * the resize endpoint. Tapping a page opens ZoomImageActivity with that page's full resized URL.
 * Pages are keyed by their own views for isViewFromObject and destroyItem.
 */
package com.evvedex.ezee4sale.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a4sale.saleapp.R;
import com.bumptech.glide.Glide;
import com.evvedex.ezee4sale.ZoomImageActivity;

import java.util.ArrayList;

public class ProductPhotosVPAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> mPhotosList;

    public ProductPhotosVPAdapter(Context context, ArrayList<String> photosList) {
        mContext = context;
        mPhotosList = photosList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout's root must be an ImageView. findViewById below can then return only that
        // root, so the root must carry iv_product_img.
        ImageView itemView = (ImageView) LayoutInflater.from(mContext)
                .inflate(R.layout.product_img_pager_item, container, false);

        container.addView(itemView);

        ImageView ivProductPhoto = itemView.findViewById(R.id.iv_product_img);
        String imgUrl = "http://media-host.example/resize?w=500&r=1&src=media/ads/" + mPhotosList.get(position);
        Glide.with(mContext).load(imgUrl).into(ivProductPhoto);
        ivProductPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the built URL, not the bare name, under the "ImgUrl" extra key.
                openDetails(imgUrl);
            }
        });
        return itemView;
    }

    @Override
    public int getCount() {
        // One page per photo name; the list is held by reference from the constructor.
        return mPhotosList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void openDetails(String imgUrl) {
        Intent intent = new Intent(mContext, ZoomImageActivity.class);
        intent.putExtra("ImgUrl", imgUrl);
        mContext.startActivity(intent);
    }
}
