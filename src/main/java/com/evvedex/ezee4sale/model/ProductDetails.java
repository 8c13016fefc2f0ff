/*
 * Pairs a product id with a quantity, both ints, and can travel either through an Android Parcel
 * or through Gson, whose annotations map the JSON keys product_id and quantity.
 */
package com.evvedex.ezee4sale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetails implements Parcelable {
    /**
     * Reads product_id and then quantity, the order writeToParcel writes them; changing either
     * side alone would silently swap the two values.
     */
    protected ProductDetails(Parcel in) {
        product_id = in.readInt();
        quantity = in.readInt();
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(product_id);
        parcel.writeInt(quantity);
    }
    public static final Creator<ProductDetails> CREATOR = new Creator<ProductDetails>() {
        @Override
        public ProductDetails createFromParcel(Parcel in) {
            return new ProductDetails(in);
        }


        @Override
        public ProductDetails[] newArray(int size) {
            return new ProductDetails[size];
        }
    };


    /**
     * Leaves both fields at 0 until the setters run.
     */
    public ProductDetails() {
    }

    @SerializedName("product_id")
    @Expose
    private int product_id;

    /**
     * Expose only matters when Gson is built to skip fields lacking it; both fields carry it, so
     * both are kept.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;
}
