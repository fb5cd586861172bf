/*
 * Builds the pages for one emoji type. It splits that type's emoji strings into grids of up to 20,
 * puts the grids in a ViewPager, and fixes the pager's height to one grid. An indicator row has
 * one point per page. Tapping a point moves the pager, and changing the page moves the highlighted
 * point. initViews must run before initPageListener, because the listener uses the viewPager and
 * indicator that initViews finds and fills.
 */
package com.ixdelin.emotion.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ixdelin.emotion.R;
import com.ixdelin.emotion.adapter.EmojiAdapter;
import com.ixdelin.emotion.adapter.EmotionPagerAdapter;
import com.ixdelin.emotion.model.Emojicon;
import com.ixdelin.emotion.widget.EmojiIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class EmotiomComplateFragment extends BaseFragment {

    private ViewPager viewPager;
    private EmojiIndicatorView indicator;

    private EmotionPagerAdapter adapter;

    private int emotionType;// 表情页类型

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complate_emotion, container, false);
        initViews(view);
        initPageListener();
        return view;
    }


    protected void initViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.vp_complate_emotion_layout);
        indicator = (EmojiIndicatorView) view.findViewById(R.id.ll_point_group);
        // The type comes from the arguments that EmotionPageFactory.createPage put in, and it
        // chooses which Emojicon set is shown.
        emotionType = args.getInt(EmotionPageFactory.EMOTION_MAP_TYPE_KEY);
        initPages();
    }

    protected void initPageListener() {
        // 设置选中的tip的位置
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Starts at 0 to match the indicator, whose first point is highlighted when
            // setPointCount builds it.
            int lastPosition = 0;

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passes the old and the new position so the indicator can clear the old point and
                // highlight the new one.
                indicator.selectPoint(lastPosition, position);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void initPages() {
        // 每页显示20个表情
        int screenWidth = com.jess.arms.utils.ArmsUtils.getScreenWidth(getContext());
        int spacing = com.jess.arms.utils.ArmsUtils.dip2px(getActivity(), 5);
        // Seven columns leave eight gaps: six between cells and one on each side. For example,
        // with a 1080 px screen and a spacing of 15 px, the width is (1080 - 120) / 7 = 137 after
        // integer division.
        int itemWidth = (screenWidth - spacing * (7 + 1)) / 7;
        // Twenty emojis in seven columns need three rows (7 + 7 + 6). With the example numbers the
        // height is 137 * 3 + 15 * 6 = 501.
        int gvHeight = itemWidth * 3 + spacing * 6;
        List<GridView> views = new ArrayList<>();
        List<String> list = new ArrayList<>();
        Emojicon[] emojicons = Emojicon.getEmojiconsByType(emotionType);
        for (Emojicon emojicon : emojicons) {
            list.add(emojicon.getEmoji());
            // Each time 20 strings have gathered, they become a page. The variable then gets a new
            // list rather than being cleared, because the grid just built was handed this list.
            if (list.size() == 20) {
                GridView gv = createGridView(list, screenWidth, spacing, itemWidth, gvHeight);
                views.add(gv);
                list = new ArrayList<>();
            }
        }
        // Any leftover under 20 becomes a last, shorter page. For example, 45 emojis give pages of
        // 20, 20 and 5. A type with no emojis gives no pages and zero points.
        if (list.size() > 0) {
            GridView gv = createGridView(list, screenWidth, spacing, itemWidth, gvHeight);
            views.add(gv);
        }

        // This is the indicator's own overload, which takes an OnPointClickListener, not
        // View.setOnClickListener.
        indicator.setOnClickListener(new EmojiIndicatorView.OnPointClickListener() {
            @Override
            public void onPointClick(int position) {
                viewPager.setCurrentItem(position, true);
            }
        });

        // The point count equals the page count, so pager positions and point indexes line up one
        // to one.
        indicator.setPointCount(views.size());

        adapter = new EmotionPagerAdapter(views);
        viewPager.setAdapter(adapter);

        // The pager is pinned to one grid's height, so a short last page keeps the same height as
        // a full one.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(screenWidth, gvHeight);
        viewPager.setLayoutParams(ll);
    }

    /**
     * 根据传递的参数等创建表情页
     */
    private GridView createGridView(List<String> list, int width, int padding, int itemWidth, int gvHeight) {
        GridView gv = new GridView(getActivity());
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        // This padding is in raw pixels, not converted from dp as the spacing is.
        gv.setPadding(10, 10, 10, 10);
        gv.setHorizontalSpacing(padding);
        // Two row gaps of twice the spacing use four of the six spacings that gvHeight sets aside.
        gv.setVerticalSpacing(padding * 2);
        gv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, gvHeight);
        gv.setLayoutParams(params);
        // The adapter gets itemWidth so that each cell matches the column width worked out in
        // initPages.
        EmojiAdapter adapter = new EmojiAdapter(getActivity(), list, itemWidth);
        gv.setAdapter(adapter);
        return gv;
    }
}
