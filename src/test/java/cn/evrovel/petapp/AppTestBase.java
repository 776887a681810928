package cn.evrovel.petapp;

import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.DaoManager;
import com.app.ecommerce.util.SPManager;

import org.junit.After;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new Application for every test in the same class loader, while the app's
 * singletons live for the process. After each test they are dropped, so that the next test's
 * Application starts them afresh, as a new process would.
 */
public abstract class AppTestBase {

	@After
	public void dropSingletons() throws Exception {
		RuntimeData.getInstance().destroy();
		clear(RuntimeData.class, "_instance");
		clear(DaoManager.class, "_instance");
		clear(SPManager.class, "_instance");
	}

	private static void clear(Class<?> cls, String field) throws Exception {
		Field f = cls.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, null);
	}
}
