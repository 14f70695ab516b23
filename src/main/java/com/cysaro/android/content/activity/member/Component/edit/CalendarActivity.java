/*
 * Shows a CalendarView so the user can pick a date, and hands that date back to the calling screen
 * as year-month-day text. onCreate reads the "typeName", "typeVal" and "typeTitle" extras: typeVal
 * sets the date the calendar first shows, and typeName decides the title fallback and whether the
 * birthday limit applies. Each day the user taps goes through setDate, which overwrites typeVal.
 * The confirm menu item returns typeName and typeVal with RESULT_OK, but only if typeVal is not
 * blank; the home button just closes the screen.
 */
package com.cysaro.android.content.activity.member.Component.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CalendarView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cysaro.android.R;

import et.android.library.helper.Pixel.AppPixel;

import java.util.Calendar;
import java.util.regex.Pattern;

public class CalendarActivity extends AppCompatActivity
{
    //此次傳遞變數
    private String typeName = "";
    /**
     * Date text in year-month-day form, split by hyphens. It is both the value passed in and the
     * value sent back, and setDate overwrites it on each selection; while it is empty, no date has
     * been chosen.
     */
    private String typeVal = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ========== Config ==========
        Window window = getWindow();
        // The translucent flag is cleared and system bar backgrounds are enabled so that the black
        // colour set next can actually paint the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));
        // ============================

        // 設定顯示畫面。
        this.setContentView(R.layout.activity_calendar);

        // 創建 Toolbar 。
        Toolbar myToolbar = this.findViewById(R.id.toolbar);

        // 取得此次 Intent 。
        Intent intent = this.getIntent();

        // 取得傳遞數值。
        if (intent.hasExtra("typeName")) {
            this.typeName = intent.getStringExtra("typeName");
        }

        // 取得傳遞數值。
        if (intent.hasExtra("typeVal")) {
            this.typeVal = intent.getStringExtra("typeVal");
        }

        //設定toolbar title
        TextView mytitle = findViewById(R.id.my_toolbar_title);
        // The title falls back to typeName when the "typeTitle" extra is missing or only
        // whitespace.
        if(intent.hasExtra("typeTitle") && !intent.getStringExtra("typeTitle").trim().isEmpty()) {
            mytitle.setText(intent.getStringExtra("typeTitle"));
        }
        else{
            mytitle.setText(typeName);
        }

        // 將 Toolbar 提出來作為 ActionBar 功能使用。
        this.setSupportActionBar(myToolbar);

        // 取得此次使用之 ActionBar 。
        ActionBar actionbar = this.getSupportActionBar();

        // 設定是否顯示向上之按鈕(預設為 ◀)。
        actionbar.setDisplayHomeAsUpEnabled(true);

        // 設定是否於 ActionBar 上顯示原標題。
        actionbar.setDisplayShowTitleEnabled(false);

        // 取得元件。
        CalendarView mCaledarView = this.findViewById(R.id.calendarView);

        if(!typeVal.trim().isEmpty()){
            // Splits on a literal hyphen, so "1990-05-07" gives ["1990","05","07"]; the value must
            // have three numeric parts, or the parse or the index below throws.
            String[] items = typeVal.split(Pattern.quote("-"));
            Calendar firstDayCalendar = Calendar.getInstance();
            firstDayCalendar.set(Calendar.YEAR, Integer.parseInt(items[0]));
            // Calendar months start at zero, so "05" becomes 4 (May); the time-of-day fields keep
            // the current time from getInstance.
            firstDayCalendar.set(Calendar.MONTH, Integer.parseInt(items[1])-1);
            firstDayCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(items[2]));
            mCaledarView.setDate(firstDayCalendar.getTimeInMillis());
        }

        // For "birthday", the latest date that can be picked is today's date moved back 18 years,
        // so only users at least 18 years old can be chosen.
        if(this.typeName.equals("birthday")){
            Calendar fifteenDaysLater = Calendar.getInstance();
            fifteenDaysLater.add(Calendar.YEAR, -18);
            mCaledarView.setMaxDate(fifteenDaysLater.getTimeInMillis());
        }

        // 設定事件。
        mCaledarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            // CalendarView reports the month from zero, so adding 1 gives the 1 to 12 month that
            // setDate formats.
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // 設定日期。
                CalendarActivity.this.setDate(view, year, month+1, dayOfMonth);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this screen's name to AppPixel each time it comes to the foreground.
        AppPixel.setScreenName(this, "CalendarActivity");
    }

    /**
     * 設定日期。
     *
     * @param view        此次 CalendarView ，不可為 null。
     * @param year        欲設定之年份。
     * @param monthOfYear 欲設定之月份。
     * @param dayOfMonth  欲設定之天數。
     */
    private void setDate(CalendarView view, int year, int monthOfYear, int dayOfMonth) {
        // Pads month and day to two digits: year 2001, month 3, day 9 gives "2001-03-09". The same
        // text is shown in a long toast and stored in typeVal, and confirm returns it.
        Toast.makeText(this.getApplicationContext(), String.valueOf(year) + "-" + (monthOfYear < 10 ? "0" : "") + String.valueOf(monthOfYear) + "-" + (dayOfMonth < 10 ? "0" : "") + String.valueOf(dayOfMonth), Toast.LENGTH_LONG).show();
        typeVal = String.valueOf(year) + "-" + (monthOfYear < 10 ? "0" : "") + String.valueOf(monthOfYear) + "-" + (dayOfMonth < 10 ? "0" : "") + String.valueOf(dayOfMonth);
    }

    /**
     * 接收 OptionMenu 已選取項目事件。
     *
     * @param item 此次已選取之項目。
     * @return true : 接收完成， false反之。
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 取得進入之 ID 。
        int idItem = item.getItemId();

        // 創建意圖。
        Intent intent;

        // 判斷是否為指定控制項目。
        switch (idItem) {
            // 乙事件。
            case R.id.action_confirm: {
                // If no date was passed in and none was tapped, no result is set, so the caller
                // receives the default RESULT_CANCELED; the screen closes either way.
                if(!typeVal.trim().isEmpty()){
                    intent = new Intent();
                    intent.putExtra("typeName", typeName);
                    intent.putExtra("typeVal", typeVal);
                    setResult(RESULT_OK, intent);
                }

                this.finish();

                // 回傳 true 。
                return (true);
            }

            // 甲事件。
            case android.R.id.home: {
                // Closes without setResult, so the caller sees a cancelled result and any date
                // tapped here is dropped.
                this.finish();

                // 回傳 true 。
                return (true);
            }
        }

        // 回傳預設結果。
        return (super.onOptionsItemSelected(item));
    }

    /**
     * new 及填充 Menu 項目。
     *
     * @param menu 欲使用之 Menu 。
     * @return true : 接收完成，false 反之。
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 填充選單。
        this.getMenuInflater().inflate(R.menu.menu_confirm, menu);

        // 回傳 true 。
        return (true);
    }
}
