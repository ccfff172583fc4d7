/*
 * Describes a goods category and calls the GoodsClass server actions that return categories. Each
 * request method builds its URL, notifies bib through BIBStart, then sends a POST whose body holds
 * only that method's own arguments. The response is parsed into a ResultsModel. State 1 means the
 * data part is decoded with the Gson from ThtGosn and passed to BIBSucessful, and any other state
 * goes to BIBFailed unchanged. None of the request methods reads or writes the category fields
 * declared here, so results always arrive as new objects.
 */
package com.evlato.base.model;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evlato.base.model.adapter.ThtGosn;

import foundation.log.LogUtils;

import java.util.ArrayList;

/**
 * 商品分类
 */
public class GoodsClassModel extends BaseModel{
	/**
	 * Category id; no request method sends it, since getSecondClass takes its own gc_id argument
	 * instead.
	 */
	public int gc_id = 0;
	public String gc_name = "";
	public int type_id = 0;
	public String type_name = "";
	public int gc_parent_id = 0;
	/**
	 * Boxed Double, so unlike the int fields it can hold null as well as the 0.00 default.
	 */
	public Double commis_rate = 0.00d;
	public int gc_sort = 0;
	public int gc_virtual = 0;
	public String gc_title = "";
	public String gc_keywords = "";
	public String gc_description = "";
	/**
	 * Nested list of GoodsClassModel with no initializer, so it stays null unless the decoded JSON
	 * supplies it.
	 */
	public ArrayList<GoodsClassModel> gc2;
	public int gc_count;
	public int sum;
	
	/**
	 * 返回所有分类名字。<br/>
	 * 地址:  GoodsClass/allClassCount<br/>
	 * 参数:<br/>
	 * @param area_id 地区编号
	 * @param key_words 关键词
	 * @param longitude gps经度
	 * @param latitude  gps纬度
	 * @param distance 距离
	 * @param bib
	 */
	public void allClassCount(int area_id,String key_words,String longitude,String latitude,String distance,BaseModelIB bib){
		// URL built from the controller and action names; the request below is still sent as POST.
		String url = buildGetUrl("GoodsClass", "allClassCount");
		// A null bib is only logged; execution continues, so BIBStart and the request still run
		// with null.
		if(bib == null)
			LogUtils.e("TTError","allClassCount 参数bib为null");
		// Called before send so the start notification always comes before the success or failure
		// call.
		BIBStart(bib);
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("area_id", String.valueOf(area_id));
		params.addBodyParameter("key_words", key_words);
		params.addBodyParameter("longitude", longitude);
		params.addBodyParameter("latitude", latitude);
		params.addBodyParameter("distance", distance);
		
		HttpUtils http = genHttpUtils();
		// send returns before the server answers; one of the callbacks below reports the outcome
		// later.
		http.send(HttpRequest.HttpMethod.POST, url,params , new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> resultInfo) {
				ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
				// Only state 1 counts as success; for example, state 0 sends the parsed rm itself
				// to BIBFailed, carrying the server's own result.
				if(rm.getState() == 1){
					// Decoded as a single GoodsClassModel rather than the list the other methods
					// build.
					GoodsClassModel goodsClassModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(),GoodsClassModel.class);
					BIBSucessful(bib,goodsClassModel);
				}else{
					BIBFailed(bib,rm);
				}
			}

