/*
 * Shows one notice or suggestion record, received as the "item" map extra, as a detail form and
 * saves or deletes it on the server. onLoadSuccessView fills the views from the map; tapping a
 * field row opens an input or date dialog whose result goes into both item and the matching
 * TextView, so item holds what a save sends. The submit and delete buttons set submitOrDelete
 * before calling submitDisRecord, which validates the shown fields, builds the request and posts
 * it; the response callback reads submitOrDelete again to decide whether to close the screen with
 * result 2. part.getIcon()==1 selects the notice labels and request names, any other value the
 * suggestion ones.
 */
package com.lorvotor.jzfp.activity.notice;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.lorvotor.jzfp.utils.SubmitSweetDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.minetec.util.CharSeqUtil;
import org.minetec.util.JsonUtil;
import org.minetec.view.BadgeView;
import org.minetec.view.SweetDialog;
import org.minetec.view.pullview.PullView;

/**
 * 通告和意见
 *
 */
public class NoticeSuggestionActivity extends BaseNewActivity {
	@ViewInject(R.id.pv_container)
	private PullView pullView;
	@ViewInject(R.id.bv_total)
	private BadgeView totalBv;
	@ViewInject(R.id.btn_reserve)
	private Button reserveBtn;
	@ViewInject(R.id.btn_houser)
	private Button houserBtn;
	@ViewInject(R.id.tv_head_title)
	private TextView headTitle;
	@ViewInject(R.id.lv_content)
	private ListView contentLv;
	@ViewInject(R.id.tv_content)
	private TextView contentTv;
	@ViewInject(R.id.ll_editor)
	private LinearLayout editorLl;
	@ViewInject(R.id.tv_editor)
	private TextView tvEditor;
	@ViewInject(R.id.ll_editorContact)
	private LinearLayout editorContactLl;
	@ViewInject(R.id.tv_editor_contact)
	private TextView tvEditorContact;
	@ViewInject(R.id.ll_sel_name)
	private LinearLayout selNameLl;
	@ViewInject(R.id.tv_sel_name)
	private TextView tvSelName;
	@ViewInject(R.id.tv_sign_name)
	private TextView tvSignName;
	@ViewInject(R.id.ll_editor_time)
	private LinearLayout editorTimeLl;
	@ViewInject(R.id.tv_editor_time)
	private TextView tvEditorTime;
	@ViewInject(R.id.title)
	private EditText title;
	/**
	 * The record being edited; dialog results are written into it and a save serializes the whole
	 * map as dictUpdate.
	 */
	private Map<String, Object> item;
	/**
	 * Either "submit" or "delete", set in onClick just before submitDisRecord and read again when
	 * the response arrives.
	 */
	private String submitOrDelete;
	private boolean isChange = false;
	/**
	 * The dialog, input box, error hint and confirm button of the most recently opened dialog; the
	 * input dialog's TextWatcher relies on errHintTv and ensureBtn being set.
	 */
	private SweetDialog dialog;
	private EditText input;
	private TextView errHintTv;
	private Button ensureBtn;
	
	@Override
	protected Map<String, String> setRequestPar() {
		// No request parameters are supplied; the screen is built from the intent extra instead.
		return null;
	}

	@Override
	protected View onLoadSuccessView() {
		Intent intent=this.getIntent();
		// Precondition: the intent carries extras with a serializable Map under "item"; the cast
		// is unchecked.
		item=(Map<String, Object>) intent.getExtras().getSerializable("item");
		View view = View.inflate(this, R.layout.activity_notice_suggestion, null);
		// Injection must follow inflation so the @ViewInject fields are set before the lines below
		// use them.
		ViewUtils.inject(this, view);
		// The title cannot be edited and no row opens a dialog for it, so item's Title stays as
		// received; a delete identifies the record by that title.
		title.setEnabled(false);
		//自定义约束
		reserveBtn.setText("提交");
		houserBtn.setText("删除");
		headTitle.setText(part.getName());
		if(part.getIcon()==1){
			tvSignName.setText("负责人签字");
		}else{
			tvSignName.setText("审核人签字");
		}
		//赋值
		title.setText(item.get("Title")==null?"":item.get("Title").toString());
		tvEditor.setText(item.get("Editor")==null?"":item.get("Editor").toString());
		tvEditorContact.setText(item.get("EditorContact")==null?"":item.get("EditorContact").toString());
		tvSelName.setText(item.get("SignName")==null?"":item.get("SignName").toString());
		// Keeps only the first 10 characters, e.g. a "yyyy-MM-dd HH:mm:ss" value becomes
		// "yyyy-MM-dd", the same form showTimeDialog writes; a non-null value must be at least 10
		// characters long.
		tvEditorTime.setText(item.get("EditorTime")==null?"":item.get("EditorTime").toString().substring(0, 10));
		// SerDetail is HTML and is rendered as styled text; there is no way to edit it here.
		contentTv.setText(Html.fromHtml(item.get("SerDetail")==null?"":item.get("SerDetail").toString()));
		
		//点击事件
		houserBtn.setOnClickListener(this);
		reserveBtn.setOnClickListener(this);
		editorLl.setOnClickListener(this);
		editorContactLl.setOnClickListener(this);
		selNameLl.setOnClickListener(this);
		editorTimeLl.setOnClickListener(this);
		return view;
	}

