/*
 * Shows banner images in a RecyclerView. Each row inflates the banners layout, and binding loads
 * that banner's photo into the row's logo with Glide. The photo address is the resize endpoint
 * plus the banner's photo name. The context and URL given to the constructor are handed on to
 * every holder.
 */
package com.evvedex.ezee4sale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a4sale.saleapp.R;
import com.bumptech.glide.Glide;
import com.evvedex.ezee4sale.model.Banner;

import java.util.List;

public class BannarAdapter extends RecyclerView.Adapter<BannarAdapter.MyViewHolder> {
    Context context;
    int sucaty;

    String url;
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView mTextView;
        public int sucaty_id;
        LinearLayout layout;
        ImageView logo;
        ImageButton phone,right,left;
        Context context;
        String url;
        /**
         * Looks up only the logo image view, which is the one view onBindViewHolder fills.
         */
        public MyViewHolder(View v,Context ctx,List<Banner> banners, String url ) {
            super(v);
            this.url=url;
            this.context=ctx;
            logo = (ImageView) v.findViewById(R.id.imageView8);



        }


    }


    private List<Banner> mDataset;

    public BannarAdapter(List<Banner> myDataset, Context ctx,String url) {
        mDataset = myDataset;
        this.context=ctx;
        this.url=url;

    }

    @Override
    public BannarAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banners_layout, parent, false);


        // Each holder gets the adapter's own context and URL, not the parent's context used for
        // inflating.
        BannarAdapter.MyViewHolder vh = new BannarAdapter.MyViewHolder(v,context,mDataset,url);

        return vh;
    }

    @Override
    public void onBindViewHolder(final BannarAdapter.MyViewHolder holder, final int position) {
        // The item is read by position on every bind, so a recycled holder always gets the banner
        // of its new row. getPhoto() is turned into text before it is joined to the address.
        Glide.with(context).load("http://marketplace.example/resize?w=500&r=1&src=media/banners/"+mDataset.get(position).getPhoto().toString()).into(holder.logo);


    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, kept by reference; changes to it show only after
        // the usual notify calls.
        return mDataset.size();
    }
}
