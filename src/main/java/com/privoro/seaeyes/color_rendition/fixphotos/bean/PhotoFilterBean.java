/*
 * Carries one image's editing state between screens as a Parcelable. That state covers the source
 * path and page origin, the filtered and cropped bitmaps, the filter colour matrix, intensity,
 * brightness and contrast, the crop rectangle, the rotation angle, flips, and lock and save flags.
 * writeToParcel and the Parcel constructor are a matched pair that must list fields in the same
 * order, and CREATOR is how Android rebuilds the bean. A CalulateResult can also be attached, and
 * toString prints every field for logging.
 */
package com.privoro.seaeyes.color_rendition.fixphotos.bean;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.privoro.seaeyes.CalulateResult;

import java.util.Arrays;

/**
 * 保存某个滤镜素材所有信息的Bean
 */
public class PhotoFilterBean implements Parcelable {

    /**
     * 页面来源
     */
    private int pageFrom;

    /**
     * 图片的地址
     */
    private String path;


    //滤镜列表选中的哪一个原图
    private int imagePosition;

    /**
     * 滤镜修改后的图片
     */
    private Bitmap bitmap;

    /**
     * 当前使用的滤镜颜色矩阵
     */
    private float[] colorMatrixArray;

    /**
     * 当前用于计算的参数
     */
    private CalulateResult sourceCalulateResult;

    //滤镜的明暗度值
    private float intensity;

    /**
     * The field initialisers give brightness 0.0f and contrast 1.0f. The empty constructor keeps
     * these values, while the Parcel constructor overwrites both with what was written.
     */
    private float brightness = 0.0f, contrast = 1.0f;

    //滤镜选中的哪个的位置
    private int currentFilterPosition;

    //是否锁定
    private boolean isLocked;

    //是否显示锁定功能
    private boolean isVisibleLock;

    /**
     * 是否进行保存图片操作
     */
    private boolean isSavePhotos;

    /**
     * 是否同时修改多张图
     */
    private boolean isModifiedByMultiPhotos;

    /**
     * 选中的滤镜色系
     */
    private String selectedConfigRadio;

    /**
     * 裁剪的坐标
     */
    private Rect rect;

    /**
     * 裁剪后的图片
     */
    private Bitmap croppedBitmap;


    /**
     * 旋转时当前的角度值
     */
    private int angle;

    /**
     * 分别水平和垂直翻转
     */
    private boolean isHorizontalFlip, isVerticalFlip;


    /**
     * Returning 0 tells Android the flattened form holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public float[] getColorMatrixArray() {
        return colorMatrixArray;
    }

    public void setColorMatrixArray(float[] colorMatrixArray) {
        this.colorMatrixArray = colorMatrixArray;
    }

    public float getContrast() {
        return contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public Bitmap getCroppedBitmap() {
        return croppedBitmap;
    }

    public void setCroppedBitmap(Bitmap croppedBitmap) {
        this.croppedBitmap = croppedBitmap;
    }

    public int getCurrentFilterPosition() {
        return currentFilterPosition;
    }

    public void setCurrentFilterPosition(int currentFilterPosition) {
        this.currentFilterPosition = currentFilterPosition;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    /**
     * The readers use a getIs prefix. setHorizontalFlip, setVerticalFlip and setLocked drop the
     * Is, but setIsModifiedByMultiPhotos, setIsSavePhotos and setIsVisibleLock keep it.
     */
    public boolean getIsHorizontalFlip() {
        return isHorizontalFlip;
    }

    public void setHorizontalFlip(boolean horizontalFlip) {
        isHorizontalFlip = horizontalFlip;
    }

    public boolean getIsLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean getIsModifiedByMultiPhotos() {
        return isModifiedByMultiPhotos;
    }

    public void setIsModifiedByMultiPhotos(boolean isModifiedByMultiPhotos) {
        this.isModifiedByMultiPhotos = isModifiedByMultiPhotos;
    }

    public boolean getIsSavePhotos() {
        return isSavePhotos;
    }

    public void setIsSavePhotos(boolean savePhotos) {
        isSavePhotos = savePhotos;
    }

    public boolean getIsVerticalFlip() {
        return isVerticalFlip;
    }

