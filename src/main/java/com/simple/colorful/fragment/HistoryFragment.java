/*
 * Reuses the gradients grid but sources it from the history ids, so solid colours and gradients
 * both appear, in rowid order rather than the order they were set. The list is reloaded in
 * onResume and after each long-press removal, because the history list held by ProjectApplication
 * changes outside this screen.
 */
package com.simple.colorful.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.simple.colorful.ProjectApplication;
import com.simple.colorful.entity.Colors;

import java.util.List;

/**
 * 历史：the wallpapers that were set, by the ids of ProjectApplication's history list; a long
 * press removes one.
 */
public class HistoryFragment extends GradientsFragment implements BaseQuickAdapter.OnItemChildLongClickListener {

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // mAdapter exists only once super.onCreateView has run, so the long-click listener is
        // attached afterwards.
        mAdapter.setOnItemChildLongClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A wallpaper may have been set since the list was read.
        mAdapter.setNewData(loadColors());
    }

    @Override
    protected List<Colors> loadColors() {
        ProjectApplication application = ProjectApplication.getApplication();
        return application.getAppDatabase().colorsDao().getByIds(application.getHistoryList());
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectApplication.getApplication().removeHistoryId(((Colors) adapter.getData().get(position)).getObjectId());
        mAdapter.setNewData(loadColors());
        // Returning true reports the long press as handled.
        return true;
    }
}
