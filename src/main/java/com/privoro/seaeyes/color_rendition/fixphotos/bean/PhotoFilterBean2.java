/*
 * Holds one photo's editing state and passes it between Android components as a Parcelable. That
 * state covers the source path and bitmap, the filter colour matrix, intensity, brightness and
 * contrast, the lock and save flags, and the crop rectangle with its cropped bitmap, rotation and
 * flips. Screens read and change the fields through plain getters and setters. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order and types, because a Parcel
 * carries no field names and is read back strictly in sequence.
 */
package com.privoro.seaeyes.color_rendition.fixphotos.bean;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.privoro.seaeyes.CalulateResult;

import java.util.Arrays;

/**
 *  图片原始数据
 */
public class PhotoFilterBean2 implements Parcelable {
    /**
     * 从哪一个页面来的
     */

    private int pageFrom;

    //图片路径
    private String path;
    //图片位置
    private int imagePosition;
    //图片的二进制
    private Bitmap bitmap;
    //滤镜矩阵参数
    private float[] colorMatrixArray;
    //原始的矫正参数
    private CalulateResult sourceCalulateResult;

    //强度
    private float intensity;
    //亮度
    private float brightness;
    //对比度
    private float contrast;

    //选择的是哪一个滤镜参数
    private int currentFilterPosition;
    //文件夹是否锁定
    private boolean isLocked;
    //是否显示锁
    private boolean isVisibleLock;
    //是否保存到systemGellary
    private boolean isSavePhotos;
    //当多张拍照模式的时候  修改了单张图片的参数, 后面执行修复图片的时候需要判断, 默认为false
    private boolean isModifiedByMultiPhotos;
    //记录选择的配置radio
    private String selectedConfigRadio;


    //裁剪的矩形框
    private Rect rect;
    //裁剪之后的bitmap
    private Bitmap croppedBitmap;

    //旋转角度
    private int angle;
    //左右翻转
    private boolean isHorizontalFlip;
    //上下翻转
    private boolean isVerticalFlip;

    /**
     * Leaves every number at 0, every flag false and every reference null until the setters fill
     * them.
     */
    public PhotoFilterBean2() {
    }


    /**
     * Reads in exactly the order writeToParcel writes. Adding, dropping or moving a field on only
     * one side shifts every later read, so values land in the wrong fields or the read fails.
     */
    public PhotoFilterBean2(Parcel in) {
        pageFrom = in.readInt();
        path = in.readString();
        imagePosition = in.readInt();
        // A bitmap written as null reads back as null, so a bean with no image still round-trips.
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        // Gives a new array of the written length, or null if null was written.
        colorMatrixArray = in.createFloatArray();
        intensity = in.readFloat();
        brightness = in.readFloat();
        contrast = in.readFloat();
        currentFilterPosition = in.readInt();
        // Each flag is one byte. Any nonzero byte reads as true, so the 1 written for true comes
        // back true and 0 comes back false.
        isLocked = in.readByte() != 0;
        isVisibleLock = in.readByte() != 0;
        isSavePhotos = in.readByte() != 0;
        isModifiedByMultiPhotos = in.readByte() != 0;
        selectedConfigRadio = in.readString();
        // The rect and the cropped bitmap follow the string and come before the angle, matching
        // the write order.
        rect = in.readParcelable(Rect.class.getClassLoader());
        croppedBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        angle = in.readInt();
        isHorizontalFlip = in.readByte() != 0;
        isVerticalFlip = in.readByte() != 0;
    }

    /**
     * The Parcel framework finds this public static final field by the name CREATOR and uses it to
     * rebuild beans and arrays of beans.
     */
    public static final Creator<PhotoFilterBean2> CREATOR = new Creator<PhotoFilterBean2>() {
        @Override
        public PhotoFilterBean2 createFromParcel(Parcel in) {
            return new PhotoFilterBean2(in);
        }

        @Override
        public PhotoFilterBean2[] newArray(int size) {
            // The array holds only nulls; the framework fills each slot.
            return new PhotoFilterBean2[size];
        }
    };

    public int getPageFrom() {
        return pageFrom;
    }

