// Plain stand-in for the UnionPay plugin's payment screen (see UPPayAssistEx): it answers at once
// with the "pay_result" extra, "cancel" unless a test asked for a paid answer; a paid answer first
// sends the transaction's notification to the shop's notify address, as UnionPay's server would.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PayActivity extends Activity {

	/** The shop's notify address, as the shop's server registers it with UnionPay. */
	static final String NOTIFY_URL = "http://api.petshop.example:8980/petshop/service/pay/unionNotify";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String result = "cancel";
		if (UPPayAssistEx.takePaid()) {
			result = notifyPaid(getIntent().getStringExtra(UPPayAssistEx.EXTRA_TN)) ? "success" : "fail";
		}
		Intent data = new Intent();
		data.putExtra("pay_result", result);
		setResult(RESULT_OK, data);
		finish();
	}

	private static boolean notifyPaid(final String tn) {
		final boolean[] ok = new boolean[1];
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(NOTIFY_URL).openConnection();
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = c.getOutputStream();
					out.write(("tn=" + URLEncoder.encode(tn, "UTF-8") + "&respCode=00").getBytes("UTF-8"));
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
