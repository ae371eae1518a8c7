/*
 * Fills follow-recommendation rows from RecommendListBean entries, using the base adapter's
 * inflation and shared ViewHolder with the item_picture layout. Each bind loads the avatar, the
 * background and up to three cover images. It sets the nickname with a sex icon and the
 * description, and styles the follow button from two follow flags. Follow taps go to a separate
 * OnFollowClickListener with the row position. updateFollowVisibility swaps the button for the
 * follow-type label directly on a visible row, without a rebind.
 */
package com.privoro.seaeyes.custom.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.reflection.Item;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.HomeFollowModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.xuexiang.xui.utils.ResUtils;

public class GalleryAdapter extends BaseAdapter<HomeFollowModel.DataBean.RecommendListBean>{
    public static final String TAG = "PictureAdapter";
    /**
     * Set through setRecyclerView; it is used to find visible holders and as the context for the
     * follow icon.
     */
    public RecyclerView recyclerView;
    public OnFollowClickListener followClickListener;

    public static OnFollowClickListener getFollowClickListener(GalleryAdapter galleryAdapter) {
        return galleryAdapter.followClickListener;
    }

    public void updateFollowVisibility(int position) {
        if (recyclerView != null) {
            // Returns null for a row that is not currently laid out, such as one scrolled off
            // screen; that row then shows whatever the next bind draws from the data.
            ViewHolder viewHolder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if(viewHolder == null)
                return;
            View followType = viewHolder.followType;
            View follow = viewHolder.follow;

            follow.setVisibility(View.INVISIBLE);
            followType.setVisibility(View.VISIBLE);
        }
    }

    public void setFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.followClickListener = onFollowClickListener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public interface OnFollowClickListener {
        void onFollowClick(int position);
    }


    @Override
    public boolean areItemsTheSame2(@NonNull Item oldItem, @NonNull Item newItem) {
        // Both comparison hooks report every pair of items as different.
        return false;
    }

    @Override
    public boolean areContentsTheSame2(@NonNull Item oldItem, @NonNull Item newItem) {
        return false;
    }

    @Override
    public int getLayoutId(){
        return R.layout.item_picture;
    }

    @Override
    public void bindItemView(ViewHolder holder, int position){
        if(getDataList()
                .get(position) != null){

            SimpleDraweeView coverImage = holder.coverImage;
            SimpleDraweeView picOne = holder.picOne;
            SimpleDraweeView picTwo = holder.picTwo;
            SimpleDraweeView picThree = holder.picThree;
            SimpleDraweeView avatar = holder.avatar;
            TextView nickName = holder.nickName;
            TextView desc = holder.desc;
            TextView follow = holder.follow;

            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is looked up at tap time, so one set after binding still
                    // receives clicks; the position is the value captured in this bind.
                    if (getFollowClickListener(GalleryAdapter.this) != null){
                        getFollowClickListener(GalleryAdapter.this).onFollowClick(position);
                    }
                }
            });

            HomeFollowModel.DataBean.RecommendListBean data = getDataList().get(position);

            avatar.setImageURI(AppUtil.toFullUrl((data.getAvatar())));
            coverImage.setImageURI(AppUtil.toFullUrl(data.getBackgroupUrl()));

            // Covers fill the three slots in order: with two covers, picOne gets cover 0 and
            // picTwo gets cover 1, and picThree is left empty in this bind.
            picOne.setImageURI((String) null);
            picTwo.setImageURI((String) null);
            picThree.setImageURI((String) null);
            for(int i = 0; i < data.getCover().size(); i++){
                if(i == 0){
                    picOne.setImageURI(AppUtil.toFullUrl(data.getCover().get(0)));
                }else if(i == 1){
                    picTwo.setImageURI(AppUtil.toFullUrl(data.getCover().get(1)));
                }else{
                    picThree.setImageURI(AppUtil.toFullUrl(data.getCover().get(2)));
                }
            }

            // When isFollow is "1", the button is selected, has no icon, and takes its text from
            // isItFollow; any other value gives the unselected button with the add icon.
            if(data.getIsFollow().equals("1")){
                if(data.getIsItFollow().equals("1")){
                    follow.setText(ResUtils.getResources().getString(R.string.S0553));
                }else{
                    follow.setText(ResUtils.getResources().getString(R.string.S0229));
                }

                follow.setSelected(true);
                follow.setCompoundDrawables(null, null, null, null);

            }else{
                follow.setText(ResUtils.getResources().getString(R.string.S0534));

                follow.setSelected(false);
                // Needs setRecyclerView to have been called first, otherwise recyclerView is null
                // here.
                Drawable followDrawable = ContextCompat.getDrawable(recyclerView.getContext(), R.mipmap.icon_follow_add);
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // set to its minimum size first, or it would not show.
                followDrawable.setBounds(0, 0, followDrawable.getMinimumWidth(), followDrawable.getMinimumHeight());
                follow.setCompoundDrawables(followDrawable, null, null, null);
            }

            nickName.setText(data.getNickName());
            desc.setText(data.getIntroduction());

            Drawable drawable;

            // Sex "1" picks icon_boy, "2" picks icon_girl, and any other value picks icon_un_know.
            switch(data.getSex()){
                case "1":
                    drawable = ResUtils.getResources().getDrawable(R.mipmap.icon_boy);
                    break;
                case "2":
                    drawable = ResUtils.getResources().getDrawable(R.mipmap.icon_girl);
                    break;
                default:
                    drawable = ResUtils.getResources().getDrawable(R.mipmap.icon_un_know);
            }

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nickName.setCompoundDrawables(null, null, drawable, null);


        }
    }
}
