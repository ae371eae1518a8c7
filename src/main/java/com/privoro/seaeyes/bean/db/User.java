/*
 * Holds one user profile row for LitePal: user id, nickname, head image url and auth icon. Its
 * getters turn empty values into an empty string, and Message.getUser finds these rows by the
 * userid column.
 */
package com.privoro.seaeyes.bean.db;

import org.litepal.crud.LitePalSupport;

import app.util.StringUtils2;

/**
 * 描述: 用户信息
 */
public class User extends LitePalSupport {

    private String authicon;
    private String headurl;
    private String nickname;
    private String userid;

    public User() {
    }

    public String getAuthIcon() {
        return !StringUtils2.isEmpty(authicon) ? authicon : "";
    }

    public String getHeadUrl() {
        return !StringUtils2.isEmpty(headurl) ? headurl : "";
    }

    public String getNickName() {
        return !StringUtils2.isEmpty(nickname) ? nickname : "";
    }

    public String getUserId() {
        return !StringUtils2.isEmpty(userid) ? userid : "";
    }

    public void setAuthIcon(String authicon) {
        this.authicon = authicon;
    }

    public void setHeadUrl(String headurl) {
        this.headurl = headurl;
    }

    public void setNickName(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(String userId) {
        this.userid = userId;
    }

    /**
     * Takes the head url first and the auth icon last, which differs from the field order. All
     * four parameters are strings, so swapped arguments compile without complaint.
     */
    public User(String headurl, String nickname, String userid, String authicon) {
        this.headurl = headurl;
        this.nickname = nickname;
        this.userid = userid;
        this.authicon = authicon;
    }
}
