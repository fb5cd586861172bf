/*
 * Drives the video detail list, which holds a header row with the player, title and view count, a
 * comment-count row, and then comment rows or an empty placeholder. getItemViewType maps each
 * element's class to a row kind, onCreateViewHolder inflates that kind's layout, and
 * onBindViewHolder hands off to one bind method per kind. Comment avatars load off the main thread
 * into the bitmaps cache, which is indexed by list position minus 2. For that reason initBitmaps
 * must run with the comment count before any comment row binds, and two non-comment rows must come
 * before the comments. Every row reports touches through OnCommentClickListener, which must be set
 * before the list is touched.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.VideoItem;
import com.ixdelin.huitongxin.mvp.ui.activity.VideoDetailActivity;
import com.jess.arms.utils.DrawableProvider;
import com.jess.arms.http.imageloader.glide.GlideArms;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailAdapter extends RecyclerView.Adapter {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_COUNT = 4;
    private List items = new ArrayList();
    private OnCommentClickListener listener;
    private Context context;
    /**
     * Cleared on the first header bind. After that, later binds of the header skip bindHeader
     * entirely, so the player's setUp and listeners are not applied again.
     */
    private boolean headerNeedsBind = true;
    /**
     * The only header holder. Every later request for a header view returns this same instance, so
     * the one player view is kept rather than re-inflated.
     */
    private HeaderViewHolder headerHolder;
    /**
     * One avatar slot per comment. Each slot stays null until its bitmap first loads, and the list
     * is sized by initBitmaps.
     */
    private List<Bitmap> bitmaps;

    public VideoDetailAdapter(List items, Context context) {
        this.items.addAll(items);
        this.context = context;
    }

    /**
     * The contents are replaced without notifying the RecyclerView. headerNeedsBind stays false,
     * so a header that was already bound keeps its old content.
     */
    public void updateItems(List items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Pre-fills the list with nulls so each comment's slot can later be written with set(). For
     * example, initBitmaps(3) gives three empty slots for list positions 2, 3 and 4.
     */
    public void initBitmaps(int size) {
        bitmaps = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            bitmaps.add(null);
        }
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            // The first header request inflates the holder and stores it. Any later request
            // returns that stored holder instead of inflating a new one.
            if (headerHolder == null) {
                holder = new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_detail_header, parent, false));
                headerHolder = (HeaderViewHolder) holder;
            } else {
                holder = headerHolder;
            }
        } else if (viewType == TYPE_COMMENT) {
            holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_comment, parent, false));
        } else if (viewType == TYPE_EMPTY) {
            holder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_empty, parent, false));
        } else if (viewType == TYPE_COUNT) {
            holder = new CountViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_comment_count, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            bindComment(holder, position);
        } else if (holder instanceof HeaderViewHolder) {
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
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a VideoItem gives 1 (header), a CommentEntry gives 2, an EmptyItem gives 3
        // and a CommentCount gives 4. Any other class gives 0, for which onCreateViewHolder
        // creates no holder.
        return items.get(position) instanceof VideoItem ? TYPE_HEADER : items.get(position) instanceof CommentListResponse.CommentEntry ? TYPE_COMMENT : items.get(position) instanceof EmptyItem ? TYPE_EMPTY : items.get(position) instanceof CommentCount ? TYPE_COUNT : 0;
    }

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

    private void bindComment(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CommentListResponse.CommentEntry entry = (CommentListResponse.CommentEntry) items.get(position);

        // The tag records which cache slot this holder currently shows. For position 5 the tag is
        // 3, the same index used in bitmaps.
        viewHolder.iv_head.setTag(position - 2);
        // The emitter resolves the avatar in this order: a cached bitmap if present; otherwise a
        // default drawable when the comment has no avatar URL; otherwise a download.
        // subscribeOn(io) keeps the decoding and downloading in the background, and
        // observeOn(mainThread) puts the cache write and setImageBitmap on the UI thread.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                if (bitmaps.get(position - 2) == null) {
                    if (entry.getSendHeadUrl() == null) {
                        // A sex value of 1 picks head_man and any other value picks head_woman.
                        // The choice reads the logged-in account, not the comment's author.
                        if (UserManager.getAccount().getSex() == 1) {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_man));
                        } else {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_woman));
                        }
                    } else {
                        // The appended query asks the image service for a copy resized to fit
                        // within 100 by 100. The blocking download runs on the io scheduler.
                        emitter.onNext(DrawableProvider.getBitmapFromUrl(entry.getSendHeadUrl() + "?x-oss-process=image/resize,m_lfit,h_100,w_100"));
                    }
                } else {
                    emitter.onNext(bitmaps.get(position - 2));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                // Only the first bitmap to arrive fills a slot, so a cached avatar is never
                // replaced by a later load of the same index.
                if (bitmaps.get(position - 2) == null) {
                    bitmaps.set(position - 2, bitmap);
                }
                // the holder may have been recycled for another row meanwhile
                if (position - 2 == (int) viewHolder.iv_head.getTag()) {
                    viewHolder.iv_head.setImageBitmap(bitmap);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed avatar load leaves the slot empty, so a later bind tries again.
            }
        });

        // A reply gets a grey HTML prefix carrying the recipient's name. Because the whole string
        // goes through Html.fromHtml, the content is parsed as HTML in this branch only.
        if (entry.getReceiveName() != null) {
            String color = "<font color='" + "#999999" + "'>";
            String textHtml = "\u56de\u590d" + entry.getReceiveName() + ":" + "</font>";
            viewHolder.tvCommentText.setText(Html.fromHtml(color + textHtml + entry.getContent()));
        } else {
            viewHolder.tvCommentText.setText(entry.getContent());
        }
        viewHolder.tvCommentName.setText(entry.getSendName());
        // Shows the floor number followed by a fixed suffix character.
        viewHolder.tvFloor.setText(entry.getLocateFloor() + "楼");
        viewHolder.rlComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A move or cancel reports id 0 with an empty name. On release, the comment's
                // author id and name are sent when the current activity's isBarNearBottom() is
                // true; otherwise the same 0 and empty pair is sent. Returning true consumes every
                // event for this row.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                        listener.onCommentClick(view, 0L, "");
                        break;
                    case MotionEvent.ACTION_UP:
                        // The foreground activity from the app manager is cast to
                        // VideoDetailActivity, so this branch requires that activity to be
                        // current.
                        if (((VideoDetailActivity) com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).appManager().getCurrentActivity()).isBarNearBottom()) {
                            listener.onCommentClick(view, entry.getSendUserId(), entry.getSendName());
                        } else {
                            listener.onCommentClick(view, 0L, "");
                        }
                        break;
                }
                return true;
            }
        });
        // The divider above the comment is hidden for floor 1 and shown for every other floor.
        if (entry.getLocateFloor() == 1) {
            viewHolder.decoration.setVisibility(View.GONE);
        } else {
            viewHolder.decoration.setVisibility(View.VISIBLE);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.player_video)
        JZVideoPlayerStandard playerVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A marker element with no data. Placing one in the list produces a TYPE_EMPTY row.
     */
    public static class EmptyItem {
    }

    /**
     * A list element carrying the comment total for the count row. For example, CommentCount(12)
     * renders as the heading followed by (12).
     */
    public static class CommentCount {
        private int count;

        public CommentCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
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


    private void bindHeader(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder header = (HeaderViewHolder) holder;
        VideoItem item = (VideoItem) items.get(position);
        header.tvTitle.setText(item.getTitle());
        // The player receives the play URL, the constant 1 and an empty title. positionInList ties
        // the player to this list position.
        header.playerVideo.setUp(item.getPlayUrl(), 1, "");
        GlideArms.with(context).load(item.getImageUrl()).into(header.playerVideo.thumbImageView);
        header.playerVideo.positionInList = position;
        header.tvCount.setText(item.getViews() + "浏览");
        // A touch down on the header reports id 0 with an empty name. Returning false leaves the
        // event to the view's normal handling, so the tap is not swallowed.
        header.llItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onCommentClick(view, 0L, "");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Writes the total into the heading text. As with the header, a touch down reports id 0 with
     * an empty name, and the event is not consumed.
     */
    private void bindCount(RecyclerView.ViewHolder holder, int position) {
        CountViewHolder holder1 = (CountViewHolder) holder;
        CommentCount count = (CommentCount) items.get(position);
        holder1.tvCount.setText("最新评论(" + count.getCount() + ")");
        holder1.llItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onCommentClick(view, 0L, "");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The placeholder shows its layout's fixed text. Only the touch handler is set here, and it
     * reports id 0 with an empty name on touch down.
     */
    private void bindEmpty(RecyclerView.ViewHolder holder, int position) {
        EmptyViewHolder holder1 = (EmptyViewHolder) holder;
        holder1.llEmpty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onCommentClick(view, 0L, "");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Receives every row touch. An id of 0 with an empty name is sent when no comment author is
     * targeted; otherwise the values are that comment's sender id and name.
     */
    public interface OnCommentClickListener {
        void onCommentClick(View v, Long id, String name);
    }
}