    public String getPath() {
        return path;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Returns the stored array itself, so a caller that edits it changes this bean's matrix.
     */
    public float[] getColorMatrixArray() {
        return colorMatrixArray;
    }

    public CalulateResult getSourceCalulateResult() {
        return sourceCalulateResult;
    }

    public float getIntensity() {
        return intensity;
    }

    public float getBrightness() {
        return brightness;
    }

    public float getContrast() {
        return contrast;
    }

    public int getCurrentFilterPosition() {
        return currentFilterPosition;
    }

    public boolean getIsLocked() {
        return isLocked;
    }

    public boolean getIsVisibleLock() {
        return isVisibleLock;
    }

    public boolean getIsSavePhotos() {
        return isSavePhotos;
    }

    public boolean getIsModifiedByMultiPhotos() {
        return isModifiedByMultiPhotos;
    }

    public String getSelectedConfigRadio() {
        return selectedConfigRadio;
    }

    public Rect getRect() {
        return rect;
    }

    public Bitmap getCroppedBitmap() {
        return croppedBitmap;
    }

    public int getAngle() {
        return angle;
    }

    public boolean getIsHorizontalFlip() {
        return isHorizontalFlip;
    }

    public boolean getIsVerticalFlip() {
        return isVerticalFlip;
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setIsVisibleLock(boolean isVisibleLock) {
        this.isVisibleLock = isVisibleLock;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Keeps the caller's array reference rather than a copy, so later edits to that array show up
     * here.
     */
    public void setColorMatrixArray(float[] colorMatrixArray) {
        this.colorMatrixArray = colorMatrixArray;
    }

    public void setSourceCalulateResult(CalulateResult sourceCalulateResult) {
        this.sourceCalulateResult = sourceCalulateResult;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setCurrentFilterPosition(int currentFilterPosition) {
        this.currentFilterPosition = currentFilterPosition;
    }

    /**
     * Pairs with getIsLocked; the setter and getter names differ in form but touch the same flag.
     */
    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setIsSavePhotos(boolean savePhotos) {
        isSavePhotos = savePhotos;
    }

    public void setIsModifiedByMultiPhotos(boolean modifiedByMultiPhotos) {
        isModifiedByMultiPhotos = modifiedByMultiPhotos;
    }

    public void setSelectedConfigRadio(String selectedConfigRadio) {
        this.selectedConfigRadio = selectedConfigRadio;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setCroppedBitmap(Bitmap croppedBitmap) {
        this.croppedBitmap = croppedBitmap;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setHorizontalFlip(boolean horizontalFlip) {
        isHorizontalFlip = horizontalFlip;
    }

    public void setVerticalFlip(boolean verticalFlip) {
        isVerticalFlip = verticalFlip;
    }

    /**
     * Arrays.toString prints the matrix values, where the array's own toString would give only an
     * identity string. The bitmaps and rect print through their own toString.
     */
    @Override
    public String toString() {
        return "PhotoFilterBean{" +
                "pageFrom='" + pageFrom + '\'' +
                ", path='" + path + '\'' +
                ", imagePosition=" + imagePosition +
                ", bitmap=" + bitmap +
                ", colorMatrixArray=" + Arrays.toString(colorMatrixArray) +
                ", sourceCalulateResult=" + sourceCalulateResult +
                ", intensity=" + intensity +
                ", brightness=" + brightness +
                ", contrast=" + contrast +
                ", currentFilterPosition=" + currentFilterPosition +
                ", isLocked=" + isLocked +
                ", isVisibleLock=" + isVisibleLock +
                ", isSavePhotos=" + isSavePhotos +
                ", isModifiedByMultiPhotos=" + isModifiedByMultiPhotos +
                ", selectedConfigRadio='" + selectedConfigRadio + '\'' +
                ", rect=" + rect +
                ", croppedBitmap=" + croppedBitmap +
                ", angle=" + angle +
                ", isHorizontalFlip=" + isHorizontalFlip +
                ", isVerticalFlip=" + isVerticalFlip +
                '}';
    }

    /**
     * Returning 0 means no CONTENTS_FILE_DESCRIPTOR flag is set for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract the Parcel constructor reads by.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageFrom);
        dest.writeString(path);
        dest.writeInt(imagePosition);
        // The flags are passed on to each nested Parcelable so it writes itself in the same mode.
        dest.writeParcelable(bitmap, flags);
        dest.writeFloatArray(colorMatrixArray);
        dest.writeFloat(intensity);
        dest.writeFloat(brightness);
        dest.writeFloat(contrast);
        dest.writeInt(currentFilterPosition);
        // Each boolean becomes one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeByte((byte) (isVisibleLock ? 1 : 0));
        dest.writeByte((byte) (isSavePhotos ? 1 : 0));
        dest.writeByte((byte) (isModifiedByMultiPhotos ? 1 : 0));
        dest.writeString(selectedConfigRadio);
        // The rect and the cropped bitmap go after the string and before the angle, as the
        // constructor expects.
        dest.writeParcelable(rect, flags);
        dest.writeParcelable(croppedBitmap, flags);
        dest.writeInt(angle);
        dest.writeByte((byte) (isHorizontalFlip ? 1 : 0));
        dest.writeByte((byte) (isVerticalFlip ? 1 : 0));
    }
}
