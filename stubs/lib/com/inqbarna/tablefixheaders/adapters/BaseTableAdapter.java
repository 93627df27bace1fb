// Stand-in for com.inqbarna.tablefixheaders.adapters.BaseTableAdapter of the TableFixHeaders library (members the project overrides).
package com.inqbarna.tablefixheaders.adapters;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseTableAdapter {

    public abstract int getRowCount();

    /** Body columns; the header column -1 is not counted. */
    public abstract int getColumnCount();

    /** Row -1 is the header row, column -1 the header column. */
    public abstract View getView(int row, int column, View convertView, ViewGroup parent);

    public abstract int getWidth(int column);

    public abstract int getHeight(int row);

    public abstract int getItemViewType(int row, int column);

    public abstract int getViewTypeCount();
}
