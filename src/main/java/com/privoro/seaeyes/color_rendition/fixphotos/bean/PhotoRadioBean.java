/*
 * Describes one selectable configuration option: its id, display name, sort key, ignore flag, icon
 * resource id, scene description, selection state and size. Each of the three constructors fills a
 * different subset of these fields. Any field a constructor does not set stays null, false or 0
 * until a setter changes it.
 */
package com.privoro.seaeyes.color_rendition.fixphotos.bean;

public class PhotoRadioBean {
    private String configId;    //配置id
    private String configRadio;    //配置名字
    /**
     * The sort key is kept as text, not as a number.
     */
    private String configSort;    //配置顺序
    private boolean isIgnoreRadio;    //是否忽略该radio
    private int drawableId;    //RadioButton图标
    private String configDescribe;  //拍摄场景描述

    /**
     * No constructor sets this, so every new instance starts unselected.
     */
    private boolean isSelected; //当前是否被选择
    /**
     * Only the width and height constructor sets these; under the other constructors both stay 0.
     */
    private int width;
    private int height;

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getConfigRadio() {
        return configRadio;
    }

    public void setConfigRadio(String configRadio) {
        this.configRadio = configRadio;
    }

    public String getConfigSort() {
        return configSort;
    }

    public void setConfigSort(String configSort) {
        this.configSort = configSort;
    }

    /**
     * The getter and setter spell the name with a lowercase d, so callers must use getdrawableId
     * and setdrawableId.
     */
    public int getdrawableId() {
        return drawableId;
    }

    public void setdrawableId(int drawableId) {
        this.drawableId = drawableId;
    }


    public String getConfigDescribe() {
        return configDescribe;
    }

    public void setConfigDescribe(String configDescribe) {
        this.configDescribe = configDescribe;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isIgnoreRadio() {
        return isIgnoreRadio;
    }

    public void setIgnoreRadio(boolean ignoreRadio) {
        isIgnoreRadio = ignoreRadio;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public PhotoRadioBean() {
    }


    /**
     * Sets the id, sort key and ignore flag. The description stays null and the size stays 0 by 0.
     */
    public PhotoRadioBean(String configId, String configRadio, String configSort, boolean isIgnoreRadio, int drawableId) {
        this.configId = configId;
        this.configRadio = configRadio;
        this.configSort = configSort;
        this.isIgnoreRadio = isIgnoreRadio;
        this.drawableId = drawableId;
    }

    /**
     * Sets only the name, icon and description, so the id and sort key stay null and the ignore
     * flag stays false.
     */
    public PhotoRadioBean(String configRadio, int drawableId, String configDescribe) {
        this.configRadio = configRadio;
        this.drawableId = drawableId;
        this.configDescribe = configDescribe;
    }

    /**
     * Sets the name, description and size but no icon, so drawableId stays 0.
     */
    public PhotoRadioBean(String configRadio, String configDescribe, int width, int height) {
        this.configRadio = configRadio;
        this.configDescribe = configDescribe;
        this.height = height;
        this.width = width;
    }
}
