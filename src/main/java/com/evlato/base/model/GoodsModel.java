/*
 * Maps one goods record from server JSON and issues the app's goods-related requests. Every
 * request method follows the same path. It builds the URL with buildGetUrl for the Goods
 * controller and that method's action, then calls BIBStart on the callback and POSTs the form
 * fields. In the xUtils callback it either decodes the payload and passes it to BIBSucessful, or
 * passes a ResultsModel to BIBFailed. The request methods read only their parameters and
 * DatasStore, never this instance's fields, so any GoodsModel can issue them, and decoded results
 * are new objects rather than this one.
 */
package com.evlato.base.model;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evlato.base.model.adapter.ThtGosn;
import com.evlato.base.system.DatasStore;

import foundation.log.LogUtils;
import foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * The Gson from ThtGosn.genGson() matches these field names to JSON keys, so renaming a field
 * changes which key fills it unless that Gson maps names some other way.
 */
public class GoodsModel extends BaseModel {
	public int goods_id = 0;
	/**
	 * goods_commonid is the value cart_goodslist sends to fetch the goods that can be bought
	 * together with this one.
	 */
	public int goods_commonid = 0;
	public String goods_name = "";
	public String goods_jingle = "";
	public int store_id = 0;
	public String store_name = "";
	public int gc_id = 0;
	public int gc_id_1 = 0;
	public int gc_id_2 = 0;
	public int gc_id_3 = 0;
	public int brand_id = 0;
	/**
	 * The prices are boxed Double rather than double, so with Gson's default adapters a JSON null
	 * leaves them null instead of 0.0, and getgoods_price prints whatever is stored here.
	 */
	public Double goods_price = 0.00;
	public Double goods_promotion_price = 0.00;

	public int goods_promotion_type = 0;
	public Double goods_marketprice = 0.00;
	public String goods_serial = "";
	public int goods_storage_alarm = 0;
	public int goods_click = 0;
	public int goods_salenum = 0;
	public int goods_collect = 0;
	public String goods_spec = "";
	/**
	 * storageInfo reads this count, and any value above 0 counts as in stock.
	 */
	public int goods_storage = 0;
	public String goods_image = "";
	public int goods_state = 0;
	public int goods_verify = 0;
	public int goods_addtime = 0;
	public int goods_edittime = 0;
	public int areaid_1 = 0;
	public int areaid_2 = 0;
	public int color_id = 0;
	public int transport_id = 0;
	public Double goods_freight = 0.00;
	public int goods_vat = 0;
	public int goods_commend = 0;
	public String goods_stcids = "";
	public int evaluation_good_star = 0;
	public int evaluation_count = 0;
	public int is_virtual = 0;
	public int virtual_indate = 0;
	public int virtual_limit = 0;
	public int virtual_invalid_refund = 0;
	public int is_fcode = 0;
	public int is_appoint = 0;
	public int is_presell = 0;
	public int have_gift = 0;
	public int is_own_shop = 0;

	/**
	 * cart_sum, mobile_body, images and cart have no initializer, so a new instance holds 0 or
	 * null in them until decoding fills them.
	 */
	public int cart_sum;

	public String mobile_body;
	public String[] images;
	public CartModel cart; // 购物车商品信息

	/**
	 * Returns the field only when StringUtil.isNotEmpty accepts it and otherwise returns an empty
	 * string, so list views can bind the result directly.
	 */
	public String getgoods_name() {
		return StringUtil.isNotEmpty(goods_name) ? goods_name : "";
	}

	public String getgoods_jingle() {
		return StringUtil.isNotEmpty(goods_jingle) ? goods_jingle : "";
	}

	/**
	 * The price is joined through Double.toString with no fixed decimals: 12.0 gives "¥12.0" and
	 * 9.99 gives "¥9.99", never "¥12.00".
	 */
	public String getgoods_price() {
		return "¥" + goods_price;
	}

	/**
	 * Stock above 0 yields the stock label plus the count, for example 5 gives "库存: 5", while 0 or
	 * any negative count yields the sold-out text.
	 */
	public String storageInfo() {
		return goods_storage > 0 ? "库存: " + goods_storage : "已售罄";
	}

