/*
 * Runs the publish-or-edit form for a pet. onCreateContent resets the shared drafts
 * (PublishTemp.allInfo and the photos in SelectPhotoBtimp.tempSelectBitmap), wires the click
 * targets, registers with EventBus and requests the category list, then loads the pet when
 * editing. Screen fields and PublishTemp.allInfo are kept in step in both directions: keepForm
 * copies the fields into the draft on pause and before publishing. showForm redraws the fields
 * from the draft on resume, after the loaded pet arrives, after a new photo, and after each
 * EventBus event. publish validates the draft, builds a PeizhongPublisBean and passes it to the
 * subclass's send, and clears the drafts only when the send succeeds.
 */
package com.evrovel.shoppingpublish;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.bean.CatList;
import com.app.ecommerce.model.bean.CatListDetails;
import com.app.ecommerce.model.bean.SelectImageItem;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.model.protocol.bean.AddRessPostB;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PeizhongPublisBean;
import com.app.ecommerce.model.protocol.bean.PetInfoBJ;
import com.app.ecommerce.model.protocol.bean.PetInfoBjres;
import com.app.ecommerce.model.protocol.bean.ShoppingAdressB;
import com.app.ecommerce.model.protocol.bean.ShoppingAdressListB;
import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.util.ActivityCacheCollector;
import com.app.ecommerce.util.JuhuaUtils;
import com.app.ecommerce.util.SelectPhotoBtimp;
import com.app.photoselect.CameraActivity;
import com.app.photoselect.CropActivity;
import com.evrovel.activity.JuhuaDialog;
import com.evrovel.activity.ShippingAddressActivity;
import com.evrovel.cku.SanJiUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.utils.PublishTemp;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 发布表单：a pet for sale (ShoppingPublishActivity) or a breeding offer (PeiZhongPublishActivity).
 * Opened with no "param" it publishes a new pet, with the PetIdForm of a published pet it edits
 * that one. What the form's other screens fill in (CKU number, vaccine and deworming records,
 * sending address) is kept in PublishTemp.allInfo, and so are the form's own fields while they are
 * open; the description's pictures and texts (ShoppingDescActivity) are kept in desc.
 */
public abstract class PublishFormActivity extends CameraActivity implements View.OnClickListener {

	/**
	 * Display strings for sex. Index 0 ("公") stands for the server's "1" and index 1 for "0", both
	 * in loadPet and in publish.
	 */
	private static final String[] SEXES = { "公", "母" };

	private IEvroVelController controller;
	/** 编辑的宠物；新发布时为 null */
	private PetIdForm editPet;
	/**
	 * Filled when the category request returns. publish looks up the shown name here to get its
	 * id, and the category picker refuses to open while the list is empty.
	 */
	private final ArrayList<CatListDetails> categories = new ArrayList<CatListDetails>();
	/** 商品描述页发回的图文；未编辑时为 null */
	private ArrayList<PeizhongDescInfo> desc;
	private View mView;
	private ViewPager vp_photos;
	private TextView txt_photo_count, txt_category, txt_sex, txt_birthday, txt_cku, txt_immune,
			txt_disinsect, txt_desc, txt_address;
	private EditText edt_price, edt_deposit, edt_freight, edt_color;

	/** 标题：新发布或编辑 */
	protected abstract String titleText(boolean edit);

	/** 商品描述页的模式：Constants.ACTIVITY_MERCHANT_PUBLISH 或 ACTIVITY_MATING_PUBLISH */
	protected abstract String descMode();

