/*
 * Lets the user build a list of picture rows, each a picture with an optional caption, and hands
 * the list back to the screen that opened it. Each row is inflated from chirld_shoppingdesc into
 * mRongqi and paired with a PeizhongDescInfo in pdi. Rows come from three sources: pictures chosen
 * through takePicture, rows from server data in the intent bundle (addviewFromNet), and rows
 * cached in ActivityCacheCollector under the activityType key (getContainerData). Server rows also
 * start a MyTask that downloads and saves their bitmap. On save, entries without an image path are
 * dropped, local rows are written back to the cache, and pdi is posted on EventBus.
 */
package com.evrovel.shoppingpublish;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.bean.SelectImageItem;
import com.app.ecommerce.model.protocol.bean.PetDetilsItem;
import com.app.ecommerce.model.protocol.bean.PetInfoBjres;
import com.app.ecommerce.model.protocol.bean.SellerRegisterDetail;
import com.app.ecommerce.model.protocol.bean.ShouhouDesc;
import com.app.ecommerce.util.ActivityCacheCollector;
import com.app.ecommerce.util.FileUtils;
import com.app.photoselect.CameraActivity;
import com.app.photoselect.CropActivity;
import com.evrovel.cku.ToastUtil;
import com.evrovel.twosearch.ImagePresenterHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import selectphoto.PublicWay;

  public class ShoppingDescActivity extends CameraActivity implements OnClickListener
{
    /**
     * Modes for addView: ADD_NEWIMAGE opens the picture picker, and ADD_CACHEIMAGE fills the row
     * from a cached SelectImageItem.
     */
    private final static int ADD_NEWIMAGE = 0;
    private final static int ADD_CACHEIMAGE = 1;

    private ImageButton mBack;
    private ImageView mAddDecshopping;
    private TextView mTextWatch;
    private TextView mSaveInfo;
    private LinearLayout mRongqi, viewParent;
    private LinearLayout mRoot_View;
    private TextView mText_Title;
    /**
     * Holds one entry per row, in the order the rows were created. Entries leave only through the
     * delete button or the empty-path filter in saveInfo, and the list size enforces the
     * 15-picture limit.
     */
    private ArrayList<PeizhongDescInfo> pdi;
    private String activityType;
    private ProgressDialog progressDialog;
    /**
     * Holds only the most recently started MyTask, so finishActivity can cancel at most that one.
     */
    private AsyncTask<String, Void, Bitmap> task;
    private SellerRegisterDetail result;
    private PetInfoBjres marginResult;
    /**
     * Holds the rows built from server data. A row stays in this list after it is deleted, so
     * countNetRows checks whether each row is still attached.
     */
    private final List<View> netViews = new ArrayList<View>();
    /**
     * Scratch directory on external storage, created in onCreateContent and emptied in onDestroy.
     */
    private File cache; 

    @Override
    protected Presenter getPresenter()
    {
        return null;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState)
    {
        super.onCreateContent(savedInstanceState);

        // Required extra: it picks the title, the intent bundle read in initDatas, and the
        // ActivityCacheCollector key. initDatas dereferences it, so a missing extra throws there.
        this.activityType = this.getIntent().getStringExtra("ACTIVITYTYPE");

        //缓存的设置
        this.cache = new File(Environment.getExternalStorageDirectory(),"cache");

        if (!cache.exists()){
        cache.mkdirs();
        }


        // Order matters: initDatas adds the server rows before getContainerData adds the cached
        // rows, so server rows always occupy the first children of mRongqi.
        initView();
        initEvents();
        initDatas();
        getContainerData();

    }

    /** 初始化UI */
    private void initView()
    {
        this.mRoot_View = (LinearLayout) findViewById(R.id.root_views);
        this.mBack = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
        this.mTextWatch = (TextView) findViewById(R.id.watch_text);
        this.mText_Title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
        this.mSaveInfo = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
        this.mAddDecshopping = (ImageView) findViewById(R.id.add_shopping_desc);
        this.mRongqi = (LinearLayout) findViewById(R.id.dec_rongqi);
        this.viewParent = (LinearLayout) View.inflate(this, R.layout.chirld_shoppingdesc,
                null);
    }

