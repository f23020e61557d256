/*
 * First-run introduction screen. It shows a swipeable four-page banner of gradient previews, with
 * an enter button that appears only on the last page, plus the icons and labels of up to four
 * matching installed apps. A Paper flag, SP_IS_RUN_FIRST, defaults to true and decides whether the
 * introduction appears. Pressing enter sets the flag to false and opens MainActivity, so every
 * later launch skips straight there. The ad manager's permission prompt is triggered on each
 * first-run display.
 */
package com.simple.colorful.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.renvonix.sdk.TTAdManagerHolder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.simple.colorful.R;
import com.simple.colorful.base.BaseActivity;
import com.simple.colorful.widget.GradientView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept as a field so the page-change listener can show or hide it.
     */
    private Button btnEnter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher: after the first run (the flag written in onClick) go straight on.
        if (!Paper.book().read("SP_IS_RUN_FIRST", true)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        // The layout is inflated only on the first-run path; the return above makes sure the
        // findViewById calls below never run against an unset layout.
        setContentView(R.layout.activity_guide);
        ImmersionBar.with(this).transparentBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        initUI();
        readAppInfo();
        // TTAdManagerHolder.get throws unless init has run, which ProjectApplication.onCreate does
        // before any activity starts.
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_guide_enter) {
            // The flag is written before leaving, so the next launch goes straight to MainActivity
            // even if this process ends right away.
            Paper.book().write("SP_IS_RUN_FIRST", false);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void initUI() {
        btnEnter = findViewById(R.id.btn_guide_enter);
        btnEnter.setOnClickListener(this);
        BGABanner bgaBanner = findViewById(R.id.bgaBanner);
        List<View> views = new ArrayList<>();
        // Four pages, each given two color strings. Pages 0 and 1 repeat one color twice, which
        // gives a solid fill; pages 2 and 3 blend two colors.
        for (int i = 0; i < 4; i++) {
            View view=View.inflate(this, R.layout.item_guide, null);
            GradientView gradientView=view.findViewById(R.id.gradientView);
            switch (i) {
                case 0:
                    gradientView.updateColors(new String[]{"#cca4e3", "#cca4e3"});
                    break;
                case 1:
                    gradientView.updateColors(new String[]{"#FF905A", "#FF905A"});
                    break;
                case 2:
                    gradientView.updateColors(new String[]{"#04CE9B", "#64E408"});
                    break;
                case 3:
                    gradientView.updateColors(new String[]{"#C5F0F8", "#FFDED5"});
                    break;
            }
            views.add(gradientView);

        }
        bgaBanner.setData(views);
        bgaBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 3 is the last of the four pages (0 to 3); swiping back from it hides
                // the button again.
                if (position == 3) {
                    btnEnter.setVisibility(View.VISIBLE);
                } else {
                    btnEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void readAppInfo() {
        ImageView imvAppIcon1 = findViewById(R.id.imvAppIcon1);
        TextView txvAppTitle1 = findViewById(R.id.txvAppTitle1);
        ImageView imvAppIcon2 = findViewById(R.id.imvAppIcon2);
        TextView txvAppTitle2 = findViewById(R.id.txvAppTitle2);
        ImageView imvAppIcon3 = findViewById(R.id.imvAppIcon3);
        TextView txvAppTitle3 = findViewById(R.id.txvAppTitle3);
        ImageView imvAppIcon4 = findViewById(R.id.imvAppIcon4);
        TextView txvAppTitle4 = findViewById(R.id.txvAppTitle4);
        PackageManager packageManager = getPackageManager();
        // Flags of 0 list every installed package without extra details.
        List<PackageInfo> appInfo = packageManager.getInstalledPackages(0);
        int index = 0;
        for (int i = 0; i < appInfo.size(); i++) {
            PackageInfo info = appInfo.get(i);
            String appName = info.applicationInfo.loadLabel(packageManager).toString();
            Drawable icon = info.applicationInfo.loadIcon(packageManager);
            String name = info.applicationInfo.packageName;
            // A package is used only if its name is one of eight fixed names; matches appear in
            // the order the package list returns them.
            if ("com.android.browser".equals(name) || "com.android.settings".equals(name)
                    || "com.android.gallery3d".equals(name) || "com.tencent.mqq".equals(name)
                    || "com.sina.weibo".equals(name) || "com.android.mms".equals(name) || "com.tencent.mm".equals(name)
                    || "com.android.deskclock".equals(name)) {

                // index counts matches so far. For example, the second match fills slot 2, while a
                // fifth or later match falls through the switch and changes nothing. Slots with no
                // match keep whatever the layout defines.
                switch (index) {
                    case 0:
                        imvAppIcon1.setImageDrawable(icon);
                        txvAppTitle1.setText(appName);
                        break;
                    case 1:
                        imvAppIcon2.setImageDrawable(icon);
                        txvAppTitle2.setText(appName);
                        break;
                    case 2:
                        imvAppIcon3.setImageDrawable(icon);
                        txvAppTitle3.setText(appName);
                        break;
                    case 3:
                        imvAppIcon4.setImageDrawable(icon);
                        txvAppTitle4.setText(appName);
                        break;
                }
                index++;
            }
        }

    }
}