    public void setVerticalFlip(boolean verticalFlip) {
        isVerticalFlip = verticalFlip;
    }

    public boolean getIsVisibleLock() {
        return isVisibleLock;
    }

    public void setIsVisibleLock(boolean visibleLock) {
        isVisibleLock = visibleLock;
    }

    public int getPageFrom() {
        return pageFrom;
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public String getSelectedConfigRadio() {
        return selectedConfigRadio;
    }

    public void setSelectedConfigRadio(String selectedConfigRadio) {
        this.selectedConfigRadio = selectedConfigRadio;
    }

    public CalulateResult getSourceCalulateResult() {
        return sourceCalulateResult;
    }

    public void setSourceCalulateResult(CalulateResult sourceCalulateResult) {
        this.sourceCalulateResult = sourceCalulateResult;
    }

    /**
     * Arrays.toString prints the matrix values rather than the array reference. The bitmaps and
     * rect print through their own toString.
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
     * Writes the layout that PhotoFilterBean(Parcel) reads back position by position. Adding,
     * removing or reordering a write without the matching read shifts every later field and
     * corrupts the rebuilt bean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageFrom);
        dest.writeString(this.path);
        dest.writeInt(this.imagePosition);
        // writeParcelable records the object's class and contents, or a null marker, so a null
        // bitmap comes back as null.
        dest.writeParcelable(this.bitmap, flags);
        // writeFloatArray writes a length and then the values. A null matrix is written as length
        // -1 and read back as null by createFloatArray.
        dest.writeFloatArray(this.colorMatrixArray);
        dest.writeFloat(this.intensity);
        dest.writeFloat(this.brightness);
        dest.writeFloat(this.contrast);
        dest.writeInt(this.currentFilterPosition);
        // Each boolean takes one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeByte((byte) (isVisibleLock ? 1 : 0));
        dest.writeByte((byte) (isSavePhotos ? 1 : 0));
        dest.writeByte((byte) (isModifiedByMultiPhotos ? 1 : 0));
        dest.writeString(this.selectedConfigRadio);
        // The crop Rect and the cropped bitmap go through the same nullable writeParcelable path
        // as bitmap above.
        dest.writeParcelable(this.rect, flags);
        dest.writeParcelable(this.croppedBitmap, flags);
        dest.writeInt(this.angle);
        dest.writeByte((byte) (isHorizontalFlip ? 1 : 0));
        dest.writeByte((byte) (isVerticalFlip ? 1 : 0));
    }

    /**
     * Leaves the path, bitmaps, matrix and rect null and all flags false until the setters fill
     * them.
     */
    public PhotoFilterBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. The class loader passed for the bitmaps and
     * the rect lets readParcelable find their creators.
     */
    public PhotoFilterBean(Parcel in) {
        this.pageFrom = in.readInt();
        this.path = in.readString();
        this.imagePosition = in.readInt();
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        // createFloatArray allocates a new array of the written length, so the rebuilt bean does
        // not share the sender's matrix array.
        this.colorMatrixArray = in.createFloatArray();
        this.intensity = in.readFloat();
        this.brightness = in.readFloat();
        this.contrast = in.readFloat();
        this.currentFilterPosition = in.readInt();
        this.isLocked = in.readByte() != 0;
        this.isVisibleLock = in.readByte() != 0;
        this.isSavePhotos = in.readByte() != 0;
        this.isModifiedByMultiPhotos = in.readByte() != 0;
        this.selectedConfigRadio = in.readString();
        this.rect = in.readParcelable(Rect.class.getClassLoader());
        this.croppedBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.angle = in.readInt();
        this.isHorizontalFlip = in.readByte() != 0;
        this.isVerticalFlip = in.readByte() != 0;
    }

    /**
     * Android finds this public static CREATOR by name when rebuilding beans from a Parcel, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<PhotoFilterBean> CREATOR = new Parcelable.Creator<PhotoFilterBean>() {
        @Override
        public PhotoFilterBean createFromParcel(Parcel source) {
            return new PhotoFilterBean(source);
        }

        @Override
        public PhotoFilterBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Android fills when it
            // unparcels an array of beans.
            return new PhotoFilterBean[size];
        }
    };
}
