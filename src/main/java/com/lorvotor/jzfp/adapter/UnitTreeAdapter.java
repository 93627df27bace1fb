/*
 * Feeds a tree of units to the base tree adapter, loading each node's children from the unit table
 * on request and naming each node by its unit name.
 */
package com.lorvotor.jzfp.adapter;

import android.content.Context;

import com.lorvotor.jzfp.dao.UnitDao;
import com.lorvotor.jzfp.factory.DaoFactory;
import com.lorvotor.jzfp.pojo.Unit;

import java.util.List;

import org.minetec.adapter.ITreeAllAdapter;

/**
 * 单位树适配器，下级单位按上级ID从UnitDao读取
 */
public abstract class UnitTreeAdapter extends ITreeAllAdapter<Unit> {

    private UnitDao unitDao;

    public UnitTreeAdapter(Context context, List<Unit> roots) {
        super(context, roots);
        unitDao = DaoFactory.getUnitDao(context);
    }

    @Override
    protected List<Unit> getChildNodes(Unit node) {
        // Returns units whose ParentID equals this node's ID, sorted by UnitCode ascending; a leaf
        // gives an empty list.
        return unitDao.queryBuilder().where(UnitDao.Properties.ParentID.eq(node.getID()))
                .orderAsc(UnitDao.Properties.UnitCode).list();
    }

    @Override
    protected CharSequence getNodeName(Unit node) {
        return node.getUnitName();
    }
}
