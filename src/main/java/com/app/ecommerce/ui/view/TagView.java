package com.app.ecommerce.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import cn.evrovel.petapp.R;

/**
 * 标签: one tag of a TagListView, its title in the title colour inside a rounded outline of the same
 * colour (a tag's own background replaces the outline).
 */
public class TagView extends TextView {

	public TagView(Context context) {
		this(context, null);
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float dp = getResources().getDisplayMetrics().density;
		int color = getResources().getColor(R.color.bg_top_title_color);
		setTextColor(color);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		setGravity(Gravity.CENTER);
		setSingleLine(true);
		setPadding((int) (12 * dp), (int) (5 * dp), (int) (12 * dp), (int) (5 * dp));
		GradientDrawable outline = new GradientDrawable();
		outline.setColor(Color.WHITE);
		outline.setCornerRadius(14 * dp);
		// At least 1 px, so the outline stays visible at densities below 1.
		outline.setStroke(Math.max(1, (int) dp), color);
		setBackgroundDrawable(outline);
	}

	/** Shows the tag: its title, its left and right pictures and its background, where it has them. */
	public void setTag(Tag tag) {
		// This overloads View.setTag(Object), so only a call with a Tag-typed argument comes here;
		// TagListView reads the stored tag back on a click.
		super.setTag(tag);
		setText(tag.getTitle());
		// A resource id of 0 leaves that side without a picture.
		setCompoundDrawablesWithIntrinsicBounds(tag.getLeftDrawableResId(), 0, tag.getRightDrawableResId(), 0);
		// Without a background resource, the outline made in the constructor stays.
		if (tag.getBackgroundResId() != 0) {
			setBackgroundResource(tag.getBackgroundResId());
		}
		// Checked tags are shown as selected, which state-list backgrounds can draw differently.
		setSelected(tag.isChecked());
	}
}
