/*
 * Screen that looks up a pet by chip number and hands the result to the publish form. The user
 * types a number, picks a sex with one of two buttons, and taps search. That sends both values to
 * the controller and shows a loading dialog while it waits. A non-null reply fills the info rows
 * and fades them in. Tapping save copies the shown values into the shared PublishTemp.allInfo, but
 * only if a pet name is on screen, and then always closes the screen.
 */
package com.evrovel.shoppingpublish;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.CkuSearch;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.activity.JuhuaDialog;
import com.evrovel.cku.ToastUtil;
import com.evrovel.utils.PublishTemp;

public class CkuNumeActivity extends Activity implements OnClickListener {

	private ImageButton mBack;
	private TextView mText_Title, mSaveInfo, mStart_Search;

	private EditText mSearch_CKUNum; // 芯片编号搜索

	private LinearLayout mChongwu_infos; // 芯片所属宠物信息

	private RelativeLayout mGroup_name;
	private TextView mCku_nmu_chongwuname; // 芯片所属宠物的名字

	private RelativeLayout mGroup_data;
	private TextView mCku_nmu_chongwudata; // 芯片所属宠物的生日

	private RelativeLayout mGroup_color;
	private TextView mCku_nmu_chongwucolor; // 芯片所属宠物的毛色

	private RelativeLayout mGroup_sex;
	private TextView mCku_num_chongwusex; // 芯片所属宠物的性别
	private Button mMan_Btn, mWoman_btn; // 男宠物 女宠物

	private String gender; // 搜索用到的性别参数

	private IEvroVelController controller;
	private String birthday; // 出生年月
	private String hairColor; // 毛色
	private String petName; // 品类名称
	private String categoryId; // 品类编号
	private String sex; // 查询回来的性别，"0" 为公
	private CKUInfo ckuPetInfo; // 存储从网络拿到的信息

