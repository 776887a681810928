/*
 * Loads the current seller's profile through the controller with the stored uuid, then shows the
 * name, phone and portrait and marks the after-sale row as edited when the profile has entries.
 * After-sale edits come back over EventBus as a list of PeizhongDescInfo and are flattened into
 * two parallel arrays of descriptions and image sources. Saving checks the inputs, then posts a
 * SellerRegister while a modal progress dialog is shown. A picked photo is previewed and placed in
 * the shared SelectPhotoBtimp list. finishActivity closes this screen along with every activity in
 * PublicWay.activityList. EventBus registration lasts from onCreateContent to onDestroy.
 */
package com.evrovel.shoppingsetting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.bean.SelectImageItem;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.SellerRegister;
import com.app.ecommerce.model.protocol.bean.SellerRegisterDetail;
import com.app.ecommerce.model.protocol.bean.SellerRegisterInfo;
import com.app.ecommerce.model.protocol.bean.ShouhouDesc;
import com.app.ecommerce.ui.TouchAnimation;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.util.ActivityCacheCollector;
import com.app.ecommerce.util.SelectPhotoBtimp;
import com.app.ecommerce.util.ValidatorUtil;
import com.app.photoselect.CameraActivity;
import com.app.photoselect.CropActivity;
import com.ecommerce.R;
import com.evrovel.cku.ToastUtil;
import com.evrovel.shoppingpublish.PeizhongDescInfo;
import com.evrovel.shoppingpublish.ShoppingDescActivity;
import com.evrovel.shoppingpublish.ShoppingPublishAressActivity;
import com.evrovel.twosearch.ImagePresenterHelper;
import com.evrovel.utils.AndroidUserTools;
import com.evrovel.widget.MoreViewGroup;

import de.greenrobot.event.EventBus;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import selectphoto.PublicWay;

/**
 * 卖家中心
 */
