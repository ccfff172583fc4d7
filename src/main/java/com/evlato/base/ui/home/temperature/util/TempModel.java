/*
 * Holds one thermometer reading, with both values kept as ready-formatted strings.
 * Utils.tempAndTime fills it through the two-argument constructor. The no-argument constructor
 * leaves both fields null until the setters run.
 */
package com.evlato.base.ui.home.temperature.util;

/**
 * 体温计的一条体温记录：温度（如 "36.55"）与测量时间（yyyy-MM-dd HH:mm）
 */
public class TempModel {

    private String temperature;
    private String date;

    public TempModel() {
    }

    public TempModel(String temperature, String date) {
        this.temperature = temperature;
        this.date = date;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
