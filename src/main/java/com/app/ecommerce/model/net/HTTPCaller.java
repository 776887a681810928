package com.app.ecommerce.model.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.util.MLog;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * httpCaller，http请求集合。
 */
public class HTTPCaller {
	private static HTTPCaller _instance = null;
	private AsyncHttpClient client = null;
	private Gson gson = null;
	
	/**
	 * 单例
	 * @return HTTPCaller
	 */
	public static HTTPCaller Instance() {
		// The instance is created on the first call and shared afterwards, so client settings and
		// the cookie store are common to all callers.
		if (_instance == null) {
			_instance = new HTTPCaller();
		}
		
		return _instance;
	}
	
	private HTTPCaller() {
		client = new AsyncHttpClient();
		// Allows up to 100 concurrent connections on the shared client.
		client.setMaxConnections(100);
		// Timeout is 6000 milliseconds, i.e. six seconds for connect and socket reads.
		client.setTimeout(6000);
		// Uses the platform's default HTTP agent string so requests identify like the system HTTP
		// stack.
		client.setUserAgent(System.getProperty("http.agent"));
		
		// 使用 Gson 解析器
		gson = new Gson();
	}
	
	/**
	 * 清理Cookie
	 */
	public void clearCookie() {
	    // Removing the store from the HTTP context drops all cookies kept for later requests on
	    // the shared client.
	    client.getHttpContext().removeAttribute(ClientContext.COOKIE_STORE);
	}
	
	/**
	 * HTTP Delete操作
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param response HttpResponseHandler	回调
	 */
	public void delete(String url, Header[] header, HttpResponseHandler response) {
		client.delete(null, url, header, response);
	}
	
	/**
	 * HTTP Get操作
	 * @param url String	地址
	 * @param header Header[]	请求头
	 * @param response HttpResponseHandler	回调
	 */
	public void get(String url, Header[] header, HttpResponseHandler response) {
		client.get(null, url, header, null, response);
	}
	
	/**
	 * HTTP POST方式操作
	 * @param url String	地址
	 * @param header Header[]	请求头
	 * @param postBody List<BasicNameValuePair>	请求内容
	 * @param response HttpResponseHandler	回调
	 */
	public void post(String url, Header[] header, List<BasicNameValuePair> postBody, HttpResponseHandler response) {
		try {
			if (postBody == null) {
				// A null body is replaced by an empty list so an empty form entity can still be
				// built and sent.
				postBody = new ArrayList<BasicNameValuePair>(2);
			}
			
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(postBody, "utf-8");
			client.post(null, url, header, entity, "application/x-www-form-urlencoded", response);
		} catch (Exception e) {
			// Errors while building the form entity are reported as status -1 with the exception
			// message as the body, so callers see them through the same failure path as HTTP
			// errors.
			if (response != null)
			    response.onFailure(-1, e.getMessage().getBytes());
		}
	}
	
	/**
	 * HTTP PUT操作
	 * @param url String	地址
	 * @param header Header[]	请求头
	 * @param putBody List<BasicNameValuePair>	请求内容
	 * @param response HttpResponseHandler	回调
	 */
	public void put(String url, Header[] header, List<BasicNameValuePair> putBody, HttpResponseHandler response) {
		try {
			if (putBody == null) {
				// Same as POST: a null body becomes an empty form so the PUT is still sent.
				putBody = new ArrayList<BasicNameValuePair>(2);
			}
			
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(putBody, "utf-8");
			client.put(null, url, header, entity, "application/x-www-form-urlencoded", response);
		} catch (Exception e) {
			if (response != null)
			    response.onFailure(-1, e.getMessage().getBytes());
		}
	}
	
