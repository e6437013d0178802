/*
 * Stand-in for the Android-PickerView library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Picks one item from a list on a wheel.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder builder;
    private final WheelView wheel;
    private final View content;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder);
        this.builder = builder;
        if (builder.layoutRes != 0) {
            content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
            String packageName = builder.context.getPackageName();
            WheelView first = null;
            for (String name : new String[]{"options1", "options2", "options3"}) {
                WheelView w = content.findViewById(builder.context.getResources().getIdentifier(name, "id", packageName));
                if (w == null) {
                    continue;
                }
                style(w, builder.label);
                if (first == null) {
                    first = w;
                } else {
                    w.setVisibility(View.GONE);
                }
            }
            wheel = first;
            if (builder.customListener != null) {
                builder.customListener.customLayout(content);
            }
        } else {
            wheel = wheel(null, 0, builder.label);
            content = defaultLayout(wheel);
        }
        dialog.setContentView(content);
        wheel.setCurrentItem(builder.selectOption);
    }

    public void setPicker(List<T> options1Items) {
        wheel.setItems(options1Items);
        wheel.setCurrentItem(builder.selectOption);
    }

    /**
     * The second and third lists are ignored in this stub, so only one wheel shows, unlike the
     * library, which links second and third wheels to the first.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        setPicker(options1Items);
    }

    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    @Override
    public void returnData() {
        if (builder.listener != null && !wheel.getItems().isEmpty()) {
            // The second and third indexes are always 0 here.
            builder.listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, content);
        }
    }
}
