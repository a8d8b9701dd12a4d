/*
 * Turns a command's layout description into rows of Android input views, then joins the user's
 * choices into a pipe-separated string and can refill the views from such a string.
 * addParameterViews must run first: each create method registers its view in viewsById under its
 * parameter id, and that insertion order is the order collectValues writes values and fillValues
 * reads them. Spinners and checkboxes carry link items that show or hide other registered views by
 * id. These are applied on user selection, by fillValues through applyLinkItems, and through
 * applyDefaultLinks when there is nothing to refill. Each created view keeps its ParameterBean as
 * its tag for these later passes.
 */
package com.yw.hansong.views;

import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.bean.formodel.ParameterBean;
import com.yw.hansong.bean.formodel.ParameterLineBean;
import com.yw.hansong.bean.formodel.ParameterLinkItemBean;
import com.yw.hansong.bean.formodel.ParameterSelectItemBean;
import com.yw.hansong.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ParameterFormHelper {
    BActivity activity;
    //控件
    public LinkedHashMap<Integer, View> viewsById = new LinkedHashMap<>();

    /**
     * Full cell width in pixels. Row-level Length, Left and Right values are percentages of it.
     */
    int unitWidth;//每个单元格的标准大小

    //指令配置
    CommandTypeBean commandType;

    public ParameterFormHelper(BActivity activity,CommandTypeBean commandType) {
        this.activity = activity;
        this.commandType = commandType;
        // getDimension returns a density-scaled pixel value, and the cast truncates its fraction.
        unitWidth = (int)activity.getResources().getDimension(R.dimen.commandView_width);
    }

    /**
     * 校验编辑框输入是否合法
     */
    private boolean validateInput(EditText editText) {
        // Hidden views, such as ones set GONE by a link item, pass without checks, so a required
        // field that is hidden does not block collectValues.
        if (editText.getVisibility() != View.VISIBLE) {
            return true;
        }
        // The tag set by createEditText supplies the Empty, InputType, Min and Max rules read
        // below.
        ParameterBean parameter = (ParameterBean) editText.getTag();
        String inputStr = editText.getText().toString().trim();
        if (TextUtils.isEmpty(inputStr)) {
            if (parameter.Empty) {
                //为空合法
                return true;
            } else {
                //为空非法
                return false;
            }
        } else {
            //不为空时的校验
            if (parameter.InputType != 2) {
                //数字或文本类型
                int inputLength = inputStr.length();
                // Any InputType other than 2 checks the character count, where a Min or Max of 0
                // means no bound on that side. With Min 3 and Max 0, "abcd" passes and "ab" fails.
                if (parameter.Min != 0 && inputLength < parameter.Min) {
                    return false;
                }
                if (parameter.Max != 0 && inputLength > parameter.Max) {
                    return false;
                } else {
                    return true;
                }
            } else {
                //数值类型
                int inputNum;
                try {
                    // Both non-numeric text and numbers outside the int range throw here and count
                    // as invalid.
                    inputNum = Integer.valueOf(inputStr);
                } catch (NumberFormatException e) {
                    return false;
                }
                // Numeric bounds are inclusive and always applied: with Min 1 and Max 60, 60
                // passes while 0 and 61 fail. Unlike the length check, 0 is a real bound here, so
                // Min 0 and Max 0 accept only 0.
                if (inputNum < parameter.Min || inputNum > parameter.Max) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * 根据配置创建编辑框
     */
    private EditText createEditText(ParameterBean parameter, int unitWidth) {
        EditText editText = new EditText(activity);
        editText.setTag(parameter);
        // Sizes are percentages of the row width passed in, using integer division: a 300 px row
        // with Length 50 gives 150 px. The Left and Right margins are computed the same way.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(unitWidth * parameter.Length / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(unitWidth * parameter.Left / 100, 0, unitWidth * parameter.Right / 100, 0);
        editText.setLayoutParams(layoutParams);
        editText.setPadding(0, 5, 0, 5);
        editText.setHint(ResourceUtils.getStringByNameOrKey(parameter.Hint));
        editText.setTextColor(activity.getResources().getColor(android.R.color.black));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        editText.setBackgroundResource(R.drawable.bg_et_gray_line);
        // InputType 1 gives a phone keypad, 2 a number keypad and 3 URI text; other values keep
        // the EditText default. Code 2 is also the value validateInput treats as numeric.
        switch (parameter.InputType) {
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
        }
        // Registering the view here gives it its slot in the order used by collectValues and
        // fillValues.
        viewsById.put(parameter.ParameterId, editText);
        return editText;
    }

    /**
     * 根据配置创建下拉框
     */
    private Spinner createSpinner(ParameterBean parameter, int unitWidth) {
        // MODE_DIALOG shows the choices in a popup dialog rather than a dropdown.
        Spinner spinner = new Spinner(activity, Spinner.MODE_DIALOG);
        spinner.setTag(parameter);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(unitWidth * parameter.Length / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(unitWidth * parameter.Left / 100, 0, unitWidth * parameter.Right / 100, 0);
        spinner.setLayoutParams(layoutParams);
        final ArrayList<ParameterSelectItemBean> selectItems = parameter.SelectItem;
        String[] itemsArray = new String[selectItems.size()];
        for (int i = 0; i < selectItems.size(); i++) {
            // Display texts keep the order of SelectItem, so a spinner position is also an index
            // into SelectItem for its Value and LinkItem.
            itemsArray[i] = ResourceUtils.getStringByNameOrKey(selectItems.get(i).Text);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, itemsArray);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A choice with no link items leaves all visibility as it is.
                final ArrayList<ParameterLinkItemBean> linkItems = selectItems.get(position).LinkItem;
                if (linkItems == null || linkItems.size() == 0) {
                    return;
                }
                for (int i = 0; i < linkItems.size(); i++) {
                    // Only views already registered can be toggled; link ids with no registered
                    // view are ignored.
                    View linkedView = viewsById.get(linkItems.get(i).ParameterId);
                    if (linkedView != null) {
                        linkedView.setVisibility(linkItems.get(i).Enable ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        viewsById.put(parameter.ParameterId, spinner);
        return spinner;
    }

    /**
     * 根据配置创建文本显示
     */
    private TextView createTextView(ParameterBean parameter, int unitWidth) {
        TextView textView = new TextView(activity);
        textView.setTag(parameter);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(unitWidth * parameter.Length / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(unitWidth * parameter.Left / 100, 0, unitWidth * parameter.Right / 100, 0);
        textView.setLayoutParams(layoutParams);
        // A type 0 view shows the Hint text as a fixed label, which fillValues replaces only with
        // a non-blank stored value.
        textView.setText(ResourceUtils.getStringByNameOrKey(parameter.Hint));
        textView.setTextColor(activity.getResources().getColor(android.R.color.black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        viewsById.put(parameter.ParameterId, textView);
        return textView;
    }

    /**
     * 根据配置创建时间选择控件
     */
    private EditText createTimeEditText(ParameterBean parameter, int unitWidth) {
        final EditText editText = new EditText(activity);
        editText.setTag(parameter);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(unitWidth * parameter.Length / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(unitWidth * parameter.Left / 100, 0, unitWidth * parameter.Right / 100, 0);
        editText.setLayoutParams(layoutParams);
        editText.setPadding(0, 5, 0, 5);
        editText.setHint(ResourceUtils.getStringByNameOrKey(parameter.Hint));
        editText.setTextColor(activity.getResources().getColor(android.R.color.black));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        editText.setBackgroundResource(R.drawable.bg_et_gray_line);
        // Not focusable, so a tap opens the time picker instead of the keyboard, and the text
        // changes only through the picker or fillValues.
        editText.setCursorVisible(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the resolved hint text and whether InputType equals 1 to the picker.
                TimePickerDialogFragment tpdf = new TimePickerDialogFragment(activity, ResourceUtils.getStringByNameOrKey(parameter.Hint), parameter.InputType == 1);
                tpdf.setShowMiddleButton(true);
                String time = editText.getText().toString().trim();
                if (TextUtils.isEmpty(time)) {
                    tpdf.setTime("00", "00", "00");
                } else {
                    // Seeds the picker from the current text: "08:30:15" gives 08, 30, 15; "08:30"
                    // gives 08, 30, 00; anything else gives 00, 00, 00.
                    String[] split = time.split(":");
                    if (split.length == 3) {
                        tpdf.setTime(split[0], split[1], split[2]);
                    } else if (split.length == 2) {
                        tpdf.setTime(split[0], split[1], "00");
                    } else {
                        tpdf.setTime("00", "00", "00");
                    }
                }
                tpdf.setOnConfirmClickListener(new TimePickerDialogFragment.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String selectedTime) {
                        // The picker's string is stored as it is, and collectValues copies it
                        // without validation.
                        editText.setText(selectedTime);
                    }
                });
                tpdf.show(activity.getSupportFragmentManager(), "Select Time");
            }
        });
        viewsById.put(parameter.ParameterId, editText);
        return editText;
    }

    /**
     * 根据配置创建操作状态(开、关)复选框
     */
    private CheckBox createCheckBox(ParameterBean parameter, int unitWidth) {
        final CheckBox checkBox = new CheckBox(activity);
        checkBox.setTag(parameter);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(unitWidth * parameter.Length / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(unitWidth * parameter.Left / 100, 0, unitWidth * parameter.Right / 100, 0);
        checkBox.setLayoutParams(layoutParams);
        // Needs at least two select items: index 0 stands for unchecked and index 1 for checked,
        // both for the links here and for the Value that collectValues writes.
        final ArrayList<ParameterSelectItemBean> selectItems = parameter.SelectItem;
        // A click listener reacts only to user taps. fillValues therefore calls applyLinkItems
        // itself after setChecked.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<ParameterLinkItemBean> linkItems;
                if (checkBox.isChecked()) {
                    linkItems = selectItems.get(1).LinkItem;
                } else {
                    linkItems = selectItems.get(0).LinkItem;
                }
                if (linkItems == null || linkItems.size() == 0) {
                    return;
                }
                for (int i = 0; i < linkItems.size(); i++) {
                    View linkedView = viewsById.get(linkItems.get(i).ParameterId);
                    if (linkedView != null) {
                        linkedView.setVisibility(linkItems.get(i).Enable ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
        viewsById.put(parameter.ParameterId, checkBox);
        return checkBox;
    }


    /**
     * 创建参数控件并添加到容器
     */
    public void addParameterViews(LinearLayout container) {
        for (ParameterLineBean parameterLine : commandType.ParameterLine) {
            //创建一行
            LinearLayout rowView = new LinearLayout(activity);
            //计算当前行距左边的距离
            //计算当前行占用的宽度
            int unitWidth = this.unitWidth * parameterLine.Length / 100;
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                    unitWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Adds a 10 px top margin between rows; the side margins are percentages of the full
            // cell.
            rowLayoutParams.setMargins(this.unitWidth * parameterLine.Left / 100, 10, this.unitWidth * parameterLine.Right / 100, 0);
            rowView.setLayoutParams(rowLayoutParams);
            rowView.setOrientation(LinearLayout.HORIZONTAL);

            CheckBox checkBox;
            //按指令配置创建每个控件
            for (ParameterBean parameter : parameterLine.Parameter) {
                // Type codes are 0 label, 1 text field, 2 spinner, 3 time field and 4 checkbox.
                // Any other code creates no view and never enters viewsById.
                switch (parameter.Type) {
                    case 0:
                        rowView.addView(createTextView(parameter, unitWidth));
                        break;
                    case 1:
                        rowView.addView(createEditText(parameter, unitWidth));
                        break;
                    case 2:
                        rowView.addView(createSpinner(parameter, unitWidth));
                        break;
                    case 3:
                        rowView.addView(createTimeEditText(parameter, unitWidth));
                        break;
                    case 4:
                        checkBox = createCheckBox(parameter, unitWidth);
                        rowView.addView(checkBox);
                        break;
                }
            }
            container.addView(rowView);
        }
    }

    /**
     * 输出当前指令用户设置的参数值
     */
    public String collectValues() {
        // Walks the views in registration order and appends one value plus "|" for each, then
        // removes the final separator. A label "Mode", an entry "12" and a checked box whose item
        // 1 Value is "1" give "Mode|12|1". Hidden views still add their current value, so
        // positions stay fixed.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<Integer, View> entry : viewsById.entrySet()) {
            final View view = entry.getValue();
            ParameterBean parameter = (ParameterBean) view.getTag();
            switch (parameter.Type) {
                case 0:
                    // Labels are written too, so positions in the string count every registered
                    // view.
                    sb.append(((TextView) view).getText().toString().trim());
                    break;
                case 1:
                    EditText editText = (EditText) view;
                    //输入校验
                    boolean validate = validateInput(editText);
                    if (!validate) {
                        // A single failed text field returns null for the whole form, not a
                        // partial string.
                        return null;
                    }
                    sb.append(editText.getText().toString().trim());
                    break;
                case 2:
                    // The selected position indexes SelectItem directly, so the stored Value is
                    // written rather than the display text.
                    int selectedIndex = ((Spinner) view).getSelectedItemPosition();
                    sb.append(parameter.SelectItem.get(selectedIndex).Value);
                    break;
                case 3:
                    sb.append(((EditText) view).getText().toString().trim());
                    break;
                case 4:
                    // Unchecked maps to item 0 and checked to item 1, the same pairing the click
                    // listener uses.
                    int position = ((CheckBox) view).isChecked() ? 1 : 0;
                    sb.append(parameter.SelectItem.get(position).Value);
                    break;
            }
            sb.append("|");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }


    /**
     * 设置指令默认参数
     *
     * @param bean 指令参数
     */
    public void fillValues(CommandInfoBean bean) {
        // With no stored string, only the default links are applied. Otherwise the parts are
        // assigned position by position in viewsById order.
        if (bean == null || TextUtils.isEmpty(bean.Parameter)) {
            applyDefaultLinks();
            return;
        }
        // Java's split drops trailing empty strings, so "a|b||" yields two parts and the views
        // after the second keep their current content.
        String[] split = bean.Parameter.split("\\|");
        if (split.length <= 0) {
            return;
        }

        EditText editText;
        Spinner spinner;
        CheckBox checkBox;

        int index = 0;
        for (Map.Entry<Integer, View> entry : viewsById.entrySet()) {
            // When there are fewer parts than views, the remaining views keep their content and
            // get no link updates.
            if (index >= split.length) {
                return;
            }
            final View view = entry.getValue();
            ParameterBean parameter = (ParameterBean) view.getTag();
            switch (parameter.Type) {
                case 0:
                    // A blank part keeps the label's configured text.
                    if (split[index].trim().length() > 0) {
                        ((TextView) view).setText(split[index]);
                    }
                    break;
                case 1:
                    editText = (EditText) view;
                    editText.setText(split[index]);
                    break;
                case 2:
                    spinner = (Spinner) view;
                    for (int i1 = 0; i1 < parameter.SelectItem.size(); i1++) {
                        // Matches on the stored Value, not the display text. When no item matches,
                        // the spinner keeps its selection and no links are applied.
                        if (parameter.SelectItem.get(i1).Value.equals(split[index])) {
                            spinner.setSelection(i1);
                            // Applies the matched item's links right away, so dependent views
                            // match the refilled choice.
                            applyLinkItems(view,i1);
                            break;
                        }
                    }
                    break;
                case 3:
                    ((EditText) view).setText(split[index]);
                    break;
                case 4:
                    checkBox = (CheckBox) view;
                    // The box is checked only when the part equals item 1's Value; any other text,
                    // including item 0's Value, leaves it unchecked.
                    checkBox.setChecked(parameter.SelectItem.get(1).Value.equals(split[index]));
                    applyLinkItems(view,checkBox.isChecked()?1:0);
                    break;
                default:
                    //未知类型不占用参数位置
                    continue;
            }
            index++;
        }
    }
    /**
     * 根据选项设置关联控件状态
     */
    public void applyLinkItems(View view,int position){
        // position indexes the tagged view's SelectItem list; for a checkbox, 0 means unchecked
        // and 1 checked.
        ParameterBean parameter = (ParameterBean) view.getTag();
        // Link targets missing from viewsById are skipped, so a link to an id that was never built
        // has no effect.
        final ArrayList<ParameterLinkItemBean> linkItems = parameter.SelectItem.get(position).LinkItem;
        if (linkItems == null || linkItems.size() == 0) {
            return;
        }
        for (int i = 0; i < linkItems.size(); i++) {
            View linkedView = viewsById.get(linkItems.get(i).ParameterId);
            if (linkedView != null) {
                linkedView.setVisibility(linkItems.get(i).Enable ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 设置默认关联控件状态
     */
    public void applyDefaultLinks(){
        // Applies item 0's links for every spinner and checkbox, matching a spinner's first item
        // and an unchecked box. Entries run in viewsById order, so when two controls link the same
        // view, the later one decides its visibility.
        for (Map.Entry<Integer, View> entry : viewsById.entrySet()) {
            final View view = entry.getValue();
            ParameterBean parameter = (ParameterBean) view.getTag();
            if (parameter==null){
                continue;
            }
            switch (parameter.Type) {
                case 4:
                    applyLinkItems(view,0);
                    break;
                case 2:
                    applyLinkItems(view,0);
                    break;
            }
        }
    }
}