	/**
	 * HTTP POST方式操作文件
	 * @param url String	地址
	 * @param header Header[]	请求头
	 * @param filePath String	文件路径
	 * @param response HttpResponseHandler	回调
	 * @return boolean 是否发送成功
	 */
	public boolean postFile(String url, Header[] header, String filePath, HttpResponseHandler response) {
		boolean result = false;
		// Returns false without sending when the path is empty, the file does not exist, or
		// building the request throws; the handler is only called once true is returned.
		if (!TextUtils.isEmpty(filePath)) {
		    try {
			    File myFile = new File(filePath);
			    if (myFile.exists()) {			//附件
			    	RequestParams params = new RequestParams();
			    	params.put("file", myFile);
			        List<BasicNameValuePair> paramsList = params.getParamsList();
			        // The parameter list is written back with the flag set before posting, for all
			        // three file overloads.
			        params.setParamsList(paramsList, true);
			    	client.post(null, url, header, params, null, response);
			        result = true;
			    }
		    } catch (Exception e) {
		    }
		}
		return result;
	}
	
	/**
	 * HTTP POST方式操作文件
	 * @param url String	地址
	 * @param header Header[]	请求头
	 * @param data byte[]	文件内容
	 * @param response HttpResponseHandler	回调
	 */
	public void postFile(String url, Header[] header, byte[] data, HttpResponseHandler response) {
		RequestParams params = new RequestParams();
		
		ByteArrayInputStream in = new ByteArrayInputStream(data);
    	// The stream is added with an empty file name; data must not be null, since the stream
    	// constructor needs an array.
    	params.put("file", in, "");
        List<BasicNameValuePair> paramsList = params.getParamsList();
        params.setParamsList(paramsList, true);
    	client.post(null, url, header, params, null, response);
	}
	
	/**
	 * HTTP POST方式操作文件
	 * @param url String	地址
	 * @param header Header[]	请求头
	 * @param params RequestParams	请求参数
	 * @param response HttpResponseHandler	回调
	 */
	public void postFile(String url, Header[] header, RequestParams params, HttpResponseHandler response) {
		// A null params object is passed straight to the client, giving a POST with no body.
		if (params != null) {
			List<BasicNameValuePair> paramsList = params.getParamsList();
	        params.setParamsList(paramsList, true);
		}
    	client.post(null, url, header, params, null, response);
	}
	
	/**
	 * HTTP POST方式发送字节数据
	 * @param context Context	上下文
	 * @param url String	地址
	 * @param header Header[]	请求头
	 * @param data byte[]	请求内容
	 * @param contentType String	内容类型
	 * @param response HttpResponseHandler	回调
	 */
	public void post(Context context, String url, Header[] header, byte[] data, String contentType, HttpResponseHandler response) {
		ByteArrayEntity en = new ByteArrayEntity(data);
		client.post(context, url, header, en, contentType, response);
	}
	
