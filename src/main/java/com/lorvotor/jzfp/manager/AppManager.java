/*
 * Singleton that tracks open activities on a static stack, copies bundled databases out of assets,
 * and runs the update flow. That flow starts with checkVersion, which fetches the server's version
 * file and compares its versionCode with the installed one. It continues to showUpdateDialog and
 * then downloadApk, which streams the APK to external storage and opens the package installer.
 * Each HttpUtil call pairs a progress listener with a response listener: its onSuccess reads the
 * body, and its onPost callbacks update the UI.
 */
package com.lorvotor.jzfp.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;

import org.minetec.http.HttpResponseListener;
import org.minetec.http.ProgressListener;
import org.minetec.util.GeneralUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出，以及数据库拷贝、版本更新
 */
public class AppManager {

	/**
	 * 服务器端版本文件，内容如 {"versionCode":2,"versionName":"1.1"}
	 */
	public static final String VERSION_FILE_NAME = "version.json";

	/**
	 * Static, so it outlives the instance. An activity stays referenced here until finishActivity
	 * or finishAllActivity removes it.
	 */
	private static Stack<Activity> activityStack = new Stack<Activity>();

	private static AppManager instance;

	private SweetDialog updateDialog;

	private AppManager() {
	}

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * 添加Activity到堆栈
	 */
	public void addActivity(Activity activity) {
		// There is no duplicate check, so adding the same activity twice stores it twice.
		activityStack.add(activity);
	}

	/**
	 * 获取当前Activity（堆栈中最后一个压入的）
	 */
	public Activity currentActivity() {
		return activityStack.isEmpty() ? null : activityStack.lastElement();
	}

	/**
	 * 结束当前Activity（堆栈中最后一个压入的）
	 */
	public void finishActivity() {
		finishActivity(currentActivity());
	}

