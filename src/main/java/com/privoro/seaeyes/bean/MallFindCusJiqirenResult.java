/*
 * Holds a response whose DataBean carries three strings: avatar, greetings and name. Each passes
 * through its getter and setter unchanged, so any of them may be null, and data itself may be null
 * too.
 */
package com.privoro.seaeyes.bean;

public class MallFindCusJiqirenResult extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Lets callers replace the whole payload after it has been read.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String avatar;
        private String greetings;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getGreetings() {
            return greetings;
        }

        public String getName() {
            return name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGreetings(String greetings) {
            this.greetings = greetings;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
