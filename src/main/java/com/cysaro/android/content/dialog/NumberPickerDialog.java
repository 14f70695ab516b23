/*
 * Shows a full-screen dialog with two wheel pickers for choosing a lower and an upper bound from a
 * list of labelled options, and reports the chosen pair to the parent fragment. newInstance copies
 * a SearchMember into the fragment arguments. onCreateView then reads them back, finds the views,
 * attaches listeners and fills the pickers, in that order, because the listeners and initView read
 * fields that initVar sets. Picker values are row positions: displayValues gives each row's label
 * and idList gives the id sent back, so both lists are indexed by the same row. The two change
 * listeners move the other picker to keep the lower id from passing the upper one.
 */
package com.cysaro.android.content.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.SearchMember;

import java.util.ArrayList;

public class NumberPickerDialog extends DialogFragment {

    /**
     * Bundle keys shared by newInstance and initVar; key and title use literal strings instead.
     */
    private static final String EXTRA_RANGE_MIN = "rangeMin";
    private static final String EXTRA_RANGE_MAX = "rangeMax";
    private static final String EXTRA_RANGE_FROM = "rangeFrom";
    private static final String EXTRA_RANGE_TO = "rangeTo";
    private static final String EXTRA_EMPTY_VALUE = "emptyValue";
    private static final String EXTRA_DISPLAY_VALUES = "displayValues";
    private static final String EXTRA_ID_LIST = "idList";

    private View view;

    private String key;
    private String title;
    private int rangeMin = 0;
    private int rangeMax = 0;
    private int rangeFrom = 0;
    private int rangeTo = 0;
    /**
     * Id that marks a row with no value; initVar falls back to -1 when the argument is missing.
     */
    private int emptyValue;
    private ArrayList<String> displayValues;
    private ArrayList<Integer> idList;

    private static final int rangeDistance = 0;

    private Button btnConfirm, btnClose;
    private TextView tvTitle;
    private NumberPicker minNumPicker, maxNumPicker;

    /**
     * The state travels through the argument Bundle rather than fields, because a fragment's
     * arguments are kept when the framework re-creates it.
     */
    public static NumberPickerDialog newInstance(SearchMember member) {
        NumberPickerDialog myFragment = new NumberPickerDialog();

        Bundle args = new Bundle();
        args.putString("key", member.getKey());
        args.putString("title", member.getTitle());
        args.putInt(EXTRA_RANGE_MIN, member.getRangeMin());
        args.putInt(EXTRA_RANGE_MAX, member.getRangeMax());
        args.putInt(EXTRA_RANGE_FROM, member.getRangeValueFrom());
        args.putInt(EXTRA_RANGE_TO, member.getRangeValueTo());
        args.putInt(EXTRA_EMPTY_VALUE, member.getEmptyValue());
        args.putStringArrayList(EXTRA_DISPLAY_VALUES, member.getDisplayValues());
        args.putIntegerArrayList(EXTRA_ID_LIST, member.getIdList());

        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE has to be requested before the dialog's content is set, so it is done
        // right after the base dialog is created.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to fill the screen and gives it a transparent background
            // (colour 0), so only the inflated layout's own drawing shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_number_picker, container, false);
        initVar();
        findViewById();
        setListener();
        initView();
        return view;
    }

    // delegate implemented by the parent fragment
    public interface NumberPickerDelegate {

        void onConfirmClicked(String key, int rangeFrom, int rangeTo);

        void onCancelClicked();
    }

    NumberPickerDelegate delegate;

