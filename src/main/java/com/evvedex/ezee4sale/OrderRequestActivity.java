/*
 * Order form for an offer: it reads the user id, offer id and chosen products from the launching
 * intent, collects a phone number and address, and submits them through NewOrderPresenter as a
 * JSON array string. A success reply closes the form and opens SuccessedOrderActivity. Other
 * buttons dial the number in the "PHONE" extra or open DepartmentsActivity.
 */
package com.evvedex.ezee4sale;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.category.DepartmentsActivity;
import com.evvedex.ezee4sale.model.NewOrderResponse;
import com.evvedex.ezee4sale.model.ProductDetails;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.evvedex.ezee4sale.utils.AppUtils;
import com.evvedex.ezee4sale.utils.Foreground;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OrderRequestActivity extends Activity implements NewOrderView {

    /**
     * Intent extra keys read by receiveArgs; callers must use these constants when launching this
     * activity.
     */
    public static final String ARGS_USER_ID = "args_user_id";
    public static final String ARGS_OFFER_ID = "args_offer_id";
    public static final String ARGS_ITEMS_LIST = "args_items_list";

    private int mReceiveUserId;
    private int mReceiveOfferId;
    private EditText mAddressET;
    private EditText mPhoneET;
    private OrderRequestActivity mCurrent;
    private ArrayList<ProductDetails> mReceiveProductsList;
    private NewOrderPresenter mPresenter;
    private CircleImageView phone;
    private TextView phone_live;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_request);
        init();
    }

    private void init() {
        mCurrent = this;
        // Runs before the presenter is created, so the ids and product list are in place before
        // any confirm click can use them.
        receiveArgs();
        mAddressET = (EditText) findViewById(R.id.et_order_address);
        mPhoneET = (EditText) findViewById(R.id.et_order_phone);
        phone = (CircleImageView) findViewById(R.id.phone);
        phone_live = (TextView) findViewById(R.id.btn_live_register);
        mPresenter = new NewOrderPresenter(mCurrent);
        // attachView makes this activity the presenter's view, so updateUi below receives the
        // server reply.
        mPresenter.attachView(mCurrent);
        findViewById(R.id.iv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrent.finish();
            }
        });

        findViewById(R.id.btn_ensure_order_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmOrderClicked();
            }
        });
        phone_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from the launching intent's "PHONE" extra, read on each tap
                // rather than stored.
                call_phone(getIntent().getExtras().getString("PHONE"));
            }
        });
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_phone(getIntent().getExtras().getString("PHONE"));
            }
        });
        mGoToCategoriesButton = (ImageView) findViewById(R.id.btn_category);
        mGoToCategoriesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent categoriesIntent = new Intent(getBaseContext() , DepartmentsActivity.class);
                // This extra is the boolean false while the sponsor-type extra is the string
                // "false"; the receiving activity must read each with the matching type.
                categoriesIntent.putExtra(DepartmentsActivity.class.getName() , false);
                categoriesIntent.putExtra("ARGS_SPONSOR_TYPE_JOBS","false");
                // Started for a result with request code 6792.
                startActivityForResult(categoriesIntent , 6792);
            }
        });
    }


    private void receiveArgs() {
        Bundle bundle = getIntent().getExtras();

        // Without extras the ids keep their default 0 and the product list stays null.
        if (bundle != null) {
            mReceiveUserId = bundle.getInt(ARGS_USER_ID);
            mReceiveOfferId = bundle.getInt(ARGS_OFFER_ID);
            mReceiveProductsList = bundle.getParcelableArrayList(ARGS_ITEMS_LIST);
        }
    }

    private void onConfirmOrderClicked() {
        String phone = mPhoneET.getText().toString().trim();
        String address = mAddressET.getText().toString().trim();

        // Both fields were trimmed, so input made only of spaces counts as empty and is rejected.
        if (! (phone.length() > 0 && address.length() > 0)) {
            AppUtils.showToastMsg(mCurrent, "All fields are mandatory");
            return;
        }

        // Connectivity is checked only after validation, and a failure here stops before any
        // dialog or request.
        if (! AppUtils.isInternetAvailable(mCurrent)) {
            AppUtils.showToastMsg(mCurrent, AppUtils._s(mCurrent , R.string.str_no_internet_connection));
            return;
        }

        // The loop appends one object per product and a comma after every one but the last; for
        // products 5 (quantity 2) and 9 (quantity 1) the result is
        // [{"product_id":5,"quantity":2},{"product_id":9,"quantity":1}], and an empty list gives
        // [].
        String productsJsonObject = "[";

        /*
        * sending data as a JSON array :
        * [{"product_id":..,"quantity":..},...]
        * */
        for (int i = 0; i < mReceiveProductsList.size(); i++)
            productsJsonObject += "{"
                    + "\"product_id\":" + mReceiveProductsList.get(i).getProduct_id() + ","
                    + "\"quantity\":" + mReceiveProductsList.get(i).getQuantity()
                    + "}" + ((i < mReceiveProductsList.size() - 1) ? "," : "");
        ;
        productsJsonObject += "]";

        // The presenter shows its own loading dialog, so this activity's show and dismiss methods
        // stay empty.
        mPresenter.requestAddNewOrder(mReceiveUserId, mReceiveOfferId, productsJsonObject, phone, address
        );

    }

    @Override
    public void updateUi(NewOrderResponse orderResponse) {
        // Only a success value of 1 leaves the form; any other value keeps it open with no
        // message.
        if (orderResponse.getResult().getSuccess() == 1){
            // The form is finished before the success screen starts, so going back from that
            // screen does not return here.
            mCurrent.finish();
            startActivity(new Intent(mCurrent , SuccessedOrderActivity.class));
        }
    }

    @Override
    public void showLoadingProgress() {

    }

    @Override
    public void dismissLoadingProgress() {

    }
    private void call_phone(String phone){
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        int grant = ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.CALL_PHONE);
        // Without permission the method only asks for it with request code 10 and returns; the
        // call is placed on a later tap once permission is granted.
        if (grant != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 10);
        }else {
            try {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }catch (ActivityNotFoundException ex){
                Toast.makeText(getApplicationContext(),"yourActivity is not founded", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private ImageView mGoToCategoriesButton;


    @Override
    protected void onPause() {
        super.onPause();

        // App gone to background: a paused, enabled and activated player is resumed so audio
        // continues.
        if (Foreground.get(getApplication()).isBackground() && SponsorActivity.jcplayer !=null &&
                SponsorActivity.jcplayer.isEnabled() && SponsorActivity.jcAudios != null && SponsorActivity.jcplayer.isActivated()) {
            if(SponsorActivity.jcplayer.isPaused())
                SponsorActivity.jcplayer.continueAudio();
        }

        // App still in front: a playing player is paused while this screen is hidden.
        if (Foreground.get(getApplication()).isForeground() && SponsorActivity.jcplayer !=null && SponsorActivity.jcAudios != null) {
            if(!SponsorActivity.jcplayer.isPaused())
                SponsorActivity.jcplayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning to this screen resumes an enabled player that was left paused.
        if (SponsorActivity.jcplayer !=null && SponsorActivity.jcAudios != null)
            if (SponsorActivity.jcplayer.isPaused() && SponsorActivity.jcplayer.isEnabled()) {
                SponsorActivity.jcplayer.continueAudio();
            }
    }
}
