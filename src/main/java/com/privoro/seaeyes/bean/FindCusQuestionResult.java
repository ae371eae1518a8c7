/*
 * Holds a response of question and answer entries: data is a DataBean wrapping a list of
 * CusQuestionArray items, each with a question, an answer, an int type and a local isOpen flag.
 * The toString methods nest, so printing the result prints every item through List.toString. A
 * null data or list prints as "null".
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class FindCusQuestionResult extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FindCusQuestionResult{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        private List<CusQuestionArray> cusQuestionArray;

        public List<CusQuestionArray> getCusQuestionArray() {
            return cusQuestionArray;
        }

        public void setCusQuestionArray(List<CusQuestionArray> cusQuestionArray) {
            this.cusQuestionArray = cusQuestionArray;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "cusQuestionArray=" + cusQuestionArray +
                    '}';
        }
    }

    public static class CusQuestionArray {

        private String question;
        private String answer;
        private int type;
        /**
         * Starts false and changes only through setOpen. toString leaves it out, so items that
         * differ only in this flag print alike.
         */
        private boolean isOpen= false;

        public String getAnswer() {
            return answer;
        }

        public String getQuestion() {
            return question;
        }

        public int getType() {
            return type;
        }

        /**
         * The getter is named isOpen and the setter setOpen, so by JavaBeans naming the property
         * reads as open rather than isOpen.
         */
        public boolean isOpen() {
            return isOpen;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "CusQuestionArray{" +
                    "question='" + question + '\'' +
                    ", answer='" + answer + '\'' +
                    ", type=" + type +
                    '}';
        }
    }
}
