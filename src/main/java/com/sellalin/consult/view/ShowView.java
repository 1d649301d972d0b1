/*
 * Shows a value and a comment in two text views; getValue returns the value text with surrounding
 * whitespace trimmed.
 */
package com.sellalin.consult.view;

import android.widget.LinearLayout;
import android.widget.TextView;

public class ShowView extends LinearLayout {

    private TextView valueView;
    private TextView commentView;


    public void setComment(String comment){
        commentView.setText(comment);
    }

    public String getValue(){
        return valueView.getText().toString().trim();
    }

    protected ShowView(){
        super(null);
    }
}
