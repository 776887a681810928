// Plain stand-in for the WeChat SDK, which can't be had here: no WeChat app is reached. A payment
// request answers unpaid (errCode -2, cancelled by the user) unless a test has called
// answerNextPaid(): that one payment is made, and, as WeChat Pay's server would, its notification
// goes to the shop's notify address. Either way the answer comes back as WeChat sends it: an intent
// to the app's <package>.wxapi.WXPayEntryActivity, read there by handleIntent.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WXAPIFactory {

	/** The shop's notify address, as the shop's server registers it with WeChat Pay. */
	static final String NOTIFY_URL = "http://api.petshop.example:8980/petshop/service/pay/wxNotify";
	static final String EXTRA_TYPE = "_wxapi_command_type";
	static final String EXTRA_ERRCODE = "_wxapi_baseresp_errcode";
	static final String EXTRA_PREPAYID = "_wxapi_payresp_prepayid";

	private static volatile boolean paidNext;

	/** For tests only: the next payment is made and answers paid. */
	public static void answerNextPaid() {
		paidNext = true;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new Api(context);
	}

	private static class Api implements IWXAPI {
		private final Context context;

		Api(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			// Any other request gives false here, while the SDK passes every request type on to
			// WeChat.
			if (!(req instanceof PayReq)) {
				return false;
			}
			PayReq pay = (PayReq) req;
			int errCode = -2;
			if (paidNext) {
				paidNext = false;
				// Blocks the caller until the notify POST ends. The SDK's sendReq only hands the
				// request to WeChat and returns at once.
				errCode = notifyPaid(pay.prepayId) ? 0 : -1;
			}
			Intent answer = new Intent();
			answer.setComponent(new ComponentName(context.getPackageName(), context.getPackageName()
					+ ".wxapi.WXPayEntryActivity"));
			answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			answer.putExtra(EXTRA_TYPE, PayReq.TYPE);
			answer.putExtra(EXTRA_ERRCODE, errCode);
			answer.putExtra(EXTRA_PREPAYID, pay.prepayId);
			context.startActivity(answer);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != PayReq.TYPE) {
				return false;
			}
			PayResp resp = new PayResp();
			resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, -1);
			resp.prepayId = intent.getStringExtra(EXTRA_PREPAYID);
			handler.onResp(resp);
			return true;
		}

		/** WeChat Pay's server telling the shop that the prepay order is paid. */
		private static boolean notifyPaid(final String prepayId) {
			final boolean[] ok = new boolean[1];
			Thread t = new Thread(new Runnable() {
				public void run() {
					try {
						HttpURLConnection c = (HttpURLConnection) new URL(NOTIFY_URL).openConnection();
						c.setRequestMethod("POST");
						c.setDoOutput(true);
						c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						OutputStream out = c.getOutputStream();
						out.write(("prepay_id=" + URLEncoder.encode(prepayId, "UTF-8") + "&result_code=SUCCESS")
								.getBytes("UTF-8"));
						out.close();
						ok[0] = c.getResponseCode() == 200;
						c.disconnect();
					} catch (Exception e) {
						ok[0] = false;
					}
				}
			});
			t.start();
			try {
				t.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return ok[0];
		}
	}
}