    /**初始化事件*/
    private void initEvents()
    {
        this.pdi = new ArrayList<PeizhongDescInfo>();
        this.mBack.setVisibility(View.VISIBLE);
        this.mSaveInfo.setVisibility(View.VISIBLE);
        this.mSaveInfo.setOnClickListener(this);
        this.mSaveInfo.setText("保存");
        this.mBack.setOnClickListener(this);
        this.mAddDecshopping.setOnClickListener(this);

        // Both publish screens get the product-description title and keep mTextWatch visible. Any
        // other type, including sellerSettingActivity, gets the after-sales title and hides
        // mTextWatch.
        if ("matingPublishActivity".equals(this.activityType)
                || "merchantPublishActivity".equals(this.activityType)
                )
        {
            this.mText_Title.setText("商品描述");
        } else
        {
            this.mText_Title.setText("售后保障");
            this.mTextWatch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case com.ecommerce.R.id.btn_top_left:
            finishActivity(); // 返回
            break;
        case R.id.add_shopping_desc:
        	
        	// Counts pdi, not the visible rows. A new-image entry is added before its picture
        	// arrives, so a pending pick already uses up one of the 15 slots.
        	int p = pdi.size();//限制图片上传15张
        	if (p >= 15){
        		ToastUtil.showShort(this, "图片不能超过上限15张");
        		break;
        	}
            addView(ADD_NEWIMAGE,null); // 添加view
            break;
        case com.ecommerce.R.id.txt_top_right:
            saveInfo();
            break;
        }

    }

    private void saveInfo()
    {
        // 外部清空
        Iterator<PeizhongDescInfo> iterator = this.pdi.iterator();
        while (iterator.hasNext())
        {
            PeizhongDescInfo info = iterator.next();
            if (TextUtils.isEmpty(info.getImageSrc()))// 如果image为空 没有添加图片
            {
                iterator.remove();
            }
        }

        // Runs before the post, so the cache already holds the local rows when the receiving
        // screen reacts.
        saveContainerData();

        // Posts the pdi list object itself, not a copy.
        EventBus.getDefault().post(this.pdi);

        this.finishActivity();
    }

    /**
     * 获取缓存的集合数据并添加到容器中
     */

    public void getContainerData()
    {
        // Every cached object is cast to SelectImageItem, so any other type stored under this key
        // throws a ClassCastException.
        List objectList = ActivityCacheCollector.getObjectList(this.activityType);
        if (objectList == null || objectList.size() < 1)
        {
            return;
        }

        for (int i = 0; i < objectList.size(); i++)
        {
            SelectImageItem item = (SelectImageItem) objectList.get(i);
                addView(ADD_CACHEIMAGE, item);
           
        }

    }

    /**
     * 主动将输入信息保存进容器
     */

    private void saveContainerData()
    {
        // Clears the key's cached list first, then rebuilds it from the rows currently shown, so
        // deleted rows do not survive in the cache.
        int count = this.mRongqi.getChildCount();
        ActivityCacheCollector.removeObjectList(this.activityType);
           int  netSize=0;
        for (int i = 0; i < count; i++)
        {

            // The skip assumes the first netSize children are the network rows. netSize counts
            // only the network rows still shown, so deleted ones do not widen the range.
            if(activityType.equals("sellerSettingActivity")&& result!=null ){
          
                 netSize = countNetRows();//获取网络请求的图片集合的数量
                if(netSize!=0){
                      if(i<netSize){//网络请求传过来的图片不在本地保存
                        continue;
                      }
                }
            }
            if(!activityType.equals("sellerSettingActivity")&& marginResult!=null ){
                netSize = countNetRows();//获取网络请求的图片集合的数量
                if(netSize!=0){
                    if(i<netSize){//网络请求传过来的图片不在本地保存
                        continue;
                    }
                }
            }
            // Relies on the row layout tagging its picture and caption views with "image" and
            // "imageDesc".
            View v = this.mRongqi.getChildAt(i);
            ImageView imageView = (ImageView) v.findViewWithTag("image");
            EditText editTxt = (EditText) v.findViewWithTag("imageDesc");

            // Copies the drawing cache into a separate bitmap before the cache is turned off
            // again, so the stored bitmap outlives the view's cache.
            imageView.setDrawingCacheEnabled(true);
            Bitmap obmp = Bitmap.createBitmap(imageView.getDrawingCache());
            imageView.setDrawingCacheEnabled(false);
            SelectImageItem imageItem = new SelectImageItem();
            imageItem.setBitmap(obmp);
            imageItem.setImageDesc(editTxt.getText().toString());
            // Example: with 2 attached server rows and 3 local rows, the local rows at children 2,
            // 3 and 4 are stored at positions 0, 1 and 2.
            ActivityCacheCollector.addObject(activityType, imageItem,i-netSize);//存入的时候就从0开始起步
        }

    }

