/*
 * Static state for photo selection, shared across activities: an activity list and a selectable
 * image count.
 */
package selectphoto;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {
	public static List<Activity> activityList = new ArrayList<Activity>();
	public static int num = 5;// 事先设定可选图像的张数

}
