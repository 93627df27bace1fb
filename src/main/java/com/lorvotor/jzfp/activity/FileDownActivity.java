/*
 * Shows a server-provided list of downloadable documents, filters it by name as the user types,
 * and downloads chosen files into a local download folder with a live progress bar. Intent extras
 * pick the mode: a non-null part, an empty title, the title "PolicyDownFile" or any other title
 * each select the header text, request parameters and download URL folder. Each DownFile carries a
 * LOADING, NONLOAD or LOADED state that the adapter, download callbacks, option dialog and clear
 * button all read and write, each change being followed by notifyDataSetChanged. Click handlers
 * write the shared url field just before calling downFile, which reads it when the request starts.
 */
package com.lorvotor.jzfp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.manager.AppConfig;
import com.lorvotor.jzfp.base.BaseActivity;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.model.Part;
import com.lorvotor.jzfp.pojo.DownFile;
import com.lorvotor.jzfp.utils.CheckIfUrlExistsUtil;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.FpStorageUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LfStorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.minetec.adapter.CommonAdapter;
import org.minetec.common.ViewHolder;
import org.minetec.http.HttpResponseListener;
import org.minetec.http.ProgressListener;
import org.minetec.network.NetworkType;
import org.minetec.network.NetworkUtil;
import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.BadgeView;
import org.minetec.view.SweetDialog;

/**
 * 政策文件、操作指南等下载列表
 */
public class FileDownActivity extends BaseActivity {

    /**
     * Per-file download states stored on DownFile; the adapter shows the progress bar only for
     * LOADING and the exists icon only for LOADED, and downFile switches on these values.
     */
    final public static int LOADING = -1;// 正在下载
    final public static int NONLOAD = 0;// 未下载
    final public static int LOADED = 1;// 已下载

    @ViewInject(R.id.tv_head_title)
    private TextView headTitleTv;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;


    /**
     * When non-null this selects policy-file mode; its name becomes both the filePath request
     * argument and a folder segment of the download URL.
     */
    private Part part;
    /**
     * Consulted only when part is null: empty means guide mode, "PolicyDownFile" selects the
     * PolicyDocument folder, and any other value selects the Policy folder.
     */
    private String title;

    @ViewInject(R.id.lv_content)
    private ListView contentLv;

    @ViewInject(R.id.ll_search)
    private LinearLayout searchLl;
    @ViewInject(R.id.et_simple_cond)
    private EditText simpleCondEt;

    @ViewInject(R.id.bv_total)
    private BadgeView totalBv;

    /**
     * Full unfiltered list from the server; it stays null until the asynchronous request succeeds,
     * so typing before then filters nothing.
     */
    private List<DownFile> datas;
    /**
     * Reused buffer holding the matches for the current query.
     */
    private List<DownFile> searchDatas = new ArrayList<DownFile>();
    private CommonAdapter<DownFile> adpter;

