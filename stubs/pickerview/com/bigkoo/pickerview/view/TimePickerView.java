// Stand-in for Android-PickerView 4.1: a date/time picker, one NumberPicker per shown field.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.outSideCancelable, "timepicker");
        this.builder = builder;
        current = (Calendar) (builder.date != null ? builder.date.clone() : Calendar.getInstance());
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) {
                NumberPicker wheel = new NumberPicker(context);
                wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                wheel.setWrapSelectorWheel(false);
                int field = FIELDS[i];
                wheel.setOnValueChangedListener((p, o, n) -> {
                    current.set(field, field == Calendar.MONTH ? n - 1 : n);
                    updateRanges();
                });
                wheels[i] = wheel;
                wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                if (builder.label[i] != null && !builder.isCenterLabel) {
                    TextView label = new TextView(context);
                    label.setText(builder.label[i]);
                    wheelsLayout.addView(label);
                }
            }
        }
        updateRanges();
    }

    /** Limits each wheel to the range dates and the length of the month, keeping the date inside them. */
    private void updateRanges() {
        if (builder.startDate != null && current.before(builder.startDate)) {
            current.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && current.after(builder.endDate)) {
            current.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = current.getActualMinimum(field);
            int max = current.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
                max = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
            } else {
                if (sameUpTo(builder.startDate, i)) {
                    min = builder.startDate.get(field);
                }
                if (sameUpTo(builder.endDate, i)) {
                    max = builder.endDate.get(field);
                }
            }
            wheel.setMinValue(min + offset);
            wheel.setMaxValue(max + offset);
            wheel.setValue(current.get(field) + offset);
        }
    }

    /** Whether the bound shares all fields above index i with the current date. */
    private boolean sameUpTo(Calendar bound, int i) {
        if (bound == null) {
            return false;
        }
        for (int j = 0; j < i; j++) {
            if (bound.get(FIELDS[j]) != current.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void returnData() {
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}
