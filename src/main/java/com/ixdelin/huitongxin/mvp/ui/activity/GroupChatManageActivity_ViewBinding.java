/*
 * Connects GroupChatManageActivity to its layout. The constructor looks up each required view
 * under the source view and assigns it to the activity's field. For the seven clickable rows and
 * buttons it also attaches a debouncing listener that forwards to onViewClicked. unbind reverses
 * all of this by clearing the activity's fields and those listeners, and it may be called only
 * once.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.ui.weight.RongIM.DemoGridView;
import com.ixdelin.huitongxin.mvp.ui.weight.RongIM.SwitchButton;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupChatManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private GroupChatManageActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View groupMemberSizeItemView;
  private View llGroupPortView;
  private View llGroupNameView;
  private View groupAnnouncementView;
  private View groupCleanView;
  private View groupQuitView;
  private View groupDismissView;

  @UiThread
  public GroupChatManageActivity_ViewBinding(GroupChatManageActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatManageActivity_ViewBinding(final GroupChatManageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so layout and field types must match.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", DemoGridView.class);
    target.groupMemberSize = Utils.findRequiredViewAsType(source, R.id.group_member_size, "field 'groupMemberSize'", TextView.class);
    // The view is found as a plain View first, so the same reference can be cast into the field
    // and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.group_member_size_item, "field 'groupMemberSizeItem' and method 'onViewClicked'");
    target.groupMemberSizeItem = Utils.castView(view, R.id.group_member_size_item, "field 'groupMemberSizeItem'", RelativeLayout.class);
    groupMemberSizeItemView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding, which limits
    // double taps on actions such as quit and clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupHeader = Utils.findRequiredViewAsType(source, R.id.group_header, "field 'groupHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_port, "field 'llGroupPort' and method 'onViewClicked'");
    target.llGroupPort = Utils.castView(view, R.id.ll_group_port, "field 'llGroupPort'", LinearLayout.class);
    llGroupPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_name, "field 'llGroupName' and method 'onViewClicked'");
    target.llGroupName = Utils.castView(view, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
    llGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_announcement, "field 'groupAnnouncement' and method 'onViewClicked'");
    target.groupAnnouncement = Utils.castView(view, R.id.group_announcement, "field 'groupAnnouncement'", LinearLayout.class);
    groupAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two switches get no click binding; the activity sets their checked-change listeners in
    // initData.
    target.swGroupNotfaction = Utils.findRequiredViewAsType(source, R.id.sw_group_notfaction, "field 'swGroupNotfaction'", SwitchButton.class);
    target.swGroupTop = Utils.findRequiredViewAsType(source, R.id.sw_group_top, "field 'swGroupTop'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.group_clean, "field 'groupClean' and method 'onViewClicked'");
    target.groupClean = Utils.castView(view, R.id.group_clean, "field 'groupClean'", LinearLayout.class);
    groupCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_quit, "field 'groupQuit' and method 'onViewClicked'");
    target.groupQuit = Utils.castView(view, R.id.group_quit, "field 'groupQuit'", Button.class);
    groupQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_dismiss, "field 'groupDismiss' and method 'onViewClicked'");
    target.groupDismiss = Utils.castView(view, R.id.group_dismiss, "field 'groupDismiss'", Button.class);
    groupDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatManageActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.groupMemberSize = null;
    target.groupMemberSizeItem = null;
    target.groupHeader = null;
    target.llGroupPort = null;
    target.groupName = null;
    target.llGroupName = null;
    target.groupAnnouncement = null;
    target.swGroupNotfaction = null;
    target.swGroupTop = null;
    target.groupClean = null;
    target.groupQuit = null;
    target.groupDismiss = null;
    target.toolbarBack = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    groupMemberSizeItemView.setOnClickListener(null);
    groupMemberSizeItemView = null;
    llGroupPortView.setOnClickListener(null);
    llGroupPortView = null;
    llGroupNameView.setOnClickListener(null);
    llGroupNameView = null;
    groupAnnouncementView.setOnClickListener(null);
    groupAnnouncementView = null;
    groupCleanView.setOnClickListener(null);
    groupCleanView = null;
    groupQuitView.setOnClickListener(null);
    groupQuitView = null;
    groupDismissView.setOnClickListener(null);
    groupDismissView = null;
  }
}
