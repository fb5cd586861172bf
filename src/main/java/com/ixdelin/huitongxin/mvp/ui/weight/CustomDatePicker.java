/*
 * A dialog of five number wheels for year, month, day, hour and minute, picking a moment between a
 * start time and an end time. All times are strings in the yyyy-MM-dd HH:mm form. show parses the
 * initial time into the shared selected calendar, clamps it into range, builds one wheel per field
 * and calls refresh to set each wheel's bounds and value. Each wheel change goes through onPicked,
 * which updates selected, clamps it and refreshes again. The confirm button hands the formatted
 * selected time to the ResultHandler.
 */
package com.ixdelin.huitongxin.mvp.ui.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日(时分)滚轮选择对话框, 可选范围为 [startDate, endDate], 时间格式 "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {
    /**
     * Larger units come first because refresh narrows each column's range from the columns before
     * it. Index 1 is the month, whose Calendar values start at zero.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private boolean showTime = true;
    private boolean loop;

    public interface ResultHandler {
        void handle(String time);
    }

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // A string that does not match the format makes parse throw IllegalArgumentException, so
        // construction fails.
        start.setTime(parse(startDate));
        end.setTime(parse(endDate));
    }

    /** false 时不显示时和分 */
    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    /** 是否允许循环滚动 */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    public void show(String time) {
        selected.setTime(parse(time));
        clamp();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = i;
            pickers[i] = new NumberPicker(context);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onPicked(field, newVal);
                }
            });
            // Indices 3 and 4 are hour and minute. Hiding them keeps their values in selected, so
            // the confirmed string still carries the time.
            pickers[i].setVisibility(i >= 3 && !showTime ? View.GONE : View.VISIBLE);
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
        new AlertDialog.Builder(context).setView(row).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.handle(format.format(selected.getTime()));
                    }
                }).show();
    }

    private void onPicked(int index, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // The day is set to 1 before another field changes, so the change cannot roll over into
        // the next month. For example, 31 January moved to February would otherwise land in early
        // March.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        // The month wheel shows 1 to 12, so its value is shifted back by one for Calendar.
        selected.set(FIELDS[index], index == 1 ? value - 1 : value);
        if (index != 2) {
            // 换年或月时日期不超过该月天数, 例如 3月31日 换到 2月 得 2月28日
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        // Clamping after every pick pulls selected back inside start and end when a higher column
        // jumps past a boundary.
        clamp();
        refresh();
    }

    private void clamp() {
        if (selected.before(start)) {
            selected.setTime(start.getTime());
        } else if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
    }

    /** 每列的范围: 高位各列都等于起点(终点)时, 本列从起点(到终点)的值开始(结束) */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int f = FIELDS[i];
            int offset = i == 1 ? 1 : 0;
            NumberPicker picker = pickers[i];
            // Example: with start 2020-05-10, choosing year 2020 makes the month wheel begin at 5.
            // Choosing May as well makes the day wheel begin at 10, while any later month lets
            // days begin at the calendar minimum.
            picker.setMinValue((atStart ? start.get(f) : selected.getActualMinimum(f)) + offset);
            picker.setMaxValue((atEnd ? end.get(f) : selected.getActualMaximum(f)) + offset);
            picker.setValue(selected.get(f) + offset);
            picker.setWrapSelectorWheel(loop);
            // Once one column differs from the boundary, every later column uses the full calendar
            // range.
            atStart = atStart && selected.get(f) == start.get(f);
            atEnd = atEnd && selected.get(f) == end.get(f);
        }
    }

    private java.util.Date parse(String time) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            // The unparseable text becomes the exception message.
            throw new IllegalArgumentException(time, e);
        }
    }
}
