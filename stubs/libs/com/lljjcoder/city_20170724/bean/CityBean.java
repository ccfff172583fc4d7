// Stand-in for CityPickerView 2 (com.lljjcoder.city_20170724.bean.CityBean): a picked region.
package com.lljjcoder.city_20170724.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
