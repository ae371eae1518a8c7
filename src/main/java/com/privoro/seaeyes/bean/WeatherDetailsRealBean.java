package com.privoro.seaeyes.bean;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class WeatherDetailsRealBean extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String temperature;
        private String skycon;
        private String humidity;
        private String visibility;
        private String wind;
        private String apparent_temperature;
        private String pressure;
        private String precipitation;
        private String skyconType;

        public String getTemperature() {
            return temperature;
        }

        public String getSkycon() {
            return skycon;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getVisibility() {
            return visibility;
        }

        public String getWind() {
            return wind;
        }

        public String getApparent_temperature() {
            return apparent_temperature;
        }

        public String getPressure() {
            return pressure;
        }

        public String getPrecipitation() {
            return precipitation;
        }

        public String getSkyconType() {
            return skyconType;
        }
    }
}
