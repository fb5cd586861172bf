/*
 * Shows a person's page as a RecyclerView of one contact header followed by posts of three kinds:
 * getItemViewType picks the kind from each row object, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands each holder to its bind method. The three post binders share
 * one avatar path, in which an RxJava task on the io scheduler reads or fills bitmapCache at
 * position minus headCount and delivers to the main thread, where a tag check drops results meant
 * for a recycled row. addPlaceholders must give bitmapCache one slot per post before posts are
 * bound, and setListener must run before any like or share tap.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UmengShareUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.model.entity.LabelItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactInfoResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.FeedItem;
import com.ixdelin.huitongxin.mvp.ui.activity.ImageCheckActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.weight.ExpandableTextView;
import com.ixdelin.huitongxin.mvp.ui.weight.NoScrollGridLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Feed adapter for a person's page. Position 0 holds the ContactInfoResponse header and every
 * later position holds a FeedItem. The avatar cache is indexed by position - headCount on that
 * basis (HomeHotAdapter has no header).
 */
public class PersonHomeAdapter extends RecyclerView.Adapter {
    /**
     * View-type ids double as switch keys in onCreateViewHolder; TYPE_HEAD being 0 matters because
     * getItemViewType starts from 0 and leaves it there for anything that is not a FeedItem.
     */
    private static final int TYPE_HEAD = 0;//头部
    private static final int TYPE_ONE_P = 1;//一张图
    private static final int TYPE_NORMAL = 2;//其它
    private static final int TYPE_THROW = 3;//我来丢
    /**
     * Pixel bounds for the single picture, converted from 200 and 250 dp in the constructor;
     * showDrawable scales so the picture's longer side reaches one of them.
     */
    private int maxHeight;
    private int maxWidth;
    private Context context;
    /**
     * Shared by every single-picture row; each load overwrites it before use, so it only ever
     * holds the most recently delivered picture.
     */
    private Bitmap currentBitmap;
    /**
     * The constructor and setItems copy the caller's elements in, so later changes to the caller's
     * list are not seen here until setItems runs again.
     */
    protected List items = new ArrayList();
    /**
     * Offset from adapter position to bitmapCache slot; 1 for the single header row, so position 3
     * uses slot 2.
     */
    int headCount = 1;
    /** The home list a row belongs to, handed to the detail screen; -1 for none. */
    int listType = -1;

    public LabelItem label;
    /**
     * setListener must run before the first like or share tap, because the click handlers call it
     * directly.
     */
    private OnItemActionListener listener;
    /**
     * Replaced with a new instance on every share tap by showShareDialog.
     */
    private UmengShareUtils shareHelper;
    /**
     * One avatar slot per post, null until a bitmap arrives. Slots are read on the io thread
     * inside the avatar Observables and written on the main thread in showBitmap.
     */
    private List<Bitmap> bitmapCache = new ArrayList<Bitmap>();


    /**
     * Copies the initial rows and converts the picture bounds to pixels for this screen;
     * bitmapCache starts empty, so addPlaceholders must follow before the first post is bound.
     */
    public PersonHomeAdapter(Context context, List items) {
        this.context = context;
        this.items.addAll(items);
        maxHeight = com.jess.arms.utils.ArmsUtils.dip2px(context, 200.0F);
        maxWidth = com.jess.arms.utils.ArmsUtils.dip2px(context, 250.0F);
    }

    /**
     * Appends count null slots. The avatar code calls bitmapCache.get(position - headCount), so
     * the list needs a slot for every post: a header plus ten posts needs addPlaceholders(10),
     * covering positions 1 to 10 as slots 0 to 9. A post without a slot makes that get throw
     * inside the Observable, and the error consumer leaves the avatar unset.
     */
    public void addPlaceholders(int count) {
        for (int i = 0; i < count; i++) {
            bitmapCache.add(null);
        }
    }

