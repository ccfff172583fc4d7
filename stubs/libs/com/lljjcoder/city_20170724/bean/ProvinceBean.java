// Stand-in for CityPickerView 2 (com.lljjcoder.city_20170724.bean.ProvinceBean): a picked region.
package com.lljjcoder.city_20170724.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
