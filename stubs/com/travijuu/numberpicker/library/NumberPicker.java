// Stand-in for com.travijuu.numberpicker:library, which no registry here serves: a minus button, the value and a
// plus button; each button changes the value by one (below zero too) and tells the listener.
package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.Interface.ValueChangedListener;

/**
 * Clicks go through setValue, which stores the number and redraws the centred text, and then tell
 * the listener if one is set; calling setValue directly never tells the listener, and the
 * attribute set reaches only LinearLayout.
 */
public class NumberPicker extends LinearLayout {
    private final TextView display;
    private int value;
    private ValueChangedListener listener;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        display = new TextView(context);
        display.setGravity(Gravity.CENTER);
        addView(button(context, "-", -1, ActionEnum.DECREMENT));
        addView(display, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(button(context, "+", 1, ActionEnum.INCREMENT));
        setValue(0);
    }

    private Button button(Context context, String text, final int step, final ActionEnum action) {
        Button button = new Button(context);
        button.setText(text);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue(value + step);
                if (listener != null) {
                    listener.valueChanged(value, action);
                }
            }
        });
        return button;
    }

    public void setValue(int value) {
        this.value = value;
        display.setText(String.valueOf(value));
    }

    public int getValue() {
        return value;
    }

    public void setValueChangedListener(ValueChangedListener listener) {
        this.listener = listener;
    }
}
