/*
 * Mixes two kinds of photo-editing state. Instance fields describe one history entry: its source
 * image position, an action code with an Object value and a matrix, the filter choice and
 * intensity, brightness, contrast, rotation type and angle. Static fields hold editor state that
 * every instance shares: the selected photo, the modified flag, the crop aspect ratio and whether
 * it is fixed, and a path. A change to a static through any accessor is seen by all entries at
 * once.
 */
package com.privoro.seaeyes.color_rendition.fixphotos.bean;

/**
 * 保存在历史记录中的Bean
 */
public class HistoryBean {
    /**
     * The value is typed Object, so readers must cast it back to whatever type was stored with
     * this action.
     */
    private int action;
    private Object value;
    /**
     * Public and held by reference. The constructor and setDefaultMatrix keep the caller's array,
     * so later edits to that array show through this entry.
     */
    public float[] defaultMatrix;

    //选中的第几个原图
    private int bitmapSelectedPosition = -1;

    /**
     * Static, so it is shared by all entries. It starts at -1, the same start value as the
     * per-entry bitmapSelectedPosition.
     */
    public static int selectedPhotoPosition = -1;

    //记录图片是否存在修改操作
    public static boolean photoHasModified = false;

    //是否选中了滤镜
    public boolean isSelectedFilter;

    //滤镜的明暗度值
    public float intensity = 1.28f;

    //滤镜选中的哪个的位置
    public int filterPosition;

    //选中的滤镜色系
    public String selectedConfigRadio;

    //裁剪时，选中的裁剪比例
    public static int aspectRatioX = 1;
    /**
     * With aspectRatioX this gives a 1:1 start ratio, and isFixAspectRatio starts true. Cropping
     * therefore begins locked to a square until these statics change.
     */
    public static int aspectRatioY = 1;


    //是否固定裁剪比例，默认1:1
    public static boolean isFixAspectRatio = true;

    /**
     * Both stay 0 by Java default, while PhotoFilterBean starts contrast at 1.0f. An entry from
     * either constructor keeps 0 until setContrast is called.
     */
    public float brightness, contrast;

    //保存当前选中选项
    public int photoRadiosSelectedPosition;

    /**
     * 横翻还是竖翻
     */
    private int rotateType;

    /**
     * 旋转时当前的角度值
     */
    private int angle;

    /**
     * Static like the crop settings, so only one path is kept at a time for all entries.
     */
    public static String path;

    public static boolean isPhotoHasModified() {
        return photoHasModified;
    }

    public static void setPhotoHasModified(boolean photoHasModified) {
        HistoryBean.photoHasModified = photoHasModified;
    }

    public static int getSelectedPhotoPosition() {
        return selectedPhotoPosition;
    }

    public static void setSelectedPhotoPosition(int selectedPhotoPosition) {
        HistoryBean.selectedPhotoPosition = selectedPhotoPosition;
    }

    public static int getAspectRatioX() {
        return aspectRatioX;
    }

    public static void setAspectRatioX(int aspectRatioX) {
        HistoryBean.aspectRatioX = aspectRatioX;
    }

    public static int getAspectRatioY() {
        return aspectRatioY;
    }

    public static void setAspectRatioY(int aspectRatioY) {
        HistoryBean.aspectRatioY = aspectRatioY;
    }

    public static boolean isIsFixAspectRatio() {
        return isFixAspectRatio;
    }

    public static void setIsFixAspectRatio(boolean isFixAspectRatio) {
        HistoryBean.isFixAspectRatio = isFixAspectRatio;
    }



    /**
     * Sets only the position, action, value and matrix. Filter, brightness, contrast, rotation and
     * angle keep their defaults, and intensity stays 1.28f.
     */
    public HistoryBean(int bitmapSelectedPosition,int action, Object value, float[] defaultMatrix) {
        this.bitmapSelectedPosition = bitmapSelectedPosition;
        this.action = action;
        this.value = value;
        this.defaultMatrix = defaultMatrix;
    }

    public HistoryBean() {
    }

    public int getBitmapSelectedPosition() {
        return bitmapSelectedPosition;
    }

    public void setBitmapSelectedPosition(int bitmapSelectedPosition) {
        this.bitmapSelectedPosition = bitmapSelectedPosition;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public float[] getDefaultMatrix() {
        return defaultMatrix;
    }

    public void setDefaultMatrix(float[] defaultMatrix) {
        this.defaultMatrix = defaultMatrix;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isSelectedFilter() {
        return isSelectedFilter;
    }

    public int getRotateType() {
        return rotateType;
    }

    public void setRotateType(int rotateType) {
        this.rotateType = rotateType;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public static String getPath() {
        return path;
    }

    public static void setPath(String path) {
        HistoryBean.path = path;
    }

    /**
     * getIsSelectedFilter and isSelectedFilter read the same field, and setIsSelectedFilter and
     * setSelectedFilter both write it.
     */
    public boolean getIsSelectedFilter() {
        return isSelectedFilter;
    }

    public void setIsSelectedFilter(boolean selectedFilter) {
        isSelectedFilter = selectedFilter;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public int getFilterPosition() {
        return filterPosition;
    }

    public void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }

    public String getSelectedConfigRadio() {
        return selectedConfigRadio;
    }

    public void setSelectedConfigRadio(String selectedConfigRadio) {
        this.selectedConfigRadio = selectedConfigRadio;
    }

    public void setSelectedFilter(boolean selectedFilter) {
        isSelectedFilter = selectedFilter;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public float getContrast() {
        return contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public int getPhotoRadiosSelectedPosition() {
        return photoRadiosSelectedPosition;
    }

    public void setPhotoRadiosSelectedPosition(int photoRadiosSelectedPosition) {
        this.photoRadiosSelectedPosition = photoRadiosSelectedPosition;
    }
}
