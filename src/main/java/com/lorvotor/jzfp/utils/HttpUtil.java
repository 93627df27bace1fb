/*
 * Gives the app one shared client for POSTs to a single endpoint, URI_DEFAULT. Each method hands
 * the call to the inherited OkHttpUtil method with that URL filled in. The nested abstract
 * listeners supply shared handling. DialogResponseListener shows a loading dialog from the moment
 * it is built until a reply arrives. ResponseListener works the same way without a dialog. Both
 * parse the body into GetData and show a toast on failure or error. ProgressResponseListener works
 * with a String result and only shows toasts on problems.
 */
package com.lorvotor.jzfp.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.lorvotor.jzfp.manager.AppConfig;
import com.lorvotor.jzfp.model.GetData;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.minetec.http.HttpResponseListener;
import org.minetec.http.OkHttpUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.SweetDialog;

public class HttpUtil extends OkHttpUtil {

    /**
     * 创建实例
     */
    private static HttpUtil instance = null;

    /**
     * Public and not final, so assigning it redirects every later request made through these
     * methods.
     */
    public static String URI_DEFAULT = AppConfig.URI_BASE + "Mobile/Ashx/Mobile.ashx";

    /**
     * 单例创建
     */
    private HttpUtil() {
    }

    /**
     * Creates the single instance lazily, locking only while instance is still null; the second
     * null check stops two threads that both passed the first check from each creating one.
     */
    public static HttpUtil getInstance() {
        if (instance == null) {
            synchronized (HttpUtil.class) {
                if (instance == null)
                    instance = new HttpUtil();
            }
        }
        return instance;
    }

    /**
     * 带加载页的post请求
     *
     * @param params   String参数
     * @param listener 异步监听方法
     */
    public void doDialogPostAsyncRefresh(Map<String, String> params, DialogResponseListener listener) {
        // The dialog is not created by this call; the listener shows it from its own constructor.
        super.doPostAsyncRefresh(URI_DEFAULT, params, listener);
    }

    /**
     * 不带加载页的post请求
     *
     * @param params   String参数
     * @param listener 异步监听方法
     */
    public void doPostAsyncRefresh(Map<String, String> params, ResponseListener listener) {
        super.doPostAsyncRefresh(URI_DEFAULT, params, listener);
    }

    /**
     * 不带加载页的post请求
     *
     * @param strParams  String参数
     * @param fileParams File参数
     * @param listener   异步监听方法
     */
    public void doPostAsyncRefresh(Map<String, String> strParams, Map<String, File> fileParams, ResponseListener listener) {
        // Sends file parts alongside the string fields to the same URL; the body encoding is left
        // to the inherited method.
        super.doPostAsyncRefresh(URI_DEFAULT, strParams, fileParams, listener);
    }

    /**
     * 不带加载页的post请求
     *
     * @param params   String参数
     * @param listener 异步监听方法
     */
    public void doPostAsyncRefresh(Map<String, String> params, HttpResponseListener listener) {
        // Accepts any HttpResponseListener; a ResponseListener argument resolves to the more
        // specific overload above, although both send the same request.
        super.doPostAsyncRefresh(URI_DEFAULT, params, listener);
    }


    /**
     * 带加载页的异步监听方法类
     */
    public static abstract class DialogResponseListener extends HttpResponseListener<GetData> {

        private final SweetDialog dialog;

        private Context context;

        /**
         * The dialog is created and shown as soon as the listener is built, so build the listener
         * on the UI thread just before starting the request.
         */
        public DialogResponseListener(Context context) {
            this.context = context;
            // 加载框加载
            dialog = DialogUtil.createLoadingDefault(context);
            dialog.show();
        }

        @Override
        public GetData onSuccess(Response response) throws IOException {
            // Dismissed before parsing, so the dialog is already closed even if the body then
            // fails to parse.
            dialog.dismiss();
            // The body is read fully as a string and mapped to GetData; an OkHttp body can be read
            // only once.
            return JsonUtil.jsonToObj(response.body().string(), GetData.class);
        }

        @Override
        public void onPostFailure(Request request, int statusCode) {
            // Each of the three overridden paths (success, failure and error) dismisses the
            // dialog.
            dialog.dismiss();
            Toast.makeText(context, "请检查请求资源是否可用,错误码：" + statusCode, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPostError(Request request, IOException e) {
            dialog.dismiss();
            Log.i("TAG_onPostError**", e.toString());
            Toast.makeText(context, "请检查连接资源是否可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 没有加载页的异步监听方法类
     */
    public static abstract class ResponseListener extends HttpResponseListener<GetData> {

        private Context context;

        public ResponseListener(Context context) {
            this.context = context;
        }

        @Override
        public GetData onSuccess(Response response) throws IOException {
            return JsonUtil.jsonToObj(response.body().string(), GetData.class);
        }

        @Override
        public void onPostFailure(Request request, int statusCode) {
            Toast.makeText(context, "请检查请求资源是否可用,错误码：" + statusCode, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPostError(Request request, IOException e) {
            Log.i("TAG_onPostError**", e.toString());
            Toast.makeText(context, "请检查连接资源是否可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 下载异步监听方法类
     */
    public static abstract class ProgressResponseListener extends HttpResponseListener<String> {

        private Context context;

        public ProgressResponseListener(Context context) {
            this.context = context;
        }

        /**
         * Empty, so a successful result does nothing here unless a subclass overrides this method.
         */
        @Override
        public void onPostSuccess(String content) {

        }

        @Override
        public void onPostFailure(Request request, int statusCode) {
            Toast.makeText(context, "错误码：" + statusCode, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPostError(Request request, IOException e) {
            // Unlike the other two listeners, this one does not log the exception; it only shows a
            // toast.
            Toast.makeText(context, "请检查连接资源是否可用", Toast.LENGTH_SHORT).show();
        }
    }
}
