package com.evrovel.userfans;

import android.content.Context;

import com.example.sortlistview.GroupMemberBean;

import java.util.List;

/**
 * 粉丝列表的适配器: the shared fans/follows adapter in its fans form.
 */
public class IuserFanAdapter extends IUserFansAdapter {

	public IuserFanAdapter(Context mContext, List<GroupMemberBean> list) {
		// Passes "粉丝" as the label for the shared adapter's fans form.
		super(mContext, list, "粉丝");
	}
}
