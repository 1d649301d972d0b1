/*
 * Tile that starts a capture and inflates its label into itself; when the picker is video only,
 * the label shows the video capture text. It is measured as a square sized by the width it is
 * offered.
 */
package picker.prim.com.primpicker_core.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import picker.prim.com.primpicker_core.R;
import picker.prim.com.primpicker_core.entity.PickerConfig;

public class CaptureView extends FrameLayout {
    private TextView label;

    public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lib_item_capture_layout, this, true);
        label = (TextView) findViewById(R.id.tv_item_capture);
        if(PickerConfig.getInstance().isVideoOnly())
            label.setText(context.getResources().getString(R.string.str_capture_video_text));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Giving the width spec for the height too makes the tile square, matching the square
        // media tiles beside it.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
