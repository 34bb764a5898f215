/*
 * Holds a location record (city, country code and name, IPv4 address, coordinates, postal code and
 * state), all as strings, so latitude and longitude must be parsed by whoever reads them.
 */
package com.tallaren.superapp.model;

import java.io.Serializable;

public class LocationObject implements Serializable {
    /**
     * city, latitude, longitude, postal and state have only getters; nothing in this class writes
     * them.
     */
    private String city;
    private String countryCode;
    private String countryName;
    private String iPv4;
    private String latitude;
    private String longitude;
    private String postal;
    private String state;

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getIPv4() {
        return iPv4;
    }

    public void setIPv4(String iPv4) {
        this.iPv4 = iPv4;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPostal() {
        return postal;
    }

    public String getState() {
        return state;
    }
}
