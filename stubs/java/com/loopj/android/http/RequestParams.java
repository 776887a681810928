/*
 * A small stand-in for android-async-http, written for this project: the request parameters that
 * HTTPCaller builds (string fields, files and streams). Without files or streams they go out as a
 * UTF-8 form, otherwise as multipart/form-data (httpmime); on a GET the string fields form the query.
 */
package com.loopj.android.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {
	private final List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
	private final List<FileParam> fileParams = new ArrayList<FileParam>();
	private final List<StreamParam> streamParams = new ArrayList<StreamParam>();
	/** Sends multipart/form-data even when there is no file or stream. */
	private boolean multipart = false;

	public RequestParams() {
	}

	/**
	 * Adds a string field; a name may be added more than once. Null names or values are left out.
	 */
	public void add(String key, String value) {
		if (key != null && value != null) {
			paramsList.add(new BasicNameValuePair(key, value));
		}
	}

	/**
	 * Adds a file part, sent as application/octet-stream.
	 */
	public void put(String key, File file) throws FileNotFoundException {
		put(key, file, null);
	}

	/**
	 * Adds a file part with the given content type (application/octet-stream when null).
	 */
	public void put(String key, File file, String contentType) throws FileNotFoundException {
		if (file == null || !file.exists()) {
			throw new FileNotFoundException(String.valueOf(file));
		}
		if (key != null) {
			fileParams.add(new FileParam(key, file, contentType));
		}
	}

	/**
	 * Adds a stream part under the given file name; the stream is read once, when the request is
	 * sent.
	 */
	public void put(String key, InputStream stream, String name) {
		if (key != null && stream != null) {
			streamParams.add(new StreamParam(key, stream, name));
		}
	}

	/**
	 * The string fields, in the order they were added (a copy).
	 */
	public List<BasicNameValuePair> getParamsList() {
		return new ArrayList<BasicNameValuePair>(paramsList);
	}

	/**
	 * Replaces the string fields.
	 *
	 * @param list		the new string fields (null: none)
	 * @param multipart	true to send multipart/form-data even when there is no file or stream
	 */
	public void setParamsList(List<BasicNameValuePair> list, boolean multipart) {
		paramsList.clear();
		if (list != null) {
			for (BasicNameValuePair pair : list) {
				if (pair != null) {
					add(pair.getName(), pair.getValue());
				}
			}
		}
		this.multipart = multipart;
	}

	/** The string fields as a UTF-8 query string ("" when there are none). */
	String getParamString() {
		return URLEncodedUtils.format(paramsList, Consts.UTF_8);
	}

	/** The request body: a UTF-8 form, or multipart when there are files or streams. */
	HttpEntity getEntity() {
		if (!multipart && fileParams.isEmpty() && streamParams.isEmpty()) {
			return new UrlEncodedFormEntity(paramsList, Consts.UTF_8);
		}

		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		builder.setCharset(Consts.UTF_8);
		ContentType text = ContentType.create("text/plain", Consts.UTF_8);
		for (BasicNameValuePair pair : paramsList) {
			builder.addTextBody(pair.getName(), pair.getValue(), text);
		}
		for (FileParam fp : fileParams) {
			ContentType type = fp.contentType == null ? ContentType.APPLICATION_OCTET_STREAM
					: ContentType.parse(fp.contentType);
			builder.addBinaryBody(fp.key, fp.file, type, fp.file.getName());
		}
		for (StreamParam sp : streamParams) {
			builder.addBinaryBody(sp.key, sp.stream, ContentType.APPLICATION_OCTET_STREAM, sp.name);
		}
		return builder.build();
	}

	private static class FileParam {
		final String key;
		final File file;
		final String contentType;

		FileParam(String key, File file, String contentType) {
			this.key = key;
			this.file = file;
			this.contentType = contentType;
		}
	}

	private static class StreamParam {
		final String key;
		final InputStream stream;
		final String name;

		StreamParam(String key, InputStream stream, String name) {
			this.key = key;
			this.stream = stream;
			this.name = name;
		}
	}
}