	/**
	 * Made again on each query, so only the most recent request's callback is held here.
	 */
	private RequestDataCallback<CkuSearch> callBacks = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ckunume);
		initView();
		initEvens();

	}

	private void initView() {
		mBack = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		mText_Title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		mSaveInfo = (TextView) findViewById(com.ecommerce.R.id.txt_top_right); // 保存
		mSearch_CKUNum = (EditText) findViewById(R.id.cku_number_edit); // 芯片查询的编号
		mStart_Search = (TextView) findViewById(R.id.cku_number_search); // 搜索
		mChongwu_infos = (LinearLayout) findViewById(R.id.chongwu_infos); // 宠物的信息
		mGroup_name = (RelativeLayout) findViewById(R.id.group_name); // 宠物的名字布局
		mCku_nmu_chongwuname = (TextView) findViewById(R.id.cku_nmu_chongwuname); // 宠物的名字
		mGroup_data = (RelativeLayout) findViewById(R.id.group_data); // 宠物的出生年月布局
		mCku_nmu_chongwudata = (TextView) findViewById(R.id.cku_nmu_chongwudata); // 宠物出生年月
		mGroup_color = (RelativeLayout) findViewById(R.id.group_color); // 宠物的毛色布局
		mCku_nmu_chongwucolor = (TextView) findViewById(R.id.cku_nmu_chongwucolor); // 宠物毛色
		mGroup_sex = (RelativeLayout) findViewById(R.id.group_sex);
		mCku_num_chongwusex = (TextView) findViewById(R.id.cku_nmu_chongwusex); // 宠物性别
		mMan_Btn = (Button) findViewById(R.id.man_cku); // 男
		mWoman_btn = (Button) findViewById(R.id.woman_cku); // 女
		ckuPetInfo = new CKUInfo();
		controller = ControllerFactory.getEvroVelController();
	}

	private void initEvens() {
		mBack.setVisibility(View.VISIBLE);
		mText_Title.setText("芯片编号");
		mSaveInfo.setText("保存");
		mSaveInfo.setVisibility(View.VISIBLE);

		mMan_Btn.setOnClickListener(this);
		mWoman_btn.setOnClickListener(this);
		mBack.setOnClickListener(this);
		mSaveInfo.setOnClickListener(this);
		mStart_Search.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// Both sex buttons repaint each other's background so only one ever looks selected, and
		// they set the gender the search needs.
		switch (v.getId()) {
		case R.id.man_cku:// 男
			mMan_Btn.setBackgroundResource(com.ecommerce.R.drawable.btn_shaixuan_bg_click);
			mWoman_btn.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			gender = "male";
			break;
		case R.id.woman_cku: // 女
			mWoman_btn.setBackgroundResource(com.ecommerce.R.drawable.btn_shaixuan_bg_click);
			mMan_Btn.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			gender = "female";
			break;
		case R.id.cku_number_search: // 开始查寻
			startSearchChongwuInfo(mSearch_CKUNum.getText().toString().trim());
			break;
		case com.ecommerce.R.id.btn_top_left: // 返回
			finish();
			break;
		case com.ecommerce.R.id.txt_top_right: // 保存
			saveInfo();
			break;
		}
	}

	/**
	 * 查询芯片所附带的宠物信息
	 * 
	 */
	private void startSearchChongwuInfo(String ckucode) {
		// gender is set only by the two sex buttons, so tapping search before choosing a sex shows
		// the same toast as an empty chip number.
		if (TextUtils.isEmpty(ckucode) || TextUtils.isEmpty(gender)) {
			ToastUtil.showShort(CkuNumeActivity.this, "请输入正确的CKU");
			return;
		}
		// By this point both values are non-empty: the number is trimmed, and gender is "male" or
		// "female".
		queryFromnet(ckucode);

	}

	/**
	 * 把从网络拿到的CKU信息反馈在条目上
	 * 
	 * @param info
	 */
	private void displayCKUInfo(CkuSearch info) {
		// A null reply changes nothing, so whatever the last good lookup showed stays on screen
		// and in the fields.
		if (info != null) {
			petName = info.getName();
			birthday = info.getBirthday();
			hairColor = info.getHairColor();
			categoryId = info.getCategoryId();
			sex = info.getSex();
			mChongwu_infos.setVisibility(View.VISIBLE);
			mCku_nmu_chongwuname.setText(petName);
			mCku_nmu_chongwudata.setText(birthday);
			mCku_nmu_chongwucolor.setText(hairColor);
			// Only the exact string "0" maps to 公; any other value, null included, shows 母. For
			// example, "1" gives 母.
			if ("0".equals(sex)) {
				mCku_num_chongwusex.setText("公");
			} else {
				mCku_num_chongwusex.setText("母");
			}
			// Fades the panel in from fully clear to fully opaque over 800 ms, each time a result
			// arrives.
			AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
			fadeIn.setDuration(800);
			mChongwu_infos.startAnimation(fadeIn);
		}

	}

	/**
	 * 保存信息，同时传递给发布第一页的CKU申请条目 逻辑：只有查询到信息了，保存之后，才有所输入的值
	 */
	private void saveInfo() {
		// 如果查询到内容了，获取的真实值等于该条目的值
		if (!TextUtils.isEmpty(mCku_nmu_chongwuname.getText().toString()
				.trim())) {
			// The name label gets text only in displayCKUInfo, so this branch runs only after a
			// lookup that returned a name. The chip number is read from the edit box as it is now,
			// not from the value that was searched.
			PublishTemp.allInfo.setCkuNo(mSearch_CKUNum.getText().toString()
					.trim());
			// 编号
			PublishTemp.allInfo.setCategoryId(categoryId);
			// 名字
			PublishTemp.allInfo.setCategoryName(petName);
			// 出生日期
			PublishTemp.allInfo.setBirthday(birthday);
			// 毛色
			PublishTemp.allInfo.setColor(hairColor);
			// 性别
			if ("0".equals(sex)) {
				// Uses the same rule as the display: "0" gives 公, and anything else gives 母.
				PublishTemp.allInfo.setSex("公");
			} else {
				PublishTemp.allInfo.setSex("母");
			}

		} else {
			ToastUtil.showShort(CkuNumeActivity.this, "查询信息有误");
		}
		// Runs in both branches, so a failed save still closes the screen after its toast.
		finish();
	}

	/**
	 * 获取网络数据
	 */
	private void queryFromnet(String code) {
		// The loading dialog opens before the request, and the callback closes it before handling
		// the result, for null and non-null replies alike.
		JuhuaUtils.start(CkuNumeActivity.this, JuhuaDialog.class);
		callBacks = new RequestDataCallback<CkuSearch>() {
			@Override
			public void dataCallback(CkuSearch result) {
				JuhuaUtils.end();
				// A null result is treated as a network failure, and the info panel is left
				// untouched.
				if (result == null) {
					ToastUtil.showShort(CkuNumeActivity.this, "网络不畅通");
				} else {
					displayCKUInfo(result);
				}
			}
		};
		// gender is the "male" or "female" string set by the sex buttons. The reply comes back
		// through callBacks.
		controller.getInfoCKU(code, gender, callBacks);
	}
}
