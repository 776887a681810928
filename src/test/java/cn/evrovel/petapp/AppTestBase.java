package cn.evrovel.petapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.DaoManager;
import com.app.ecommerce.util.SPManager;

import org.junit.After;
import org.junit.BeforeClass;

import java.lang.reflect.Field;

import petserver.PetServer;

/**
 * Base of the app's tests. The backend stand-in runs once per JVM. Robolectric makes a new
 * Application for every test in the same class loader, while the app's singletons live for the
 * process: after each test they are dropped, so that the next test's Application starts them
 * afresh, as a new process would.
 */
public abstract class AppTestBase {

	@BeforeClass
	public static void startServer() {
		PetServer.start();
	}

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

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	protected static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("no answer in time", condition.call());
	}

	/** A callback that keeps what the controller hands it. */
	public static class Answer<T> extends RequestDataCallback<T> {
		private volatile boolean called;
		private T value;

		@Override
		public void dataCallback(T obj) {
			value = obj;
			called = true;
		}

		/** Waits for the answer, running the main looper where it arrives. */
		public T get() throws Exception {
			idleUntil(() -> called);
			return value;
		}
	}
}
