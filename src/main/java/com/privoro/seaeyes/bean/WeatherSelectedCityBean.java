/*
 * Describes one selected weather city: name, weather state, temperature, a location string, city
 * id and two booleans marking the located entry and the last entry. All values except the booleans
 * are Strings, stored as given without parsing.
 */
package com.privoro.seaeyes.bean;

public class WeatherSelectedCityBean {

    private boolean isLocation;
    private String cityName;
    private String weatherState;
    private String temperature;
    private String locationLat;
    private String cityId;
    private boolean isLast;

    /**
     * Boolean getters use the isX form while setters drop the is prefix, so isLocation pairs with
     * setLocation and isLast with setLast.
     */
    public boolean isLocation() {
        return isLocation;
    }

    public String getCityName() {
        return cityName;
    }

    public String getWeatherState() {
        return weatherState;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public String getCityId() {
        return cityId;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setWeatherState(String weatherState) {
        this.weatherState = weatherState;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    @Override
    public String toString() {
        // Strings are single-quoted and booleans are not; a bean with only cityName "A" set prints
        // WeatherSelectedCityBean{isLocation=false, cityName='A', weatherState='null', and so on
        // up to isLast=false}.
        return "WeatherSelectedCityBean{" +
                "isLocation=" + isLocation +
                ", cityName='" + cityName + '\'' +
                ", weatherState='" + weatherState + '\'' +
                ", temperature='" + temperature + '\'' +
                ", locationLat='" + locationLat + '\'' +
                ", cityId='" + cityId + '\'' +
                ", isLast=" + isLast +
                '}';
    }
}
