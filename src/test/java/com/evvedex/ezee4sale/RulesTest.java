package com.evvedex.ezee4sale;

import android.app.Application;

import com.evvedex.ezee4sale.model.CategoryAdsExample;
import com.evvedex.ezee4sale.model.Datum;
import com.evvedex.ezee4sale.model.GalleryDetailsResult;
import com.evvedex.ezee4sale.model.HomeCategory;
import com.evvedex.ezee4sale.model.NewOrderResponse;
import com.evvedex.ezee4sale.network.NetworkResponse;
import com.evvedex.ezee4sale.network.NetworkResponseListener;
import com.evvedex.ezee4sale.network.RestClient;
import com.evvedex.ezee4sale.utils.AppUtils;
import com.evvedex.ezee4sale.utils.Foreground;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTestBase {

    /** Makes one RestClient call as the presenters do and returns what it delivered. */
    static <T> Object call(Consumer<NetworkResponseListener<T>> request) {
        Object[] delivered = new Object[1];
        request.accept(new NetworkResponseListener<T>() {
            @Override
            public void networkOperationSuccess(NetworkResponse<T> response) {
                delivered[0] = response.data;
            }

            @Override
            public void networkOperationFail(Throwable e) {
                delivered[0] = e;
            }
        });
        waitFor(() -> delivered[0] != null);
        return delivered[0];
    }

    static List<Integer> ids(Object page) {
        List<Integer> ids = new ArrayList<>();
        for (Datum item : ((HomeCategory) page).getResult().getData().getData())
            ids.add(item.getId());
        return ids;
    }

    static List<Integer> all(Consumer<NetworkResponseListener<HomeCategory>> request) {
        return ids(call(request));
    }

    static List<Integer> category(Consumer<NetworkResponseListener<CategoryAdsExample>> request) {
        return ids(call(request));
    }

    static int order(int userId, int offerId, String items, String phone, String address) {
        Object answer = RulesTest.<NewOrderResponse>call(listener ->
                RestClient.requestNewOrder(userId, offerId, items, phone, address, listener));
        return ((NewOrderResponse) answer).getResult().getSuccess();
    }

    @Test
    public void roundIsHalfUpToTheGivenDecimals() {
        assertEquals(12.35, AppUtils.round(12.3456, 2), 0);
        assertEquals(2.68, AppUtils.round(2.675, 2), 0);
        assertEquals(0.3, AppUtils.round(0.1 + 0.2, 2), 0);
    }

    @Test
    public void foregroundLastsAcrossScreenChangesAndEndsAfterTheLastPause() {
        Application app = RuntimeEnvironment.getApplication();
        Foreground foreground = Foreground.get(app);
        assertTrue(foreground.isBackground());
        ActivityController<Videos> first = Robolectric.buildActivity(Videos.class).setup();
        assertTrue(foreground.isForeground());

        first.pause();
        Robolectric.buildActivity(Videos.class).setup();
        idleFor(Foreground.CHECK_DELAY * 2);
        assertTrue(foreground.isForeground());

        ActivityController<Videos> last = Robolectric.buildActivity(Videos.class).setup();
        last.pause();
        assertTrue(foreground.isForeground());
        idleFor(Foreground.CHECK_DELAY + 1);
        assertFalse(foreground.isForeground());
    }

    @Test
    public void listingsArePagedAndFilteredByCategory() {
        assertEquals(Arrays.asList(101, 102, 103, 104), all(l -> RestClient.getHomeAds(l, 1)));
        assertEquals(Arrays.asList(105, 106), all(l -> RestClient.getHomeAds(l, 2)));
        assertEquals(Arrays.asList(), all(l -> RestClient.getHomeAds(l, 3)));
        assertEquals(Arrays.asList(201, 202, 203, 204), all(l -> RestClient.getJobs(l, 1)));
        assertEquals(Arrays.asList(305), all(l -> RestClient.getHomeGallery(l, 2)));

        assertEquals(Arrays.asList(101, 102, 104, 106), category(l -> RestClient.getAddsCategory(1, l, 1)));
        assertEquals(Arrays.asList(103, 105), category(l -> RestClient.getAddsCategory(2, l, 1)));
        assertEquals(Arrays.asList(202, 205), category(l -> RestClient.getJobsCategory(4, l, 1)));
        assertEquals(Arrays.asList(302, 304), category(l -> RestClient.getGalleryCategory(6, l, 1)));
    }

    @Test
    public void offerDetailsOrFailureForAnUnknownOffer() {
        Object offer = RulesTest.<GalleryDetailsResult>call(l -> RestClient.getGalleryDetails(302, l));
        assertEquals("Sweet Corner", ((GalleryDetailsResult) offer).getResult().getData().getTitle());
        assertTrue(RulesTest.<GalleryDetailsResult>call(l -> RestClient.getGalleryDetails(999, l)) instanceof Throwable);
    }

    @Test
    public void orderIsTakenOnlyWithItsFieldsAndTheOffersProducts() {
        String shirts = "[{\"product_id\":11,\"quantity\":2},{\"product_id\":13,\"quantity\":1}]";
        int taken = server.orders.size();
        assertEquals(1, order(7, 301, shirts, "50012345", "Block 1"));
        assertEquals(taken + 1, server.orders.size());

        assertEquals(0, order(7, 301, shirts, "", "Block 1"));
        assertEquals(0, order(7, 301, shirts, "50012345", " "));
        assertEquals(0, order(7, 999, shirts, "50012345", "Block 1"));
        assertEquals(0, order(8, 301, shirts, "50012345", "Block 1"));
        assertEquals(0, order(7, 301, "[{\"product_id\":21,\"quantity\":1}]", "50012345", "Block 1"));
        assertEquals(0, order(7, 301, "[{\"product_id\":11,\"quantity\":0}]", "50012345", "Block 1"));
        assertEquals(0, order(7, 301, "[]", "50012345", "Block 1"));
        assertEquals(0, order(7, 301, "[{\"product_id\":11", "50012345", "Block 1"));
        assertEquals(taken + 1, server.orders.size());
    }
}
