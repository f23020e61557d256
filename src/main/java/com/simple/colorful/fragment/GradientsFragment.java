/*
 * Shows gradient rows in a four-column grid, reading them through loadColors, which subclasses
 * override to change the source. mAdapter is protected so such subclasses can attach listeners and
 * refresh it. openPreview packs an entry's colours and objectId into extras and starts
 * PreviewActivity; it is package-visible so the colours tab reuses it.
 */
package com.simple.colorful.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.simple.colorful.ProjectApplication;
import com.simple.colorful.R;
import com.simple.colorful.activity.PreviewActivity;
import com.simple.colorful.adapter.GradientsAdapter;
import com.simple.colorful.entity.Colors;

import java.util.List;

/**
 * 渐变：the catalogue's gradients in four columns; a tap opens the preview.
 */
public class GradientsFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    protected GradientsAdapter mAdapter;

    public static GradientsFragment newInstance() {
        return new GradientsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // loadColors runs on the thread that creates the view, the main thread, and on first use
        // this also seeds the database from the asset file.
        mAdapter = new GradientsAdapter(loadColors());
        mAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    protected List<Colors> loadColors() {
        return ProjectApplication.getApplication().getAppDatabase().colorsDao().getGradients();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        openPreview(this, (Colors) adapter.getData().get(position));
    }

    static void openPreview(Fragment fragment, Colors colors) {
        Intent intent = new Intent(fragment.getContext(), PreviewActivity.class);
        // The colours travel as a String[] under BUNDLE_COLOR and the id under BUNDLE_OBJECT_ID,
        // the same keys PreviewActivityTest puts into its intents.
        intent.putExtra("BUNDLE_COLOR", colors.getColor().toArray(new String[0]));
        intent.putExtra("BUNDLE_OBJECT_ID", colors.getObjectId());
        fragment.startActivity(intent);
    }
}
