/*
 * Hosts the emoji panel: a pager of five emoji pages, which the user cannot swipe, with a
 * horizontal strip of category tabs that switches between them. onCreateView inflates the layout,
 * registers on EventBus, and finds the views. It then builds an EmotionInputHandler from the edit
 * view and input box given earlier through the setters, and posts a RefreshEvent. Next it builds
 * the pages and tabs, and last it binds the input box to EmojiInputManager. The selected tab is
 * kept both in currentPosition and in preferences under POSITION_KEY, which the tab click handler
 * reads as the previous selection.
 */
package com.ixdelin.emotion.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.emotion.R;
import com.ixdelin.emotion.adapter.EmojiPagerAdapter;
import com.ixdelin.emotion.adapter.HorizontalEmojiAdapter;
import com.ixdelin.emotion.keyboard.EmojiInputManager;
import com.ixdelin.emotion.keyboard.PreferenceUtils;
import com.ixdelin.emotion.model.EmojiItem;
import com.ixdelin.emotion.model.event.RefreshEvent;
import com.ixdelin.emotion.widget.BackEditText;
import com.ixdelin.emotion.widget.EmotionInputHandler;
import com.ixdelin.emotion.widget.NoHorizontalScrollerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class EmotionMainFragment extends BaseFragment {

    public RecyclerView categoryView;
    public HorizontalEmojiAdapter categoryAdapter;
    /**
     * Built in onCreateView, so it is null until the view has been created.
     */
    public EmotionInputHandler keyboard;

    /**
     * Preference key for the selected tab index. initCategories resets it to 0 each time it runs.
     */
    private static final String POSITION_KEY = "CURRENT_POSITION_FLAG";//保存当前的位置

    private NoHorizontalScrollerViewPager emotionPager;// 表情滚动条布局

    private int currentPosition = 0;//默认选中的是经典笑脸

    /**
     * Filled by initEmotionPages. The page at index i shows emoji type i + 1, and its tab has the
     * same index i.
     */
    List<Fragment> pages = new ArrayList<>();

    private View rootView;

    /**
     * Must be called before onCreateView, because the keyboard builder reads editView there;
     * setInputText has the same rule.
     */
    public void setEditView(View editView) {
        this.editView = editView;
    }

    private View editView;// 用户文本输入布局

    public void setInputText(BackEditText inputText) {
        this.inputText = inputText;
    }

    private BackEditText inputText;// 输入框

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_emotion, container, false);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initViews(rootView);
        keyboard = EmotionInputHandler.builder(getActivity())
                .setContentView(rootView.findViewById(R.id.ll_emotion_layout))
                .setEditView(editView)
                .setInputText(inputText)
                .build();
        // Posted only after the keyboard handler is built, so anything reacting to the refresh
        // finds it ready.
        EventBus.getDefault().post(new RefreshEvent());
        initEvents();
        // initCategories builds the pages first, so pages.size() is known when the tabs are
        // counted.
        initCategories();

        EmojiInputManager.getInstance(getActivity()).bindEditText(inputText);
        return rootView;
    }

    protected void initViews(View view) {
        emotionPager = (NoHorizontalScrollerViewPager) view.findViewById(R.id.vp_emotionview_layout);
        categoryView = (RecyclerView) view.findViewById(R.id.recyclerview_horizontal);

    }

    protected void initEvents() {
    }


    /**
     * 初始化表情选项卡
     */
    protected void initCategories() {
        initEmotionPages();
        List<EmojiItem> categories = new ArrayList<>();
        // One tab per page, but only indexes 0 to 4 make a tab. The tab list and the page list
        // therefore have the same length only while there are five pages.
        for (int i = 0; i < pages.size(); i++) {
            switch (i) {
                case 0:
                    EmojiItem item0 = new EmojiItem();
                    item0.icon = getResources().getDrawable(R.drawable.ic_emotion_1);
                    item0.text = "经典笑脸";
                    // Only the first tab starts selected, to match currentPosition 0 and the
                    // pager's starting page 0.
                    item0.selected = true;
                    categories.add(item0);
                    break;
                case 1:
                    EmojiItem item1 = new EmojiItem();
                    item1.icon = getResources().getDrawable(R.drawable.ic_emotion_2);
                    item1.text = "花";
                    item1.selected = false;
                    categories.add(item1);
                    break;
                case 2:
                    EmojiItem item2 = new EmojiItem();
                    item2.icon = getResources().getDrawable(R.drawable.ic_emotion_3);
                    item2.text = "铃铛";
                    item2.selected = false;
                    categories.add(item2);
                    break;
                case 3:
                    EmojiItem item3 = new EmojiItem();
                    item3.icon = getResources().getDrawable(R.drawable.ic_emotion_4);
                    item3.text = "车";
                    item3.selected = false;
                    categories.add(item3);
                    break;
                case 4:
                    EmojiItem item4 = new EmojiItem();
                    item4.icon = getResources().getDrawable(R.drawable.ic_emotion_5);
                    item4.text = "杂项";
                    item4.selected = false;
                    categories.add(item4);
                    break;
            }
        }
        currentPosition = 0;
        // Saved so that the first tab click reads 0 as the previous tab, which matches the tab
        // marked selected above.
        PreferenceUtils.saveInt(getActivity(), POSITION_KEY, currentPosition);
        categoryAdapter = new HorizontalEmojiAdapter(getActivity(), categories);
        categoryView.setHasFixedSize(true);
        categoryView.setAdapter(categoryAdapter);
        // A horizontal grid with a span count of 1 lays the tabs out in a single scrolling row.
        categoryView.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));

        categoryAdapter.setListener(new HorizontalEmojiAdapter.OnItemActionListener() {

            @Override
            public void onItemClick(View view, int position, List<EmojiItem> list) {
                //修改点击条目的图标
                int lastPosition = PreferenceUtils.getInt(getActivity(), POSITION_KEY, 0);
                // For example, with tab 0 selected, tapping tab 3 clears tab 0, marks tab 3 and
                // saves 3. Both rows are redrawn and the pager jumps to page 3. Tapping the
                // selected tab clears it and marks it again, so it stays selected.
                list.get(lastPosition).selected = false;
                currentPosition = position;
                list.get(currentPosition).selected = true;
                PreferenceUtils.saveInt(getActivity(), POSITION_KEY, currentPosition);
                categoryAdapter.notifyItemChanged(lastPosition);
                categoryAdapter.notifyItemChanged(currentPosition);
                //滚动到对应的位置
                emotionPager.setCurrentItem(position, false);
            }
            @Override
            public void onItemLongClick(View view, int position, List<EmojiItem> list) {

            }
        });
    }

    private void initEmotionPages() {
        EmotionPageFactory factory = EmotionPageFactory.getInstance();
        // The factory is given types 1 to 5 in order, which makes page index i hold type i + 1.
        EmotiomComplateFragment fragment1 = (EmotiomComplateFragment) factory.createPage(1);
        EmotiomComplateFragment fragment2 = (EmotiomComplateFragment) factory.createPage(2);
        EmotiomComplateFragment fragment3 = (EmotiomComplateFragment) factory.createPage(3);
        EmotiomComplateFragment fragment4 = (EmotiomComplateFragment) factory.createPage(4);
        EmotiomComplateFragment fragment5 = (EmotiomComplateFragment) factory.createPage(5);

        pages.add(fragment1);
        pages.add(fragment2);
        pages.add(fragment3);
        pages.add(fragment4);
        pages.add(fragment5);
        // Pages are attached through this fragment's child manager.
        EmojiPagerAdapter pagerAdapter = new EmojiPagerAdapter(getChildFragmentManager(), pages);
        emotionPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
