/*
 * Tests another user's page, opened with the user id in the paramID extra as a follow row starts
 * it. Its header numbers, posts and follow state come from the backend after creation, so each
 * check first waits for a known text. The list's position 0 is the user header and posts follow
 * newest first. Like and follow raise the counts on screen and repeated presses get a refusal
 * toast; a post's comment area and photo grid start the detail and photo screens with the post id,
 * photo index and author.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.model.protocol.bean.UserFeedResultB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 他人主页: another user's data and posts from the stand-in, liking a post, following the user, and
 * the ways on to a post's detail and pictures and to the user's fans and follows.
 */
@RunWith(RobolectricTestRunner.class)
public class UserWatcherActivityTest extends AppTestBase {

	/** Opens the page of that user as a follow row or a post's author opens it. */
	static UserWatcherActivity openPage(String userId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserWatcherActivity.class);
		intent.putExtra("paramID", userId);
		// setup() takes the activity through create, start and resume, so its load request is made
		// before the test starts waiting.
		return Robolectric.buildActivity(UserWatcherActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheUserAndLeadsToItsFansAndFollows() throws Exception {
		markLoggedIn("10001");
		final Activity a = openPage("10004");
		idleUntil(() -> "Alice".equals(textOf(a, R.id.tv_username)));
		assertEquals("1", textOf(a, R.id.tv_guanzhu_number));
		assertEquals("2", textOf(a, R.id.tv_fensi_number));

		click(a, R.id.ll_fans_click);
		assertEquals(OtherFansActivity.class.getName(), nextScreen(a).getComponent().getClassName());
		click(a, R.id.ll_watch_click);
		assertEquals(OtherWartchActivity.class.getName(), nextScreen(a).getComponent().getClassName());
		click(a, R.id.im_back_mywartch);
		// The back button only finishes the page; no next screen is started.
		assertTrue(a.isFinishing());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void thePostsShowAndOneIsLikedOpenedAndItsPicturesShown() throws Exception {
		// A brand-new viewer, so no like left on this post by an earlier test refuses the first
		// one here.
		markLoggedIn(registerNewAccount("13940001403", "123456"));
		Activity a = openPage("10001");
		final ListView list = (ListView) a.findViewById(R.id.lv_othershome);
		// the user's header, then the posts, newest first: the park topic (a cover), the handshake post
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		View topic = list.getAdapter().getView(1, null, list);
		assertEquals(View.VISIBLE, topic.findViewById(R.id.img_coverurl_group).getVisibility());
		View post = list.getAdapter().getView(2, null, list);
		assertEquals("豆豆学会握手了", text(post, R.id.txt_petgroup_title));

		// The count is read from the item before the click, so the test holds whatever likes other
		// tests added.
		int likes = Integer.parseInt(((UserFeedResultB) list.getAdapter().getItem(1)).getLikeNum());
		topic.findViewById(R.id.lin_zan_group).performClick();
		// The shown count rises at once, before the reply; the success toast comes only after it.
		assertEquals(String.valueOf(likes + 1), text(topic, R.id.txt_zan_group));
		idleUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
		topic.findViewById(R.id.lin_zan_group).performClick();
		idleUntil(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));

		topic.findViewById(R.id.lin_comment_group).performClick();
		Intent detail = nextScreen(a);
		assertEquals(UserFeedDetialActivity.class.getName(), detail.getComponent().getClassName());
		// The topic at position 1 is post 4, and its comment area opens that post's detail.
		assertEquals("4", ((postIdFrom) detail.getSerializableExtra("param")).getId());

		((GridView) post.findViewById(R.id.gv_petgroup_feedimg)).performItemClick(null, 1, 1);
		Intent photos = nextScreen(a);
		assertEquals(PhotosActivity.class.getName(), photos.getComponent().getClassName());
		// Grid item 1 gives current index 1; the nickname is the post's author, used as the
		// viewer's title.
		assertEquals(1, ((PhotoForm) photos.getSerializableExtra("param")).getCurrIndex());
		assertEquals("豆豆妈", ((PhotoForm) photos.getSerializableExtra("param")).getNickName());
	}

	@Test
	public void theFollowButtonFollowsOnce() throws Exception {
		markLoggedIn(registerNewAccount("13940001402", "123456"));
		final Activity a = openPage("10006");
		idleUntil(() -> "陈大宝".equals(textOf(a, R.id.tv_username)));
		// The expected count is worked out from what is shown, e.g. 2 fans become "3", so the test
		// holds for any starting number.
		final String more = String.valueOf(Integer.parseInt(textOf(a, R.id.tv_fensi_number)) + 1);
		click(a, R.id.im_add_wartch);
		idleUntil(() -> more.equals(textOf(a, R.id.tv_fensi_number)));
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
		click(a, R.id.im_add_wartch);
		idleUntil(() -> "您已经关注过了".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void anUnknownUserIsToldByItsErrorCode() throws Exception {
		openPage("99999");
		// An unknown id gets an error reply, and the page shows its error code "1" itself as the
		// toast text.
		idleUntil(() -> ShadowToast.showedToast("1"));
	}
}
