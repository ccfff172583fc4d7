// Stand-in for CityPickerView 2 (com.lljjcoder.city_20170724.CityPickerView): province, city and
// district lists in an AlertDialog, over a small built-in region table.
package com.lljjcoder.city_20170724;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

public class CityPickerView {
    /** province:city=district,district;city=...|province:... */
    private static final String REGIONS = "北京市:北京市=东城区,西城区,朝阳区,海淀区"
            + "|上海市:上海市=黄浦区,徐汇区,浦东新区"
            + "|四川省:成都市=武侯区,锦江区,青羊区,金牛区,成华区;绵阳市=涪城区,游仙区,安州区"
            + "|广东省:广州市=天河区,越秀区,海珠区;深圳市=南山区,福田区,罗湖区"
            + "|浙江省:杭州市=西湖区,上城区,拱墅区;宁波市=海曙区,江北区,鄞州区"
            + "|江苏省:南京市=玄武区,秦淮区,鼓楼区;苏州市=姑苏区,吴中区,虎丘区";

    public interface OnCityItemClickListener {
        void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    private final Builder b;
    private OnCityItemClickListener listener;

    private CityPickerView(Builder builder) {
        b = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] provinces = REGIONS.split("\\|");
        LinearLayout row = new LinearLayout(b.context);
        NumberPicker[] p = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            p[i] = new NumberPicker(b.context);
            row.addView(p[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (b.onlyProvinceAndCity) p[2].setVisibility(View.GONE);
        Runnable fillDistricts = () -> fill(p[2], cities(provinces, p[0])[p[1].getValue()].split("=")[1].split(","), b.district, b.districtCyclic);
        Runnable fillCities = () -> {
            fill(p[1], cities(provinces, p[0]), b.city, b.cityCyclic);
            fillDistricts.run();
        };
        fill(p[0], provinces, b.province, b.provinceCyclic);
        fillCities.run();
        p[0].setOnValueChangedListener((v, o, n) -> fillCities.run());
        p[1].setOnValueChangedListener((v, o, n) -> fillDistricts.run());
        new AlertDialog.Builder(b.context).setTitle(b.title).setView(row)
                .setOnCancelListener(d -> listener.onCancel())
                .setNegativeButton("取消", (d, w) -> listener.onCancel())
                .setPositiveButton("确定", (d, w) -> listener.onSelected(new ProvinceBean(name(p[0])),
                        new CityBean(name(p[1])), new DistrictBean(name(p[2]))))
                .show();
    }

    private static String[] cities(String[] provinces, NumberPicker province) {
        return provinces[province.getValue()].split(":")[1].split(";");
    }

    private static String name(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }

    /** Shows the names of the items (the text before ':' or '='), the preset one selected. */
    private static void fill(NumberPicker picker, String[] items, String preset, boolean cyclic) {
        String[] names = new String[items.length];
        int selected = 0;
        for (int i = 0; i < items.length; i++) {
            names[i] = items[i].split("[:=]")[0];
            if (preset != null && names[i].startsWith(preset)) selected = i;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
        picker.setWrapSelectorWheel(cyclic);
    }

    /** Text sizes, colours and wheel spacing are left to the platform's pickers. */
    public static class Builder {
        private final Context context;
        private String title, province, city, district;
        private boolean provinceCyclic, cityCyclic, districtCyclic, onlyProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int size) {
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        /**
         * Ignored here, so the pickers show as many rows as NumberPicker shows; in CityPickerView
         * this sets how many items each wheel shows at once.
         */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyProvinceAndCity = only;
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(this);
        }
    }
}
