/*
 * Builds the pet edit screen. It fills its fields from the host's existing form, lets the user
 * choose an avatar, sex, birthday and category, checks the input and hands a PetEditPostB to
 * PetEditPresenter for upload. Many view callbacks go straight to the host IPetEditWidgetView, so
 * setWidgetView must be called before onCreateContent dereferences it. The category id travels
 * through the static petTypeId field. A picked avatar goes into SelectPhotoBtimp.tempSelectBitmap,
 * which the presenter clears after a successful save.
 */
package com.evrovel.petedit;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.app.ecommerce.model.form.PetEditFrom;
import com.app.ecommerce.model.protocol.bean.PetEditPostB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.util.SelectPhotoBtimp;
import com.bigkoo.pickerview.TimePickerView;
import com.evrovel.utils.AndroidUserTools;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PetEditWidget extends BaseWidget implements IPetEditView,
		View.OnClickListener {
	/**
	 * Host view behind all delegation and form reads; it is null until setWidgetView runs.
	 */
	private IPetEditWidgetView iview = null;
	private PetEditPresenter presenter = null;
	private ImageButton btn_top_left = null;
	private TextView txt_user_brithday = null, txt_top_center;
	private LinearLayout lin_edit_names = null;
	private RelativeLayout rel_use_brithday = null, rel_use_pinlei = null;
	private CircleImageView circl_user_avatar = null;
	private Button btn_petedit_conmit = null;
	/**
	 * Sex code sent on submit: "1" when the button labelled 公 is checked, otherwise "0". It stays
	 * "1" if no form and no radio change occur.
	 */
	private String sex = "1";
	private ImagePresenter imagePresenter = null;
	private TimePickerView pickView = null;
	private RadioGroup radioGroup;
	private RadioButton rb;
	private EditText edittext_petedit_nickname;
	private PetEditPostB petEditPostB;
	private TextView txt_user_pinlei;
	/**
	 * Static and shared across instances; onDestroy resets both.
	 */
	public static String petTypeName = "",petTypeId="";

	public PetEditWidget(Context context) {
		super(context);
	}

	public PetEditWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PetEditWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows the static category name on each start, so a name stored in petTypeName after the
	 * content was built appears on return. An empty name keeps the current label, and the null
	 * check covers a start before onCreateContent.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (txt_user_pinlei != null
				&& !TextUtils.isEmpty(PetEditWidget.petTypeName))
			this.txt_user_pinlei.setText(PetEditWidget.petTypeName);

	}

	/**
	 * Clears the shared category on destroy, so the next pet edit screen starts with none
	 * selected.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		PetEditWidget.petTypeName = "";
		PetEditWidget.petTypeId = "";
	}

	@Override
	protected void onCreateContent() {
		this.loadLayout(R.layout.widget_petedit);
		imagePresenter = new ImagePresenter(
				com.app.photoselect.R.drawable.app_logo);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		circl_user_avatar = (CircleImageView) findViewById(R.id.circl_user_avatar);
		lin_edit_names = (LinearLayout) findViewById(R.id.lin_edit_names);
		rel_use_brithday = (RelativeLayout) findViewById(R.id.rel_use_brithday);
		txt_user_brithday = (TextView) findViewById(R.id.txt_user_brithday);
		rel_use_pinlei = (RelativeLayout) findViewById(R.id.rel_use_pinlei);
		btn_petedit_conmit = (Button) findViewById(R.id.btn_petedit_conmit);
		edittext_petedit_nickname = (EditText) findViewById(R.id.edittext_petedit_nickname);
		txt_top_center.setVisibility(View.VISIBLE);
		txt_top_center.setText(com.ecommerce.R.string.txt_top_pet_seeting);
		btn_top_left.setVisibility(View.VISIBLE);
		this.radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		this.txt_user_pinlei = (TextView) findViewById(R.id.txt_user_pinlei);
		// Maps the checked button's label to the sex code. The id argument is ignored in favour of
		// reading the group's checked id.
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup arg0, int arg1) {
						int id = arg0.getCheckedRadioButtonId();
						rb = (RadioButton) findViewById(id);
						if (rb.getText().equals("公"))
							sex = "1";
						else
							sex = "0";
					}
				});
		// Pre-fills the fields only when the host supplies a form (editing an existing pet). With
		// no form the layout defaults remain.
		if (this.iview.getForm() != null) {
			this.imagePresenter.displayImageWithCacheable(
					this.iview.getForm().getImgUrl(), this.circl_user_avatar);
			this.txt_user_pinlei.setText(iview.getForm().getCategoryName());
			this.edittext_petedit_nickname.setText(this.iview.getForm()
					.getNickName());
			this.txt_user_brithday.setText(this.iview.getForm().getBirthday());
			if (this.iview.getForm().getSex() == 1) {
				// The saved sex's button is checked, so the group's change listener fires here; sex
				// is set explicitly afterwards.
				((RadioButton) this.radioGroup.getChildAt(0)).setChecked(true);
				((RadioButton) this.radioGroup.getChildAt(1)).setChecked(false);
				this.sex = "1";
			} else {
				((RadioButton) this.radioGroup.getChildAt(0)).setChecked(false);
				((RadioButton) this.radioGroup.getChildAt(1)).setChecked(true);
				this.sex = "0";
			}
			// Seeds the shared category id from the form, so saving an existing pet without
			// choosing the category again still passes the category check.
			PetEditWidget.petTypeId = iview.getForm().getCategory();
		}
	}

	@Override
	public void setWidgetView(IView iview) {
		this.iview = (IPetEditWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {

	}

	/**
	 * Decodes the file at url into a Bitmap, or returns null when the file does not exist; a file
	 * that is not a decodable image also yields null from BitmapFactory.
	 */
	public static Bitmap getLoacalBitmap(String url) {
		Bitmap bitmap;
		try {
			FileInputStream fis = new FileInputStream(url);
			bitmap = BitmapFactory.decodeStream(fis);
			return bitmap;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Every clickable view routes to onClick, which dispatches on the view id.
	 */
	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
		lin_edit_names.setOnClickListener(this);
		rel_use_brithday.setOnClickListener(this);
		rel_use_pinlei.setOnClickListener(this);
		circl_user_avatar.setOnClickListener(this);
		btn_petedit_conmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		int vid = arg0.getId();
		if (vid == com.ecommerce.R.id.btn_top_left) {
			iview.onFinish();
		} else if (vid == R.id.circl_user_avatar) {
			// The host delivers a local file path. The decoded image is shown at once, then saved
			// to the media store to get a content URI whose DATA column gives the path stored with
			// the selection.
			this.iview.takePicture(new RequestDataCallback<String>() {
				@Override
				public void dataCallback(String obj) {
					Bitmap bitmap = getLoacalBitmap(obj);
					circl_user_avatar.setImageBitmap(bitmap);
					Uri uri = null;
					String filePaths = null;
					// store the picture in the media library to obtain its file path
					if (uri == null) {
						String uriStr = MediaStore.Images.Media.insertImage(
								iview.getActivity().getContentResolver(),
								bitmap, null, null);
						// A failed media-store insert ends here, so the avatar is shown but
						// nothing is added to the selection list.
						if (uriStr == null)
							return;
						uri = Uri.parse(uriStr);
					}
					ContentResolver cr = iview.getActivity()
							.getContentResolver();
					Cursor cursor = cr.query(uri, null, null, null, null);
					// filePaths stays null when the query returns no cursor or no rows; the item
					// is still added with a null path.
					if (cursor != null && cursor.moveToFirst()) {
						int index = cursor
								.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
						filePaths = cursor.getString(index);
					}
					if (cursor != null)
						cursor.close();
					SelectImageItem itemB = new SelectImageItem();
					itemB.setBitmap(bitmap);
					itemB.setImagePath(filePaths);
					// Shared static list that the presenter clears after a successful save.
					SelectPhotoBtimp.tempSelectBitmap.add(itemB);
				}
			});
		} else if (vid == R.id.rel_use_brithday) {
			// Hides the soft keyboard from the nickname field if it is showing, then builds a
			// fresh picker and shows it.
			if (AndroidUserTools.getHIdeKeyBoarState(iview.getActivity()))
				AndroidUserTools.hideKeyBoard(this.getActivity(),
						this.edittext_petedit_nickname);
			this.cratePickView();
			this.pickView.show();
		} else if (vid == R.id.rel_use_pinlei) {
				iview.toPetType();
		} else if (vid == R.id.btn_petedit_conmit) {
			// Id is the form's numeric id as text (id 12 gives "12"), or "" when there is no form.
			petEditPostB = new PetEditPostB();
			if (this.getForm()!=null)
				petEditPostB.setId(iview.getForm().getId() + "");
			else
				petEditPostB.setId("");
			// Checks category, then birthday, then nickname; only the first missing one is toasted
			// and nothing is sent. The messages ask for a pet type, a birth date and a nickname.
			if (TextUtils.isEmpty(PetEditWidget.petTypeId))
				this.iview.showToasts("请选择宠物种类");
			else if (TextUtils.isEmpty(this.txt_user_brithday.getText()))
				this.iview.showToasts("请选择宠物出生日期");
			else if (TextUtils.isEmpty(this.edittext_petedit_nickname.getText()))
				this.iview.showToasts("请填写宠物昵称");
			else {
				petEditPostB.setBirthday(this.txt_user_brithday.getText()
						.toString());
				petEditPostB.setNickName(this.edittext_petedit_nickname
						.getText().toString());
				petEditPostB.setSex(sex);
				// The user id comes from the runtime settings' uuid, not from the form.
				petEditPostB.setUserId(RuntimeData.getInstance()
						.getSettingData().getUuid());
				petEditPostB.setCategory(PetEditWidget.petTypeId);
				// presenter is set only in getPresenter, so that method must have run before a
				// submit reaches this line.
				this.presenter.postPetEdit(petEditPostB);
			}

		}
	}

	/**
	 * Builds a new year-month-day picker each time, starting at the current date, non-cyclic and
	 * cancelable. A chosen date is written to the birthday label as a four-digit year, a two-digit
	 * month and a two-digit day joined by hyphens.
	 */
	public void cratePickView() {
		pickView = new TimePickerView(this.iview.getActivity(),
				TimePickerView.Type.YEAR_MONTH_DAY);
		pickView.setTime(new Date());
		pickView.setCyclic(false);
		pickView.setCancelable(true);
		pickView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				txt_user_brithday.setText(format.format(date));
			}
		});
	}
	
	
	/**
	 * Parses a yyyy-MM-dd string to epoch milliseconds at midnight in the default time zone; text
	 * that does not parse throws a ParseException.
	 */
	public static long getCcTime(String login_cc_time) throws Exception {
		SimpleDateFormat sdp=new SimpleDateFormat("yyyy-MM-dd");
		Date date = sdp.parse(login_cc_time);  
		return date.getTime();
	}
	
	

	/**
	 * Creates the presenter lazily on first call and returns the same instance afterwards.
	 */
	@Override
	public Presenter getPresenter() {
		if (presenter == null)
			presenter = new PetEditPresenter(this);
		return presenter;
	}

	@Override
	public void onFinish() {
		iview.onFinish();
	}

	@Override
	public void netUnable() {

	}

	@Override
	public void netUnablePrompt() {

	}

	/**
	 * The presenter's loading-state calls pass through this widget to the host view unchanged.
	 */
	@Override
	public void startRequestData() {
		iview.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		iview.requestDataFinish();
	}

	@Override
	public void requestDataFail(String messages) {
		iview.requestDataFail(messages);
	}

	@Override
	public Activity getActivity() {
		return iview.getActivity();
	}

	/**
	 * Picture requests go through the host's takePicture from onClick, not through this method.
	 */
	@Override
	public void takePicture(RequestDataCallback<String> callback) {

	}

	@Override
	public PetEditFrom getForm() {
		return iview.getForm();
	}

	@Override
	public void showToasts(String messages) {
		iview.showToasts(messages);
	}

	/**
	 * Category choice is started through the host's toPetType from onClick, not through this
	 * method.
	 */
	@Override
	public void toPetType() {

	}
}
