/*
 * Base for the app's activities: a final onCreate runs a fixed sequence of hooks. First
 * onBeforeCreate fetches the subclass's presenter, then the activity is registered with
 * ActivityManager and RuntimeData, then onCreateContent finds the layout by reflection, then
 * onAfterCreate runs addViewAction. Screens pass a Serializable Form to each other under the
 * "param" extra through goTo and getParam. Lifecycle callbacks cancel the shared toast, destroy
 * the presenter and record in a static flag whether the app went to the background.
 */
package com.app.ecommerce.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.ActivityManager;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.Form;
import com.app.ecommerce.util.MLog;
import com.app.ecommerce.util.Util;

import java.io.Serializable;

public abstract class BaseActivity extends Activity {
	private static final String TAG = "BaseActivity";

	/**
	 * Starts as the lowercased fully-qualified class name and is rewritten by onCreateContent into
	 * the layout resource name.
	 */
	private String XMLName = null;
	public static String packageName;

	private Presenter presenter = null;
	private IActivityResult activityResult = null;
	/**
	 * Static, so every subclass instance shares it; set in onStop when the app has gone to the
	 * background and cleared by the next onResume.
	 */
	private static boolean isBack = false;

	private Activity mActivity;
	private ProgressBar progressBar;
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, which onCreateContent calls, or the feature request
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		XMLName = getClass().getName().toLowerCase();
		
		// Runs before super.onCreate, so the presenter is already set when the superclass and the
		// content hooks run.
		onBeforeCreate(savedInstanceState);
		super.onCreate(savedInstanceState);

		ActivityManager.getAppManager().addActivity(this);
		RuntimeData.getInstance().setCurrentActivity(this);

		onCreateContent(savedInstanceState);

		onAfterCreate(savedInstanceState);
	}

	/**
	 * 获得Presenter
	 * @return
	 */
	protected abstract Presenter getPresenter();

	/**
	 * 在setContentView()前调用
	 * 
	 * @param savedInstanceState
	 */
	protected void onBeforeCreate(Bundle savedInstanceState) {
		presenter = getPresenter();
	}

	/**
	 * 在setContentView()后调用
	 * 
	 * @param savedInstanceState
	 */
	protected void onAfterCreate(Bundle savedInstanceState) {
		addViewAction();
	}

	protected void addViewAction() {
	}

	public void onFinish(Activity activity) {
		ActivityManager.getAppManager().finishActivity(activity);
	}

	public void goTo(Class<? extends Activity> clazz, Form switchForm) {
		// -1 means no intent flags are set.
		this.goTo(clazz, switchForm, -1);
	}

	public void goTo(Class<? extends Activity> clazz, Form switchForm,
			int flags) {
		Intent intent = new Intent();

		// The form goes under the "param" key that getParam reads back.
		if (switchForm != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("param", switchForm);
			intent.putExtras(bundle);
		}
		if (flags > -1) {
			intent.setFlags(flags);
		}
		intent.setClass(this, clazz);
		startActivity(intent);
	}

	/**
	 * Returns null when the intent has no extras or no "param" entry; the cast is unchecked, so a
	 * wrong T fails with ClassCastException at the caller's assignment.
	 */
	public <T> T getParam() {
		T temp = null;
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			Serializable obj = bundle.getSerializable("param");
			if (obj != null) {
				temp = (T) obj;
			}
		}
		return temp;
	}

	protected void onCreateContent(Bundle savedInstanceState) {
		System.out.println("base 中的onCreateContent");
		try {
			// 获取包名、类名
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			packageName = info.packageName;
			// Reads the generated R.layout class by reflection, because the layout id is derived
			// from the class name at run time.
			Class<?> c = Class.forName(packageName + ".R$layout");
			// 从类名中获取精确类名
			XMLName = "activity_"
					+ XMLName.substring(XMLName.lastIndexOf(".") + 1).replace(
							"activity", "");
			int mainView = c.getDeclaredField(XMLName).getInt(null);
			this.setContentView(mainView);
		} catch (Exception e) {
			MLog.i(TAG, "onCreateContent error : " + e.getMessage());
		}
	}

	protected String getResString(int id) {
		return this.getString(id);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancels the shared toast so it does not linger over the next screen.
		this.cancelToast();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isBack) {
			isBack = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.onDestroy();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (!isBack) {
			// Only checked while the flag is false, so once set it stays true until a resume
			// clears it.
			isBack = Util.isApplicationBroughtToBackground(this);
			if (MLog.debug) {
				MLog.i("back", Boolean.toString(isBack));
			}
		}
	}

	protected void showToast(int id) {
		String str = this.getResString(id);
		this.showToast(str);
	}

	protected void showToast(String str) {
		CustomToast.Instance().showToastCenter(this, str);
	}

	protected void cancelToast() {
		CustomToast.Instance().cancel();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results reach the listener, and its boolean return is ignored.
		if (resultCode == Activity.RESULT_OK && activityResult != null) {
			activityResult.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void setActivityResult(IActivityResult actResult) {
		activityResult = actResult;
	}

	public boolean isFinishing() {
		return super.isFinishing();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isProcess = false;
		switch (keyCode) {
		// Back finishes this activity and consumes the key without calling the superclass.
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			isProcess = true;
			break;
		default:
			isProcess = super.onKeyDown(keyCode, event);
			break;
		}
		return isProcess;
	}
	
	// 用于掉用系统会退键退出程序
	public long firstTime;
	protected void exit() {
		// firstTime starts at 0, so the first call always shows the toast; a second call within
		// 2000 ms of it finishes and ends the process.
		if (System.currentTimeMillis() - firstTime > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次后退键退出程序",
					Toast.LENGTH_SHORT).show();
			firstTime = System.currentTimeMillis();
		} else {
			finish();
			System.exit(0);
		}
	}
}
