/*
 * Keeps app state in one private SharedPreferences file through static getters and setters: launch
 * flags, login token, current member, city and location choices, store, voucher, Bluetooth device,
 * version, alarm, goods counts, image path lists and temperature readings. Simple values are
 * stored as strings or booleans. Model objects become JSON through Gson in putObj2Sp and are
 * rebuilt by getObjectFromSp; the temperature list uses fastjson instead. All methods share
 * infoSP, which is created when the class loads from the AppContext singleton, so that context
 * must be ready by then.
 */
package com.evlato.base.system;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlato.base.model.AreaModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.StoreModel;
import com.evlato.base.model.VoucherModel;
import com.evlato.base.ui.home.temperature.util.TempModel;

import foundation.toast.ToastUtil;
import foundation.util.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DatasStore {
	/**
	 * Resolved once when the class loads; infoSP below needs it to be non-null at that moment.
	 */
	private static AppContext myApp = AppContext.getInstance();
	/**
	 * Context.MODE_PRIVATE keeps the file readable only by this app; commit writes synchronously,
	 * while apply, used by a few setters further down, writes in the background.
	 */
	public static SharedPreferences infoSP = myApp.getSharedPreferences(
			"shengxian_info", Context.MODE_PRIVATE);
	private static String KEY_SAVE_PASSWORD = "isSavePassword";
	private static final String KEY_USER_PHONE = "key_user_phone";
	private static final String KEY_USER_PASSWORD = "key_user_password";
	private static final String CUR_MEMBER_KEY = "curMember";
	static final String CUR_STATE_FLAG = "curState";
	static final String CUR_LATLNG_FLAG = "curLatLng";
	static final String SELECT_AREA_FLAG = "selectArea";
	/**
	 * Key for the Gson-encoded list written by setImageArray; saveImageArray and loadImageArray
	 * use their own indexed keys instead.
	 */
	static final String CLOUD_IMAGE = "cloudimage";
	static final String LOCAL_IMAGE = "localimage";
	private static final String CUR_LOCATION_FLAG = "curLocation";
	private static final String CUR_STORE_FLAG = "CUR_STORE_FLAG";
	private static final String KEY_FIRST_LAUNCH = "fistLaunch";
	/**
	 * Key under which setBleAddress stores the device address; the string value is used as it
	 * stands.
	 */
	private static final String KEY_BLE_ADDRESS = "getui_cid";
	private static final String RECENTLY_VISITED_FLAG = "recentlyVisited";
	private static final String TEMP_LIST = "temperature_list";
	private static final String VERSION_NUM = "version_num";

	/**
	 * 是否第一次启动app
	 */
	public static void setFirstLaunch(Boolean sign) {
		infoSP.edit().putBoolean(KEY_FIRST_LAUNCH, sign).commit();
	}

	/**
	 * 获取是否第一次启动app
	 */
	public static Boolean isFirstLaunch() {
		// Defaults to true, so a fresh install reports a first launch until setFirstLaunch(false)
		// has been stored.
		return infoSP.getBoolean(KEY_FIRST_LAUNCH, true);
	}

	/**
	 * 设置会员是否是第一次进入app
	 */
	public static void setMemberFirstLogin(Boolean sign) {
		infoSP.edit().putBoolean("setMemberFirstLogin", sign).commit();
	}

	/**
	 * 获取会员是否是第一次进入app
	 */
	public static Boolean isMemberFirstLogin() {
		// Unlike isFirstLaunch this defaults to false, so it is true only after
		// setMemberFirstLogin(true).
		return infoSP.getBoolean("setMemberFirstLogin", false);
	}

	// 获取密码保存
	public static boolean isSavePassword() {
		return infoSP.getBoolean(KEY_SAVE_PASSWORD, false);
	}

	// 密码保存
	public static void setSavePassword(boolean isSave) {
		infoSP.edit().putBoolean(KEY_SAVE_PASSWORD, isSave).commit();
	}

	// 保存用户名
	public static void saveUserPhone(String userPhone) {
		infoSP.edit().putString(KEY_USER_PHONE, userPhone).commit();
	}

	// 获取用户名
	public static String getUserPhone() {
		return infoSP.getString(KEY_USER_PHONE, "");
	}

	// 保存当前会员
	public static void setCurMember(MemberModel memberModel) {
		// A null member only shows a toast and leaves any stored member in place; removeCurMember
		// is the way to clear it.
		if (memberModel == null) {
			ToastUtil.showToast("模型消息：setCurMember 模型为 null");
		} else {
			String result = memberModel.isLegal();
			// isLegal returns the literal "access" for a valid model; any other string is treated
			// as a reason, shown in the toast, and nothing is saved.
			if (result.equals("access")) {
				putObj2Sp(infoSP, CUR_MEMBER_KEY, memberModel);
			} else {
				ToastUtil.showToast("模型消息：setCurMember" + result);
			}
		}
	}

	/**
	 * Stores a MemberModel under its own key with no isLegal check; a null argument removes the
	 * entry through putObj2Sp.
	 */
	public static void sePrint(MemberModel memberModel) {
		putObj2Sp(infoSP, "sePrint", memberModel);
	}

	public static MemberModel getPrint() {
		return getObjectFromSp(infoSP, "sePrint",
				MemberModel.class);
	}

	// 保存token
	public static void setToken(String token) {
		infoSP.edit().putString("token",token).commit();
	}

	// 获取token
	public static String getToken() {
		// Returns "" when no token is stored, which isLogin treats as logged out.
		return infoSP.getString("token","");
	}

	// 删除token
	public static void removeToken() {
		infoSP.edit().remove("token").commit();
	}

	// 保存切换后的默认城市
	public static void setCity(AreaModel areaModel) {
		// A null city only shows a toast; the previously stored city is kept.
		if (areaModel == null) {
			ToastUtil.showToast("模型消息：AreaModel 模型为 null");
		} else {
			putObj2Sp(infoSP, "setCity", areaModel);
		}
	}

	// 获取selectcity
	public static AreaModel getCity() {

		return getObjectFromSp(infoSP, "setCity",
                AreaModel.class);
	}

	// 保存当前连接上的蓝牙
	public static void setCurBlueTooth(BluetoothDevice bluetoothDevice) {
		// A null device is ignored, so the stored device stays until another one is saved.
		if (bluetoothDevice != null) {
			putObj2Sp(infoSP, "setCurBlueTooth", bluetoothDevice);
		}
	}

	// 获取当前连接上的蓝牙
	public static BluetoothDevice getCurBlueTooth() {

		return getObjectFromSp(infoSP,
                "setCurBlueTooth", BluetoothDevice.class);
	}

	// 保存确认凭证
	public static void setCurVoucher(VoucherModel mVoucher) {
		// A null voucher is ignored, leaving the earlier voucher stored.
		if (mVoucher != null) {
			putObj2Sp(infoSP, "setCurVoucher", mVoucher);
		}
	}

	// 获取确认凭证
	public static VoucherModel getCurVoucher() {
		return getObjectFromSp(infoSP, "setCurVoucher",
                VoucherModel.class);
	}

	/**
	 * There are three outcomes: nothing stored gives a new empty MemberModel, a stored model that
	 * passes isLegal is returned, and a stored model that fails it shows a toast and returns null,
	 * so callers must handle null.
	 */
	public static MemberModel getCurMember() {
		MemberModel member = getObjectFromSp(infoSP, CUR_MEMBER_KEY,
				MemberModel.class);
		if (member == null) {
			member = new MemberModel();
		} else {
			String result = member.isLegal();
			if (!result.equals("access")) {
				ToastUtil.showToast("模型消息：getCurMember" + result);
				member = null;
			}
		}
		return member;
	}

	public static void removeCurMember() {
		infoSP.edit().remove(CUR_MEMBER_KEY).commit();
	}

	/**
	 * Login state depends only on a non-empty token; the stored member model is not consulted.
	 */
	public static boolean isLogin() {
		if (getToken() == null ||StringUtil.isEmpty(getToken()) ) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The whole list is stored as one JSON array; passing null removes the key.
	 */
	public static void setRecentlyVisitedCity(ArrayList<AreaModel> ls) {
		putObj2Sp(infoSP, RECENTLY_VISITED_FLAG, ls);
	}

	public static ArrayList<AreaModel> getRecentlyVisitedCity() {
		// The TypeToken keeps the generic element type, so Gson rebuilds AreaModel items rather
		// than generic maps.
		Type type = new TypeToken<ArrayList<AreaModel>>() {
		}.getType();
		return getObjectFromSp(infoSP,
				RECENTLY_VISITED_FLAG, type);
	}

	/**
	 * 保存当前定位
	 */
	public static void setCurLocation(final AreaModel model) {
		putObj2Sp(infoSP, CUR_LOCATION_FLAG, model);
	}

	/**
	 * @param store
	 *            set当前门店
	 */
	public static void setCurStore(StoreModel store) {
		putObj2Sp(infoSP, CUR_STORE_FLAG, store);
	}

	/**
	 * get当前门店
	 */
	public static StoreModel getCurStore() {
		return getObjectFromSp(infoSP, CUR_STORE_FLAG,
                StoreModel.class);
	}

	/**
	 * Each value gets its own commit, so these are three separate synchronous writes; the
	 * coordinates are kept as strings.
	 */
	public static void setCityName(final String cityName, String la, String lo) {
		infoSP.edit().putString("setCityName", cityName).commit();
		infoSP.edit().putString("la", la).commit();
		infoSP.edit().putString("lo", lo).commit();
	}

	public static String getCityName() {
		return infoSP.getString("setCityName", null);
	}

	public static double  getla(){
		// The stored string is parsed here; when nothing is stored the default "0" gives 0.0, and
		// a non-numeric string would throw NumberFormatException.
		return Double.parseDouble(infoSP.getString("la", "0"));
	}
	public static double  getlo(){
		return Double.parseDouble(infoSP.getString("lo", "0"));
	}
	/**
	 * 获取当前定位
	 */
	public static AreaModel getCurLocation() {
		return getObjectFromSp(infoSP, CUR_LOCATION_FLAG,
                AreaModel.class);
	}

	/**
	 * 保存当前选中城市
	 */
	public static void setSelectedState(final AreaModel model) {
		putObj2Sp(infoSP, CUR_STATE_FLAG, model);
	}

	/**
	 * 获取当前选中城市
	 */
	public static AreaModel getSelectedState() {
		return getObjectFromSp(infoSP, CUR_STATE_FLAG,
                AreaModel.class);
	}

	/**
	 * 保存当前选中区县
	 */
	public static void setSelectArea(AreaModel area) {
		putObj2Sp(infoSP, SELECT_AREA_FLAG, area);
	}

	/**
	 * 获取当前选中区县
	 */
	public static AreaModel getSelectArea() {
		// When no district is stored, this falls back to the city from setSelectedState, so it
		// returns null only if neither is saved.
		AreaModel area = getObjectFromSp(infoSP, SELECT_AREA_FLAG,
                AreaModel.class);
		if (area == null) {
			area = getSelectedState();
		}
		return area;
	}

	/**
	 * 将对象转换成json保存到sp
	 */
	public static void putObj2Sp(SharedPreferences sp, String key, Object value) {
		// A null value deletes the key, so any setter here that passes null clears its entry.
		if (value != null) {
			Gson gson = new Gson();
			try {
				// Serializing with value.getClass() writes the fields of the runtime type; if
				// conversion fails, the error is only logged and the old stored value remains.
				String strJson = gson.toJson(value, value.getClass());
				sp.edit().putString(key, strJson).commit();
			} catch (Exception e) {
				Log.e("putObj2Sp json转换出错: ", e.getMessage());
			}
		} else {
			sp.edit().remove(key).commit();
		}
	}

	/**
	 * 从sp中获取对象
	 */
	public static <T> T getObjectFromSp(SharedPreferences sp, String key,
			Type type) {
		Gson gson = new Gson();
		// A missing key yields "", for which Gson's fromJson returns null, so every getter built
		// on this returns null when nothing was saved; malformed JSON throws to the caller.
		String strJson = sp.getString(key, "");
		return gson.fromJson(strJson, type);
	}

	/**
	 * 获取当前软件版本数字
	 */
	public static String getVersionNum() {
		// Defaults to "1" when no version has been saved; unlike most setters here, saving uses
		// apply.
		return infoSP.getString(VERSION_NUM, "1");
	}

	/**
	 * 保存当前软件版本数字
	 */
	public static void saveVersionNum(String versionNum) {
		infoSP.edit().putString(VERSION_NUM, versionNum).apply();
	}

	// 保存下一次闹钟时间
	public static void setAlarm(String netxAlarm) {
		infoSP.edit().putString("setAlarm", netxAlarm).apply();
	}

	public static String getAlarm() {
		// Returns "--" when no alarm has been saved.
		return infoSP.getString("setAlarm", "--");
	}

	// 保存蓝牙设备地址
	public static void setBleAddress(String address) {
		infoSP.edit().putString(KEY_BLE_ADDRESS, address).apply();
	}

	public static String getBleAddress() {
		return infoSP.getString(KEY_BLE_ADDRESS, null);
	}

	public static void removeBleAddress() {
		infoSP.edit().remove(KEY_BLE_ADDRESS).apply();
	}

	// 保存商品的数量
	public static void setGoodsNum(String goodsCode, String num) {
		// The goods code itself is the key, so it shares one namespace with every other key in
		// this file.
		infoSP.edit().putString(goodsCode, num).apply();
	}

	public static String getGoodsNum(String goodsCode) {
		return infoSP.getString(goodsCode, null);
	}

    /**
     * Saves the count as a string under cloudImagesList_size and each path under cloudImages_0,
     * cloudImages_1, and so on; three paths give size "3" and cloudImages_0 to cloudImages_2. Keys
     * above the new size from an earlier, longer list are not removed, but loadImageArray stops at
     * the stored size.
     */
    public static boolean saveImageArray(ArrayList<String> localImages) {
        infoSP.edit().putString("cloudImagesList_size", "" + localImages.size()).commit();
        for (int i = 0; i < localImages.size(); i++) {
            infoSP.edit().remove("cloudImages_" + i).commit();
            infoSP.edit().putString("cloudImages_" + i, localImages.get(i))
                    .commit();
            Log.i("kkkkkkkkkk", infoSP.getString("cloudImages_" + i,null));
        }
        Log.i("kkkkkkkkkk", "" + infoSP.getString("cloudImagesList_size",null));
        // The result comes from committing an empty editor after all the per-item commits have
        // run.
        return infoSP.edit().commit();
    }

    public static ArrayList<String> loadImageArray() {
        ArrayList<String> cloudImages = new ArrayList<String>();
        // The count is stored as text and parsed back here; an absent count reads as 0 and gives
        // an empty list.
        int size = Integer.parseInt(infoSP.getString("cloudImagesList_size", "0"));
        Log.i("kkkkkkkkkk", "loadImageArray: "+size);
        for (int i = 0; i < size; i++) {
            cloudImages.add(infoSP.getString("cloudImages_" + i,null));
        }
        return cloudImages;
    }

    public static boolean deleteImageArray() {
        // 数量以字符串形式保存
        int size = Integer.parseInt(infoSP.getString("cloudImagesList_size", "0"));
        // All removals, the size key included, share one editor and one commit.
        SharedPreferences.Editor editor = infoSP.edit();
        // Removes only the indices below the stored count.
        for (int i = 0; i < size; i++) {
            editor.remove("cloudImages_" + i);
        }
        editor.remove("cloudImagesList_size");
        return editor.commit();
    }

	/**
	 * A separate list stored as one JSON value, independent of the indexed keys used by
	 * saveImageArray.
	 */
	public static void setImageArray(ArrayList<String> cloudImages) {
		putObj2Sp(infoSP, CLOUD_IMAGE, cloudImages);
	}

	public static ArrayList<String> getImageArray() {
		Type type = new TypeToken<ArrayList<String>>() {
		}.getType();
		return getObjectFromSp(infoSP, CLOUD_IMAGE, type);
	}

	public static void removeCloud() {
		infoSP.edit().remove(CLOUD_IMAGE).commit();
	}

	/**
	 * Stored as one JSON value under LOCAL_IMAGE; null removes it.
	 */
	public static void setLocalImageArray(ArrayList<String> localImages) {
		putObj2Sp(infoSP, LOCAL_IMAGE, localImages);
	}

	public static ArrayList<String> getLocalImageArray() {
		Type type = new TypeToken<ArrayList<String>>() {
		}.getType();
		return getObjectFromSp(infoSP, LOCAL_IMAGE, type);
	}

	public static void removeLocal() {
		infoSP.edit().remove(LOCAL_IMAGE).commit();
	}

	/**
	 * 保存温度数据
	 */
	public static void saveTempListToJson(List<TempModel> tempModels){
	    // Written with fastjson rather than Gson, so getTempList reads it back with fastjson as
	    // well.
	    String json = JSON.toJSONString(tempModels);
        infoSP.edit().putString(TEMP_LIST, json).commit();
    }

    public static List<TempModel> getTempList(){
	    String str = infoSP.getString(TEMP_LIST, "");
	    // When nothing is saved this returns null, not an empty list; a stored "[]" parses to an
	    // empty list.
	    if("".equals(str)){
	        return null;
        }
        return JSON.parseArray(str,TempModel.class);
    }

    public static void clearTemp(){
        infoSP.edit().remove(TEMP_LIST).commit();
    }
}
