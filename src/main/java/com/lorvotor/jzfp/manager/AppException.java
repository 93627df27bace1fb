/*
 * Handles uncaught exceptions by asking the user whether to send a crash report, then closing the
 * app. uncaughtException passes the error to exceptionHandle, which needs a current activity as
 * the dialog context, builds a plain-text report, and opens a dialog on a new thread that has its
 * own Looper. The confirm button posts the report asynchronously when a network is available, and
 * both buttons call AppExit. The handler that was the default when the instance was built is used
 * only when exceptionHandle declines. Instances come only from getAppExceptionHandler, because the
 * constructor is private.
 */
package com.lorvotor.jzfp.manager;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.bean.User;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.minetec.http.HttpResponseListener;
import org.minetec.network.NetworkUtil;
import org.minetec.util.GeneralUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

/**
 * Exception 异常类
 */
public class AppException extends Exception implements
		Thread.UncaughtExceptionHandler {

	private static final long serialVersionUID = 1L;

	private Thread.UncaughtExceptionHandler defaultExceptionHandler;

	private AppException() {
		// Captures whichever default handler is in effect at construction. Each instance keeps its
		// own copy, taken at the moment it is created.
		defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Falls back only when the throwable is null or no activity is current. Otherwise the
		// exception stops here, and the dialog's exit call ends the app.
		if (!exceptionHandle(ex) && defaultExceptionHandler != null) {
			defaultExceptionHandler.uncaughtException(thread, ex);
		}
	}

	public static AppException getAppExceptionHandler() {
		return new AppException();
	}

	/**
	 * 捕获异常并提交
	 * 
	 * @param ex
	 *            异常信息
	 * @return true:处理了该异常信息;否则返回false.
	 */
	public boolean exceptionHandle(final Throwable ex) {
		if (ex == null) {
			return false;
		}
		// The dialog needs an activity context. Without one the crash cannot be shown, so the
		// default handler takes over.
		final Context context = AppManager.getAppManager().currentActivity();
		if (context == null) {
			return false;
		}
		final String exceptionReport = getExceptionReport(context, ex);
		ex.printStackTrace();
		// Looper.prepare gives this thread a message queue, which it needs to create and show the
		// dialog. Looper.loop then keeps the thread handling the dialog's events; nothing here
		// ever quits it.
		new Thread() {
			public void run() {
				Looper.prepare();
				whenExceptionDialog(context, exceptionReport);
				Looper.loop();
			}
		}.start();

		// Returns as soon as the dialog thread starts, before the user has chosen either button.
		return true;
	}
	private String getExceptionReport(Context context, Throwable ex) {
		StringBuffer sBuffer = new StringBuffer();
		AppApplication appContext = (AppApplication) context
				.getApplicationContext();
		User user = appContext.getUser_2();
		// Timestamps use a fixed 24-hour pattern, for example "2000-01-01 13:05:09", so the
		// report's header line does not depend on the device locale.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINESE);
		sBuffer.append("\r\n###################################\r\n");
		sBuffer.append(format.format(new Date()) + "\r\n");
		sBuffer.append("###################################\r\n");
		sBuffer.append("Android操作系统版本(AndroidOS_Version)："
				+ android.os.Build.VERSION.SDK_INT + "\r\n");
		sBuffer.append("APP版本(APP_Version)："
				+ GeneralUtil.getAppVersionCode(context) + "\r\n");
		sBuffer.append("异常信息(Exception_Message)：" + ex.getMessage() + "\r\n");
		// String concatenation writes "null" when there is no cause or message.
		sBuffer.append("异常原因(Exception_Cause)：" + ex.getCause() + "\r\n");
		sBuffer.append("异常原因(Exception_LocalizedMessage)："
				+ ex.getLocalizedMessage() + "\r\n");
		StackTraceElement[] errors = ex.getStackTrace();
		// Each stack frame goes on its own line with the same label, in the order getStackTrace
		// returns them.
		for (StackTraceElement error : errors) {
			sBuffer.append("异常原因(Exception_StackTrace)：" + error + "\r\n");
		}
		sBuffer.append("手机型号(Phone_Model)：" + android.os.Build.MODEL + "\r\n");
		sBuffer.append("用户信息(User_Info)：" + user.getId() + "|||"
				+ user.getUserName() + "\r\n");
		sBuffer.append(" \r\n");
		return sBuffer.toString();
	}

	/**
	 * 对话框提示
	 */
	public void whenExceptionDialog(final Context context,
			final String exceptionReport) {
		String msg = "很抱歉，程序出现异常，即将退出！提交异常将有助于后台对您的出错信息跟踪以便在下个版本对APP完善";
		SweetDialog dialog = DialogUtil.createMsgDefault(context, msg,
				new View.OnClickListener() {

					public void onClick(View v) {
						if (NetworkUtil
								.isNetworkAvailable(context)) {
							Map<String, String> args = new HashMap<String, String>();
							AppApplication appContext = (AppApplication) context
									.getApplicationContext();
							User user = appContext.getUser_2();
							// Sends a new User built from the user name with an empty second
							// field, so no other user data goes into the report.
							args.put("userJsonStr",
									JsonUtil.toJson(new User(user
											.getUserName(), "")));// 通过用户名得到信息
							args.put("exMsg", exceptionReport);
							args.put(
									"param",
									GetDataParam.Common_Log_Exception_Report
											.name());
							// Logs every argument, including the full report, before it is posted.
							for (Map.Entry<String, String> entry : args.entrySet()) {
								Log.i(entry.getKey(), entry.getValue());
							}
							// Every callback is empty, so success, failure and error are all
							// ignored.
							HttpUtil.getInstance()
									.doPostAsyncRefresh(
											args,
											new HttpResponseListener() {

												@Override
												public Object onSuccess(
														Response response)
														throws IOException {
													return null;
												}

												@Override
												public void onPostSuccess(
														Object responseResult) {
												}

												@Override
												public void onPostFailure(
														Request request,
														int errType) {

												}

												@Override
												public void onPostError(
														Request request,
														IOException ex) {

												}
											});

						}
						// Exit runs straight after the post is started, and also when there is no
						// network.
						AppManager.getAppManager().AppExit(context);
					}
				}, new View.OnClickListener() {

					public void onClick(View v) {
						AppManager.getAppManager().AppExit(context);
					}
				});
		((Button) dialog.getView(R.id.btn_ensure)).setText("提交异常");
		((Button) dialog.getView(R.id.btn_cancel)).setText("暂不提交");
		dialog.show();
	}

}
