package com.privoro.seaeyes.bean;

import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class SystemConfigBean extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ValuesBean> values;

        public List<ValuesBean> getValues() {
            return values;
        }

        public static class ValuesBean {
            private String parameterKey;
            private String parameterValue;

            public String getParameterKey() {
                return parameterKey;
            }

            public String getParameterValue() {
                return parameterValue;
            }
        }
    }
}
