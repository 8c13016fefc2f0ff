/*
 * Shows JobDatum items as image tiles, using the first photo of each. Glide loads the photo into a
 * custom target that hides the row's progress bar and sets the drawable. The two flags from the
 * constructor pick the image folder and, on tap, whether AdsDetailsActivity or
 * GalleryDetailsActivity opens. Rows with no photos are cleared of image and tap action. The
 * context comes from the parent view when a holder is created and is reused by every bind and tap.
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
import com.evvedex.ezee4sale.model.JobDatum;

import java.util.List;

public class CategoryRVAdapter2 extends RecyclerView.Adapter<CategoryRVAdapter2.ViewHolder> {

    private Context mContext;
    private List<JobDatum> mCategoriesList;
    private boolean isAds = false;
    /**
     * The flags stay fixed for the adapter's life; either one being true sends items to the ads
     * folder and the ads screen.
     */
    private boolean isJobs = false;

    public CategoryRVAdapter2(List<JobDatum> categoriesList, boolean isAds, boolean isJobs) {
        this.mCategoriesList = categoriesList;
        this.isAds = isAds;
        this.isJobs = isJobs;
    }

    @Override
    public CategoryRVAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken here because the constructor gets none; each created holder sets it
        // again from its parent.
        mContext = parent.getContext();
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_category_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CategoryRVAdapter2.ViewHolder viewHolder, final int position) {
        final JobDatum categoryItem = mCategoriesList.get(position);
        if (categoryItem.getPhotos() != null && !categoryItem.getPhotos().isEmpty()) {
            // Example: isJobs true gives media/ads/ plus the first photo's name; both flags false
            // gives media/offers/ plus the name.
            Glide.with(mContext).load(
                    "http://marketplace.example/resize?w=500&r=1&src=media/" + (isAds || isJobs ? "ads" : "offers") + "/" + categoryItem.getPhotos().get(0).getPhoto())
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
                    // The position is read when the tap happens, not when the row is bound. No
                    // price or WhatsApp extras are sent for these items.
                    redirectToImageDetails(mContext, categoryItem, viewHolder.getAdapterPosition(), isAds);
                }
            });
        } else {
            // Clearing both keeps a recycled row from showing or opening an earlier item.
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
     * Ads and jobs items open AdsDetailsActivity with the Index and Timeline extras; gallery items
     * open GalleryDetailsActivity with the gallery id and phone.
     */
    private void redirectToImageDetails(Context ctx, JobDatum timeLineItem, int position, boolean isAdsCategory) {
        // The activity class and the extras below use the same test, so they cannot disagree.
        Intent myIntent = new Intent(ctx, isAdsCategory || isJobs ? AdsDetailsActivity.class : GalleryDetailsActivity.class);
        if (isAdsCategory || isJobs) {
            myIntent.putExtra("Index", position);
            // Passing a JobDatum to putExtra compiles only if the type is Serializable or
            // Parcelable.
            myIntent.putExtra("Timeline", timeLineItem);
        } else {
            // Reached only when both isAdsCategory and isJobs are false, so this check always
            // passes.
            if (!isAdsCategory) {
                myIntent.putExtra("args_gallery_id", timeLineItem.getId());
                // Joining with an empty string turns a null phone into the text null.
                myIntent.putExtra("PHONE", "" + timeLineItem.getPhone());
            }

        }
        ctx.startActivity(myIntent);
    }
}
