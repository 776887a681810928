/*
 * Hosts a search screen made of a ViewPager of three PetPage pages linked to a PagerTab strip,
 * plus a TwoSerachView whose submitted key opens PetShowActivity inside an IdFrom. onCreate builds
 * the views and pages in initView before initEvents attaches listeners, because those listeners
 * read the pages list and the views found there. Only page 0 is loaded up front; every other page
 * loads its data when it becomes the selected page. The soft keyboard is hidden on tab clicks,
 * during page scrolling, on cancel, on back and on touches that reach the activity.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.ui.view.PagerTab;
import com.evrovel.cku.ToastUtil;
import com.evrovel.twosearch.ChongwuSearchAdapter;
import com.evrovel.twosearch.PetPage;
import com.evrovel.twosearch.TwoSerachView;
import com.evrovel.utils.AndroidUserTools;

import java.util.ArrayList;

public class TwoSearchActivity extends Activity implements View.OnClickListener {
    private TwoSerachView mTwoSearchView;
    private EditText mAutoTetxView;
    private TextView mTextCancle;

    private ArrayList<PetPage> pages;
    private PagerTab mTap;
    private ViewPager viewpager;
    private ChongwuSearchAdapter chongwuSearchAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, so it comes first, even ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.woidget_search);
        initView();
        initEvents();
    }

    private void initView() {

        // onPageSelected calls pages.get(position), so every position the pager can report needs
        // an entry here; each page is built with its index, 0 to 2.
        pages = new ArrayList<PetPage>();
        for (int i = 0; i < 3; i++) {
            PetPage petPage = new PetPage(this, i);
            pages.add(petPage);
        }
        mTap = (PagerTab) findViewById(R.id.tab);
        viewpager = (ViewPager) findViewById(R.id.pager);
        mAutoTetxView = (EditText) findViewById(R.id.search_autotextvew);
        mTextCancle = (TextView) findViewById(R.id.text_cancel_search);
        mTwoSearchView = (TwoSerachView) findViewById(R.id.twoserachview);
        chongwuSearchAdapter = new ChongwuSearchAdapter(pages);
        viewpager.setAdapter(chongwuSearchAdapter);
        mTap.setViewPager(viewpager);
        mTap.setTabBackground(0x55ff0000, 0);
        mTap.setTabTextColor(0xff000000, 0xff888888);
        mTap.setIndicatorColor(getResources().getColor(com.ecommerce.R.color.dingyue_color));
    }

    private void initEvents() {
        // ViewPager does not call onPageSelected for the page shown at start, so page 0 is loaded
        // here by hand.
        pages.get(0).initData();
        mTap.setOnClickListener(this);
        mTextCancle.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // Focus is cleared from the search box before the new page loads. initData runs on
                // every selection, so returning to a page loads it again.
                mAutoTetxView.clearFocus();
                pages.get(arg0).initData();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

                // This runs on every scroll callback, so a single swipe hides the keyboard many
                // times over.
                AndroidUserTools.hideKeyBoard(TwoSearchActivity.this, mAutoTetxView);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        mTwoSearchView.setSearchViewListener(new TwoSerachView.TwoSearchViewListener() {
            @Override
            public void onSearch(String key) {
                Log.e("**************************", key);
                // A null or empty key stops here with a short toast, and nothing is launched.
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.showShort(TwoSearchActivity.this, "请输入搜索内容");
                } else {
                    // Only the pet type name is set on the form, which is sent as a Serializable
                    // under the "param" key.
                    IdFrom form = new IdFrom();
                    form.setPetTypeName(key);
                    Intent intent = new Intent(TwoSearchActivity.this, PetShowActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("param", form);
                    intent.putExtras(bundle);
                    TwoSearchActivity.this.startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.tab:
                AndroidUserTools.hideKeyBoard(TwoSearchActivity.this, mAutoTetxView);
                break;
            case R.id.text_cancel_search:
                // The keyboard is hidden only when getHIdeKeyBoarState returns true, but finish
                // runs either way.
                if (AndroidUserTools.getHIdeKeyBoarState(TwoSearchActivity.this)) {
                    AndroidUserTools.hideKeyBoard(TwoSearchActivity.this, mAutoTetxView);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If a view has focus, the touch is used only to hide the keyboard, and the result of
        // hideSoftInputFromWindow is returned. super handles the event only when no view has
        // focus.
        if (this.getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {

        // Back does not call super.onBackPressed. It uses the same conditional keyboard hide as
        // the cancel button and then finishes.
        if (AndroidUserTools.getHIdeKeyBoarState(TwoSearchActivity.this)) {
            AndroidUserTools.hideKeyBoard(TwoSearchActivity.this, mAutoTetxView);
        }
        finish();
    }
}
