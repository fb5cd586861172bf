/*
 * Feeds a RecyclerView for a course detail page from one mixed list: an ArticleItem becomes the
 * header, a CommentCountItem the count row, an EmptyItem a placeholder row and each CommentEntry a
 * comment row. getItemViewType picks the type from each element's class, and onCreateViewHolder
 * inflates the matching layout. The header holder is created once and bound once. Comment avatars
 * load off the main thread into bitmapCache, which is indexed by adapter position minus two.
 * Images in the article HTML load through AsyncTask placeholders that refresh the header text when
 * they finish. Every row reports touches through ItemClickListener.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.model.entity.response.ArticleItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentListResponse;
import com.ixdelin.huitongxin.mvp.ui.activity.CourseDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class CourseDetailAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType. An element of any other class yields 0, which
     * matches none of them.
     */
    public static final int TYPE_HEADER = 1;

    public static final int TYPE_COMMENT = 2;

    public static final int TYPE_EMPTY = 3;

    public static final int TYPE_COUNT = 4;

    private Activity activity;

    /**
     * Raw list of row elements in display order. The same position indexes it for the view type
     * and for binding.
     */
    private List items = new ArrayList();
    /**
     * The only header holder. Every header request after the first gets this same instance back.
     */
    private HeaderViewHolder headerHolder;
    /**
     * Avatar bitmaps per comment, indexed by position - 2, where a null slot means not loaded yet.
     * The field stays null until initBitmapCache runs, and bindComment reads it for every comment
     * row.
     */
    private List<Bitmap> bitmapCache;

    private ItemClickListener itemClickListener;
    private CommentActionListener commentActionListener;
    /**
     * Starts true and is cleared at the first header bind, so the header text, its touch listener
     * and its HTML image loads are set up only once.
     */
    private boolean headerNeedsBind = true;

    /**
     * Copies the caller's elements into the adapter's own list, so later adds or removes on the
     * caller's list do not change the rows.
     */
    public CourseDetailAdapter(List items, Activity activity) {
        this.items.addAll(items);
        this.activity = activity;
    }

    /**
     * Replaces the contents in place, keeping the same list object that getItemCount and the bind
     * methods read.
     */
    public void replaceItems(List items){
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Fills the cache with size null slots so get and set by index work at once. size must cover
     * every comment index: comments at positions 2 to 6 need size 5 or more.
     */
    public void initBitmapCache(int size){
        bitmapCache = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            bitmapCache.add(null);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setCommentActionListener(CommentActionListener listener) {
        commentActionListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // Header requests reuse the stored holder instead of inflating the header layout again.
        if (viewType == TYPE_HEADER) {
            if (headerHolder == null) {
                viewHolder = new HeaderViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_course_detail_header, parent, false));
                headerHolder = (HeaderViewHolder) viewHolder;
            } else {
                viewHolder = headerHolder;
            }
        } else if (viewType == TYPE_COMMENT) {
            viewHolder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_course_comment, parent, false));
        } else if (viewType == TYPE_EMPTY) {
            viewHolder = new EmptyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_detail_empty, parent, false));
        } else if (viewType == TYPE_COUNT) {
            viewHolder = new CountViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_course_comment_count, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder's class, which follows from the view type chosen for that
        // position.
        if (holder instanceof ViewHolder) {
            bindComment(holder, position);
        } else if (holder instanceof HeaderViewHolder) {
            // Later binds of the header are skipped, so a different ArticleItem placed at the
            // header position is not shown.
            if (headerNeedsBind) {
                headerNeedsBind = false;
                bindHeader(holder, position);
            }
        } else if (holder instanceof EmptyViewHolder) {
            bindEmpty(holder, position);
        } else if (holder instanceof CountViewHolder) {
            bindCount(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, [ArticleItem, CommentCountItem, CommentEntry, CommentEntry] gives types 1,
        // 4, 2, 2.
        return items.get(position) instanceof ArticleItem ? TYPE_HEADER
                : (items.get(position) instanceof CommentListResponse.CommentEntry ? TYPE_COMMENT
                : items.get(position) instanceof EmptyItem ? TYPE_EMPTY
                : items.get(position) instanceof CommentCountItem ? TYPE_COUNT
                : 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sets the comment's avatar, text, sender name, floor and divider, and attaches a touch
     * listener. The avatar arrives asynchronously and is written to the cache slot position - 2 at
     * the same time it is shown.
     */
    private void bindComment(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder commentHolder = (ViewHolder) holder;
        final CommentListResponse.CommentEntry comment = (CommentListResponse.CommentEntry) items.get(position);

        // Tags the avatar view with this binding's cache index. When the holder is rebound, the
        // tag changes, which lets a late result for an earlier position be detected.
        commentHolder.iv_head.setTag(position - 2);
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> ObservableEmitter) {
                // A filled slot is emitted directly. An empty one is filled with either a default
                // picture or a download, on the io scheduler.
                if (bitmapCache.get(position - 2) == null) {
                    if (comment.getSendHeadUrl() == null) {
                        // With no head URL, the default comes from the logged-in account's sex
                        // value: 1 selects head_man and any other value selects head_woman.
                        if (UserManager.getAccount().getSex() == 1) {
                            ObservableEmitter.onNext(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.head_man));
                        } else {
                            ObservableEmitter.onNext(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.head_woman));
                        }
                    } else {
                        // Requests the picture with a resize query bounded to 100 by 100 pixels,
                        // to keep the download small.
                        Bitmap head = com.jess.arms.utils.DrawableProvider.getBitmapFromUrl(comment.getSendHeadUrl() + "?x-oss-process=image/resize,m_lfit,h_100,w_100");
                        // A null download emits nothing, so the avatar view keeps whatever image
                        // it already had.
                        if (head != null) {
                            ObservableEmitter.onNext(head);
                        }
                    }
                } else {
                    ObservableEmitter.onNext(bitmapCache.get(position - 2));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showAvatar((Bitmap) o);
                    }

                    public void showAvatar(Bitmap bitmap) {
                        // The first bitmap stored for a slot is kept. Re-emitting a cached bitmap
                        // leaves the slot unchanged.
                        if (bitmapCache.get(position - 2) == null) {
                            bitmapCache.set(position - 2, bitmap);
                        }
                        // only apply if the holder has not been rebound to another position
                        if (position - 2 == (int) commentHolder.iv_head.getTag()) {
                            // Example: a holder bound at position 5 (tag 3) and then rebound at
                            // position 9 (tag 7) before the load ends caches the bitmap in slot 3
                            // but does not display it.
                            commentHolder.iv_head.setImageBitmap(bitmap);
                        }
                    }
                });

        // With a receiver, the content is appended after a grey prefix naming the receiver and
        // parsed as HTML. Without one, the content is set as plain text.
        if (comment.getReceiveName() != null) {
            String str = "<font color='#999999'>回复" + comment.getReceiveName() + ":</font>";
            str += comment.getContent();
            commentHolder.tvCommentText.setText(Html.fromHtml(str));
        } else {
            commentHolder.tvCommentText.setText(comment.getContent());
        }
        commentHolder.tvCommentName.setText(comment.getSendName());
        commentHolder.tvFloor.setText(comment.getLocateFloor() + "楼");
        // Returns true for every event, so the row consumes all touches. Moving or cancelling
        // reports 0L and an empty name. Lifting reports the sender only when the current
        // activity's isEditTextLow is true.
        commentHolder.rlComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                        itemClickListener.onItemClick(view, 0L, "");
                        break;
                    case MotionEvent.ACTION_UP:
                        // The cast needs the foreground activity to be a CourseDetailActivity when
                        // a comment is released. Any other activity causes a ClassCastException.
                        if (((CourseDetailActivity) com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity).appManager().getCurrentActivity()).isEditTextLow()) {
                            itemClickListener.onItemClick(view, comment.getSendUserId(), comment.getSendName());
                        } else {
                            itemClickListener.onItemClick(view, 0L, "");
                        }
                        break;
                }
                return true;
            }
        });
        // The divider is hidden on the first floor and shown on all others. A recycled holder
        // needs both branches so it does not keep the previous row's state.
        if (comment.getLocateFloor() == 1) {
            commentHolder.decoration.setVisibility(View.GONE);
        } else {
            commentHolder.decoration.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the header from the ArticleItem. The body is parsed as HTML with an HtmlImageGetter,
     * so each img tag gets a placeholder drawable that is filled in later.
     */
    private void bindHeader(final RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder altimHolder = (HeaderViewHolder) holder;
        ArticleItem item = (ArticleItem) items.get(position);

        altimHolder.tvTitle.setText(item.getTitle());
        altimHolder.tvTag.setText(item.getTag());
        altimHolder.tvTime.setText(item.getPublishTime());
        altimHolder.tvText.setText(Html.fromHtml(item.getContent(), new HtmlImageGetter(altimHolder), null));
        altimHolder.tvCount.setText(item.getViews() + "浏览");
        // Reports 0L and an empty name on ACTION_DOWN only, then returns false so the layout's own
        // handling of the touch continues.
        altimHolder.clItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        itemClickListener.onItemClick(view, 0L, "");
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Shows the comment total in the count row and reports touches the same way the header does.
     */
    private void bindCount(final RecyclerView.ViewHolder holder, int position) {
        final CountViewHolder countHolder = (CountViewHolder) holder;
        CommentCountItem item = (CommentCountItem) items.get(position);
        countHolder.tvCount.setText("最新评论(" + item.getCount() + ")");
        // Notifies on ACTION_DOWN only and returns false, so the event still reaches the layout's
        // normal handling.
        countHolder.llItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        itemClickListener.onItemClick(view, 0L, "");
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
    }

    private void bindEmpty(RecyclerView.ViewHolder holder, int position) {
        EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
        // Notifies on ACTION_DOWN only and returns false, so the event still reaches the layout's
        // normal handling.
        emptyHolder.llEmpty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        itemClickListener.onItemClick(view, 0L, "");
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Supplies drawables for img tags in the header HTML. Each drawable starts empty and is filled
     * when its download completes.
     */
    class HtmlImageGetter implements Html.ImageGetter {
        private HeaderViewHolder holder;

        public HtmlImageGetter(HeaderViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public Drawable getDrawable(String url) {
            // Level 0 holds no drawable, so the image takes up no visible content until level 1 is
            // added and selected.
            LevelListDrawable d = new LevelListDrawable();
            d.addLevel(0, 0, null);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

            // Each img tag gets its own task and placeholder, and the task must receive the URL
            // first and the drawable second.
            new ImageLoadTask(holder).execute(url, d);
            return d;
        }

        /**
         * Loads one image in the background, then swaps it into the placeholder and refreshes the
         * header text on the main thread.
         */
        class ImageLoadTask extends AsyncTask {
            private LevelListDrawable levelDrawable;
            private HeaderViewHolder holder;

            @Override
            protected Object doInBackground(Object[] params) {
                return decodeImage(params);
            }

            @Override
            protected void onPostExecute(Object bitmap) {
                applyBitmap((Bitmap) bitmap);
            }

            public ImageLoadTask(HeaderViewHolder holder) {
                this.holder = holder;
            }

            /**
             * Appends a resize query bounded to 600 by 600 pixels and decodes the stream, which
             * the finally block closes. Any I/O failure, or a URL that cannot be parsed, returns
             * null.
             */
            protected Bitmap decodeImage(Object... params) {
                String ulr = params[0] + "?x-oss-process=image/resize,m_lfit,h_600,w_600";
                levelDrawable = (LevelListDrawable) params[1];

                try {
                    InputStream is = new URL(ulr).openStream();
                    try {
                        return BitmapFactory.decodeStream(is);
                    } finally {
                        is.close();
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return null;
            }

            /**
             * A null bitmap leaves the placeholder at level 0, so a failed image stays empty.
             */
            protected void applyBitmap(Bitmap bitmap) {
                if (bitmap != null) {
                    BitmapDrawable d = new BitmapDrawable(bitmap);
                    levelDrawable.addLevel(1, 1, d);
                    // The bitmap level must be added before the bounds are scaled and level 1 is
                    // selected, so the drawable sizes and shows the loaded image.
                    levelDrawable = scaleDrawable(activity, levelDrawable, bitmap.getWidth(), bitmap.getHeight());
                    levelDrawable.setLevel(1);

                    // re-set the text so the TextView picks up the loaded image
                    holder.tvText.invalidate();
                    CharSequence t = holder.tvText.getText();
                    holder.tvText.setText(t);
                }
            }

            /**
             * Sets the drawable's bounds to the full screen width and a height that keeps the
             * bitmap's aspect ratio, then returns the same drawable.
             */
            public LevelListDrawable scaleDrawable(Context context, LevelListDrawable levelDrawable, int bitmapW, int bitmapH) {
                WindowManager wm = ((Activity) context).getWindowManager();
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                // The product is computed in int before dividing. On a 1080-pixel-wide screen, a
                // 600 by 400 bitmap gives 1080 * 400 / 600 = 720.
                int newBitmapH = (int) (long) (width * bitmapH / bitmapW);
                levelDrawable.setBounds(0, 0, width, newBitmapH);
                return levelDrawable;
            }
        }
    }

    /**
     * Records the source of each img span and overlays a clickable span on the same character.
     */
    public class HtmlTagHandler implements Html.TagHandler {

        private ArrayList<String> imageSources = new ArrayList<>();

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int len = output.length();

                // Expects an ImageSpan on the last character of the output so far. If none is
                // there, indexing images[0] throws.
                ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                String imgURL = images[0].getSource();
                imageSources.add(imgURL);
                // Every ImageClickSpan shares the one imageSources list, so each span sees all
                // URLs recorded up to now and any added later.
                output.setSpan(new ImageClickSpan(imageSources), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        private class ImageClickSpan extends ClickableSpan {

            private ArrayList<String> urls;

            public ImageClickSpan(ArrayList<String> urls) {
                this.urls = urls;
            }

            @Override
            public void onClick(View widget) {
            }
        }
    }

    /**
     * Comment row. Its fields are filled by ButterKnife.bind through
     * CourseDetailAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView4)
        CircleImageView iv_head;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_floor)
        TextView tvFloor;
        @BindView(R.id.tv_comment_text)
        TextView tvCommentText;
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;
        @BindView(R.id.decoration)
        View decoration;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Article header row, built once and reused for every header request.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_empty)
        TextView tvEmpty;
        @BindView(R.id.ll_empty)
        LinearLayout llEmpty;

        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class CountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        CountViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every row reports 0L with an empty name, except a comment release while isEditTextLow is
     * true, which passes the sender's id and name.
     */
    public interface ItemClickListener {
        void onItemClick(View view, Long toUserId, String name);
    }

    public interface CommentActionListener {
        void onCommentAction(View view, String[] info);
    }

    /**
     * Marker element. An instance in the list yields a TYPE_EMPTY row.
     */
    public static class EmptyItem {

    }

    /**
     * Carries the total shown in the count row's text.
     */
    public static class CommentCountItem {
        private int count;

        public CommentCountItem(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

}
