/*
 * Binds the activity's tvSelectLanguage and rvLanguage fields to the views with those ids, and on
 * unbind clears both fields and drops the activity reference.
 */
package com.zenderio.restaurant.view.LanguageSelection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class LanguageSelectionActivity_ViewBinding implements Unbinder {
  private LanguageSelectionActivity target;

  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target) {
    // Searches the window's decor view, so it finds the views only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target, View source) {
    this.target = target;

    target.tvSelectLanguage = Utils.findRequiredViewAsType(source, R.id.tvSelectLanguage, "field 'tvSelectLanguage'", TextView.class);
    target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rvLanguage, "field 'rvLanguage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LanguageSelectionActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectLanguage = null;
    target.rvLanguage = null;
  }
}
