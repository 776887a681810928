/*
 * A small stand-in for android-async-http, written for this project: the asynchronous client that
 * HTTPCaller calls. Each request runs on a background thread pool with an httpclient 4.5 client
 * (pooled connections, timeouts, user agent, a cookie store kept in a shared HttpContext) and its
 * result goes to the AsyncHttpResponseHandler. Only plain http is set up (the app's servers are all
 * http).
 */
package com.loopj.android.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class AsyncHttpClient {
	private static final int DEFAULT_MAX_CONNECTIONS = 10;
	private static final int DEFAULT_TIMEOUT = 10 * 1000;
	private static final int BUFFER_SIZE = 4096;

	private final PoolingHttpClientConnectionManager connectionManager;
	private final CloseableHttpClient httpClient;
	private final HttpContext httpContext;
	private final ExecutorService threadPool;
	private volatile int timeout = DEFAULT_TIMEOUT;
	private volatile String userAgent = null;

	public AsyncHttpClient() {
		// The SSL socket factory of httpclient 4.5 is left out on purpose: under Robolectric the
		// older org.apache.http.conn.ssl classes of android-all shadow the ones it needs.
		Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory())
				.build();
		// With only "http" registered, an https URL fails with httpclient's
		// UnsupportedSchemeException and reaches onFailure with status 0. The library itself also
		// serves https.
		connectionManager = new PoolingHttpClientConnectionManager(registry);
		// As the library's client, which checks a kept connection before each reuse: one the server
		// closed in the meantime (a restart) is not used again.
		connectionManager.setValidateAfterInactivity(1);
		setMaxConnections(DEFAULT_MAX_CONNECTIONS);
		// A pooled connection is checked before it is used again, and, like the library's
		// RetryHandler, a request that found its connection closed by the server
		// (NoHttpResponseException) is sent again, up to five times.
		connectionManager.setValidateAfterInactivity(1);
		httpClient = HttpClients.custom().setConnectionManager(connectionManager)
				.setRetryHandler(new DefaultHttpRequestRetryHandler(5, true)).build();

		httpContext = new BasicHttpContext();
		httpContext.setAttribute(HttpClientContext.COOKIE_STORE, new BasicCookieStore());

		threadPool = Executors.newCachedThreadPool(new ThreadFactory() {
			private final AtomicInteger count = new AtomicInteger();

			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "AsyncHttpClient-" + count.incrementAndGet());
				t.setDaemon(true);
				return t;
			}
		});
	}

	/**
	 * The context shared by all requests; it holds the cookie store (ClientContext.COOKIE_STORE).
	 * When the store is removed, the next request starts a new, empty one.
	 */
	public HttpContext getHttpContext() {
		return httpContext;
	}

	/** Most connections open at once (in all and to one host). */
	public void setMaxConnections(int maxConnections) {
		if (maxConnections < 1) {
			maxConnections = DEFAULT_MAX_CONNECTIONS;
		}
		connectionManager.setMaxTotal(maxConnections);
		connectionManager.setDefaultMaxPerRoute(maxConnections);
	}

	/** Connect, read and wait-for-connection timeout in milliseconds. */
	public void setTimeout(int timeout) {
		this.timeout = timeout < 0 ? DEFAULT_TIMEOUT : timeout;
	}

	/** User-Agent sent with each request (null: httpclient's own). */
	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public void get(String url, AsyncHttpResponseHandler responseHandler) {
		get(null, url, null, null, responseHandler);
	}

	/** GET; the string fields of params (may be null) are added to the URL's query. */
	public void get(Context context, String url, Header[] headers, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		String query = params == null ? "" : params.getParamString();
		if (query.length() > 0 && url != null) {
			url = url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
		}
		sendRequest(new HttpGet(), url, headers, null, null, responseHandler);
	}

	public void post(Context context, String url, HttpEntity entity, String contentType, AsyncHttpResponseHandler responseHandler) {
		post(context, url, null, entity, contentType, responseHandler);
	}

	/** POST of an entity; a non-null contentType replaces the entity's own Content-Type. */
	public void post(Context context, String url, Header[] headers, HttpEntity entity, String contentType, AsyncHttpResponseHandler responseHandler) {
		sendRequest(new HttpPost(), url, headers, entity, contentType, responseHandler);
	}

	/** POST of params (may be null: no body) as a form or multipart body. */
	public void post(Context context, String url, Header[] headers, RequestParams params, String contentType, AsyncHttpResponseHandler responseHandler) {
		HttpEntity entity = params == null ? null : params.getEntity();
		sendRequest(new HttpPost(), url, headers, entity, contentType, responseHandler);
	}

	public void put(Context context, String url, Header[] headers, HttpEntity entity, String contentType, AsyncHttpResponseHandler responseHandler) {
		sendRequest(new HttpPut(), url, headers, entity, contentType, responseHandler);
	}

	public void delete(Context context, String url, Header[] headers, AsyncHttpResponseHandler responseHandler) {
		sendRequest(new HttpDelete(), url, headers, null, null, responseHandler);
	}

	private void sendRequest(final HttpRequestBase request, final String url, final Header[] headers,
			final HttpEntity entity, final String contentType, final AsyncHttpResponseHandler handler) {
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				int status = 0;
				Header[] responseHeaders = null;
				byte[] body = null;
				String reason = null;
				try {
					request.setURI(URI.create(url));
					prepare(request, headers, entity, contentType, handler);

					CloseableHttpResponse response = httpClient.execute(request, requestContext());
					try {
						status = response.getStatusLine().getStatusCode();
						reason = response.getStatusLine().getReasonPhrase();
						responseHeaders = response.getAllHeaders();
						body = readBody(response.getEntity(), handler);
					} finally {
						response.close();
					}
				} catch (Throwable e) {
					// No answer, or it broke off: status 0 unless a status line had come.
					if (handler != null) {
						handler.sendFailure(status, responseHeaders, body, e);
					}
					return;
				}

				// A null handler is accepted here and the answer is dropped. The library's
				// sendRequest throws IllegalArgumentException for a null handler.
				if (handler == null) {
					return;
				}
				if (status >= 200 && status < 300) {
					handler.sendSuccess(status, responseHeaders, body);
				} else {
					handler.sendFailure(status, responseHeaders, body, new HttpResponseException(status, reason));
				}
			}
		});
	}

	private void prepare(HttpRequestBase request, Header[] headers, HttpEntity entity, String contentType,
			AsyncHttpResponseHandler handler) {
		request.setConfig(RequestConfig.custom()
				.setConnectTimeout(timeout)
				.setSocketTimeout(timeout)
				.setConnectionRequestTimeout(timeout)
				.build());
		if (headers != null) {
			for (Header h : headers) {
				if (h != null) {
					request.addHeader(h);
				}
			}
		}
		if (userAgent != null && !request.containsHeader("User-Agent")) {
			request.setHeader("User-Agent", userAgent);
		}
		if (handler != null && handler.isCancelCache()) {
			request.setHeader("Cache-Control", "no-cache");
		}
		if (contentType != null) {
			request.setHeader("Content-Type", contentType);
		}
		if (entity != null && request instanceof HttpEntityEnclosingRequestBase) {
			((HttpEntityEnclosingRequestBase) request).setEntity(new ProgressEntity(entity, handler));
		}
	}

	/** A per-request context over the shared one, so the cookie store is shared. */
	private HttpContext requestContext() {
		synchronized (httpContext) {
			if (httpContext.getAttribute(HttpClientContext.COOKIE_STORE) == null) {
				httpContext.setAttribute(HttpClientContext.COOKIE_STORE, new BasicCookieStore());
			}
		}
		return new BasicHttpContext(httpContext);
	}

	private static byte[] readBody(HttpEntity entity, AsyncHttpResponseHandler handler) throws IOException {
		if (entity == null) {
			return null;
		}
		long length = entity.getContentLength();
		int total = length > Integer.MAX_VALUE ? -1 : (int) length;
		InputStream in = entity.getContent();
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream(total > 0 ? total : BUFFER_SIZE);
			byte[] buffer = new byte[BUFFER_SIZE];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				if (handler != null) {
					handler.sendProgress(out.size(), total, false);
				}
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** Reports upload progress while the request body is written. */
	private static class ProgressEntity extends HttpEntityWrapper {
		private final AsyncHttpResponseHandler handler;

		ProgressEntity(HttpEntity entity, AsyncHttpResponseHandler handler) {
			super(entity);
			this.handler = handler;
		}

		@Override
		public void writeTo(OutputStream outStream) throws IOException {
			if (handler == null) {
				super.writeTo(outStream);
				return;
			}
			long length = getContentLength();
			final int total = length > Integer.MAX_VALUE ? -1 : (int) length;
			final long[] written = new long[2]; // bytes written, bytes at the last report
			OutputStream counting = new FilterOutputStream(outStream) {
				@Override
				public void write(int b) throws IOException {
					out.write(b);
					count(1);
				}

				@Override
				public void write(byte[] b, int off, int len) throws IOException {
					out.write(b, off, len);
					count(len);
				}

				private void count(int n) {
					written[0] += n;
					if (written[0] - written[1] >= BUFFER_SIZE || written[0] == total) {
						written[1] = written[0];
						handler.sendProgress((int) written[0], total, true);
					}
				}
			};
			super.writeTo(counting);
			counting.flush();
			if (written[1] != written[0]) {
				handler.sendProgress((int) written[0], total, true);
			}
		}
	}
}