    /**
     * Counts the server rows still inside mRongqi. A deleted row's parent is no longer mRongqi, so
     * it is not counted. For example, 3 server rows with one deleted gives 2.
     */
    private int countNetRows()
    {
        int n = 0;
        for (View v : netViews)
        {
            if (v.getParent() == mRongqi)
            {
                n++;
            }
        }
        return n;
    }

    /** 添加view */
    private void addView(int isNewImage,SelectImageItem item)
    {
        // For a new image, the row is attached only in the picker callback. For a cached item, the
        // bitmap is written to a file named by the item's hashCode, and that path becomes the
        // entry's image path.
        PeizhongDescInfo peizhongDescInfo = new PeizhongDescInfo();
        LinearLayout viewParent = (LinearLayout) View.inflate(ShoppingDescActivity.this,
                R.layout.chirld_shoppingdesc, null);
        RelativeLayout topView = (RelativeLayout) viewParent.getChildAt(0);
        EditText txt_Desc = (EditText) viewParent.getChildAt(1);
        ImageView image_Photo = (ImageView) topView.getChildAt(0);
		if (isNewImage == ADD_NEWIMAGE)
		{
			tanSelectDialog(image_Photo, viewParent, peizhongDescInfo);
		} else
		{
			Bitmap bitmap = item.getBitmap();
			image_Photo.setImageBitmap(bitmap);
			txt_Desc.append(item.getImageDesc());
			txt_Desc.setVisibility(View.VISIBLE);
			FileUtils.saveBitmap(bitmap, item.hashCode() + "");
			peizhongDescInfo.setImageSrc(FileUtils.SDPATH + item.hashCode()
					+ ".png");
			this.mRongqi.addView(viewParent);

		}
        // Relies on the layout's child order in topView: 0 is the picture, 1 is the edit button, 2
        // is the delete button.
        initBianjiButton(topView.getChildAt(1), txt_Desc); // 初始化编辑按钮
        
        initEditListener(txt_Desc, peizhongDescInfo);
      //删除

        deletView(topView.getChildAt(2),viewParent,peizhongDescInfo,item); 
        
        image_Photo.setOnClickListener(new OnClickListener()
        {  
            @Override
            public void onClick(View v2)
            {
            }
        });
        // Added in both modes, so a new-image entry exists in pdi before its row is attached.
        pdi.add(peizhongDescInfo);
    }

