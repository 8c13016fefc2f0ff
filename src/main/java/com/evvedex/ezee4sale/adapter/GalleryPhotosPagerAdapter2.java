/*
 * Builds one ViewPager page per product with an order counter. The plus and minus buttons change
 * the product's countToOrder, refresh the count text and report the change to the
 * ControlsListeners passed in. Products whose first video name is non-null and non-empty get the
 * videos_2 layout, whose counter also rewrites the host activity's tv_gallery_details title. All
 * others get item2, with the same counter and no title change. The count lives on the product
 * object, so a page destroyed and re-created by the pager shows the stored value again.
 */
package com.evvedex.ezee4sale.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.GalleryProductImageActivity;
import com.evvedex.ezee4sale.model.GalleryDetailsResult;

import java.util.ArrayList;
import java.util.List;

import tcking.github.com.giraffeplayer2.VideoView;

public class GalleryPhotosPagerAdapter2 extends PagerAdapter {
    private Context mContext;

    /**
     * Must be non-null before any counter button is tapped, since every click calls it without a
     * check.
     */
    private GalleryPhotosPagerAdapter2.ControlsListeners mListener;
    /**
     * Held by reference; count changes are written into these product objects, so the caller sees
     * them in its own list.
     */
    private List<GalleryDetailsResult.Result.Data.Products> mGalleryProductsList;
    TextView textView;
    public VideoView videoView;

    public boolean result = false;

