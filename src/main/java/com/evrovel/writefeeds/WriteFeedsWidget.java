/*
 * Provides a compose screen for either a short feed (text up to 240 characters plus photos) or an
 * article (title, body and cover), chosen by the type in RuntimeData's settings. Photos live in
 * the static list SelectPhotoBtimp.tempSelectBitmap. The grid shows that list, camera results and
 * cover picks add to it, and leaving the screen or a successful post empties it. Toasts, finishing
 * and launching the camera, album or gallery are forwarded to the host view given through
 * setWidgetView, which must be set first. The post button gathers the fields and calls
 * WriteFeedsPresenter.toPostFeeds; isCanClick blocks further posts until the presenter reports
 * back.
 */
package com.evrovel.writefeeds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.bean.SelectImageItem;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.util.SelectPhotoBtimp;
import com.ecommerce.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import selectphoto.FileUtils;
import selectphoto.PublicWay;
import selectphoto.SelectPhotoGridAdapter;

public class WriteFeedsWidget extends BaseWidget implements View.OnClickListener, IWriteFeedsView {

    /**
     * Bottom popup offering camera, album or cancel. It is built once in initSelectPhotoWidget and
     * opened from the grid's add cell.
     */
    private PopupWindow pw_selectPhoto = null;// pop

    private LinearLayout lin_pw = null;

    private RelativeLayout rel_parent_pw = null;

    private Button btn_camera_pw = null;// 拍摄按钮

    private Button btn_photo_pw = null;// 照片按钮

    private Button btn_cancel_pw = null;// 取消按钮

    /**
     * Request codes handed to the host when launching the camera, gallery or album;
     * onActivityResult switches on the same three values.
     */
    private final int TAKE_PICTURE = 0x000000;
    private final int GALLERY_PICTURE = 0x000001;
    private final int ALBUM_PICTURE = 0x0000002;

    private TextView btn_num_dynamic;
    private TextView txt_select_topic;
    /**
     * Static placeholder bitmap, decoded in onCreateContent and recycled in onResume, onDestroy
     * and onfinish.
     */
    public static Bitmap bimap = null;
    private WriteFeedsPresenter presenter = null;
    private GridView grid_photo_wrietdynamic;
    private TextView txt_top_center;
    private TextView txt_top_right;
    private ImageButton btn_top_left;

    private SelectPhotoGridAdapter gridAdapter;
    /**
     * Character cap for the feed text, enforced by a LengthFilter and used for the remaining-count
     * label.
     */
    final int MAX_LENGTH = 240;

    private EditText edit_write_wrietdynamic;
    /**
     * False while a post request is in flight, so taps on the post button are ignored.
     * requestDataFinish, requestDataFail and postSuccess set it back to true.
     */
    private boolean isCanClick = true;
    private LinearLayout lin_feed;
    private LinearLayout fram_articl_layout;
    private RelativeLayout rel_articl;
    private ImageView img_articl_cover;
    private EditText edit_title_aricle;
    private EditText editText_content_articl;


    public WriteFeedsWidget(Context context) {
        super(context);
    }

    public WriteFeedsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteFeedsWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void onResume() {
        super.onResume();

        if (bimap != null) {
            bimap.recycle();// 销毁不显示的图片

        }
    }

    @Override
    protected void onCreateContent() {
        bimap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.select_photo_bg);
        this.loadLayout(cn.evrovel.petapp.R.layout.widget_writefeeds);
        btn_top_left = (ImageButton) findViewById(R.id.btn_top_left);
        txt_top_center = (TextView) findViewById(R.id.txt_top_center);
        txt_top_right = (TextView) findViewById(R.id.txt_top_right);


        grid_photo_wrietdynamic = ((GridView) findViewById(cn.evrovel.petapp.R.id.grid_photo_wrietdynamic));
        btn_num_dynamic = (TextView) findViewById(cn.evrovel.petapp.R.id.btn_num_dynamic);
        txt_select_topic = (TextView) findViewById(cn.evrovel.petapp.R.id.txt_select_topic);
        // 编辑内容
        edit_write_wrietdynamic = (EditText) findViewById(cn.evrovel.petapp.R.id.edit_write_wrietdynamic);

