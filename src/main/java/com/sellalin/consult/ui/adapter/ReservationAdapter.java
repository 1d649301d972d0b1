/*
 * Shows the user's reservations with the customer's avatar and name, the start date, the content,
 * and a tag that appears when the reservation starts today. setReservations replaces the list and
 * redraws it. Each view holder tags its item view with itself and sends clicks to the adapter,
 * which passes the reservation at the holder's position to the optional listener.
 */
package com.sellalin.consult.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Reservation;
import com.sellalin.consult.util.GlideImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReservationAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * This is the list reference as given to setReservations; null gives an empty list.
     */
    private List<Reservation> reservations;
    private ReservationClickListener listener;

    public ReservationAdapter() {
    }

    public void setReservations(List<Reservation> reservations) {
        this.reservations = reservations;
        notifyDataSetChanged();
    }

    /**
     * The listener may be left unset, and clicks are then ignored.
     */
    public void setListener(ReservationClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReservationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reservation_me, parent, false);
        return new ReservationViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        ReservationViewHolder realHolder = (ReservationViewHolder) holder;
        Reservation reservation = reservations.get(position);
        // An empty customer_pic shows the placeholder, so recycled rows never keep another
        // customer's photo.
        if(!TextUtils.isEmpty(reservation.customer_pic)){
            GlideImageLoader.loadImage(realHolder.headView.getContext(), RetrofitClient.SERVER + "/uploadfile/" + reservation.customer_pic, realHolder.headView);
        }else{
            realHolder.headView.setImageResource(R.mipmap.icon_photo);
        }
        realHolder.nameView.setText(
                TextUtils.isEmpty(reservation.customer_real_name)?
                        reservation.customer_name:reservation.customer_real_name
        );
        // The begin time must match this exact pattern; a parse failure or a null value both leave
        // beginTime null, because any exception is swallowed.
        SimpleDateFormat beginFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date beginTime = null;
        try {
            beginTime = beginFormat.parse(reservation.reservation_begin_time);
        } catch (Exception ignore) {
        }
        // Without a valid start time, the today tag is hidden and the date text is cleared.
        if (beginTime == null) {
            realHolder.tagView.setVisibility(View.INVISIBLE);
            realHolder.startTimeView.setText("");
        } else {
            // Today's fields have to be read before setTime overwrites the calendar; reversing the
            // order would always compare the begin date with itself.
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTime(beginTime);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // The comparison uses the device's default time zone for both today and the begin
            // time.
            realHolder.tagView.setVisibility(
                    currentYear == year && currentMonth == month && currentDayOfMonth == dayOfMonth
                            ? View.VISIBLE : View.INVISIBLE
            );
            // Calendar.MONTH is zero-based, so a MONTH of 2 is printed as 03, and a day of 5 as
            // 05.
            realHolder.startTimeView.setText(
                    String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth)
            );
        }
        realHolder.contentView.setText(reservation.reservation_content);
    }

    @Override
    public int getItemCount() {
        return reservations == null ? 0 : reservations.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The holder comes from the tag set in its constructor, and its current adapter
            // position picks the reservation.
            ReservationViewHolder holder = (ReservationViewHolder) v.getTag();
            listener.onReservationClicked(reservations.get(holder.getAdapterPosition()));
        }
    }

    class ReservationViewHolder extends RecyclerView.ViewHolder {
        private ImageView tagView;
        private ImageView headView;
        private TextView nameView;
        private TextView startTimeView;
        private TextView contentView;

        ReservationViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.iv_tag);
            headView = itemView.findViewById(R.id.iv_head);
            nameView = itemView.findViewById(R.id.tv_name);
            startTimeView = itemView.findViewById(R.id.tv_start_time);
            contentView = itemView.findViewById(R.id.tv_content);
            // The tag and the click listener are set once per holder, and stay correct as the
            // holder is rebound.
            itemView.setTag(this);
            itemView.setOnClickListener(ReservationAdapter.this);
        }

    }

    public interface ReservationClickListener {
        void onReservationClicked(Reservation reservation);
    }
}
