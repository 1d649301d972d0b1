// Stand-in for the NIM demo application module `demo.*` (not a published library; the IM service cannot be
// reached from here): only the members this app calls.
package demo.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import demo.session.SessionHelper;

/**
 * Chat home: shows the account of the current chat partner, taken from the activity's intent.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView partner = new TextView(inflater.getContext());
        partner.setText(getActivity().getIntent().getStringExtra(SessionHelper.EXTRA_ACCOUNT));
        partner.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        partner.setTextColor(Color.BLACK);
        partner.setBackgroundColor(Color.WHITE);
        partner.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        partner.setPadding(padding, padding, padding, padding);
        return partner;
    }
}
