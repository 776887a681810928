/*
 * Opens a customer-service chat for the signed-in app user, or sends the user to the login screen
 * when the app has no user id. Otherwise it shows a dialog and either registers the user id on the
 * Hyphenate chat server or logs straight in, depending on whether a password is saved under that
 * id. A successful chat login loads groups and conversations and then starts ChatActivity through
 * mHandler. All steps share the static context and the dialog set by callKefu, so callKefu must
 * run first, and that context must be an Activity for registration to post results back.
 */
package com.evrovel.kefu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.util.SPManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.evrovel.activity.LoginActivity;

public class KefuUtils {
	private static KefuUtils mKeFu;
	/**
	 * Static and replaced on every callKefu call; the registration thread, the login callback and
	 * mHandler all read it later.
	 */
	private static Context mContext;
	private static  String SHARED_KEY_CURRENTUSER_USERNAME="SHARED_KEY_CURRENTUSER_USERNAME";
	/**
	 * Message codes sent to mHandler from the chat login callback.
	 */
	private final int LOGIN_ERROR=1;
	private final int LOGIN_OK=0;
	private Dialog dialog;
	private KefuUtils(){
		
	}
	
	/**
	 * Lazily creates the one shared instance on first call.
	 */
	public static KefuUtils getInstance(){
		if(mKeFu==null){
			mKeFu=new KefuUtils();
		}
		return mKeFu;
	}


	public void callKefu(Context context){
		mContext=context;
		String uuid=RuntimeData.getInstance().getSettingData().getUuid();
		// An empty uuid means the app user has not logged in, so no chat account can be derived.
		if(TextUtils.isEmpty(uuid)){
			Toast.makeText(context, "请先登陆", Toast.LENGTH_SHORT).show();
			Intent intent=new Intent();
			intent.setClass(mContext, LoginActivity.class);
			mContext.startActivity(intent);
		}else{
			dialog=new Dialog(mContext);
			dialog.setContentView(R.layout.login_dialog);
			dialog.show();
			// The chat password is saved under the uuid key itself, and an empty value means this
			// device has not registered the account yet.
			String pws=SPManager.getInstance(mContext).getString(uuid);
			if(TextUtils.isEmpty(pws)){
				registHX(uuid);
			}else{
				loginHX(uuid, pws);
			}
		}
	}

	
	/**
	 * createAccount blocks, so it runs on a new thread, and every result is posted back to the UI
	 * thread through the Activity; the uuid serves as both user name and password.
	 */
	private void registHX(final String uuid) {
		new Thread(new Runnable() {
			public void run() {
				try {
					// 调用sdk注册方法
					EMClient.getInstance().createAccount(uuid, uuid);
					((Activity) mContext).runOnUiThread(new Runnable() {
						public void run() {
							// save current user
							SPManager.getInstance(mContext).putString(uuid, uuid);
							 SPManager.getInstance(mContext).putString(SHARED_KEY_CURRENTUSER_USERNAME,uuid);
							 loginHX(uuid, uuid);
						}
					});
				} catch (final HyphenateException e) {
					((Activity) mContext).runOnUiThread(new Runnable() {
						public void run() {
							final int errorCode = e.getErrorCode();
							// 2: network error, 203: account already exists
							if (errorCode == 2) {
								Toast.makeText(mContext, mContext.getResources()
										.getString(com.hyphenate.easeui.R.string.network_anomalies), Toast.LENGTH_SHORT).show();
							} else if (errorCode == 203) {
								SPManager.getInstance(mContext).putString(uuid, uuid);
								loginHX(uuid, uuid);
							} else {
								Toast.makeText(mContext, "sorry,系统繁忙!", Toast.LENGTH_SHORT).show();
							}
							// Runs after every error branch, including 203, where loginHX has
							// already been started.
							if(dialog!=null){
								dialog.dismiss();
							}
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Login is asynchronous, and its callbacks report only through mHandler; the dialog is hidden
	 * as soon as the request starts, not when it ends.
	 */
	private void loginHX(String use,String pws) {
		EMClient.getInstance().login(use,pws, new EMCallBack() {
			@Override
			public void onSuccess() {
				// ** manually load all local groups and conversation

				EMClient.getInstance().groupManager().loadAllGroups();

				EMClient.getInstance().chatManager().loadAllConversations();
				// Chat groups and conversations are loaded before the chat screen opens so it can
				// show them.
				mHandler.sendEmptyMessage(LOGIN_OK);
			}

			@Override
			public void onProgress(int progress, String status) {

			}

			@Override
			public void onError(int code, String message) {
				mHandler.sendEmptyMessage(LOGIN_ERROR);
			}
		});
		if(dialog!=null){
			dialog.hide();
		}
	}

	/**
	 * Built with no Looper argument, so it handles messages on the looper of the thread that first
	 * calls getInstance.
	 */
	public Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOGIN_OK:
				Intent intent = new Intent();
				intent.putExtra("userId", "tcb");
				intent.setClass(mContext, ChatActivity.class);
				mContext.startActivity(intent);
				// Drops any queued messages once the chat screen has started.
				mHandler.removeCallbacksAndMessages(null);
				break;
			case LOGIN_ERROR:
				Toast.makeText(mContext, "登陆环信服务器 失败", Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};
	
}
