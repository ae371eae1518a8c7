/*
 * Response wrapper whose payload describes a user account: a numeric id and status, userId,
 * mobile, sex, nickname, avatar, first-login and email flags, a token, and created, updated and
 * logoff times. PhoneData is an inner class, so its instances exist only alongside an enclosing
 * PhoneResult. Every getter returns its field as stored: int fields read 0 when unset and String
 * fields read null. Times stay as text and are never parsed here.
 */
package com.privoro.seaeyes.bean;

public class PhoneResult extends NetworkResult {

    /**
     * No method here assigns data, so getData returns null unless the field was populated from
     * outside.
     */
    private PhoneData data;

    public PhoneData getData() {
        return data;
    }

    /**
     * Non-static, so it needs an enclosing PhoneResult; code outside this class must write
     * result.new PhoneData() to create one.
     */
    public class PhoneData {

        /**
         * Numeric id, separate from the String userId; the two are stored independently and never
         * checked against each other.
         */
        private int id;
        private int status;
        private String userId;
        private String mobile;
        /**
         * Plain int with no meaning assigned here; an absent value reads as 0.
         */
        private int sex;
        private String nickName;
        /**
         * int flag with no constants defined here; an absent value reads as 0, like emailStatus.
         */
        private int isFirstLogin;
        private String avatar;
        private int emailStatus;
        private String createdTime;
        private String updatedTime;

        /**
         * Returned and replaced as given, with no check that it is present or non-empty.
         */
        private String token;

        /**
         * Kept as text and not parsed; null when never set.
         */
        private String logoffTime;

        public String getAvatar() {
            return avatar;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public int getEmailStatus() {
            return emailStatus;
        }

        public int getId() {
            return id;
        }

        public int getIsFirstLogin() {
            return isFirstLogin;
        }

        public String getLogoffTime() {
            return logoffTime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public String getUserId() {
            return userId;
        }


        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setEmailStatus(int emailStatus) {
            this.emailStatus = emailStatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsFirstLogin(int isFirstLogin) {
            this.isFirstLogin = isFirstLogin;
        }

        public void setLogoffTime(String logoffTime) {
            this.logoffTime = logoffTime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
