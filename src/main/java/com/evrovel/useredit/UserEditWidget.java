/*
 * Profile form for avatar, nickname, sex and birthday, prefilled from `RuntimeData` setting data
 * when its content is created. `addViewAction` sends every click to `onClick`. There, the avatar
 * row asks the host for a picture, the birthday row opens a date picker, and the finish button
 * builds a request for `UserEditPresenter`. Most `IView` callbacks are forwarded to the host view
 * given through `setWidgetView`, so that must be set before any click. The presenter field is only
 * assigned in `getPresenter`, so that must run before the finish button is used.
 */
package com.evrovel.useredit;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.bean.SelectImageItem;
import com.app.ecommerce.model.protocol.bean.UserInfoEditB;
import com.app.ecommerce.model.protocol.bean.UserRegisterB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.util.SPManager;
import com.app.ecommerce.util.SelectPhotoBtimp;
import com.bigkoo.pickerview.TimePickerView;
import com.evrovel.utils.AndroidUserTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserEditWidget extends BaseWidget implements
		IUserEditView, View.OnClickListener {

	private ImageButton btn_top_left;
	private TextView txt_top_center;
	private TextView txt_user_brithday = null;
	private LinearLayout lin_edit_names = null;
	private RelativeLayout rel_use_brithday = null;
	private RelativeLayout rel_user_avatar;
	private CircleImageView circl_user_avatar = null;
	private RadioGroup radioGroup;
	/**
	 * Sent as-is in both request beans: "1" when the checked button reads "男", "0" otherwise.
	 */
	private String sex = "1"; // 男
	private EditText edittext_input_nickname;
	private Button btn_edituser_finish;
	/**
	 * Host screen; every forwarding method below and most click branches go through it.
	 */
	private IUserEditWidgetView iview;
	private UserEditPresenter presenter;
	private UserRegisterB userRegisterB;
	private UserInfoEditB userInfoEditB;
	private ImagePresenter imagePresenter = null;
	/**
	 * Replaced with a new picker each time the birthday row is tapped.
	 */
	private TimePickerView pickView = null;
	private File tempFile;
	private static final String PHOTO_FILE_NAME = "temp_photo.jpg";
	private Bitmap bitmap;

	public UserEditWidget(Context context) {
		super(context);
	}

	public UserEditWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserEditWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onCreateContent() {
		// The layout must be loaded before the `findViewById` calls that follow.
		loadLayout(R.layout.widget_useredit);
		imagePresenter = new ImagePresenter(com.app.photoselect.R.drawable.app_logo);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		rel_user_avatar = (RelativeLayout) findViewById(R.id.rel_user_avatar);
		circl_user_avatar = (CircleImageView) findViewById(R.id.circl_user_avatar);
		lin_edit_names = (LinearLayout) findViewById(R.id.lin_edit_names);
		rel_use_brithday = (RelativeLayout) findViewById(R.id.rel_use_brithday);
		txt_user_brithday = (TextView) findViewById(R.id.txt_user_brithday);
		txt_top_center.setVisibility(View.VISIBLE);
		txt_top_center.setText("个人资料");
		btn_top_left.setVisibility(View.VISIBLE);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		edittext_input_nickname = (EditText) findViewById(R.id.edittext_input_nickname);
		btn_edituser_finish = (Button) findViewById(R.id.btn_edituser_finish);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Reads the label of the now-checked button, so any label other than "男" gives
				// "0".
				int radioButtonId = group.getCheckedRadioButtonId();
				RadioButton rb = (RadioButton) findViewById(radioButtonId);
				if (rb.getText().equals("男")) {
					sex = "1";
				} else {
					sex = "0";
				}
			}
		});

		// 首先判断内部资源是否为null
		if (!TextUtils.isEmpty(RuntimeData.getInstance().getSettingData()
				.getUser_avatar())) {
			// Each stored field is copied into the form only when it is non-empty, so empty
			// settings leave the layout's own content.
			imagePresenter.displayImageWithCacheable(RuntimeData
					.getInstance().getSettingData().getUser_avatar(),
					circl_user_avatar);
		}

		if (!TextUtils.isEmpty(RuntimeData.getInstance().getSettingData()
				.getUser_nickname())) {
			edittext_input_nickname.setText(RuntimeData.getInstance()
					.getSettingData().getUser_nickname());
		}

		// The stored sex checks its radio button; the listener above then sets sex from it.
		if (!TextUtils.isEmpty(RuntimeData.getInstance().getSettingData()
				.getUser_sex())) {
			// Stored "0" checks the woman button, and any other non-empty value checks the man
			// button.
			radioGroup.check("0".equals(RuntimeData.getInstance().getSettingData()
					.getUser_sex()) ? R.id.rb_user_sex_woman : R.id.rb_user_sex_man);
		}

		if (!TextUtils.isEmpty(RuntimeData.getInstance().getSettingData()
				.getUser_brithday())) {
			txt_user_brithday.setText(RuntimeData.getInstance()
					.getSettingData().getUser_brithday());
		}
	}

	@Override
	public void setWidgetView(IView iview) {
		// Throws `ClassCastException` if the host does not implement `IUserEditWidgetView`.
		this.iview = (IUserEditWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {
	}

	@Override
	protected void addViewAction() {
		// `onClick` has no branch for `lin_edit_names`, so its clicks do nothing there.
		btn_top_left.setOnClickListener(this);
		rel_user_avatar.setOnClickListener(this);
		lin_edit_names.setOnClickListener(this);
		rel_use_brithday.setOnClickListener(this);
		btn_edituser_finish.setOnClickListener(this);
	}

	// 读取本地图片
	public static Bitmap getLoacalBitmap(String url) {
		// Returns null when the file is missing, and `BitmapFactory.decodeStream` also yields null
		// when the data cannot be decoded.
		Bitmap bitmap = null;
		try {
			FileInputStream fis = new FileInputStream(url);
			bitmap = BitmapFactory.decodeStream(fis); // / 把流转化为Bitmap图片
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		return bitmap;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The top-bar ids come from the shared `com.ecommerce` resources, the rest from this app's
		// own.
		if (id == com.ecommerce.R.id.btn_top_left) {
			// 左上角返回按钮，发生点击动作
			iview.onFinish();
		} else if (id == R.id.rel_user_avatar) {
			// 修改个人头像--》拍照
            iview.takePicture(new RequestDataCallback<String>() {
                
                @Override
                public void dataCallback(String obj) {
                	
                    // The host's `takePicture` delivers a local file path here.
                    Log.i("val", obj+".....");
                    Bitmap bitmap = getLoacalBitmap(obj);
                    circl_user_avatar.setImageBitmap(bitmap);
                    
                    Uri uri = null;
                    String path = null;
                    // `uri` is still null at this point, so the bitmap is always inserted into
                    // `MediaStore`. A null result returns early: the avatar is shown but nothing
                    // is added to the shared list.
                    if(uri == null){
                        String inserted = MediaStore.Images.Media.insertImage(iview.getActivity().getContentResolver(), bitmap, null, null);
                        if (inserted == null) {
                            return;
                        }
                        uri = Uri.parse(inserted); 
                     }   
                     // Queries the inserted row for its DATA column to get a file path; if no row
                     // comes back, `path` stays null and the item is stored with a null path.
                     Cursor cursor = iview.getActivity().getContentResolver().query(uri, null, null,null, null);
                     if(cursor != null && cursor.moveToFirst()) {
                          path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                     }
                    
                    Log.i("val", path+".....");
                    SelectImageItem itemB = new SelectImageItem();
                    // 放到资源里面
                    itemB.setBitmap(bitmap);
                    itemB.setImagePath(path);
                    // Each picture taken appends one item to the static list, which
                    // `UserEditPresenter` clears after a successful request.
                    SelectPhotoBtimp.tempSelectBitmap.add(itemB);
                }
            });
		}else if(id == R.id.rel_use_brithday){
			// 选择出生日期的监听事件，先关闭键盘
			if(AndroidUserTools.getHIdeKeyBoarState(iview.getActivity())){
				// 键盘是打开的化，那么就提前关闭它
				AndroidUserTools.hideKeyBoard(getActivity(), edittext_input_nickname);
			}
			// 创建一个选择日期的控件
			cratePickView();
			// `cratePickView` must run first, since it is the only place `pickView` is assigned.
			pickView.show();
		}else if(id == R.id.btn_edituser_finish){
		    // 信息编辑结束，提交一个请求，那么就弹出加载提示
            userRegisterB = new UserRegisterB();
		    // A blank or whitespace-only nickname shows a toast and sends nothing.
		    if(TextUtils.isEmpty(edittext_input_nickname.getText().toString().trim())){
		        iview.showToasts("请输入用户名");
		        return;
		    }else{
		        // The registration nickname is sent untrimmed, while the edit path trims it; " Tom
		        // " registers as " Tom " but edits to "Tom".
		        userRegisterB.setNickName(edittext_input_nickname.getText().toString());
		        userRegisterB.setSex(sex);
		        // Empty when no birthday was stored or picked.
		        userRegisterB.setBirthday(txt_user_brithday.getText().toString().trim());
		        // The saved "Mobile" preference fills both the mobile and the account fields.
		        userRegisterB.setMobile(SPManager.getInstance(getActivity()).getString("Mobile"));
		        userRegisterB.setPassword(RuntimeData.getInstance().getSelfData().getPassword());
		        userRegisterB.setAccount(SPManager.getInstance(getActivity()).getString("Mobile"));
		    }
		    // An empty uuid means no user id is known yet, so the form registers; otherwise it
		    // edits. After a successful registration stores a uuid, later submits take the edit
		    // branch.
		    if (TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())) {
		        presenter.postRegistB(userRegisterB);
            }else{
                // 取得UserId 然后去调用接口
                userInfoEditB = new UserInfoEditB();
                // The edit bean carries only birthday, nickname, sex and user id.
                userInfoEditB.setBirthday(txt_user_brithday.getText().toString().trim());
                userInfoEditB.setNickName(edittext_input_nickname.getText().toString().trim());
                userInfoEditB.setSex(sex);
                userInfoEditB.setUserId(RuntimeData.getInstance().getSettingData().getUuid());
                presenter.toUserInfoEdit(userInfoEditB);
            }
		}
	}

	public void cratePickView() {
		pickView = new TimePickerView(iview.getActivity(),
				TimePickerView.Type.YEAR_MONTH_DAY);
		// The picker opens at the current date, not at the stored birthday.
		pickView.setTime(new Date());
		pickView.setCyclic(false);
		pickView.setCancelable(true);
		// 时间选择后回调
		pickView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date) {
				// Four-digit year and zero-padded month and day joined by dashes; this is the same
				// pattern `getCcTime` parses back.
				SimpleDateFormat sdp = new SimpleDateFormat("yyyy-MM-dd");
				txt_user_brithday.setText(sdp.format(date));
			}
		});
	}

	public static long getCcTime(String time) throws Exception {
		// Parses with the device's default time zone and throws `ParseException` on text that does
		// not match the pattern.
		SimpleDateFormat sdp = new SimpleDateFormat("yyyy-MM-dd");
		Date date = sdp.parse(time);
		// Milliseconds since the epoch for midnight of that day.
		return date.getTime();
	}

	@Override
	public Presenter getPresenter() {
		// Created once and reused, so both the finish button and the framework share one
		// presenter.
		if (presenter == null) {
			presenter = new UserEditPresenter(this);
		}
		return presenter;
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void netUnable() {
	}

	@Override
	public void netUnablePrompt() {
	}

	@Override
	public void startRequestData() {
		// The presenter calls this on the widget, and the widget relays it to the host.
		iview.startRequestData();

	}

	@Override
	public void requestDataFinish() {
		iview.requestDataFinish();

	}

	@Override
	public void requestDataFail(String value) {
		iview.requestDataFail(value);

	}

	@Override
	public Activity getActivity() {
		// Delegates to the host, so `setWidgetView` must have run before this is called.
		return iview.getActivity();
	}

    @Override
    public void takePicture(RequestDataCallback<String> callback) {
        
    }

    @Override
    public void showToasts(String value) {
        // Toasts from the presenter and from the nickname check both end at the host.
        iview.showToasts(value);
    }

    @Override
    public void backToUser() {
        // Called by the presenter after a successful request; the host performs the navigation.
        iview.backToUser();
    }

}
