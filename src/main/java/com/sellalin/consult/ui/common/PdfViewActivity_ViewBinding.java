/*
 * Binds the pdfView field of PdfViewActivity from its layout, throwing if the view is missing or
 * is not a PDFView. unbind clears the field and the stored activity.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfViewActivity_ViewBinding implements Unbinder {
  private PdfViewActivity target;

  @UiThread
  public PdfViewActivity_ViewBinding(PdfViewActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfViewActivity target = this.target;
    // Once target is cleared, a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
