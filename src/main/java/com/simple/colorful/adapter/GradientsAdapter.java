/*
 * Binds a flat list of Colors into uniformly sized gradient cards that report both taps and long
 * presses on the card to the adapter's child listeners.
 */
package com.simple.colorful.adapter;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.simple.colorful.ProjectApplication;
import com.simple.colorful.R;
import com.simple.colorful.entity.Colors;
import com.simple.colorful.utils.Utils;
import com.simple.colorful.widget.GradientView;

import java.util.List;

public class GradientsAdapter extends BaseQuickAdapter<Colors, BaseViewHolder> {

    /**
     * Uses the same four-column sizing as ColorsAdapter, which is the screen width minus five 10dp
     * gaps divided by four, with the height at 1.3 times the width.
     */
    private int width = (Utils.getScreenWidth() - Utils.dip2px(ProjectApplication.getApplication(), 10) * 5) / 4;
    private int height = (int) (width * 1.3);

    public GradientsAdapter(List data) {
        super(R.layout.item_gradients, data);
    }

    // 只返回数据条目的数量
    @Override
    public int getItemCount() {
        // Because the count is just the list size, every bound position maps to a data item and
        // convert always receives a real Colors entry.
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, Colors item) {
        CardView view = helper.getView(R.id.cardContent);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);

        helper.addOnClickListener(R.id.cardContent);
        // Both listeners target the same card, so the screen can tell a tap from a long press on
        // it.
        helper.addOnLongClickListener(R.id.cardContent);

        GradientView gradientView = helper.getView(R.id.gradientView);
        gradientView.updateColors(item.getColor().toArray(new String[0]));
    }
}