        //文章
        lin_feed = (LinearLayout) this.findViewById(cn.evrovel.petapp.R.id.lin_feed);
        fram_articl_layout = (LinearLayout) this.findViewById(cn.evrovel.petapp.R.id.fram_articl_layout);
        rel_articl = (RelativeLayout) this.findViewById(cn.evrovel.petapp.R.id.rel_articl);
        img_articl_cover = (ImageView) this.findViewById(cn.evrovel.petapp.R.id.img_articl_cover);
        edit_title_aricle = (EditText) this.findViewById(cn.evrovel.petapp.R.id.edit_title_aricle);
        editText_content_articl = (EditText) this.findViewById(cn.evrovel.petapp.R.id.editText_content_articl);

        txt_top_right.setText("发表");
        btn_top_left.setVisibility(View.VISIBLE);
        txt_top_right.setVisibility(View.VISIBLE);
        txt_top_center.setVisibility(View.VISIBLE);

        // 文字改变事件监听
        editTextChange();

        // 添加图片事件
        initSelectPhotoWidget();


        // The filter drops input past 240 characters, so the text length never exceeds MAX_LENGTH
        // and the remaining count never goes below zero.
        edit_write_wrietdynamic
                .setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});

        // The topic label changes only when the settings hold a title; otherwise it keeps the text
        // from the layout.
        if (RuntimeData.getInstance().getSettingData().getTitle() != null) {
            txt_select_topic.setText(RuntimeData.getInstance().getSettingData().getTitle());
        }

        // Type "0" selects the feed layout and any other value shows the article layout. getType
        // must not return null here.
        if (RuntimeData.getInstance().getSettingData().getType().equals("0")) {
            txt_top_center.setText("动态");
            lin_feed.setVisibility(View.VISIBLE);
            fram_articl_layout.setVisibility(View.GONE);
        } else {
            txt_top_center.setText("文章");
            lin_feed.setVisibility(View.GONE);
            fram_articl_layout.setVisibility(View.VISIBLE);
        }


    }

    // 编辑内容，正在改变
    public void editTextChange() {

        edit_write_wrietdynamic.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Remaining count is MAX_LENGTH minus the current length: after typing 15
                // characters it is 240 − 15 = 225.
                Rest_Length = MAX_LENGTH
                        - edit_write_wrietdynamic.getText().length();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

                // beforeTextChanged runs before onTextChanged, so it shows the count left by the
                // previous edit; afterTextChanged then shows the fresh value.
                btn_num_dynamic.setText(Rest_Length + "");
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                btn_num_dynamic.setText(Rest_Length + "");
            }
        });

    }

    /**
     * Starts at the full 240, so the first beforeTextChanged call shows 240.
     */
    int Rest_Length = MAX_LENGTH;

    /**
     * 添加图片pop
     */
    private void initSelectPhotoWidget() {
        // The popup is focusable and outside-touchable and has a background drawable, so a touch
        // outside it closes it.
        pw_selectPhoto = new PopupWindow(this);

        View view = inflate(getContext(), R.layout.item_popupwindows, null);// 自定义widget

        lin_pw = (LinearLayout) view.findViewById(R.id.lin_pw);
        pw_selectPhoto.setWidth(LayoutParams.MATCH_PARENT);
        pw_selectPhoto.setHeight(LayoutParams.WRAP_CONTENT);
        pw_selectPhoto.setBackgroundDrawable(new BitmapDrawable());
        pw_selectPhoto.setFocusable(true);
        pw_selectPhoto.setOutsideTouchable(true);
        pw_selectPhoto.setContentView(view);
        rel_parent_pw = (RelativeLayout) view.findViewById(R.id.rel_parent_pw);
        btn_camera_pw = (Button) view.findViewById(R.id.writereview_camera_pw);
        btn_photo_pw = (Button) view.findViewById(R.id.writereview_photo_pw);
        btn_cancel_pw = (Button) view.findViewById(R.id.writereview_cancel_pw);

        grid_photo_wrietdynamic.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 选中时，背景改透明颜色
        // A click on the popup's outer layout closes it, the same as cancel.
        rel_parent_pw.setOnClickListener(this); // 父view
        btn_camera_pw.setOnClickListener(this); // 拍照
        btn_photo_pw.setOnClickListener(this); // 图片库

        btn_cancel_pw.setOnClickListener(this);
        // Both the article cover placeholder and the cover image start the cover pick handled in
        // onClick.
        rel_articl.setOnClickListener(this);
        img_articl_cover.setOnClickListener(this);

        // loading refreshes the grid through updateUI. deletePictures removes the item at the
        // given index from the shared selection and lowers max by one, so max stays in step with
        // the list size.
        gridAdapter = new SelectPhotoGridAdapter(getContext()) {

            public void loading() {
                updateUI();

            }

            @Override
            public void deletePictures(int tempSelectBitmap, View view) {
                SelectPhotoBtimp.tempSelectBitmap.remove(tempSelectBitmap);
                SelectPhotoBtimp.max = SelectPhotoBtimp.max - 1;
                gridAdapter.notifyDataSetChanged();

            }

        };

        gridAdapter.update();
        grid_photo_wrietdynamic.setAdapter(gridAdapter);

        grid_photo_wrietdynamic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // Closes the soft keyboard, if any view has focus, before the popup or gallery
                // opens.
                View focus = iWriteview.getActivity().getCurrentFocus();
                if (focus != null) {
                    ((InputMethodManager) iWriteview.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // A position equal to the selection size is the cell after the last photo. With 3
                // photos, position 3 opens the popup, while positions 0 to 2 open the gallery at
                // that photo.
                if (position == SelectPhotoBtimp.tempSelectBitmap.size()) {

                    lin_pw.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.activity_translate_in));
                    pw_selectPhoto.showAtLocation(WriteFeedsWidget.this, Gravity.BOTTOM, 0, 0);// 父view根局部（发动态界面）
                } else {
                    iWriteview.toGallery(GALLERY_PICTURE, position);
                }

            }
        });

    }

    @Override
    protected void addViewAction() {
        btn_top_left.setOnClickListener(this);
        txt_top_right.setOnClickListener(this);
        txt_select_topic.setOnClickListener(this);

    }

    /**
     * Unless max already equals the selection size, max rises by one. Either way, message 1 is
     * posted so the grid refreshes. Example: max 2 with 4 items becomes 3, and the next call makes
     * it 4.
     */
    public void updateUI() {
        if (SelectPhotoBtimp.max == SelectPhotoBtimp.tempSelectBitmap.size()) {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);

        } else {
            SelectPhotoBtimp.max = SelectPhotoBtimp.max + 1;
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);

        }
    }

    /**
     * The handler is bound to the looper of the thread that builds the widget. Message 1 refreshes
     * the grid adapter there; other codes are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    gridAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void netUnable() {

    }

    @Override
    public void netUnablePrompt() {

    }

    @Override
    public void startRequestData() {
        // Request state is forwarded to the host, which decides how loading is shown.
        iWriteview.startRequestData();
    }

    /**
     * Every answer to a post re-enables posting, so a refused post can be sent again.
     */
    @Override
    public void requestDataFinish() {
        isCanClick = true;
        iWriteview.requestDataFinish();
    }

    @Override
    public void requestDataFail(String error) {
        // A failed request also re-enables posting, so the user can try again.
        isCanClick = true;
        iWriteview.requestDataFail(error);

    }

    @Override
    public Activity getActivity() {
        return iWriteview.getActivity();
    }

    @Override
    public void toGallery(int code, int agr2) {
        iWriteview.toGallery(code, agr2);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rel_parent_pw) {
            this.pw_selectPhoto.dismiss();
            lin_pw.clearAnimation();
        } else if (i == R.id.writereview_camera_pw) {
            iWriteview.toCarmea(TAKE_PICTURE);
            this.pw_selectPhoto.dismiss();
            lin_pw.clearAnimation();
        } else if (i == R.id.writereview_photo_pw) {

            iWriteview.toAlbum(ALBUM_PICTURE);
            this.pw_selectPhoto.dismiss();
            lin_pw.clearAnimation();
        } else if (i == R.id.writereview_cancel_pw) {
            this.pw_selectPhoto.dismiss();
            lin_pw.clearAnimation();
        } else if (i == R.id.btn_top_left) {
            // The back button finishes each non-null activity in PublicWay.activityList and
            // empties the shared selection so the next compose starts clean. Only then does it end
            // this screen.
            for (int m = 0; m < PublicWay.activityList.size(); m++) {
                if (null != PublicWay.activityList.get(m)) {
                    PublicWay.activityList.get(m).finish();
                }
            }
            if (SelectPhotoBtimp.tempSelectBitmap != null) {
                if (SelectPhotoBtimp.tempSelectBitmap.size() != 0) {
                    SelectPhotoBtimp.tempSelectBitmap.clear();
                }
            }
            iWriteview.onfinish();
        } else if (i == R.id.txt_top_right) {
            // Ignored while an earlier post still awaits its reply.
            if (!isCanClick) {
                return;
            }
            // A feed needs trimmed text or at least one selected photo. Its title is empty, the
            // topic id comes from the settings, and only these text fields reach the presenter.
            if (RuntimeData.getInstance().getSettingData().getType().equals("0")) {
                String postContent = edit_write_wrietdynamic.getText().toString();
                if (!TextUtils.isEmpty(postContent.trim())
                        || SelectPhotoBtimp.tempSelectBitmap.size() != 0) {
                    String uid = RuntimeData.getInstance().getSettingData().getUuid();
                    String title = "";
                    String content = postContent.trim();
                    String type = RuntimeData.getInstance().getSettingData().getType();
                    String topicId = RuntimeData.getInstance().getSettingData().getTopicId();
                    // Posting is disabled before the call, so a second tap before the reply does
                    // nothing.
                    isCanClick = false;
                    presenter.toPostFeeds(uid, title, content, type, topicId);
                } else {
                    iWriteview.showsToast("请输入内容");
                }
            } else if (RuntimeData.getInstance().getSettingData().getType().equals("1")) {
                // An article needs both title and body non-empty. They are not trimmed, so text
                // made only of spaces passes. Its topic id is empty. A type other than "0" or "1"
                // makes this button do nothing.
                if (!TextUtils.isEmpty(edit_title_aricle.getText().toString())
                        && !TextUtils.isEmpty(editText_content_articl.getText().toString())) {
                    String uid = RuntimeData.getInstance().getSettingData().getUuid();
                    String title = edit_title_aricle.getText().toString();
                    String content = editText_content_articl.getText().toString();
                    String type = RuntimeData.getInstance().getSettingData().getType();
                    String topicId = "";
                    isCanClick = false;
                    presenter.toPostFeeds(uid , title , content , type , topicId);
                } else {
                    iWriteview.showsToast("请输入标题和内容");
                }

            }

        } else if (i == cn.evrovel.petapp.R.id.rel_articl || i == cn.evrovel.petapp.R.id.img_articl_cover) {
            // The host picks a cover and returns a file path. This widget's own takePicture is
            // empty, so the host's implementation does the work.
            iWriteview.takePicture(new RequestDataCallback<String>() {

                @Override
                public void dataCallback(String path) {
                    Log.i("val", path + ".....");
                    // A missing or undecodable file yields null and leaves the cover unchanged.
                    Bitmap bitmap = getLoacalBitmap(path);
                    if (bitmap == null) {
                        return;
                    }
                    img_articl_cover.setImageBitmap(bitmap);
                    // The chosen image replaces the placeholder layout.
                    rel_articl.setVisibility(View.GONE);
                    img_articl_cover.setVisibility(View.VISIBLE);

                    Uri uri = null;
                    if (uri == null) {
                        // The bitmap is written to the media store to get a content URI. If the
                        // insert returns null, the cover still shows, but nothing is added to the
                        // selection.
                        String inserted = MediaStore.Images.Media.insertImage(iWriteview.getActivity()
                                        .getContentResolver(), bitmap, null,
                                        null);
                        if (inserted == null) {
                            return;
                        }
                        uri = Uri.parse(inserted);
                    }
                    String imagePath = null;
                    // The URI's _data column gives a file path. If the query returns no row, the
                    // path stays null.
                    Cursor cursor = iWriteview.getActivity().getContentResolver()
                            .query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        imagePath = cursor.getString(cursor
                                .getColumnIndexOrThrow("_data"));
                    }
                    Log.i("val", imagePath + ".....");
                    SelectImageItem itemB = new SelectImageItem();
                    itemB.setBitmap(bitmap);
                    itemB.setImagePath(imagePath);
                    // The cover joins the shared selection, which the back and post-success
                    // handlers clear.
                    SelectPhotoBtimp.tempSelectBitmap.add(itemB);
                }
            });
        }
    }

    /**
     * Returns null when the file cannot be opened. BitmapFactory.decodeStream also returns null
     * for data it cannot decode, so callers must check for null.
     */
    public static Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis); // 把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key ends the screen, finishes the listed activities and clears the selection,
        // like the top-left button, but it asks the host to finish first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            iWriteview.onfinish();
            for (int i = 0; i < PublicWay.activityList.size(); i++) {
                if (null != PublicWay.activityList.get(i)) {
                    PublicWay.activityList.get(i).finish();
                }
            }
            if (SelectPhotoBtimp.tempSelectBitmap != null) {
                if (SelectPhotoBtimp.tempSelectBitmap.size() != 0) {
                    SelectPhotoBtimp.tempSelectBitmap.clear();
                }
            }
            return true;
        }
        // Every key returns true, so no key event is passed on.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is ignored for every request code, including a capture.
        if (data != null) {
            switch (requestCode) {
                case TAKE_PICTURE: // 相机拍摄
                    // A capture is accepted while the selection holds 9 or fewer items, so at 9 it
                    // grows to 10.
                    if (SelectPhotoBtimp.tempSelectBitmap.size() <= 9) {
                        iWriteview.getActivity();
                        // A cancelled capture adds nothing.
                        if (resultCode == Activity.RESULT_OK) {

                            String str = String.valueOf(System
                                    .currentTimeMillis());
                            // The thumbnail comes from the "data" extra and is handed to
                            // FileUtils.saveBitmap with the current time in milliseconds as its
                            // name.
                            Bitmap bm = (Bitmap) data.getExtras().get("data");
                            FileUtils.saveBitmap(bm, str); // 把图片存入SD

                            String uriPath = "";
                            Uri uri = data.getData();
                            // If the camera returned no URI, the bitmap is inserted into the media
                            // store. A failed insert leaves the switch without adding the photo or
                            // refreshing the grid.
                            if (uri == null) {
                                String inserted = MediaStore.Images.Media
                                                .insertImage(getContext().getContentResolver(), bm,
                                                        null, null); // 写入媒体库
                                if (inserted == null) {
                                    break;
                                }
                                uri = Uri.parse(inserted);
                            }
                            // The file path comes from the _data column and stays "" if the query
                            // finds no row.
                            Cursor cursor = getContext().getContentResolver()
                                    .query(uri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                uriPath = cursor.getString(cursor
                                        .getColumnIndexOrThrow("_data"));
                            }

                            SelectImageItem takePhoto = new SelectImageItem();
                            takePhoto.setBitmap(bm);
                            takePhoto.setImagePath(uriPath);
                            SelectPhotoBtimp.tempSelectBitmap.add(takePhoto);
                            // After the photo is added, updateUI advances max and refreshes the
                            // grid.
                            updateUI();
                        }
                    }
                    break;
                // Gallery and album results only refresh the grid.
                case GALLERY_PICTURE: // 浏览图片

                    updateUI();

                    break;
                case ALBUM_PICTURE:
                    updateUI();
                    break;

                default:

                    break;
            }
            return;
        }
        return;
    }

    @Override
    public void toCarmea(int TAKEPICTURE) {
        iWriteview.toCarmea(TAKEPICTURE);

    }

    @Override
    public void takePicture(RequestDataCallback<String> requestDataCallback) {
    }

    @Override
    public void toAlbum(int ALBUM_PICTURE) {
        iWriteview.toAlbum(ALBUM_PICTURE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bimap.recycle();
    }

    @Override
    protected void onAfterCreate() {

    }

    /**
     * The presenter is created on the first call and then reused, so the post button and this
     * method share one instance.
     */
    @Override
    public Presenter getPresenter() {
        if (presenter == null) {
            presenter = new WriteFeedsPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showsToast(String str) {
        iWriteview.showsToast(str);
    }

    @Override
    public void onfinish() {
        // The placeholder bitmap is recycled before the host finishes the screen.
        bimap.recycle();
        iWriteview.onfinish();
    }

    @Override
    public void setWidgetView(IView iView) {
        // The host must implement IWriteFeedsWidgetView, or this cast throws ClassCastException.
        // It must be set before any forwarding method runs.
        this.iWriteview = (IWriteFeedsWidgetView) iView;

    }

    @Override
    public void postSuccess() {
        // After a successful post, the listed activities are finished, the selection is emptied
        // and posting is re-enabled.
        for (int m = 0; m < PublicWay.activityList.size(); m++) {
            if (null != PublicWay.activityList.get(m)) {
                PublicWay.activityList.get(m).finish();
            }
        }
        if (SelectPhotoBtimp.tempSelectBitmap != null) {
            if (SelectPhotoBtimp.tempSelectBitmap.size() != 0) {
                SelectPhotoBtimp.tempSelectBitmap.clear();
            }
        }
        isCanClick = true;

    }

    /**
     * Host view that receives the forwarded calls; it stays null until setWidgetView runs.
     */
    private IWriteFeedsWidgetView iWriteview;

}