	/** 发送表单：margin "0" 新发布，"1" 编辑 */
	protected abstract void send(IEvroVelController controller, String margin, String userId,
			PeizhongPublisBean bean, RequestDataCallback<BaseModeB> callback);

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		controller = ControllerFactory.getEvroVelController();
		// Null for a new publish. Every editPet != null check below depends on this.
		editPet = getParam();
		// Reset before anything is drawn, because onResume's showForm reads this object. Without
		// the reset, a draft left over from an earlier form would show up.
		PublishTemp.allInfo = new PetInfoBjres();
		// Drops photos picked on an earlier visit. Both the photo count and publish's photo check
		// read this list.
		SelectPhotoBtimp.tempSelectBitmap.clear();
		ActivityCacheCollector.removeObjectList(descMode());
		vp_photos = (ViewPager) findViewById(R.id.vp_publish_photos);
		txt_photo_count = (TextView) findViewById(R.id.txt_publish_photo_count);
		txt_category = (TextView) findViewById(R.id.txt_publish_category);
		txt_sex = (TextView) findViewById(R.id.txt_publish_sex);
		txt_birthday = (TextView) findViewById(R.id.txt_publish_birthday);
		txt_cku = (TextView) findViewById(R.id.txt_publish_cku);
		txt_immune = (TextView) findViewById(R.id.txt_publish_immune);
		txt_disinsect = (TextView) findViewById(R.id.txt_publish_disinsect);
		txt_desc = (TextView) findViewById(R.id.txt_publish_desc);
		txt_address = (TextView) findViewById(R.id.txt_publish_address);
		edt_price = (EditText) findViewById(R.id.edt_publish_price);
		edt_deposit = (EditText) findViewById(R.id.edt_publish_deposit);
		edt_freight = (EditText) findViewById(R.id.edt_publish_freight);
		edt_color = (EditText) findViewById(R.id.edt_publish_color);
		// The title bar's ids come from com.ecommerce.R and the form's own ids from the app's R.
		findViewById(com.ecommerce.R.id.btn_top_left).setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		title.setVisibility(View.VISIBLE);
		title.setText(titleText(editPet != null));
		TextView publish = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
		publish.setVisibility(View.VISIBLE);
		publish.setText(editPet != null ? "保存" : "发布");
		// Every id here must exist in the layout. findViewById returns null for a missing id, and
		// the setOnClickListener call would then throw.
		for (int id : new int[] { com.ecommerce.R.id.btn_top_left, com.ecommerce.R.id.txt_top_right,
				R.id.txt_publish_add_photo, R.id.rel_publish_category, R.id.rel_publish_sex,
				R.id.rel_publish_birthday, R.id.rel_publish_cku, R.id.rel_publish_immune,
				R.id.rel_publish_disinsect, R.id.rel_publish_desc, R.id.rel_publish_address, R.id.rel_publish_new_address }) {
			findViewById(id).setOnClickListener(this);
		}
		// Lets both onEventMainThread methods receive description rows and addresses. The matching
		// unregister is in onDestroy.
		EventBus.getDefault().register(this);
		// The list is replaced only when errorCode is "0" and there is a result. A failed request
		// leaves the list empty, so the picker shows its toast instead.
		controller.getCateList(new RequestDataCallback<CatList>() {
			@Override
			public void dataCallback(CatList obj) {
				if (obj != null && "0".equals(obj.getErrorCode()) && obj.getResult() != null) {
					categories.clear();
					categories.addAll(obj.getResult());
				}
			}
		}, petKind());
		if (editPet != null) {
			loadPet();
		}
	}

	/** 品种列表的宠物种类：编辑时是该宠物的，否则 "pet_publish"（0 狗，1 猫） */
	private String petKind() {
		// An edited pet's own kind takes priority. An empty kind falls back to the intent extra,
		// whose default 0 means the dog list.
		if (editPet != null && !TextUtils.isEmpty(editPet.getAnimals())) {
			return editPet.getAnimals();
		}
		return String.valueOf(getIntent().getIntExtra("pet_publish", 0));
	}

	/** 编辑：取回已发布的宠物填入表单 */
	private void loadPet() {
		JuhuaUtils.start(this, JuhuaDialog.class);
		controller.toGetEditpetInfo(new RequestDataCallback<PetInfoBJ>() {
			@Override
			public void dataCallback(PetInfoBJ obj) {
				// The loading dialog is closed before any check, so it also goes away on failure.
				JuhuaUtils.end();
				if (obj == null || obj.getResult() == null) {
					ToastUtil.showShort(PublishFormActivity.this, obj == null ? getString(R.string.net_error)
							: obj.getErrorMessage());
					return;
				}
				PetInfoBjres pet = obj.getResult();
				// The server's sex codes become display strings: "1" becomes "公", "0" becomes "母",
				// and anything else stays as it is. keepForm and publish then see the same values
				// the sex picker writes.
				pet.setSex("1".equals(pet.getSex()) ? SEXES[0] : "0".equals(pet.getSex()) ? SEXES[1] : pet.getSex());
				// Replaces the draft made in onCreateContent. Anything typed before the response
				// arrives is overwritten by the showForm that follows.
				PublishTemp.allInfo = pet;
				showForm();
			}
		}, editPet.getPetId());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws from PublishTemp.allInfo, which picks up whatever the CKU, record and address
		// screens wrote while this screen was paused.
		showForm();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves typed fields into the draft. Otherwise the showForm on return would overwrite them
		// with the older draft values.
		keepForm();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/** PublishTemp.allInfo into the form. */
	private void showForm() {
		PetInfoBjres info = PublishTemp.allInfo;
		txt_category.setText(info.getCategoryName());
		txt_sex.setText(info.getSex());
		txt_birthday.setText(info.getBirthday());
		edt_color.setText(info.getColor());
		edt_price.setText(info.getPrice());
		// A subclass layout may lack the deposit field, leaving edt_deposit null. Only edt_deposit
		// is checked, so edt_freight must exist whenever edt_deposit does.
		if (edt_deposit != null) {
			edt_deposit.setText(info.getOrderPrice());
			edt_freight.setText(info.getFreightPrice());
		}
		txt_cku.setText(info.getCkuNo());
		txt_immune.setText(count(info.getImmuneList()));
		txt_disinsect.setText(count(info.getDisinsectList()));
		// Rows sent back by the description page take priority over the descImgList loaded with
		// the pet.
		txt_desc.setText(count(desc != null ? desc : info.getDescImgList()));
		txt_address.setText(info.getAddress());
		// Newly picked photos take priority. With none picked, an edited pet's stored header
		// images are counted instead. For example, 0 new and 3 stored shows 共3张图片, and 0 new with
		// no stored list shows nothing.
		int photos = SelectPhotoBtimp.tempSelectBitmap.size();
		if (photos == 0 && info.getHeaderImgList() != null) {
			photos = info.getHeaderImgList().size();
		}
		txt_photo_count.setText(photos == 0 ? "" : "共" + photos + "张图片");
	}

	private static String count(ArrayList<?> records) {
		// A null or empty list gives "". Otherwise the size is shown, so 2 records give "2条".
		return records == null || records.isEmpty() ? "" : records.size() + "条";
	}

	/** The form's own fields into PublishTemp.allInfo. */
	private void keepForm() {
		// Copies only the typed or picked fields. The CKU number, records, address and ids stay as
		// the other screens and events set them.
		PetInfoBjres info = PublishTemp.allInfo;
		info.setCategoryName(text(txt_category));
		info.setSex(text(txt_sex));
		info.setBirthday(text(txt_birthday));
		info.setColor(text(edt_color));
		info.setPrice(text(edt_price));
		if (edt_deposit != null) {
			info.setOrderPrice(text(edt_deposit));
			info.setFreightPrice(text(edt_freight));
		}
	}

	private static String text(TextView view) {
		// Trimmed, so a field containing only spaces counts as empty in publish's checks.
		return view.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == com.ecommerce.R.id.btn_top_left) {
			finish();
		} else if (id == com.ecommerce.R.id.txt_top_right) {
			publish();
		} else if (id == R.id.txt_publish_add_photo) {
			addPhoto();
		} else if (id == R.id.rel_publish_category) {
			String[] names = new String[categories.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = categories.get(i).getCategoryName();
			}
			if (names.length == 0) {
				ToastUtil.showShort(this, "品种列表未取到，请稍后再试");
			} else {
				// The picker writes the chosen name into txt_category. publish later maps that
				// name back to an id.
				SanJiUtils.initDanji(this, txt_category, names);
			}
		} else if (id == R.id.rel_publish_sex) {
			SanJiUtils.initDanji(this, txt_sex, SEXES);
		} else if (id == R.id.rel_publish_birthday) {
			SanJiUtils.showNYR(this, txt_birthday);
		} else if (id == R.id.rel_publish_cku) {
			startActivity(new Intent(this, CkuNumeActivity.class));
		} else if (id == R.id.rel_publish_immune || id == R.id.rel_publish_disinsect) {
			Intent intent = new Intent(this, YiMiaoRecordActivity.class);
			// Type 1 opens the vaccine records and type 2 the deworming records.
			intent.putExtra("type", id == R.id.rel_publish_immune ? 1 : 2);
			startActivity(intent);
		} else if (id == R.id.rel_publish_desc) {
			Intent intent = new Intent(this, ShoppingDescActivity.class);
			intent.putExtra("ACTIVITYTYPE", descMode());
			Bundle bundle = new Bundle();
			// an edited pet's descImgList shows before the rows the page kept from its last 保存
			bundle.putSerializable("Var", PublishTemp.allInfo);
			intent.putExtra("bundle_marginpublish", bundle);
			startActivity(intent);
		} else if (id == R.id.rel_publish_address || id == R.id.rel_publish_new_address) {
			Intent intent = new Intent(this, id == R.id.rel_publish_address ? ShippingAddressActivity.class
					: ShoppingPublishAressActivity.class);
			// ShippingAddressWidget titles itself 发货地址 for these two screens
			intent.putExtra("ACTIVITYTYPE", getClass().getSimpleName());
			startActivity(intent);
		}
	}

	/** 拍照或选图，裁剪后加入待发布的图片 */
	private void addPhoto() {
		// The callback gets the path of the cropped picture. Each call appends exactly one photo.
		takePicture(new RequestDataCallback<String>() {
			@Override
			public void dataCallback(String path) {
				SelectImageItem item = new SelectImageItem();
				item.setImagePath(path);
				item.setBitmap(BitmapFactory.decodeFile(path));
				SelectPhotoBtimp.tempSelectBitmap.add(item);
				// A new adapter is set each time so the pager sees the longer list. It then jumps
				// to the photo just added, at index size - 1.
				vp_photos.setAdapter(new ShoppingPageAdapter(PublishFormActivity.this,
						SelectPhotoBtimp.tempSelectBitmap) {
				});
				vp_photos.setCurrentItem(SelectPhotoBtimp.tempSelectBitmap.size() - 1);
				// Refreshes the photo count.
				showForm();
			}
		}, CropActivity.class, CAMERA_STYLE_DIALOG);
	}

	/** 商品描述页保存的图文 */
	public void onEventMainThread(ArrayList<PeizhongDescInfo> rows) {
		// Kept apart from PublishTemp.allInfo. publish fills the description arrays only when this
		// is non-null.
		desc = rows;
		showForm();
	}

	/**
	 * 填写的新发货地址（ShoppingPublishAressActivity）存入用户的地址簿，取回它的编号；地址簿里选的
	 * 地址已带编号。
	 */
	public void onEventMainThread(final AddressInfo address) {
		// An address that already has an id is in the address book, so it is stored at once.
		if (!TextUtils.isEmpty(address.getAddressId())) {
			PublishTemp.allInfo.setAddressId(address.getAddressId());
			// Shown as the province/city/district text followed by the detail line.
			PublishTemp.allInfo.setAddress(address.getCity() + address.getDetailCity());
			showForm();
			return;
		}
		final String userId = RuntimeData.getInstance().getSettingData().getUuid();
		AddRessPostB post = new AddRessPostB();
		post.setAddressId("");
		post.setUserId(userId);
		post.setRecvName(address.name);
		post.setMobile(address.phoneNum);
		post.setPostcode(address.youBian);
		post.setCity(address.getCity());
		post.setAddress(address.getDetailCity());
		// The region codes are read from static fields of SanJiUtils, not from the AddressInfo.
		post.setProvinceCode(SanJiUtils.provinceCode);
		post.setCityCode(SanJiUtils.cityCode);
		post.setDistrictCode(SanJiUtils.districtCode);
		controller.toPostAddressB(post, new RequestDataCallback<BaseModeB>() {
			@Override
			public void dataCallback(BaseModeB obj) {
				if (obj == null || !"0".equals(obj.getErrorCode())) {
					ToastUtil.showShort(PublishFormActivity.this, obj == null ? getString(R.string.net_error)
							: obj.getErrorMessage());
					return;
				}
				// After a successful add, the book is fetched again to learn the new address's id.
				controller.toGetAddressBook(new RequestDataCallback<ShoppingAdressB>() {
					@Override
					public void dataCallback(ShoppingAdressB book) {
						if (book == null || book.getResult() == null || book.getResult().isEmpty()) {
							ToastUtil.showShort(PublishFormActivity.this, R.string.net_error);
							return;
						}
						// the address just added is the book's last
						ShoppingAdressListB added = book.getResult().get(book.getResult().size() - 1);
						// Adding "" turns the id into a String. The recursive call then takes the
						// with-id branch above and stores the address.
						address.setAddressId(added.getAddressId() + "");
						onEventMainThread(address);
					}
				}, userId);
			}
		});
	}

	/** 检查必填项，发送 */
	private void publish() {
		// Copies the fields first so the checks see what is on screen now, not the copy from the
		// last onPause.
		keepForm();
		PetInfoBjres info = PublishTemp.allInfo;
		String missing = null;
		// Photos are required only for a new publish. The checks run in order, and only the
		// message for the first empty field is shown.
		if (editPet == null && SelectPhotoBtimp.tempSelectBitmap.isEmpty()) {
			missing = "请添加宠物图片";
		} else if (TextUtils.isEmpty(info.getCategoryName())) {
			missing = "请选择品种";
		} else if (TextUtils.isEmpty(info.getPrice())) {
			missing = "请填写价格";
		} else if (TextUtils.isEmpty(info.getSex())) {
			missing = "请选择性别";
		} else if (TextUtils.isEmpty(info.getBirthday())) {
			missing = "请选择出生日期";
		} else if (TextUtils.isEmpty(info.getAddressId())) {
			missing = "请选择发货地址";
		}
		if (missing != null) {
			ToastUtil.showShort(this, missing);
			return;
		}
		PeizhongPublisBean bean = new PeizhongPublisBean();
		if (editPet != null) {
			bean.setPetId(editPet.getPetId());
		}
		// Starts from the loaded pet's id. Any category whose name equals the shown name then
		// overrides it, and with duplicate names the last match wins. A new publish whose name
		// matches nothing keeps only the draft's id.
		bean.setCategoryId(info.getCategoryId());
		for (CatListDetails category : categories) {
			if (category.getCategoryName().equals(info.getCategoryName())) {
				bean.setCategoryId(category.getCategoryId());
			}
		}
		bean.setCkuNo(info.getCkuNo());
		bean.setPrice(info.getPrice());
		bean.setOrderPrice(info.getOrderPrice());
		bean.setFreightPrice(info.getFreightPrice());
		bean.setAddressId(info.getAddressId());
		// Converts back to the server's codes: "公" becomes "1", and anything else, including "母",
		// becomes "0".
		bean.setSex(SEXES[0].equals(info.getSex()) ? "1" : "0");
		bean.setBirthday(info.getBirthday());
		bean.setColor(info.getColor());
		bean.setImmune(info.getImmuneList());
		bean.setDisinsect(info.getDisinsectList());
		if (desc != null) {
			// Parallel arrays, so image i goes with caption i.
			String[] images = new String[desc.size()];
			String[] texts = new String[desc.size()];
			for (int i = 0; i < images.length; i++) {
				images[i] = desc.get(i).getImageSrc();
				texts[i] = desc.get(i).getImageDesc();
			}
			bean.setDescImg(images);
			bean.setDesc(texts);
		}
		JuhuaUtils.start(this, JuhuaDialog.class);
		// Passes margin "0" for a new publish and "1" for an edit.
		send(controller, editPet == null ? "0" : "1", RuntimeData.getInstance().getSettingData().getUuid(),
				bean, new RequestDataCallback<BaseModeB>() {
					@Override
					public void dataCallback(BaseModeB obj) {
						JuhuaUtils.end();
						if (obj == null) {
							ToastUtil.showShort(PublishFormActivity.this, R.string.net_error);
						} else if ("0".equals(obj.getErrorCode())) {
							ToastUtil.showShort(PublishFormActivity.this, editPet == null ? "发布成功" : "保存成功");
							// The drafts are cleared only on success. A failed send leaves the
							// form as it was for another try.
							SelectPhotoBtimp.tempSelectBitmap.clear();
							PublishTemp.allInfo = new PetInfoBjres();
							finish();
						} else {
							ToastUtil.showShort(PublishFormActivity.this, obj.getErrorMessage());
						}
					}
				});
	}

	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		// the anchor of SanJiUtils' pickers
		mView = parent;
		return super.onCreateView(parent, name, context, attrs);
	}

	public View getView() {
		// Null until onCreateView has run.
		return mView;
	}

	@Override
	protected Presenter getPresenter() {
		return null;
	}
}