    private void initVar() {
        Bundle args = getArguments();
        if (args != null) {
            key = args.getString("key", "");
            title = args.getString("title", "");
            rangeMin = args.getInt(EXTRA_RANGE_MIN, 0);
            rangeMax = args.getInt(EXTRA_RANGE_MAX, 0);
            rangeFrom = args.getInt(EXTRA_RANGE_FROM, 0);
            rangeTo = args.getInt(EXTRA_RANGE_TO, 0);
            emptyValue = args.getInt(EXTRA_EMPTY_VALUE, -1);
            displayValues = args.getStringArrayList(EXTRA_DISPLAY_VALUES);
            idList = args.getIntegerArrayList(EXTRA_ID_LIST);
        }

        try {
            // A parent that does not implement the delegate throws here and leaves delegate null,
            // and with no parent fragment the cast yields null; both button handlers check for
            // null so the dialog still dismisses.
            delegate = (NumberPickerDelegate) this.getParentFragment();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private void findViewById() {
        btnConfirm = view.findViewById(R.id.btnAlertConfirm);
        btnClose = view.findViewById(R.id.btnAlertCancel);
        tvTitle = view.findViewById(R.id.tvTitle);
        minNumPicker = view.findViewById(R.id.minNumPicker);
        maxNumPicker = view.findViewById(R.id.maxNumPicker);
    }

    private void setListener() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null)
                    delegate.onCancelClicked();
                dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null)
                    delegate.onConfirmClicked(key, idList.get(minNumPicker.getValue()), idList.get(maxNumPicker.getValue()));
                dismiss();
            }
        });

        minNumPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int value = idList.get(newVal);

                // Choosing the empty row moves the upper picker to the same row, so both sides
                // hold the empty id.
                if (value == emptyValue) {
                    maxNumPicker.setValue(newVal);
                } else if (value > rangeMax || (key.equals("height") && displayValues.get(newVal).contains(">"))) {
                    int positionReduce = 0;
                    if (key.equals("height") && displayValues.get(newVal).contains(">"))
                        positionReduce = 1;
                    picker.setValue(idList.size() - 1 - positionReduce);
                    maxNumPicker.setValue(idList.size() - 1);
                } else if (value > idList.get(maxNumPicker.getValue())) {
                    int positionAdd = 0;
                    if (key.equals("height") && displayValues.get(newVal).contains("<"))
                        positionAdd = 1;
                    maxNumPicker.setValue(newVal + positionAdd);
                }
            }
        });

        maxNumPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int value = idList.get(newVal);
                // Mirrors the lower picker: choosing the empty row drags the lower picker to the
                // same row.
                if (value == emptyValue) {
                    minNumPicker.setValue(newVal);
                } else if (value < rangeMin || (key.equals("height") && displayValues.get(newVal).contains("<"))) {
                    int positionReduce = 0;
                    if (key.equals("height") && displayValues.get(newVal).contains("<"))
                        positionReduce = 1;
                    minNumPicker.setValue(2 - positionReduce);
                    picker.setValue(2);
                } else if (idList.get(minNumPicker.getValue()) == emptyValue) {
                    minNumPicker.setValue(newVal);
                } else if (value < idList.get(minNumPicker.getValue())) {
                    minNumPicker.setValue(newVal);
                }
            }
        });
    }

    private void initView() {
        // Both pickers span every row of displayValues and stop at the ends instead of wrapping
        // from the last row back to the first.
        minNumPicker.setMinValue(0);
        minNumPicker.setMaxValue(displayValues.size() - 1);
        minNumPicker.setWrapSelectorWheel(false);
        minNumPicker.setValue(getRowById(rangeFrom));
        minNumPicker.setDisplayedValues(displayValues.toArray(new String[0]));
        // FOCUS_BLOCK_DESCENDANTS keeps the picker's inner text field from taking focus, so rows
        // are chosen by scrolling rather than typing.
        minNumPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        maxNumPicker.setMinValue(0);
        maxNumPicker.setMaxValue(displayValues.size() - 1);
        maxNumPicker.setWrapSelectorWheel(false);
        maxNumPicker.setValue(getRowById(rangeTo));
        maxNumPicker.setDisplayedValues(displayValues.toArray(new String[0]));
        maxNumPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        tvTitle.setText(title);
    }

    /**
     * Linear search for the row holding an id; an id that is not in idList selects row 0. For
     * idList [-1, 150, 160] and id 160 it returns 2.
     */
    private int getRowById(int Id) {
        for (int i = 0; i < idList.size(); i++) {
            if (idList.get(i) == Id)
                return i;
        }

        return 0;
    }
}
