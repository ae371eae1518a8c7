/*
 * One user row in a list: id, nickname, avatar, auth icon and two int follow flags. Unlike
 * UserInfoBean, a null authIcon is stored and returned as null here.
 */
package com.privoro.seaeyes.bean;

public class UserListBean {

    private String nickName;
    private String userId;
    private String avatar;
    private String authIcon;
    /**
     * isFollow and isItFollow are separate ints with separate setters; nothing here defines their
     * values or ties one to the other.
     */
    private int isFollow;
    private int isItFollow;

    public String getAuthIcon() {
        return authIcon;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsItFollow() {
        return isItFollow;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setAuthIcon(String authIcon) {
        this.authIcon = authIcon;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsItFollow(int isItFollow) {
        this.isItFollow = isItFollow;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
