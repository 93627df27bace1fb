/*
 * Caches the child views of one list row so each id is looked up with findViewById only once. The
 * constructor stores the holder as the row's tag, which getViewHolder and the tree adapter read
 * back when a row is recycled. The setters cast the cached view and return this, so calls can be
 * chained.
 */
package org.minetec.common;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表项控件缓存，随convertView复用（存于其tag）
 */
public class ViewHolder {

	private final SparseArray<View> views = new SparseArray<View>();

	private final View convertView;

	public ViewHolder(View convertView) {
		this.convertView = convertView;
		convertView.setTag(this);
	}

	public static ViewHolder getViewHolder(LayoutInflater inflater, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null) {
			// Inflating with attachToRoot false applies the parent's layout params without adding
			// the row; the ListView adds the row itself.
			return new ViewHolder(inflater.inflate(layoutId, parent, false));
		}
		return (ViewHolder) convertView.getTag();
	}

	public View getConvertView() {
		return convertView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int id) {
		View view = views.get(id);
		// An id that is not found is stored as null and looked up again the next time.
		if (view == null) {
			view = convertView.findViewById(id);
			views.put(id, view);
		}
		// The cast is unchecked, so a wrong target type fails with ClassCastException where the
		// result is used.
		return (T) view;
	}

	public ViewHolder setText(int id, CharSequence text) {
		((TextView) getView(id)).setText(text);
		return this;
	}

	public ViewHolder setTextSize(int id, float size) {
		((TextView) getView(id)).setTextSize(size);
		return this;
	}

	public ViewHolder setTextColor(int id, int color) {
		((TextView) getView(id)).setTextColor(color);
		return this;
	}

	public ViewHolder setGravity(int id, int gravity) {
		((TextView) getView(id)).setGravity(gravity);
		return this;
	}

	public ViewHolder setBackGround(int id, int color) {
		// Takes a color value, not a resource id.
		getView(id).setBackgroundColor(color);
		return this;
	}

	public ViewHolder setVisibility(int id, int visibility) {
		getView(id).setVisibility(visibility);
		return this;
	}

	public ViewHolder setImageResource(int id, int resId) {
		((ImageView) getView(id)).setImageResource(resId);
		return this;
	}

	public ViewHolder setChecked(int id, boolean checked) {
		((Checkable) getView(id)).setChecked(checked);
		return this;
	}

	public ViewHolder setProgress(int id, int progress) {
		((ProgressBar) getView(id)).setProgress(progress);
		return this;
	}

	public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
		getView(id).setOnClickListener(listener);
		return this;
	}
}
