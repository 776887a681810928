/*
 * Lets the user crop an image whose source path arrives in the "path" intent extra and whose
 * output path arrives in "new_path". The image is decoded with a power-of-two sample size so that
 * large images come in near 720 pixels, then shown in a ClipImageView. A worker thread sleeps one
 * second and then posts message 0 to a Handler, which hides the progress bar and does the decode.
 * Confirming writes the clipped bitmap as a JPEG to the output path and returns that path as the
 * result data. The loaded bitmap is kept in a field so it can be recycled on reload and in
 * onDestroy.
 */
package com.app.photoselect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.MLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description: [裁剪Activity] <br>
 */
public class CropActivity extends BaseActivity {
    private ClipImageView imgClipView;
    private String img_path;
    /**
     * Destination for the cropped JPEG; the result Uri is also parsed from it.
     */
    private String img_path_new;
    private Handler handler = null;
    private ProgressBar pb;
    /**
     * Bitmap currently shown; recycled before a reload and again in onDestroy.
     */
    private Bitmap bitmap = null;
    private Button btn_top_left=null;
    private Button btn_top_Right=null;

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_crop);
        setTitle("裁切");
        btn_top_left = (Button) findViewById(R.id.btn_top_left);
        btn_top_Right = (Button) findViewById(R.id.btn_top_Right);
        pb = (ProgressBar) findViewById(R.id.pb);

        btn_top_Right.setText("确认");
        btn_top_left.setText("取消");

        btn_top_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
                CropActivity.this.finish();
            }
        });

        btn_top_Right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                crop();

            }
        });

    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        // The Handler is created before the worker thread starts, so the handler field is already
        // set when the thread posts to it.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The progress bar is hidden for every message, not only for message 0.
                pb.setVisibility(View.GONE);

                if (msg.what == 0) {
                    try {
                        File file = new File(img_path);
                        // The previous bitmap is recycled before a new one replaces it.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        bitmap = decodeFile(file);
                        imgClipView.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        // Failures are printed only when MLog.debug is set; otherwise they are
                        // silently ignored.
                        if (MLog.debug) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        };

        pb.setVisibility(View.VISIBLE);
        super.onAfterCreate(savedInstanceState);
        imgClipView = (ClipImageView) findViewById(R.id.src_pic);
        Intent it = this.getIntent();
        img_path = it.getStringExtra("path");
        img_path_new = it.getStringExtra("new_path");
        // With an empty source path no thread starts, so the progress bar stays visible and no
        // image is loaded.
        if (!TextUtils.isEmpty(img_path)) {
            new Thread() {

                @Override
                public void run() {

                    try {
                        // One-second pause before the load signal; an interruption is only
                        // printed, and the message is still sent.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    CropActivity.this.handler.sendEmptyMessage(0);
                }
            }.start();

        }

    }

    @Override
    protected void addViewAction() {

        super.addViewAction();
    }

    /**
     * Description: [裁剪] <br>
     */
    public void crop() {
        try {
            Bitmap bitmap = imgClipView.clip();

            // 将流写入文件中
            FileOutputStream fos = new FileOutputStream(
                    new File(img_path_new));
            // Quality 100 is the maximum JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            bitmap.recycle();
            Intent intent = new Intent();
            // The Uri is parsed from the bare path, so it carries a scheme only if new_path
            // already contains one.
            Uri uri = Uri.parse(img_path_new);
            intent.setData(uri);
            this.setResult(RESULT_OK, intent);

        } catch (Exception e) {
            // If clipping or writing fails, no result is set, yet the activity still finishes
            // below.
            e.printStackTrace();
        }
        this.finish();

    }

    /**
     * zoomIn and zoomOut forward to the clip view's scale methods.
     */
    protected void zoomIn() {
        imgClipView.scaleBig();
    }

    protected void zoomOut() {
        imgClipView.scaleSmall();
    }

    /**
     * Decodes in two passes: first only the dimensions, then the pixels with a sample size picked
     * from the longest side. Returns null on an IOException or if decoding fails.
     */
    private Bitmap decodeFile(File f) {
        Bitmap b = null;
        try {
            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixel memory.
            o.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            // Picks the power of two nearest in log scale to longest/720. A 3000-pixel side gives
            // log(0.24)/log(0.5) ≈ 2.06, rounded to 2, so scale is 4 and the result is 750 pixels.
            // An 800-pixel side gives about 0.15, rounded to 0, so scale stays 1.
            if (o.outHeight > 720 || o.outWidth > 720) {
                scale = (int) Math
                        .pow(2,
                                (int) Math.round(Math.log(720
                                        / (double) Math.max(o.outHeight,
                                        o.outWidth))
                                        / Math.log(0.5)));
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imgClipView.clearFocus();
        // Frees the displayed bitmap's pixels when the activity is destroyed.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

}
