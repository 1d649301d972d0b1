/*
 * Shows a full-width, focusable popup with take-photo, album and cancel rows. The first two rows
 * dismiss the popup and then call their listener method. Cancel only dismisses.
 */
package com.sellalin.consult.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sellalin.consult.R;

/**
 * 选择图片来源：拍照或相册。
 */
public class ImageSourcePopup extends PopupWindow {

    public ImageSourcePopup(Context context, OnImageSourceListener listener) {
        super(View.inflate(context, R.layout.popup_image_source, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with outside-touchable lets outside taps and the back key
        // close the popup; white fills its full width.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            dismiss();
            listener.onTakePhoto();
        });
        view.findViewById(R.id.tv_album).setOnClickListener(v -> {
            dismiss();
            listener.onChooseFromAlbum();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnImageSourceListener {
        void onTakePhoto();

        void onChooseFromAlbum();
    }
}
