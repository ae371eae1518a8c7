/*
 * Carries one product line of an order being submitted in a form an Android Parcel can move. It
 * holds picture, title, description, price, sum and freight as text, plus a sku id and a cart id.
 * One constructor builds it from values. writeToParcel and the Parcel constructor must move the
 * fields in the same order, and CREATOR connects the second of these to the framework.
 */
package com.privoro.seaeyes.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class MallSubmitOrderBean implements Parcelable {
    private String pic;
    private String title;
    private String description;
    /**
     * Price, sum and freight are text, so no arithmetic or rounding is done here.
     */
    private String price;
    private String sum;
    private String freight;
    private int skuId;
    private int cartId;

    /**
     * Positional constructor with six String parameters in a row, so swapping two of them still
     * compiles and silently stores the wrong values.
     */
    public MallSubmitOrderBean(String pic, String title, String description, String price, String sum, String freight, int skuId, int cartId) {
        this.pic = pic;
        this.title = title;
        this.description = description;
        this.price = price;
        this.sum = sum;
        this.freight = freight;
        this.skuId = skuId;
        this.cartId = cartId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCartId() {
        return cartId;
    }

    public String getDescription() {
        return description;
    }

    public String getFreight() {
        return freight;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSum() {
        return sum;
    }

    public String getTitle() {
        return title;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(this.pic);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.price);
        parcel.writeString(this.sum);
        parcel.writeString(this.freight);
        parcel.writeInt(this.skuId);
        parcel.writeInt(this.cartId);
    }

    /**
     * Framework hook for rebuilding instances. It must stay public, static and named CREATOR for
     * Parcel to find it. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of the given size with every slot null.
     */
    public static final Creator<MallSubmitOrderBean> CREATOR = new Creator<MallSubmitOrderBean>() {
        @Override
        public MallSubmitOrderBean createFromParcel(Parcel parcel) {
            return new MallSubmitOrderBean(parcel);
        }

        @Override
        public MallSubmitOrderBean[] newArray(int i) {
            return new MallSubmitOrderBean[i];
        }
    };

    /**
     * Mirror of writeToParcel: pic, title, description, price, sum, freight, then skuId and
     * cartId. For example, an object written with skuId 5 and cartId 9 reads back with those
     * values only because both sides put the ints after the six strings.
     */
    public MallSubmitOrderBean(Parcel parcel) {
        this.pic = parcel.readString();
        this.title = parcel.readString();
        this.description = parcel.readString();
        this.price = parcel.readString();
        this.sum = parcel.readString();
        this.freight = parcel.readString();
        this.skuId = parcel.readInt();
        this.cartId = parcel.readInt();
    }
}