	/**
	 * 商品详情
	 *
	 */
	public void goods_details(int goods_id, final BaseModelIB bib) {

		// buildGetUrl takes a controller and an action, and each method below picks its endpoint
		// by passing "Goods" and its own action name.
		String url = buildGetUrl("Goods", "goods_details");
		// A null callback is only logged, not rejected, so execution goes on to BIBStart and the
		// request with bib still null.
		if (bib == null) {
			LogUtils.e("TTError", "goods_details 参数bib为null");
		}
		// BIBStart is called before send, so it happens before either callback for this request
		// can run.
		this.BIBStart(bib);

		RequestParams params = new RequestParams();
		// member_id is added only while DatasStore reports a login and comes from the current
		// member's id, so an anonymous request carries goods_id alone.
		if (DatasStore.isLogin()) {
			params.addBodyParameter("member_id", "" + DatasStore.getCurMember().id);
		}
		params.addBodyParameter("goods_id", String.valueOf(goods_id));
		// xUtils send is asynchronous, so this method returns at once and the anonymous
		// RequestCallBack later receives the raw response body as a String.
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						// Every transport failure, whatever the exception or msg, becomes a local
						// ResultsModel with code -999 and the network-timeout text, so callers
						// cannot tell a timeout from other failures by code.
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						// The body is parsed into a ResultsModel envelope, where state 1 means
						// success and any other state goes to BIBFailed unchanged, carrying the
						// server's own code and message.
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {
							// The payload is decoded into a new GoodsModel rather than into this
							// instance, so the caller must take the result from BIBSucessful.
							GoodsModel gm = ThtGosn.genGson().fromJson(rm.getJsonDatas(), GoodsModel.class);
							GoodsModel.this.BIBSucessful(bib, gm);
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}
				});
	};

	/**
	 * 地图搜索商品列表
	 *
	 */
	public void goods_map(String minlong, String maxlong, String minlat, String maxlat, String key_words, String gc_id,
			final BaseModelIB bib) {

		String url = buildGetUrl("Goods", "goods_map");
		if (bib == null) {
			LogUtils.e("TTError", "goods_map参数bib为null");
		}
		this.BIBStart(bib);

		RequestParams params = new RequestParams();
		// The bounding box spans minlong to maxlong and minlat to maxlat, and these bounds and the
		// filters are passed through as strings exactly as given.
		params.addBodyParameter("minlong", minlong);
		params.addBodyParameter("maxlong", maxlong);
		params.addBodyParameter("minlat", minlat);
		params.addBodyParameter("maxlat", maxlat);
		params.addBodyParameter("key_words", key_words);
		params.addBodyParameter("gc_id", gc_id);
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {
							// The anonymous TypeToken subclass keeps the element type
							// ArrayList<GoodsModel> at runtime, which ArrayList.class alone could
							// not, so each element decodes as a GoodsModel.
							ArrayList<GoodsModel> gml = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<GoodsModel>>() {
							}.getType());
							GoodsModel.this.BIBSucessful(bib, gml);
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}
				});
	};

	/**
	 * 店铺搜索店铺列表
	 *
	 */
	public void Searchstoreslist(int area_id, String longitude, String latitude, String distance, String key_words, int sort_id, int page, final BaseModelIB bib) {

		String url = buildGetUrl("Goods", "Searchstoreslist");
		if (bib == null) {
			LogUtils.e("TTError", "Searchstoreslist参数bib为null");
		}
		this.BIBStart(bib);

		RequestParams params = new RequestParams();
		// Integer arguments are sent as decimal strings through String.valueOf, so area_id 0 goes
		// out as "0" rather than being left out.
		params.addBodyParameter("area_id", String.valueOf(area_id));
		params.addBodyParameter("longitude", longitude);
		params.addBodyParameter("latitude", latitude);
		params.addBodyParameter("distance", distance);
		params.addBodyParameter("key_words", key_words);
		params.addBodyParameter("sort_id", String.valueOf(sort_id));
		// Paging here uses the key page, while SearchGoodslist sends curpage.
		params.addBodyParameter("page", String.valueOf(page));
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {
							// Although the action sits under the Goods controller, its payload
							// decodes as a list of StoreModel, so the callback receives
							// ArrayList<StoreModel>.
							ArrayList<StoreModel> storeModels = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<StoreModel>>() {
							}.getType());
							GoodsModel.this.BIBSucessful(bib, storeModels);
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}
				});
	};

	/**
	 * 店内搜索所以商品列表
	 *
	 */
	public void storeGoodslist(int store_id, int gc_id, String longitude, String latitude, String distance, String key_words, int sort_id, int page, final BaseModelIB bib) {

		String url = buildGetUrl("Goods", "storeGoodslist");
		if (bib == null) {
			LogUtils.e("TTError", "storeGoodslist");
		}
		this.BIBStart(bib);

		RequestParams params = new RequestParams();
		// store_id and gc_id are sent even when 0, so a caller that wants no filter must know what
		// the server does with "0".
		params.addBodyParameter("store_id", String.valueOf(store_id));
		params.addBodyParameter("gc_id", String.valueOf(gc_id));
		params.addBodyParameter("longitude", longitude);
		params.addBodyParameter("latitude", latitude);
		params.addBodyParameter("distance", distance);
		params.addBodyParameter("key_words", key_words);
		params.addBodyParameter("sort_id", String.valueOf(sort_id));
		params.addBodyParameter("page", String.valueOf(page));
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {
							// Unlike Searchstoreslist, this action's payload is a list of goods
							// and decodes as ArrayList<GoodsModel>.
							ArrayList<GoodsModel> gml = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<GoodsModel>>() {
							}.getType());
							GoodsModel.this.BIBSucessful(bib, gml);
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}
				});
	};

	/**
	 * Fetches recommended stores, and on success the callback receives ArrayList<StoreModel>.
	 */
	public void stores_recommend(final BaseModelIB bib) {

		String url = buildGetUrl("Goods", "stores_recommend");
		if (bib == null) {
			LogUtils.e("TTError", "stores_recommend 参数bib为null");
		}
		this.BIBStart(bib);

		// An empty RequestParams still goes out as a POST, and only the URL selects the action.
		RequestParams params = new RequestParams();
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {
							ArrayList<StoreModel> storeModels = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<StoreModel>>() {
							}.getType());
							GoodsModel.this.BIBSucessful(bib, storeModels);
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}
				});
	};

	/**
	 * 商铺搜索所以商品列表
	 *
	 */
	public void SearchGoodslist(int store_id, int gc_id, String key_words, int member_id, int curpage,
			final BaseModelIB bib) {

		String url = buildGetUrl("Goods", "SearchGoodslist");
		if (bib == null) {
			LogUtils.e("TTError", "storeGoodslist");
		}
		this.BIBStart(bib);

		RequestParams params = new RequestParams();
		params.addBodyParameter("store_id", String.valueOf(store_id));
		// member_id comes from the argument rather than from DatasStore, and it is sent only while
		// DatasStore reports a login.
		if (DatasStore.isLogin()) {
			params.addBodyParameter("member_id", String.valueOf(member_id));
		}
		params.addBodyParameter("gc_id", String.valueOf(gc_id));
		// key_words is left out entirely when null, while storeGoodslist, Searchstoreslist and
		// goods_map add it unconditionally.
		if (key_words != null)
			params.addBodyParameter("key_words", key_words);
		params.addBodyParameter("sort_id", String.valueOf(member_id));
		// Paging here uses the key curpage, where storeGoodslist and Searchstoreslist send page.
		params.addBodyParameter("curpage", String.valueOf(curpage));
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {
							ArrayList<GoodsModel> gml = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<GoodsModel>>() {
							}.getType());
							GoodsModel.this.BIBSucessful(bib, gml);
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}
				});
	};

	/**
	 * 商品大图地址
	 *
	 */
	public void maxthumb(int goods_id, final BaseModelIB bib) {

		String url = buildGetUrl("Goods", "maxthumb");
		if (bib == null) {
			LogUtils.e("TTError", "maxthumb");
		}
		this.BIBStart(bib);

		RequestParams params = new RequestParams();
		params.addBodyParameter("goods_id", String.valueOf(goods_id));
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {
							// The success value is rm.getStringDatas(), a String handed on without
							// any JSON decoding, so callers receive a String rather than a model.
							GoodsModel.this.BIBSucessful(bib, rm.getStringDatas());
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}
				});
	};

	/**
	 * 环信头像
	 *
	 */
	public void gethxavatar(int HX_userName, final BaseModelIB bib) {

		String url = buildGetUrl("Goods", "gethxavatar");
		if (bib == null) {
			LogUtils.e("TTError", "gethxavatar");
		}
		this.BIBStart(bib);

		RequestParams params = new RequestParams();
		// The integer argument is sent as its decimal string under the key HX_userName.
		params.addBodyParameter("HX_userName", String.valueOf(HX_userName));
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {
							// As in maxthumb, the callback receives the payload as a plain String.
							GoodsModel.this.BIBSucessful(bib, rm.getStringDatas());
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}
				});
	};

	/**
	 * 热门搜索
	 *
	 */
	public void hot_search(final BaseModelIB bib) {

		String url = buildGetUrl("Goods", "hot_search");
		if (bib == null) {
			LogUtils.e("TTError", "hot_search");
		}
		this.BIBStart(bib);

		RequestParams params = new RequestParams();
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {
							// The hot search payload decodes as a list of plain strings.
							ArrayList<String> data = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<String>>() {
							}.getType());
							GoodsModel.this.BIBSucessful(bib, data);
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}
				});
	};

	/**
	 * 可配套商品列表
	 *
	 */
	public void cart_goodslist(int goods_commonid, final BaseModelIB bib) {

		String url = buildGetUrl("Goods", "cart_goodslist");
		if (bib == null) {
			LogUtils.e("TTError", "cart_goodslist");
		}
		this.BIBStart(bib);

		RequestParams params = new RequestParams();
		// Only goods_commonid is sent, and the goods in the reply decode into
		// ArrayList<GoodsModel>.
		params.addBodyParameter("goods_commonid", String.valueOf(goods_commonid));
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {
							ArrayList<GoodsModel> data = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<GoodsModel>>() {
							}.getType());
							GoodsModel.this.BIBSucessful(bib, data);
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}
				});
	};

	/**
	 * 当前店信息
	 *
	 */
	public void getSellerInfo(int goods_id, int buyer_id, int store_id, final BaseModelIB bib) {

		String url = buildGetUrl("Goods", "getSellerInfo");
		if (bib == null) {
			LogUtils.e("TTError", "getSellerInfo 参数bib为null");
		}
		this.BIBStart(bib);

		RequestParams params = new RequestParams();
		// All three ids are sent whatever their values, including 0, and buyer_id comes from the
		// caller rather than from DatasStore.
		params.addBodyParameter("buyer_id", String.valueOf(buyer_id));
		params.addBodyParameter("store_id", String.valueOf(store_id));
		params.addBodyParameter("goods_id", String.valueOf(goods_id));
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {
							// The seller's details decode into a MemberModel, so the callback
							// receives that type and not a StoreModel.
							MemberModel sellerInfo = ThtGosn.genGson().fromJson(rm.getJsonDatas(), MemberModel.class);
							GoodsModel.this.BIBSucessful(bib, sellerInfo);
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}
				});
	};

	/**
	 * 商品评论列表
	 * @param goods_id
	 * @param curpage
	 * @param bib
	 */
	public void goods_evaluation(int goods_id,int curpage,final BaseModelIB bib) {

		String url = buildGetUrl("Goods", "goods_evaluation");
		if (bib == null) {
			LogUtils.e("TTError", "goods_evaluation");
		}
		this.BIBStart(bib);
		RequestParams params = new RequestParams();
		// goods_id and curpage are the only fields, and the page number is passed through as
		// given.
		params.addBodyParameter("goods_id", String.valueOf(goods_id));
		params.addBodyParameter("curpage", String.valueOf(curpage));
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {
							// Review entries decode as GoodsCommonModel items, so the callback
							// receives ArrayList<GoodsCommonModel>.
							ArrayList<GoodsCommonModel> data = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<GoodsCommonModel>>() {
							}.getType());
							GoodsModel.this.BIBSucessful(bib, data);
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}
				});
	};

	/**
	 * 商品推荐
	 *
	 */
	public void goods_recommend(final BaseModelIB bib) {
		// Like stores_recommend this sends an empty body, but its payload decodes as
		// ArrayList<GoodsModel>.
		String url = buildGetUrl("Goods", "goods_recommend");
		if (bib == null) {
			LogUtils.e("TTError", "goods_recommend");
		}
		this.BIBStart(bib);
		RequestParams params = new RequestParams();
		this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						GoodsModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
					}

					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
						if (rm.getState() == 1) {// 成功
							ArrayList<GoodsModel> data = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<GoodsModel>>() {
							}.getType());
							GoodsModel.this.BIBSucessful(bib, data);
						} else {
							GoodsModel.this.BIBFailed(bib, rm);
						}
					}

				});
	};
}