	@Override
	protected void setSuccessData(GetData getData) {
		
	}
	
	@Override
	public void onClick(View v) {
		// Each field row passes its item key to a dialog; the two buttons only choose the mode
		// before the shared submit path.
		switch (v.getId()) {
		case R.id.ll_editor:
			String key="Editor";
			showInpDialog(key,v);
			break;
		case R.id.ll_editorContact:
			String key1="EditorContact";
			showInpDialog(key1,v);
			break;
		case R.id.ll_sel_name:
			String key2="SignName";
			showInpDialog(key2,v);
			break;
		case R.id.ll_editor_time:
			String key3="EditorTime";
			showTimeDialog(key3,v);
			break;
		case R.id.btn_reserve: // 提交和更新操作
			submitOrDelete="submit";
			submitDisRecord();
			break;
		case R.id.btn_houser: // 删除操作
			submitOrDelete="delete";
			submitDisRecord();
			break;
		}
	}
	
	/**
	 * 提交记录
	 */
	@SuppressWarnings("serial")
	private void submitDisRecord(){
		// Validation runs first; on failure a toast has already been shown and no request is sent.
		if (!checkOnSubmitPre()) return;
		Map<String,String> args = new HashMap<String,String>();
		// These keys are removed from the shared map itself, so they are absent from dictUpdate on
		// this and every later submit.
		if (item != null) {
			item.remove("RowNumber");
			item.remove("UnitCodeName");
			item.remove("UnitCode");
		}
		// Four request variants: notice or suggestion times save or delete; save sends the whole
		// item, delete sends only its Title.
		if(part.getIcon()==1){//通告
			if(submitOrDelete.equals("submit")){
				args.put("unitCode", user.getUnitCode());
				args.put("userJsonStr", JsonUtil.toJson(user));
				args.put("dictUpdate", JsonUtil.toJson(item));
				args.put("param", GetDataParam.Save_Notice_Record.name());
			}else{
				args.put("unitCode", user.getUnitCode());
				args.put("userJsonStr", JsonUtil.toJson(user));
				args.put("title", item.get("Title").toString());
				args.put("param", GetDataParam.Delete_Notice_Record.name());
			}
		}else{//意见
			if(submitOrDelete.equals("submit")){
				args.put("unitCode", user.getUnitCode());
				args.put("userJsonStr", JsonUtil.toJson(user));
				args.put("dictUpdate", JsonUtil.toJson(item));
				args.put("param", GetDataParam.Save_Suggestion_Record.name());
			}else{
				args.put("unitCode", user.getUnitCode());
				args.put("userJsonStr", JsonUtil.toJson(user));
				args.put("title", item.get("Title").toString());
				args.put("param", GetDataParam.Delete_Suggestion_Record.name());
			}
		}
		// The progress dialog stays up until the response; playAnimation gets 1 for success or 0
		// for failure, plus the server message.
		final SubmitSweetDialog dialog = DialogUtil.createSubmitDefault(this, null);
		dialog.show();
		HttpUtil.getInstance().doPostAsyncRefresh(args, null, new HttpUtil.ResponseListener(this) {
			@Override
			public void onPostSuccess(GetData getData) {
				dialog.playAnimation(getData.isSuccess() ? 1 : 0, getData.getMessage());
				if(getData.isSuccess()){
					if(submitOrDelete.equals("delete")){
						// Only a successful delete sets isChange: 确定 closes the detail with result 2,
						// so the list reloads without the deleted row.
						isChange = true;
						dialog.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								setResult(2);
								AppManager.getAppManager().finishActivity();
							}
						});
					}
				}
			}
		});
	}
	
	/**
	 * 提交Verify检查
	 */
	private boolean checkOnSubmitPre() {
		// Fields are checked in order and only the first empty one is reported, e.g. an empty
		// title and an empty editor show only "标题不能为空"; the contact field is not checked.
		String msg = null;
		boolean check = true;
		if (CharSeqUtil.isNullOrEmpty(title.getText())) {
			check = false;
			msg = "标题不能为空";
		}else if(CharSeqUtil.isNullOrEmpty(contentTv.getText())){
			check = false;
			msg = "内容不能为空";
		}else if(CharSeqUtil.isNullOrEmpty(tvEditor.getText())){
			check = false;
			msg = "发布人不能为空";
		}else if(CharSeqUtil.isNullOrEmpty(tvSelName.getText())){
			check = false;
			msg = "签字不能为空";
		}else if(CharSeqUtil.isNullOrEmpty(tvEditorTime.getText())){
			check = false;
			msg = "发布时间不能为空";
		}
		if (!CharSeqUtil.isNullOrEmpty(msg)) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
		return check;
	}
	
	/**
	 * Opens a text dialog for the item key; view tells which row was tapped and decides both the
	 * validation rule and which TextView receives the result.
	 */
	private void showInpDialog(final String key, final View view) {
		dialog=DialogUtil.createInpDefault(this, new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The contact row must pass isTeleMobilePhone and the other rows must pass
				// isAllChinese; while the text fails, the confirm button is disabled and the hint
				// is shown.
				if(view==editorContactLl){//电话
					if (CharSeqUtil.isTeleMobilePhone(s.toString())){
						errHintTv.setVisibility(View.GONE);
						ensureBtn.setEnabled(true);
					}else{
						ensureBtn.setEnabled(false);
						errHintTv.setText("电话格式错误！");
						errHintTv.setVisibility(View.VISIBLE);
					}
				}else{
					if (CharSeqUtil.isAllChinese(s.toString())){
						errHintTv.setVisibility(View.GONE);
						ensureBtn.setEnabled(true);
					}else{
						ensureBtn.setEnabled(false);
						errHintTv.setText("只能是汉字！");
						errHintTv.setVisibility(View.VISIBLE);
					}
				}
			}
		}, new DialogUtil.OnResultCallback<CharSequence>() {
			@Override
			public void onResult(CharSequence obj) {
				try {
					// The value goes into item first so a later save sends it, then into the row's
					// TextView, which checkOnSubmitPre reads.
					item.put(key, obj.toString());
					if(view==editorLl){
						tvEditor.setText(obj.toString());
					}else if(view==editorContactLl){
						tvEditorContact.setText(obj.toString());
					}else if(view==selNameLl){
						tvSelName.setText(obj.toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		input=(EditText) dialog.getView(R.id.et_dialog_inp);
		// The dialog is prefilled with the current item value, or empty when the key is missing.
		String valueStr = item.get(key) == null ? "" : item.get(key).toString();
		errHintTv=(TextView) dialog.getView(R.id.tv_err_hint);
		ensureBtn=(Button) dialog.getView(R.id.btn_ensure);
		dialog.show();
		// setText fires afterTextChanged, which uses errHintTv and ensureBtn, so it must come
		// after they are looked up; the prefilled value is validated at once.
		input.setText(valueStr);
	}
	
	/**
	 * The chosen date is formatted as "yyyy-MM-dd" and stored under the key in item and in the
	 * time row.
	 */
	private void showTimeDialog(final String key, View view) {
		dialog = DialogUtil.createDateDefault(this, new DialogUtil.OnResultCallback<Date>() {
			@Override
			public void onResult(Date date) {
				try {
					String dateStr=new SimpleDateFormat("yyyy-MM-dd").format(date);
					item.put(key,dateStr);
					tvEditorTime.setText(dateStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		dialog.show();
	}
	
}
