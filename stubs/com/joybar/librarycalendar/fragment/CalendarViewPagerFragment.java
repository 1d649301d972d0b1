// Stand-in for the joybar CalendarView library, modified fork (not served): only the members this app calls.
package com.joybar.librarycalendar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * Month pager: one CalendarViewFragment per month, opened on the current month, 50 years either
 * way. Page changes go to the host (activity or parent fragment) if it is an OnPageChangeListener,
 * with the month 1-12.
 */
public class CalendarViewPagerFragment extends Fragment {
    private static final String ARG_CHOICE_MODEL_SINGLE = "choice_mode_single";
    private static final int MONTH_COUNT = 1200;
    private static final int CURRENT_MONTH_PAGE = MONTH_COUNT / 2;

    private boolean isChoiceModelSingle;
    private int currentMonthIndex;

    public interface OnPageChangeListener {
        void onPageChange(int year, int month);
    }

    public static CalendarViewPagerFragment newInstance(boolean isChoiceModelSingle) {
        CalendarViewPagerFragment fragment = new CalendarViewPagerFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_CHOICE_MODEL_SINGLE, isChoiceModelSingle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isChoiceModelSingle = getArguments() != null && getArguments().getBoolean(ARG_CHOICE_MODEL_SINGLE, true);
        Calendar today = Calendar.getInstance();
        currentMonthIndex = today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager viewPager = new ViewPager(getContext());
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                int monthIndex = toMonthIndex(position);
                return CalendarViewFragment.newInstance(monthIndex / 12, monthIndex % 12 + 1, isChoiceModelSingle);
            }

            @Override
            public int getCount() {
                return MONTH_COUNT;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                OnPageChangeListener listener = findListener();
                if (listener != null) {
                    int monthIndex = toMonthIndex(position);
                    listener.onPageChange(monthIndex / 12, monthIndex % 12 + 1);
                }
            }
        });
        viewPager.setCurrentItem(CURRENT_MONTH_PAGE, false);
        return viewPager;
    }

    private int toMonthIndex(int position) {
        return currentMonthIndex + position - CURRENT_MONTH_PAGE;
    }

    private OnPageChangeListener findListener() {
        if (getParentFragment() instanceof OnPageChangeListener) {
            return (OnPageChangeListener) getParentFragment();
        }
        if (getActivity() instanceof OnPageChangeListener) {
            return (OnPageChangeListener) getActivity();
        }
        return null;
    }
}
