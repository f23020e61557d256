/*
 * Binds a mixed list of Colors items into category headers and fixed-size gradient cards for a
 * grid. Each row is also tagged with whether its item has a non-empty category. Card taps are
 * registered as child clicks so the owning screen's child-click listener receives them.
 */
package com.simple.colorful.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.simple.colorful.ProjectApplication;
import com.simple.colorful.R;
import com.simple.colorful.entity.Colors;
import com.simple.colorful.utils.Utils;
import com.simple.colorful.widget.GradientView;

import java.util.List;

public class ColorsAdapter extends BaseMultiItemQuickAdapter<Colors, BaseViewHolder> {

    /**
     * The card width splits the screen into four columns after subtracting five 10dp gaps. For
     * example, a 1080px screen where 10dp is 30px gives (1080 - 150) / 4 = 232px, and the height
     * 232 * 1.3 = 301.6 is truncated to 301.
     */
    private int width = (Utils.getScreenWidth() - Utils.dip2px(ProjectApplication.getApplication(), 10) * 5) / 4;
    private int height = (int) (width * 1.3);

    public ColorsAdapter(List data) {
        super(data);
        // Each Colors item's type must be TYPE_HEADER (category header) or TYPE_COLOR (colour
        // card), or it has no layout.
        addItemType(Colors.TYPE_HEADER, R.layout.item_colors_header);
        addItemType(Colors.TYPE_COLOR, R.layout.item_colors_content);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The tag is true when the item has category text and false when it is null or empty; it
        // is set after the superclass has bound the row.
        if (TextUtils.isEmpty(mData.get(position).getCategroy())) {
            holder.itemView.setTag(false);
        } else {
            holder.itemView.setTag(true);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Colors item) {
        int type = helper.getItemViewType();
        switch (type) {
            case Colors.TYPE_HEADER:
                helper.setText(R.id.txvColorsTitle, item.getCategroy());
                break;
            case Colors.TYPE_COLOR:
                CardView view = helper.getView(R.id.cardContent);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.width = width;
                params.height = height;
                view.setLayoutParams(params);
                helper.addOnClickListener(R.id.cardContent);
                GradientView gradientView = helper.getView(R.id.viewColorBlock);
                // The card's colour list is copied into a String array for GradientView.
                gradientView.updateColors(item.getColor().toArray(new String[0]));
                break;
            default:break;
        }
    }
}
