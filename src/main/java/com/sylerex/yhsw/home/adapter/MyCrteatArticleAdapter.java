/*
 * Shows a list of article records in a RecyclerView with four row layouts, picked per record by
 * its picture type in getItemViewType and built in onCreateViewHolder. onBindViewHolder fills the
 * matching holder from the shared list: title, state, time, like and comment counts, author name
 * and avatar, and zero to three pictures. Clicks go out through an AdapterListeners set by the
 * owner: avatar taps, the more icon and whole-row taps. The details view opens FlowDetailsActivity
 * through starActivty. The owner should call setmAdapterListeners before rows are tapped, because
 * the row click calls the listener directly.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liji.circleimageview.CircleImageView;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.Data.HomeListBean;
import com.sylerex.yhsw.ui.GlideRoundTransform;
import com.sylerex.yhsw.userinfor.activity.FlowDetailsActivity;

import java.util.List;

/**
 * One adapter serves every row type, so holders are typed as the base ViewHolder and
 * onBindViewHolder branches with instanceof on the concrete holder class.
 */
public class MyCrteatArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing data for every count, type and bind lookup, indexed by adapter position. AddList
     * appends to this same object.
     */
    List<HomeListBean.DataBean.ResultsBean> list;

    /**
     * Fixed for the adapter's life, since nothing reassigns it after the constructor. That is why
     * each bind only hides the counts and details views for the 草稿 channel and never shows them
     * again: an adapter either always hides them or never touches their visibility.
     */
    private String channelName;

    /**
     * Built once and shared by every content picture load. Each load applies it after its own
     * placeholder options, so the GlideRoundTransform(5) transform is added on top of the error
     * and fallback images.
     */
    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));

    /**
     * The list is kept by reference, so AddList and the caller share the same object.
     * channelName is compared with equals on every bind, so it must not be null.
     */
    public MyCrteatArticleAdapter(Context context, List<HomeListBean.DataBean.ResultsBean> list, String channelName) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;

        this.channelName = channelName;


    }

    /**
     * Stays null until setmAdapterListeners is called. The more-icon clicks check for null, the
     * avatar clicks in layouts one to three run inside a try, and the row click calls it directly.
     */
    private AdapterListeners mAdapterListeners;


    public void setmAdapterListeners(AdapterListeners mAdapterListeners) {
        this.mAdapterListeners = mAdapterListeners;
    }

    /**
     * Appends the new records after the existing ones and calls notifyDataSetChanged, so every
     * visible row is rebound. That also rebuilds each click listener with the position it now has.
     */
    public void AddList(List<HomeListBean.DataBean.ResultsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * getItemViewType only returns the four ItemType ordinals, so one of these branches always
     * matches. Each branch inflates its own layout with attachToRoot false, so RecyclerView can
     * attach the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.ITEM1.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_article_item1, parent, false);
            return new RecyclerViewHolder1(view);
        } else if (viewType == ItemType.ITEM2.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_article_item_2, parent, false);
            return new RecyclerViewHolder2(view);
        } else if (viewType == ItemType.ITEM3.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_article_item_3, parent, false);
            return new RecyclerViewHolder3(view);
        } else if (viewType == ItemType.ITEM4.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_article_item_4, parent, false);
            return new RecyclerViewHolder4(view);
        }
        return null;
    }


    /**
     * Every holder branch sets each view it uses on every bind, so a recycled view does not keep
     * text or pictures from an earlier row. The listeners capture the position passed to this
     * bind.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The plain layout, used when pictureType is not 2, 3 or 4. It has a separate content view
        // that always gets the content text, even when releaseType 2 also puts that text in the
        // title.
        if (holder instanceof RecyclerViewHolder1) {
            // For releaseType 2 the content goes in the title slot, which is shown. Otherwise an
            // empty title hides the view. A null title skips the isEmpty test and takes the else
            // branch.
            if (list.get(position).getReleaseType() == 2) {
                ((RecyclerViewHolder1) holder).title.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder1) holder).title.setText(list.get(position).getContent());
            } else if (list.get(position).getTitle() != null && list.get(position).getTitle().isEmpty()) {
                ((RecyclerViewHolder1) holder).title.setVisibility(View.GONE);
            } else {
                ((RecyclerViewHolder1) holder).title.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder1) holder).title.setText(list.get(position).getTitle());
            }
            // channelName is compared with the literal and not the other way round, so it must be
            // non-null (see the constructor).
            if (channelName.equals("草稿")) {
                ((RecyclerViewHolder1) holder).praiseCount_tx.setVisibility(View.GONE);
                ((RecyclerViewHolder1) holder).details.setVisibility(View.GONE);
            }
            ((RecyclerViewHolder1) holder).state_name.setText(list.get(position).getStateName());
            ((RecyclerViewHolder1) holder).time.setText(list.get(position).getShortTime());
            ((RecyclerViewHolder1) holder).content.setText(list.get(position).getContent());
            ((RecyclerViewHolder1) holder).praiseCount_tx.setText(list.get(position).getPraiseCount() + "赞  " + list.get(position).getCommentCount() + "评论");
            // Example counts: praiseCount 5 and commentCount 3 render as "5赞  3评论" on the line
            // above, in every layout.
            if (list.get(position).getAccount() != null) {
                ((RecyclerViewHolder1) holder).name.setText(list.get(position).getAccount().getNickName());
                // Error covers a failed avatar download and fallback covers a null profile URL, so
                // both show the default head.
                RequestOptions mr = new RequestOptions();
                mr.error(R.mipmap.mrhead);
                mr.fallback(R.mipmap.mrhead);
                // Runs only when the account exists. With a null account the name is cleared and
                // the default head is shown.
                Glide.with(mContext).load(list.get(position).getAccount().getProfileImageUrl()).apply(mr).into(((RecyclerViewHolder1) holder).head);
            } else {
                ((RecyclerViewHolder1) holder).name.setText("");
                // Loading the default head here replaces any avatar a recycled view was still
                // showing.
                Glide.with(mContext).load(R.mipmap.mrhead).into(((RecyclerViewHolder1) holder).head);
            }
            ((RecyclerViewHolder1) holder).head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null account or an unset listener throws inside this try, and the tap then
                    // does nothing.
                    try {
                        mAdapterListeners.adapterItemClick(list.get(position).getAccount().getUserId() + "");
                    } catch (Exception e) {

                    }
                }
            });

            ((RecyclerViewHolder1) holder).more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is passed, so the listener must look up or remove the
                    // record itself.
                    if (mAdapterListeners != null) {
                        mAdapterListeners.DeleteArtycle(position);
                    }
                }
            });
            ((RecyclerViewHolder1) holder).details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with this row's id and release type. See
                    // starActivty.
                    starActivty(position);
                }
            });
        } else if (holder instanceof RecyclerViewHolder2) {
            // Logs this row's content on every bind of the single-picture layout.
            Log.e("content", "content" + list.get(position).getContent());
            // Hidden views stay hidden on recycle, which holds only because channelName is the
            // same for all rows.
            if (channelName.equals("草稿")) {
                ((RecyclerViewHolder2) holder).praiseCount_tx.setVisibility(View.GONE);
                ((RecyclerViewHolder2) holder).details.setVisibility(View.GONE);
            }
            // For releaseType 2 the content text fills both title and content, and both are forced
            // visible. The other branches leave the content visibility as it was and set its text
            // below.
            if (list.get(position).getReleaseType() == 2) {
                ((RecyclerViewHolder2) holder).title.setText(list.get(position).getContent());
                ((RecyclerViewHolder2) holder).title.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder2) holder).content.setText(list.get(position).getContent());
                ((RecyclerViewHolder2) holder).content.setVisibility(View.VISIBLE);
            } else if (list.get(position).getTitle() != null && list.get(position).getTitle().isEmpty()) {
                ((RecyclerViewHolder2) holder).title.setVisibility(View.GONE);
            } else {
                ((RecyclerViewHolder2) holder).title.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder2) holder).title.setText(list.get(position).getTitle());
            }
            ((RecyclerViewHolder2) holder).state_name.setText(list.get(position).getStateName());
            ((RecyclerViewHolder2) holder).content.setText(list.get(position).getContent());
            ((RecyclerViewHolder2) holder).time.setText(list.get(position).getShortTime());


            // Only the first picture is loaded, because this layout has a single img. The
            // placeholder is set first, so with a null or empty list img drops the previous row's
            // picture.
            Glide.with(mContext).load(R.mipmap.imgbg).into(((RecyclerViewHolder2) holder).img);
            // A null list skips the loop and keeps the placeholder set just above. Without it, a
            // recycled img would keep the previous row's picture.
            if (list.get(position).getPictureList() != null) {
                // The loop visits every picture but acts only at index 0. Example: three URLs load
                // only the first, and an empty list loads nothing.
                for (int i = 0; i < list.get(position).getPictureList().size(); i++) {
                    if (i == 0) {
                        RequestOptions imgbg = new RequestOptions();
                        imgbg.error(R.mipmap.imgbg);
                        imgbg.fallback(R.mipmap.imgbg);

                        // The per-picture options go first and the shared transform options
                        // second, so the placeholder, fallback and transform all apply to this
                        // load.
                        Glide.with(mContext).load(list.get(position).getPictureList().get(i)).apply(imgbg).apply(options).into(((RecyclerViewHolder2) holder).img);


                    }
                }
            }

            ((RecyclerViewHolder2) holder).head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mAdapterListeners.adapterItemClick(list.get(position).getAccount().getUserId() + "");
                    } catch (Exception e) {

                    }
                }
            });
            ((RecyclerViewHolder2) holder).praiseCount_tx.setText(list.get(position).getPraiseCount() + "赞  " + list.get(position).getCommentCount() + "评论");
            // Same author handling as the plain layout: nickname and profile image when an account
            // exists, otherwise empty name and default head.
            if (list.get(position).getAccount() != null) {
                ((RecyclerViewHolder2) holder).name.setText(list.get(position).getAccount().getNickName());
                RequestOptions mr = new RequestOptions();
                mr.error(R.mipmap.mrhead);
                mr.fallback(R.mipmap.mrhead);
                Glide.with(mContext).load(list.get(position).getAccount().getProfileImageUrl()).apply(mr).into(((RecyclerViewHolder2) holder).head);
            } else {
                ((RecyclerViewHolder2) holder).name.setText("");
                Glide.with(mContext).load(R.mipmap.mrhead).into(((RecyclerViewHolder2) holder).head);
            }
            ((RecyclerViewHolder2) holder).more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapterListeners != null) {
                        mAdapterListeners.DeleteArtycle(position);
                    }
                }
            });
            ((RecyclerViewHolder2) holder).details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    starActivty(position);
                }
            });
        } else if (holder instanceof RecyclerViewHolder3) {
            // Multi-picture layout with up to three thumbnails in imgll. It has no separate
            // content view, so releaseType 2 content shows only through the title.
            if (channelName.equals("草稿")) {
                ((RecyclerViewHolder3) holder).praiseCount_tx.setVisibility(View.GONE);
                ((RecyclerViewHolder3) holder).details.setVisibility(View.GONE);
            }
            // Same title rule as the other layouts. A null title falls to the else branch and
            // shows an empty title.
            if (list.get(position).getReleaseType() == 2) {
                ((RecyclerViewHolder3) holder).title.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder3) holder).title.setText(list.get(position).getContent());
            } else if (list.get(position).getTitle() != null && list.get(position).getTitle().isEmpty()) {
                ((RecyclerViewHolder3) holder).title.setVisibility(View.GONE);
            } else {
                ((RecyclerViewHolder3) holder).title.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder3) holder).title.setText(list.get(position).getTitle());
            }

            ((RecyclerViewHolder3) holder).head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mAdapterListeners.adapterItemClick(list.get(position).getAccount().getUserId() + "");
                    } catch (Exception e) {

                    }
                }
            });

            ((RecyclerViewHolder3) holder).more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapterListeners != null) {
                        mAdapterListeners.DeleteArtycle(position);
                    }
                }
            });
            ((RecyclerViewHolder3) holder).state_name.setText(list.get(position).getStateName());
            ((RecyclerViewHolder3) holder).time.setText(list.get(position).getShortTime());


            ((RecyclerViewHolder3) holder).praiseCount_tx.setText(list.get(position).getPraiseCount() + "赞  " + list.get(position).getCommentCount() + "评论");


            // The avatar is loaded after the click listeners are attached, so order does not
            // matter here. The listeners read the account only when tapped.
            if (list.get(position).getAccount() != null) {
                ((RecyclerViewHolder3) holder).name.setText(list.get(position).getAccount().getNickName());
                RequestOptions mr = new RequestOptions();
                mr.error(R.mipmap.mrhead);
                mr.fallback(R.mipmap.mrhead);
                Glide.with(mContext).load(list.get(position).getAccount().getProfileImageUrl()).apply(mr).into(((RecyclerViewHolder3) holder).head);

            } else {
                ((RecyclerViewHolder3) holder).name.setText("");
                Glide.with(mContext).load(R.mipmap.mrhead).into(((RecyclerViewHolder3) holder).head);
            }


            ((RecyclerViewHolder3) holder).img3.setVisibility(View.GONE);
            ((RecyclerViewHolder3) holder).img2.setVisibility(View.GONE);
            ((RecyclerViewHolder3) holder).img1.setVisibility(View.GONE);

            // All three thumbnails were hidden just above, so only the pictures present are shown.
            // Example: two URLs show img1 and img2 while img3 stays gone.
            if (list.get(position).getPictureList() != null) {

                ((RecyclerViewHolder3) holder).imgll.setVisibility(View.VISIBLE);
                // Indexes past 2 match no branch, so a fourth or later picture is ignored.
                for (int i = 0; i < list.get(position).getPictureList().size(); i++) {


                    // Each thumbnail is made visible before its load, with error and fallback
                    // images for a failed or null URL.
                    if (i == 0) {
                        ((RecyclerViewHolder3) holder).img1.setVisibility(View.VISIBLE);
                        RequestOptions imgbg = new RequestOptions();
                        imgbg.error(R.mipmap.imgbg);
                        imgbg.fallback(R.mipmap.imgbg);
                        Glide.with(mContext).load(list.get(position).getPictureList().get(i)).apply(imgbg).apply(options).into(((RecyclerViewHolder3) holder).img1);


                    } else if (i == 1) {
                        ((RecyclerViewHolder3) holder).img2.setVisibility(View.VISIBLE);

                        RequestOptions imgbg = new RequestOptions();
                        imgbg.error(R.mipmap.imgbg);
                        imgbg.fallback(R.mipmap.imgbg);
                        Glide.with(mContext).load(list.get(position).getPictureList().get(i)).apply(imgbg).apply(options).into(((RecyclerViewHolder3) holder).img2);
                    } else if (i == 2) {
                        ((RecyclerViewHolder3) holder).img3.setVisibility(View.VISIBLE);
                        RequestOptions imgbg = new RequestOptions();
                        imgbg.error(R.mipmap.imgbg);
                        imgbg.fallback(R.mipmap.imgbg);
                        Glide.with(mContext).load(list.get(position).getPictureList().get(i)).apply(imgbg).apply(options).into(((RecyclerViewHolder3) holder).img3);

                    }
                }

            }

            // Runs after the loop and covers both a null list and an empty one. An empty list made
            // imgll visible above but showed no thumbnail, and this hides the whole strip.
            if (list.get(position).getPictureList() == null || list.get(position).getPictureList().size() < 1) {

                ((RecyclerViewHolder3) holder).imgll.setVisibility(View.GONE);
            }
            ((RecyclerViewHolder3) holder).details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    starActivty(position);
                }
            });
        } else if (holder instanceof RecyclerViewHolder4) {
            // Layout for pictureType 4. It takes its one picture from getImgUrl, not from the
            // picture list, and has no content view.
            if (channelName.equals("草稿")) {
                ((RecyclerViewHolder4) holder).praiseCount_tx.setVisibility(View.GONE);
                ((RecyclerViewHolder4) holder).details.setVisibility(View.GONE);
            }
            ((RecyclerViewHolder4) holder).head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the account instead of using a try, so a row without an account
                    // ignores avatar taps.
                    if (list.get(position).getAccount() != null) {
                        mAdapterListeners.adapterItemClick(list.get(position).getAccount().getUserId() + "");
                    }

                }
            });
            ((RecyclerViewHolder4) holder).more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapterListeners != null) {
                        mAdapterListeners.DeleteArtycle(position);
                    }
                }
            });
            // Same title rule as the other layouts. releaseType 2 puts the content text into the
            // title.
            if (list.get(position).getReleaseType() == 2) {
                ((RecyclerViewHolder4) holder).title.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder4) holder).title.setText(list.get(position).getContent());
            } else if (list.get(position).getTitle() != null && list.get(position).getTitle().isEmpty()) {
                ((RecyclerViewHolder4) holder).title.setVisibility(View.GONE);
            } else {
                ((RecyclerViewHolder4) holder).title.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder4) holder).title.setText(list.get(position).getTitle());
            }

            ((RecyclerViewHolder4) holder).state_name.setText(list.get(position).getStateName());
            ((RecyclerViewHolder4) holder).time.setText(list.get(position).getShortTime());
            ((RecyclerViewHolder4) holder).praiseCount_tx.setText(list.get(position).getPraiseCount() + "赞  " + list.get(position).getCommentCount() + "评论");
            // Fresh options per bind: error for a failed download and fallback for a null image
            // URL, then the shared transform.
            RequestOptions imgbg = new RequestOptions();
            imgbg.error(R.mipmap.imgbg);
            imgbg.fallback(R.mipmap.imgbg);
            Glide.with(mContext).load(list.get(position).getImgUrl()).apply(imgbg).apply(options).into(((RecyclerViewHolder4) holder).img);

            if (list.get(position).getAccount() != null) {
                ((RecyclerViewHolder4) holder).name.setText(list.get(position).getAccount().getNickName());
                RequestOptions mr = new RequestOptions();
                mr.error(R.mipmap.mrhead);
                mr.fallback(R.mipmap.mrhead);
                Glide.with(mContext).load(list.get(position).getAccount().getProfileImageUrl()).apply(mr).into(((RecyclerViewHolder4) holder).head);

            } else {
                ((RecyclerViewHolder4) holder).name.setText("");
                Glide.with(mContext).load(R.mipmap.mrhead).into(((RecyclerViewHolder4) holder).head);
            }
            ((RecyclerViewHolder4) holder).details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    starActivty(position);
                }
            });
        }
        // Set for every row type after the type-specific bind. The listener receives the bind-time
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterListeners.ItemClickStartWebView(position);
            }
        });
    }

    /**
     * The size of the shared list, so it grows with AddList and with any change the owner makes to
     * the list it passed in.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Maps pictureType to a layout: 4, 3 and 2 pick their own layouts and every other value, such
     * as 0 or 1, falls to ITEM1. Example: pictureType 3 returns ITEM3.ordinal(), which is 2, and
     * onCreateViewHolder then inflates my_article_item_3.
     */
    @Override
    public int getItemViewType(int position) {

        if (list.get(position).getPictureType() == 4) {
            return ItemType.ITEM4.ordinal();
        } else if (list.get(position).getPictureType() == 3) {
            return ItemType.ITEM3.ordinal();
        } else if (list.get(position).getPictureType() == 2) {
            return ItemType.ITEM2.ordinal();
        } else {
            return ItemType.ITEM1.ordinal();
        }
    }

    /**
     * Only the ordinals are used, as view type ids, so reordering these constants changes which
     * layout each pictureType gets.
     */
    public enum ItemType {
        ITEM1, ITEM2, ITEM3, ITEM4
    }

    /**
     * Holder for my_article_item1. It looks up each view once, so binds reuse the references
     * instead of searching the tree each time.
     */
    public static class RecyclerViewHolder1 extends RecyclerView.ViewHolder {
        TextView state_name;
        TextView name;
        ImageView more;
        TextView content;
        TextView title;
        CircleImageView head;
        TextView praiseCount_tx;
        TextView details;
        TextView time;

        /**
         * Every id must exist in my_article_item1, because the bind calls methods on each field
         * without a null check.
         */
        public RecyclerViewHolder1(@NonNull View itemView) {
            super(itemView);
            state_name = itemView.findViewById(R.id.state_name);
            name = itemView.findViewById(R.id.name);
            more = itemView.findViewById(R.id.more);
            content = itemView.findViewById(R.id.content);
            title = itemView.findViewById(R.id.title);
            head = itemView.findViewById(R.id.head);
            praiseCount_tx = itemView.findViewById(R.id.praiseCount_tx);
            details = itemView.findViewById(R.id.details);
            time = itemView.findViewById(R.id.time);
        }
    }

    /**
     * Holder for my_article_item_2, which adds one img for the first picture.
     */
    public static class RecyclerViewHolder2 extends RecyclerView.ViewHolder {
        TextView state_name;
        TextView name;
        TextView content;
        ImageView img;
        TextView title;
        CircleImageView head;
        TextView praiseCount_tx;
        TextView details;
        TextView time;
        ImageView more;

        public RecyclerViewHolder2(@NonNull View itemView) {
            super(itemView);
            state_name = itemView.findViewById(R.id.state_name);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            head = itemView.findViewById(R.id.head);
            praiseCount_tx = itemView.findViewById(R.id.praiseCount_tx);
            details = itemView.findViewById(R.id.details);
            time = itemView.findViewById(R.id.time);
            more = itemView.findViewById(R.id.more);
        }
    }

    /**
     * Holder for my_article_item_3. imgll is the container whose visibility follows whether any
     * picture exists, and img1 to img3 are the thumbnails inside it.
     */
    public static class RecyclerViewHolder3 extends RecyclerView.ViewHolder {
        TextView name;
        TextView state_name;
        TextView title;
        CircleImageView head;
        TextView praiseCount_tx;
        TextView details;
        LinearLayout imgll;
        TextView time;
        ImageView img1, img2, img3, more;

        /**
         * There is no content lookup, which matches the bind code for this layout never setting
         * content.
         */
        public RecyclerViewHolder3(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            state_name = itemView.findViewById(R.id.state_name);
            title = itemView.findViewById(R.id.title);
            head = itemView.findViewById(R.id.head);
            praiseCount_tx = itemView.findViewById(R.id.praiseCount_tx);
            details = itemView.findViewById(R.id.details);
            imgll = itemView.findViewById(R.id.imgll);
            time = itemView.findViewById(R.id.time);
            img1 = itemView.findViewById(R.id.img1);
            img2 = itemView.findViewById(R.id.img2);
            img3 = itemView.findViewById(R.id.img3);
            more = itemView.findViewById(R.id.more);

        }
    }

    /**
     * Holder for my_article_item_4. Its single img is fed from the record's image URL instead of
     * the picture list.
     */
    public static class RecyclerViewHolder4 extends RecyclerView.ViewHolder {
        TextView state_name;
        TextView name;
        TextView title;
        CircleImageView head;
        TextView praiseCount_tx;
        TextView details;
        TextView time;
        ImageView img, more;

        public RecyclerViewHolder4(@NonNull View itemView) {
            super(itemView);
            state_name = itemView.findViewById(R.id.state_name);
            name = itemView.findViewById(R.id.name);
            title = itemView.findViewById(R.id.title);
            head = itemView.findViewById(R.id.head);
            praiseCount_tx = itemView.findViewById(R.id.praiseCount_tx);
            details = itemView.findViewById(R.id.details);
            time = itemView.findViewById(R.id.time);
            img = itemView.findViewById(R.id.img);
            more = itemView.findViewById(R.id.more);
        }
    }

    /**
     * Callbacks the owner supplies. The adapter only reports taps and never changes the list
     * itself.
     */
    public interface AdapterListeners {
        /**
         * Receives the account's userId made into a String by concatenating it with an empty
         * string.
         */
        void adapterItemClick(String userId);

        /**
         * Called from the more icon with the bind-time adapter position.
         */
        void DeleteArtycle(int position);

        /**
         * Called from a tap anywhere on the row that a child view does not consume.
         */
        void ItemClickStartWebView(int position);

    }


    /**
     * Math.random is in [0, 1), so times 10 plus 1 is in [1, 11), and the int cast truncates that
     * to 1 through 10. Example: 0.999 gives 10.99, which becomes 10.
     */
    private int getRandom() {
        return (int) (Math.random() * 10 + 1);

    }

    /**
     * Builds the detail screen intent. The values go into a nested Bundle, not straight into the
     * intent extras.
     */
    private void starActivty(int position) {
        Intent intent = new Intent(mContext, FlowDetailsActivity.class);
        Bundle bundle = new Bundle();
        // Both values are made into Strings by concatenation. Example: id 42 and releaseType 2
        // become "42" and "2".
        bundle.putString("id", list.get(position).getId() + "");
        bundle.putString("type", list.get(position).getReleaseType() + "");
        // The Bundle is stored under the "bun" key, so the receiving activity has to read that
        // Bundle before it can get "id" and "type".
        intent.putExtra("bun", bundle);
        // Launched from the context passed to the constructor, so that context decides which task
        // the detail screen opens in.
        mContext.startActivity(intent);


    }


}