    /**
     * The callback receives the chosen file path, decodes it, and shows the bitmap. It then
     * inserts a copy into MediaStore and reads that copy's DATA column back as the entry's image
     * path. If the insert or the query fails, the path stays null and saveInfo later drops the
     * entry.
     */
    private void tanSelectDialog(final ImageView image_Photo,final LinearLayout viewParent,final PeizhongDescInfo peizhongDescInfo)
    {
         takePicture(new RequestDataCallback<String>()
         {
             @Override
             public void dataCallback(String t)
             {
                 Bitmap bitmap = ShoppingDescActivity.getLoacalBitmap(t);
                 image_Photo.setImageBitmap(bitmap);
                 Uri uri = null;
                 String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                 if (inserted != null)
                 {
                     uri = Uri.parse(inserted);
                 }

                 // Get actual file path from Uri.
                 Cursor cursor = uri == null ? null : getContentResolver().query(uri, null, null, null, null);
                 String val = null;
                 if ((cursor != null) && cursor.moveToFirst())
                 {
                     val = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                 }
                 Log.i("val", val + ".....");
                 peizhongDescInfo.setImageSrc(val);
                 
                

                 mRongqi.addView(viewParent);

             }
         }, CropActivity.class, 1);
         
    

    }

    /**
     * Returns null if the file is missing, or if BitmapFactory cannot decode the file.
     */
    public static Bitmap getLoacalBitmap(String url)
    {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try
        {
            fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);

        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

    /** 获取返回的数据刷新UI */
    private void initDatas()
    {   //商家设置
        // sellerSettingActivity reads a SellerRegisterDetail from its bundle. Every other type
        // reads a PetInfoBjres. Either way, rows are built only for a non-empty list.
        if (this.activityType.equals("sellerSettingActivity"))
        {
            Bundle bdl = this.getIntent().getBundleExtra("bundle_SellerShoppingActivity");
            if (bdl != null)
            {
                this.result = (SellerRegisterDetail) bdl.getSerializable("Var");
            }
            if (result != null && result.getSellerSecurity().size() != 0)
            {
                updataUI(result.getSellerSecurity());
            }
        } else
        {
            Bundle bdl = this.getIntent().getBundleExtra("bundle_marginpublish");
            if (bdl != null)
            {
                this.marginResult = (PetInfoBjres) bdl.getSerializable("Var");
            }
            if (marginResult != null && marginResult.getDescImgList().size() != 0)
            {
            	updataUIFromMargin(marginResult.getDescImgList());
            }
        }
    }

    
    

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //清除缓存目录
          File[]files = cache.listFiles();
          // Deletes only the top-level files. File.delete on the directory succeeds only if it is
          // then empty.
          if (files != null) {
              for(File file:files){
                  file.delete();
              }
          }
          cache.delete();
       
    }

    private void updataUI(ArrayList<ShouhouDesc> desc)
    {
        for (ShouhouDesc shouhouDesc : desc)
        {
            addviewFromNet(shouhouDesc);
        }

    }

    /**
     * Converts each PetDetilsItem into a ShouhouDesc so that both data sources share
     * addviewFromNet.
     */
    private void updataUIFromMargin(ArrayList<PetDetilsItem> desc)
    {
        for (PetDetilsItem petDetilsItem : desc)
        {
            ShouhouDesc shouhouDesc = new ShouhouDesc();
            shouhouDesc.setText(petDetilsItem.getImageDesc());
            shouhouDesc.setImageUrl(petDetilsItem.getImageUrl());
            addviewFromNet(shouhouDesc);
        }

    }
    
    
    /**
     * 网络图片展示
     * @param shouhouDesc
     */
    private void addviewFromNet(ShouhouDesc shouhouDesc)
    {
        // Shows the picture directly from its URL, and starts a separate download whose result
        // supplies the entry's image path. Until that download finishes, the entry has no path.
        // The row is recorded in netViews so that saveContainerData can skip it.
        PeizhongDescInfo peizhongDescInfo = new PeizhongDescInfo();
        LinearLayout viewParent = (LinearLayout) View.inflate(ShoppingDescActivity.this,
                R.layout.chirld_shoppingdesc, null);
        RelativeLayout topView = (RelativeLayout) viewParent.getChildAt(0);
        EditText txt_Desc = (EditText) viewParent.getChildAt(1);
        ImageView image_Photo = (ImageView) topView.getChildAt(0);
        if (TextUtils.isEmpty(shouhouDesc.getText()))
        {
            txt_Desc.setVisibility(View.GONE);
        } else
        {
            txt_Desc.setVisibility(View.VISIBLE);
            txt_Desc.setText(shouhouDesc.getText());
        }
        ImagePresenterHelper.getImagePresenter(R.drawable.ic_default).displayImageWithNoCache(
                shouhouDesc.getImageUrl(), image_Photo);
        
        //保存到本地中
        task = new MyTask(shouhouDesc, peizhongDescInfo).execute(shouhouDesc.getImageUrl());
        
        
        // A null caption becomes "", so both the field and the entry hold a non-null string.
        String s = shouhouDesc.getText() == null ? "" : shouhouDesc.getText();
        txt_Desc.setText(s);
        peizhongDescInfo.setImageDesc(s);
        
        initBianjiButton(topView.getChildAt(1), txt_Desc); // 初始化编辑按钮
        initEditListener(txt_Desc, peizhongDescInfo);
        // Server rows pass no SelectImageItem.
        deletView(topView.getChildAt(2), viewParent, peizhongDescInfo, null);
        this.mRongqi.addView(viewParent);
        netViews.add(viewParent);
        pdi.add(peizhongDescInfo);
    }

