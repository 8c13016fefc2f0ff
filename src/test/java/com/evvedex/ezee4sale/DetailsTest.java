/*
 * Drives the details screens end to end. The helpers reach them from Home through HomeTest, or
 * build GalleryDetailsActivity straight from an intent. The tests then click views and check
 * texts, pager positions and started intents, and waitFor lets the stub server's answers arrive
 * before each check. The gallery tests cover the order counters and their total, paging both
 * pagers together, back handling, calling and photo zoom; one test covers an ad's details.
 */
package com.evvedex.ezee4sale;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.home.HomeActivity;
import com.evvedex.ezee4sale.model.GalleryDetailsResult;
import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsTest extends AppTestBase {

    /** Taps the first item of the grid that Home shows, as a user opens its details. */
    static void tapFirstItem(HomeActivity home) {
        // HomeTest.grid is called before the page is read; the grid's RecyclerView sits inside the
        // shown page's SuperRecyclerView.
        HomeTest.grid(home);
        RecyclerView grid = ((SuperRecyclerView) HomeTest.shownPage(home).getView().findViewById(R.id.rv_categories)).getRecyclerView();
        // Children appear only after the page's items arrive and are laid out, so a click made
        // earlier would find no child.
        waitFor(() -> grid.getChildCount() > 0);
        // The tap goes to the row's image view, not to the row itself.
        grid.getChildAt(0).findViewById(R.id.imageView27).performClick();
    }

    /** Opens the first gallery offer from the start and waits for its details. */
    static GalleryDetailsActivity galleryDetails() {
        // Home is opened through the entry with this id, and the first item tapped there must open
        // gallery details, as open checks.
        tapFirstItem(HomeTest.home(R.id.recyclerView2));
        GalleryDetailsActivity details = open(GalleryDetailsActivity.class);
        // The title stays empty until the offer's details load, so a non-empty title marks the
        // load as done.
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_gallery_item_title)).getText().length() > 0);
        return details;
    }

    /** A gallery screen that shows an offer with these products, as the server would send it. */
    static GalleryDetailsActivity detailsOf(String products) {
        // The stub server has no products for offer 999, as unknownOfferToastsThatItHasNoProducts
        // shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryDetailsActivity.class)
                .putExtra(GalleryDetailsActivity.ARGS_GALLERY_ID, 999);
        GalleryDetailsActivity details = Robolectric.buildActivity(GalleryDetailsActivity.class, intent).setup().get();
        // Waiting for the toast makes sure the screen's own load of offer 999 has ended before the
        // test's data is applied.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        details.updateUi(new Gson().fromJson("{\"result\":{\"data\":{\"user_id\":\"7\",\"title\":\"Shop\",\"city\":[],\"products\":"
                + products + "}}}", GalleryDetailsResult.class));
        // Lets the pagers build their pages from the new products before the caller looks at them.
        idleFor(100);
        return details;
    }

    static String text(GalleryDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void adDetailsShowPhotosPriceAndWhatsapp() {
        tapFirstItem(HomeTest.home(R.id.iv_ads));
        AdsDetailsActivity ad = open(AdsDetailsActivity.class);
        ViewPager photos = ad.findViewById(R.id.vp_ads_photos);
        // The stub ad is expected to have two photos and a price of 1500.
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals("1500", ((TextView) ad.findViewById(R.id.tv_ads_price)).getText().toString());

        click(ad, R.id.whats);
        // The chat button must start an activity that carries this jid extra.
        assertEquals("96550010101@s.whatsapp.net", shadowOf(ad).getNextStartedActivity().getStringExtra("jid"));
        photos.getChildAt(0).performClick();
        assertTrue(started(ZoomImageActivity.class).getStringExtra("ImgUrl").endsWith("car1.jpg"));
        click(ad, R.id.iv_back_home);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void galleryDetailsCountTheProductsIntoTheTotalAndFollowThePagers() {
        GalleryDetailsActivity details = galleryDetails();
        assertEquals("Style House", text(details, R.id.tv_gallery_item_title));
        assertEquals("Shirt", text(details, R.id.tv_gallery_details));
        assertEquals(2, ((Spinner) details.findViewById(R.id.sp_gallery_places)).getAdapter().getCount());

        ViewPager counters = details.findViewById(R.id.viewpager_gallery_item_images2);
        // Two taps on the first product's plus make 9.0, so that product costs 4.5; one minus then
        // leaves one product, 4.5.
        find(counters.getChildAt(0), R.id.iv_increase_number).performClick();
        find(counters.getChildAt(0), R.id.iv_increase_number).performClick();
        assertEquals("9.0", text(details, R.id.tv_item_total_rice));
        find(counters.getChildAt(0), R.id.iv_decrease_number).performClick();
        assertEquals("4.5", text(details, R.id.tv_item_total_rice));
        // Two more minus taps from a count of one give 0.0, so the total stays at 0.0 and does not
        // go negative.
        find(counters.getChildAt(0), R.id.iv_decrease_number).performClick();
        find(counters.getChildAt(0), R.id.iv_decrease_number).performClick();
        assertEquals("0.0", text(details, R.id.tv_item_total_rice));

        // Next moves both pagers and the details text to the second product.
        click(details, R.id.iv_next_gallery_pager_item);
        ViewPager photos = details.findViewById(R.id.viewpager_gallery_item_images);
        assertEquals(1, photos.getCurrentItem());
        assertEquals(1, counters.getCurrentItem());
        assertEquals("Dress", text(details, R.id.tv_gallery_details));
        // the product with a video gets the video page
        assertNotNull(find(photos.getChildAt(1), R.id.video_view));
        find(counters.getChildAt(1), R.id.iv_increase_number).performClick();
        // From a zero total, one unit of the second product adds 12.25, its price.
        assertEquals("12.25", text(details, R.id.tv_item_total_rice));

        // back from the third product is one step, in both pagers
        click(details, R.id.iv_next_gallery_pager_item);
        click(details, R.id.iv_previous_gallery_pager_item);
        assertEquals(1, photos.getCurrentItem());
        assertEquals(1, counters.getCurrentItem());
        assertEquals("Dress", text(details, R.id.tv_gallery_details));
        click(details, R.id.iv_previous_gallery_pager_item);
        assertEquals(0, photos.getCurrentItem());
        assertEquals("Shirt", text(details, R.id.tv_gallery_details));
    }

    @Test
    public void aProductWithoutAVideosListGetsItsPhotoAndCounterPages() {
        // This product's JSON has no videos key, only an empty photos list.
        GalleryDetailsActivity details = detailsOf("[{\"id\":\"1\",\"title\":\"Pen\",\"price\":\"2\",\"photos\":[]}]");
        assertNotNull(find(((ViewPager) details.findViewById(R.id.viewpager_gallery_item_images)).getChildAt(0), R.id.iv_gallery_pager_img));
        assertNotNull(find(((ViewPager) details.findViewById(R.id.viewpager_gallery_item_images2)).getChildAt(0), R.id.iv_increase_number));
    }

    @Test
    public void backClosesTheGalleryScreenItIsOnWhenASecondOneIsOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryDetailsActivity.class)
                .putExtra(GalleryDetailsActivity.ARGS_GALLERY_ID, 301);
        // Two instances of the same offer run at once, and both must finish loading before back is
        // clicked.
        GalleryDetailsActivity first = Robolectric.buildActivity(GalleryDetailsActivity.class, intent).setup().get();
        GalleryDetailsActivity second = Robolectric.buildActivity(GalleryDetailsActivity.class, intent).setup().get();
        waitFor(() -> text(first, R.id.tv_gallery_item_title).length() > 0 && text(second, R.id.tv_gallery_item_title).length() > 0);
        click(first, R.id.iv_back_home);
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
    }

    @Test
    public void backLeavesFullWindowVideoBeforeClosing() {
        GalleryDetailsActivity details = galleryDetails();
        // The video player is switched to display model 1. The first back must bring it to 0
        // without finishing the screen, and only the second back finishes it.
        details.mProductsPhotosPagerAdapter.videoView.getPlayer().setDisplayModel(1);
        details.onBackPressed();
        assertEquals(0, details.mProductsPhotosPagerAdapter.videoView.getPlayer().getDisplayModel());
        assertFalse(details.isFinishing());
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }

    @Test
    public void galleryCallAsksForThePermissionThenCalls() {
        GalleryDetailsActivity details = galleryDetails();
        click(details, R.id.phone);
        // The first tap on the phone button asks for CALL_PHONE before anything is called.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Clears the started-activity queue so that the next read returns the call intent and not
        // an earlier start.
        shadowOf(details).getNextStartedActivity();
        // With the permission granted, btn_live_register starts the call.
        click(details, R.id.btn_live_register);
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:50030301", call.getDataString());
    }

    @Test
    public void unknownOfferToastsThatItHasNoProducts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryDetailsActivity.class)
                .putExtra(GalleryDetailsActivity.ARGS_GALLERY_ID, 999);
        Robolectric.buildActivity(GalleryDetailsActivity.class, intent).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The exact toast text is compared, so a change to that string resource breaks this test.
        assertEquals("لا يوجد منتجات في هذا المتجر", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productPhotosPageAndZoom() {
        GalleryDetailsActivity details = galleryDetails();
        ViewPager photos = details.findViewById(R.id.viewpager_gallery_item_images);
        find(photos.getChildAt(0), R.id.iv_gallery_pager_img).performClick();
        Intent photosIntent = started(GalleryProductImageActivity.class);
        // Tapping the photo page passes the product's photo names, in order, under the class-name
        // extra.
        assertEquals(Arrays.asList("shirt.jpg", "shirt2.jpg"),
                photosIntent.getStringArrayListExtra(GalleryProductImageActivity.class.getName()));

        GalleryProductImageActivity product = Robolectric.buildActivity(GalleryProductImageActivity.class, photosIntent).setup().get();
        ViewPager productPhotos = product.findViewById(R.id.vp_product_images);
        assertEquals(2, productPhotos.getAdapter().getCount());
        productPhotos.getChildAt(0).performClick();
        ZoomImageActivity zoom = open(ZoomImageActivity.class);
        // The zoom link carries the ads media path of the first photo in its src query.
        assertTrue(zoom.imgUrl.endsWith("src=media/ads/shirt.jpg"));
        assertNotNull(zoom.findViewById(R.id.myZoomageView));
        // Each screen closes through its own back button.
        click(zoom, R.id.iv_back_home);
        assertTrue(zoom.isFinishing());
        click(product, R.id.iv_back_home);
        assertTrue(product.isFinishing());
    }
}
