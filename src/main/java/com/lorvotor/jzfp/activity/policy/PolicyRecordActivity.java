/*
 * Screen for writing a new policy record or deleting one that was passed in. setRequestPar reads
 * the intent extras into fields, and onLoadSuccessView relies on those fields, so it must run
 * first. The one visible action button picks its path from whether a record map was given: none
 * means save a new record, one means delete it. Each path posts a parameter map through HttpUtil
 * behind a submit dialog. On success, the dialog's confirm button sets result code 2 and finishes
 * the activity.
 */
package com.lorvotor.jzfp.activity.policy;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorvotor.jzfp.R;
import com.lorvotor.jzfp.base.BaseNewActivity;
import com.lorvotor.jzfp.manager.AppManager;
import com.lorvotor.jzfp.model.GetData;
import com.lorvotor.jzfp.model.GetDataParam;
import com.lorvotor.jzfp.utils.DialogUtil;
import com.lorvotor.jzfp.utils.HttpUtil;
import com.lorvotor.jzfp.utils.LogUtils;
import com.lorvotor.jzfp.utils.PermissionsSwitch;
import com.lorvotor.jzfp.utils.SubmitSweetDialog;

import java.util.HashMap;
import java.util.Map;

import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;

public class PolicyRecordActivity extends BaseNewActivity{

    /**
     * Null puts the screen in create mode; otherwise it holds the record shown, read by its Title,
     * Content and ID keys.
     */
    private Map<String, Object> item;

    private String headTitle;
    /**
     * Passed through unchanged as the policyFlag field of the save request.
     */
    private String policyFlag;

    @ViewInject(R.id.title)
    private EditText title;
    @ViewInject(R.id.tv_head_title)
    private TextView tvHeadTitle;
    @ViewInject(R.id.tv_content)
    private EditText contentTv;
    @ViewInject(R.id.btn_houser)
    private Button houserBtn;
    @ViewInject(R.id.btn_reserve)
    private Button reserveBtn;

    @SuppressWarnings("unchecked")
    @Override
    protected Map<String, String> setRequestPar() {

        Intent intent = getIntent();
        policyFlag = intent.getStringExtra("policyFlag");
        headTitle = intent.getStringExtra("headTitle");
        // Unchecked cast of the serialized extra; a missing "item" leaves the field null and so
        // selects create mode.
        item = (Map<String, Object>) intent.getExtras().getSerializable("item");

        // No request parameters are built here; the method only captures the extras.
        return null;
    }

    @Override
    protected View onLoadSuccessView() {
        View view = View.inflate(this, R.layout.activity_policy, null);
        ViewUtils.inject(this, view);
        tvHeadTitle.setText(headTitle);
        // The second button is hidden in both modes.
        houserBtn.setVisibility(View.GONE);
        // For an existing record the button becomes delete and the title is locked; content stays
        // editable, but the delete request never sends it.
        if (item != null) {
            reserveBtn.setText("删除");
            title.setEnabled(false);
        }
        else {
            reserveBtn.setText("提交");
        }
        if (item != null) {
            title.setText(item.get("Title") == null ? "" : item.get("Title").toString());
            // Content is stored as HTML and shown as styled text; the save path converts it back
            // with Html.toHtml, so markup survives the round trip.
            contentTv.setText(Html.fromHtml(item.get("Content") == null ? "" : item.get("Content").toString()));
        }
        reserveBtn.setOnClickListener(this);

        PermissionsSwitch.getPermission(this, reserveBtn);

        return view;
    }

    @Override
    protected void setSuccessData(GetData getData) {
    }

    @Override
    public void onClick(View v) {
        // Only the reserve button is handled, and item alone decides between save and delete.
        if (v == reserveBtn) {
            if (item == null) {
                submitDisRecord();
            }
            else {
                deletePolicyRecord();
            }
        }
    }

    private void submitDisRecord() {
        // Both title and content must be non-empty, or the request is skipped and a toast asks the
        // user to complete them.
        if (!CharSeqUtil.isNullOrEmpty(title.getText())
                && !CharSeqUtil.isNullOrEmpty(contentTv.getText())) {
            Map<String, String> params = new HashMap<String, String>();

            // The current user, held by the base class, travels as a JSON string with every save.
            params.put("userJsonStr", JsonUtil.toJson(user));
            params.put("title", title.getText().toString().trim());
            params.put("content", Html.toHtml(contentTv.getText()));
            params.put("policyFlag", policyFlag);
            // The enum constant's name tells the server which operation to run.
            params.put("param", GetDataParam.Save_Policy_Record.name());
            LogUtils.LogMap(params);
            final SubmitSweetDialog submitSweetDialog = DialogUtil
                    .createSubmitDefault(this);
            submitSweetDialog.show();
            HttpUtil.getInstance().doPostAsyncRefresh(params, null, new HttpUtil.ResponseListener(this){

                @Override
                public void onPostSuccess(GetData getData) {
                    // animation type: 1 = success, 0 = error
                    submitSweetDialog.playAnimation(
                            getData.isSuccess() ? 1 : 0,
                                   getData.getMessage());
                    // On failure only the error animation plays and the screen stays open, so the
                    // user can correct the form and submit again.
                    if (getData.isSuccess() ) {
                        submitSweetDialog.setOnClickListener(R.id.btn_ensure,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        submitSweetDialog.dismiss();
                                        // Save and delete both return code 2, so the caller cannot
                                        // tell them apart by the code alone.
                                        setResult(2);
                                        AppManager.getAppManager().finishActivity();
                                    }
                                });

                    }
                }
            });
            
        }
        else {
            Toast.makeText(this, "请完善标题或内容！", Toast.LENGTH_SHORT).show();
        }
    }

    private void deletePolicyRecord() {
        Map<String, String> params = new HashMap<String, String>();
        // The record map must contain an ID entry; calling toString on a missing one throws a
        // NullPointerException here.
        params.put("policyId", item.get("ID").toString());
        params.put("param", GetDataParam.Delete_Policy_Record.name());

        LogUtils.LogMap(params);
        final SubmitSweetDialog submitSweetDialog = DialogUtil
                .createSubmitDefault(this);
        submitSweetDialog.show();
        HttpUtil.getInstance().doPostAsyncRefresh(params, null, new HttpUtil.ResponseListener(this){

            @Override
            public void onPostSuccess(GetData getData) {
                // animation type: 1 = success, 0 = error
                submitSweetDialog.playAnimation(
                        getData.isSuccess() ? 1 : 0,
                               getData.getMessage());
                // Same success handling as the save path: confirm, then dismiss, set result 2 and
                // finish.
                if (getData.isSuccess() ) {

                    submitSweetDialog.setOnClickListener(R.id.btn_ensure,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                   submitSweetDialog.dismiss();
                                   setResult(2);
                                   AppManager.getAppManager().finishActivity();
                                }
                            });

                }
            }
        });
    
    }

}
