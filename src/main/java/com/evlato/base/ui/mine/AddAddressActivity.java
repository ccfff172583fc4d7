/*
 * Collects a delivery address: a name, a phone number and a free-text address that a city picker
 * can prefill. goSubmit checks the three fields, then calls addressPresenter.convert with them and
 * the id read from the launching intent. The presenter answers through loadSuccess or loadFail. On
 * success the page notifies listeners of the "PEARLS" key and closes.
 */
package com.evlato.base.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.evlato.base.R;
import com.evlato.base.databinding.ActivityAddAddressBinding;
import com.evlato.base.ui.mine.preasenter.AddAddressPresenter;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;

/**
 * 填写收获地址
 */
@LayoutID(R.layout.activity_add_address)
@PageName("填写地址")
public class AddAddressActivity extends BaseActivity<ActivityAddAddressBinding> implements AddAddressPresenter.AddressView  {
    @Presenter
    AddAddressPresenter addressPresenter ;
    /**
     * Value of the KEY_ADDRESS extra, sent as convert's fourth argument; it is null when the
     * caller passed no such extra.
     */
    String id;
    public static String KEY_ADDRESS = "KEY_ADDRESS";
    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        setTitle("填写地址");
        id = getIntent().getStringExtra(KEY_ADDRESS);

        binding.setOnClickListener(this);
        registerBack();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_city:
                select();
                break;
            case R.id.submit:
                goSubmit();
                break;

        }
    }

    private void select() {
        // A new picker is built on every tap, so each one starts from the same province, city and
        // district defaults set here.
        final CityPickerView cityPicker = new CityPickerView.Builder(this)
                .textSize(20)
                .title("地址选择")
                .titleTextColor("#000000")
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .province("四川省")
                .city("成都")
                .district("武侯区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //省份province
                //城市city
                //地区district
                binding.tvCity.setText(province.getName() + city.getName() + district.getName());
                // The joined names replace both the label and the editable address, so any detail
                // typed earlier is overwritten. The user then adds street details after the names.
                binding.editAddress.setText(province.getName() + city.getName() + district.getName());


                // Moves the cursor to the end. The trimmed length is never more than the text
                // length, so the index stays in range.
                binding.editAddress.setSelection(binding.editAddress.getText().toString().trim().length());
            }

            @Override
            public void onCancel() {
                //点击取消时的回调
            }
        });
    }


    private void goSubmit() {
        // Fields are checked in the order name, phone, address, and only the first empty one is
        // reported. Text of only spaces counts as empty, but the values sent are untrimmed.
        if (TextUtils.isEmpty(binding.editName.getText().toString().trim())) {
            showToast("请输入收获姓名");
        } else if (TextUtils.isEmpty(binding.editPhone.getText().toString().trim())) {
            showToast("请输入手机号码");
        } else if (TextUtils.isEmpty(binding.editAddress.getText().toString().trim())) {
            showToast("请输入详细地址");
        } else {
            showLoading();
            addressPresenter.convert(binding.editName.getText().toString(),
                    binding.editPhone.getText().toString(),
                    binding.editAddress.getText().toString(),id);

        }
    }
    @Override
    public void loadSuccess(String data) {
        // Broadcasts the "PEARLS" key before showing the toast and closing the page.
        hideLoading(data);
        notifyForKey("PEARLS");
        showToast("提交成功");
        finish();
    }

    @Override
    public void loadFail(String error) {
        hideLoading(error);
    }
}
