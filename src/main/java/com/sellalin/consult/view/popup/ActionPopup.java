package com.sellalin.consult.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sellalin.consult.R;

/**
 * Action menu of a list row: 删除, 屏蔽, 举报 and 收藏. show() remembers the row's item, and a tap on
 * an action dismisses the menu and hands that item to the listener.
 */
public class ActionPopup<T> extends PopupWindow implements View.OnClickListener {
    private ActionListener<T> listener;
    private T data;

    public ActionPopup(Activity activity, ActionListener<T> listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_action, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        // A background lets outside taps and the back key dismiss the menu.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_action_delete).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_action_shield).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_action_accuse).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_action_collect).setOnClickListener(this);
    }

    /**
     * Shows the menu under the anchor, right edges aligned, moved down by yOffset pixels (a
     * negative value moves it up).
     */
    public void show(View anchor, T data, int yOffset) {
        this.data = data;
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        showAsDropDown(anchor, anchor.getWidth() - content.getMeasuredWidth(), yOffset);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_action_delete) {
            listener.onDelete(data);
        } else if (id == R.id.tv_action_shield) {
            listener.onShield(data);
        } else if (id == R.id.tv_action_accuse) {
            listener.onAccuse(data);
        } else if (id == R.id.tv_action_collect) {
            listener.onCollect(data);
        }
    }

    /**
     * onCopy and onCancel are no-ops where callers implement them, so the menu has no item for
     * them; they default to doing nothing.
     */
    public interface ActionListener<T> {
        void onDelete(T data);

        void onAccuse(T data);

        void onShield(T data);

        void onCollect(T data);

        default void onCopy(T data) {
        }

        default void onCancel(T data) {
        }
    }
}
