/*
 * Static Android helpers for hiding the soft keyboard, loading a downsampled Bitmap from a file,
 * storing two login strings in the "userloginextra" preferences, and switching Wi-Fi and mobile
 * data on when no network is available. setUserLoginSave writes the two keys that
 * getUserLoginExtraPF and getUserLoginExtraKL read back, and each getter returns "" when its key
 * is absent.
 */
package com.evrovel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.ecommerce.util.Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AndroidUserTools{
	
	public static void hideKeyBoard(Context mContext){
			InputMethodManager m = (InputMethodManager) mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Toggles the soft input rather than hiding it through a window token, so no View is
			// needed.
			m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	public static void hideKeyBoard(Context mContext,View view){
		InputMethodManager m = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		m.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	public static boolean getHIdeKeyBoarState(Context mContext){
		InputMethodManager m = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// Returns InputMethodManager.isActive(), which is true when some view is active for the
		// input method.
		return m.isActive();
	}
	/**
	 * 压缩图片  通过BitmapOptions
	 * @param filePath
	 * @return
	 * @throws IOException 
	 */
	public static Bitmap revitionImageSize(String filePath) throws IOException{
		
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(filePath)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass decodes only outWidth and outHeight and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		// The bounds pass consumed this stream, so the file is opened again below for the real
		// decode.
		in.close();
		int i = 0;
		while(true){
			// Finds the smallest shift that fits both sides within 512: 3000x2000 gives 1500, 750,
			// then 375x250 at i=3, so inSampleSize becomes 8.
			if((options.outWidth >>i <=512)&&(options.outHeight>>i<=512)){
				break;
			}
			i++;
		}
		in = new BufferedInputStream(new FileInputStream(new File(filePath)));
		options.inSampleSize = (int)Math.pow(2, i);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
	}

	public static void setUserLoginSave(String loginPlatform, String isKennel, Context context) {
		SharedPreferences shPreferences = context.getSharedPreferences("userloginextra", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = shPreferences.edit();
		editor.putString("x_loginPlatform", loginPlatform);
		editor.putString("x_isKennel", isKennel);
		// commit() writes synchronously, so the getters see both values as soon as this returns.
		editor.commit();
	}

	public static String getUserLoginExtraPF(Context context) {
		SharedPreferences shPreferences = context.getSharedPreferences("userloginextra", Context.MODE_PRIVATE);
		return shPreferences.getString("x_loginPlatform", "");
	}
	
	public static String getUserLoginExtraKL(Context context) {
		SharedPreferences shPreferences = context.getSharedPreferences("userloginextra", Context.MODE_PRIVATE);
		return shPreferences.getString("x_isKennel", "");
	}
	/**
	 * 无网络时开启wifi和蜂窝网络
	 * @param context
	 */
	public static void setNetiingWorking(Context context) {
		// 判断是否有网络
		if (!Util.isNetworkAvailable(context)) {
			// 开启wifi
			Util.setWIFIEnabled(context, true);
			// 开启蜂窝网络
			Util.setMobileDataEnabled(context, true);
		}
	}
	
}
