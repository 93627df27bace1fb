/*
 * Runs form, multipart and GET requests on one shared OkHttp client and routes each outcome to its
 * listener. onPostStart runs on the caller's thread before the request is queued. Network errors
 * go to onPostError, non-2xx statuses go to onPostFailure with the code, and a 2xx response goes
 * to onSuccess, whose result is then posted to onPostSuccess. When a progress listener is given,
 * the body is wrapped so that each read reports the bytes received so far.
 */
package org.minetec.http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import org.minetec.config.Config;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 异步网络请求：onSuccess在请求线程中解析结果，onPostSuccess/onPostFailure/onPostError和下载进度在主线程回调
 */
public class OkHttpUtil {

	private static final OkHttpClient client = new OkHttpClient();

	static {
		// All three timeouts use the same Config value, in milliseconds.
		client.setConnectTimeout(Config.NETWORK_CONNCTION_TIMEOUT, TimeUnit.MILLISECONDS);
		client.setReadTimeout(Config.NETWORK_CONNCTION_TIMEOUT, TimeUnit.MILLISECONDS);
		client.setWriteTimeout(Config.NETWORK_CONNCTION_TIMEOUT, TimeUnit.MILLISECONDS);
	}

	private static final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The constructor is protected, so instances come from subclasses.
	 */
	protected OkHttpUtil() {
	}

	/**
	 * 表单POST请求
	 */
	public void doPostAsyncRefresh(String url, Map<String, String> params, HttpResponseListener listener) {
		FormEncodingBuilder builder = new FormEncodingBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Null values are sent as empty strings rather than skipped.
			builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
		}
		enqueue(new Request.Builder().url(url).post(builder.build()).build(), null, listener);
	}

	/**
	 * multipart POST请求，fileParams可为null
	 */
	public void doPostAsyncRefresh(String url, Map<String, String> strParams, Map<String, File> fileParams, HttpResponseListener listener) {
		MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
		for (Map.Entry<String, String> entry : strParams.entrySet()) {
			builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
		}
		if (fileParams != null) {
			for (Map.Entry<String, File> entry : fileParams.entrySet()) {
				File file = entry.getValue();
				// Each file is sent under its map key, with its own name as the filename and a
				// generic binary type.
				builder.addFormDataPart(entry.getKey(), file.getName(),
						RequestBody.create(MediaType.parse("application/octet-stream"), file));
			}
		}
		enqueue(new Request.Builder().url(url).post(builder.build()).build(), null, listener);
	}

	/**
	 * GET下载，读取响应体时在主线程报告进度
	 */
	public void doAsyncGetLoadRefresh(String url, ProgressListener progressListener, HttpResponseListener<String> listener) {
		enqueue(new Request.Builder().url(url).get().build(), progressListener, listener);
	}

	@SuppressWarnings("unchecked")
	private void enqueue(final Request request, final ProgressListener progressListener, final HttpResponseListener listener) {
		listener.onPostStart(request);
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(final Request req, final IOException e) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onPostError(req, e);
					}
				});
			}

			@Override
			public void onResponse(Response response) {
				try {
					if (!response.isSuccessful()) {
						final int code = response.code();
						handler.post(new Runnable() {
							@Override
							public void run() {
								listener.onPostFailure(request, code);
							}
						});
						// The finally block still closes the body before this return.
						return;
					}
					if (progressListener != null) {
						response = response.newBuilder().body(new ProgressResponseBody(response.body(), progressListener)).build();
					}
					// onSuccess reads the body here; an IOException it throws goes to onPostError
					// instead.
					final Object result = listener.onSuccess(response);
					handler.post(new Runnable() {
						@Override
						public void run() {
							listener.onPostSuccess(result);
						}
					});
				} catch (final IOException e) {
					// Calling this callback's own onFailure posts onPostError, the same path as a
					// network failure.
					onFailure(request, e);
				} finally {
					try {
						response.body().close();
					} catch (IOException ignored) {
					}
				}
			}
		});
	}

	/**
	 * 统计读取字节数的响应体
	 */
	private static class ProgressResponseBody extends ResponseBody {

		private final ResponseBody body;
		private final ProgressListener listener;
		private BufferedSource source;

		ProgressResponseBody(ResponseBody body, ProgressListener listener) {
			this.body = body;
			this.listener = listener;
		}

		@Override
		public MediaType contentType() {
			return body.contentType();
		}

		@Override
		public long contentLength() throws IOException {
			return body.contentLength();
		}

		@Override
		public BufferedSource source() throws IOException {
			// The source is wrapped once, so every read of this body goes through the same
			// counter.
			if (source == null) {
				// contentLength may be -1 when the length is unknown; it is passed to the listener
				// as is.
				final long contentLength = body.contentLength();
				source = Okio.buffer(new ForwardingSource(body.source()) {
					long total = 0;

					@Override
					public long read(Buffer sink, long byteCount) throws IOException {
						long read = super.read(sink, byteCount);
						if (read != -1) {
							total += read;
						}
						// total changes on later reads, so its value is copied for the posted
						// task. With 1000 bytes read as 600 and then 400, the updates are 600,
						// then 1000, then 1000 with done true when read returns -1.
						final long bytesRead = total;
						final boolean done = read == -1;
						handler.post(new Runnable() {
							@Override
							public void run() {
								listener.postUpdate(bytesRead, contentLength, done);
							}
						});
						return read;
					}
				});
			}
			return source;
		}

		@Override
		public void close() throws IOException {
			body.close();
		}
	}
}
