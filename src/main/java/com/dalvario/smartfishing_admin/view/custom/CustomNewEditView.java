/*
 * Wraps an inflated edit-box layout in a FrameLayout and shapes it from XML attributes: input
 * type, input filters, multiline size, a search icon and a clickable right-hand label. setAttrs
 * stores the attributes in fields before init builds the view, so that order in the constructors
 * matters. Text changes, the Done action, search-icon taps and right-label taps are posted on the
 * default EventBus as EventData codes, tagged with the id from setViewId when one is set. A
 * one-second countdown, driven by a java.util.Timer and a Handler, writes mm:ss into the right
 * label and posts another event when it runs out.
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.databinding.ViewEditboxNewBinding;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.InputFilterMinMax;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CustomNewEditView extends FrameLayout {
    /**
     * Timer period in milliseconds, so each countdown tick is one second.
     */
    private final static int COMMON_SECOND = 1000; // 공통 시간 1000 고정
    private ViewEditboxNewBinding binding;
    private boolean isPhone, isPassword, isEmail; // 전화번호, 비밀번호, 이메일
    private boolean isNumber;
    private String hintTitle; // 힌트타이틀
    private String rightTitle; // 우측 title
    private boolean isRightShow; // 우측 title 출력 Visible 여부
    /**
     * Read with default -1; only values above 0 add a length filter, and the no-attribute
     * constructor leaves it at 0.
     */
    private int maxLength; // 최대글자수 체크
    private boolean isMultiline; // 멀티라인 사용
    private String id; // 뷰ID
    private boolean isSearchIcon; // 검색아이콘 쓸지 여부
    private String errorTitle; // 에러타이틀 메시지
    private String guideTitle; // 가이드 타이틀 메시지
    private String rightColor; // Right View Color
    /**
     * maxNumber and minNumber default to -1; the range filter is added only when both are at least
     * 0 and the number branch is taken.
     */
    private int maxNumber;
    private int minNumber;

    /**
     * Skips setAttrs, so every flag stays false and init builds a plain text field with no hint.
     */
    public CustomNewEditView(Context context) {
        super(context);
        init();
    }

    public CustomNewEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be stored before init runs, since init reads these fields to shape the
        // view.
        setAttrs(context, attrs);
        init();
    }

    public CustomNewEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttrs(context, attrs);
        init();
    }

    /**
     * 어트리뷰트 지정
     */
    private void setAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomEditView, 0, 0);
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

            //Max Min input insert
            maxNumber = a.getInt(R.styleable.CustomEditView_maxNumber, -1);
            minNumber = a.getInt(R.styleable.CustomEditView_minNumber, -1);
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            a.recycle();
        }
    }

    /**
     * 초기화
     */
    public void init() {
        // Inflated without a parent and added by hand, so layout params are set explicitly to fill
        // this frame.
        binding = ViewEditboxNewBinding.inflate((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.getRoot().setLayoutParams(params);
        this.addView(binding.getRoot());

        // 메시지 Hint
        binding.edCommon.setHint(hintTitle);

        // Branches are exclusive and checked in this order: password over email, email over phone,
        // phone over number; isNumber only turns the password branch into a numeric password.
        if (isPassword) { // 비밀번호 입력
            if (isNumber) {
                binding.edCommon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD); // 비밀번호의 숫자입력
            } else {
                binding.edCommon.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 비밀번호
            }

        } else if (isEmail) { // 이메일 입력
            binding.edCommon.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS); // 이메일

        } else if (isPhone) { // 전화번호 Number만 입력
            binding.edCommon.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.edCommon.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        } else if (isNumber) { // 수입력
            // 최소/최대값 제한
            if(maxNumber > -1 && minNumber > -1){
                // setFilters replaces any earlier filters; the limits are passed as strings, e.g.
                // minNumber 1 and maxNumber 99 become "1" and "99".
                binding.edCommon.setFilters(new InputFilter[]{ new InputFilterMinMax(""+minNumber, ""+maxNumber) });
            }
            binding.edCommon.setInputType(InputType.TYPE_CLASS_NUMBER); // 숫자

        } else {
            binding.edCommon.setInputType(InputType.TYPE_CLASS_TEXT); // 택스트만 입력
        }

        // 최대 글자수 제한
        if (maxLength > 0) {
            // The length filter is appended to the existing filters, so a min/max filter set in
            // the number branch stays in effect.
            InputFilter[] current = binding.edCommon.getFilters();
            // Example: with the range filter present, current has length 1 and the new array is
            // [range filter, LengthFilter(maxLength)].
            InputFilter[] filters = Arrays.copyOf(current, current.length + 1);
            filters[current.length] = new InputFilter.LengthFilter(maxLength);
            binding.edCommon.setFilters(filters);
        }

        // 멀티라인
        if (isMultiline) {
            // Shows ten lines, starts text at the top and allows wrapping.
            binding.edCommon.setLines(10);
            binding.edCommon.setGravity(Gravity.TOP);
            binding.edCommon.setSingleLine(false);
            binding.edCommon.setImeOptions(0x40000000);


            // The cast requires edCommon's layout params to be LinearLayoutCompat params in the
            // inflated layout; otherwise it throws ClassCastException.
            LinearLayoutCompat.LayoutParams edParam = (LinearLayoutCompat.LayoutParams)binding.edCommon.getLayoutParams();
            // Margins are 18 times DefineUtil.DESTINY, truncated to int, e.g. 18 * 2.5 gives 45.
            edParam.topMargin = (int)(18 * DefineUtil.DESTINY);
            edParam.bottomMargin = (int)(18 * DefineUtil.DESTINY);

            // Reassigning the params makes the new margins take effect.
            binding.edCommon.setLayoutParams(edParam);
        }

        // 문자열 입력 이벤트 리스너
        binding.edCommon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 입력 중일때
                if(!TextUtil.isNull(id)){
                    // Runs on every change, including setText from setString and setInputType;
                    // code 2 carries the view id when one is set so listeners can tell boxes
                    // apart.
                    EventBus.getDefault().post(new EventData(2, id));
                } else {
                    EventBus.getDefault().post(new EventData(2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing
            }
        });

        // 문자열 입력 완료 이벤트 리스너
        binding.edCommon.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action posts; other actions are ignored.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // 입력 완료시
                    if(!TextUtil.isNull(id)){
                        EventBus.getDefault().post(new EventData(3, id));
                    } else {
                        EventBus.getDefault().post(new EventData(3));
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        // 검색 아이콘 처리
        binding.imgEditSearch.setVisibility(GONE);
        if (isSearchIcon) {
            binding.imgEditSearch.setVisibility(VISIBLE);
            binding.imgEditSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 입력 완료시
                    if(!TextUtil.isNull(id)){
                        // Posts the same code 3 as the Done action, so listeners treat a tap as
                        // finishing input.
                        EventBus.getDefault().post(new EventData(3, id));
                    } else {
                        EventBus.getDefault().post(new EventData(3));
                    }
                }
            });
        }

        // Right Title
        if (isRightShow) {
            binding.txtRight.setVisibility(VISIBLE);
            binding.txtRight.setText(rightTitle);
            // Color.parseColor throws IllegalArgumentException on text it cannot parse, so
            // rightTitleColor must be given whenever the right title is shown.
            binding.txtRight.setTextColor(Color.parseColor(rightColor));
            binding.txtRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the label's current text, which may be a countdown value written by
                    // the timer rather than rightTitle.
                    EventBus.getDefault().post(new EventData(10, binding.txtRight.getText().toString()));
                }
            });
        }
    }

    public void setTextColor(String color){
        binding.edCommon.setTextColor(Color.parseColor(color));
    }

    public void setImeOptions(int type){
        binding.edCommon.setImeOptions(type);
    }

    /**
     * Hint Text 설정
     */
    public void setHintTitle(String title){
        binding.edCommon.setHint(title);
    }

    /**
     * 문자열 리턴
     */
    public String getString(){
        return binding.edCommon.getText().toString();
    }

    /**
     * 문자열 설정
     */
    public void  setString(String s){
        binding.edCommon.setText(s);
        // The cursor moves to the end only when TextUtil.isNull does not hold for s.
        if(!TextUtil.isNull(s))
            binding.edCommon.setSelection(s.length());
    }

    /**
     * 커서 설정
     */
    public void setCursor(BaseActivity activity){
        // The cursor moves and the keyboard opens only when TextUtil.isNull does not hold for the
        // current text; otherwise nothing happens.
        if(!TextUtil.isNull(binding.edCommon.getText().toString())){
            binding.edCommon.setSelection(binding.edCommon.getText().toString().length());
            activity.showKeyboard(binding.edCommon);
        }
    }

    public void setRightTitle(String title){
        binding.txtRight.setText(title);
    }

    public void setRightTitleVisibility(int visibility){
        binding.txtRight.setVisibility(visibility);
    }

    /**
     * Input Type 설정
     */
    public void setInputType(int inputtype){
        // Clearing the text before switching type also fires the watcher's change event.
        binding.edCommon.setText(null); // 입력 텍스트 초기화
        binding.edCommon.setInputType(inputtype);
    }

    public void setEnable(boolean isAble){
        binding.edCommon.setEnabled(isAble);
    }

    /**
     * Set this before input starts; events posted earlier carry no id.
     */
    public void setViewId(String id){
        this.id = id;
    }

    /**
     * 강제 키보드 활성화
     */
    public void showKeyboard(BaseActivity activity){
        activity.showKeyboard(binding.edCommon);
    }

    /**
     * 강제 키보드 비활성화
     */
    public void hiddenKeyboard(BaseActivity activity){
        activity.hiddenKeyboard(binding.edCommon);
    }

    // Input EditBox 가이드라인 모드 지정
    public void setErrorBg(boolean mode){
        // Only toggles the selected state of the box container; the look for that state comes from
        // its background.
        binding.llEditBox.setSelected(mode);
    }

    /**
     * SetLeftTitleSetting
     */
    public void setLeftTitleSetting(String title, String color, int visibility){
        binding.txtLeft.setVisibility(visibility);
        binding.txtLeft.setText(title);
        // color must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB".
        binding.txtLeft.setTextColor(Color.parseColor(color));
    }

    public void setRightTitle2Setting(String title, String color, int visibility){
        binding.txtRight2.setVisibility(visibility);
        binding.txtRight2.setText(title);
        binding.txtRight2.setTextColor(Color.parseColor(color));
    }

    /*
     * @What Edit Text Gravity
     *
     */
    public void setEditGravity(int mode){
        binding.edCommon.setGravity(mode);
    }

    /**
     * 시간지정(초) (60 : 1분, 100 : 1분40초, 5 : 5초)
     */
    private int second = 0;
    /**
     * Created on the first startTimer call with the no-argument constructor, so it binds to the
     * calling thread's Looper and ticks run on that thread.
     */
    private Handler uiHandler;
    /**
     * The Schedule currently in use; ticks from a replaced Schedule compare against it and do
     * nothing.
     */
    private Schedule schedule;
    public Timer timer;

    /**
     * Restarting cancels the previous Timer and replaces schedule, so a restarted countdown does
     * not run alongside the old one.
     */
    public void startTimer(int time){
        this.second = time;
        if(uiHandler == null){
            uiHandler = new Handler();
        }

        if(timer != null) timer.cancel();

        // 스케쥴
        schedule = new Schedule();
        timer = new Timer();
        // The first tick runs at once, so startTimer(100) shows 01:39 immediately: 99 / 60 = 1
        // minute, 99 % 60 = 39 seconds.
        timer.schedule(schedule, 0, COMMON_SECOND); // 1초에 한번씩 쓰레드 돌림
    }

    public void endTimer(){
        this.second = 0;
        // Resets the count and stops future ticks; the label keeps its last text.
        if(timer != null) timer.cancel();
    }

    private class Schedule extends TimerTask {
        @Override
        public void run() {
            // The TimerTask runs on the Timer's own thread, so the label update is posted to
            // uiHandler instead of touching the view here.
            uiHandler.post(new Runnable() {
                public void run() {
                    // Drops ticks queued by a Schedule that startTimer has since replaced.
                    if (schedule != Schedule.this)
                        return;
                    second--;
                    // The tick after 00:00 takes second below 0; endTimer resets it to 0, so the
                    // label stays at 00:00 while code 13 is posted.
                    if(second < 0){
                        endTimer();
                        EventBus.getDefault().post(new EventData(13));
                    }

                    int minutes = second / 60;
                    int secondFilter = second % 60;

                    // Pads each part to two digits, e.g. 125 seconds gives 02:05.
                    String min = minutes < 10 ? "0" + minutes : minutes + "";
                    String sec = secondFilter < 10 ? "0" + secondFilter : secondFilter + "";
                    binding.txtRight.setText(min + ":" + sec);
                }
            });
        }
    }

}
