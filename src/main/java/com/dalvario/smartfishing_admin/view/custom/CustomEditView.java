/*
 * Wraps an inflated edit-box layout in a FrameLayout and configures its text field once, from XML
 * attributes that are read before init runs. Those flags choose the input type, the input filters,
 * a multiline layout, a search icon and a clickable right-hand label. User actions are not passed
 * back through listeners; they are posted to the EventBus as EventData codes, tagged with the view
 * id when one is set. A one-second Timer can turn the right label into an mm:ss countdown that
 * posts its own event when the time runs out.
 */
package com.dalvario.smartfishing_admin.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.databinding.ViewEditboxBinding;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.InputFilterMinMax;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 에디트 컨트롤 View
 */
public class CustomEditView extends FrameLayout {

    private ViewEditboxBinding binding;
    private String hintTitle;
    private String errorTitle;
    private String guideTitle;
    private String rightTitle;
    private boolean isRightShow;
    private boolean isPassword;
    private boolean isEmail;
    private boolean isPhone;
    private boolean isNumber;
    /**
     * -1 from XML, or 0 when the one-argument constructor is used, means no length limit, because
     * init checks for a value above 0.
     */
    private int maxLength;
    private boolean isMultiline;
    /**
     * Passed to Color.parseColor, so it must be in a form that method accepts, such as #RRGGBB.
     */
    private String rightColor;
    private boolean isSearchIcon;
    /**
     * The tag is added to posted events so that listeners can tell several edit views apart. It is
     * read when each event fires, so setViewId may be called after init.
     */
    private String id;
    /**
     * Bounds for the numeric filter. -1 from setAttrs means unset, and the filter is applied only
     * when both bounds are set.
     */
    private int maxNumber;
    private int minNumber;

    //공통 초.
    private final static int COMMON_SECOND = 1000;

    //타이머 객체.
    public Timer timer;

    /**
     * Created on the thread of the first startTimer call and reused after that. Ticks are posted
     * through it so that the label is updated on that thread.
     */
    private Handler uiHandler;
    private Schedule schedule;

    /**
     * Remaining countdown seconds. startTimer and endTimer write it, and each tick decrements it
     * on the handler's thread.
     */
    private int second = 0;

    public CustomEditView(Context context) {
        // This constructor skips setAttrs, so every flag keeps its Java default (false, null or 0)
        // and the field becomes a plain text input.
        super(context);
        init();
    }