    /**
     * Download address shared between the click handlers that build it and downFile, which reads
     * it at the moment it starts a request.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_1);

        this.part = (Part) this.getIntent().getSerializableExtra("part");
        title = this.getIntent().getStringExtra("title");

        // Injection needs the layout set on the line above, because the annotated views are looked
        // up in it.
        ViewUtils.inject(this);// 初始注解

        contentLv.setFastScrollEnabled(false);

        // A part takes precedence over title; getDatas and both URL builders use the same order of
        // checks.
        if (part != null) {
            headTitleTv.setText("政策文件");
        } else if(CharSeqUtil.isNullOrEmpty(title)){
            headTitleTv.setText("操作指南");
        }else if (title.equals("PolicyDownFile")){
            headTitleTv.setText("文件汇编");
        }else{
            headTitleTv.setText("资料下载");
        }
        // The right header button is repurposed as "clear all downloads", handled by
        // clickListener.
        houserBtn.setVisibility(View.GONE);
        reserveBtn.setText("清空");
        reserveBtn.setOnClickListener(clickListener);

        searchLl.setVisibility(View.VISIBLE);
        simpleCondEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared on every edit so matches from the previous query do not accumulate.
                searchDatas.clear();

                // An empty query puts the whole datas list back into the adapter.
                if (CharSeqUtil.isNullOrEmpty(s)) {// 没有搜索条件
                    adpter.clearDatas();
                    adpter.addDatas(datas);
                    adpter.notifyDataSetChanged();
                } else {// 有搜索条件
                    if (datas != null) {// 数据尚未加载时不过滤
                        for (DownFile downFile : datas) {
                            // Case-sensitive substring match on the file name, e.g. the query "指南"
                            // matches "操作指南.doc".
                            if (downFile.getName().contains(s)) {
                                searchDatas.add(downFile);
                            }
                        }
                    }

                    // Only the adapter contents are replaced; datas keeps every row, so clearing
                    // the query restores them all.
                    adpter.clearDatas();
                    adpter.addDatas(searchDatas);
                    adpter.notifyDataSetChanged();
                }
            }
        });

        // Runs after injection so that contentLv and the other views are already bound.
        this.init();

    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化
     */
    public void init() {

        // Looks up the same ListView that injection already bound.
        contentLv = (ListView) this.findViewById(R.id.lv_content);
        contentLv.setFastScrollEnabled(false);

        // getDatas only starts the asynchronous request and returns null, so the adapter starts
        // empty; its success callback fills the adapter assigned below.
        List<DownFile> datas = this.getDatas();

        // Two decimals with at least one integer digit, e.g. 1572864 bytes / 1048576 = 1.5 gives
        // "1.50".
        final DecimalFormat df = new DecimalFormat("#0.00");
        adpter = new CommonAdapter<DownFile>(this, datas, R.layout.item_file_down) {
            @Override
            public void convert(final ViewHolder holder, final DownFile item, View convertView, ViewGroup parent, int position) {

                // The suffix is split on dots and the second piece picks the icon: ".docx" splits
                // into ["", "docx"] and gives the Word icon. A suffix without a dot or an unknown
                // type keeps the text icon.
                int imageId = R.drawable.ic_txt;
                String[] names = item.getSuffix().split("\\.");
                if (names != null && names.length > 1) {
                    String fileName = names[1].toLowerCase();
                    if (fileName.equals("doc") || fileName.equals("docx")) {// word
                        imageId = R.drawable.ic_doc;
                    } else if (fileName.equals("xls") || fileName.equals("xlsx")) {// excel
                        imageId = R.drawable.ic_xls;
                    } else if (fileName.equals("ppt") || fileName.equals("pptx")) {// ppt
                        imageId = R.drawable.ic_ppt;
                    } else if (fileName.equals("rar") || fileName.equals("zip")) {// rar
                        imageId = R.drawable.ic_rar;
                    } else if (fileName.equals("txt")) {// txt
                        imageId = R.drawable.ic_txt;
                    } else if (fileName.equals("pdf")) {// pdf
                        imageId = R.drawable.ic_pdf;
                    } else if (fileName.equals("mp4")) {// mp4
                        imageId = R.drawable.ic_mp4;
                    }
                }

                // The state is read once per bind; rows are recycled, so the progress bar is reset
                // and shown or hidden on every bind.
                final int downStatus = item.getState();

                // 文件类型icon
                holder.setImageResource(R.id.iv_icon, imageId);
                // 文件名称
                holder.setText(R.id.tv_name, item.getName());
                // 文件大小
                holder.setText(R.id.tv_description, "文件大小：" + df.format(item.getLength() / (1024 * 1024f)) + "M");
                // 下载状态
                holder.setImageResource(R.id.iv_state, downStatus == FileDownActivity.LOADED ? R.drawable.ic_down_exist : R.drawable.ic_down_non);
                // 下载进度
                holder.setProgress(R.id.pb_received, 0);
                // A row that is rebound during a download shows 0 until the next progress callback
                // updates this holder.
                holder.setVisibility(R.id.pb_received, downStatus == FileDownActivity.LOADING ? View.VISIBLE : View.GONE);

                // Tapping the state icon builds the download URL and then calls downFile, which
                // decides by state whether to download, warn or offer the options dialog.
                holder.setOnClickListener(R.id.iv_state, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 非政策文件
                        if (part == null) {
                            // 操作指南
                            if (CharSeqUtil.isNullOrEmpty(title)) {
                                // Guide mode uses the base folder. The item name is URI-encoded,
                                // but the part name on the part-mode line is inserted as is.
                                url = AppConfig.URI_BASE + "Resource/Manages/FileDown/" + Uri.encode(item.getName(), "UTF-8");
                            } else {
                                // "PolicyDownFile" maps to the PolicyDocument/ folder and any
                                // other title to Policy/, matching the filePath sent in getDatas.
                                url = AppConfig.URI_BASE + "Resource/Manages/FileDown/" + (title.equals("PolicyDownFile") ? "PolicyDocument/" : "Policy/") + Uri.encode(item.getName(), "UTF-8");
                            }
                        } else {
                            url = AppConfig.URI_BASE + "Resource/Manages/FileDown/" + part.getName() + "/" + Uri.encode(item.getName(), "UTF-8");
                        }

                        // Offline shows a toast and downloads nothing. Wi-Fi downloads at once.
                        // Other networks ask first with a dialog that cannot be cancelled, so the
                        // user must press one of its buttons.
                        if (NetworkUtil.isNetworkAvailable(FileDownActivity.this)) {// 判断网络是否可用
                            if (NetworkUtil.getNetworkType(FileDownActivity.this) == NetworkType.WIFI) {// wifi状态
                                downFile(item, holder, df);
                            } else {//非wifi状态
                                final SweetDialog saveDialog = new SweetDialog(FileDownActivity.this);
                                saveDialog.setContentView(R.layout.dialog_msg_default);
                                saveDialog.setCancelable(false);
                                saveDialog.setText(R.id.tv_msg, "非wifi连接，你确定要这样做吗？");
                                saveDialog.show();
                                saveDialog.setOnClickListener(R.id.btn_cancel, new Button.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        saveDialog.dismiss();
                                    }
                                });
                                saveDialog.setOnClickListener(R.id.btn_ensure, new Button.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog is closed before the download begins;
                                        // downFile still reads the url set by this tap.
                                        saveDialog.dismiss();

                                        downFile(item, holder, df);
                                    }
                                });
                            }
                        } else {
                            Toast.makeText(FileDownActivity.this, "请检查连接资源是否可用！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        contentLv.setAdapter(adpter);

        // Tapping a row opens the options for a file already on disk; otherwise, in part mode
        // only, it checks for an HTML page on the server.
        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("setOnItemClickListener", "setOnItemClickListener");

                final DownFile downFile = (DownFile) adpter.getItem(position);
                String checkUrl = "";
                // The text before the first dot, e.g. "a.b.pdf" gives "a", which part mode turns
                // into ".../part/a/index.html".
                String name = downFile.getName().split("\\.")[0];
                // 非政策文件
                if (part == null) {
                    // 操作指南
                    if (CharSeqUtil.isNullOrEmpty(title)) {
                        url = AppConfig.URI_BASE + "Resource/Manages/FileDown/" + Uri.encode(downFile.getName(), "UTF-8");
                    } else {
                        url = AppConfig.URI_BASE + "Resource/Manages/FileDown/" + (title.equals("PolicyDownFile") ? "PolicyDocument/" : "Policy/") + Uri.encode(downFile.getName(), "UTF-8");
                    }
                } else {
                    url = AppConfig.URI_BASE + "Resource/Manages/FileDown/" + part.getName() + "/" + Uri.encode(downFile.getName(), "UTF-8");
                    // checkUrl is set only in part mode; the other modes leave it empty and fall
                    // through to the toast.
                    checkUrl = AppConfig.URI_BASE + "Resource/Manages/FileDown/" + part.getName() + "/" + Uri.encode(name, "UTF-8") + "/index.html";
                }

                // The file opens only if it exists and its canonical path stays inside the
                // download folder, so a name such as "../x" is refused.
                File fileDir = new File(LfStorageUtil.EXTERNAL_STORAGE, "jzfp/Download/File/" + downFile.getName());
                if (fileDir.exists() && isInDirectory(new File(LfStorageUtil.EXTERNAL_STORAGE, "jzfp/Download/File/"), fileDir)) {
                    // 文件已经存在
                    showReadFileDialog(downFile, fileDir);

                } else {
                    // 判断页面是否存在

                    final String finalCheckUrl = checkUrl;
                    // The check URL is copied into a final local so the anonymous class can
                    // capture it. exists opens the page in WebViewActivity, and noExists asks the
                    // user to download instead.
                    if (!CharSeqUtil.isNullOrEmpty(finalCheckUrl)){
                        new CheckIfUrlExistsUtil(FileDownActivity.this) {
                            @Override
                            protected void noExists() {
                                Toast.makeText(FileDownActivity.this, "文件不存在，请点击右边图标下载", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            protected void exists() {
                                Intent intent = new Intent();
                                intent.putExtra("url", finalCheckUrl);
                                intent.setClass(FileDownActivity.this, WebViewActivity.class);
                                startActivity(intent);
                            }
                        }.checkUrl(checkUrl);
                    }else{
                        Toast.makeText(FileDownActivity.this, "文件不存在，请点击右边图标下载", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * 文件已经存在，用于弹出选项对话框
     *
     * @param downFile 下载文件对象
     * @param fileDir  文件位置
     */
    private void showReadFileDialog(final DownFile downFile, final File fileDir) {

        // The result callback switches on the chosen label, so these strings must match its case
        // labels exactly.
        String[] strs = {"打开文件", "删除文件"};
        DialogUtil.createRadDefault(FileDownActivity.this, new CommonAdapter<String>(FileDownActivity.this, Arrays.asList(strs), R.layout.item_dialog_rad_default) {
            @Override
            public void convert(ViewHolder holder, String item, View convertView, ViewGroup parent, int position) {
                holder.setText(R.id.chk_dialog_rad_item, item);
            }
        }, new DialogUtil.OnResultCallback<String>() {
            @Override
            public void onResult(String s) {
                switch (s) {
                    case "打开文件":
                        String type = "*/*";
                        switch (downFile.getSuffix()){
                            case ".doc": type = "application/msword"; break;
                            case ".docx": type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";break;
                            case ".xls": type = "application/vnd.ms-excel"; break;
                            case ".xlsx": type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"; break;
                            case ".ppt": type = "application/vnd.ms-powerpoint"; break;
                            case ".pptx": type = "application/vnd.openxmlformats-officedocument.presentationml.presentation"; break;
                            case ".rar": type = "application/x-rar-compressed"; break;
                            case ".zip": type = "application/x-zip-compressed"; break;
                            case ".txt": type = "text/plain"; break;
                            case ".pdf": type = "application/pdf"; break;
                            case ".mp4": type = "video/mp4"; break;
                        }


                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(fileDir), type); //设置Uri和Type
                        // startActivity throws when no installed app handles the type; the catch
                        // turns that into a toast.
                        try {
                            startActivity(intent); //打开文件intent

                        }catch (Exception e){ //如果文件没有应用处理
                            Toast.makeText(FileDownActivity.this,getResources().getString(R.string.no_application_open_file),Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "删除文件":
                        String msg = "删除失败";
                        // Only a successful delete resets the row to NONLOAD and refreshes it; on
                        // failure the state stays LOADED.
                        if (fileDir.delete()) {//删除文件
                            msg = "删除成功";
                            // 设置文件为未下载
                            downFile.setState(FileDownActivity.NONLOAD);
                            adpter.notifyDataSetChanged();
                        }

                        Toast.makeText(FileDownActivity.this, msg, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }).show();
    }

    /**
     * 获取材料列表数据，数据异步加载到适配器中
     *
     * @return 始终为null
     */
    public List<DownFile> getDatas() {

        // param names the server query and filePath the folder; e.g. the title "PolicyDownFile"
        // sends filePath "PolicyDocument" with Get_Policy_DownFile_List.
        Map<String, String> args = new HashMap<String, String>();
        // 政策文件
        if (part != null) {
            args.put("filePath", part.getName());
            args.put("param", GetDataParam.Get_Policy_DownFile_List.name());
        }
        // 非政策文件
        else{
            if(CharSeqUtil.isNullOrEmpty(title)){
                args.put("param", GetDataParam.Get_DownFile_List.name());
            }else if (title.equals("PolicyDownFile")){
                args.put("filePath", "PolicyDocument");
                args.put("param", GetDataParam.Get_Policy_DownFile_List.name());
            }else{
                args.put("filePath", "Policy");
                args.put("param", GetDataParam.Get_Policy_DownFile_List.name());
            }
        }

        // 请求获取表格数据
        HttpUtil.getInstance().doDialogPostAsyncRefresh(args, new HttpUtil.DialogResponseListener(this) {
            @Override
            public void onPostSuccess(GetData result) {
                // A null result is ignored silently; an unsuccessful result shows the server's
                // message.
                if (result != null) {
                    if (result.isSuccess()) {// 请求成功
                        datas = JsonUtil.jsonToObjs(result.getData(), DownFile.class);
                        // 适配器中添加数据
                        if (datas != null) {

                            for (DownFile downFile : datas) {
                                // Rows that FpStorageUtil reports as present are marked LOADED
                                // (the ternary checks the same name again); all other rows keep
                                // the state parsed from the JSON.
                                if (FpStorageUtil.downFileExist(downFile.getName())) {// 文件存在
                                    downFile.setState(FpStorageUtil.downFileExist(downFile.getName()) ? FileDownActivity.LOADED : FileDownActivity.NONLOAD);
                                }
                            }

                            // Parsed rows are appended to the adapter that init created, and the
                            // list is redrawn.
                            adpter.addAdapterDatas(datas);
                            adpter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(FileDownActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The real data arrives only through the callback above.
        return null;
    }

    /**
     * 下载文件
     *
     * @param downFile 下载文件对象
     * @param holder   适配器holder
     * @param df       下载字节转换
     */
    public void downFile(final DownFile downFile, final ViewHolder holder, final DecimalFormat df) {
        // NONLOAD starts a download, LOADING only warns, and LOADED opens the open/delete dialog.
        int downState = downFile.getState();

        switch (downState) {
            case NONLOAD://未下载
                // The state is set before the request so that repeated taps reach the LOADING case
                // instead of starting a second download.
                downFile.setState(FileDownActivity.LOADING);// 设置正在下载状态
                holder.setVisibility(R.id.pb_received, View.VISIBLE);

                // 使用异步下载
                HttpUtil.getInstance().doAsyncGetLoadRefresh(url, new ProgressListener() {
                    @Override
                    public void postUpdate(long bytesRead, long contentLength, boolean done) {
                        // Unknown or zero length gives 0%. The product is computed in long, e.g.
                        // 524288 of 2097152 bytes gives 25.
                        int progress = contentLength > 0 ? (int) (100 * bytesRead / contentLength) : 0;
                        holder.setProgress(R.id.pb_received, progress);
                        // Replaces the size text with, e.g., "0.50/2.00M      25%" while
                        // downloading.
                        holder.setText(R.id.tv_description, df.format(bytesRead / (1024 * 1024f)) + "/" + df.format(contentLength / (1024 * 1024f)) + "M      " + progress + "%");
                    }
                }, new HttpResponseListener<String>() {
                    @Override
                    public String onSuccess(Response response) throws IOException {
                        InputStream is = null;
                        byte[] buf = new byte[1024];
                        int len = 0;
                        FileOutputStream fos = null;
                        File partFile = null;
                        String msg = "下载成功";
                        try {
                            // A negative length means it is unknown; the loop condition then reads
                            // until the stream ends.
                            long total = response.body().contentLength();

                            // The download folder is created if it is missing, before the target
                            // file is resolved inside it.
                            File fileDir = new File(FpStorageUtil.EXTERNAL_STORAGE, "jzfp/Download/File/");
                            if (!fileDir.exists()) {
                                fileDir.mkdirs();
                            }

                            File file = new File(fileDir, downFile.getName());
                            // A name that resolves outside the folder fails before any stream is
                            // opened, so nothing is written.
                            if (!isInDirectory(fileDir, file)) {
                                throw new IOException("Invalid file name: " + downFile.getName());
                            }
                            is = response.body().byteStream();
                            fos = new FileOutputStream(file);
                            // Set only after the output stream opens, so the cleanup below deletes
                            // only a file this download created.
                            partFile = file;
                            int current = 0;// 当前写入的字节
                            // Stops at the declared length or when read returns -1, e.g. a length
                            // of 2500 with a 1024-byte buffer reads 1024, 1024 and 452 bytes.
                            while (total < 0 || current < total) {
                                len = is.read(buf);
                                if (len == -1) {// 数据提前结束
                                    break;
                                }
                                current += len;
                                fos.write(buf, 0, len);
                            }
                        } catch (Exception e) {
                            // Any failure removes the partial file and is rethrown as an
                            // IOException to the HTTP helper.
                            e.printStackTrace();
                            if (partFile != null) {
                                partFile.delete();
                            }
                            throw new IOException(e);
                        } finally {
                            // The nested finally still closes the output stream if closing the
                            // input stream throws.
                            try {
                                if (is != null) {
                                    is.close();
                                }
                            } finally {
                                if (fos != null) {
                                    fos.close();
                                }
                            }
                        }

                        return msg;
                    }

                    @Override
                    public void onPostSuccess(String s) {
                        // Marking the file LOADED and refreshing rebinds the row with the exists
                        // icon and a hidden progress bar.
                        downFile.setState(FileDownActivity.LOADED);
                        // 设置文件为下载完成
                        adpter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPostFailure(Request request, int statusCode) {
                        // The state is reset to NONLOAD so the user can tap again to retry.
                        downFile.setState(FileDownActivity.NONLOAD);
                        adpter.notifyDataSetChanged();
                        Toast.makeText(FileDownActivity.this, "错误码：" + statusCode, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPostError(Request request, IOException e) {
                        // Same reset as for a status failure, but with a connection message
                        // instead of a status code.
                        downFile.setState(FileDownActivity.NONLOAD);
                        adpter.notifyDataSetChanged();
                        Toast.makeText(FileDownActivity.this, "请检查连接资源是否可用", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case LOADING:// 正在下载
                String msg = "文件正在下载";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                break;
            case LOADED:// 已下载
                // Opens the dialog only when the resolved path stays inside the download folder;
                // otherwise the tap does nothing.
                File fileDir = new File(LfStorageUtil.EXTERNAL_STORAGE, "jzfp/Download/File/" + downFile.getName());
                if (isInDirectory(new File(LfStorageUtil.EXTERNAL_STORAGE, "jzfp/Download/File/"), fileDir)) {
                    showReadFileDialog(downFile, fileDir);
                }

                break;
        }
    }

    /**
     * 判断文件是否位于指定目录内
     *
     * @param dir  目录
     * @param file 文件
     * @return 文件在目录内返回true
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as ".../FileX/a" from matching
            // ".../File", and it keeps the folder itself from counting as inside. Canonical paths
            // resolve ".." and symbolic links.
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the folder.
            return false;
        }
    }

    /**
     * 点击
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the clear button is handled; any other view id is ignored.
            switch (v.getId()) {
                case R.id.btn_reserve://清空
                    File fileDir = new File(FpStorageUtil.EXTERNAL_STORAGE, "jzfp/Download/File/");
                    String msg;
                    if (fileDir.exists()) {
                        // Whenever the folder existed, every item currently in the adapter is
                        // reset to NONLOAD, whether or not deleting it succeeded.
                        if(FpStorageUtil.deleteFile(fileDir)){// 清除成功
                            msg = "下载文件已清空";
                        }else{// 清除失败
                            msg = "下载文件清空失败";
                        }
                        for (DownFile downFile : adpter.getAdapterDatas()) {
                            downFile.setState(FileDownActivity.NONLOAD);
                        }
                        adpter.notifyDataSetChanged();
                    } else {
                        // With no download folder there is nothing to delete, and row states are
                        // left as they are.
                        msg = "不存在已下载文件";
                    }

                    Toast.makeText(FileDownActivity.this, msg, Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };

}
