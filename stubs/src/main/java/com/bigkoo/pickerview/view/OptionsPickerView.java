/* 替身(stand-in)：Android-PickerView 的 OptionsPickerView —— 一到三级联动的选项滚轮；
 * 文字取 IPickerViewData.getPickerViewText()（否则 toString()），returnData() 交出各级下标和被点的视图。 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private final int[] selected = new int[3];
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        selected[0] = selected[1] = selected[2] = 0;
        refresh();
    }

    public void setSelectOptions(int option1) {
        selected[0] = option1;
        selected[1] = selected[2] = 0;
        refresh();
    }

    /** 把当前选中的各级下标和被点的视图交给 OnOptionsSelectListener */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }

    @Override
    protected String containerName() {
        return "optionspicker";
    }

    @Override
    protected void addWheels(LinearLayout wheelBox) {
        // The wheels here are plain Android NumberPickers, not the library's own WheelView.
        wheel1 = newWheel();
        wheel2 = newWheel();
        wheel3 = newWheel();
        wheelBox.addView(wheel1, wheelParams());
        wheelBox.addView(wheel2, wheelParams());
        wheelBox.addView(wheel3, wheelParams());
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Turning the first wheel resets the lower wheels to their first entry here, and the
            // second wheel does the same to the third. By default the library keeps each lower
            // wheel's previous index, moved to the last entry when the new list is shorter.
            selected[0] = newVal;
            selected[1] = 0;
            selected[2] = 0;
            refresh();
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selected[1] = newVal;
            selected[2] = 0;
            refresh();
        });
        wheel3.setOnValueChangedListener((picker, oldVal, newVal) -> selected[2] = newVal);
        refresh();
    }

    private List<?> level2() {
        if (items2 == null || selected[0] >= items2.size()) return null;
        return items2.get(selected[0]);
    }

    private List<?> level3() {
        if (items3 == null || selected[0] >= items3.size()) return null;
        List<? extends List<?>> lists = items3.get(selected[0]);
        if (lists == null || selected[1] >= lists.size()) return null;
        return lists.get(selected[1]);
    }

    /** 校正下标并把数据同步到滚轮 */
    private void refresh() {
        selected[0] = clamp(selected[0], items1);
        selected[1] = clamp(selected[1], level2());
        selected[2] = clamp(selected[2], level3());
        if (wheel1 == null) return;
        fill(wheel1, items1, selected[0]);
        fill(wheel2, level2(), selected[1]);
        fill(wheel3, level3(), selected[2]);
    }

    private static int clamp(int index, List<?> list) {
        if (list == null || list.isEmpty()) return 0;
        return Math.max(0, Math.min(index, list.size() - 1));
    }

    private static void fill(NumberPicker wheel, List<?> list, int index) {
        if (list == null || list.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[list.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = list.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(index);
    }
}
