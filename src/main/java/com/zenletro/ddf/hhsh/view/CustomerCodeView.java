/*
 * Builds its layout in code: a row of equal-width boxes with a full-size EditText on top of it,
 * whose text, background and cursor are invisible, so touches and keys go to the field while the
 * boxes show the characters. After each text change the watcher copies character i into box i. It
 * then compares the new length with the previous one to pick which listener callback fires.
 * setContent passes through the same watcher, so text set from code fires the callbacks just as
 * typing does.
 */
package com.zenletro.ddf.hhsh.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 邀请码输入框: a row of 6 boxes, one character each, over a transparent EditText that takes the
 * typing. inputComplete fires when all 6 are filled, deleteContent(true) on each deletion.
 */
public class CustomerCodeView extends RelativeLayout {
    private static final int COUNT = 6;
    private EditText editText;
    private TextView[] boxes = new TextView[COUNT];
    private InputCompleteListener listener;
    /**
     * This is the length at the previous change, the only state used to tell a deletion from an
     * addition.
     */
    private int lastLength = 0;

    public CustomerCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int gap = dp(6);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke(dp(1), Color.parseColor("#cccccc"));
            bg.setCornerRadius(dp(4));
            box.setBackground(bg);
            // Width 0 with weight 1 splits the space left after the gaps evenly among the six
            // boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // Only boxes after the first get a left margin, which gives 5 gaps between 6 boxes and
            // no outer margin.
            lp.setMargins(i == 0 ? 0 : gap, 0, 0, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setSingleLine(true);
        // The filter caps the text at COUNT characters, so longer pasted or set text is cut and
        // the box index never goes past 5.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Boxes beyond the text length are cleared, so a deletion empties the trailing
                    // boxes.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                int length = s.length();
                if (listener != null) {
                    // Any shrink counts as a deletion, even several characters at once, and it is
                    // checked first, so going from 6 to 5 never reports completion. A change that
                    // keeps the length at 6, such as setting another 6-character code, fires
                    // inputComplete again.
                    if (length < lastLength) {
                        listener.deleteContent(true);
                    } else if (length == COUNT) {
                        listener.inputComplete();
                    }
                }
                // lastLength is updated even when no listener is set, so a listener added later
                // compares against the real current length.
                lastLength = length;
            }
        });
        // The field is added after the row so it sits on top and takes focus and touches over the
        // boxes.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    /**
     * Fills the boxes with content (cut to 6 characters), as if typed.
     */
    public void setContent(String content) {
        editText.setText(content);
        // The hidden cursor moves to the end so further typing appends.
        editText.setSelection(editText.getText().length());
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }
}