    // 关闭所有的Activity
    private void finishActivity()
    {
        // Finishes every non-null activity in PublicWay.activityList, then cancels a running
        // download, then closes this screen. A cancelled AsyncTask does not run onPostExecute, so
        // that row keeps no image path.
        for (int i = 0; i < PublicWay.activityList.size(); i++)
        {
            if (null != PublicWay.activityList.get(i))
            {
                PublicWay.activityList.get(i).finish();
            }
        }
        if(task!=null&&task.getStatus() == AsyncTask.Status.RUNNING){
            task.cancel(true);
        }
        ShoppingDescActivity.this.finish();
    }

    private void initEditListener(EditText editText, final PeizhongDescInfo peizhongDescInfo)
    {
        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Keeps the entry's caption equal to the field after every edit.
                peizhongDescInfo.setImageDesc(s.toString());
            }
        });
    }

    private void deletView(View view,final View viewparent,final PeizhongDescInfo peizhongDescInfo,final SelectImageItem item){
        view.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    // Removing the row clears its parent, which is how countNetRows stops counting
                    // deleted server rows.
                    mRongqi.removeView(viewparent);
                    pdi.remove(peizhongDescInfo);
                    
            }
        });
    }
    
    


    private void initBianjiButton(View view, final EditText descButton)
    {
        view.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only shows the caption field; nothing here hides it again.
                descButton.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public void onBackPressed()
    {
       // Back goes through finishActivity, so it also closes the listed activities and cancels a
       // running download.
       finishActivity();
    }
    
    
    /**
     * Downloads the bitmap for one server row off the main thread. It then writes the bitmap to a
     * file named by the ShouhouDesc hashCode and records that path on the row's entry.
     * doInBackground ignores its parameters and uses the stored URL.
     */
    class MyTask extends AsyncTask<String, Void, Bitmap>
    {

        private ShouhouDesc shoppinghoudesc;
        private PeizhongDescInfo peizhongDescInfo;
        
        public MyTask( ShouhouDesc shoppinghoudesc,
                PeizhongDescInfo peizhongDescInfo)
        {
            this.shoppinghoudesc = shoppinghoudesc;
            this.peizhongDescInfo = peizhongDescInfo;
        }
        
        @Override
        protected Bitmap doInBackground(String... params)
        {
            Bitmap loadBitmap = ImagePresenterHelper.getImagePresenter(R.drawable.ic_default).loadBitmap(
                    shoppinghoudesc.getImageUrl());
            return loadBitmap;
        }

        @Override
          protected void onPostExecute(Bitmap loadBitmap)
        {
            // loadBitmap may be null if the download failed. The path names the ".png" file that
            // saveBitmap writes, as addView does.
            FileUtils.saveBitmap(loadBitmap, shoppinghoudesc.hashCode() + "");
            peizhongDescInfo.setImageSrc(FileUtils.SDPATH
                    + shoppinghoudesc.hashCode() + ".png");
          }

    }

}
