/*
 * Shows country flags in a RecyclerView. Each flag is loaded with Glide from an address made of
 * the site root, the countries path held in the Example data, and the country's photo name. Row
 * taps are handled by the holder itself, which calls back into the SponsorActivity that serves as
 * the adapter's context.
 */
package com.evvedex.ezee4sale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a4sale.saleapp.R;
import com.bumptech.glide.Glide;
import com.evvedex.ezee4sale.model.Country;
import com.evvedex.ezee4sale.model.Example;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;

import java.util.List;

/**
 * One flag image per country; any tap goes to the main screen with the gallery type, whatever
 * country was chosen.
 */
public class FalgAdapter extends RecyclerView.Adapter<FalgAdapter.ViewHolder> {

    Context mContext;

    private int GroupId;
    Example mData;

    private List<Country> mCountriesList;

    /**
     * mData must already hold its result data, since every bind reads the countries path from it.
     */
    public FalgAdapter(Context context, List<Country> mCountriesList, Example mData) {
        this.mContext = context;
        this.mCountriesList = mCountriesList;
        this.mData = mData;
    }

    @Override
    public FalgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_member_item, parent, false);
        FalgAdapter.ViewHolder vh = new FalgAdapter.ViewHolder(v);
        return vh;


    }

    @Override
    public void onBindViewHolder(final FalgAdapter.ViewHolder viewHolder, int position) {
        final Country country = mCountriesList.get(position);
        // Example: a countries path p/ and a photo x.png give the root plus p/x.png. No separator
        // is added, so the path must end with one.
        Glide.with(mContext).load(
                "http://marketplace.example/" + mData.getResult().getData().getPaths().getCountries() + country.getPhoto())
                .into(viewHolder.profile_pic);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView profile_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per holder on the whole row, not again on each bind.
            itemView.setOnClickListener(this);
            profile_pic = (ImageView) itemView.findViewById(R.id.imageView27);
        }

        /**
         * The context is cast, so the adapter must be built with a SponsorActivity, or a tap
         * throws ClassCastException.
         */
        @Override
        public void onClick(View view) {
            ((SponsorActivity)mContext).goToMainActivity(SponsorActivity.ARGS_GALLERY);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the countries list passed to the constructor, kept by reference.
        return mCountriesList.size();
    }


}
