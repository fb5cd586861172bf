/*
 * Fills a grid with group members followed by control cells: an add cell always, and then a delete
 * cell when controls are enabled. Tapping a control cell opens the contact picker in add or delete
 * mode for the group id given at construction. Tapping a member cell opens that member's profile
 * page. Each cell's kind is worked out from its position against getCount, so the member list and
 * the showControls flag together decide where the controls sit.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.model.entity.response.ThirdPartyUser;
import com.ixdelin.huitongxin.mvp.ui.activity.PersonHomeActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.SelectContractsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupGridAdapter extends BaseAdapter {
    private List<ThirdPartyUser> items;
    Context context;
    /**
     * When true, the grid ends with both the add and delete cells; when false, only the add cell
     * follows the members.
     */
    private boolean showControls;
    private String groupId;

    public GroupGridAdapter(List<ThirdPartyUser> items, Context context, String groupId, boolean showControls) {
        this.items = items;
        this.context = context;
        this.showControls = showControls;
        this.groupId = groupId;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {

        // Recycled cells are reused as they are, so each branch below sets the text, image and
        // click listener again for the position the cell now shows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_group_card, parent, false);
        }
        CircleImageView imageView = (CircleImageView) convertView
                .findViewById(R.id.iv_avatar);
        TextView suname = (TextView) convertView
                .findViewById(R.id.tv_username);
        ImageView badgeImageView = (ImageView) convertView
                .findViewById(R.id.badge_delete);

        // 判断，如果是“删除”按钮则显示“删除”按钮图片
        if (position == getCount() - 1 && showControls) {
            suname.setText("");
            badgeImageView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.icon_btn_deleteperson);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //跳转删除界面
                    Intent intent = new Intent(context, SelectContractsActivity.class);
                    intent.putExtra("group_id", groupId);
                    intent.putExtra("type", "type_delete");
                    intent.putExtra("is_show_check", true);
                    com.jess.arms.utils.ArmsUtils.startActivity(intent);
                }
            });
        } else if ((showControls && position == getCount() - 2) || (!showControls && position == getCount() - 1)) {
            // “增加”按钮
            suname.setText("");
            badgeImageView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.icon_btn_addperson);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //跳转添加界面
                    Intent intent = new Intent(context, SelectContractsActivity.class);
                    intent.putExtra("group_id", groupId);
                    intent.putExtra("type", "type_add");
                    intent.putExtra("is_show_check", true);
                    com.jess.arms.utils.ArmsUtils.startActivity(intent);
                }
            });
        } else {
            //跳转到人员界面
            com.jess.arms.http.imageloader.glide.GlideArms.with(context).load(items.get(position).getHeadUrl()).into(imageView);
            suname.setText(items.get(position).getNickName());
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //跳转到详情界面
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("third_open_id", items.get(position).getThirdOpenId());
                    com.jess.arms.utils.ArmsUtils.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    /**
     * Replaces the list reference and redraws, which recomputes the control positions from the new
     * size.
     */
    public void updateItems(List<ThirdPartyUser> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one slot for the add cell, plus one more for delete when controls are shown, so an
        // empty member list still yields one or two cells.
        return showControls ? items.size() + 2 : items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
