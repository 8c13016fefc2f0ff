/*
 * Lists ads as image tiles. Each row shows the first photo of its Datum, loaded through Picasso
 * from the resize address. A tap on the image opens AdsDetailsActivity with the item and its
 * position. The row's progress bar is hidden once Picasso reports success. When loading fails, the
 * blue colour resource is shown and the bar stays visible. The context comes from the constructor
 * and serves both image loading and starting the details screen.
 */
package com.evvedex.ezee4sale.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.AdsDetailsActivity;
import com.evvedex.ezee4sale.model.Datum;
import com.evvedex.ezee4sale.model.Example;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Items without photos show no image and open nothing, also in a recycled holder.
 */
@Deprecated
public class CategoryAdsHomeAdapter extends RecyclerView.Adapter<CategoryAdsHomeAdapter.ViewHolder> {

    Context context;

    private int GroupId;

    Example mData;


    private List<Datum> mCategoriesList;

    public CategoryAdsHomeAdapter(Context context, List<Datum> mCategoriesList) {
        this.context = context;
        this.mCategoriesList = mCategoriesList;


    }

    @Override
    public CategoryAdsHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_category_item, parent, false);
        CategoryAdsHomeAdapter.ViewHolder vh = new CategoryAdsHomeAdapter.ViewHolder(v);
        return vh;


    }

    @Override
    public void onBindViewHolder(final CategoryAdsHomeAdapter.ViewHolder viewHolder, final int position) {
        // The item is held in a final local, so the click listener opens the item bound at this
        // moment.
        final Datum timeLineItem = mCategoriesList.get(position);
        if (timeLineItem.getPhotos() != null && !timeLineItem.getPhotos().isEmpty()) {
            // Only the first photo of the item is loaded, even when it has several.
            Picasso.with(context).load("http://marketplace.example/resize?w=500&r=1&src=media/ads/" + timeLineItem.getPhotos().get(0).getPhoto())
                    .error(R.color.colorBlue)
                    .into(viewHolder.profile_pic, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The null check allows layouts without the progress view, where
                            // findViewById gives null.
                            if (viewHolder.progressBar != null) viewHolder.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {

                        }
                    });
            viewHolder.profile_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the position given at bind time as the Index extra.
                    openDetails(context, timeLineItem, position);
                }
            });

        } else {
            viewHolder.profile_pic.setImageDrawable(null);
            viewHolder.profile_pic.setOnClickListener(null);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView profile_pic;
        final ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            profile_pic = (ImageView) itemView.findViewById(R.id.imageView27);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        }
    }

    @Override
    public int getItemCount() {
        return mCategoriesList.size();
    }

    /**
     * putExtra with a Datum compiles only if Datum is Serializable or Parcelable, so the whole
     * item travels in the Intent under Timeline.
     */
    public void openDetails(Context ctx,Datum timeLineItem,int position){
        Intent myIntent = new Intent(ctx, AdsDetailsActivity.class);
        myIntent.putExtra("Index", position);
        myIntent.putExtra("Timeline", timeLineItem);
        ctx.startActivity(myIntent);
    }
}
