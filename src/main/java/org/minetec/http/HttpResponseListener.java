/*
 * Callback contract for one HTTP request. onSuccess turns the raw OkHttp Response into Result and
 * may throw IOException, while the onPost methods report start, success, failure with an error
 * number, or an I/O error to the caller.
 */
package org.minetec.http;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 网络请求返回监听类
 */
public abstract class HttpResponseListener<Result> {

	/**
	 * Optional hook that does nothing unless overridden.
	 */
	public void onPostStart(Request request) {}

	/**
	 * 返回给予用户成功结果
	 */
	public abstract void onPostSuccess(Result result);

	/**
	 * 返回给予用户失败结果
	 */
	public abstract void onPostFailure(Request request, int errno);

	/**
	 * 返回给予用户错误结果
	 */
	public abstract void onPostError(Request requestResult, IOException e);

	/**
	 * 网络请求成功,返回的数据结果界面解析
	 */
	public abstract Result onSuccess(Response response) throws IOException;

}
