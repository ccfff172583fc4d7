/*
 * Holds one goods record as plain public fields, each starting at 0, 0.00 or an empty string so an
 * unset value reads as that default rather than null; it declares no methods of its own.
 */
package com.evlato.base.model;

/**
 * 商品详情
 */
public class GoodsCommonModel extends BaseModel{
	public int goods_commonid = 0;
	public String goods_name = "";
	public String goods_jingle = "";
	public int gc_id = 0;
	public int gc_id_1 = 0;
	public int gc_id_2 = 0;
	public int gc_id_3 = 0;
	public String gc_name = "";
	public int store_id = 0;
	public String store_name = "";
	public String spec_name = "";
	public String spec_value = "";
	public int brand_id = 0;
	public String brand_name = "";
	public int type_id = 0;
	public String goods_image = "";
	public String goods_attr = "";
	public String goods_body = "";
	public String mobile_body = "";
	public int goods_state = 0;
	public String goods_stateremark = "";
	public int goods_verify = 0;
	public String goods_verifyremark = "";
	public int goods_lock = 0;
	public int goods_addtime = 0;
	public int goods_selltime = 0;
	public String goods_specname = "";
	/**
	 * These four price fields are boxed Double, so unlike the int fields they can still be set to
	 * null despite the 0.00 default.
	 */
	public Double goods_price = 0.00d;
	public Double goods_marketprice = 0.00d;
	public Double goods_costprice = 0.00d;
	public Double goods_discount = 0.00d;
	public String goods_serial = "";
	public int goods_storage_alarm = 0;
	public int transport_id = 0;
	public String transport_title = "";
	public int goods_commend = 0;
	/**
	 * Also a boxed Double, with the same null possibility as the price fields.
	 */
	public Double goods_freight = 0.00d;
	public int goods_vat = 0;
	public int areaid_1 = 0;
	public int areaid_2 = 0;
	public String goods_stcids = "";
	public int plateid_top = 0;
	public int plateid_bottom = 0;
	public int is_virtual = 0;
	public int virtual_indate = 0;
	public int virtual_limit = 0;
	public int virtual_invalid_refund = 0;
	public int is_fcode = 0;
	public int is_appoint = 0;
	public int appoint_satedate = 0;
	public int is_presell = 0;
	public int presell_deliverdate = 0;
	public int is_own_shop = 0;
}
