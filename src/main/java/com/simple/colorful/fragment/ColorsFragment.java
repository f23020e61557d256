/*
 * Builds the solid-colour tab: it reads the solid colours in rowid order, inserts a header item
 * each time categroy differs from the previous row's, and lays them in a four-column grid where
 * headers take the full width. Taps on an item's child view open the same preview as the gradients
 * tab.
 */
package com.simple.colorful.fragment;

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
import com.simple.colorful.adapter.ColorsAdapter;
import com.simple.colorful.entity.Colors;

import java.util.ArrayList;
import java.util.List;

/**
 * 纯色：the solid colours under a header per category; headers span the row.
 */
public class ColorsFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {

    public static ColorsFragment newInstance() {
        return new ColorsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        List<Colors> data = new ArrayList<>();
        // Starts null so the first row always gets a header; solid rows come from an IS NOT NULL
        // query, so getCategroy below is never null.
        String categroy = null;
        for (Colors colors : ProjectApplication.getApplication().getAppDatabase().colorsDao().getSolidColors()) {
            // Only neighbours are compared: categories A, A, B give header A, two colours, header
            // B, one colour, but A, B, A would give a second header A.
            if (!colors.getCategroy().equals(categroy)) {
                categroy = colors.getCategroy();
                data.add(new Colors(categroy));
            }
            data.add(colors);
        }
        ColorsAdapter adapter = new ColorsAdapter(data);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header spans all 4 columns and each colour takes 1, so a category of 6 colours
                // fills one row and two cells of the next.
                return adapter.getItemViewType(position) == Colors.TYPE_HEADER ? 4 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the combined data, headers included; it is the adapter's own data
        // that is read, so the header offsets need no correction.
        GradientsFragment.openPreview(this, (Colors) adapter.getData().get(position));
    }
}