			// A network failure reaches bib as state -999 with a timeout message.
			@Override
			public void onFailure(HttpException error, String msg) {
				BIBFailed(bib, new ResultsModel(-999, "网络超时"));
			}
		});
	}
	
	/**
	 * 分类列表<br/>
	 * 地址:  GoodsClass/good_class<br/>
	 * 参数:<br/>
	 * @param bib
	 */
	public void good_class(BaseModelIB bib){
		// Same flow as allClassCount but with an empty body, and the data is decoded as a list.
		String url = buildGetUrl("GoodsClass", "good_class");
		if(bib == null)
			LogUtils.e("TTError","good_class 参数bib为null");
		BIBStart(bib);
		
		RequestParams params = new RequestParams();
		
		HttpUtils http = genHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url,params , new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> resultInfo) {
				ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
				if(rm.getState() == 1){
					// The anonymous TypeToken keeps the element type at runtime; with a plain
					// ArrayList.class Gson would fill the list with generic maps instead of
					// GoodsClassModel objects.
					ArrayList<GoodsClassModel> goodsClassModels =
							ThtGosn.genGson().fromJson(rm.getJsonDatas(),new TypeToken<ArrayList<GoodsClassModel>>(){}.getType());
					BIBSucessful(bib,goodsClassModels);
				}else{
					BIBFailed(bib,rm);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Network failures get the same -999 result as in allClassCount; neither the
				// HttpException nor msg is passed on.
				BIBFailed(bib, new ResultsModel(-999, "网络超时"));
			}
		});
	}
	
	/**
	 * 二级分类列表<br/>
	 * 地址:  GoodsClass/getSecondClass<br/>
	 * 参数:<br/>
	 * @param gc_id 分类id
	 * @param bib
	 */
	public void getSecondClass(int gc_id,BaseModelIB bib){
		String url = buildGetUrl("GoodsClass", "getSecondClass");
		if(bib == null)
			LogUtils.e("TTError","getSecondClass 参数bib为null");
		BIBStart(bib);
		
		RequestParams params = new RequestParams();
		// The gc_id parameter shadows the field, so the value sent is the argument:
		// getSecondClass(5, bib) posts gc_id "5" whatever this.gc_id holds.
		params.addBodyParameter("gc_id", String.valueOf(gc_id));
		
		HttpUtils http = genHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url,params , new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> resultInfo) {
				ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
				if(rm.getState() == 1){
					ArrayList<GoodsClassModel> goodsClassModels =
							ThtGosn.genGson().fromJson(rm.getJsonDatas(),new TypeToken<ArrayList<GoodsClassModel>>(){}.getType());
					BIBSucessful(bib,goodsClassModels);
				}else{
					BIBFailed(bib,rm);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				BIBFailed(bib, new ResultsModel(-999, "网络超时"));
			}
		});
	}
	
	/**
	 * 一级分类列表<br/>
	 * 地址:  GoodsClass/getFirstClass<br/>
	 * 参数:<br/>
	 * @param bib
	 */
	public void getFirstClass(BaseModelIB bib){
		String url = buildGetUrl("GoodsClass", "getFirstClass");
		if(bib == null)
			LogUtils.e("TTError","getFirstClass 参数bib为null");
		BIBStart(bib);
		
		RequestParams params = new RequestParams();
	
		HttpUtils http = genHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url,params , new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> resultInfo) {
				ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
				if(rm.getState() == 1){
					ArrayList<GoodsClassModel> goodsClassModels =
							ThtGosn.genGson().fromJson(rm.getJsonDatas(),new TypeToken<ArrayList<GoodsClassModel>>(){}.getType());
					BIBSucessful(bib,goodsClassModels);
				}else{
					BIBFailed(bib,rm);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				BIBFailed(bib, new ResultsModel(-999, "网络超时"));
			}
		});
	}
	
	/**
	 * 热点分类<br/>
	 * 地址:  GoodsClass/popularclass<br/>
	 * 参数:<br/>
	 * @param city_id 城市ID
	 * @param bib
	 */
	public void popularclass(int city_id,BaseModelIB bib){
		String url = buildGetUrl("GoodsClass", "popularclass");
		if(bib == null)
			LogUtils.e("TTError","popularclass 参数bib为null");
		BIBStart(bib);
		
		RequestParams params = new RequestParams();
		// city_id is the only body parameter and is converted with String.valueOf, like the other
		// ints.
		params.addBodyParameter("city_id", String.valueOf(city_id));
		
		HttpUtils http = genHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url,params , new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> resultInfo) {
				ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
				if(rm.getState() == 1){
					// The list goes to BIBSucessful as is; an empty JSON array yields an empty
					// list, not null.
					ArrayList<GoodsClassModel> goodsClassModels =
							ThtGosn.genGson().fromJson(rm.getJsonDatas(),new TypeToken<ArrayList<GoodsClassModel>>(){}.getType());
					BIBSucessful(bib,goodsClassModels);
				}else{
					BIBFailed(bib,rm);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				BIBFailed(bib, new ResultsModel(-999, "网络超时"));
			}
		});
	}
	
}
