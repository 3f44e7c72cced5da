/* 替身(stand-in)：Android-PickerView 的 TimePickerView —— 按 setType 显示 年/月/日/时/分/秒 滚轮（带 setLabel 的单位），
 * 选中日期限制在 setRangDate 的范围内，returnData() 交出选中的日期和被点的视图。 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.startDate != null) {
            start = (Calendar) options.startDate.clone();
        } else {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (options.endDate != null) {
            end = (Calendar) options.endDate.clone();
        } else {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        current.set(Calendar.MILLISECOND, 0);
        clampToRange();
    }

    /** 把选中的日期和被点的视图交给 OnTimeSelectListener */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }

    @Override
    protected String containerName() {
        return "timepicker";
    }

    @Override
    protected void addWheels(LinearLayout wheelBox) {
        for (int i = 0; i < 6; i++) {
            final int index = i;
            final String label = options.labels != null && i < options.labels.length && options.labels[i] != null
                    ? options.labels[i] : "";
            NumberPicker wheel = newWheel();
            wheel.setFormatter(value -> (index == 1 ? value + 1 : value) + label);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            wheelBox.addView(wheel, wheelParams());
        }
        syncWheels();
    }

    private void onWheelChanged(int index, int value) {
        if (index == 2) {
            current.set(Calendar.DAY_OF_MONTH, value);
        } else {
            // 先把日定为 1，避免换年/月时跨月（如 3 月 31 日换到 2 月）
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[index], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampToRange();
        syncWheels();
    }

    private void clampToRange() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    /**
     * Only the year wheel follows setRangDate here. The month, day and time wheels always show
     * their full span, and a pick outside the range snaps back to start or end through
     * clampToRange. The library instead narrows those wheels in the boundary year and month.
     */
    private void syncWheels() {
        if (wheels[0] == null) return;
        set(wheels[0], start.get(Calendar.YEAR), end.get(Calendar.YEAR), current.get(Calendar.YEAR));
        set(wheels[1], 0, 11, current.get(Calendar.MONTH));
        set(wheels[2], 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
        set(wheels[3], 0, 23, current.get(Calendar.HOUR_OF_DAY));
        set(wheels[4], 0, 59, current.get(Calendar.MINUTE));
        set(wheels[5], 0, 59, current.get(Calendar.SECOND));
    }

    private static void set(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }
}
