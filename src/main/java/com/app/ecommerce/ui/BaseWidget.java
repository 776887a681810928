package com.app.ecommerce.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.app.ecommerce.activity.persenter.Presenter;

/**
 * Base of the screen widgets. A widget is placed in its activity's layout by class name; the
 * activity finds it, hands it the callback view with setWidgetView and then calls start(),
 * which builds the content through the hooks below.
 */
public abstract class BaseWidget extends FrameLayout {

	private Presenter presenter = null;

	public BaseWidget(Context context) {
		super(context);
	}

	public BaseWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Builds the widget: the presenter first (content creation uses it), then the content, then
	 * the after-create work, then the listeners. Call it after setWidgetView.
	 */
	public void start() {
		// Kept so destroy() releases the same presenter; a null presenter is allowed and skips
		// onCreate.
		presenter = getPresenter();
		if (presenter != null) {
			presenter.onCreate(getContext());
		}
		onCreateContent();
		onAfterCreate();
		addViewAction();
	}

	/** Inflates the layout as this widget's content. */
	protected void loadLayout(int layoutId) {
		// With attachToRoot true the inflated views go straight under this FrameLayout.
		LayoutInflater.from(getContext()).inflate(layoutId, this, true);
	}

	/** May return null for widgets without a presenter. */
	public abstract Presenter getPresenter();

	/** The host activity, as the callback view of the widget. */
	public abstract void setWidgetView(IView iview);

	/** Loads the layout and looks up the views. */
	protected abstract void onCreateContent();

	/** Runs after onCreateContent, before addViewAction. */
	protected abstract void onAfterCreate();

	/** Sets the listeners on the views. */
	protected abstract void addViewAction();

	/** Passed on by hosts from Activity.onStart. */
	public void onStart() {
	}

	/** Passed on by hosts from Activity.onResume. */
	public void onResume() {
	}

	/** Passed on by hosts from Activity.onDestroy. */
	public void onDestroy() {
		// Does the same as destroy(), so a host may call either one.
		destroy();
	}

	/** Releases the presenter; hosts call it (or onDestroy) when the screen is destroyed. */
	public void destroy() {
		if (presenter != null) {
			presenter.onDestroy();
			// Cleared so a second destroy or onDestroy does not call presenter.onDestroy again.
			presenter = null;
		}
	}
}
