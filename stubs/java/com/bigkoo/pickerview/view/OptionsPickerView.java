// Stand-in for Android-PickerView's OptionsPickerView: one wheel, or two where the second follows the first.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

import cn.com.wellevia.R;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView mOptions1;
    private final WheelView mOptions2;
    private List<List<T>> mOptions2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options, R.layout.pickerview_options);
        mOptions1 = getDialogContainerLayout().findViewById(R.id.options1);
        mOptions2 = getDialogContainerLayout().findViewById(R.id.options2);
        // Only the text size reaches the wheels; lineSpacingMultiplier from the options is never
        // applied here, unlike Android-PickerView, which spaces the wheel rows by it.
        mOptions1.setTextSizeSp(options.textSizeContent);
        mOptions2.setTextSizeSp(options.textSizeContent);
        mOptions1.setOnValueChangedListener((picker, oldVal, newVal) -> showSecond(newVal));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions2Items = options2Items;
        mOptions1.setItems(options1Items);
        mOptions2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        showSecond(mOptions1.getValue());
    }

    public void setSelectOptions(int option1) {
        mOptions1.setValue(option1);
        showSecond(mOptions1.getValue());
    }

    private void showSecond(int option1) {
        if (mOptions2Items != null) {
            mOptions2.setItems(option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : null);
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int option2 = mOptions2Items == null ? 0 : mOptions2.getValue();
            mPickerOptions.optionsSelectListener.onOptionsSelect(mOptions1.getValue(), option2, 0, mClickView);
        }
    }
}