    /**
     * Drops every slot, placeholders included; addPlaceholders has to run again before the next
     * post bind or each lookup is out of range.
     */
    public void clearBitmaps() {
        bitmapCache.clear();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows without notifying the RecyclerView and without touching bitmapCache, so
     * the caller has to notify, and clear and refill the slots if the posts changed, or avatars
     * stay tied to the old posts' slots.
     */
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Inflates the layout for the view type with attachToRoot false, since RecyclerView attaches
     * the row itself. A type other than the four constants returns null, and getItemViewType only
     * ever returns those four.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_HEAD:
                viewHolder = new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_home_head, parent, false));
                break;
            case TYPE_ONE_P:
                viewHolder = new OnePViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_hot_one, parent, false));
                break;
            case TYPE_NORMAL:
                viewHolder = new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_hot_normal, parent, false));
                break;
            case TYPE_THROW:
                viewHolder = new ThrowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_hot_throw, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Dispatches on the holder's class rather than on getItemViewType; the four holder classes are
     * unrelated, so the order of the checks does not matter.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OnePViewHolder) {
            bindOnePViewHolder((OnePViewHolder) holder, position);
        } else if (holder instanceof NormalViewHolder) {
            bindNormalViewHolder((NormalViewHolder) holder, position);
        } else if (holder instanceof ThrowViewHolder) {
            bindThrowViewHolder((ThrowViewHolder) holder, position);
        } else if (holder instanceof HeadViewHolder) {
            bindHeadViewHolder((HeadViewHolder) holder, position);
        }
    }

    /**
     * Casts the row to ContactInfoResponse; getItemViewType routes every non-FeedItem here, so any
     * other object type fails this cast.
     */
    private void bindHeadViewHolder(HeadViewHolder holder, int position) {
        ContactInfoResponse headItem = (ContactInfoResponse) items.get(position);
        com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(headItem.getHeadUrl()).into(holder.ivHead);
        holder.tvCompany.setText(headItem.getCompanyName());
        // Concatenating an empty string turns the count into a CharSequence, so setText never
        // reads a number as a string resource id.
        holder.tvFirstCount.setText(headItem.getFriendNum() + "");
        holder.tvName.setText(headItem.getNickName());
        holder.tvSecondCount.setText(headItem.getCompanyNum() + "");
        holder.tvHistroy.setText("历史发帖(" + headItem.getTopicNum() + ")");

        // The product block shows only when both amount and products are non-null. amount must
        // then hold at least two entries, shown as low~high with the 万 suffix: [10, 50] gives
        // 10~50万.
        if (headItem.getAmount() != null && headItem.getProducts() != null) {
            holder.rl.setVisibility(View.VISIBLE);
            holder.tvMoney.setText(headItem.getAmount().get(0) + "~" + headItem.getAmount().get(1) + "万");
            // A new layout manager and product adapter are set on every bind, since a recycled
            // header may carry another contact's products.
            holder.rvProduct.setLayoutManager(createLayoutManager());
            holder.rvProduct.setAdapter(new PersonHomeProductAdapter(headItem.getProducts(), context));
        } else {
            // GONE rather than INVISIBLE, so the missing block takes no space.
            holder.rl.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the header too, so a header plus ten posts gives 11.
        return items.size();
    }

    /**
     * Checks the topic type first, so an ORDER_TRANSFER post with one image still becomes
     * TYPE_THROW; a post with exactly one image becomes TYPE_ONE_P; a null list or any other image
     * count, including zero, gives TYPE_NORMAL. equals is called on getTopicType, so every
     * FeedItem needs a non-null topic type.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        Object object = items.get(position);
        if (object instanceof FeedItem) {
            if (((FeedItem) object).getTopicType().equals("ORDER_TRANSFER")) {//我来丢
                viewType = TYPE_THROW;
            } else if (((FeedItem) object).getImageUrls() != null && ((FeedItem) object).getImageUrls().size() == 1) {//一张图
                viewType = TYPE_ONE_P;
            } else {//其它
                viewType = TYPE_NORMAL;
            }

        } else if (object instanceof ContactInfoResponse) {//头部
        }
        // A ContactInfoResponse, like any other non-FeedItem, leaves viewType at 0, which is
        // TYPE_HEAD.
        return viewType;
    }

    /**
     * Binds a post with one picture. The picture loads through Glide into a custom target that
     * sizes imageView1 before showing it, and the avatar follows the shared cached Rx path. Then
     * labels, action rows and click handlers are set, all of which must be reset on every bind
     * because holders are reused.
     */
    @SuppressLint("CheckResult")
    private void bindOnePViewHolder(final OnePViewHolder holder, final int position) {
        final FeedItem dataItem = (FeedItem) items.get(position);
        // The tag marks which position this view currently shows; the picture callback compares
        // against it so that a late load for a recycled row is dropped.
        holder.imageView1.setTag(position);
        //这里面展示的图片可以做处理，把大图片切小或者加载指定大小减小内存
        RequestBuilder requestBuilder = com.jess.arms.http.imageloader.glide.GlideArms.with(context)
                .load(dataItem.getImageUrls().get(0))
                .transform(new BitmapTransformation() {
                    // Crops any decoded picture taller than the screen to its top screen-height
                    // rows at full outWidth: with outHeight 5000 on a 2000-pixel screen the result
                    // is outWidth by 2000. This local maxHeight shadows the field.
                    @Override
                    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                        int maxHeight = com.jess.arms.utils.ArmsUtils.getScreenHeidth(context);
                        if (outHeight > maxHeight) {
                            Bitmap resultBitmap = Bitmap.createBitmap(toTransform, 0, 0, outWidth, maxHeight, null, false);
                            return resultBitmap;
                        } else {
                            return toTransform;
                        }
                    }

                    @Override
                    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                    }
                });
        // A custom target instead of into(imageView1) lets showDrawable size the view from the
        // bitmap's own dimensions before displaying it.
        requestBuilder.into(new SimpleTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                showDrawable((Drawable) resource, transition);
            }

            public void showDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The cast requires a BitmapDrawable; any other drawable type throws
                // ClassCastException.
                currentBitmap = ((BitmapDrawable) resource).getBitmap();
                int bitmapWidth = currentBitmap.getWidth();
                int bitmapHeight = currentBitmap.getHeight();
                // Stops when the view has been rebound to another position since the load began.
                if (Integer.valueOf(holder.imageView1.getTag().toString()) != position) return;
                ViewGroup.LayoutParams layoutParams = holder.imageView1.getLayoutParams();
                // Landscape pictures get width maxWidth and a proportional height; all others get
                // height maxHeight and a proportional width, with integer truncation. Say maxWidth
                // is 500 and maxHeight 400: an 800x400 picture becomes 500x250, and a 300x600 one
                // becomes 200x400. Multiplying before dividing keeps the ratio exact up to
                // truncation.
                if (bitmapWidth > bitmapHeight) {
                    int height = bitmapHeight * maxWidth / bitmapWidth;
                    layoutParams.height = height;
                    layoutParams.width = maxWidth;
                } else {
                    int width = bitmapWidth * maxHeight / bitmapHeight;
                    layoutParams.height = maxHeight;
                    layoutParams.width = width;
                }
                if (Integer.valueOf(holder.imageView1.getTag().toString()) == position) {
                    holder.imageView1.setImageBitmap(currentBitmap);
                }
            }
        });

        // With the header at position 0, feed position 1 maps to cache slot 0.
        final int index = position - headCount;

        // Stores the slot index as the avatar view's tag; showBitmap unboxes it to decide whether
        // a late avatar still belongs to this row.
        holder.ivTag.setTag(index);
        // Emits at most one avatar. It returns the cached bitmap if the slot is filled. Otherwise,
        // for a post with no head URL, it decodes a built-in picture chosen by the signed-in
        // account's sex, where 1 gives head_man and any other value head_woman. Failing both, it
        // downloads the head URL with a 100 by 100 resize query appended.
        final Observable<Bitmap> observableSource = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = bitmapCache.get(index);
                if (bitmap == null) {
                    if (dataItem.getHeadUrl() == null) {
                        if (UserManager.getAccount().getSex() == 1) {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_man));
                        } else {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_woman));
                        }
                    } else {
                        Bitmap httpBitmap = com.jess.arms.utils.DrawableProvider.getBitmapFromUrl(dataItem.getHeadUrl() + "?x-oss-process=image/resize,m_lfit,h_100,w_100");
                        // A failed download emits nothing and leaves the slot null, so the next
                        // bind of this post tries again.
                        if (httpBitmap != null) emitter.onNext(httpBitmap);
                    }

                } else {
                    emitter.onNext(bitmapCache.get(index));
                }
            }
        });

        // The lookup, decode and download run on the io scheduler, and the cache write and view
        // update run on the main thread. The returned Disposable is not kept, which is what the
        // CheckResult suppression covers.
        observableSource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                showBitmap(bitmap);
            }

            // The first bitmap to arrive for a slot is kept; built-in defaults are cached too, so
            // they are decoded once per post.
            public void showBitmap(Bitmap bitmap) {
                if (bitmapCache.get(index) == null) {
                    bitmapCache.set(index, bitmap);
                }
                // Applies the bitmap only if the avatar view still carries this slot index; after
                // recycling it shows another post, whose own load sets it.
                if (index == (int) holder.ivTag.getTag()) {
                    holder.ivTag.setImageBitmap(bitmap);
                }
            }
        }, new Consumer<Throwable>() {
            // Supplying an error consumer keeps RxJava from sending a failure to its global error
            // handler, where an unhandled onError is reported as OnErrorNotImplementedException.
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The row keeps its current avatar when the load fails.
            }
        });

        // The play badge shows only for the tag literal above; a null or other tag hides it.
        if (dataItem.getTag() != null && dataItem.getTag().equals("视频")) {
            holder.ivPlay.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlay.setVisibility(View.GONE);
        }
        holder.tvName.setText(dataItem.getUserName());

        // isTop equal to 1 shows the pin label; any other value hides it with GONE.
        if (dataItem.getIsTop() == 1) {
            holder.tvTop.setVisibility(View.VISIBLE);
        } else {
            holder.tvTop.setVisibility(View.GONE);
        }

        holder.tvCompany.setText(dataItem.getCompanyName());

        // INVISIBLE keeps the tag's space, so the surrounding views do not move.
        if (dataItem.getTag() == null) {
            holder.tvTag.setVisibility(View.INVISIBLE);
        } else {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(dataItem.getTag());
        }

        holder.tvTime.setText(dataItem.getPublishTime());
        // Passing the stored collapsed flag restores each post's expansion on a reused view; the
        // listener set below writes the flag back when the user toggles it.
        holder.tvTitle.setText(dataItem.getContent(), dataItem.getCollapsed());

        // Each bind sets a new ChipsLayoutManager and LabelAdapter, because a recycled row may
        // still hold another post's tags.
        if (dataItem.getTopicTags() != null) {
            holder.rv.setVisibility(View.VISIBLE);
            holder.rv.setLayoutManager(createLayoutManager());
            holder.rv.setAdapter(new LabelAdapter(dataItem.getTopicTags(), context));
        } else {
            holder.rv.setVisibility(View.GONE);
        }
        // With an address, the action row ll gets a top margin of 30; without one, a margin of -40
        // pulls it upward instead. setMargins takes pixels, so these are pixel values.
        if (dataItem.getAddress() != null) {
            holder.ivLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setText(dataItem.getAddress());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ll.getLayoutParams();
            layoutParams.setMargins(0, 30, 0, 40);
            holder.ll.setLayoutParams(layoutParams);
        } else {
            holder.ivLocation.setVisibility(View.INVISIBLE);
            holder.tvLocation.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ll.getLayoutParams();
            layoutParams.setMargins(0, -40, 0, 40);
            holder.ll.setLayoutParams(layoutParams);
        }
        // A null like count hides both like views; otherwise isLiked equal to 1 selects the icon
        // and any other value clears it.
        if (dataItem.getLikeNumStr() != null) {
            holder.ivLike.setVisibility(View.VISIBLE);
            if (dataItem.getIsLiked() == 1) {
                holder.ivLike.setSelected(true);
            } else {
                holder.ivLike.setSelected(false);
            }
            holder.tvLike.setVisibility(View.VISIBLE);
            holder.tvLike.setText(dataItem.getLikeNumStr());
        } else {
            holder.ivLike.setVisibility(View.INVISIBLE);
            holder.tvLike.setVisibility(View.INVISIBLE);
        }
        if (dataItem.getCommentNumStr() != null) {
            holder.ivComment.setVisibility(View.VISIBLE);
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(dataItem.getCommentNumStr());
        } else {
            holder.ivComment.setVisibility(View.INVISIBLE);
            holder.tvComment.setVisibility(View.INVISIBLE);
        }
        // The share count is set without a null check; TextView shows null as empty text.
        holder.tvShare.setText(dataItem.getForwardNumStr());
        // Stores the flag the view reports into the post's collapsed field, which the setText call
        // above reads on the next bind.
        holder.tvTitle.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpand) {
                dataItem.setCollapsed(isExpand);
            }
        });

        //图片点击
        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            // Opens ImageCheckActivity with the post's image list, starting at index 0, the only
            // picture in this row type.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageCheckActivity.class);
                intent.putStringArrayListExtra("urls", new ArrayList<>(dataItem.getImageUrls()));
                intent.putExtra("index", 0);
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }
        });
        //属性点赞按钮
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            // getAdapterPosition is read at tap time, so it reflects inserts and removals since
            // binding; it counts the header row, and it is RecyclerView.NO_POSITION while the row
            // is being removed.
            @Override
            public void onClick(View v) {
                listener.onLike(holder.getAdapterPosition(), dataItem.getId(), dataItem.getTopicType(), dataItem.getIsLiked());
            }
        });
        //属性分享按钮
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            // Opens the share board first, with no thumbnail and the post content as title, then
            // reports the share to the listener.
            @Override
            public void onClick(View view) {
                showShareDialog(dataItem.getWebUrl(), null, dataItem.getContent());
                listener.onShare(holder.getAdapterPosition(), dataItem.getId(), dataItem.getTopicType());
            }
        });

        //Item点击
        holder.rlItemview.setOnClickListener(new View.OnClickListener() {
            // Starts TopicDetailActivity with the post id and type; the list type and current
            // adapter position are added only when listType is not -1.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra("topic_id", dataItem.getId());
                intent.putExtra("topic_type", dataItem.getTopicType());
                if (listType != -1) intent.putExtra(TopicDetailActivity.LIST_TYPE, listType).putExtra(TopicDetailActivity.LIST_POSITION, holder.getAdapterPosition());
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }
        });

        // The divider is forced to 1 pixel high and hidden on the last row, so the list does not
        // end with a line; position equals items.size() - 1 only for the final post.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.div.getLayoutParams();
        params.height = 1;
        holder.div.setLayoutParams(params);
        if (position == items.size() - 1) {
            holder.div.setVisibility(View.GONE);
        } else {
            holder.div.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a post with no pictures or several. It follows the same avatar, label and click flow
     * as the single-picture row, except that pictures go into the ivRv grid and there is no
     * separate picture tap handler here.
     */
    @SuppressLint("CheckResult")
    private void bindNormalViewHolder(final NormalViewHolder holder, int position) {
        final FeedItem dataItem = (FeedItem) items.get(position);
        final int index = position - headCount;
        holder.ivTag.setTag(index);
        Observable<Bitmap> observableSource = Observable.create(new ObservableOnSubscribe<Bitmap>() {

            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = bitmapCache.get(index);
                if (bitmap == null) {
                    if (dataItem.getHeadUrl() == null) {
                        if (UserManager.getAccount().getSex() == 1) {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_man));
                        } else {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_woman));
                        }
                    } else {
                        Bitmap httpBitmap = com.jess.arms.utils.DrawableProvider.getBitmapFromUrl(dataItem.getHeadUrl() + "?x-oss-process=image/resize,m_lfit,h_100,w_100");
                        if (httpBitmap != null) emitter.onNext(httpBitmap);
                    }

                } else {
                    emitter.onNext(bitmapCache.get(index));
                }
            }
        });
        observableSource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                showBitmap(bitmap);
            }

            public void showBitmap(Bitmap bitmap) {
                if (bitmapCache.get(index) == null) {
                    bitmapCache.set(index, bitmap);
                }
                if (index == (int) holder.ivTag.getTag()) {
                    holder.ivTag.setImageBitmap(bitmap);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The row keeps its current avatar when the load fails.
            }
        });
        // Null or empty lists hide the grid. Exactly four images use 2 columns, a 2 by 2 block;
        // every other count uses 3 columns, so five images fill one row of three and one of two.
        if (dataItem.getImageUrls() == null || dataItem.getImageUrls().size() == 0) {
            holder.ivRv.setVisibility(View.GONE);
        } else {
            if (dataItem.getImageUrls().size() == 4) {
                holder.ivRv.setVisibility(View.VISIBLE);
                holder.ivRv.setLayoutManager(new NoScrollGridLayoutManager(context, 2));
                holder.ivRv.setAdapter(new ImageAdapter(context, dataItem.getImageUrls(), dataItem.getWebUrl()));
            } else {
                holder.ivRv.setVisibility(View.VISIBLE);
                holder.ivRv.setLayoutManager(new NoScrollGridLayoutManager(context, 3));
                holder.ivRv.setAdapter(new ImageAdapter(context, dataItem.getImageUrls(), dataItem.getWebUrl()));
            }
        }


        // Glide also loads the head URL into ivTag, so this request and the Rx avatar path both
        // write the same view, and the later one is what stays.
        com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(dataItem.getHeadUrl()).into(holder.ivTag);
        holder.tvName.setText(dataItem.getUserName());

        if (dataItem.getIsTop() == 1) {
            holder.tvTop.setVisibility(View.VISIBLE);
        } else {
            holder.tvTop.setVisibility(View.GONE);
        }

        holder.tvCompany.setText(dataItem.getCompanyName());

        if (dataItem.getTag() == null) {
            holder.tvTag.setVisibility(View.INVISIBLE);
        } else {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(dataItem.getTag());
        }

        holder.tvTime.setText(dataItem.getPublishTime());
        holder.tvTitle.setText(dataItem.getContent(), dataItem.getCollapsed());

        if (dataItem.getTopicTags() != null) {
            holder.rv.setVisibility(View.VISIBLE);
            holder.rv.setLayoutManager(createLayoutManager());
            holder.rv.setAdapter(new LabelAdapter(dataItem.getTopicTags(), context));
        } else {
            holder.rv.setVisibility(View.GONE);
        }

        if (dataItem.getAddress() != null) {
            holder.ivLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setText(dataItem.getAddress());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ll.getLayoutParams();
            layoutParams.setMargins(0, 30, 0, 40);
            holder.ll.setLayoutParams(layoutParams);
        } else {
            holder.ivLocation.setVisibility(View.INVISIBLE);
            holder.tvLocation.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ll.getLayoutParams();
            layoutParams.setMargins(0, -40, 0, 40);
            holder.ll.setLayoutParams(layoutParams);
        }
        if (dataItem.getLikeNumStr() != null) {
            holder.ivLike.setVisibility(View.VISIBLE);
            if (dataItem.getIsLiked() == 1) {
                holder.ivLike.setSelected(true);
            } else {
                holder.ivLike.setSelected(false);
            }
            holder.tvLike.setVisibility(View.VISIBLE);
            holder.tvLike.setText(dataItem.getLikeNumStr());
        } else {
            holder.ivLike.setVisibility(View.INVISIBLE);
            holder.tvLike.setVisibility(View.INVISIBLE);
        }
        if (dataItem.getCommentNumStr() != null) {
            holder.ivComment.setVisibility(View.VISIBLE);
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(dataItem.getCommentNumStr());
        } else {
            holder.ivComment.setVisibility(View.INVISIBLE);
            holder.tvComment.setVisibility(View.INVISIBLE);
        }
        holder.tvShare.setText(dataItem.getForwardNumStr());
        holder.tvTitle.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpand) {
                dataItem.setCollapsed(isExpand);
            }
        });
        //属性点赞按钮
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLike(holder.getAdapterPosition(), dataItem.getId(), dataItem.getTopicType(), dataItem.getIsLiked());
            }
        });
        //属性分享按钮
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog(dataItem.getWebUrl(), null, dataItem.getContent());
                listener.onShare(holder.getAdapterPosition(), dataItem.getId(), dataItem.getTopicType());
            }
        });

        //Item点击
        holder.rlItemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra("topic_id", dataItem.getId());
                intent.putExtra("topic_type", dataItem.getTopicType());
                if (listType != -1) intent.putExtra(TopicDetailActivity.LIST_TYPE, listType).putExtra(TopicDetailActivity.LIST_POSITION, holder.getAdapterPosition());
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }
        });

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.div.getLayoutParams();
        params.height = 1;
        holder.div.setLayoutParams(params);
        if (position == items.size() - 1) {
            holder.div.setVisibility(View.GONE);
        } else {
            holder.div.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds an ORDER_TRANSFER post. It shows the loan amount, customer tag and customer city
     * instead of text and pictures, has no expandable text, and shares with a fixed title. Avatar,
     * labels, divider and item tap follow the other post rows.
     */
    @SuppressLint("CheckResult")
    private void bindThrowViewHolder(final ThrowViewHolder holder, int position) {
        final FeedItem dataItem = (FeedItem) items.get(position);

        final int index = position - headCount;
        holder.ivTag.setTag(index);
        Observable<Bitmap> observableSource = Observable.create(new ObservableOnSubscribe<Bitmap>() {

            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = bitmapCache.get(index);
                if (bitmap == null) {
                    if (dataItem.getHeadUrl() == null) {
                        if (UserManager.getAccount().getSex() == 1) {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_man));
                        } else {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), R.mipmap.head_woman));
                        }
                    } else {
                        Bitmap httpBitmap = com.jess.arms.utils.DrawableProvider.getBitmapFromUrl(dataItem.getHeadUrl() + "?x-oss-process=image/resize,m_lfit,h_100,w_100");
                        if (httpBitmap != null) emitter.onNext(httpBitmap);
                    }

                } else {
                    emitter.onNext(bitmapCache.get(index));
                }
            }
        });
        observableSource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                showBitmap(bitmap);
            }

            public void showBitmap(Bitmap bitmap) {
                if (bitmapCache.get(index) == null) {
                    bitmapCache.set(index, bitmap);
                }
                if (index == (int) holder.ivTag.getTag()) {
                    holder.ivTag.setImageBitmap(bitmap);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The row keeps its current avatar when the load fails.
            }
        });

        // These three labels take the FeedItem values as they are, with no formatting or null
        // handling.
        holder.tvMoney.setText(dataItem.getLoanAmount());
        holder.tvOccupation.setText(dataItem.getCustomerTag());
        holder.tvLocation1.setText(dataItem.getCustomerCity());
        com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(dataItem.getHeadUrl()).into(holder.ivTag);
        holder.tvName.setText(dataItem.getUserName());

        if (dataItem.getIsTop() == 1) {
            holder.tvTop.setVisibility(View.VISIBLE);
        } else {
            holder.tvTop.setVisibility(View.GONE);
        }

        holder.tvCompany.setText(dataItem.getCompanyName());

        if (dataItem.getTag() == null) {
            holder.tvTag.setVisibility(View.INVISIBLE);
        } else {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(dataItem.getTag());
        }

        holder.tvTime.setText(dataItem.getPublishTime());

        if (dataItem.getTopicTags() != null) {
            holder.rv.setVisibility(View.VISIBLE);
            holder.rv.setLayoutManager(createLayoutManager());
            holder.rv.setAdapter(new LabelAdapter(dataItem.getTopicTags(), context));
        } else {
            holder.rv.setVisibility(View.GONE);
        }

        if (dataItem.getAddress() != null) {
            holder.ivLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setText(dataItem.getAddress());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ll.getLayoutParams();
            layoutParams.setMargins(0, 30, 0, 40);
            holder.ll.setLayoutParams(layoutParams);
        } else {
            holder.ivLocation.setVisibility(View.INVISIBLE);
            holder.tvLocation.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ll.getLayoutParams();
            layoutParams.setMargins(0, -40, 0, 40);
            holder.ll.setLayoutParams(layoutParams);
        }
        if (dataItem.getLikeNumStr() != null) {
            holder.ivLike.setVisibility(View.VISIBLE);
            if (dataItem.getIsLiked() == 1) {
                holder.ivLike.setSelected(true);
            } else {
                holder.ivLike.setSelected(false);
            }
            holder.tvLike.setVisibility(View.VISIBLE);
            holder.tvLike.setText(dataItem.getLikeNumStr());
        } else {
            holder.ivLike.setVisibility(View.INVISIBLE);
            holder.tvLike.setVisibility(View.INVISIBLE);
        }
        if (dataItem.getCommentNumStr() != null) {
            holder.ivComment.setVisibility(View.VISIBLE);
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(dataItem.getCommentNumStr());
        } else {
            holder.ivComment.setVisibility(View.INVISIBLE);
            holder.tvComment.setVisibility(View.INVISIBLE);
        }
        holder.tvShare.setText(dataItem.getForwardNumStr());

        //属性分享按钮
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fixed title replaces the post content that the other rows share.
                showShareDialog(dataItem.getWebUrl(), null, "点击查看甩单详情");
                listener.onShare(holder.getAdapterPosition(), dataItem.getId(), dataItem.getTopicType());
            }
        });

        //属性点赞按钮
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLike(holder.getAdapterPosition(), dataItem.getId(), dataItem.getTopicType(), dataItem.getIsLiked());
            }
        });

        //Item点击
        holder.rlItemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra("topic_id", dataItem.getId());
                intent.putExtra("topic_type", dataItem.getTopicType());
                if (listType != -1) intent.putExtra(TopicDetailActivity.LIST_TYPE, listType).putExtra(TopicDetailActivity.LIST_POSITION, holder.getAdapterPosition());
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
            }
        });

        // Same 1-pixel divider rule: hidden only on the final row.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.div.getLayoutParams();
        params.height = 1;
        holder.div.setLayoutParams(params);
        if (position == items.size() - 1) {
            holder.div.setVisibility(View.GONE);
        } else {
            holder.div.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fields stay package-private because the binding class assigns them directly;
     * ButterKnife.bind in the constructor fills them all from item_home_hot_one.
     */
    static
    class OnePViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_title)
        ExpandableTextView tvTitle;
        @BindView(R.id.imageView1)
        ImageView imageView1;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.iv_tag)
        CircleImageView ivTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.tv_time)
        TextView tvTime;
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
        @BindView(R.id.div)
        View div;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.rl_itemview)
        RelativeLayout rlItemview;

        OnePViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for item_home_hot_normal; ivRv is the picture grid set up in bindNormalViewHolder.
     */
    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        ExpandableTextView tvTitle;
        @BindView(R.id.iv_rv)
        RecyclerView ivRv;
        @BindView(R.id.iv_tag)
        CircleImageView ivTag;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.tv_time)
        TextView tvTime;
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
        @BindView(R.id.div)
        View div;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.rl_itemview)
        RelativeLayout rlItemview;


        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for item_home_hot_throw; tvMoney, tvOccupation and tvLocation1 carry the loan fields
     * of the order-transfer row.
     */
    static class ThrowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_occupation)
        TextView tvOccupation;
        @BindView(R.id.tv_location1)
        TextView tvLocation1;
        @BindView(R.id.iv_tag)
        CircleImageView ivTag;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.tv_time)
        TextView tvTime;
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
        @BindView(R.id.div)
        View div;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.rl_itemview)
        RelativeLayout rlItemview;


        ThrowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for item_person_home_head; rl is the product block that bindHeadViewHolder shows only
     * when amount and products exist.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_first_count)
        TextView tvFirstCount;
        @BindView(R.id.tv_second_count)
        TextView tvSecondCount;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.rv_product)
        RecyclerView rvProduct;
        @BindView(R.id.tv_histroy)
        TextView tvHistroy;
        @BindView(R.id.rl_product)
        RelativeLayout rl;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the adapter position at tap time, header included, and isLiked is the post's
     * value at the moment of the tap, before any change.
     */
    public interface OnItemActionListener {
        void onLike(int position, Long id, String type, int isLiked);

        void onShare(int position, Long id, String topicType);
    }

    /**
     * Builds a new manager on every call because one LayoutManager cannot serve two RecyclerViews
     * at once; every chip aligns to the start edge whatever its position.
     */
    private ChipsLayoutManager createLayoutManager() {
        return ChipsLayoutManager.newBuilder(context)
                .setChildGravity(new com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.START;
                    }
                })
                .build();
    }

    /**
     * Creates a fresh share helper on the activity that the app manager reports as current, and
     * lists four platform keys for the board. It shares the web URL with a fixed content string
     * and the given title; every caller passes a null thumbnail.
     */
    private void showShareDialog(String url, String thunbUrl, String title) {
        shareHelper = new UmengShareUtils(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).appManager().getCurrentActivity());
        String[] platforms = new String[]{"wechat", "wxcircle", "qq", "qzone"};
        shareHelper.setupShareBoard(platforms);
        String content = "示例应用";
        shareHelper.shareWeb(url, content, thunbUrl, title);
    }
}
