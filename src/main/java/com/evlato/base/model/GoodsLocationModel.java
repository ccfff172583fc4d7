/*
 * Holds an address as province, city, district and address names plus boxed Double latitude and
 * longitude.
 */
package com.evlato.base.model;

/**
 * 商品地址构架
 */
public class GoodsLocationModel extends BaseModel{
	public String province_name = "";
	public String city_name = "";
	public String district_name = "";
	public String address_name = "";
	public Double Latitude = 0.00d;
	public Double Longitude = 0.00d;
}
