/*
 * Builds one ViewPager page per gallery product. instantiateItem checks the product's first video
 * name. When that name is non-null and non-empty, it inflates a player page, sets the stream path
 * and starts playback. Otherwise it inflates an image page that loads the first photo through
 * Glide and, on tap, opens GalleryProductImageActivity with the product's photo names. Each page's
 * root view is itself the key returned to the pager, which isViewFromObject compares and
 * destroyItem removes.
 */
package com.evvedex.ezee4sale.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a4sale.saleapp.R;
import com.bumptech.glide.Glide;
import com.evvedex.ezee4sale.GalleryProductImageActivity;
import com.evvedex.ezee4sale.model.GalleryDetailsResult;

import java.util.ArrayList;
import java.util.List;

import tcking.github.com.giraffeplayer2.VideoView;

public class GalleryPhotosPagerAdapter extends PagerAdapter {
    private Context mContext;

    private ControlsListeners mListener;
    /**
     * Products backing the pages, one per position; the list is held by reference, not copied, so
     * getCount always reads its current size.
     */
    private List<GalleryDetailsResult.Result.Data.Products> mGalleryProductsList;
    TextView textView;
    /**
     * Public and reassigned on every video page built, so it refers to the most recently created
     * player, not necessarily the visible one.
     */
    public VideoView videoView;
    /**
     * Flag read by getcamera and reset by setcamera; false at construction.
     */
    public  boolean result = false;
    public GalleryPhotosPagerAdapter(Context context, List<GalleryDetailsResult.Result.Data.Products> productsList,
                                     ControlsListeners listener) {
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
        // Holds because instantiateItem returns the inflated root view itself as the page key.
        return view.equals(object);

    }

    @Override


    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        // A call with an empty list falls to the else branch, which returns a bare gallery layout
        // with no data bound.
        if (mGalleryProductsList.size() > 0) {
            int videoCount = 0;
            // videoCount is 1 when the product has at least one video and 0 otherwise, also when it
            // has no videos list; only the first video is ever used.
            if (mGalleryProductsList.get(position).getVideos() != null && mGalleryProductsList.get(position).getVideos().size() > 0) {
                videoCount++;
            }
            // The nested checks pass only when the first video's name is non-null and non-empty;
            // any failure drops to the photo page below. Example: videos [{video: ""}] gives
            // videoCount 1 but fails the length check, so the product gets the image page.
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
                                        // Product with a video: show it in the player
                                        final ViewGroup itemView =
                                                (ViewGroup) LayoutInflater.from(mContext)
                                                        .inflate(R.layout.activity_videos, container, false);
                                        container.addView(itemView);

                                        videoView = (VideoView) itemView.findViewById(R.id.video_view);

                                        videoView.getVideoInfo()
                                                .setBgColor(Color.BLACK)
                                                .setAspectRatio(1);
                                        // The stored video name is appended to the fixed media
                                        // path, and the page position is used as the player's
                                        // fingerprint.
                                        videoView.setVideoPath("http://media-host.example/media/video/" + mGalleryProductsList.get(position).getVideos().get(0).getVideo())
                                                .setFingerprint(position);
                                        videoView.getVideoInfo().setPortraitWhenFullScreen(false);

                                        // Playback starts when the page is created, and the pager
                                        // may create neighbouring pages before they scroll into
                                        // view.
                                        videoView.getPlayer().start();


                                        videoView.getVideoInfo().setShowTopBar(false);
                                        return itemView;


                                    }
                                }
                            }

                        }
                    }
                }
            }




            // Photo page, reached by products without a usable first video.
            final ViewGroup itemView =
                    (ViewGroup) LayoutInflater.from(mContext)
                            .inflate(R.layout.pager_gallery_item, container, false);

            container.addView(itemView);

            final GalleryDetailsResult.Result.Data.Products product =
                    mGalleryProductsList.get(position);
            // getPhotos must return a list here, because size() is called on it without a null
            // check.
            List<GalleryDetailsResult.Result.Data.Products.Photos> productPhotos =
                    product.getPhotos();

            ImageView ivProductPhoto = itemView.findViewById(R.id.iv_gallery_pager_img);

            // With no photos the image stays empty and gets no click handler.
            if (productPhotos.size() > 0) {
                final String photoUrl = productPhotos.get(0).getPhoto();
                if (photoUrl != null) {
                    // Only the first photo is shown, requested through the resize endpoint at
                    // width 500.
                    String imgUrl = "http://media-host.example/resize?w=500&r=1&src=media/ads/" + photoUrl;
                    Glide.with(mContext).load(imgUrl).into(ivProductPhoto);

                    ivProductPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetails(productPhotos);
                        }
                    });
                }
                else {
                    // A null first photo name leaves the image unloaded, but a tap still opens the
                    // viewer with the whole photo list.
                    ivProductPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetails(productPhotos);
                        }
                    });
                }

            }

            return itemView;
        } else {
            final ViewGroup itemView =
                    (ViewGroup) LayoutInflater.from(mContext)
                            .inflate(R.layout.pager_gallery_item, container, false);
            container.addView(itemView);

            return itemView;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the view from instantiateItem, so casting it back and removing it undoes the
        // addView done there.
        container.removeView((View) object);
    }

    /**
     * Host callbacks passed in through the constructor; GalleryPhotosPagerAdapter2 reports counter
     * changes through its own copy of this interface.
     */
    public interface ControlsListeners {
        void onProductCountChanged(int position, boolean isIncrease);
        void onPreviousProductClicked();
        void onNextProductClicked();
    }

    /**
     * Collects each photo's bare name in list order, not the resized URL, so null names are copied
     * as null. It passes them under the activity's class name as the extra key, which the
     * receiving activity must read back. An empty list still starts the activity, with an empty
     * extra.
     */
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
     * Returns the result flag; setcamera below puts it back to false.
     */
    public boolean getcamera()
    {
        return  result;
    }
    public  void setcamera()
    {
        result = false;
    }
}
