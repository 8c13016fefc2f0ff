/*
 * Robolectric tests of placing a gallery order. orderForm() opens the gallery details, checks that
 * ordering with no quantity is refused, raises the first product's count to two and opens
 * OrderRequestActivity; fill() then types the phone and address and submits. Each submitted order
 * is read back from the stub server's orders list as a map of form fields, and the assertions look
 * at the last entry. The failure test stops that server and restarts it on the same port in a
 * finally block.
 */
package com.evvedex.ezee4sale;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.a4sale.saleapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTestBase {

    /** The order form for two shirts of the first gallery offer, opened from its details. */
    static OrderRequestActivity orderForm() {
        GalleryDetailsActivity details = DetailsTest.galleryDetails();
        click(details, R.id.btn_order_item);
        // Before any count is raised, the order button only toasts and starts nothing.
        assertEquals("Select a product first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ViewPager counters = details.findViewById(R.id.viewpager_gallery_item_images2);
        // Each increase click adds one to the first product's counter page, so two clicks give the
        // quantity 2 that the order carries.
        find(counters.getChildAt(0), R.id.iv_increase_number).performClick();
        find(counters.getChildAt(0), R.id.iv_increase_number).performClick();
        click(details, R.id.btn_order_item);
        return open(OrderRequestActivity.class);
    }

    static void fill(OrderRequestActivity form, String phone, String address) {
        ((EditText) form.findViewById(R.id.et_order_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_order_address)).setText(address);
        click(form, R.id.btn_ensure_order_item);
    }

    @Test
    public void orderNeedsAProductAndBothFieldsThenOpensTheSuccessScreen() {
        OrderRequestActivity form = orderForm();
        int ordersBefore = server.orders.size();
        // A phone of only spaces counts as empty, so validation toasts and no order reaches the
        // server.
        fill(form, "  ", "Block 1");
        assertEquals("All fields are mandatory", ShadowToast.getTextOfLatestToast());
        assertEquals(ordersBefore, server.orders.size());

        fill(form, "50012345", "Block 1, Street 2");
        // The form finishes after a successful request, so waiting for isFinishing also waits for
        // the server to record the order.
        waitFor(form::isFinishing);
        Map<String, String> order = server.orders.get(server.orders.size() - 1);
        assertEquals("7", order.get("user_id"));
        assertEquals("301", order.get("offer_id"));
        // items is a JSON array of product id and quantity; the quantity 2 comes from the two
        // clicks in orderForm().
        assertEquals("[{\"product_id\":11,\"quantity\":2}]", order.get("items"));
        assertEquals("50012345", order.get("phone"));

        SuccessedOrderActivity success = open(SuccessedOrderActivity.class);
        // Back from the success screen finishes it and also the details screen it came from, which
        // is held in the static mCurrent.
        success.onBackPressed();
        assertTrue(success.isFinishing());
        assertTrue(GalleryDetailsActivity.mCurrent.isFinishing());
    }

    @Test
    public void countsBackToNothingAskForAProductWhateverThePrices() {
        // A price of 0.1 checks floating-point drift: three increases and three decreases must
        // bring the total back to exactly 0.0, and the order must still be refused.
        GalleryDetailsActivity details = DetailsTest.detailsOf("[{\"id\":\"1\",\"title\":\"Pen\",\"price\":\"0.1\",\"videos\":[],\"photos\":[]}]");
        ViewPager counters = details.findViewById(R.id.viewpager_gallery_item_images2);
        for (int id : new int[]{R.id.iv_increase_number, R.id.iv_increase_number, R.id.iv_increase_number,
                R.id.iv_decrease_number, R.id.iv_decrease_number, R.id.iv_decrease_number})
            find(counters.getChildAt(0), id).performClick();
        assertEquals("0.0", DetailsTest.text(details, R.id.tv_item_total_rice));
        click(details, R.id.btn_order_item);
        assertEquals("Select a product first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void failedOrderToastsAndKeepsTheForm() throws Exception {
        OrderRequestActivity form = orderForm();
        // The port is read before stopping, so the server can be restarted at the same address.
        int port = URI.create(server.url()).getPort();
        server.stop();
        try {
            fill(form, "50012345", "Block 1");
            waitFor(() -> "Some error occurred".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(form.isFinishing());
        } finally {
            server = StubServer.start(port);
        }
    }
}
