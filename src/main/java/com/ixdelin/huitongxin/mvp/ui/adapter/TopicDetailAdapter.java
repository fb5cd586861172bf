/*
 * Feeds a RecyclerView that shows one topic detail page: a header row for the topic, then comment
 * rows, an optional comment-count row and an empty-state row. getItemViewType picks the row type
 * from the class of each object in the untyped items list, and for a TopicItem from its loan
 * amount and image count. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * hands each holder to one bind method per type. Header rows are bound only while needBind is
 * true. Comment avatars are cached in bitmapCache at slot position minus two, so callers must
 * reserve slots with addPlaceholders. Every click and touch is reported through
 * OnTopicActionListener.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UmengShareUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicItem;
import com.ixdelin.huitongxin.mvp.ui.activity.ImageCheckActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.weight.SpotImageView;
import com.shizhefei.view.largeimage.LargeImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailAdapter extends RecyclerView.Adapter {
    /**
     * Row-type codes returned by getItemViewType and tested in onCreateViewHolder; getItemViewType
     * also returns 0 for an item of any class it does not recognise.
     */
    private static final int TYPE_HEADER_ONE = 0;
    private static final int TYPE_HEADER_NORMAL = 1;
    private static final int TYPE_HEADER_THROW = 2;
    public static final int TYPE_COMMENT = 3;
    public static final int TYPE_EMPTY = 4;
    public static final int TYPE_COUNT = 5;
    /**
     * Mixed list of TopicItem, CommentResponse, EmptyItem and CommentCount objects. Its order is
     * the row order and its size is the item count. The constructor and setData copy the caller's
     * elements into it, so later changes to the caller's list are not seen.
     */
    private List items = new ArrayList<>();
    private Context context;
    /**
     * Pixel sizes for 160 dp and 250 dp at the current screen density, computed once in the
     * constructor. On a density of 2.0 they come to about 320 px and 500 px.
     */
    private int minPicSize;
    private int maxPicSize;
    private OnTopicActionListener listener;
    /**
     * Replaced by a new share helper on every showShareDialog call.
     */
    private UmengShareUtils shareDialog;
    /**
     * Set to the topic's type string whenever the one-image or normal header is bound.
     */
    private String topicId;
    /**
     * Gate for header binding. It starts true and is cleared by the first header bind, so later
     * rebinds of the header (for example when it scrolls back into view) leave its views
     * untouched. That lasts until setNeedBind(true) is called.
     */
    private boolean needBind = true;
    /**
     * Full bitmap of the single image in a one-image header, kept after the Glide load completes.
     */
    private Bitmap headBitmap;
    /**
     * The most recently created holder of each header type; onCreateViewHolder overwrites these
     * each time it inflates that header.
     */
    private HeaderNormalViewHolder headerNormalHolder;
    private HeaderOneViewHolder headerOneHolder;
    private HeaderThrowViewHolder headerThrowHolder;

    /**
     * Copies the given items and converts the two picture sizes to pixels using the supplied
     * context's resources.
     */
    public TopicDetailAdapter(List itemList, Context context) {
        this.items.addAll(itemList);
        this.context = context;
        minPicSize = com.jess.arms.utils.ArmsUtils.dip2px(context, 160.0F);
        maxPicSize = com.jess.arms.utils.ArmsUtils.dip2px(context, 250.0F);
    }

    /**
     * Replaces the row data but does not notify the RecyclerView, so the caller must call a notify
     * method afterwards for the list to redraw.
     */
    public void setData(List itemList) {
        this.items.clear();
        this.items.addAll(itemList);
    }

    /**
     * Appends size empty avatar slots. A comment at adapter position p reads and writes slot p -
     * 2, so a comment at position 5 needs at least four slots to exist before it is bound.
     */
    public void addPlaceholders(int size) {
        for (int i = 0; i < size; i++) {
            bitmapCache.add(null);
        }
    }

    /**
     * Passing true lets the next header bind fill the header views again, for example after the
     * topic data changes.
     */
    public void setNeedBind(boolean need) {
        this.needBind = need;
    }


    /**
     * Avatar bitmaps for comment rows, indexed by position minus two. A null entry means the
     * slot's avatar has not been loaded yet.
     */
    private List<Bitmap> bitmapCache = new ArrayList();

    /**
     * Removes every slot. Until addPlaceholders adds them back, a comment bind's background lookup
     * hits an index error, which ends up in the ignored error handler, and the avatar is not
     * loaded.
     */
    public void clearBitmapCache() {
        bitmapCache.clear();
    }

    /**
     * Must be set before any row is touched or clicked: every handler in this adapter calls the
     * listener without a null check.
     */
    public void setListener(OnTopicActionListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates the layout for viewType without attaching it to parent, which is what RecyclerView
     * expects. The three header holders are also kept in fields. A viewType outside 0 to 5 falls
     * through every branch and returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_HEADER_ONE) {
            headerOneHolder = new HeaderOneViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_one, parent, false));
            viewHolder = headerOneHolder;
        } else if (viewType == TYPE_HEADER_NORMAL) {
            headerNormalHolder = new HeaderNormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_normal, parent, false));
            viewHolder = headerNormalHolder;
        } else if (viewType == TYPE_HEADER_THROW) {
            headerThrowHolder = new HeaderThrowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_throw, parent, false));
            viewHolder = headerThrowHolder;
        } else if (viewType == TYPE_COMMENT) {
            viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_comment, parent, false));
        } else if (viewType == TYPE_EMPTY) {
            viewHolder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_empty, parent, false));
        } else if (viewType == TYPE_COUNT) {
            viewHolder = new CountViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_comment_count, parent, false));
        }
        return viewHolder;
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Comment, empty and count rows
     * are rebound every time, while the three header kinds are bound only when needBind is still
     * true.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            bindComment(holder, position);
        } else if (holder instanceof HeaderOneViewHolder) {
            HeaderOneViewHolder headerOneViewHolder = (HeaderOneViewHolder) holder;
            // needBind is cleared before binding, so whichever header is bound first consumes the
            // flag and later header binds are skipped.
            if (needBind) {
                needBind = false;
                bindHeaderOne(headerOneViewHolder, position);
            }
        } else if (holder instanceof HeaderNormalViewHolder) {
            HeaderNormalViewHolder headerNormalViewHolder = (HeaderNormalViewHolder) holder;
            if (needBind) {
                needBind = false;
                bindHeaderNormal(headerNormalViewHolder, position);
            }
        } else if (holder instanceof HeaderThrowViewHolder) {
            if (needBind) {
                needBind = false;
                bindHeaderThrow(holder, position);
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

    /**
     * A TopicItem with a non-null loan amount is a throw header whatever its images. Otherwise
     * exactly one image URL makes it a one-image header, and zero or several make it a normal
     * header. For example, a TopicItem with no loan amount and three URLs gives TYPE_HEADER_NORMAL
     * (1). CommentResponse maps to 3, EmptyItem to 4, CommentCount to 5 and anything else to 0. A
     * TopicItem without a loan amount must have a non-null image list.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof TopicItem ?
                ((TopicItem) (items.get(position))).getLoanAmount() != null ? TYPE_HEADER_THROW : ((TopicItem) (items.get(position))).getImageUrls().size() == 1 ? TYPE_HEADER_ONE :
                        TYPE_HEADER_NORMAL : items.get(position) instanceof CommentResponse ? TYPE_COMMENT : items.get(position) instanceof EmptyItem ?
                TYPE_EMPTY : items.get(position) instanceof CommentCount ? TYPE_COUNT : 0;
    }


    /**
     * Binds the header for a topic with exactly one image. The image is loaded as a bitmap, and
     * its LargeImageView is resized to the content width at the image's aspect ratio. The method
     * also fills the text, tags, location and counters and attaches the click and touch handlers.
     */
    private void bindHeaderOne(HeaderOneViewHolder holder, int position) {
        TopicItem data = (TopicItem) items.get(position);
        // topicId receives the topic type string, not the topic's id.
        topicId = data.getTopicType();
        // With no head URL, the placeholder avatar is chosen from
        // UserManager.getAccount().getSex(): 1 loads the head_man drawable, any other value loads
        // head_woman.
        if (data.getHeadUrl() == null) {
            if (UserManager.getAccount().getSex() == 1) {
                com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(Integer.valueOf(R.mipmap.head_man)).into(holder.ivHead);
            } else {
                com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(Integer.valueOf(R.mipmap.head_woman)).into(holder.ivHead);
            }
        } else {
            com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(data.getHeadUrl()).into(holder.ivHead);
        }

        holder.tvName.setText(data.getUserName());
        holder.tvTag.setText(data.getTag());
        holder.tvCont.setText(data.getContent());

        // Loads the first and only URL. getItemViewType routes a TopicItem here only when its list
        // has size 1, so get(0) exists.
        com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(data.getImageUrls().get(0)).into(new SimpleTarget() {

            // Assumes Glide delivers a BitmapDrawable; any other Drawable class makes the cast
            // throw.
            void showImage(@NonNull Drawable bitmap, @Nullable Transition<? super Drawable> transition) {
                headBitmap = ((BitmapDrawable) bitmap).getBitmap();
                int width = headBitmap.getWidth();
                int height = headBitmap.getHeight();
                // Keeps the aspect ratio at width W = ArmsUtils.getScreenWidth(context) - ArmsUtils.dip2px(context, 30).
                // Multiplying before dividing keeps integer precision: an 800×600 image with W =
                // 1000 gets 600 * 1000 / 800 = 750.
                int mFinalHeight = height * (com.jess.arms.utils.ArmsUtils.getScreenWidth(context) - com.jess.arms.utils.ArmsUtils.dip2px(context, 30.0F)) / width;
                // Edits the existing LayoutParams in place, and the width set here equals the W
                // used in the height formula, so width and height keep the image's ratio.
                ViewGroup.LayoutParams lp = holder.ivPic.getLayoutParams();
                lp.height = mFinalHeight;
                lp.width = com.jess.arms.utils.ArmsUtils.getScreenWidth(context) - com.jess.arms.utils.ArmsUtils.dip2px(context, 30.0F);
                holder.ivPic.setImage(headBitmap);
            }

            // The raw SimpleTarget hands the resource over as Object, so it is cast to Drawable
            // before showImage handles it.
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                showImage((Drawable) resource, transition);
            }
        });
        // Opens the image viewer with every URL of the topic and the row's adapter position as
        // "index". The cast requires getImageUrls to return an actual ArrayList, otherwise it
        // throws ClassCastException.
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent img = new Intent(context, ImageCheckActivity.class);
                img.putStringArrayListExtra("urls", (ArrayList<String>) data.getImageUrls());
                img.putExtra("index", position);
                com.jess.arms.utils.ArmsUtils.startActivity(img);
            }
        });

        holder.tvtime.setText(data.getPublishTime());
        // Tags are shown as chips in a fresh ChipsLayoutManager; a null tag list hides the chip
        // row.
        if (data.getTopicTags() != null) {
            holder.rv.setLayoutManager(createChipsLayoutManager());
            holder.rv.setAdapter(new LabelAdapter(data.getTopicTags(), context));
        } else {
            holder.rv.setVisibility(View.GONE);
        }

        holder.rv.setNestedScrollingEnabled(false);

        // Margins are in pixels. With an address the action row ll sits 30 px below the location.
        // Without one, the location views turn INVISIBLE, still taking space, and ll's top margin
        // of -40 px pulls it up over that gap.
        if (data.getAddress() != null) {
            holder.ivLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setText(data.getAddress());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ll.getLayoutParams();
            params.setMargins(0, 30, 0, 30);
            holder.ll.setLayoutParams(params);
        } else {
            holder.ivLocation.setVisibility(View.INVISIBLE);
            holder.tvLocation.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ll.getLayoutParams();
            params.setMargins(0, -40, 0, 30);
            holder.ll.setLayoutParams(params);
        }

        // A null like string hides both the icon and the count. Otherwise the icon's selected
        // state shows whether getIsLiked() equals 1.
        if (data.getLikeNumStr() != null) {
            holder.ivLike.setVisibility(View.VISIBLE);
            if (data.getIsLiked() == 1) {
                holder.ivLike.setSelected(true);
            } else {
                holder.ivLike.setSelected(false);
            }
            holder.tvLike.setVisibility(View.VISIBLE);
            holder.tvLike.setText(data.getLikeNumStr());
        } else {
            holder.ivLike.setVisibility(View.INVISIBLE);
            holder.tvLike.setVisibility(View.INVISIBLE);

        }
        // A null comment string hides the comment icon and count; INVISIBLE keeps the layout
        // spacing.
        if (data.getCommentNumStr() != null) {
            holder.ivComment.setVisibility(View.VISIBLE);
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(data.getCommentNumStr());
        } else {
            holder.ivComment.setVisibility(View.INVISIBLE);
            holder.tvComment.setVisibility(View.INVISIBLE);
        }

        holder.tvShare.setText(data.getForwardNumStr());

        // Reports the holder's position at click time, which may differ from the bound position.
        // The id is null because this is the topic itself, not a comment. The like state is read
        // from the TopicItem captured at bind time.
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLike(holder.getAdapterPosition(), null, data.getIsLiked());
            }
        });

        // Opens the share board for the topic's web URL and content, then tells the listener which
        // topic was shared.
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog(data.getWebUrl(), null, data.getContent());
                listener.onShare(holder.getAdapterPosition(), data.getId(), data.getTopicType());
            }
        });

        // Opens the author's personal page, passing the author's open id under the key
        // "third_open_id".
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("third_open_id", data.getOpenId());
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }
        });

        // On ACTION_DOWN the listener is told of a touch with empty open id and name. Returning
        // false leaves the event to the view's normal handling.
        holder.clItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onItemTouch(view, "", "");
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Binds the header for a topic with zero or several images. The images go into a nested
     * vertical list instead of a single LargeImageView. The other views are filled as in
     * bindHeaderOne, and touch reporting is added on the picture list and the tag row.
     */
    private void bindHeaderNormal(HeaderNormalViewHolder holder, int position) {
        TopicItem data = (TopicItem) items.get(position);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the row takes the height of its content.
        holder.itemView.getLayoutParams().height = -2;
        topicId = data.getTopicType();
        if (data.getHeadUrl() == null) {
            if (UserManager.getAccount().getSex() == 1) {
                com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(Integer.valueOf(R.mipmap.head_man)).into(holder.ivHead);
            } else {
                com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(Integer.valueOf(R.mipmap.head_woman)).into(holder.ivHead);
            }
        } else {
            com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(data.getHeadUrl()).into(holder.ivHead);
        }

        holder.tvName.setText(data.getUserName());
        holder.tvTag.setText(data.getTag());
        holder.tvCont.setText(data.getContent());

        holder.tvtime.setText(data.getPublishTime());

        if (data.getTopicTags() != null) {
            holder.rv.setVisibility(View.VISIBLE);
            holder.rv.setLayoutManager(createChipsLayoutManager());
            holder.rv.setAdapter(new LabelAdapter(data.getTopicTags(), context));
        } else {
            holder.rv.setVisibility(View.GONE);
        }

        holder.rv.setNestedScrollingEnabled(false);

        holder.rvPic.setNestedScrollingEnabled(false);
        // An empty image list hides the picture RecyclerView entirely (GONE), so it takes no
        // space.
        if (data.getImageUrls().size() == 0) {
            holder.rvPic.setVisibility(View.GONE);
        } else {
            holder.rvPic.setVisibility(View.VISIBLE);
            // For children without RecyclerView LayoutParams, this manager supplies match-parent
            // width and wrap-content height, so each image from DetailImageAdapter fills the row's
            // width.
            LinearLayoutManager managerPic = new LinearLayoutManager(context) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };
            managerPic.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rvPic.setLayoutManager(managerPic);
            holder.rvPic.setAdapter(new DetailImageAdapter(context, data.getImageUrls()));
        }

        // Same address rule as the one-image header: a 30 px top margin for the action row when an
        // address exists, -40 px when it does not.
        if (data.getAddress() != null) {
            holder.ivLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setText(data.getAddress());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ll.getLayoutParams();
            params.setMargins(0, 30, 0, 30);
            holder.ll.setLayoutParams(params);
        } else {
            holder.ivLocation.setVisibility(View.INVISIBLE);
            holder.tvLocation.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ll.getLayoutParams();
            params.setMargins(0, -40, 0, 30);
            holder.ll.setLayoutParams(params);
        }

        if (data.getLikeNumStr() != null) {
            holder.ivLike.setVisibility(View.VISIBLE);
            if (data.getIsLiked() == 1) {
                holder.ivLike.setSelected(true);
            } else {
                holder.ivLike.setSelected(false);
            }
            holder.tvLike.setVisibility(View.VISIBLE);
            holder.tvLike.setText(data.getLikeNumStr());
        } else {
            holder.ivLike.setVisibility(View.INVISIBLE);
            holder.tvLike.setVisibility(View.INVISIBLE);

        }
        if (data.getCommentNumStr() != null) {
            holder.ivComment.setVisibility(View.VISIBLE);
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(data.getCommentNumStr());
        } else {
            holder.ivComment.setVisibility(View.INVISIBLE);
            holder.tvComment.setVisibility(View.INVISIBLE);
        }

        holder.tvShare.setText(data.getForwardNumStr());

        // Reports a topic like with a null id and the like state held by the captured TopicItem.
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLike(holder.getAdapterPosition(), null, data.getIsLiked());
            }
        });
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog(data.getWebUrl(), null, data.getContent());
                listener.onShare(holder.getAdapterPosition(), data.getId(), data.getTopicType());
            }
        });
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("third_open_id", data.getOpenId());
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }
        });
        // The picture list, the tag row and the whole item each report ACTION_DOWN to the listener
        // with empty strings. They return false so scrolling and clicks still work.
        holder.rvPic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onItemTouch(view, "", "");
                        break;
                }
                return false;
            }
        });
        holder.rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onItemTouch(view, "", "");
                        break;
                }
                return false;
            }
        });
        holder.clItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onItemTouch(view, "", "");
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Binds one comment row. The avatar loads asynchronously through bitmapCache, and the text
     * gets a reply prefix when the comment answers someone. The like count, like icon and floor
     * label are set, and touch on the row is turned into reply or dismiss events for the listener.
     */
    private void bindComment(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CommentResponse data = (CommentResponse) items.get(position);

        // Tags the avatar with this row's cache slot. The async callback compares the tag before
        // drawing. For example, if the holder was bound for position 4 (tag 2) and rebound for
        // position 7 (tag 5) before the load finished, the old bitmap is cached in slot 2 but not
        // drawn.
        viewHolder.iv_head.setTag(position - 2);
        // Runs on an io thread. It emits the cached bitmap if slot position-2 is filled. Otherwise
        // it emits a placeholder decoded from resources when the comment has no head URL, or the
        // bitmap fetched from the URL. Any exception here goes to the error consumer below.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                if (bitmapCache.get(position - 2) == null) {
                    if (data.getSendUserHeadUrl() == null) {
                        if (UserManager.getAccount().getSex() == 1) {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_man));
                        } else {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_woman));
                        }
                    } else {
                        // Appends a resize query string to the head URL before fetching the
                        // bitmap.
                        emitter.onNext(com.jess.arms.utils.DrawableProvider.getBitmapFromUrl(data.getSendUserHeadUrl() + "?x-oss-process=image/resize,m_lfit,h_100,w_100"));
                    }
                } else {
                    emitter.onNext(bitmapCache.get(position - 2));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                // Only an empty slot is filled, so the first bitmap stored for a slot stays there
                // for later binds.
                if (bitmapCache.get(position - 2) == null) {
                    bitmapCache.set(position - 2, bitmap);
                }
                // Draws only if the holder still carries this slot's tag, which keeps a recycled
                // row from showing another comment's avatar.
                if (position - 2 == (int) viewHolder.iv_head.getTag()) {
                    viewHolder.iv_head.setImageBitmap(bitmap);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The row keeps its current avatar when the load fails.
            }
        });

        //设置评论数据
        if (data.getReceiveUserName() != null) {
            // Both the receiver's name and the content are HTML-escaped before Html.fromHtml, so
            // only the grey font tag is interpreted. A name such as a<b is shown literally rather
            // than breaking the markup.
            String replay = "<font color='#999999'>回复" + TextUtils.htmlEncode(data.getReceiveUserName()) + ":</font>";
            viewHolder.tvCommentText.setText(Html.fromHtml(replay + TextUtils.htmlEncode(String.valueOf(data.getContent()))));
        } else {
            // Comments that reply to no one show their content as plain text with no prefix.
            viewHolder.tvCommentText.setText(data.getContent());
        }

        viewHolder.tvCommentName.setText(data.getSendUserName());

        // A like count of 0 hides the label (GONE); any other count shows getLikeNumStr().
        if (data.getLikeNum() == 0) {
            viewHolder.tvLick.setVisibility(View.GONE);
        } else {
            viewHolder.tvLick.setVisibility(View.VISIBLE);
            viewHolder.tvLick.setText(data.getLikeNumStr());
        }
        // A liked comment gets the full red spot icon and red-tinted count; otherwise it gets the
        // small grey icon and grey text.
        if (data.isLiked() == 1) {
            viewHolder.ivSpot.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(context, R.mipmap.ic_spot_red_full));
            viewHolder.tvLick.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(context, R.color.text_spot));
        } else {
            viewHolder.ivSpot.setImageDrawable(com.jess.arms.utils.ArmsUtils.getDrawablebyResource(context, R.mipmap.ic_spot_grey_full_little));
            viewHolder.tvLick.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(context, R.color.text_grey));
        }

        // A floor of -1 hides the floor label; floor 3, for example, is shown as "3L".
        if (data.getFloor() != -1) {
            viewHolder.tvLevel.setVisibility(View.VISIBLE);
            viewHolder.tvLevel.setText(data.getFloor() + "L");
        } else {
            viewHolder.tvLevel.setVisibility(View.GONE);
        }

        // Reports a comment like with the comment's id and its like state at bind time, together
        // with the holder's current position.
        viewHolder.ivSpot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLike(holder.getAdapterPosition(), data.getId(), data.isLiked());
            }
        });

        // Consumes every touch on the comment body by returning true. On ACTION_UP the current
        // activity decides: if its edit text is near the bottom, the listener gets the sender's
        // open id and name as reply target, otherwise empty strings. ACTION_DOWN does nothing.
        viewHolder.rlComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        // The object reached through ArmsUtils here must be a TopicDetailActivity, or
                        // the cast throws ClassCastException.
                        if (((TopicDetailActivity) com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).appManager().getCurrentActivity()).isEditTextNearBottom()) {
                            listener.onItemTouch(view, data.getSendUserOpenId(), data.getSendUserName());
                        } else {
                            listener.onItemTouch(view, "", "");
                        }
                        break;
                    // MOVE falls through to CANCEL, so scrolling over a comment or cancelling the
                    // gesture both report empty strings.
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                        listener.onItemTouch(view, "", "");
                }
                return true;
            }
        });

        // Opens the comment sender's personal page using the sender's open id.
        viewHolder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("third_open_id", data.getSendUserOpenId());
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }
        });

        // The divider view of comment rows is always hidden.
        viewHolder.decoration.setVisibility(View.GONE);
    }

    /**
     * Binds the header for a topic with a loan amount: the loan summary fields, the author block
     * with a top badge, the nested picture list, tags, location and counters. It adds share, like,
     * avatar and touch handlers like the other headers.
     */
    private void bindHeaderThrow(RecyclerView.ViewHolder holder, int position) {
        TopicItem data = (TopicItem) items.get(position);
        HeaderThrowViewHolder viewHolder = (HeaderThrowViewHolder) (holder);
        // Resets the row height to wrap its content before the views change size.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        viewHolder.tvMoney.setText(data.getLoanAmount());
        viewHolder.tvOccupation.setText(data.getCustomerTag());
        viewHolder.tvLocation1.setText(data.getCustomerCity());
        viewHolder.tvTitle.setText(data.getContent());
        // The avatar is loaded straight from the head URL, with no placeholder choice as in the
        // other headers.
        com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(data.getHeadUrl()).into(viewHolder.ivTag);

        viewHolder.tvName.setText(data.getUserName());
        // The top badge is shown only when getIsTop() equals 1.
        if (data.getIsTop() == 1) {
            viewHolder.tvTop.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTop.setVisibility(View.GONE);
        }
        viewHolder.tvTime.setText(data.getPublishTime());

        viewHolder.rvPic.setNestedScrollingEnabled(false);
        // An empty image list hides the picture list; otherwise a vertical list with full-width
        // children shows every URL.
        if (data.getImageUrls().size() == 0) {
            viewHolder.rvPic.setVisibility(View.GONE);
        } else {
            viewHolder.rvPic.setVisibility(View.VISIBLE);
            LinearLayoutManager managerPic = new LinearLayoutManager(context) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };
            managerPic.setOrientation(LinearLayoutManager.VERTICAL);
            viewHolder.rvPic.setLayoutManager(managerPic);
            viewHolder.rvPic.setAdapter(new DetailImageAdapter(context, data.getImageUrls()));
        }


        if (data.getTopicTags() != null) {
            viewHolder.rv.setVisibility(View.VISIBLE);
            viewHolder.rv.setLayoutManager(createChipsLayoutManager());
            viewHolder.rv.setAdapter(new LabelAdapter(data.getTopicTags(), context));
        } else {
            viewHolder.rv.setVisibility(View.GONE);
        }

        viewHolder.rv.setNestedScrollingEnabled(false);

        // With an address the action row gets a 30 px top margin; without one it gets -40 px so it
        // moves up over the invisible location views.
        if (data.getAddress() != null) {
            viewHolder.ivLocation.setVisibility(View.VISIBLE);
            viewHolder.tvLocation.setVisibility(View.VISIBLE);
            viewHolder.tvLocation.setText(data.getAddress());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.ll.getLayoutParams();
            params.setMargins(0, 30, 0, 30);
            viewHolder.ll.setLayoutParams(params);
        } else {
            viewHolder.ivLocation.setVisibility(View.INVISIBLE);
            viewHolder.tvLocation.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.ll.getLayoutParams();
            params.setMargins(0, -40, 0, 30);
            viewHolder.ll.setLayoutParams(params);
        }

        if (data.getLikeNumStr() != null) {
            viewHolder.ivLike.setVisibility(View.VISIBLE);
            if (data.getIsLiked() == 1) {
                viewHolder.ivLike.setSelected(true);
            } else {
                viewHolder.ivLike.setSelected(false);
            }
            viewHolder.tvLike.setVisibility(View.VISIBLE);
            viewHolder.tvLike.setText(data.getLikeNumStr());
        } else {
            viewHolder.ivLike.setVisibility(View.INVISIBLE);
            viewHolder.tvLike.setVisibility(View.INVISIBLE);

        }
        if (data.getCommentNumStr() != null) {
            viewHolder.ivComment.setVisibility(View.VISIBLE);
            viewHolder.tvComment.setVisibility(View.VISIBLE);
            viewHolder.tvComment.setText(data.getCommentNumStr());
        } else {
            viewHolder.ivComment.setVisibility(View.INVISIBLE);
            viewHolder.tvComment.setVisibility(View.INVISIBLE);
        }

        viewHolder.tvShare.setText(data.getForwardNumStr());

        // Opens the share board, then reports the share with the topic's id and type.
        viewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog(data.getWebUrl(), null, data.getContent());
                listener.onShare(holder.getAdapterPosition(), data.getId(), data.getTopicType());
            }
        });
        viewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLike(holder.getAdapterPosition(), null, data.getIsLiked());
            }
        });

        // The avatar in this row is ivTag; tapping it opens the author's page by open id.
        viewHolder.ivTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("third_open_id", data.getOpenId());
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }
        });
        // The item, the picture list and the tag row each report ACTION_DOWN with empty strings
        // and return false so the gesture continues normally.
        viewHolder.clItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onItemTouch(view, "", "");
                        break;
                }
                return false;
            }
        });
        viewHolder.rvPic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onItemTouch(view, "", "");
                        break;
                }
                return false;
            }
        });
        viewHolder.rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onItemTouch(view, "", "");
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Shows the number held by the CommentCount item inside a fixed label; a count of 12, for
     * example, ends the text with "(12)".
     */
    private void bindCount(RecyclerView.ViewHolder holder, int position) {
        CountViewHolder emptyHolder = (CountViewHolder) holder;
        CommentCount data = (CommentCount) items.get(position);
        emptyHolder.tvCount.setText("最新评论(" + data.getCount() + ")");
        // ACTION_DOWN on the count row is reported with empty strings; returning false lets the
        // touch continue.
        emptyHolder.llItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onItemTouch(view, "", "");
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The empty-state row has no data to bind; its text comes from the layout, and only touch
     * reporting is added.
     */
    private void bindEmpty(RecyclerView.ViewHolder holder, int position) {
        EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
        emptyHolder.llEmpty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onItemTouch(view, "", "");
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Builds a new manager on every call, because a RecyclerView LayoutManager can be attached to
     * only one RecyclerView at a time. Each chip is aligned to the start of its line.
     */
    private ChipsLayoutManager createChipsLayoutManager() {
        return ChipsLayoutManager.newBuilder(context)
                .setChildGravity(new com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.START | Gravity.LEFT;
                    }
                }).build();
    }

    /**
     * Creates a share helper on the activity currently held by the app manager. It sets up the
     * board with four platform keys and shares a web page with a fixed title, the given image
     * (null from every caller here) and the content text.
     */
    private void showShareDialog(String url, String image, String content) {
        shareDialog = new UmengShareUtils(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).appManager().getCurrentActivity());
        final String[] mPermissionList = new String[]{
                "wechat",
                "wxcircle",
                "qq",
                "qzone"
        };
        shareDialog.setupShareBoard(mPermissionList);
        shareDialog.shareWeb(url, "示例应用", image, content);
    }

    /**
     * Holder for a comment row; ButterKnife.bind fills the annotated fields from the row's views
     * by id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView4)
        CircleImageView iv_head;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_floor)
        TextView tvLick;
        @BindView(R.id.tv_comment_text)
        TextView tvCommentText;
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;
        @BindView(R.id.decoration)
        View decoration;
        @BindView(R.id.iv_spot)
        SpotImageView ivSpot;
        @BindView(R.id.tv_level)
        TextView tvLevel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the one-image header; here rv_pic is a LargeImageView that receives a single
     * bitmap.
     */
    static class HeaderOneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_cont)
        TextView tvCont;
        @BindView(R.id.rv_pic)
        LargeImageView ivPic;
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.iv_location)
        ImageView ivLocation;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.ll_three)
        LinearLayout ll;
        @BindView(R.id.div)
        View div;
        @BindView(R.id.cl_item)
        RelativeLayout clItem;
        @BindView(R.id.tv_time)
        TextView tvtime;

        HeaderOneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the header with zero or several images; here rv_pic is a RecyclerView for the
     * picture list.
     */
    static class HeaderNormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_cont)
        TextView tvCont;
        @BindView(R.id.rv_pic)
        RecyclerView rvPic;
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.iv_location)
        ImageView ivLocation;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.ll_three)
        LinearLayout ll;
        @BindView(R.id.div)
        View div;
        @BindView(R.id.cl_item)
        RelativeLayout clItem;
        @BindView(R.id.tv_time)
        TextView tvtime;

        HeaderNormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the loan header; here the author avatar is ivTag and the time label is tvTime.
     */
    static class HeaderThrowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_item)
        RelativeLayout clItem;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_occupation)
        TextView tvOccupation;
        @BindView(R.id.tv_location1)
        TextView tvLocation1;
        @BindView(R.id.rl)
        LinearLayout rl;
        @BindView(R.id.iv_tag)
        CircleImageView ivTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.rv_pic)
        RecyclerView rvPic;
        @BindView(R.id.iv_location)
        ImageView ivLocation;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.ll_three)
        LinearLayout ll;
        @BindView(R.id.div)
        View div;
        @BindView(R.id.rl_itemview)
        RelativeLayout rlItemview;

        HeaderThrowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for user actions on every row type. onLike gets a null id for the topic and a
     * comment id for a comment. onItemTouch gets empty strings unless a comment was released while
     * the activity reports its edit text near the bottom.
     */
    public interface OnTopicActionListener {
        void onLike(int position, Long id, int isLike);

        void onItemTouch(View decoration, String sendUserOpenId
                , String sendUserName);

        void onShare(int position, Long id, String topicType);

    }

    /**
     * Marker object; putting one in the list produces an empty-state row.
     */
    public static class EmptyItem {
    }

    /**
     * Holds the number shown by the comment-count row. After setCount, the row shows the new value
     * only when it is bound again.
     */
    public static class CommentCount {
        private int count;

        public CommentCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Holder for the comment-count row, with a container for touch reporting and the label for the
     * count.
     */
    static class CountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_count)
        TextView tvCount;

        CountViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the empty-state row; only the container gets a touch listener.
     */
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
}
