/*
 * Holds a name with a type, position, check and success flags and a timestamp. Each of the three
 * constructors fills a different subset and leaves the rest at Java defaults.
 */
package com.privoro.seaeyes.bean;

public class ContentBean {

    private String name;
    private int type;
    private int position;
    private boolean isCheck;
    private boolean isSuccess;
    private long currentTimeMillis;

    /**
     * Leaves name null, type 0 and both flags false.
     */
    public ContentBean(int position, long currentTimeMillis) {
        this.position = position;
        this.currentTimeMillis = currentTimeMillis;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isSuccess(){
        return isSuccess;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Example: new ContentBean("a", true) keeps position 0, type 0 and currentTimeMillis 0.
     */
    public ContentBean(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

    /**
     * Sets name and type only; isCheck starts false.
     */
    public ContentBean(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
