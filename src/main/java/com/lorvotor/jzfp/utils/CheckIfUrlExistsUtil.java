/*
 * Tests whether a URL answers by sending a HEAD request on a shared client, then reports the
 * outcome on the context's main thread through the two abstract hooks a subclass supplies. A
 * network failure and any non-2xx status both end in noExists, and only a successful status ends
 * in exists.
 */
package com.lorvotor.jzfp.utils;

import android.content.Context;
import android.os.Handler;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 异步检查网络地址是否存在，结果在主线程回调
 */
public abstract class CheckIfUrlExistsUtil {

	private static final OkHttpClient client = new OkHttpClient();

	private final Handler handler;

	public CheckIfUrlExistsUtil(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	protected abstract void exists();

	protected abstract void noExists();

	public void checkUrl(String url) {
		// HEAD asks for status and headers only, so no body is downloaded.
		Request request = new Request.Builder().url(url).head().build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						noExists();
					}
				});
			}

			@Override
			public void onResponse(Response response) throws IOException {
				final boolean found = response.isSuccessful();
				// The body is closed on the OkHttp thread before posting, so the connection is
				// released whatever the hooks do.
				response.body().close();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (found) {
							exists();
						} else {
							noExists();
						}
					}
				});
			}
		});
	}
}