	/*
	 * 统一化网络访问接口，将Http结果转换成Json结果
	 */
	/**
	 * HTTP Delete操作
	 * @param clazz Class<T>	解析类型
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param request RequestDataCallback<T>	回调
	 */
	public <T> void delete(final Class<T> clazz, final String url, Header[] header, final RequestDataCallback<T> request) {
		HttpResponseHandler response = new HttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, byte[] responseBody) {
				super.onFailure(statusCode, responseBody);
				
				if (MLog.debug) {
					try {
						// The body is only decoded for logging; a null body throws here and is
						// swallowed so the callback below still runs.
						String str = new String(responseBody, HTTP.UTF_8);
						MLog.i("Http", url + " " + statusCode + " " + str);
					} catch (Exception e) {
						
					}
				}
				
				// Every failure, whatever the status code, is reported to the caller as a null
				// result.
				request.dataCallback(null);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			    
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					
					if (MLog.debug)
					    MLog.i("Http", url + " " + statusCode + " " + str);
                    // Any parse or decode error ends in dataCallback(null), the same value as a
                    // network failure, so callers cannot tell the two apart from the result alone.
                    T s = gson.fromJson(str, clazz);
                    request.dataCallback(s);
					
				} catch (Exception e) {
					if (MLog.debug)
					    e.printStackTrace();
					request.dataCallback(null);
				}
			}
			
		};
		
		delete(url, header, response);
	}
	
	/**
	 * HTTP Get操作
	 * @param clazz Class<T>	解析类型
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param request RequestDataCallback<T>	回调
	 */
	public <T> void get(final Class<T> clazz, final String url, Header[] header, final RequestDataCallback<T> request) {
	    
	    HttpResponseHandler response = new HttpResponseHandler() {
	        
	        @Override
	        public void onFailure(int statusCode, byte[] responseBody) {
	            super.onFailure(statusCode, responseBody);
	            
	            if (MLog.debug) {
	                try {
	                    String str = new String(responseBody, HTTP.UTF_8);
	                    MLog.i("Http", url + " " + statusCode + " " + str);
	                } catch (Exception e) {
	                }
	            }
	            
	            request.dataCallback(null);
	        }
	        
	        @Override
	        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
	            
	            try {
	            	String str = new String(responseBody, HTTP.UTF_8);
	            	
	            	if (MLog.debug)
	            	    MLog.i("Http", url + " " + statusCode + " " + str);
	            	
	            	T s = gson.fromJson(str, clazz);
	            	
	            	request.dataCallback(s);
	            	
	            } catch (Exception e) {
	            	if (MLog.debug)
	            	    e.printStackTrace();
	            	request.dataCallback(null);
	            }
	        }
	        
	    };
		get(url, header, response);
	}
	
	/**
	 * HTTP POST方式操作，加字符串的Body参数
	 * @param clazz Class<T>	解析类型
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param postBody List<BasicNameValuePair>	请求内容
	 * @param request RequestDataCallback<T>	回调
	 */
	public <T> void post(final Class<T> clazz, final String url, Header[] header, List<BasicNameValuePair> postBody, final RequestDataCallback<T> request) {
		post(clazz, url, header, postBody, request, true);
	}
	
	/**
	 * HTTP POST方式操作，加字符串的Body参数
	 * @param clazz Class<T>	解析类型
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param postBody List<BasicNameValuePair>	请求内容
	 * @param request RequestDataCallback<T>	回调
	 * @param cancelOther 传给回调的自动取消标志
	 */
	public <T> void post(final Class<T> clazz, final String url, Header[] header, List<BasicNameValuePair> postBody, final RequestDataCallback<T> request, boolean cancelOther) {
		// cancelOther is handed to the handler constructor; the two-argument overloads always pass
		// true.
		HttpResponseHandler response = new HttpResponseHandler(cancelOther) {
			
			@Override
			public void onFailure(int statusCode, byte[] responseBody) {
				super.onFailure(statusCode, responseBody);
				
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					// Unlike most other handlers, this one logs the failure body even when
					// MLog.debug is off.
					MLog.i("Http", url + " " + statusCode + " " + str);
				} catch (Exception e) {
					
				}
				System.out.println("嗯嗯网络访问异常");
				request.dataCallback(null);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					// A body that is valid JSON but does not match clazz may still yield a partly
					// filled object rather than null.
					T s = gson.fromJson(str, clazz);
					request.dataCallback(s);
				} catch (Exception e) {
					e.printStackTrace();
					request.dataCallback(null);
				}
			}
			
		};
		
		post(url, header, postBody, response);
	}
	
	/**
	 * HTTP PUT方式操作，加字符串的Body参数
	 * @param clazz Class<T>	解析类型
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param putBody List<BasicNameValuePair>	请求内容
	 * @param request RequestDataCallback<T>	回调
	 */
	public <T> void put(final Class<T> clazz, final String url, Header[] header, List<BasicNameValuePair> putBody, final RequestDataCallback<T> request) {
		HttpResponseHandler response = new HttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, byte[] responseBody) {
				super.onFailure(statusCode, responseBody);
				
				if (MLog.debug) {
					try {
						String str = new String(responseBody, HTTP.UTF_8);
						MLog.i("Http", url + " " + statusCode + " " + str);
					} catch (Exception e) {
						
					}
				}
				
				request.dataCallback(null);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			
				try {
					String str = new String(responseBody, HTTP.UTF_8);
				
					if (MLog.debug)
					    MLog.i("Http", url + " " + statusCode + " " + str);
                    T s = gson.fromJson(str, clazz);
                    request.dataCallback(s);
					
				} catch (Exception e) {
					if (MLog.debug)
					    e.printStackTrace();
					request.dataCallback(null);
				}
			}
			
		};
		
		put(url, header, putBody, response);
	}
	
	/**
	 * HTTP POST方式操作文件
	 * @param clazz Class<T>	解析类型
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param filePath String	文件路径
	 * @param progress HttpProgress	进度回调
	 * @param request RequestDataCallback<T>	回调
	 */
	public <T> void postFile(final Class<T> clazz, final String url, Header[] header, String filePath, final HttpProgress progress, final RequestDataCallback<T> request) {
		HttpResponseHandler response = new HttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, byte[] responseBody) {
				super.onFailure(statusCode, responseBody);
				
				if (MLog.debug) {
					try {
						String str = new String(responseBody, HTTP.UTF_8);
						MLog.i("Http", url + " " + statusCode + " " + str);
					} catch (Exception e) {
						
					}
				}
				
				request.dataCallback(null);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					
					if (MLog.debug)
					    MLog.i("Http", url + " " + statusCode + " " + str);
                    T s = gson.fromJson(str, clazz);
                    request.dataCallback(s);
					
				} catch (Exception e) {
					if (MLog.debug)
					    e.printStackTrace();
					request.dataCallback(null);
				}
			}
			
			@Override
			public void onProgress(int bytesWritten, int totalSize, boolean ori) {
				if (progress != null) {
					// Upload progress is only forwarded when a progress listener was given; the
					// result still arrives through request.
					progress.onProgress(bytesWritten, totalSize, ori);
				}
			}
			
		};
		
		// If the file path is empty or missing, postFile returns false without sending, and this
		// callback is never called.
		postFile(url, header, filePath, response);
	}
	
	/**
	 * HTTP POST方式操作文件
	 * @param clazz Class<T>	解析类型
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param data byte[]	文件内容
	 * @param progress HttpProgress	进度回调
	 * @param request RequestDataCallback<T>	回调
	 */
	public <T> void postFile(final Class<T> clazz, final String url, Header[] header, byte[] data, final HttpProgress progress, final RequestDataCallback<T> request) {
		HttpResponseHandler response = new HttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, byte[] responseBody) {
				super.onFailure(statusCode, responseBody);
				
				if (MLog.debug) {
					try {
						String str = new String(responseBody, HTTP.UTF_8);
						MLog.i("Http", url + " " + statusCode + " " + str);
					} catch (Exception e) {
						
					}
				}
				
				request.dataCallback(null);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					
					if (MLog.debug)
					    MLog.i("Http", url + " " + statusCode + " " + str);
					T s = gson.fromJson(str, clazz);
                    request.dataCallback(s);
					
				} catch (Exception e) {
					if (MLog.debug)
					    e.printStackTrace();
					request.dataCallback(null);
				}
			}
			
			@Override
			public void onProgress(int bytesWritten, int totalSize, boolean ori) {
				if (progress != null) {
					// Progress counts come straight from the client and are passed on unchanged.
					progress.onProgress(bytesWritten, totalSize, ori);
				}
			}
			
		};
		
		postFile(url, header, data, response);
	}
	
	/**
	 * HTTP POST方式发送字节数据
	 * @param context Context	上下文
	 * @param clazz Class<T>	解析类型
	 * @param url String	地址
	 * @param header Header[]	请求头
	 * @param data byte[]	请求内容
	 * @param contentType String	内容类型
	 * @param request RequestDataCallback<T>	回调
	 */
	public <T> void post(final Context context, final Class<T> clazz, final String url, Header[] header, byte[] data, String contentType, final RequestDataCallback<T> request) {
		HttpResponseHandler response = new HttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, byte[] responseBody) {
				super.onFailure(statusCode, responseBody);
				
				if (MLog.debug) {
					try {
						String str = new String(responseBody, HTTP.UTF_8);
						MLog.i("Http", url + " " + statusCode + " " + str);
					} catch (Exception e) {
						
					}
				}
				
				request.dataCallback(null);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					
					if (MLog.debug)
					    MLog.i("Http", url + " " + statusCode + " " + str);
                    T s = gson.fromJson(str, clazz);
                    request.dataCallback(s);
					
				} catch (Exception e) {
					if (MLog.debug)
					    e.printStackTrace();
					request.dataCallback(null);
				}
			}
			
		};
		
		// The context is passed to the client, which lets requests be grouped by it; the other
		// calls pass null.
		post(context, url, header, data, contentType, response);
	}
	
	/**
	 * HTTP POST方式操作文件，同时加字符串的Body参数
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param list List<BasicNameValuePair>	请求内容，名为 "portraitImg" + 序号 的项为文件路径
	 * @param response HttpResponseHandler	回调
	 * @return boolean 是否加入了文件
	 */
	public boolean postListFile(String url, Header[] header, List<BasicNameValuePair> list, HttpResponseHandler response) {
		boolean result = false;
		 
		 RequestParams params = null;
		 
		 if (list != null && list.size() > 0) {
        	params = new RequestParams();
        	
        	for (int i = 0; i < list.size(); i++) {
				// A file entry is recognised only when its name matches its own position in the
				// list, e.g. the item at index 2 must be named "portraitImg2"; the same name at
				// another index is sent as a plain string field.
				if (list.get(i).getName().equals("portraitImg" + i)) {
					try {
					    File myFile = new File(list.get(i).getValue());
						 if (myFile.exists()) {
							 // A path that does not exist is skipped without error, and the rest
							 // of the form is still posted; the return value stays false unless at
							 // least one file was added.
							 params.put("portraitImg" + i, myFile, "image/jpeg");
							 result = true;
						 }
					 } catch (Exception e) {
					 	e.printStackTrace();
					 }
				 } else {
					 params.add(list.get(i).getName(), list.get(i).getValue());
				 }
        	 }
		 }
		
		// When the list is null or empty, params stays null and the POST is sent with no body
		// parameters.
		client.post(null, url, header, params, null, response);
		return result;
	}
	
	/**
	 * HTTP POST方式操作文件，同时加字符串的Body参数
	 * @param clazz Class<T>	解析类型
	 * @param url String	地址
	 * @param header Header[]	请求头
	 * @param list List<BasicNameValuePair>	请求内容
	 * @param request RequestDataCallback<T>	回调
	 */
	public <T> void postList(final Class<T> clazz, final String url, Header[] header, List<BasicNameValuePair> list, final RequestDataCallback<T> request) {
		HttpResponseHandler response = new HttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, byte[] responseBody) {
				super.onFailure(statusCode, responseBody);
				
				if (MLog.debug) {
					try {
						String str = new String(responseBody, HTTP.UTF_8);
						MLog.i("Http", url + " " + statusCode + " " + str);
					} catch (Exception e) {
						
					}
				}
				
				request.dataCallback(null);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					
					if (MLog.debug)
					    MLog.i("Http", url + " " + statusCode + " " + str);
                    T s = gson.fromJson(str, clazz);
                    request.dataCallback(s);
					
				} catch (Exception e) {
					request.dataCallback(null);
				}
			}
			
		};
		
		postListFile(url, header, list, response);
	}

	/**
	 * HTTP GET方式操作，加字符串的查询参数
	 * @param clazz Class<T>	解析类型
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param param List<BasicNameValuePair>	请求内容
	 * @param request RequestDataCallback<T>	回调
	 */
	public <T> void get(final Class<T> clazz, final String url, Header[] header, List<BasicNameValuePair> param, final RequestDataCallback<T> request) {
		HttpResponseHandler response = new HttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, byte[] responseBody) {
				super.onFailure(statusCode, responseBody);
				
				if (MLog.debug) {
					try {
						String str = new String(responseBody, HTTP.UTF_8);
						MLog.i("Http", url + " " + statusCode + " " + str);
					} catch (Exception e) {
						if (MLog.debug)
						    e.printStackTrace();
					}
				}
				
				// This variant alone accepts a null callback; every other wrapper calls request
				// unconditionally.
				if (request != null)
				    request.dataCallback(null);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			    
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					
					if (MLog.debug)
					    MLog.i("Http", url + " " + statusCode + " " + str);
                    T s = gson.fromJson(str, clazz);
                    
                    if (request != null)
                        request.dataCallback(s);
					
				} catch (Exception e) {
					if (MLog.debug)
					    e.printStackTrace();
					if (request != null)
					    request.dataCallback(null);
				}
			}
			
		};
		
		// A null list keeps the headers through get(url, header, response), and an empty non-null
		// list builds no RequestParams but still keeps the headers in the private get.
		if (param == null) {
			get(url, header, response);
		} else {
			get(url, header, param, response);
		}
	}
	
	/**
	 * HTTP GET方式操作，加字符串的查询参数
	 * @param url String	地址
	 * @param header Header[]	请求头
	 * @param param List<BasicNameValuePair>	请求内容
	 * @param response HttpResponseHandler	回调
	 */
	public void get(String url, Header[] header, List<BasicNameValuePair> param, HttpResponseHandler response) {
		RequestParams ps = null;
		
		if (param != null && param.size() > 0) {
			ps = new RequestParams();
			
			for (BasicNameValuePair bp : param) {
				ps.add(bp.getName(), bp.getValue());
			}
		}
		
		get(url, header, ps, response);
	}
	
	/**
	 * HTTP GET方式操作，加字符串的查询参数
	 * @param url
	 * @param header
	 * @param ps
	 * @param response
	 */
	private void get(String url, Header[] header, RequestParams ps, HttpResponseHandler response) {
		if (ps != null) {
            client.get(null, url, header, ps, response);
		} else {
			// With no parameters the request still goes out with the given headers.
			client.get(null, url, header, null, response);
		}
	}
	
	/**
	 * HTTP POST方式操作文件，并加字符串的Body参数(单个文件)
	 * @param clazz Class<T>	解析类型
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param list List<BasicNameValuePair>	请求内容
	 * @param request RequestDataCallback<T>	回调
	 * @param imgname String	文件项的名称
	 */
	public <T> void postList2(final Class<T> clazz, final String url, Header[] header, List<BasicNameValuePair> list, final RequestDataCallback<T> request, String imgname) {
		HttpResponseHandler response = new HttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, byte[] responseBody) {
				super.onFailure(statusCode, responseBody);
				
				if (MLog.debug) {
					try {
						String str = new String(responseBody, HTTP.UTF_8);
						MLog.i("Http", url + " " + statusCode + " " + str);
					} catch (Exception e) {
						
					}
				}
				
				request.dataCallback(null);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					
					if (MLog.debug)
					    MLog.i("Http", url + " " + statusCode + " " + str);
                    T s = gson.fromJson(str, clazz);
                    request.dataCallback(s);
					
				} catch (Exception e) {
					request.dataCallback(null);
				}
			}
			
		};
		
		postListFile2(url, header, list, response,imgname);
	}
	
	/**
     * HTTP POST方式操作文件，同时加字符串的Body参数
     * @param url String    地址
     * @param header Header[]   请求头
     * @param list List<BasicNameValuePair>   请求内容
     * @param response HttpResponseHandler  回调
     * @param imgname String   文件项的名称
     * @return boolean 是否加入了文件
     */
    public boolean postListFile2(String url, Header[] header, List<BasicNameValuePair> list, HttpResponseHandler response,String imgname) {
        boolean result = false;
         
         RequestParams params = null;
         
         if (list != null && list.size() > 0) {
            params = new RequestParams();
            
            for (int i = 0; i < list.size(); i++) {
                // Every entry with this name is treated as a file, so duplicates add the same
                // field name more than once.
                if (list.get(i).getName().equals(imgname)) {
                    try {
                        File myFile = new File(list.get(i).getValue());
                         if (myFile.exists()) {
                             params.put(imgname, myFile, "image/jpeg");
                             result = true;
                         }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                 } else {
                     params.add(list.get(i).getName(), list.get(i).getValue());
                 }
             }
         }
        
        client.post(null, url, header, params, null, response);
        return result;
    }
    
    /**
	 * HTTP POST方式操作文件，并加字符串的Body参数(两个文件)
	 * @param clazz Class<T>	解析类型
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param list List<BasicNameValuePair>	请求内容
	 * @param request RequestDataCallback<T>	回调
	 * @param imgname1 String	第一个文件项的名称
	 * @param imgname2 String	第二个文件项的名称
	 */
	public <T> void postList4(final Class<T> clazz, final String url, Header[] header, List<BasicNameValuePair> list, final RequestDataCallback<T> request, String imgname1,String imgname2) {
		HttpResponseHandler response = new HttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, byte[] responseBody) {
				super.onFailure(statusCode, responseBody);
				
					// Failure bodies are logged here whether or not debug logging is enabled.
					try {
						String str = new String(responseBody, HTTP.UTF_8);
						MLog.i("Http", url + " " + statusCode + " " + str);
					} catch (Exception e) {
						
					}
				
				
				request.dataCallback(null);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					
					if (MLog.debug)
					    MLog.i("Http", url + " " + statusCode + " " + str);
                    T s = gson.fromJson(str, clazz);
                    request.dataCallback(s);
					
				} catch (Exception e) {
					request.dataCallback(null);
				}
			}
			
		};
		
		postListFile4(url, header, list, response,imgname1,imgname2);
	}
	
	/**
	 * HTTP POST方式操作文件，两个文件，同时加字符串的Body参数
	 * @param url String	地址
	 * @param header Header[]	请求头
	 * @param list List<BasicNameValuePair>	请求内容
	 * @param response HttpResponseHandler	回调
	 * @param imgname1 String	第一个文件项的名称
	 * @param imgname2 String	第二个文件项的名称
	 * @return boolean 是否加入了文件；请求内容为空时不发送并返回true
	 */
	public boolean postListFile4(String url, Header[] header, List<BasicNameValuePair> list, HttpResponseHandler response,String imgname1,String imgname2) {
		boolean result = false;
		MultipartEntity reqEntity = new MultipartEntity();
		if (list != null && list.size() >= 1) {
			for (int i = 0; i < list.size(); i++) {
				try {
					// Entries matching either name become file parts under that name; all others
					// become UTF-8 string parts. A failure on one entry is logged and the loop
					// moves on to the next.
					if(imgname1.equals(list.get(i).getName()) || imgname2.equals(list.get(i).getName())){
						File myFile = new File(list.get(i).getValue());
						if (myFile.exists()) {
							FileBody bin = new FileBody(myFile);
							if(imgname1.equals(list.get(i).getName())){
								reqEntity.addPart(imgname1, bin);
							}else{
								reqEntity.addPart(imgname2, bin);
							}
							result = true;
						}
					}else{
						StringBody comment = new StringBody(list.get(i).getValue(),Charset.forName(HTTP.UTF_8));
						reqEntity.addPart(list.get(i).getName(), comment);
					}
				} catch (Exception e) {
					Log.e("*****upload file error!!!!"+e.getMessage(), "");
				}
			}
			// The header array is passed on with the multipart entity, and its content type is
			// left to the client.
			client.post(null, url, header, reqEntity, null, response);
		} else {
			// An empty or null list sends nothing and returns true, so the response handler is
			// never called and a wrapping RequestDataCallback never receives a value.
			return true;
		}
		return result;
	}

	
	/**
	 * HTTP POST方式操作文件，并加字符串的Body参数(单个文件)
	 * @param clazz Class<T>	解析类型
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param list List<BasicNameValuePair>	请求内容
	 * @param request RequestDataCallback<T>	回调
	 * @param imgname String	文件项的名称
	 */
	public <T> void postList3(final Class<T> clazz, final String url, Header[] header, List<BasicNameValuePair> list, final RequestDataCallback<T> request, String imgname) {
		HttpResponseHandler response = new HttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, byte[] responseBody) {
				super.onFailure(statusCode, responseBody);
				
				if (MLog.debug) {
					try {
						String str = new String(responseBody, HTTP.UTF_8);
						MLog.i("Http", url + " " + statusCode + " " + str);
					} catch (Exception e) {
						
					}
				}
				
				request.dataCallback(null);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					
					if (MLog.debug)
					    MLog.i("Http", url + " " + statusCode + " " + str);
                    T s = gson.fromJson(str, clazz);
                    request.dataCallback(s);
					
				} catch (Exception e) {
					request.dataCallback(null);
				}
			}
			
		};
		
		postListFile3(url, header, list, response,imgname);
	}
	
	/**
     * HTTP POST方式操作文件，同时加字符串的Body参数
     * @param url String    地址
     * @param header Header[]   请求头
     * @param list List<BasicNameValuePair>   请求内容
     * @param response HttpResponseHandler  回调
     * @param imgname String   文件项的名称
     * @return boolean 是否加入了文件
     */
    public boolean postListFile3(String url, Header[] header, List<BasicNameValuePair> list, HttpResponseHandler response,String imgname) {
        boolean result = false;
        MultipartEntity reqEntity = new MultipartEntity();
        if (list != null && list.size() > 0) {     
            for (int i = 0; i < list.size(); i++) {
                // Only entries named exactly imgname are read as file paths; a missing file is
                // left out and the request is still sent.
                if (list.get(i).getName().equals(imgname)) {
                    try {
                        File myFile = new File(list.get(i).getValue());
                         if (myFile.exists()) {
                             FileBody bin = new FileBody(myFile);
                             reqEntity.addPart(imgname, bin);
                             result = true;
                         }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                 } else {
                	try {   
           	        Log.i("****************debug***",list.get(i).getValue());
					StringBody comment = new StringBody(list.get(i).getValue(),Charset.forName(HTTP.UTF_8));
					reqEntity.addPart(list.get(i).getName(), comment);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
                 }
             } 
         }
        // Headers are sent here too, and the multipart body is posted even when the list
        // was empty or every file was missing.
        client.post(null, url, header, reqEntity, null, response);  
        
        return result;
    }

	/**
	 * HTTP POST方式操作，Body为JSON字符串
	 * @param clazz Class<T>	解析类型
	 * @param url String	资源地址
	 * @param header Header[]	请求头
	 * @param pairs String	JSON请求内容
	 * @param request RequestDataCallback<T>	回调
	 */
	public <T> void postJson(final Class<T> clazz, final String url, Header[] header, String pairs, final RequestDataCallback<T> request) {
		HttpResponseHandler response = new HttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, byte[] responseBody) {
				super.onFailure(statusCode, responseBody);
				
				// The failure body is logged even with debug off; decode errors are ignored so the
				// null callback still fires.
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					MLog.i("Http", url + " " + statusCode + " " + str);
				} catch (Exception e) {
					
				}
				
				request.dataCallback(null);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			
				try {
					String str = new String(responseBody, HTTP.UTF_8);
					
					if (MLog.debug)
					    MLog.i("Http", url + " " + statusCode + " " + str);
					
                    T s = gson.fromJson(str, clazz);
                    request.dataCallback(s);
					
				} catch (Exception e) {
					
					request.dataCallback(null);
				}
			}
			
		};
		
		postJson2C(url, header, pairs, response);
	}
	
	/**
	 * HTTP POST方式发送JSON字符串
	 * @param url String	地址
	 * @param header Header[]	请求头
	 * @param pairs String	JSON请求内容
	 * @param response HttpResponseHandler	回调
	 */
	public void postJson2C(String url, Header[] header, String pairs, HttpResponseHandler response) {
		try {
			// StringEntity is built with UTF-8 for the body bytes.
			StringEntity entity = new StringEntity(pairs.toString(), HTTP.UTF_8);
			entity.setContentType("application/json");
			// The header array is passed on; the body is posted with the entity's own JSON content
			// type.
			client.post(null, url, header, entity, null, response);
		} catch (UnsupportedCharsetException e) {
			System.out.println("嗯嗯,json格式不对");
			e.printStackTrace();
		}
	}
}