	/**
	 * 结束指定的Activity
	 */
	public void finishActivity(Activity activity) {
		// remove takes out only the first match of a duplicated activity.
		if (activity != null) {
			activityStack.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 结束所有Activity
	 */
	public void finishAllActivity() {
		// Iterates a copy so that a finish() which changes the stack cannot disturb the loop. The
		// stack is cleared afterwards either way.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			activity.finish();
		}
		activityStack.clear();
	}

	/**
	 * 退出应用程序
	 */
	public void AppExit(Context context) {
		finishAllActivity();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * 从assets/db拷贝数据库到应用数据库目录
	 *
	 * @param dbMap 数据库名->是否覆盖
	 */
	public void copyDbFileFromAsset(Context context, Map<String, Boolean> dbMap) throws IOException {
		// An entry value of true means overwrite: {"basic.db": true} recopies every time, while
		// false copies only when the file is missing.
		for (Map.Entry<String, Boolean> entry : dbMap.entrySet()) {
			File dbFile = context.getDatabasePath(entry.getKey());
			if (!entry.getValue() && dbFile.exists()) {
				continue;
			}
			// A new install may have no databases folder yet.
			dbFile.getParentFile().mkdirs();
			InputStream is = context.getAssets().open(AppConfig.ASSET_DB_DIR + "/" + entry.getKey());
			try {
				copy(is, dbFile);
			} finally {
				is.close();
			}
		}
	}

	private static void copy(InputStream is, File file) throws IOException {
		// FileOutputStream creates or truncates the file, so a partial earlier copy is replaced.
		OutputStream os = new FileOutputStream(file);
		try {
			byte[] buf = new byte[8192];
			int len;
			while ((len = is.read(buf)) != -1) {
				os.write(buf, 0, len);
			}
		} finally {
			os.close();
		}
	}

	/**
	 * 首页检查更新，已是最新版本时不提示
	 */
	public void checkUpdateOnIndex(Activity activity) {
		checkVersion(activity, false);
	}

	/**
	 * 手动检查更新
	 */
	public void checkUpdate(Activity activity) {
		checkVersion(activity, true);
	}

	private void checkVersion(final Activity activity, final boolean showResult) {
		String url = AppConfig.URI_BASE + AppConfig.SERVER_MOBILE_CONFIG_DIR + VERSION_FILE_NAME;
		HttpUtil.getInstance().doAsyncGetLoadRefresh(url, new ProgressListener() {
			// The version check shows no progress.
			@Override
			public void postUpdate(long bytesRead, long contentLength, boolean done) {
			}
		}, new HttpResponseListener<String>() {
			@Override
			public String onSuccess(Response response) throws IOException {
				return response.body().string();
			}

			@Override
			public void onPostSuccess(String content) {
				Map<String, Object> version = JsonUtil.jsonToMap(content, Object.class);
				// A body that is not JSON or lacks versionCode counts as failure, reported only
				// when the user asked for the check.
				if (version == null || version.get("versionCode") == null) {
					if (showResult) {
						Toast.makeText(activity, "检查更新失败", Toast.LENGTH_SHORT).show();
					}
					return;
				}
				// String.valueOf accepts either a number or text. Text such as "2.0" makes
				// parseInt throw.
				int versionCode = Integer.parseInt(String.valueOf(version.get("versionCode")));
				// Example: server 2 against installed 1 offers the update; server 1 against
				// installed 1 shows a toast only when showResult is true.
				if (versionCode > GeneralUtil.getAppVersionCode(activity)) {
					showUpdateDialog(activity, String.valueOf(version.get("versionName")));
				} else if (showResult) {
					Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onPostFailure(Request request, int errno) {
				if (showResult) {
					Toast.makeText(activity, "检查更新失败，错误码：" + errno, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onPostError(Request request, IOException e) {
				if (showResult) {
					Toast.makeText(activity, "检查更新失败，请检查网络", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void showUpdateDialog(final Activity activity, String versionName) {
		// Kept in a field so the confirm listener can dismiss it before the download starts.
		updateDialog = DialogUtil.createMsgDefault(activity, "发现新版本" + versionName + "，是否下载更新？",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						updateDialog.dismiss();
						downloadApk(activity);
					}
				}, null);
		updateDialog.show();
	}

	private void downloadApk(final Activity activity) {
		final File apkFile = new File(Environment.getExternalStorageDirectory(),
				AppConfig.APP_APK_DIR + AppConfig.APK_NAME + ".apk");
		String url = AppConfig.APK_DOWN_URI + AppConfig.SERVER_MOBILE_APK_DIR + AppConfig.APK_NAME + ".apk";
		final ProgressDialog pd = new ProgressDialog(activity);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("正在下载新版本……");
		// Not cancelable, so the dialog stays until one of the response callbacks dismisses it.
		pd.setCancelable(false);
		pd.show();
		HttpUtil.getInstance().doAsyncGetLoadRefresh(url, new ProgressListener() {
			@Override
			public void postUpdate(long bytesRead, long contentLength, boolean done) {
				// An unknown length (zero or -1) would divide by zero, so progress moves only when
				// the length is known; 512 of 1024 bytes shows 50.
				if (contentLength > 0) {
					pd.setProgress((int) (100 * bytesRead / contentLength));
				}
			}
		}, new HttpResponseListener<String>() {
			@Override
			public String onSuccess(Response response) throws IOException {
				// The APK folder under external storage may not exist yet.
				apkFile.getParentFile().mkdirs();
				InputStream is = response.body().byteStream();
				try {
					copy(is, apkFile);
				} finally {
					is.close();
				}
				return apkFile.getPath();
			}

			@Override
			public void onPostSuccess(String path) {
				pd.dismiss();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// A file URI with the package MIME type opens the installer, and NEW_TASK starts
				// it in its own task.
				intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}

			@Override
			public void onPostFailure(Request request, int errno) {
				// Every outcome dismisses the progress dialog, since the user cannot cancel it.
				pd.dismiss();
				Toast.makeText(activity, "下载失败，错误码：" + errno, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onPostError(Request request, IOException e) {
				pd.dismiss();
				Toast.makeText(activity, "下载失败，请检查网络", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