public class SellerShoppingActivity extends CameraActivity implements
		View.OnClickListener {

	private ImageButton mBack;
	private TextView mText_Title;
	private MoreViewGroup mShipping_address, mShouhou_baozhang;
	private CircleImageView mAdd_photo;
	private TextView mSave_infos;
	private EditText mEdtext_Phone, mEdtext_Nmae;
	private ProgressDialog progressDialog;
	private String uuid;
	private IEvroVelController evroVelController;
	private RequestDataCallback<SellerRegisterInfo> callbacGetRegister = null;
	private SellerRegisterDetail result;
	private SellerRegister sellerregister;
	private ArrayList<PeizhongDescInfo> pdi;
	/**
	 * Both arrays stay empty until an after-sale event arrives, so save refuses to post until the
	 * after-sale editor has sent a list during this screen's life, even if the loaded profile
	 * already has entries.
	 */
	private String[] imgDesc = {};
	private String[] imgsrc = {};
	private RequestDataCallback<BaseModeB> editCallback;
	private ArrayList<ShouhouDesc> desc;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {

		// initView must run before initEvents and intiDatas, because it finds the views they wire
		// up and sets uuid and evroVelController, which the request needs.
		super.onCreateContent(savedInstanceState);
		EventBus.getDefault().register(this);
		initNet();
		initView();
		initEvents();
		intiDatas();

	}

	private void initNet() {
		AndroidUserTools.setNetiingWorking(this);
	}

	private void initView() {
		mBack = (ImageButton) findViewById(R.id.btn_top_left);
		mText_Title = (TextView) findViewById(R.id.txt_top_center);
		mAdd_photo = (CircleImageView) findViewById(cn.evrovel.petapp.R.id.add_photo);
		mShouhou_baozhang = (MoreViewGroup) findViewById(cn.evrovel.petapp.R.id.shouhou_baozhang);
		mShipping_address = (MoreViewGroup) findViewById(cn.evrovel.petapp.R.id.shipping_address);
		mSave_infos = (TextView) findViewById(cn.evrovel.petapp.R.id.save_infos);

		mEdtext_Nmae = (EditText) findViewById(cn.evrovel.petapp.R.id.edittext_input_name);
		mEdtext_Phone = (EditText) findViewById(cn.evrovel.petapp.R.id.edittext_input_phone);
		// uuid is read once here; save treats an empty value as an unregistered user.
		uuid = RuntimeData.getInstance().getSettingData().getUuid();
		evroVelController = ControllerFactory.getEvroVelController();
	}

	private void initEvents() {
		mBack.setVisibility(View.VISIBLE);
		mText_Title.setText("设置");
		mBack.setOnClickListener(this);
		mAdd_photo.setOnClickListener(this);
		mShouhou_baozhang.setOnClickListener(this);
		mShipping_address.setOnClickListener(this);
		mSave_infos.setOnClickListener(this);
		TouchAnimation.addTouchLight(mSave_infos);
	}

	private void intiDatas() {
		// A null reply means the request failed; an error code of "0" is success and stores
		// result, which the after-sale click later sends on; any other code keeps the previous
		// result and only shows a toast.
		callbacGetRegister = new RequestDataCallback<SellerRegisterInfo>() {
			@Override
			public void dataCallback(SellerRegisterInfo obj) {
				if (obj == null) {
					ToastUtil
							.showShort(SellerShoppingActivity.this, "网络链接失败异常,请稍后再试");
				} else if (obj.getErrorCode().equals("0")) {
					result = obj.getResult();
					updataUI();

				} else {
					ToastUtil.showShort(SellerShoppingActivity.this, "网络异常");
				}

			}

		};
		evroVelController.getSeller(uuid, callbacGetRegister);
	}

	// 数据显示
	private void updataUI() {
		mEdtext_Phone.setText(result.getMobile());
		mEdtext_Nmae.setText(result.getNickName());

		ImagePresenterHelper.getImagePresenter(cn.evrovel.petapp.R.drawable.ic_default)
				.displayImageWithCacheable(result.getPortrait(), mAdd_photo);
		 desc = result.getSellerSecurity();
		// An empty list clears the row's right-hand text; any entry marks it as edited.
		if (desc.size()!=0) {
			mShouhou_baozhang.setRightText("已编辑");
		}else{
			mShouhou_baozhang.setRightText("");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case cn.evrovel.petapp.R.id.add_photo:
			addPhoto();
			break;
		// The sending address row opens the address form in this screen's mode.
		case cn.evrovel.petapp.R.id.shipping_address:
			Intent intent2 = new Intent(getApplicationContext(),
					ShoppingPublishAressActivity.class);
			intent2.putExtra("ACTIVITYTYPE", "SellerShoppingActivity");
			startActivity(intent2);

			break;
		case cn.evrovel.petapp.R.id.shouhou_baozhang:
			Intent intent3 = new Intent(SellerShoppingActivity.this,
					ShoppingDescActivity.class);

			// The loaded profile travels serialized under "Var", and the "sellerSettingActivity"
			// type matches the cache key that finishActivity removes.
			Bundle bundle = new Bundle();
			bundle.putSerializable("Var", result);
			intent3.putExtra("ACTIVITYTYPE", "sellerSettingActivity");
			intent3.putExtra("bundle_SellerShoppingActivity", bundle);
			startActivity(intent3);
			break;
		case cn.evrovel.petapp.R.id.save_infos:
			save();
			break;
		case R.id.btn_top_left:
			finishActivity();

			break;

		default:
			break;
		}
	}

	@Override
	protected Presenter getPresenter() {
		return null;
	}

	private void addPhoto() {
		// The photo comes back as a file path after the crop step. It is decoded for the preview,
		// then inserted into MediaStore to get a content Uri whose DATA column supplies a path. If
		// the insert returns null, the preview is kept but the shared photo list is left
		// untouched.
		takePicture(new RequestDataCallback<String>() {
			@Override
			public void dataCallback(String obj) {
				Bitmap mBitmap = getLoacalBitmap(obj);
				mAdd_photo.setImageBitmap(mBitmap);
				Uri uri = null;
				String path = null;
				if (uri == null) {
					String img = MediaStore.Images.Media.insertImage(
							getContentResolver(), mBitmap, null, null);
					if (img == null) {
						return;
					}
					uri = Uri.parse(img);
				}
				Cursor cursor = getContentResolver().query(uri, null, null,
						null, null);
				if (!(cursor == null || !cursor.moveToFirst())) {
					path = cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				}
				SelectImageItem images = new SelectImageItem();
				images.setBitmap(mBitmap);
				images.setImagePath(path);
				// Clearing first keeps at most one picked photo in the shared list.
				SelectPhotoBtimp.tempSelectBitmap.clear();
				SelectPhotoBtimp.tempSelectBitmap.add(images);
			}
		}, CropActivity.class, 1);
	}

	/**
	 * Returns null when the file cannot be opened; BitmapFactory.decodeStream also returns null
	 * for data it cannot decode.
	 */
	public static Bitmap getLoacalBitmap(String url) {
		try {

			FileInputStream fis = new FileInputStream(url);
			return BitmapFactory.decodeStream(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * EventBus calls this on the main thread for posted ArrayList events. Each element fills the
	 * same index of imgDesc and imgsrc. For example, two items with descriptions "" and "box" give
	 * imgDesc {" ", "box"} and imgsrc holding their two sources.
	 */
	public void onEventMainThread(ArrayList<PeizhongDescInfo> pdil) {
		pdi = pdil;
		mShouhou_baozhang.setRightText("已编辑");
		imgDesc = new String[pdi.size()];
		imgsrc = new String[pdi.size()];
		int i = 0;
		for (PeizhongDescInfo peizhongDescInfo : pdi) {
			// An empty description is replaced with one space on the item itself, so no entry in
			// imgDesc is empty.
			if (TextUtils.isEmpty(peizhongDescInfo.getImageDesc())) {
				peizhongDescInfo.setImageDesc(" ");
			}
			imgDesc[i] = peizhongDescInfo.getImageDesc();
			imgsrc[i] = peizhongDescInfo.getImageSrc();
			i++;

		}

	}

	/**
	 * The checks run in a fixed order: uuid, at least one after-sale entry, a non-empty name, and
	 * then a phone that is non-empty and passes ValidatorUtil.isMobile. Only the first failing
	 * check shows a toast, and the request is sent only when all of them pass.
	 */
	private void save() {
		sellerregister = new SellerRegister();
		String phone = mEdtext_Phone.getText().toString().trim();
		String name = mEdtext_Nmae.getText().toString().trim();
		if (TextUtils.isEmpty(uuid)) {

			ToastUtil.showShort(SellerShoppingActivity.this, "请注册");
		} else {
			if (imgsrc.length == 0) {
				ToastUtil.showShort(SellerShoppingActivity.this,
						"您现在没有任何一条售后保障");
			} else {
				if (TextUtils.isEmpty(name)) {
					ToastUtil.showShort(SellerShoppingActivity.this, "请输入商家名称");
				} else {
					if (!TextUtils.isEmpty(phone)
							&& ValidatorUtil.isMobile(phone)) {
						sellerregister.setImageDesc(imgDesc);
						sellerregister.setImgSrc(imgsrc);
						sellerregister.setUserId(uuid);
						sellerregister.setNickName(name);
						sellerregister.setMobile(phone);

						editCallback = new RequestDataCallback<BaseModeB>() {
							@Override
							public void dataCallback(BaseModeB obj) {

								if (obj == null) {
									progressDialog.dismiss();
									ToastUtil.showShort(
											SellerShoppingActivity.this, "网络不畅通");
								} else if (obj.getErrorCode().equals("0")) {
									// Success dismisses the dialog and closes this screen and the
									// related activities through finishActivity.
									progressDialog.setMessage("保存成功");
									ToastUtil.showShort(
											SellerShoppingActivity.this, "保存成功");
									progressDialog.dismiss();
									finishActivity();
								} else {
									progressDialog.dismiss();
									ToastUtil.showShort(
											SellerShoppingActivity.this,
											obj.getErrorMessage());
									// A failed save logs the server's message as well as showing
									// it in a toast.
									Log.e("*********  错误信息 *************",
											obj.getErrorMessage());
								}

							}
						};
						// The dialog is created just after the request is posted; the callback
						// dismisses this same instance on every outcome.
						evroVelController.postSeller(sellerregister,
								editCallback);

						progressDialog = new ProgressDialog(
								SellerShoppingActivity.this,
								cn.evrovel.petapp.R.style.AlertDialogStyle);
						progressDialog.setMessage("正在保存");
						progressDialog.setCancelable(false);
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.show();
					} else {

						ToastUtil.showShort(SellerShoppingActivity.this,
								"请输入正确的手机号码");
					}
				}

			}

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering matches the registration in onCreateContent, so a destroyed screen gets no
		// more events.
		EventBus.getDefault().unregister(this);
	}

	private void finishActivity() {
		// Finishes each non-null activity in PublicWay.activityList, empties the shared photo
		// list, removes the "sellerSettingActivity" cache entry, and then finishes this activity.
		progressDialog = null;
		for (int i = 0; i < PublicWay.activityList.size(); i++) {
			if (null != PublicWay.activityList.get(i)) {
				PublicWay.activityList.get(i).finish();
			}
		}
		if (SelectPhotoBtimp.tempSelectBitmap != null) {
			SelectPhotoBtimp.tempSelectBitmap.clear();
		}
		ActivityCacheCollector
		.removeObjectList("sellerSettingActivity");
		finish();
	}
}
