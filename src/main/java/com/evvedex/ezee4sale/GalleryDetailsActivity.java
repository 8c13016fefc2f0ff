/*
 * Shows a gallery's products in two linked photo pagers, lets the user change per-product counts
 * that add up to a running total, and passes the chosen products on to an order screen. onCreate
 * binds views and creates the presenter in init, then requestGalleryDetails either asks the
 * presenter to load the gallery id taken from the launching intent or shows a no-internet dialog
 * whose button recreates the activity. updateUi, the view callback that receives the loaded
 * result, fills the title, the city spinner and both pagers, whose page-change listeners keep each
 * other on the same page and retitle the details text. mTotalPrice is shared by both adapters'
 * count callbacks and is read by onProductOrdered. Lifecycle hooks pause or continue the shared
 * audio player held by SponsorActivity and the first adapter's video.
 */
package com.evvedex.ezee4sale;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.adapter.GalleryPhotosPagerAdapter;
import com.evvedex.ezee4sale.adapter.GalleryPhotosPagerAdapter2;
import com.evvedex.ezee4sale.category.DepartmentsActivity;
import com.evvedex.ezee4sale.model.GalleryDetailsResult;
import com.evvedex.ezee4sale.model.GalleryDetailsResult.Result.Data.Products;
import com.evvedex.ezee4sale.model.ProductDetails;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.evvedex.ezee4sale.utils.AppUtils;
import com.evvedex.ezee4sale.utils.Foreground;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import tcking.github.com.giraffeplayer2.VideoView;

