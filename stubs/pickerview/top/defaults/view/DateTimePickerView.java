// Stand-in for picker-view 2.x (com.github.duanhong169) DateTimePickerView: a date wheel, here an android.widget.DatePicker.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;

public class DateTimePickerView extends FrameLayout {
    private final DatePicker datePicker;
    private int type;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        datePicker = new DatePicker(context);
        addView(datePicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Which fields the wheels show (the library's TYPE_* constants); kept for getType. */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Earliest selectable date; a selection before it moves up to it. */
    public void setStartDate(Calendar startDate) {
        datePicker.setMinDate(startDate.getTimeInMillis());
        if (getSelectedDate().before(startDate)) {
            setSelectedDate(startDate);
        }
    }

    /** Latest selectable date. */
    public void setEndDate(Calendar endDate) {
        datePicker.setMaxDate(endDate.getTimeInMillis());
    }

    public void setSelectedDate(Calendar date) {
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    /** The selected day, at the current time of day. */
    public Calendar getSelectedDate() {
        Calendar selected = Calendar.getInstance();
        selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return selected;
    }
}
