/*
 * Models a network response whose payload is one user record, held in data as a DataBean on top of
 * whatever NetworkResult already carries. DataBean is a flat holder of public fields, nearly all
 * strings, each with a getter and usually a setter that reads or writes that same field, so direct
 * field access and accessor calls are interchangeable. No value is parsed or checked here: times,
 * counts and flags stay as the raw text they were given.
 */
package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;

public class UserInfoModel extends NetworkResult {


    /**
     * Null until set, either through setData or by assigning the public field; getData returns it
     * unchanged, so callers must handle a missing payload.
     */
    public DataBean data;

    /**
     * Returns the same DataBean instance, not a copy, so edits made through it change this
     * response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances need no enclosing UserInfoModel and can be created on
     * their own with the implicit no-argument constructor.
     */
    public static class DataBean {

        public String id;
        public String areaCode;
        public String mobile;
        public String nickName;
        public String loginPassword;
        public String avatar;
        public String birth;
        public String introduction;
        public String sex;
        public String countryCode;
        public String userId;
        public String wxId;
        public String sinaId;
        public String fbId;
        public String ip;
        /**
         * Text, not a number as status is in TopicListModel; compare it as a string.
         */
        public String status;
        public String createdTime;
        public String updatedTime;
        public String sinaName;
        public String originalTag;
        public String fbName;
        public String countryEnglish;
        public String countryName;
        public String forbiddenTime;
        public String forbiddenDuration;
        public String loginTime;
        public String isFirstLogin;
        /**
         * The only int field; it defaults to 0 when never set, whereas every String field defaults
         * to null.
         */
        public int type;
        public String email;
        public String authIcon;
        public String randomUserId;
        public String wxName;
        public String areaCountry;
        public String emailStatus;
        public String originalNickName;
        /**
         * Kept as text like the rest; callers needing a number must convert it and handle null.
         */
        public String passErrorNum;
        public String passErrorFlag;
        public String token;

        /**
         * Accessors may sit above the field they use: Java resolves applyId by name anywhere in
         * the class, so this order has no effect.
         */
        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        /**
         * Declared after its accessors but initialised with the other fields, to null, when a
         * DataBean is created.
         */
        public String applyId;

        /**
         * id and userId are separate fields with separate accessors; this class never copies one
         * into the other.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLoginPassword() {
            return loginPassword;
        }

        public void setLoginPassword(String loginPassword) {
            this.loginPassword = loginPassword;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWxId() {
            return wxId;
        }

        public void setWxId(String wxId) {
            this.wxId = wxId;
        }

        public String getSinaId() {
            return sinaId;
        }

        public void setSinaId(String sinaId) {
            this.sinaId = sinaId;
        }

        public String getFbId() {
            return fbId;
        }

        public void setFbId(String fbId) {
            this.fbId = fbId;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        /**
         * Returns the text as stored, possibly null; no mapping to any fixed set of states happens
         * here.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the raw string; unlike TopicListModel.getCreatedTime, nothing here parses it
         * into a Date.
         */
        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getSinaName() {
            return sinaName;
        }

        /**
         * Only a getter exists for originalTag; it can be set solely through the public field.
         */
        public String getOriginalTag() {
            return originalTag;
        }

        public void setSinaName(String sinaName) {
            this.sinaName = sinaName;
        }

        public String getFbName() {
            return fbName;
        }

        public void setFbName(String fbName) {
            this.fbName = fbName;
        }

        public String getCountryEnglish() {
            return countryEnglish;
        }

        public void setCountryEnglish(String countryEnglish) {
            this.countryEnglish = countryEnglish;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        /**
         * Returned as given; this class neither combines forbiddenTime with forbiddenDuration nor
         * compares either with the current time.
         */
        public String getForbiddenTime() {
            return forbiddenTime;
        }

        public void setForbiddenTime(String forbiddenTime) {
            this.forbiddenTime = forbiddenTime;
        }

        public String getForbiddenDuration() {
            return forbiddenDuration;
        }

        public void setForbiddenDuration(String forbiddenDuration) {
            this.forbiddenDuration = forbiddenDuration;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public String getIsFirstLogin() {
            return isFirstLogin;
        }

        public void setIsFirstLogin(String isFirstLogin) {
            this.isFirstLogin = isFirstLogin;
        }

        /**
         * Returns 0 when type was never set, since an int cannot be null.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public String getRandomUserId() {
            return randomUserId;
        }

        public void setRandomUserId(String randomUserId) {
            this.randomUserId = randomUserId;
        }

        public String getWxName() {
            return wxName;
        }

        public void setWxName(String wxName) {
            this.wxName = wxName;
        }

        public String getAreaCountry() {
            return areaCountry;
        }

        public void setAreaCountry(String areaCountry) {
            this.areaCountry = areaCountry;
        }

        public String getEmailStatus() {
            return emailStatus;
        }

        public void setEmailStatus(String emailStatus) {
            this.emailStatus = emailStatus;
        }

        public String getOriginalNickName() {
            return originalNickName;
        }

        public void setOriginalNickName(String originalNickName) {
            this.originalNickName = originalNickName;
        }

        /**
         * Returned as text; callers that need a number must parse it and handle null first.
         */
        public String getPassErrorNum() {
            return passErrorNum;
        }

        public void setPassErrorNum(String passErrorNum) {
            this.passErrorNum = passErrorNum;
        }

        public String getPassErrorFlag() {
            return passErrorFlag;
        }

        public void setPassErrorFlag(String passErrorFlag) {
            this.passErrorFlag = passErrorFlag;
        }

        /**
         * Returns the stored string unchanged, or null if it was never set.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
