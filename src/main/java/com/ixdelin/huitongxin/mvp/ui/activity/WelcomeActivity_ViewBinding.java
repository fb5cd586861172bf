/*
 * Connects the views of a WelcomeActivity layout to the activity's fields and click handling. The
 * constructor finds each view by its resource id, casts it to the field's type and stores it on
 * the activity. Seven views get a click listener that forwards to the single target.onViewClicked,
 * which therefore has to tell the clicks apart by the view it receives. unbind reverses all of
 * this once: it clears the fields, detaches the listeners and drops the references kept for that
 * purpose.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.ui.weight.ClearEditText;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private WelcomeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including tv_login and
   * tv_register, which have no field on the activity.
   */
  private View viewIvSee;

  private View viewTvVerify;

  private View viewTvLoginPassword;

  private View viewTvForget;

  private View viewTvPassword;

  private View viewTvLogin;

  private View viewTvRegister;

  /**
   * Uses the window's decor view as the search root, so the layout holding these ids must already
   * be set, or the required lookups fail.
   */
  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, with a message naming the field, when the id is missing or
    // the view has the wrong type; the quoted text is used only in that message.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    viewTvVerify = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the one
    // already taken, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlVerification = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'rlVerification'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivSee' and method 'onViewClicked'");
    target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
    viewIvSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_password, "field 'tvLoginPassword' and method 'onViewClicked'");
    target.tvLoginPassword = Utils.castView(view, R.id.tv_login_password, "field 'tvLoginPassword'", TextView.class);
    viewTvLoginPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "field 'tvPassWord' and method 'onViewClicked'");
    target.tvPassWord = Utils.castView(view, R.id.tv_password, "field 'tvPassWord'", TextView.class);
    viewTvPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_login and tv_register are looked up only to attach a listener; the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.etPhone = null;
    target.etVerification = null;
    target.tvVerify = null;
    target.rlVerification = null;
    target.etPassword = null;
    target.ivSee = null;
    target.rlPassword = null;
    target.tvLoginPassword = null;
    target.tvPrompt = null;
    target.tvForget = null;
    target.tvPassWord = null;

    // Listeners are removed so the views stop holding the anonymous classes, which capture target
    // and would keep the activity reachable.
    viewTvVerify.setOnClickListener(null);
    viewTvVerify = null;
    viewIvSee.setOnClickListener(null);
    viewIvSee = null;
    viewTvLoginPassword.setOnClickListener(null);
    viewTvLoginPassword = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvPassword.setOnClickListener(null);
    viewTvPassword = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}
