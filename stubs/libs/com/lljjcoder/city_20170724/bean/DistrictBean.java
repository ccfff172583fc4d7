// Stand-in for CityPickerView 2 (com.lljjcoder.city_20170724.bean.DistrictBean): a picked region.
package com.lljjcoder.city_20170724.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