public class GalleryDetailsActivity extends Activity implements
		GalleryDetailsView
{
	final private static String TAG = GalleryDetailsActivity.class.getName();
	/* view components */
	private TextView mGalleryTitle, mGalleryItemDetails, mTotalPriceTV;
	private Spinner mGalleryPlacesSpinner;
	private ViewPager mPhotosPager, mPhotosPager2;
	public View						main;
	/**
	 * Intent extra key for the gallery id read in init; a launch without it leaves the id at 0.
	 */
	public static final String	ARGS_GALLERY_ID	= "args_gallery_id";
	/* gallery presenter */
	private GalleryDetailsPresenter mPresenter;

	/* get received extras */
	private int mReceivedGalleryId, mUserId;
	public static GalleryDetailsActivity mCurrent;

	/* photo paged adapters */
	GalleryPhotosPagerAdapter mProductsPhotosPagerAdapter;
	GalleryPhotosPagerAdapter2 mProductsPhotosPagerAdapter2;
	ImageView					iv_previous_gallery_pager_item, iv_next_gallery_pager_item;

	/* select more items to order */
	private ImageView mGoToCategoriesButton;

	/* gallery products */
	private List<Products> mGalleryProducts;
	/**
	 * Running total of selected product prices, changed by count callbacks from either adapter,
	 * shown in mTotalPriceTV and checked before ordering.
	 */
	private double					   mTotalPrice	 = 0;
	private CircleImageView				phone;
	private TextView					phone_live;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_details);
		main = findViewById(R.id.main_l);

		// init has to run before requestGalleryDetails, because it sets mCurrent and mPresenter,
		// which that method uses.
		init();

		requestGalleryDetails();

		mGoToCategoriesButton = (ImageView) findViewById(R.id.btn_category);

		mGoToCategoriesButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getBaseContext(),
						DepartmentsActivity.class);
				intent.putExtra(DepartmentsActivity.class.getName(), false);
				intent.putExtra("ARGS_SPONSOR_TYPE_JOBS", "false");

				startActivityForResult(intent, 6792);
			}
		});
	}

	private void requestGalleryDetails()
	{

		// mCurrent is this instance here, since init has just assigned it.
		if (!AppUtils.isInternetAvailable(mCurrent))
		{

			final Builder builder = new AlertDialog.Builder(GalleryDetailsActivity.this);

			View v = LayoutInflater.from(GalleryDetailsActivity.this)
					.inflate(R.layout.no_internet, null);

			Button cancel = (Button) v.findViewById(R.id.cancel);
			builder.setView(v);

			final AlertDialog alertDialog = builder.show();

			cancel.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View view)
				{
					// recreate rebuilds the activity and runs onCreate again, so the connectivity
					// check repeats; the dialog still belongs to the old instance and is dismissed
					// through its own reference.
					recreate();
					alertDialog.dismiss();
				}
			});

		}
		else
		{
			// Loads by the id from the intent extra, which is 0 if the extra was absent.
			mPresenter.loadGalleryDetails(mReceivedGalleryId);
		}

	}

	/**
	 * initialize view components and listeners
	 *
	 */
	private void init()
	{
        phone                   = (CircleImageView) findViewById(R.id.phone);
        phone_live              = (TextView) findViewById(R.id.btn_live_register);

		mReceivedGalleryId = getIntent().getIntExtra(ARGS_GALLERY_ID, 0);
		mGalleryTitle = (TextView) findViewById(R.id.tv_gallery_item_title);
		mGalleryPlacesSpinner = (Spinner) findViewById(R.id.sp_gallery_places);
		mTotalPriceTV = (TextView) findViewById(R.id.tv_item_total_rice);
		// The total starts at 0, so the label first reads "0.0", String.valueOf's form of a zero
		// double.
		mTotalPriceTV.setText(String.valueOf(mTotalPrice));
		mGalleryItemDetails = (TextView) findViewById(R.id.tv_gallery_details);
		mPhotosPager = (ViewPager) findViewById(R.id.viewpager_gallery_item_images);
		mPhotosPager2 = (ViewPager) findViewById(R.id.viewpager_gallery_item_images2);
		iv_previous_gallery_pager_item = (ImageView) findViewById(R.id.iv_previous_gallery_pager_item);
		iv_next_gallery_pager_item = (ImageView) findViewById(R.id.iv_next_gallery_pager_item);

		// mCurrent is static and holds the last created instance, which the success screen closes
		// and the code below uses as its context; back closes this instance itself.
		mCurrent = this;
		mPresenter = new GalleryDetailsPresenter();
		// The presenter gets this instance as its view, so its results come back through updateUi
		// and the loading hooks below.
		mPresenter.attachView(mCurrent);

		findViewById(R.id.iv_back_home).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		findViewById(R.id.btn_order_item).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onProductOrdered();
			}
		});

		this.phone.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
                // The phone icon and the live-register text both dial the number from the
                // launching intent's "PHONE" extra.
                call_phone(GalleryDetailsActivity.this.getIntent().getExtras().getString("PHONE"));
			}
		});

        this.phone_live.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                call_phone(GalleryDetailsActivity.this.getIntent().getExtras().getString("PHONE"));
            }
        });
	}

	/**
	 * Shows one Arabic city title per place in mGalleryPlacesSpinner.
	 */
	private void setGalleryPlacesSpinnerAdapter(List<GalleryDetailsResult.Result.Data.City> places)
	{
		// A null or empty list leaves the spinner without an adapter.
		if (places != null && !places.isEmpty())
		{
			List<String> cities = new ArrayList<>();
			for (int i = 0; i < places.size(); i++)
			{
				// Each entry is the Arabic title of the place's parent, so two places with the
				// same parent show the same text twice.
				cities.add(places.get(i).getParent().getTitleAr());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(mCurrent,
					R.layout.city_item_spinner_item, cities);
			mGalleryPlacesSpinner.setAdapter(adapter);
		}
	}

	@Override
	public void updateUi(GalleryDetailsResult galleryDetails)
	{
		GalleryDetailsResult.Result.Data gallery = galleryDetails.getResult().getData();

		// user_id arrives as a string and is parsed here; it is kept for the args_user_id extra in
		// onProductOrdered. The details text starts at the first product's title, and the pagers
		// are built last.
		mUserId = Integer.valueOf(gallery.getUser_id());
		/* set the gallery title */
		mGalleryTitle.setText(gallery.getTitle());

		/* set the product details */
		mGalleryItemDetails.setText(gallery.getProducts().get(0).getTitle());

		/* set the adapter of the gallery places spinner */
		setGalleryPlacesSpinnerAdapter(gallery.getCity());

		/* initialize photos pager and products photos pager adapter */
		setGalleryPhotosPagerAdapter(gallery.getProducts());
	}

	@Override
	public void updateUi()
	{
		// No-argument variant of the view callback: it only shows a short fixed toast and leaves
		// the screen as it is.
		Toast.makeText(mCurrent, "لا يوجد منتجات في هذا المتجر",
				Toast.LENGTH_SHORT).show();
	}

	/*
	 * set products pager adapter
	 */
	private void setGalleryPhotosPagerAdapter(final List<Products> products)
	{

		// Both adapters and onProductOrdered work on this same list, so counts set through either
		// pager are read back from it when ordering.
		mGalleryProducts = products;

		/* initialize pager adapter with this gallery's images */
		mProductsPhotosPagerAdapter2 = new GalleryPhotosPagerAdapter2(mCurrent,
				mGalleryProducts,
				new GalleryPhotosPagerAdapter2.ControlsListeners()
				{
					@Override
					public void onNextProductClicked()
					{
						// ViewPager keeps the requested item inside its page range, so on the last
						// page the pager stays put; the size check keeps the title lookup within
						// the product list.
						mPhotosPager2.setCurrentItem(mPhotosPager2.getCurrentItem() + 1);
						if(mProductsPhotosPagerAdapter2.videoView != null)
                            mProductsPhotosPagerAdapter2.videoView.getPlayer().start();

						if (mPhotosPager2.getCurrentItem() < products.size())
                            mGalleryItemDetails.setText(products.get(mPhotosPager2.getCurrentItem()).getTitle());
					}

					@Override
					public void onPreviousProductClicked()
					{
						if(mProductsPhotosPagerAdapter2.videoView != null)
                            mProductsPhotosPagerAdapter2.videoView.getPlayer().start();
						mPhotosPager2.setCurrentItem(mPhotosPager2.getCurrentItem() - 1);
						// Pages 0 and 1 read the same product the general branch would; each
						// branch shows the title of the product at the current page.
						if (mPhotosPager2.getCurrentItem() != -1)
						{
							if (mPhotosPager2.getCurrentItem() == 0)
                                mGalleryItemDetails.setText(products.get(0).getTitle());
							else if (mPhotosPager2.getCurrentItem() == 1)
                                mGalleryItemDetails.setText(products.get(1).getTitle());
							else
                                mGalleryItemDetails.setText(products.get(mPhotosPager2.getCurrentItem()).getTitle());
						}
					}

					@Override
					public void onProductCountChanged(int position,
							boolean increased)
					{
                        // position is an index into mGalleryProducts given by the adapter, and the
                        // details text switches to that product.
                        final Products product = mGalleryProducts.get(position);

                        mGalleryItemDetails.setText(mGalleryProducts.get(position).getTitle());
						// The price is parsed from its string on every change; for example a total
						// of 10.5 and a price of 3.25 gives 13.75 on an increase and 7.25 on a
						// decrease.
						double productPrice = Double.valueOf(product.getPrice());
						if (increased)
						{
							mTotalPrice += productPrice;
						}
						else
						{
							// A decrease is applied only while the total is above zero, so a total
							// of 0 stays 0.
							if (mTotalPrice > 0)
							{
								mTotalPrice -= productPrice;
							}
						}

						// Only the shown text is rounded to two places; mTotalPrice itself keeps
						// the unrounded sum, so for example 0.1 plus 0.2 is kept as
						// 0.30000000000000004 and shown as 0.3.
						mTotalPriceTV.setText(String.valueOf(AppUtils.round(mTotalPrice, 2)));
					}


				});

		// Same callbacks as the second adapter, but driving mPhotosPager and its video; both add
		// into the one mTotalPrice, so a count changed in either pager counts once in the total.
		mProductsPhotosPagerAdapter = new GalleryPhotosPagerAdapter(mCurrent,
				mGalleryProducts,
				new com.evvedex.ezee4sale.adapter.GalleryPhotosPagerAdapter.ControlsListeners()
				{
					@Override
					public void onNextProductClicked()
					{
						mPhotosPager.setCurrentItem(mPhotosPager.getCurrentItem() + 1);
						if(mProductsPhotosPagerAdapter.videoView != null)
                            mProductsPhotosPagerAdapter.videoView.getPlayer().start();

						if (mPhotosPager.getCurrentItem() < products.size())
							mGalleryItemDetails.setText(products.get(mPhotosPager.getCurrentItem()).getTitle());
					}

					@Override
					public void onPreviousProductClicked()
					{
						if(mProductsPhotosPagerAdapter.videoView != null)
                            mProductsPhotosPagerAdapter.videoView.getPlayer().start();
						mPhotosPager.setCurrentItem(mPhotosPager.getCurrentItem() - 1);
						if (mPhotosPager.getCurrentItem() != -1)
						{
							if (mPhotosPager.getCurrentItem() == 0)
								mGalleryItemDetails.setText(products.get(0).getTitle());
							else if (mPhotosPager.getCurrentItem() == 1)
                                mGalleryItemDetails.setText(products.get(1).getTitle());
							else
                                mGalleryItemDetails.setText(products.get(mPhotosPager.getCurrentItem()).getTitle());
						}

					}

					@Override
					public void onProductCountChanged(int position,
							boolean increased)
					{
						final Products product = mGalleryProducts.get(position);
                        mGalleryItemDetails.setText(mGalleryProducts.get(position).getTitle());
						double productPrice = Double.valueOf(product.getPrice());
						if (increased)
						{
							mTotalPrice += productPrice;
						}
						else
						{
							if (mTotalPrice > 0)
							{
								mTotalPrice -= productPrice;
							}
						}

						mTotalPriceTV.setText(String.valueOf(AppUtils.round(mTotalPrice, 2)));
					}


				});

		// Asks the pagers' parents not to take over their touch events, so horizontal swipes reach
		// the pagers.
		mPhotosPager.requestDisallowInterceptTouchEvent(true);
		mPhotosPager2.requestDisallowInterceptTouchEvent(true);
		mPhotosPager.setOnPageChangeListener(new OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels)
			{
                // onPageScrolled fires on every frame of a drag, with position being the leftmost
                // visible page, so the title follows that page and the video's start is called
                // again each frame.
                mGalleryItemDetails.setText(products.get(position).getTitle());

			    if(mProductsPhotosPagerAdapter.videoView != null)
                    mProductsPhotosPagerAdapter.videoView.getPlayer().start();
			}

			@Override
			public void onPageSelected(int position)
			{
				// Keeps the second pager on the same page; its own listener then sets this pager
				// to the page it already shows, and ViewPager reports onPageSelected only when the
				// item really changes, so the two do not loop.
				mPhotosPager2.setCurrentItem(position);
                mGalleryItemDetails.setText(products.get(position).getTitle());
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});

		// Mirror of the first pager's listener: selecting a page here moves the first pager to it,
		// with no scroll handling.
		mPhotosPager2.setOnPageChangeListener(new OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{
                mGalleryItemDetails.setText(products.get(position).getTitle());
				mPhotosPager.setCurrentItem(position);
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});

		mPhotosPager.setAdapter(mProductsPhotosPagerAdapter);
		// The "PI" extra gives the starting page, 0 by default; it is set after setAdapter,
		// because before that the pager has no pages to select.
		mPhotosPager.setCurrentItem(getIntent().getIntExtra("PI", 0));

		mPhotosPager2.setAdapter(mProductsPhotosPagerAdapter2);
		mPhotosPager2.setCurrentItem(getIntent().getIntExtra("PI", 0));

		// The arrow moves only the first pager; the second follows through the first pager's
		// onPageSelected listener.
		iv_next_gallery_pager_item.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mPhotosPager.setCurrentItem(mPhotosPager.getCurrentItem() + 1);
				if(mProductsPhotosPagerAdapter.videoView != null)
				mProductsPhotosPagerAdapter.videoView.getPlayer().start();
				if (mPhotosPager.getCurrentItem() < products.size())
				mGalleryItemDetails.setText(products.get(mPhotosPager.getCurrentItem()).getTitle());
				if(mProductsPhotosPagerAdapter2.videoView != null)
				mProductsPhotosPagerAdapter2.videoView.getPlayer().start();
			}
		});

		// Moves the first pager back one page, never below page 0, and retitles the details text
		// from the page it lands on.
		iv_previous_gallery_pager_item.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(mProductsPhotosPagerAdapter.videoView != null)
					mProductsPhotosPagerAdapter.videoView.getPlayer().start();
				mPhotosPager.setCurrentItem(mPhotosPager.getCurrentItem() - 1);
				if (mPhotosPager.getCurrentItem() != -1)
				{
					if (mPhotosPager.getCurrentItem() == 0)
					mGalleryItemDetails.setText(products.get(0).getTitle());
					else if (mPhotosPager.getCurrentItem() == 1)
						mGalleryItemDetails.setText(products.get(1).getTitle());
					else
					mGalleryItemDetails.setText(products.get(mPhotosPager.getCurrentItem()).getTitle());
				}
				// The second pager is set to the first pager's page, where the page change
				// listener has already moved it.
				mPhotosPager2.setCurrentItem(mPhotosPager.getCurrentItem());
				if (mPhotosPager2.getCurrentItem() != -1)
				{
					if (mPhotosPager2.getCurrentItem() == 0)
						mGalleryItemDetails.setText(products.get(0).getTitle());
					else if (mPhotosPager2.getCurrentItem() == 1)
						mGalleryItemDetails.setText(products.get(1).getTitle());
					else
						mGalleryItemDetails.setText(products.get(mPhotosPager2.getCurrentItem()).getTitle());
				}
			}
		});

	}

	/* on product ordered */
	private void onProductOrdered()
	{
		// A total that rounds to zero, as shown, means nothing has been selected; the order screen
		// is opened only when it is non-zero.
		if (AppUtils.round(mTotalPrice, 2) == 0)
		{
			// The user stays on this screen, with only a toast asking them to pick a product
			// first.
			AppUtils.showToastMsg(mCurrent, AppUtils._s(mCurrent, R.string.str_select_product_first));
		}
		else
		{
			ArrayList<ProductDetails> productsDetails = new ArrayList<>();

			// Only products with a positive count are sent, each as its parsed id and quantity;
			// products left at zero are not included.
			for (int i = 0; i < mGalleryProducts.size(); i++)
			{
				int quantity = mGalleryProducts.get(i).getCountToOrder();
				if (quantity > 0)
				{
					ProductDetails details = new ProductDetails();
					details.setProduct_id(Integer.valueOf(mGalleryProducts.get(i).getId()));
					details.setQuantity(quantity);

					productsDetails.add(details);
				}
			}

			// The order screen gets the gallery owner's id, the gallery id as args_offer_id, the
			// chosen items, and the same "PHONE" extra this screen was started with.
			Intent intent = new Intent(mCurrent, OrderRequestActivity.class);
			Bundle extras = new Bundle();
			extras.putInt("args_user_id", mUserId);
			extras.putInt("args_offer_id",
					mReceivedGalleryId);
			extras.putParcelableArrayList("args_items_list",
					productsDetails);
            intent.putExtra("PHONE", getIntent().getExtras().getString("PHONE"));
			// putExtras merges the bundle's entries into the intent next to the "PHONE" extra set
			// above.
			intent.putExtras(extras);
			startActivity(intent);
			}
	}

	private void requestAddProducts()
	{
	}

	@Override
	public void showLoadingProgress()
	{

	}

	@Override
	public void dismissLoadingProgress()
	{

	}

    /**
     * Dials only when CALL_PHONE is already granted; otherwise it asks for the permission with
     * request code 10 and returns, and since this class does not handle the permission result, the
     * user has to tap again after granting.
     */
    private void call_phone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        int permissionCheck = ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 10);

        } else {
            try {
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Reached when no installed activity handles ACTION_CALL; the tap only produces a
                // toast.
                Toast.makeText(getApplicationContext(), "yourActivity is not founded", Toast.LENGTH_SHORT).show();
            }
        }
    }

	@Override
	public void onBackPressed()
	{
		// Back first leaves full window video, using the player's display model; only otherwise is
		// the activity closed.
		if (mProductsPhotosPagerAdapter != null)
		{
			/* leave the full window video mode back to normal instead of closing */
			if (mProductsPhotosPagerAdapter.videoView != null
					&& mProductsPhotosPagerAdapter.videoView.getPlayer()
					.getDisplayModel() == VideoView.DISPLAY_FULL_WINDOW)
			{
				mProductsPhotosPagerAdapter.videoView.getPlayer()
						.setDisplayModel(VideoView.DISPLAY_NORMAL);
			}
			else
			{
				// Only the first adapter's video is checked, so a full-window video in the second
				// pager does not hold back the close.
				super.onBackPressed();
			}
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// When the app has gone to the background and the sponsor player is enabled, activated,
		// has audios and is paused, its audio is continued.
		if(Foreground.get(getApplication()).isBackground() && SponsorActivity.jcplayer != null
				&& SponsorActivity.jcplayer.isEnabled() && SponsorActivity.jcAudios != null
				&&SponsorActivity.jcplayer.isActivated() && SponsorActivity.jcplayer.isPaused() )
		{
			SponsorActivity.jcplayer.continueAudio();
		}
		// While the app is still in the foreground, sponsor audio that is playing is paused
		// instead.
		if(Foreground.get(getApplication()).isForeground())
		{
			if (SponsorActivity.jcplayer != null && SponsorActivity.jcAudios != null && !SponsorActivity.jcplayer.isPaused())
			{
				SponsorActivity.jcplayer.pause();
			}
		}
		Log.d(TAG, "onPause ");
		// Only the first adapter's video is paused, and only if it is playing at that moment.
		if (mProductsPhotosPagerAdapter != null
				&& mProductsPhotosPagerAdapter.videoView != null
				&& mProductsPhotosPagerAdapter.videoView.getPlayer()
						.isPlaying())
		{
			mProductsPhotosPagerAdapter.videoView.getPlayer().pause();

		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

			// On return, sponsor audio that is paused, has audios and is enabled is continued;
			// unlike onPause, this does not check whether the app is in the foreground.
			if (SponsorActivity.jcplayer != null
					&& SponsorActivity.jcAudios != null && SponsorActivity.jcplayer.isPaused()
					&& SponsorActivity.jcplayer.isEnabled())
			{

				SponsorActivity.jcplayer.continueAudio();

			}

	}

}
