/*
 * Shows category items as image tiles, each using the first photo of a Datum. Glide loads the
 * photo into a custom target, which hides the row's progress bar and sets the drawable by hand.
 * The two flags fixed at construction decide the image folder: ads when either flag is set, offers
 * otherwise. On tap, the same flags choose which details screen opens and which extras it gets.
 * The context is taken from the parent in onCreateViewHolder, so it is set before any bind runs.
 */
package com.evvedex.ezee4sale.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.a4sale.saleapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvedex.ezee4sale.AdsDetailsActivity;
import com.evvedex.ezee4sale.GalleryDetailsActivity;
import com.evvedex.ezee4sale.model.Datum;

import java.util.List;

public class CategoryRVAdapter extends RecyclerView.Adapter<CategoryRVAdapter.ViewHolder> {

    private Context mContext;
    private List<Datum> mCategoriesList;
    /**
     * Both flags are fixed for the adapter's life, and either one being true sends items down the
     * ads paths.
     */
    private boolean isAds = false;
    private boolean isJobs = false;

    public CategoryRVAdapter(List<Datum> categoriesList, boolean isAds, boolean isJobs) {
        this.mCategoriesList = categoriesList;
        this.isAds = isAds;
        this.isJobs = isJobs;
    }

    @Override
    public CategoryRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set here because the constructor gets no context; every created row overwrites it with
        // its parent's context.
        mContext = parent.getContext();
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_category_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CategoryRVAdapter.ViewHolder viewHolder, final int position) {
        final Datum categoryItem = mCategoriesList.get(position);
        if (categoryItem.getPhotos() != null && !categoryItem.getPhotos().isEmpty()) {
            // Example: with isAds false and isJobs true the path is media/ads/ plus the photo
            // name; with both false it is media/offers/ plus the name.
            Glide.with(mContext).load("http://marketplace.example/resize?w=500&r=1&src=media/" + (isAds || isJobs ? "ads" : "offers") + "/" + categoryItem.getPhotos().get(0).getPhoto())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (viewHolder.progressBar != null) viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.profile_pic.setImageDrawable(resource);
                        }
                    });
            viewHolder.profile_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Joining with an empty string turns a null WhatsApp number or price into the
                    // text null rather than a null extra. The position is read at tap time, so
                    // Index matches the row's current place.
                    redirectToImageDetails("" + categoryItem.getWhatsapp(),
                            "" + categoryItem.getPrice(),
                            mContext, categoryItem, viewHolder.getAdapterPosition(), isAds);
                }
            });
        } else {
            // Clearing both image and listener stops a recycled row from showing or opening the
            // previous item.
            viewHolder.profile_pic.setImageDrawable(null);
            viewHolder.profile_pic.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return mCategoriesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView profile_pic;
        private ProgressBar progressBar;

        private ViewHolder(View itemView) {
            super(itemView);
            profile_pic = (ImageView) itemView.findViewById(R.id.imageView27);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        }
    }


    /**
     * Ads and jobs items open AdsDetailsActivity with the ads extras; gallery items open
     * GalleryDetailsActivity with the gallery id and phone.
     */
    private void redirectToImageDetails(String whats,String price, Context ctx, Datum timeLineItem, int position, boolean isAdsCategory){
        // The target class uses the same test as the extras below, so the screen opened and its
        // extras always match.
        Intent myIntent = new Intent(ctx, isAdsCategory || isJobs?AdsDetailsActivity.class:GalleryDetailsActivity.class);
        if(isAdsCategory || isJobs){
            myIntent.putExtra("whats", whats);
            myIntent.putExtra("price", price);
            myIntent.putExtra("Index", position);
            myIntent.putExtra("Timeline", timeLineItem);
        }else{
            // In this branch isAdsCategory and isJobs are both false, so this check always passes.
            if(!isAdsCategory) {
                myIntent.putExtra("args_gallery_id",timeLineItem.getId());
                // The phone goes as text, and a null phone becomes the text null.
                myIntent.putExtra("PHONE",""+timeLineItem.getPhone());
            }

        }
        ctx.startActivity(myIntent);
    }
}
