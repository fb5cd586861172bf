/*
 * Feeds a RecyclerView of course content from one mixed list: a nested List becomes an
 * auto-scrolling image banner, a LabelItem becomes a footer label, and a CourseListResponse
 * becomes a course row with one or three images. getItemViewType picks the view type from the
 * item's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder sends each
 * holder to its own bind method. Course rows and banner pages open CourseDetailActivity, and some
 * banner entries open a web page instead. The banner's state (its cached holder, dot and page
 * ImageViews and the touching flag) is shared with a background thread that advances the pager
 * every 2.6 seconds.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.mvp.model.entity.LabelItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseListResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.CourseDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.fragment.CourseContentFragment;
import com.ixdelin.huitongxin.mvp.ui.fragment.KnowCourseFragment;
import com.jess.arms.http.imageloader.glide.GlideArms;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw-typed adapter: items mixes several classes, so every bind method casts the item at its
 * position.
 */
public class CourseAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own row list; the constructor and setItems copy references into it, so later
     * changes to the caller's list do not reach it.
     */
    private List items = new ArrayList();
    /**
     * Set once by onCreateViewHolder and returned for every banner row after that.
     */
    private bannerHolder bannerViewHolder;
    /**
     * View types returned by getItemViewType; 0 is used for unrecognised items and has no holder.
     */
    public static final int VIEW_TYPE_ONE_P = 1;
    public static final int VIEW_TYPE_THREE_P = 2;
    public static final int VIEW_TYPE_BANNER = 3;
    public static final int VIEW_TYPE_FOOTER = 4;
    private Fragment fragment;
    private LabelItem footerItem;
    /**
     * Banner page views, one per banner entry, reused for every pager position with the same
     * remainder.
     */
    private ImageView[] bannerViews;
    /**
     * Indicator dots, one per banner entry; selectDot paints one white and the rest grey.
     */
    private ImageView[] dots;
    /**
     * Written on the UI thread and read by the background scroll thread, hence volatile.
     */
    private volatile boolean autoScrolling;
    /**
     * True while a finger is on the banner, which makes the scroll thread skip its page step.
     */
    public volatile boolean touching = false;
    /**
     * Lets the scroll thread start only on the first banner bind.
     */
    private boolean needsAutoScrollStart = true;
    private String sourceKey;
    public CourseAdapter(List items, Fragment fragment) {
        this.items.addAll(items);
        this.fragment = fragment;

    }


    /**
     * Replaces the rows without notifying the RecyclerView, so the caller must call a notify
     * method afterwards for the change to show.
     */
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Sets sourceKey from the hosting fragment: the category title for CourseContentFragment, a
     * fixed key for KnowCourseFragment; for any other fragment the key keeps its previous value.
     */
    public void refreshSourceKey() {
        if(fragment instanceof CourseContentFragment) {
            sourceKey = ((CourseContentFragment)fragment).getCategoryTitle();
        }else if(fragment instanceof KnowCourseFragment) {
            sourceKey = "KNOW_COURSE";
        }
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stays null for view type 0, so a row whose item is of none of the known classes gets no
        // holder.
        RecyclerView.ViewHolder ret = null;
        switch (i) {
            case VIEW_TYPE_ONE_P:
                ret = new onePHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_course_onep, null));
                break;
            case VIEW_TYPE_THREE_P:
                ret = new threePHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_course_threep, null));
                break;
            case VIEW_TYPE_BANNER:
                // The banner layout is inflated once and the same holder is handed out for every
                // banner request, so the scroll thread's captured holder stays the one on screen.
                if(bannerViewHolder == null) {
                    bannerViewHolder = new bannerHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_course_banner,null));
                }
                ret = bannerViewHolder;
                break;
            case VIEW_TYPE_FOOTER:
                // Only the footer is inflated against the parent with attachToRoot false, so its
                // layout params come from the RecyclerView; the other layouts use a null parent.
                ret = new footerHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_footer,viewGroup,false));
                break;
        }
        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // Dispatch goes by holder class, which maps one to one onto the view types from
        // getItemViewType.
        if(viewHolder instanceof onePHolder) {
            bindOnePHolder((onePHolder)viewHolder,i);
        }else if(viewHolder instanceof threePHolder) {
            bindThreePHolder((threePHolder)viewHolder,i);
        }else if(viewHolder instanceof bannerHolder) {
            bindBannerHolder((bannerHolder) viewHolder,i);
        }else if(viewHolder instanceof footerHolder) {
            bindFooterHolder((footerHolder) viewHolder,i);
        }


    }

    @Override
    public int getItemViewType(int position) {
        int type;

        // The type comes from the item's runtime class. A CourseListResponse with exactly one
        // image URL is a one-image row, and any other count, such as 0, 2 or 3, uses the
        // three-image layout.
        Object object = items.get(position);
        if (object instanceof List) {
            type = VIEW_TYPE_BANNER;
        }else if (object instanceof LabelItem){
            type = VIEW_TYPE_FOOTER;
        }else if(object instanceof CourseListResponse) {
            if(((CourseListResponse) object).getImageUrlArray().length == 1 ) {
                type = VIEW_TYPE_ONE_P;
            }else
                {
                type = VIEW_TYPE_THREE_P;
            }
        }
        else {
            type = 0;
        }
        return type;
    }

    static class onePHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_onep)
        RelativeLayout rlOneP;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_commentnum)
        TextView tvCommentnum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.div)
        View div;


        onePHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills a one-image row; the item at pos must be a CourseListResponse.
     */
    private void bindOnePHolder(onePHolder holder, int pos) {

        CourseListResponse courseD = (CourseListResponse) items.get(pos);
        holder.tvTag.setText(courseD.getTag());
        holder.tvCommentnum.setText(courseD.getCommentNum() + "评论");
        holder.tvTime.setText(courseD.getPublishTime());
        holder.tvTitle.setText(courseD.getTitle());
        // Rows typed by getItemViewType reach here only with one URL. A resize query with height
        // and width 250 is appended to it.
        if(courseD.getImageUrlArray().length == 1) {
            GlideArms.with(fragment.getContext()).load(courseD.getImageUrlArray()[0] + "?x-oss-process=image/resize,m_lfit,h_250,w_250").into(holder.imageView);
        }

        // Hides the divider on the second-to-last row: with 10 items, position 8 hides it and
        // positions 0 to 7 show it. Both branches are set because a recycled holder keeps its last
        // visibility.
        if(items.size() - 2 == pos) {
            holder.div.setVisibility(View.GONE);
        }else {
            holder.div.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the old one on each bind and captures this row's course; a tap
        // opens CourseDetailActivity with its id under course_id.
        holder.rlOneP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), CourseDetailActivity.class);
                intent.putExtra("course_id", courseD.getCourseId());
                fragment.getActivity().startActivity(intent);


            }
        });

    }

    static class threePHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_threeP)
        RelativeLayout rlThreeP;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.imageView1)
        ImageView imageView1;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.imageView3)
        ImageView imageView3;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_commentnum)
        TextView tvCommentnum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.div)
        View div;

        threePHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills a three-image row; like bindOnePHolder, it expects a CourseListResponse at pos.
     */
    private void bindThreePHolder(threePHolder holder, int pos) {

        CourseListResponse courseD = (CourseListResponse) items.get(pos);
        holder.tvTag.setText(courseD.getTag());
        holder.tvCommentnum.setText(courseD.getCommentNum() + "评论");
        holder.tvTime.setText(courseD.getPublishTime());
        holder.tvTitle.setText(courseD.getTitle());
        // Images load only when there are exactly three URLs. Otherwise the three ImageViews are
        // cleared so a recycled holder shows no earlier course's images.
        if(courseD.getImageUrlArray().length == 3) {
            GlideArms.with(fragment.getContext()).load(courseD.getImageUrlArray()[0] + "?x-oss-process=image/resize,m_lfit,h_250,w_250").into(holder.imageView1);
            GlideArms.with(fragment.getContext()).load(courseD.getImageUrlArray()[1] + "?x-oss-process=image/resize,m_lfit,h_250,w_250").into(holder.imageView2);
            GlideArms.with(fragment.getContext()).load(courseD.getImageUrlArray()[2] + "?x-oss-process=image/resize,m_lfit,h_250,w_250").into(holder.imageView3);
        }else {
            GlideArms.with(fragment.getContext()).clear(holder.imageView1);
            GlideArms.with(fragment.getContext()).clear(holder.imageView2);
            GlideArms.with(fragment.getContext()).clear(holder.imageView3);
        }
        // Same divider rule as the one-image row: hidden only at position items.size() - 2.
        if(items.size() - 2 == pos) {
            holder.div.setVisibility(View.GONE);
        }else {
            holder.div.setVisibility(View.VISIBLE);
        }
        holder.rlThreeP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), CourseDetailActivity.class);
                intent.putExtra("course_id", courseD.getCourseId());
                fragment.getActivity().startActivity(intent);
            }
        });
    }


    static class bannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewPager)
        ViewPager viewPager;
        @BindView(R.id.viewGroup)
        LinearLayout viewGroup;
        @BindView(R.id.tv_banner_title)
        TextView tvBannerTitle;


        bannerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the banner from the List at pos. That list must not be empty, because every page index
     * is taken modulo its size.
     */
    private void bindBannerHolder(final bannerHolder holder, int pos) {

        final ArrayList<CourseItem> list = (ArrayList<CourseItem>) items.get(pos);
        // Starts one background thread. Every 2600 ms it stops if the fragment has no activity.
        // Otherwise, unless touching is set, it posts a step to the next page on the UI thread,
        // since the ViewPager may only be changed there.
        if(needsAutoScrollStart) {
            needsAutoScrollStart = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    autoScrolling = true;
                    while(autoScrolling) {
                        try {
                            // An interrupt only prints the stack trace; the loop then goes on to
                            // its activity check as usual.
                            Thread.sleep(2600);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        final FragmentActivity activity = fragment.getActivity();
                        if(activity == null) {
                            break;
                        }

                        if(!touching) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.viewPager.setCurrentItem(holder.viewPager.getCurrentItem()+1);
                                }
                            });
                        }

                    }

                }
            }).start();
        }



        // Removes the previous bind's dots before new ones are added, so the container holds one
        // dot per entry.
        if(dots != null && dots.length != 0){
            holder.viewGroup.removeAllViews();
        }
        // One dot per banner entry, the first white and the rest grey, each laid out at 25 by 25
        // pixels with 10-pixel left and right margins.
        dots = new ImageView[list.size()];
        for(int i = 0; i < dots.length; i++) {
            ImageView iv = new ImageView(fragment.getContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(10,10));
            dots[i] = iv;
            if(i == 0) {
                dots[i].setBackgroundResource(R.drawable.bullet_white);
            }else {
                dots[i].setBackgroundResource(R.drawable.bullet_grey);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(25,25);
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;

            holder.viewGroup.addView(iv, layoutParams);

        }

        // Builds a fresh page view for each entry, loading its image with center crop.
        bannerViews = new ImageView[list.size()];
        for(int i = 0; i < bannerViews.length;i++) {
            ImageView iv = new ImageView(fragment.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bannerViews[i] = iv;
            GlideArms.with(fragment.getContext()).load(list.get(i).getImageUrl()).into(iv);
        }
        // The pager adapter starts with list.get(pos). onPageSelected swaps in the entry of each
        // newly shown page, and clicks act on that entry.
        final BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(list.get(pos));
        holder.viewPager.setAdapter(pagerAdapter);
        // Returning false lets the ViewPager still handle the event after touching is updated.
        holder.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touching=true;
                        break;
                    case MotionEvent.ACTION_UP:
                        touching=false;
                        break;
                }
                return false;
            }
        });
        holder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages map onto entries by remainder: with 4 entries the pager starts at page
                // 400, which is entry 0, and page 401 shows entry 1. The dot, the clicked item and
                // the title all follow that entry.
                selectDot(position % bannerViews.length);
                pagerAdapter.setItem(list.get(position % bannerViews.length));
                holder.tvBannerTitle.setText(list.get(position % bannerViews.length).getTitle());
                // When the title wraps past one line, it is cut to its first 20 characters plus an
                // ellipsis.
                if(holder.tvBannerTitle.getLineCount() > 1) {
                    holder.tvBannerTitle.setText(list.get(position % bannerViews.length).getTitle().substring(0,20) + "...");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //从中间开始展示
        holder.viewPager.setCurrentItem(bannerViews.length * 100);

    }

    /**
     * Paints the dot at position white and every other dot grey; a position at or past dots.length
     * leaves all of them grey.
     */
    private void selectDot(int position){
        for(int i =0; i < dots.length; i++) {
            if(i == position) {
                dots[i].setBackgroundResource(R.drawable.bullet_white);
            }else {
                dots[i].setBackgroundResource(R.drawable.bullet_grey);
            }
        }
    }
    /**
     * Reports Integer.MAX_VALUE pages so the banner can keep moving forward, and serves every
     * position from bannerViews[position % length]. Starting at length * 100 leaves room to swipe
     * backwards too.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        /**
         * The entry that clicks act on, shared by all pages and replaced from onPageSelected.
         */
        private CourseItem item;
        public BannerPagerAdapter(CourseItem item){
            this.item= item;
        }
        public void setItem(CourseItem item){
            this.item = item;
        }
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // The click reads item when tapped, not when the page was created, so it follows the
            // currently selected entry. A course id of 999999 opens item's web URL, and any other
            // id opens CourseDetailActivity.
            bannerViews[position%bannerViews.length].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getCourseId() == 999999) {
                        WebLauncher.open(fragment.getActivity(), item.getWebUrl());
                    }else {
                        Intent intent = new Intent(fragment.getActivity(), CourseDetailActivity.class);
                        intent.putExtra("course_id", item.getCourseId());
                        fragment.getActivity().startActivity(intent);
                    }
                }
            });
            // One ImageView serves several positions, so it may already have a parent; any
            // exception from addView is ignored and the view is still returned as the page.
            try {
                ((ViewPager) container).addView(bannerViews[position % bannerViews.length], 0);
            }catch (Exception e) {

            }

            return bannerViews[position % bannerViews.length];
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

        }
    }

    static class footerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_footer)
        TextView tvFooter;

        footerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the bound LabelItem in footerItem and shows its label.
     */
    private void bindFooterHolder(footerHolder viewHolder, int position) {
        footerItem = (LabelItem)items.get(position);
        viewHolder.tvFooter.setText(footerItem.getLabel());
    }

}
