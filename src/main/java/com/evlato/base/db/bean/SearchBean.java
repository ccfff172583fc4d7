/*
 * Holds one search's criteria as public fields in a Serializable object: keyword, market, store,
 * brand, category, price bounds, sort and pet sex.
 */
package com.evlato.base.db.bean;

import java.io.Serializable;

public class SearchBean implements Serializable{
    public String a_id;
    public int is_supplier;
    public int market_id;
    public String market_name;
    public int search_type;
    public String keyword;
    public int store_id;
    public int brand_id;
    public int sort_type;
    public int minimum_price;
    public int maximum_price;
    public int pet_sex;
    public String title;
    public String cate_name;
    public int gc_id;
    public String gc_name;
}
