/*
 * Shows a feed of article items in a RecyclerView and picks one of four row layouts for each item
 * from its picture type. getItemViewType maps pictureType 4, 3 and 2 to ITEM4, ITEM3 and ITEM2,
 * and maps any other value to ITEM1. onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder fills that holder. Tapping a row opens a web page for the item's id and
 * release type. Tapping the avatar passes the author's user id to the registered listener. Tapping
 * the menu icon stores the row in touchPosition and toggles one shared bottom dialog, whose
 * complaint option reads the item at that position.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liji.circleimageview.CircleImageView;
import com.sylerex.yhsw.Login.LoginActivity;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BrigeWebViewActivity;
import com.sylerex.yhsw.activity.ThinkWebViewActivity;
import com.sylerex.yhsw.db.MyUserData;
import com.sylerex.yhsw.home.Data.HomeListBean;
import com.sylerex.yhsw.ui.BottomDialogBase;
import com.sylerex.yhsw.ui.GlideRoundTransform;
import com.sylerex.yhsw.util.ActivityUtil;

import java.util.List;

/**
 * 文章item
 */
public class ArticleitemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps the caller's list object itself, not a copy. AddList appends to it in
     * place, so the caller's list grows as well.
     */
    List<HomeListBean.DataBean.ResultsBean> list;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This stays null until setmAdapterListeners runs. The ITEM4 avatar handler checks for null
     * first, while the other three avatar handlers wrap the call in a try block, so a tap does
     * nothing while no listener is set.
     */
    private AdapterListeners mAdapterListeners;

    /**
     * One dialog serves every row. It is an inner class, so it reads list and touchPosition
     * straight from this adapter instead of receiving the item.
     */
    private final BgDialog bgDialog;
    /**
     * This holds the index of the row whose menu icon was tapped last. The dialog's complaint
     * action builds its URL from list.get(touchPosition), so every menu handler sets this field
     * before it shows the dialog.
     */
    private int touchPosition;
    /**
     * These shared Glide options apply the rounded transform built with 5. Content pictures and
     * cover images use them, but avatars do not.
     */
    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));


    public void setmAdapterListeners(AdapterListeners mAdapterListeners) {
        this.mAdapterListeners = mAdapterListeners;
    }

    public ArticleitemAdapter(Context context, List<HomeListBean.DataBean.ResultsBean> list) {
        bgDialog = new BgDialog(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * The new items are appended in place, and notifyDataSetChanged rebinds every row, not only
     * the added ones. An empty argument still triggers a full refresh.
     */
    public void AddList(List<HomeListBean.DataBean.ResultsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();

    }

    /**
     * Only the ordinals serve as view-type ints, from ITEM1 = 0 to ITEM4 = 3. getItemViewType and
     * onCreateViewHolder both compare through ordinal(), so they stay in step even if the
     * constants are reordered.
     */
    public enum ItemType {
        ITEM1,
        ITEM2,
        ITEM3,
        ITEM4,

    }

    /**
     * Each of the four ordinals maps to its own layout and holder class. The value always comes
     * from getItemViewType for the same adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // item的排列类型
        if (viewType == ItemType.ITEM1.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item1, parent, false);
            return new RecyclerViewHolder1(view);
        } else if (viewType == ItemType.ITEM2.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item_2, parent, false);
            return new RecyclerViewHolder2(view);
        } else if (viewType == ItemType.ITEM3.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item_3, parent, false);
            return new RecyclerViewHolder3(view);
        } else if (viewType == ItemType.ITEM4.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item_4, parent, false);
            return new RecyclerViewHolder4(view);
        }
        return null;
    }

    /**
     * The branch is chosen by holder class, not by view type. Each branch sets the title, the
     * time, the counts, the author and the click handlers for its layout, and the whole-row click
     * at the end is attached for every type. Every click handler keeps the position it was given
     * when the row was bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecyclerViewHolder1) {
            RecyclerViewHolder1 recyclerViewHolder1 = (RecyclerViewHolder1) holder;


            recyclerViewHolder1.dian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is recorded before the dialog opens, so the complaint option
                    // targets this row. If the dialog is already showing, the tap closes it
                    // instead.
                    touchPosition = position;
                    if (bgDialog.isShowing()) {
                        bgDialog.dismiss();
                    } else {
                        bgDialog .show();
                    }
                }
            });
            // For release type 2 the content is shown in the title view and the content view is
            // hidden. Other types show the content and show the title only when it is non-empty.
            if (list.get(position).getReleaseType() == 2) {
                recyclerViewHolder1.title.setVisibility(View.VISIBLE);
                recyclerViewHolder1.title.setText(list.get(position).getContent());
                recyclerViewHolder1.content.setVisibility(View.GONE);

            } else {
                recyclerViewHolder1.content.setVisibility(View.VISIBLE);
                recyclerViewHolder1.content.setText(list.get(position).getContent());
                // getTitle() must be non-null here. An empty title hides the title view so that no
                // blank line is left above the content.
                if (list.get(position).getTitle().isEmpty()) {
                    recyclerViewHolder1.title.setVisibility(View.GONE);
                } else {
                    recyclerViewHolder1.title.setVisibility(View.VISIBLE);
                    recyclerViewHolder1.title.setText(list.get(position).getTitle());
                }
            }
            recyclerViewHolder1.time.setText(list.get(position).getShortTime());
            // The counts are joined with two spaces. For example, 3 praises and 5 comments show as
            // "3赞  5评论".
            recyclerViewHolder1.praiseCount_tx.setText(list.get(position).getPraiseCount() + "赞" + "  " + list.get(position).getCommentCount() + "评论");
            // Without an account, the name is cleared and the default avatar is shown.
            if (list.get(position).getAccount() != null) {
                recyclerViewHolder1.name.setText(list.get(position).getAccount().getNickName());
                Glide.with(mContext).load(list.get(position).getAccount().getProfileImageUrl()).error(R.mipmap.mrhead).fallback(R.mipmap.mrhead).into(recyclerViewHolder1.head);
            } else {
                recyclerViewHolder1.name.setText("");
                Glide.with(mContext).load(R.mipmap.mrhead).into(recyclerViewHolder1.head);
            }

            recyclerViewHolder1.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The user id is turned into a string by concatenation, so id 42 becomes
                        // "42". If the item has no account or no listener is set, the exception is
                        // caught and the tap has no effect.
                        mAdapterListeners.adapterItemClick(list.get(position).getAccount().getUserId() + "");
                    } catch (Exception e) {
                    }
                }
            });


        } else if (holder instanceof RecyclerViewHolder2) {
            RecyclerViewHolder2 recyclerViewHolder2 = (RecyclerViewHolder2) holder;


            //点击举报
            recyclerViewHolder2.dian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    touchPosition = position;
                    if (bgDialog.isShowing()) {
                        bgDialog.dismiss();
                    } else {
                        bgDialog .show();
                    }
                }
            });
            Log.e("content", "content" + list.get(position).getContent());
            // For release type 2 this layout shows the content in both the title view and the
            // content view. No branch here hides the content view.
            if (list.get(position).getReleaseType() == 2) {
                recyclerViewHolder2.title.setText(list.get(position).getContent());
                recyclerViewHolder2.title.setVisibility(View.VISIBLE);
                recyclerViewHolder2.content.setText(list.get(position).getContent());
                recyclerViewHolder2.content.setVisibility(View.VISIBLE);

            } else {
                if (list.get(position).getTitle().isEmpty()) {
                    recyclerViewHolder2.title.setVisibility(View.GONE);
                } else {
                    recyclerViewHolder2.title.setVisibility(View.VISIBLE);
                    recyclerViewHolder2.title.setText(list.get(position).getTitle());
                }
            }
            // This line runs for every release type, so the content view always shows the item's
            // content, including when the title is shown as well.
            recyclerViewHolder2.content.setText(list.get(position).getContent());
            recyclerViewHolder2.time.setText(list.get(position).getShortTime());
            // The placeholder is set first, so a recycled row without pictures drops the previous
            // image. Only the first picture is loaded into the single image view. Later pictures
            // are ignored.
            Glide.with(mContext).load(R.mipmap.imgbg).into(recyclerViewHolder2.img);
            if (list.get(position).getPictureList() != null) {
                for (int i = 0; i < list.get(position).getPictureList().size(); i++) {
                    if (i == 0) {
                        Glide.with(mContext).load(list.get(position).getPictureList().get(i)).error(R.mipmap.imgbg).fallback(R.mipmap.imgbg).apply(options).into(recyclerViewHolder2.img);
                    }
                }

            }

            recyclerViewHolder2.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mAdapterListeners.adapterItemClick(list.get(position).getAccount().getUserId() + "");
                    } catch (Exception e) {
                    }
                }
            });
            recyclerViewHolder2.praiseCount_tx.setText(list.get(position).getPraiseCount() + "赞" + "  " + list.get(position).getCommentCount() + "评论");

            if (list.get(position).getAccount() != null) {
                recyclerViewHolder2.name.setText(list.get(position).getAccount().getNickName());

                Glide.with(mContext).load(list.get(position).getAccount().getProfileImageUrl()).error(R.mipmap.mrhead).fallback(R.mipmap.mrhead).into(recyclerViewHolder2.head);
            } else {
                recyclerViewHolder2.name.setText("");
                Glide.with(mContext).load(R.mipmap.mrhead).into(recyclerViewHolder2.head);
            }

        } else if (holder instanceof RecyclerViewHolder3) {
            RecyclerViewHolder3 recyclerViewHolder3 = (RecyclerViewHolder3) holder;


            //点击举报
            recyclerViewHolder3.dian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    touchPosition = position;
                    if (bgDialog.isShowing()) {
                        bgDialog.dismiss();
                    } else {
                        bgDialog .show();
                    }
                }
            });


            if (list.get(position).getReleaseType() == 2) {
                recyclerViewHolder3.title.setVisibility(View.VISIBLE);
                recyclerViewHolder3.title.setText(list.get(position).getContent());
            } else {
                if (list.get(position).getTitle().isEmpty()) {
                    recyclerViewHolder3.title.setVisibility(View.GONE);
                } else {
                    recyclerViewHolder3.title.setVisibility(View.VISIBLE);
                    recyclerViewHolder3.title.setText(list.get(position).getTitle());
                }
            }
            recyclerViewHolder3.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mAdapterListeners.adapterItemClick(list.get(position).getAccount().getUserId() + "");
                    } catch (Exception e) {
                    }

                }
            });
            recyclerViewHolder3.time.setText(list.get(position).getShortTime());
            recyclerViewHolder3.praiseCount_tx.setText(list.get(position).getPraiseCount() + "赞" + "  " + list.get(position).getCommentCount() + "评论");

            if (list.get(position).getAccount() != null) {
                recyclerViewHolder3.name.setText(list.get(position).getAccount().getNickName());
                Glide.with(mContext).load(list.get(position).getAccount().getProfileImageUrl()).error(R.mipmap.mrhead).fallback(R.mipmap.mrhead).into(recyclerViewHolder3.head);
            } else {
                recyclerViewHolder3.name.setText("");
                Glide.with(mContext).load(R.mipmap.mrhead).into(recyclerViewHolder3.head);
            }


            // All three slots are hidden first, so a recycled row that showed three pictures
            // doesn't keep stale ones when the new item has fewer. The loop then reveals one slot
            // for each picture up to the third. With two pictures, for example, img1 and img2 show
            // and img3 stays hidden. Any pictures after the third are skipped.
            recyclerViewHolder3.img1.setVisibility(View.GONE);
            recyclerViewHolder3.img2.setVisibility(View.GONE);
            recyclerViewHolder3.img3.setVisibility(View.GONE);
            recyclerViewHolder3.imgll.setVisibility(View.VISIBLE);
            if (list.get(position).getPictureList() != null) {

                recyclerViewHolder3.imgll.setVisibility(View.VISIBLE);
                for (int i = 0; i < list.get(position).getPictureList().size(); i++) {
                    if (i == 0) {
                        recyclerViewHolder3.img1.setVisibility(View.VISIBLE);
                        // thumbnail(0.25f) first displays a quarter-size version while the full
                        // image loads.
                        Glide.with(mContext).load(list.get(position).getPictureList().get(i)).error(R.mipmap.imgbg).fallback(R.mipmap.imgbg).thumbnail(0.25f).apply(options).into(recyclerViewHolder3.img1);

                    } else if (i == 1) {
                        recyclerViewHolder3.img2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(list.get(position).getPictureList().get(i)).error(R.mipmap.imgbg).thumbnail(0.25f).fallback(R.mipmap.imgbg).apply(options).into(recyclerViewHolder3.img2);
                    } else if (i == 2) {
                        recyclerViewHolder3.img3.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(list.get(position).getPictureList().get(i)).error(R.mipmap.imgbg).thumbnail(0.25f).fallback(R.mipmap.imgbg).apply(options).into(recyclerViewHolder3.img3);
                    }
                }
            }
            // A null or empty picture list hides the whole strip. This overrides the VISIBLE set
            // just above, so the row holds no empty image area.
            if (list.get(position).getPictureList() == null || list.get(position).getPictureList().size() < 1) {
                recyclerViewHolder3.imgll.setVisibility(View.GONE);
            }

        }else if (holder instanceof RecyclerViewHolder4) {
            RecyclerViewHolder4 recyclerViewHolder4 = (RecyclerViewHolder4) holder;

            recyclerViewHolder4.dian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    touchPosition = position;
                    if (bgDialog.isShowing()) {
                        bgDialog.dismiss();
                    } else {
                        bgDialog .show();
                    }
                }
            });

            recyclerViewHolder4.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other avatar handlers, this one checks the account and the
                    // listener before calling, instead of relying on a catch.
                    if(list.get(position).getAccount()!=null&&mAdapterListeners!=null){
                        mAdapterListeners.adapterItemClick(list.get(position).getAccount().getUserId() + "");
                    }
                }
            });
            if (list.get(position).getReleaseType() == 2) {
                recyclerViewHolder4.title.setVisibility(View.VISIBLE);
                recyclerViewHolder4.title.setText(list.get(position).getContent());
            } else {
                if (list.get(position).getTitle().isEmpty()) {
                    recyclerViewHolder4.title.setVisibility(View.GONE);
                } else {
                    recyclerViewHolder4.title.setVisibility(View.VISIBLE);
                    recyclerViewHolder4.title.setText(list.get(position).getTitle());
                }
            }
            // This layout shows the duration text in sptime. Its single image comes from
            // getImgUrl, not from the picture list.
            recyclerViewHolder4.sptime.setText(list.get(position).getDuration());
            recyclerViewHolder4.time.setText(list.get(position).getShortTime());
            recyclerViewHolder4.praiseCount_tx.setText(list.get(position).getPraiseCount() + "赞" + "  " + list.get(position).getCommentCount() + "评论");

            Glide.with(mContext).load(list.get(position).getImgUrl()).error(R.mipmap.imgbg).fallback(R.mipmap.imgbg).apply(options).into(recyclerViewHolder4.img);

            if (list.get(position).getAccount() != null) {
                recyclerViewHolder4.name.setText(list.get(position).getAccount().getNickName());
                Glide.with(mContext).load(list.get(position).getAccount().getProfileImageUrl()).error(R.mipmap.mrhead).fallback(R.mipmap.mrhead).into(recyclerViewHolder4.head);
            } else {
                recyclerViewHolder4.name.setText("");
                Glide.with(mContext).load(R.mipmap.mrhead).into(recyclerViewHolder4.head);
            }
        }

        // The whole-row click is attached after the type-specific handlers, for every holder type.
        // The avatar and menu views have their own listeners, so taps on them don't open the web
        // page.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starWeb(position);
            }
        });
    }


    /**
     * The id and the release type go into a Bundle as strings, and that Bundle is nested under the
     * extra "bun". For example, id 17 with type 2 sends "17" and "2".
     */
    private void starWeb(int position) {
        Intent intent = new Intent(mContext, BrigeWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getId() + "");
        bundle.putString("type", list.get(position).getReleaseType() + "");
        intent.putExtra("bun", bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


// 得到索引类型
    @Override
    public int getItemViewType(int position) {

        // Any pictureType other than 2, 3 or 4, including 0 or 1, falls back to the text-only
        // ITEM1 layout. For example, pictureType 3 returns ordinal 2, which inflates follow_item_3
        // with its three image slots.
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

    //跳转到意见
    private void startThinkWeb(String url) {

        // When no user data is present, the login screen opens and the URL is dropped. Otherwise
        // the URL travels in a Bundle under "url", nested under "bun" in the same way starWeb does
        // it.
        if (MyUserData.getInstance().getUserben() == null) {
            ActivityUtil.start(mContext, LoginActivity.class, false);
            return;
        }
        Intent intent = new Intent(mContext, ThinkWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtra("bun", bundle);
        mContext.startActivity(intent);

    }

    /**
     * This holder is for the text-only layout: title, content, author name and avatar, time,
     * counts and the menu icon.
     */
    public static class RecyclerViewHolder1 extends RecyclerView.ViewHolder {

        TextView time, title, name, content, praiseCount_tx;
        CircleImageView head;
        ImageView dian;

        public RecyclerViewHolder1(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
            title = itemView.findViewById(R.id.title);
            head = itemView.findViewById(R.id.head);
            praiseCount_tx = itemView.findViewById(R.id.praiseCount_tx);
            time = itemView.findViewById(R.id.time);
            dian = itemView.findViewById(R.id.dian);

        }
    }

    /**
     * This holder has the same views as RecyclerViewHolder1 plus one image view, which shows only
     * the first picture.
     */
    public static class RecyclerViewHolder2 extends RecyclerView.ViewHolder {
        ImageView img, dian;
        TextView time, title, name, content, praiseCount_tx;
        CircleImageView head;

        public RecyclerViewHolder2(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);

            content = itemView.findViewById(R.id.content);
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            head = itemView.findViewById(R.id.head);
            praiseCount_tx = itemView.findViewById(R.id.praiseCount_tx);
            time = itemView.findViewById(R.id.time);
            dian = itemView.findViewById(R.id.dian);

        }
    }

    /**
     * This holder has no content view. It uses three image slots inside the imgll container, which
     * is hidden as a whole when there are no pictures.
     */
    public static class RecyclerViewHolder3 extends RecyclerView.ViewHolder {

        ImageView img1, img2, img3, dian;
        TextView time, title, name, praiseCount_tx;
        LinearLayout imgll;
        CircleImageView head;

        public RecyclerViewHolder3(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            title = itemView.findViewById(R.id.title);
            head = itemView.findViewById(R.id.head);
            praiseCount_tx = itemView.findViewById(R.id.praiseCount_tx);
            imgll = itemView.findViewById(R.id.imgll);
            time = itemView.findViewById(R.id.time);
            img1 = itemView.findViewById(R.id.img1);
            img2 = itemView.findViewById(R.id.img2);
            img3 = itemView.findViewById(R.id.img3);
            dian = itemView.findViewById(R.id.dian);

        }
    }


    /**
     * This holder has a single image filled from getImgUrl and an sptime text that shows
     * getDuration.
     */
    public static class RecyclerViewHolder4 extends RecyclerView.ViewHolder {
        ImageView img, dian;
        TextView sptime, title, name, praiseCount_tx, time;
        CircleImageView head;

        public RecyclerViewHolder4(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            title = itemView.findViewById(R.id.title);
            head = itemView.findViewById(R.id.head);
            praiseCount_tx = itemView.findViewById(R.id.praiseCount_tx);
            time = itemView.findViewById(R.id.time);
            img = itemView.findViewById(R.id.img);
            sptime = itemView.findViewById(R.id.sptime);
            dian = itemView.findViewById(R.id.dian);
        }
    }

    /**
     * The listener receives the author's user id as a decimal string, taken from the tapped item's
     * account.
     */
    public interface AdapterListeners {
        void adapterItemClick(String userId);
    }



    /**
     * The dialog's view listeners are wired in onCreate. Because both actions depend on the
     * adapter's state, the dialog has to stay an inner class rather than a static one.
     */
    public class BgDialog extends BottomDialogBase  implements View.OnClickListener{
        private RelativeLayout dhrr;
        private TextView ts,qx;
        public BgDialog(Context context) {
            super(context);
        }
        @Override
        protected void onCreate() {
            setContentView(R.layout.article_bg_dialog);
            ts = findViewById(R.id.ts);
            ts.setOnClickListener(this);
            qx = findViewById(R.id.qx);
            qx.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The qx option only closes the dialog and does nothing else.
                case R.id.qx:
                    dismiss();

                    break;
                // The complaint page gets the touched item's id, release type and author user id
                // (empty when the item has no account). The dialog closes whether the page opens or
                // the login screen opens.
                case R.id.ts://投诉
                    Log.e("??????", " id=0&type=1&sourceId=&userId=");
                    // The base address is read from the yhsw.h5 system property, with a built-in
                    // default. For example, id 17, type 1 and user 42 yield
                    // "app/view/content-complaint.html?&id=17&type=1&sourceId=1&userId=42" after
                    // the base.
                    startThinkWeb(System.getProperty("yhsw.h5", "https://h5.portal.example/") + "app/view/content-complaint.html?&id="+list.get(touchPosition).getId()+"&type="+list.get(touchPosition).getReleaseType()+"&sourceId=1&userId="+(list.get(touchPosition).getAccount() == null ? "" : list.get(touchPosition).getAccount().getUserId()) );
                    dismiss();
                    break;
            }
        }


    }
}
