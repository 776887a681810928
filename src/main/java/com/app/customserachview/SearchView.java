package com.app.customserachview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 搜索框: an input with a clear button and a back button over a list of tips. With the input empty
 * the tips are the hints; while typing they are the auto-complete entries, which the listener
 * refreshes for the text typed. The keyboard's search key or a tapped tip starts the search.
 */
public class SearchView extends LinearLayout implements View.OnClickListener {

	private EditText etInput;
	private ImageView ivDelete;
	private View btnBack;
	private ListView lvTips;
	private BaseAdapter hintAdapter;
	private BaseAdapter autoCompleteAdapter;
	private SearchViewListener listener;

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Inflated into this view, so the layout must hold the ids looked up below.
		LayoutInflater.from(context).inflate(R.layout.search_layout, this);
		etInput = (EditText) findViewById(R.id.search_et_input);
		ivDelete = (ImageView) findViewById(R.id.search_iv_delete);
		btnBack = findViewById(R.id.search_btn_back);
		lvTips = (ListView) findViewById(R.id.search_lv_tips);
		ivDelete.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		etInput.setOnClickListener(this);
		etInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every change runs through here, including setEditText and the clear button.
				showTips(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returns true for every action, so the editor's other actions go no further
				// either.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					lvTips.setVisibility(GONE);
					search();
				}
				return true;
			}
		});
		lvTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows of both adapters must hold txt_item_history.
				TextView tip = (TextView) view.findViewById(R.id.txt_item_history);
				// Setting the text runs showTips, which shows the list and asks for auto-complete.
				// The list is hidden only after that, so this order matters.
				setEditText(tip.getText().toString());
				lvTips.setVisibility(GONE);
				search();
			}
		});
	}

	public void setSearchViewListener(SearchViewListener listener) {
		this.listener = listener;
	}

	/** The tips shown while the input is empty. */
	public void setTipsHintAdapter(BaseAdapter adapter) {
		hintAdapter = adapter;
		// The hint adapter goes in at once only when the list has none. Otherwise it waits until
		// the input is emptied.
		if (lvTips.getAdapter() == null) {
			lvTips.setAdapter(adapter);
		}
	}

	/** The tips shown while typing; the listener refreshes its entries. */
	public void setAutoCompleteAdapter(BaseAdapter adapter) {
		autoCompleteAdapter = adapter;
	}

	/** Puts the text in the input, the cursor after it. */
	public void setEditText(String text) {
		etInput.setText(text);
		etInput.setSelection(etInput.getText().length());
	}

	private void showTips(String text) {
		if (text.length() > 0) {
			ivDelete.setVisibility(VISIBLE);
			// Swapped only when different, so typing does not reset the list on each key.
			if (autoCompleteAdapter != null && lvTips.getAdapter() != autoCompleteAdapter) {
				lvTips.setAdapter(autoCompleteAdapter);
			}
			lvTips.setVisibility(VISIBLE);
			if (listener != null) {
				listener.onRefreshAutoComplete(text);
			}
		} else {
			ivDelete.setVisibility(GONE);
			if (hintAdapter != null) {
				// Put back while hidden. It shows again when the input is tapped.
				lvTips.setAdapter(hintAdapter);
			}
			lvTips.setVisibility(GONE);
		}
	}

	private void search() {
		if (listener != null) {
			listener.onSearch(etInput.getText().toString());
		}
		// The keyboard is hidden after onSearch has run.
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
	}

	@Override
	public void onClick(View v) {
		if (v == etInput) {
			// Shows whichever adapter the list holds at the moment.
			lvTips.setVisibility(VISIBLE);
		} else if (v == ivDelete) {
			// Goes through the watcher, which hides this button and the tips.
			etInput.setText("");
		} else if (v == btnBack) {
			if (listener != null) {
				// With a listener, closing is left to it. Without one, only an Activity context is
				// finished.
				listener.onFinshs();
			} else if (getContext() instanceof Activity) {
				((Activity) getContext()).finish();
			}
		}
	}

	/** What the search box tells its owner. */
	public interface SearchViewListener {
		/** The text typed changed (not empty): refresh the auto-complete entries for it. */
		void onRefreshAutoComplete(String text);

		/** Search for the text in the input. */
		void onSearch(String text);

		/** The back button: the owner closes. */
		void onFinshs();
	}
}
