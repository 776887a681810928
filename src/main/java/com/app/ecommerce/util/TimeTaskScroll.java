/*
 * Periodic task that scrolls a horizontal list in steps. Each run posts a message to a handler, so
 * the scroll runs on the thread that built this task, not on the timer thread.
 */
package com.app.ecommerce.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.app.ecommerce.ui.view.HorizontalListView;

import java.util.TimerTask;

public class TimeTaskScroll extends TimerTask {

	private HorizontalListView listView;
	private int index;
	
	public TimeTaskScroll(Context context,HorizontalListView listView)
	{
		this.listView = listView;
	}
	
	@Override
	public void run() {
		Message message = handler.obtainMessage();
		handler.sendMessage(message);
	}
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			// The index cycles 1, 2, 3, 0, so the scroll offsets are 1000, 2000, 3000, then back
			// to 0.
			index++;
			if (index == 4) {
				index = 0;
			}
			listView.scrollTo(1000*index);
			listView.getWidth();
			Log.i("val", (100*index)+"....listview宽"+"..............index"+index+"listView.getCount()"+listView.getCount());
		};
	};

}
