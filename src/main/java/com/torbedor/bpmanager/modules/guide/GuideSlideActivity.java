package com.torbedor.bpmanager.modules.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torbedor.bpmanager.R;

import app.dialog.util.BaseActivity;

import guide.ui.GuideSlideLaterClickListener;
import guide.ui.GuideSlideStartClickListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Three introduction pages; "next" moves on and opens the main screen after the last one, "later"
 * opens it at once.
 */
public final class GuideSlideActivity extends BaseActivity {
    public static final int ZERO_INDEX = 0;
    private static final int[] PAGES = {R.layout.layout_guide_1, R.layout.layout_guide_2, R.layout.layout_guide_3};

    public final Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_slide);
        ((ViewPager2) findViewCached(R.id.guide_view_pager)).setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                return PAGES[position];
            }

            @Override
            public int getItemCount() {
                return PAGES.length;
            }
        });
        findViewCached(R.id.guideSlideStartButton).setOnClickListener(new GuideSlideStartClickListener(this));
        findViewCached(R.id.guideSlideLaterButton).setOnClickListener(new GuideSlideLaterClickListener(this));
    }
}