    public GalleryPhotosPagerAdapter2(Context context, List<GalleryDetailsResult.Result.Data.Products> productsList,
                                      GalleryPhotosPagerAdapter2.ControlsListeners listener) {
        mContext = context;
        mGalleryProductsList = productsList;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mGalleryProductsList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);

    }

    @Override


    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        if (mGalleryProductsList.size() > 0) {

            int videoCount = 0;

            // videoCount is 1 when the product has any video, 0 also when it has no videos list;
            // only the first video is checked below.
            if (mGalleryProductsList.get(position).getVideos() != null && mGalleryProductsList.get(position).getVideos().size() > 0) {
                videoCount++;
            }


            // Same first-video checks as GalleryPhotosPagerAdapter. The counter page with title
            // updates is used only when the first video name is non-null and non-empty; otherwise
            // the item2 page below is built.
            if (mGalleryProductsList.get(position).getVideos() != null) {

                if (videoCount > 0) {
                    if (mGalleryProductsList.get(position).getVideos().get(0).getVideo() !=
                            null) {
                        if (mGalleryProductsList.get(position).getVideos().get(0).getVideo().toString() !=
                                null) {
                            if (mGalleryProductsList.get(position).getVideos().get(0).getVideo().toString().length() !=
                                    0) {
                                if (!mGalleryProductsList.get(position).getVideos().get(0).getVideo().equals("")) {
                                    if (mGalleryProductsList.get(position).getVideos().size() > 0) {
                                        // Product with a video: counter item that also updates the title
                                        final ViewGroup itemView =
                                                (ViewGroup) LayoutInflater.from(mContext)
                                                        .inflate(R.layout.videos_2, container, false);
                                        container.addView(itemView);
                                        // Final so the click handlers can capture it; each handler
                                        // reads and writes this product's count, not the page
                                        // position.
                                        final GalleryDetailsResult.Result.Data.Products product =
                                                mGalleryProductsList.get(position);


                                        TextView tvProductPrice = itemView.findViewById(R.id.tv_gallery_item_price);
                                        TextView tvProductCount = itemView.findViewById(R.id.tv_gallery_product_count);
                                        ImageView ivIncreaseProductCountBtn = itemView.findViewById(R.id.iv_increase_number);
                                        ivIncreaseProductCountBtn.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {
                                                // Increases with no upper bound; the count is kept
                                                // on the product, so it outlives this view.
                                                product.setCountToOrder(product.getCountToOrder() + 1);
                                                tvProductCount.setText(String.valueOf(product.getCountToOrder()));
                                                mListener.onProductCountChanged(position, true);

                                                // mContext must be an Activity whose layout holds
                                                // tv_gallery_details, or the cast or setText fails.
                                                TextView title = ((Activity) mContext).findViewById(R.id.tv_gallery_details);
                                                // The new count is used as an index into the product
                                                // list. With five products and a count going from 2
                                                // to 3, the title shows product 3's title; at a
                                                // count of 5 or more the title is left as it was.
                                                if (product.getCountToOrder() < mGalleryProductsList.size()) {
                                                    title.setText(mGalleryProductsList.get(product.getCountToOrder()).getTitle());
                                                }
                                            }
                                        });
                                        ImageView ivDecreaseProductCountBtn = itemView.findViewById(R.id.iv_decrease_number);
                                        ivDecreaseProductCountBtn.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {
                                                // The count never goes below zero; a tap at zero
                                                // changes nothing and makes no listener call.
                                                if (product.getCountToOrder() > 0) {
                                                    product.setCountToOrder(product.getCountToOrder() - 1);
                                                    tvProductCount.setText(String.valueOf(product.getCountToOrder()));
                                                    mListener.onProductCountChanged(position, false);

                                                    // Same Activity lookup as in the increase handler,
                                                    // here stored in the shared textView field.
                                                    textView=((Activity) mContext).findViewById(R.id.tv_gallery_details);
                                                    if (product.getCountToOrder() < mGalleryProductsList.size()) {
                                                        // Both branches show the title of the product whose
                                                        // index equals the new count, and at count 0 the
                                                        // title stays unchanged. Example: going from 3 to 2
                                                        // with five products shows product 2's title, and
                                                        // from 2 to 1 shows product 1's.
                                                        if (product.getCountToOrder() !=0 && product.getCountToOrder() ==1) {

                                                            textView.setText(mGalleryProductsList.get(1).getTitle());

                                                        } else if (product.getCountToOrder() !=0 ) {
                                                            textView.setText(mGalleryProductsList.get(product.getCountToOrder()).getTitle());
                                                        }
                                                    }


                                                }

                                            }
                                        });



                                        // Price text is set directly from getPrice. The count text
                                        // comes from the stored value, so a re-created page starts
                                        // where the user left off.
                                        tvProductPrice.setText(product.getPrice());
                                        tvProductCount.setText(String.valueOf(product.getCountToOrder()));
                                        return itemView;


                                    }
                                }
                            }

                        }
                    }
                }
            }

            // Page for products without a usable first video: same counter, no title update.
            final ViewGroup itemView =
                    (ViewGroup) LayoutInflater.from(mContext)
                            .inflate(R.layout.item2, container, false);

            container.addView(itemView);


            final GalleryDetailsResult.Result.Data.Products product =
                    mGalleryProductsList.get(position);


            TextView tvProductPrice = itemView.findViewById(R.id.tv_gallery_item_price);
            TextView tvProductCount = itemView.findViewById(R.id.tv_gallery_product_count);
            ImageView ivIncreaseProductCountBtn = itemView.findViewById(R.id.iv_increase_number);
            ivIncreaseProductCountBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Same increment and listener call as the video page, without touching the
                    // title.
                    product.setCountToOrder(product.getCountToOrder() + 1);
                    tvProductCount.setText(String.valueOf(product.getCountToOrder()));
                    mListener.onProductCountChanged(position, true);
                }
            });
            ImageView ivDecreaseProductCountBtn = itemView.findViewById(R.id.iv_decrease_number);
            ivDecreaseProductCountBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Decrement guarded at zero, as on the video page.
                    if (product.getCountToOrder() > 0) {
                        product.setCountToOrder(product.getCountToOrder() - 1);
                        tvProductCount.setText(String.valueOf(product.getCountToOrder()));
                        mListener.onProductCountChanged(position, false);
                    }
                }
            });

            // Fills in the price and current count when the page is built, before any tap.
            tvProductPrice.setText(product.getPrice());
            tvProductCount.setText(String.valueOf(product.getCountToOrder()));

            return itemView;

        } else {
            // Fallback for an empty list: a bare pager_gallery_item with no data bound.
            final ViewGroup itemView =
                    (ViewGroup) LayoutInflater.from(mContext)
                            .inflate(R.layout.pager_gallery_item, container, false);
            container.addView(itemView);

            return itemView;
        }
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the root view returned from instantiateItem, matching its addView.
        container.removeView((View) object);
    }

    /**
     * onProductCountChanged receives the page position and true for plus, false for minus.
     */
    public interface ControlsListeners {
        void onProductCountChanged(int position, boolean isIncrease);

        void onPreviousProductClicked();

        void onNextProductClicked();
    }

    private void openDetails(List<GalleryDetailsResult.Result.Data.Products.Photos> mPhotosList) {
        Intent intent = new Intent(mContext, GalleryProductImageActivity.class);
        ArrayList<String> photos = new ArrayList<>();

        for (int i = 0; i < mPhotosList.size(); i++) {
            photos.add(mPhotosList.get(i).getPhoto());
        }
        intent.putStringArrayListExtra(GalleryProductImageActivity.class.getName(), photos);
        mContext.startActivity(intent);
    }


    /**
     * Returns the result flag, false at construction; setcamera resets it to false.
     */
    public boolean getcamera()
    {
        return   result;
    }
    public  void setcamera()
    {
        result = false;
    }


}