    public CustomEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The attributes must be read before init, because init consumes these flags.
        setAttrs(context, attrs);
        init();
    }

    public CustomEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttrs(context, attrs);
        init();
    }

    private void setAttrs(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomEditView,
                0, 0);

        try {
            hintTitle = a.getString(R.styleable.CustomEditView_hintTitle);
            errorTitle = a.getString(R.styleable.CustomEditView_errorTitle);
            guideTitle = a.getString(R.styleable.CustomEditView_guideTitle);
            rightTitle = a.getString(R.styleable.CustomEditView_rightTitle);
            isRightShow = a.getBoolean(R.styleable.CustomEditView_isRightTitleShow, false);
            isPassword = a.getBoolean(R.styleable.CustomEditView_isPassword, false);
            isEmail = a.getBoolean(R.styleable.CustomEditView_isEmail, false);
            isPhone = a.getBoolean(R.styleable.CustomEditView_isPhone, false);
            isNumber = a.getBoolean(R.styleable.CustomEditView_isNumber, false);
            maxLength = a.getInt(R.styleable.CustomEditView_maxLength, -1);
            isMultiline = a.getBoolean(R.styleable.CustomEditView_isMultiline, false);
            isSearchIcon = a.getBoolean(R.styleable.CustomEditView_isSearchIcon, false);
            rightColor = a.getString(R.styleable.CustomEditView_rightTitleColor);
            maxNumber = a.getInt(R.styleable.CustomEditView_maxNumber, -1);
            minNumber = a.getInt(R.styleable.CustomEditView_minNumber, -1);
        } finally {
            a.recycle();
        }
    }

    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so its layout params are set by hand before the
        // root is added to this view.
        binding = ViewEditboxBinding.inflate(inflater);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        binding.getRoot().setLayoutParams(params);
        this.addView(binding.getRoot());
        binding.edCommon.setHint(hintTitle);
        // Only one input type applies, checked in this order: password (numeric or text), email,
        // phone, number, then plain text.
        if(isPassword) {
            if(isNumber)
                binding.edCommon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            else
                binding.edCommon.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if(isEmail)
            binding.edCommon.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        else if(isPhone) {
            binding.edCommon.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.edCommon.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        }
        else if(isNumber) {
            // setFilters replaces the whole filter array. The min/max filter is installed here,
            // before the length filter is appended below, so that both are kept.
            if(maxNumber > -1 && minNumber > -1)
                binding.edCommon.setFilters(new InputFilter[]{new InputFilterMinMax(minNumber + "", maxNumber + "")});
            binding.edCommon.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else
            binding.edCommon.setInputType(InputType.TYPE_CLASS_TEXT);
        if (maxLength > 0) {
            InputFilter[] oldFilters = binding.edCommon.getFilters();
            // Copying the current array keeps any min/max filter: one existing filter becomes a
            // two-element array with the LengthFilter last.
            InputFilter[] filters = Arrays.copyOf(oldFilters, oldFilters.length + 1);
            filters[oldFilters.length] = new InputFilter.LengthFilter(maxLength);
            binding.edCommon.setFilters(filters);
        }
        if(isMultiline) {
            binding.edCommon.setLines(10);
            binding.edCommon.setGravity(Gravity.TOP);
            binding.edCommon.setSingleLine(false);
            binding.edCommon.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            // The cast needs edCommon's parent in the inflated layout to supply LinearLayoutCompat
            // params. The margins are 18 scaled by DefineUtil.DESTINY.
            LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) binding.edCommon.getLayoutParams();
            layoutParams.topMargin = (int) (18 * DefineUtil.DESTINY);
            layoutParams.bottomMargin = (int) (18 * DefineUtil.DESTINY);
            binding.edCommon.setLayoutParams(layoutParams);
        }
        binding.edCommon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Posts code 2 on every text change, including text set through setString or
                // cleared by setInputType.
                if (!TextUtil.isNull(id))
                    EventBus.getDefault().post(new EventData(2, id));
                else
                    EventBus.getDefault().post(new EventData(2));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edCommon.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {// 완료 버튼 누르면
                    if (!TextUtil.isNull(id))
                        EventBus.getDefault().post(new EventData(3, id));
                    else
                        EventBus.getDefault().post(new EventData(3));
                }
                // Returning false leaves the action unconsumed, so the IME's default handling
                // still runs.
                return false;
            }
        });

        binding.imgEditSearch.setVisibility(GONE);
        if (isSearchIcon) {
            binding.imgEditSearch.setVisibility(VISIBLE);
            // The icon posts the same code 3 as the Done action, so one listener handles both as a
            // submit.
            binding.imgEditSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtil.isNull(id))
                        EventBus.getDefault().post(new EventData(3, id));
                    else
                        EventBus.getDefault().post(new EventData(3));
                }
            });
        }


        if (isRightShow) {
            binding.txtRight.setVisibility(VISIBLE);
            binding.txtRight.setText(rightTitle);
            // rightTitleColor has to be set whenever the right label is shown, because it is
            // parsed here.
            binding.txtRight.setTextColor(Color.parseColor(rightColor));
            binding.txtRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 10 carries the label's current text, which is the countdown string
                    // while a timer is running.
                    EventBus.getDefault().post(new EventData(10, binding.txtRight.getText().toString()));
                }
            });
        }
    }

    public void setTextColor(String color) {
        binding.edCommon.setTextColor(Color.parseColor(color));
    }

    public void setImeOptions(int options) {
        binding.edCommon.setImeOptions(options);
    }

    public void setHintTitle(String title) {
        binding.edCommon.setHint(title);
    }

    public String getString() {
        return binding.edCommon.getText().toString();
    }

    public void setString(String s) {
        binding.edCommon.setText(s);
        // Moves the cursor to the end of non-empty text. Null or empty text leaves the selection
        // as it is.
        if (!TextUtil.isNull(s))
            binding.edCommon.setSelection(s.length());
    }

    public void setCursor(BaseActivity activity) {
        // Does nothing on empty text, so the keyboard is not shown for an empty field.
        if (!TextUtil.isNull(binding.edCommon.getText().toString())) {
            binding.edCommon.setSelection(binding.edCommon.getText().toString().length());
            activity.showKeyboard(binding.edCommon);
        }
    }

    public void setRightTitle(String text) {
        binding.txtRight.setText(text);
    }

    public void setRightTitleVisibility(int visible) {
        binding.txtRight.setVisibility(visible);
    }


    public void setInputType(int type) {
        // The text is cleared before the new input type takes effect.
        binding.edCommon.setText(null);
        binding.edCommon.setInputType(type);
    }

    public void setEnable(boolean isEnable) {
        binding.edCommon.setEnabled(isEnable);
    }

    public void setViewId(String id) {
        this.id = id;
    }

    public void showKeyboard(BaseActivity activity) {
        activity.showKeyboard(binding.edCommon);
    }

    public void hiddenKeyboard(BaseActivity activity) {
        activity.hiddenKeyboard(binding.edCommon);
    }

    public void setErrorBg(boolean isSelected) {
        binding.llEditBox.setSelected(isSelected);
    }

    public void setLeftTitleSetting(String leftTitle, String color, int visible) {
        binding.txtLeft.setVisibility(visible);
        binding.txtLeft.setText(leftTitle);
        binding.txtLeft.setTextColor(Color.parseColor(color));
    }

    public void setRightTitle2Setting(String rightTitle2, String color, int visible) {
        binding.txtRight2.setVisibility(visible);
        binding.txtRight2.setText(rightTitle2);
        binding.txtRight2.setTextColor(Color.parseColor(color));
    }

    public void setEditGravity(int gravity) {
        binding.edCommon.setGravity(gravity);
    }

    /**
     * Cancels any running Timer and starts a fresh task that ticks at once and then every
     * COMMON_SECOND milliseconds.
     */
    public void startTimer(int second) {
        this.second = second;
        if (uiHandler == null)
            uiHandler = new Handler();
        if (timer != null) {
            timer.cancel();
        }
        // schedule is replaced before the new timer starts, so ticks still queued from the old
        // task see a mismatch and return without acting.
        schedule = new Schedule();
        timer = new Timer();
        timer.schedule(schedule, 0, COMMON_SECOND);
    }

    /**
     * Resets the count and stops further scheduling. The label keeps its last text.
     */
    public void endTimer() {
        second = 0;
        if (timer != null) {
            timer.cancel();
        }
    }

    private class Schedule extends TimerTask {
        @Override
        public void run() {
            // A TimerTask runs on the Timer's own thread, so the view update is handed to
            // uiHandler.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (schedule != Schedule.this)
                        return;
                    // The count is decremented before it is displayed, so startTimer(180) shows
                    // 02:59 on the first tick.
                    second--;
                    int currentMinute = 0;
                    int currentSeconds = 0;
                    // Trace for startTimer(2): the ticks show 00:01, then 00:00. At -1, endTimer
                    // resets the count to 0, code 13 is posted, and 00:00 is drawn again.
                    if (second < 0) {
                        endTimer();// 제한시간 다 될 때
                        EventBus.getDefault().post(new EventData(13));
                    }
                    // 125 seconds splits into 2 and 5, shown as 02:05.
                    currentMinute = second / 60;
                    currentSeconds = second % 60;
                    String sMinute = (currentMinute < 10) ? "0" + currentMinute : "" + currentMinute;
                    String sSeconds = (currentSeconds < 10) ? "0" + currentSeconds : "" + currentSeconds;
                    binding.txtRight.setText(sMinute + ":" + sSeconds);
                }
            });
        }
    }
}
