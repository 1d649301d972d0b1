/*
 * Binds Reservation items into rows showing a head image, a name, time text, a today tag and
 * content. One adapter serves two viewpoints, and the constructor flag decides which party is
 * shown. When the flag is true, the customer's picture and name appear; otherwise the evaluator's
 * appear. The tag is shown only when the reservation begin time falls on the device's current
 * calendar day.
 */
package com.sellalin.consult.ui.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Reservation;
import com.sellalin.consult.util.GlideImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ReservationAdapter2 extends EntityAdapter<Reservation> {

    /**
     * Fixed at construction from the isReservation argument; picks whether the customer or the
     * evaluator side of each item is displayed.
     */
    private boolean isCustomer;

    public ReservationAdapter2(@LayoutRes int layoutResId, boolean isReservation) {
        super(layoutResId);
        this.isCustomer = isReservation;
    }

    @Override
    protected void convert(BaseViewHolder helper, Reservation item) {
        helper.addOnClickListener(R.id.cl_root);
        // 头像
        String pic;
        if (isCustomer) {
            pic = item.customer_pic;
        } else {
            pic = item.evaluator_pic;
        }
        // An empty or null picture path shows the bundled photo icon, so a recycled row never
        // keeps an earlier image.
        if (!TextUtils.isEmpty(pic)) {
            GlideImageLoader.loadImage(helper.itemView.getContext(), RetrofitClient.SERVER + "/uploadfile/" + pic, helper.<ImageView>getView(R.id.iv_head_icon));
        } else {
            helper.setImageResource(R.id.iv_head_icon, R.mipmap.icon_photo);
        }
        // 姓名
        if (isCustomer) {
            // Prefers the real name and falls back to the account name when the real name is empty
            // or null.
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.customer_real_name) ? item.customer_name  : item.customer_real_name);
        } else {
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.evaluator_real_name) ? item.evaluator_name : item.evaluator_real_name);
        }
        // 申请时间
        if (!TextUtils.isEmpty(item.creater_time)) {
            String createTime = item.creater_time;
            // Keeps only the text before the first space of creater_time, when it has one.
            int endIndex = createTime.indexOf(" ");
            if (endIndex >= 0) {
                // For a value shaped like yyyy-MM-dd HH:mm:ss, only the yyyy-MM-dd part remains.
                createTime = createTime.substring(0, endIndex).trim();
            }
            helper.setText(R.id.tv_create_time, createTime);
        }
        // 预约时间
        if (!TextUtils.isEmpty(item.reservation_begin_time) && !TextUtils.isEmpty(item.reservation_end_time)) {
            // When both times are present, tv_create_time is overwritten with the begin time,
            // replacing the creation date set just above.
            helper.setText(R.id.tv_create_time, item.reservation_begin_time);
            helper.setText(R.id.tv_start_end, item.reservation_end_time);
        }
        // 标签
        Date reservationStartDate = null;
        // The pattern must match reservation_begin_time exactly. A null, empty or differently
        // shaped value throws inside parse, the exception is swallowed, and the date stays null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            reservationStartDate = dateFormat.parse(item.reservation_begin_time);
        } catch (Exception exception) {

        }
        // An unparseable begin time hides the tag, so a recycled row cannot keep a tag from an
        // earlier item.
        if (reservationStartDate == null) {
            helper.setVisible(R.id.iv_tag, false);
        } else {
            // The current date is read first, and then the same Calendar is reset to the
            // reservation date. Both sets of fields are therefore read in the device's default
            // time zone. MONTH is zero-based on both sides, so the comparison stays consistent.
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            calendar.setTime(reservationStartDate);
            int reservationYear = calendar.get(Calendar.YEAR);
            int reservationMonth = calendar.get(Calendar.MONTH);
            int reservationDay = calendar.get(Calendar.DAY_OF_MONTH);

            helper.setVisible(R.id.iv_tag, (currentYear == reservationYear && currentMonth == reservationMonth && currentDay == reservationDay));
        }
        // 内容
        helper.setText(R.id.tv_content, item.reservation_content);
    }
}
