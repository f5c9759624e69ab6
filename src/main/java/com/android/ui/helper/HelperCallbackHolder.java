/*
 * Bridges both BaseQuickAdapter item clicks and item child clicks to one three-argument function,
 * passing the adapter, the clicked view and the position.
 */
package com.android.ui.helper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.functions.Function3;

public final class HelperCallbackHolder implements OnItemClickListener, OnItemChildClickListener {
    public final Function3 callback;

    public HelperCallbackHolder(Function3 callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Function3 takes Object arguments, so position is boxed to Integer here.
        callback.invoke(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Child clicks reach the same callback as item clicks, which can tell the two apart only
        // from the view argument.
        callback.invoke(adapter, view, position);
    }
}
