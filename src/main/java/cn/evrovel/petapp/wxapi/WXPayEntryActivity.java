/*
 * Receives WeChat payment results and shows them on a result screen. Both the launching intent and
 * any later intent delivered to the running activity go to the WeChat API, which calls back onResp
 * on this activity.
 */
package cn.evrovel.petapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.fenrenex.subscribe.SuccessP;
import com.evrovel.shangjia.OrderStyle;
import com.evrovel.shangjia.ShangjiaOrderActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	private TextView tv;
	private TextView tv_myorder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		tv = (TextView) findViewById(R.id.wx_result_tv);
		tv_myorder = (TextView)findViewById(R.id.tv_myorder);
		api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
		// The API dispatches the intent to onReq or onResp on this handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {// 当此activity已存在并且处于栈顶时，再次接到资源请求，会走这个方法
		super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent reflects the newest delivery.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq arg0) {
	}

	@Override
	public void onResp(BaseResp arg0) {
		System.out.println("arg0 :" + arg0.toString());
		// Responses of any other type leave the screen unchanged.
		if (arg0.getType() == 5) {	// 微信支付结果
			
			// Error codes other than 0, -1 and -2 leave the result text unchanged.
			if(arg0.errCode == 0 ){				//支付成功
				// Posts a success event to EventBus subscribers before this screen is updated.
				EventBus.getDefault().post(new SuccessP("成功"));
				OrderStyle.paySucess(WXPayEntryActivity.this);
				tv.setText("支付成功");
				tv_myorder.setVisibility(View.VISIBLE);
				tv_myorder.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(WXPayEntryActivity.this, ShangjiaOrderActivity.class);
						intent.putExtra("用户", true);
						startActivity(intent);
						// Finishes this activity, so going back from the order list does not
						// return to this result page.
						WXPayEntryActivity.this.finish();
					}
				});
				
			}else if(arg0.errCode == -1){
				tv.setText("微信支付失败,失败原因:"+String.valueOf(arg0.errCode));
			}else if(arg0.errCode == -2){
				tv.setText("您取消了支付");
			}
		
			}
	}

}
