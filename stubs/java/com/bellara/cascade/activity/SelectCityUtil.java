/*
 * Small replacement for the cascade region picker's data (com.bellara.cascade.activity), which can't
 * be had here: provinces, their cities and the cities' districts with their region codes, from a
 * small built-in list instead of the library's full province file. Only the members the app uses.
 */
package com.bellara.cascade.activity;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SelectCityUtil {

	/** Province, then per city: name, code, then district name and code pairs. */
	private static final String[][][] REGIONS = {
			{ { "广东", "440000" },
					{ "广州", "440100", "天河区", "440106", "越秀区", "440104", "海珠区", "440105" },
					{ "深圳", "440300", "南山区", "440305", "福田区", "440304" } },
			{ { "浙江", "330000" },
					{ "杭州", "330100", "西湖区", "330106", "上城区", "330102" },
					{ "宁波", "330200", "海曙区", "330203", "江北区", "330205" } },
			{ { "江苏", "320000" },
					{ "南京", "320100", "玄武区", "320102", "秦淮区", "320104" },
					{ "苏州", "320500", "姑苏区", "320508", "吴中区", "320506" } },
			{ { "四川", "510000" },
					{ "成都", "510100", "锦江区", "510104", "武侯区", "510107" } } };

	public String[] mProvinceDatas = new String[0];
	/** City names of each province. */
	public Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
	/** District names of each city. */
	public Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
	/** Code of each district. */
	public Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();
	/** Code of each province. */
	public Map<String, String> mPricodeDatasMap = new HashMap<String, String>();
	/** Code of each city. */
	public Map<String, String> mCitycodeDatasMap = new HashMap<String, String>();

	public String mCurrentProviceName;
	public String mCurrentCityName;
	public String mCurrentDistrictName = "";
	public String mCurrentZipCode = "";

	/**
	 * The context goes unused in this stub; the library reads its province data through it.
	 */
	public SelectCityUtil(Context context) {
	}

	/** Fills the lists and maps; the first province, city and district become the current ones. */
	public void initProvinceDatas() {
		Map<String, String[]> cities = new LinkedHashMap<String, String[]>();
		for (String[][] province : REGIONS) {
			String name = province[0][0];
			mPricodeDatasMap.put(name, province[0][1]);
			String[] cityNames = new String[province.length - 1];
			for (int c = 1; c < province.length; c++) {
				String[] city = province[c];
				cityNames[c - 1] = city[0];
				mCitycodeDatasMap.put(city[0], city[1]);
				String[] districts = new String[(city.length - 2) / 2];
				for (int d = 0; d < districts.length; d++) {
					districts[d] = city[2 + 2 * d];
					mZipcodeDatasMap.put(districts[d], city[3 + 2 * d]);
				}
				mDistrictDatasMap.put(city[0], districts);
			}
			cities.put(name, cityNames);
		}
		mCitisDatasMap.putAll(cities);
		mProvinceDatas = cities.keySet().toArray(new String[0]);
		mCurrentProviceName = mProvinceDatas[0];
		mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[0];
		mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName)[0];
		mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
	}
}
