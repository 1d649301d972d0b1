/*
 * Binds the view pager and the dot indicator of PicturePreviewActivity after the base-class
 * constructor binds the inherited title views. Each lookup throws if the view is missing or has
 * the wrong type. unbind clears both fields, throws if it is called a second time, and then
 * releases the base bindings.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;
import com.sellalin.consult.view.DotIndicatorView;
import com.sellalin.consult.view.gallery.touchview.GalleryViewPager;

public class PicturePreviewActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PicturePreviewActivity target;

  @UiThread
  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // mViewPager has public access in the activity, but it is still assigned here like any other
    // bound field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vPager_selected_image, "field 'mViewPager'", GalleryViewPager.class);
    target.layDotPanel = Utils.findRequiredViewAsType(source, R.id.layDotPanel, "field 'layDotPanel'", DotIndicatorView.class);
  }

  @Override
  public void unbind() {
    PicturePreviewActivity target = this.target;
    // With target already null, this reports a repeated unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.layDotPanel = null;

    // The base fields are cleared last, the reverse of the constructor order.
    super.unbind();
  }
}
