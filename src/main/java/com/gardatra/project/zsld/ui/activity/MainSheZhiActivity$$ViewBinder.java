/*
 * Connects MainSheZhiActivity to its layout: bind stores the cache-size label in the activity's
 * field and attaches one listener to each of nine rows and buttons, all calling the same onClick
 * with the tapped view. The activity then tells the entries apart by view id, so every id attached
 * here needs a case there for the tap to do anything. unbind only nulls the label field.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class MainSheZhiActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.MainSheZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_huancun, "field 'tvHuancun'");
    target.tvHuancun = finder.castView(view, R.id.tv_huancun, "field 'tvHuancun'");
    // Passing p0 through lets onClick switch on its id; the same pattern repeats for each entry
    // below.
    view = finder.findRequiredView(source, R.id.rl_zhanghu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Guide row: onClick opens it only once the settings reply has supplied at least one page id.
    view = finder.findRequiredView(source, R.id.rl_shiyong, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_shangwu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_aboutapp, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_xieyi, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Clear-cache row: onClick empties the cache and rewrites the label bound above.
    view = finder.findRequiredView(source, R.id.rl_huancun, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Check-for-updates row, which registers with the update manager in onClick.
    view = finder.findRequiredView(source, R.id.rl_jiancha, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_zhichi, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Logout button, handled in onClick by a server sign-out request.
    view = finder.findRequiredView(source, R.id.btn_saveback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the click listeners set in bind stay attached to their views.
    target.tvHuancun = null;
  }
}
