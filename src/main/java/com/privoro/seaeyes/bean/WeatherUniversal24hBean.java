/*
 * Network result whose data groups five lists of time-stamped readings: ChaoXi, Seawater, Sst,
 * Wave and Wind. Each reading class pairs a datatime string with one or more String values, so
 * callers must parse any number themselves and handle null for any field that was never set. The
 * lists are independent; nothing here aligns them by datatime or guarantees equal lengths, and
 * each list getter returns null, not an empty list, when unset. Every reading class overrides
 * toString to print all of its fields.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class WeatherUniversal24hBean extends NetworkResult {

    /**
     * Null until set; getData then returns null and callers must check before reading any list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, unlike TopicStatusResult.DataBean, so it can be created without an enclosing
     * WeatherUniversal24hBean.
     */
    public static class DataBean {
        private List<ChaoXi> chaoxi;
        private List<Seawater> seawater;
        private List<Sst> sst;
        private List<Wave> wave;
        private List<Wind> wind;

        /**
         * Each list getter returns the stored reference, so changes made to a returned list show
         * up in this bean.
         */
        public List<ChaoXi> getChaoxi() {
            return chaoxi;
        }

        public List<Seawater> getSeawater() {
            return seawater;
        }

        public List<Sst> getSst() {
            return sst;
        }

        public List<Wave> getWave() {
            return wave;
        }

        public List<Wind> getWind() {
            return wind;
        }

        public void setChaoxi(List<ChaoXi> chaoxi) {
            this.chaoxi = chaoxi;
        }

        public void setSeawater(List<Seawater> seawater) {
            this.seawater = seawater;
        }

        public void setSst(List<Sst> sst) {
            this.sst = sst;
        }

        public void setWave(List<Wave> wave) {
            this.wave = wave;
        }

        public void setWind(List<Wind> wind) {
            this.wind = wind;
        }
    }

    /**
     * Holds combinedWater and harmonicTide for one datatime; both stay Strings, so comparing them
     * needs parsing first.
     */
    public static class ChaoXi {

        private String combinedWater;
        /**
         * datatime is kept as a raw String in every reading class; no format is parsed or checked
         * here.
         */
        private String datatime;
        private String harmonicTide;

        public String getCombinedWater() {
            return combinedWater;
        }

        public String getDatatime() {
            return datatime;
        }

        public String getHarmonicTide() {
            return harmonicTide;
        }

        public void setCombinedWater(String combinedWater) {
            this.combinedWater = combinedWater;
        }

        public void setDatatime(String datatime) {
            this.datatime = datatime;
        }

        public void setHarmonicTide(String harmonicTide) {
            this.harmonicTide = harmonicTide;
        }

        @Override
        public String toString() {
            // Prints harmonicTide first, not in declaration order; with only datatime "00:00" set
            // the output is ChaoXi{harmonicTide='null', datatime='00:00', combinedWater='null'}.
            return "ChaoXi{" +
                    "harmonicTide='" + harmonicTide + '\'' +
                    ", datatime='" + datatime + '\'' +
                    ", combinedWater='" + combinedWater + '\'' +
                    '}';
        }
    }

    /**
     * One water reading: direction and speed as Strings beside its datatime.
     */
    public static class Seawater {

        private String datatime;
        private String waterDirection;
        private String waterSpeed;

        public String getDatatime() {
            return datatime;
        }

        public String getWaterDirection() {
            return waterDirection;
        }

        public String getWaterSpeed() {
            return waterSpeed;
        }

        public void setDatatime(String datatime) {
            this.datatime = datatime;
        }

        public void setWaterDirection(String waterDirection) {
            this.waterDirection = waterDirection;
        }

        public void setWaterSpeed(String waterSpeed) {
            this.waterSpeed = waterSpeed;
        }

        @Override
        public String toString() {
            // Prints fields in declaration order, each single-quoted, so a null shows as 'null'
            // rather than being left out.
            return "Seawater{" +
                    "datatime='" + datatime + '\'' +
                    ", waterDirection='" + waterDirection + '\'' +
                    ", waterSpeed='" + waterSpeed + '\'' +
                    '}';
        }
    }

    /**
     * The simplest reading, a single String value for each datatime.
     */
    public static class Sst {

        private String datatime;
        private String value;

        public String getDatatime() {
            return datatime;
        }

        public String getValue() {
            return value;
        }

        public void setDatatime(String datatime) {
            this.datatime = datatime;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // With datatime "a" and value "b" the output is Sst{datatime='a', value='b'}.
            return "Sst{" +
                    "datatime='" + datatime + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

    /**
     * Wave reading with direction, height and period, all as Strings.
     */
    public static class Wave {

        private String datatime;
        private String waveDirection;
        private String waveHeight;
        private String wavePeriod;

        public String getDatatime() {
            return datatime;
        }

        public String getWaveDirection() {
            return waveDirection;
        }

        public String getWaveHeight() {
            return waveHeight;
        }

        public String getWavePeriod() {
            return wavePeriod;
        }

        public void setDatatime(String datatime) {
            this.datatime = datatime;
        }

        public void setWaveDirection(String waveDirection) {
            this.waveDirection = waveDirection;
        }

        public void setWaveHeight(String waveHeight) {
            this.waveHeight = waveHeight;
        }

        public void setWavePeriod(String wavePeriod) {
            this.wavePeriod = wavePeriod;
        }

        @Override
        public String toString() {
            // Starts with wavePeriod, out of declaration order, so the printed order differs from
            // the order of the getters.
            return "Wave{" +
                    "wavePeriod='" + wavePeriod + '\'' +
                    ", datatime='" + datatime + '\'' +
                    ", waveDirection='" + waveDirection + '\'' +
                    ", waveHeight='" + waveHeight + '\'' +
                    '}';
        }
    }

    /**
     * Wind reading with windleave, windDirection and windSpeed, all as Strings for one datatime.
     */
    public static class Wind {

        private String windleave;
        private String datatime;
        private String windDirection;
        private String windSpeed;

        public String getWindleave() {
            return windleave;
        }

        public String getDatatime() {
            return datatime;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindleave(String windleave) {
            this.windleave = windleave;
        }

        public void setDatatime(String datatime) {
            this.datatime = datatime;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        @Override
        public String toString() {
            // Prints in declaration order, windleave first; a reading with only windSpeed "5" set
            // gives Wind{windleave='null', datatime='null', windDirection='null', windSpeed='5'}.
            return "Wind{" +
                    "windleave='" + windleave + '\'' +
                    ", datatime='" + datatime + '\'' +
                    ", windDirection='" + windDirection + '\'' +
                    ", windSpeed='" + windSpeed + '\'' +
                    '}';
        }
    }
}
