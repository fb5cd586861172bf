/*
 * Feeds a RecyclerView from one mixed list: a message-count header, topic posts with one picture,
 * topic posts with several pictures, and a label footer, each with its own layout. getItemViewType
 * picks the type from the item's class and picture count, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder sends each holder to its bind method. Topic rows load avatars off
 * the main thread into headBitmaps, a cache indexed by topic rather than by adapter position,
 * which callers size with addPlaceholders before those rows are bound. Callers change rows through
 * toggleSpot, addComment and updateNotice, which notify the list themselves; replaceItems does
 * not.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.app.account.WebLauncher;
import com.ixdelin.huitongxin.mvp.model.entity.LabelItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactInfoResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.MessageCountResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicResponse;
import com.ixdelin.huitongxin.mvp.ui.weight.NoScrollGridLayoutManager;
import com.jess.arms.utils.DrawableProvider;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType; only TYPE_NOTICE is public.
     */
    public static final int TYPE_NOTICE = 1;
    private static final int TYPE_ONE = 2;
    private static final int TYPE_NORMAL = 3;
    private static final int TYPE_FOOTER = 4;

    /**
     * Rows in display order. The list is raw because headers, topics and the footer share it, so
     * each bind method casts by type.
     */
    private List items = new ArrayList();
    /**
     * Avatar cache with one slot per topic. Slot i holds the avatar of the topic at adapter
     * position i, or at i+1 when a header sits at position 0. A null slot means the avatar is not
     * loaded yet.
     */
    private List<Bitmap> headBitmaps = new ArrayList<>();
    private Context context;
    /**
     * Pixel bounds for the single picture in TYPE_ONE rows, converted from 200dp and 250dp.
     */
    private int maxHeight, maxWidth;
    /**
     * The last picture Glide delivered to any TYPE_ONE row. All rows share it, and each load
     * overwrites it.
     */
    private Bitmap picBitmap;
    /**
     * Set by bindFooter to the LabelItem last bound as the footer. It stays null until a footer
     * row is shown.
     */
    public LabelItem footer;


    /**
     * Copies the given rows into the adapter's own list, so later adds or removes on the caller's
     * list don't reach it. headBitmaps starts empty.
     */
    public TopicAdapter(Context context, List items) {
        this.context = context;
        this.items.addAll(items);
        maxHeight = com.jess.arms.utils.ArmsUtils.dip2px(context, 200.0F);
        maxWidth = com.jess.arms.utils.ArmsUtils.dip2px(context, 250.0F);
    }

    /**
     * Appends num empty avatar slots. Call it with the number of topics added so that each topic's
     * dataIndex has a slot; the bind methods call headBitmaps.get(dataIndex), and a missing slot
     * throws IndexOutOfBoundsException.
     */
    public void addPlaceholders(int num) {
        for (int i = 0; i < num; i++) {
            headBitmaps.add(null);
        }
    }

    /**
     * Removes every cached avatar along with its slot. addPlaceholders must refill the slots
     * before topic rows bind again.
     */
    public void clearBitmaps() {
        headBitmaps.clear();
    }

    /**
     * Swaps the rows without notifying RecyclerView, so the caller must call a notify method
     * afterwards. headBitmaps is left unchanged.
     */
    public void replaceItems(List items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Inflates against parent without attaching, because RecyclerView attaches the view itself.
     * Any type code other than the four returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NOTICE) {
            return new NoticViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_notice, parent, false));
        } else if (viewType == TYPE_ONE) {
            return new OneViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_one, parent, false));
        } else if (viewType == TYPE_NORMAL) {
            return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_normal, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
        return null;
    }

    /**
     * Dispatches on the holder class, which follows from the type getItemViewType chose for this
     * position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NoticViewHolder) {
            bindNotice((NoticViewHolder) holder, position);
        } else if (holder instanceof OneViewHolder) {
            bindOne((OneViewHolder) holder, position);
        } else if (holder instanceof NormalViewHolder) {
            bindNormal((NormalViewHolder) holder, position);
        } else if (holder instanceof FooterHolder) {
            bindFooter((FooterHolder) holder, position);
        }
    }

    /**
     * Only hides the notice container. INVISIBLE keeps its space, and ivHead and tvCount are not
     * filled here.
     */
    private void bindNotice(final NoticViewHolder holder, final int position) {
        holder.llNotic.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills a topic row that has exactly one picture: the avatar from cache or a background load,
     * author and company, text, the picture scaled to fit within maxWidth by maxHeight, like and
     * comment counts, the divider and the click-through.
     */
    private void bindOne(final OneViewHolder holder, final int position) {
        final TopicResponse item = (TopicResponse) items.get(position);
        // the head bitmap cache has no slot for a header item at position 0
        final int dataIndex;
        // Example: with a MessageCountResponse at position 0, the topic at position 3 uses slot 2;
        // without a header it uses slot 3.
        if (items.get(0) instanceof MessageCountResponse || items.get(0) instanceof ContactInfoResponse) {
            dataIndex = position - 1;
        } else {
            dataIndex = position;
        }
        // The tag records which slot this holder now shows, so a late load can detect that the
        // holder was recycled for another row.
        holder.ivHead.setTag(dataIndex);
        // Read on the main thread before the load starts. A null slot means the bitmap must be
        // decoded or downloaded.
        final Bitmap cached = headBitmaps.get(dataIndex);
        // Decodes or downloads on an io thread and delivers on the main thread, where headBitmaps
        // and the views are touched.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                if (cached == null) {
                    if (item.getHeadUrl() == null) {
                        // With no head URL, a bundled avatar is chosen by the signed-in account's
                        // sex from UserManager: 1 picks head_man, and any other value picks
                        // head_woman.
                        if (UserManager.getAccount().getSex() == 1) {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_man));
                        } else {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_woman));
                        }
                    } else {
                        // The query string asks the image server for a copy resized to fit within
                        // 100 by 100 before the download.
                        emitter.onNext(DrawableProvider.getBitmapFromUrl(item.getHeadUrl() + "?x-oss-process=image/resize,m_lfit,h_100,w_100"));
                    }
                } else {
                    emitter.onNext(cached);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Only the first bitmap to arrive fills a slot, so two binds of the same
                        // row that race each other never replace a cached avatar.
                        if (headBitmaps.get(dataIndex) == null) {
                            headBitmaps.set(dataIndex, bitmap);
                        }
                        // Skips the image when the holder has since been bound to another slot.
                        // For example, a load for slot 2 that finishes after the holder was reused
                        // for slot 7 only fills the cache.
                        if (dataIndex == (int) holder.ivHead.getTag()) {
                            holder.ivHead.setImageBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Leaves the avatar view as it is when loading fails.
                    }
                });

        holder.tvName.setText(item.getUserName());
        // Without a company, the tag line is hidden and 20 pixels of top padding push the name
        // down. With a company, the padding is reset, because a recycled holder keeps the previous
        // row's padding.
        if (item.getCompanyName() == null) {
            holder.tvTag.setVisibility(View.GONE);
            holder.tvName.setPadding(0, 20, 0, 0);
        } else {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvName.setPadding(0, 0, 0, 0);
            holder.tvTag.setText(item.getCompanyName());
        }
        holder.tvCont.setText(item.getContent());
        // Tagged with the adapter position so the Glide callback can tell whether this holder
        // still shows the row it loaded for.
        holder.ivPic.setTag(position);
        // Only the first URL is used, so the topic's picture list must not be empty. The callback
        // casts to BitmapDrawable, so it relies on Glide delivering a bitmap-backed drawable.
        com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(item.getImageUrl().get(0)).into(new SimpleTarget() {

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                onPicLoaded((Drawable) resource, transition);
            }

            public void onPicLoaded(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                picBitmap = ((BitmapDrawable) resource).getBitmap();
                int width = picBitmap.getWidth();
                int height = picBitmap.getHeight();
                int newWidth;
                int newHeight;
                // Returns before touching the layout params if the holder was rebound to another
                // position during the load.
                if (Integer.valueOf(holder.ivPic.getTag().toString()) != position) {
                    return;
                }
                ViewGroup.LayoutParams params = holder.ivPic.getLayoutParams();
                // The longer side gets its bound and the other side is scaled to keep the aspect
                // ratio, using integer division. With maxWidth 500 and maxHeight 400 pixels, an
                // 800 by 400 picture becomes 500 by 250, and a 300 by 600 picture becomes 200 by
                // 400. Square pictures take the else branch, and small pictures are enlarged.
                if (width > height) {
                    newWidth = maxWidth;
                    newHeight = maxWidth * height / width;
                    params.height = newHeight;
                    params.width = newWidth;
                } else {
                    newHeight = maxHeight;
                    newWidth = maxHeight * width / height;
                    params.height = newHeight;
                    params.width = newWidth;
                }
                if (Integer.valueOf(holder.ivPic.getTag().toString()) == position) {
                    holder.ivPic.setImageBitmap(picBitmap);
                }
            }
        });

        // Zero likes hides the count and shows ic_spot_grey_full. Otherwise the count is shown
        // with the red icon when isLiked is nonzero, and the grey one when it is 0.
        if (item.getLikeNum() == 0) {
            holder.tvSpotCount.setVisibility(View.GONE);
            holder.ivSpot.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_spot_grey_full));
        } else {
            holder.tvSpotCount.setVisibility(View.VISIBLE);
            holder.tvSpotCount.setText("" + item.getLikeNum());
            if (item.getIsLiked() == 0) {
                holder.ivSpot.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_spot_grey_lack));
            } else {
                holder.ivSpot.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_spot_red_lack));
            }
        }

        // Zero comments hides the count and shows the full grey icon. Any other count is shown
        // next to ic_comment_grey_lack.
        if (item.getCommentNum() == 0) {
            holder.tvCommentCount.setVisibility(View.GONE);
            holder.ivComment.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_comment_grey_full));
        } else {
            holder.tvCommentCount.setVisibility(View.VISIBLE);
            holder.tvCommentCount.setText("" + item.getCommentNum());
            holder.ivComment.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_comment_grey_lack));
        }

        // The divider is hidden only when this row is the last item in the list. It is set in both
        // branches because holders are reused.
        if (items.size() - 1 == position) {
            holder.div.setVisibility(View.GONE);
        } else {
            holder.div.setVisibility(View.VISIBLE);
        }

        // A new listener on each bind captures this row's item, so a reused holder opens the web
        // URL of the topic it now shows.
        holder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLauncher.launch(context, item.getWebUrl());
            }
        });
    }


    /**
     * Follows the same steps as bindOne for the avatar, text, counts, divider and click, but
     * places the pictures in a nested grid instead of one scaled image.
     */
    private void bindNormal(final NormalViewHolder holder, final int position) {
        final TopicResponse item = (TopicResponse) items.get(position);
        // the head bitmap cache has no slot for a header item at position 0
        final int dataIndex;
        if (items.get(0) instanceof MessageCountResponse || items.get(0) instanceof ContactInfoResponse) {
            dataIndex = position - 1;
        } else {
            dataIndex = position;
        }

        holder.ivHead.setTag(dataIndex);
        final Bitmap cached = headBitmaps.get(dataIndex);
        // Same avatar load as in bindOne: a cached slot, or an io-thread decode or download that
        // is written back and shown on the main thread while the holder's tag still matches.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                if (cached == null) {
                    if (item.getHeadUrl() == null) {
                        if (UserManager.getAccount().getSex() == 1) {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_man));
                        } else {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_woman));
                        }
                    } else {
                        emitter.onNext(DrawableProvider.getBitmapFromUrl(item.getHeadUrl() + "?x-oss-process=image/resize,m_lfit,h_100,w_100"));
                    }
                } else {
                    emitter.onNext(cached);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (headBitmaps.get(dataIndex) == null) {
                            headBitmaps.set(dataIndex, bitmap);
                        }
                        if (dataIndex == (int) holder.ivHead.getTag()) {
                            holder.ivHead.setImageBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Leaves the avatar view as it is when loading fails.
                    }
                });

        holder.tvName.setText(item.getUserName());
        if (item.getCompanyName() == null) {
            holder.tvTag.setVisibility(View.GONE);
            holder.tvName.setPadding(0, 20, 0, 0);
        } else {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvName.setPadding(0, 0, 0, 0);
            holder.tvTag.setText(item.getCompanyName());
        }
        holder.tvCont.setText(item.getContent());

        if (item.getLikeNum() == 0) {
            holder.tvSpotCount.setVisibility(View.GONE);
            holder.ivSpot.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_spot_grey_full));
        } else {
            holder.tvSpotCount.setVisibility(View.VISIBLE);
            holder.tvSpotCount.setText("" + item.getLikeNum());
            if (item.getIsLiked() == 0) {
                holder.ivSpot.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_spot_grey_lack));
            } else {
                holder.ivSpot.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_spot_red_lack));
            }
        }

        if (item.getCommentNum() == 0) {
            holder.tvCommentCount.setVisibility(View.GONE);
            holder.ivComment.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_comment_grey_full));
        } else {
            holder.tvCommentCount.setVisibility(View.VISIBLE);
            holder.tvCommentCount.setText("" + item.getCommentNum());
            holder.ivComment.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_comment_grey_lack));
        }

        // Four pictures go in a 2 by 2 grid; any other count, including 2 or 3, uses three
        // columns. A new layout manager and ImageAdapter are created on every bind, and the
        // adapter is given the topic's web URL.
        if (item.getImageUrl().size() == 4) {
            holder.rvPic.setLayoutManager(new NoScrollGridLayoutManager(context, 2));
        } else {
            holder.rvPic.setLayoutManager(new NoScrollGridLayoutManager(context, 3));
        }
        holder.rvPic.setAdapter(new ImageAdapter(context, item.getImageUrl(), item.getWebUrl()));

        if (items.size() - 1 == position) {
            holder.div.setVisibility(View.GONE);
        } else {
            holder.div.setVisibility(View.VISIBLE);
        }

        holder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLauncher.launch(context, item.getWebUrl());
            }
        });
    }

    /**
     * Stores the bound footer item in the public field and shows its label.
     */
    private void bindFooter(FooterHolder holder, int position) {
        footer = (LabelItem) items.get(position);
        holder.tvFooter.setText(footer.getLabel());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A TopicResponse with exactly one picture gets TYPE_ONE, and zero or several pictures get
     * TYPE_NORMAL, so a topic's picture list must not be null. Items of any other class, including
     * ContactInfoResponse, return 0.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof MessageCountResponse) {
            return TYPE_NOTICE;
        } else if (item instanceof TopicResponse) {
            if (((TopicResponse) item).getImageUrl().size() == 1) {
                return TYPE_ONE;
            } else {
                return TYPE_NORMAL;
            }
        } else if (item instanceof LabelItem) {
            return TYPE_FOOTER;
        } else {
            return 0;
        }
    }

    static class NoticViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.ll_notic)
        LinearLayout llNotic;

        NoticViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ivPic is bound to the rv_pic id as an ImageView, while the same id is a RecyclerView in
     * NormalViewHolder.
     */
    static class OneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cont)
        TextView tvCont;
        @BindView(R.id.rv_pic)
        ImageView ivPic;
        @BindView(R.id.iv_spot)
        ImageView ivSpot;
        @BindView(R.id.tv_spot_count)
        TextView tvSpotCount;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.cl_item)
        RelativeLayout clItem;
        @BindView(R.id.div)
        View div;

        OneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cont)
        TextView tvCont;
        @BindView(R.id.rv_pic)
        RecyclerView rvPic;
        @BindView(R.id.iv_spot)
        ImageView ivSpot;
        @BindView(R.id.tv_spot_count)
        TextView tvSpotCount;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.cl_item)
        RelativeLayout clItem;
        @BindView(R.id.div)
        View div;

        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_footer)
        TextView tvFooter;

        FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the adapter position, counting any header, and must hold a TopicResponse. Liking
     * sets isLiked to 1 and adds one like; unliking sets it to 0 and subtracts one, so two calls
     * with the same flag change the count twice. notifyItemChanged then rebinds the row from the
     * updated item.
     */
    public void toggleSpot(boolean spot, int position) {
        if (spot) {
            ((TopicResponse) items.get(position)).setIsLiked(1);
            ((TopicResponse) items.get(position)).setLikeNum(((TopicResponse) items.get(position)).getLikeNum() + 1);
        } else {
            ((TopicResponse) items.get(position)).setIsLiked(0);
            ((TopicResponse) items.get(position)).setLikeNum(((TopicResponse) items.get(position)).getLikeNum() - 1);
        }
        notifyItemChanged(position);
    }

    /**
     * Adds one to the comment count of the topic at this adapter position, then rebinds that row.
     */
    public void addComment(int position) {
        ((TopicResponse) items.get(position)).setCommentNum(((TopicResponse) items.get(position)).getCommentNum() + 1);
        notifyItemChanged(position);
    }

    /**
     * A null message count removes the header; otherwise the header is replaced or inserted at 0.
     * Insertion shifts every row, so the whole list is redrawn. Avatar slots stay valid because
     * dataIndex subtracts the header.
     */
    public void updateNotice(MessageCountResponse response) {
        if (response.getMessageNum() == null) {
            // The isEmpty check keeps items.get(0) from throwing on an empty list.
            if (!items.isEmpty() && items.get(0) instanceof MessageCountResponse) {
                items.remove(0);
                notifyItemRemoved(0);
            }
        } else {
            if (!items.isEmpty() && items.get(0) instanceof MessageCountResponse) {
                // Replacing the header keeps the list size, so only row 0 needs rebinding.
                items.set(0, response);
                notifyItemChanged(0);
            } else {
                items.add(0, response);
                notifyDataSetChanged();
            }
        }
    }
}
