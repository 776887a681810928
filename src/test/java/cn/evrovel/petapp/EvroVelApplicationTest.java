/*
 * Checks what EvroVelApplication stores at startup. The first test reads the preferences and
 * singletons left by the one start Robolectric made. The second test seeds the settings and calls
 * onCreate again to play a second start.
 */
package cn.evrovel.petapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.DaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: Robolectric creates EvroVelApplication from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class EvroVelApplicationTest extends AppTestBase {

	@Test
	public void firstStartStoresBlankSettingsAndCountsTheRun() {
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof EvroVelApplication);
		// The run counter reads 1 because Robolectric created the Application exactly once before
		// the test.
		assertEquals(1, app.getSharedPreferences("count", Context.MODE_PRIVATE).getInt("count", 0));
		SharedPreferences settings = app.getSharedPreferences("usersetting", Context.MODE_PRIVATE);
		assertTrue(settings.getBoolean("x_null", false));
		assertEquals("", settings.getString("x_uuid", null));
		// the DAO's tables exist: a query over them answers, empty
		assertEquals(0, DaoManager.Instance().getUsers().size());
		assertNotNull(RuntimeData.getInstance().getConfigData());
	}

	@Test
	public void nextStartReadsTheStoredSettingsBack() {
		EvroVelApplication app = (EvroVelApplication) RuntimeEnvironment.getApplication();
		app.getSharedPreferences("usersetting", Context.MODE_PRIVATE).edit()
				.putBoolean("x_null", true).putString("x_uuid", "u-42")
				.putString("x_addressName", "张三").commit();

		// A second onCreate on the same instance acts as the next start: the counter moves to 2
		// and the seeded settings are read back.
		app.onCreate();

		assertEquals(2, app.getSharedPreferences("count", Context.MODE_PRIVATE).getInt("count", 0));
		assertEquals("u-42", RuntimeData.getInstance().getSettingData().getUuid());
		assertEquals("张三", RuntimeData.getInstance().getSettingData().getAddressName());
	}
}
