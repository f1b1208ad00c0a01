/*
 * Lets a student type a class or meeting code by hand and registers attendance with it on the
 * server. The caller builds the start intent with getIntent. Its flag is read once in onCreate and
 * then decides both the labels shown and which details screen opens after success. The submit
 * button starts disabled, and a text watcher enables it only while the field holds at least one
 * character. Submitting sends the user's id and type plus the typed code through the access-token
 * service; success opens a details screen, while a parsed error message or a network failure is
 * shown in a toast.
 */
package social.aan.app.au.activity.attendance.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.student.result.QrCodeResultResponse;
import social.aan.app.au.activity.meeting.details.MeetingDetailsActivity;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class AttendanceWithTextCodeActivity extends BaseActivity {

    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.etCode)
    AppCompatEditText etCode;
    @BindView(R.id.tvSubmit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.tvCodeTitle)
    AppCompatTextView tvCodeTitle;

    /**
     * Read from the intent extra in onCreate and false when the extra is absent; it picks the
     * labels in setDescription and the destination screen in onResponse.
     */
    private boolean isMeetingMode;
    /**
     * Extra key shared by getIntent and onCreate; both must use the same string, or the mode
     * quietly falls back to false.
     */
    private final static String KEY_PASS_MEETING_QR_CODE = "KEY_PASS_MEETING_QR_CODE";

    /**
     * Builds the intent onCreate expects, storing the mode flag under KEY_PASS_MEETING_QR_CODE.
     */
    public static Intent getIntent(Context context, boolean isMeetingMode) {
        Intent starter = new Intent(context, AttendanceWithTextCodeActivity.class);
        starter.putExtra(KEY_PASS_MEETING_QR_CODE, isMeetingMode);
        return starter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_with_text_code);
        // Binding must follow setContentView and come before the helpers below touch the bound
        // views, which would otherwise still be null.
        ButterKnife.bind(this);
        isMeetingMode = getIntent().getBooleanExtra(KEY_PASS_MEETING_QR_CODE, false);
        // The field is empty at launch, so the button starts disabled until validation sees text.
        disable();
        setToolbar();
        setDescription();
        setListeners();
    }

    private void setToolbar() {
        findToolbar(toolbar).setText(getResources().getString(R.string.be_with_code));
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setDescription() {
        if (isMeetingMode) {
            tvCodeTitle.setText("کد جلسه");
            etCode.setHint("کد جلسه را وارد کنید");
        } else {
            tvCodeTitle.setText("کد کلاس");
            etCode.setHint("کد کلاس را وارد کنید");
        }
    }

    private void setListeners() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending an empty string turns the Editable into a String; the code is sent as
                // typed, with no trimming.
                setPresentViaTextCodeCodeAPI(etCode.getText() + "");
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the button tracks the current length: typing one
                // character enables it, and deleting back to empty disables it again.
                validation(etCode.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void validation(String code) {
        if (code.length() > 0) {
            enable();
        } else {
            disable();
        }
    }

    private void enable() {
        tvSubmit.setAlpha(1.0f);
        tvSubmit.setEnabled(true);
    }

    /**
     * The 0.6 alpha only gives the dimmed look; setEnabled(false) is what blocks clicks.
     */
    private void disable() {
        tvSubmit.setAlpha(0.6f);
        tvSubmit.setEnabled(false);
    }

    private void setPresentViaTextCodeCodeAPI(String code) {
        // The application object is cast to ApplicationLoader to read the logged-in university
        // user and to supply the access token for the service.
        ApplicationLoader applicationLoader = (ApplicationLoader) getApplicationContext();

        // Retrofit's enqueue runs the request in the background and delivers onResponse or
        // onFailure back to the activity.
        ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader)
                .setPresentQrStudent(applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType(), code)
                .enqueue(new retrofit2.Callback<QrCodeResultResponse>() {
                    @Override
                    public void onResponse(Call<QrCodeResultResponse> call, Response<QrCodeResultResponse> response) {

                        // Only a successful HTTP status with a parsed body counts as success; its
                        // data is passed unchanged to the next screen.
                        if (response.isSuccessful() && response.body() != null) {
                            SessionEventData sessionEventData = response.body().getData();

                            // Meeting mode opens the meeting details; otherwise the student
                            // attendance details open with the extra flag set to true.
                            if (isMeetingMode) {
                                Log.e("is meeting", "YES");
                                startActivity(MeetingDetailsActivity.getIntent(AttendanceWithTextCodeActivity.this, sessionEventData));
                            } else {
                                Log.e("is meeting", "NO");
                                startActivity(AttendanceStudentDetailsActivity.getIntent(AttendanceWithTextCodeActivity.this, sessionEventData, true));
                            }

                        } else {
                            // For an error response, the raw error body is parsed into MyError to
                            // get the server's message; read or parse failures are only logged and
                            // leave myError null.
                            MyError myError = null;
                            JsonParser parser = new JsonParser();
                            try {
                                if (response.errorBody() != null) {
                                    JsonElement mJson = parser.parse(response.errorBody().string());
                                    Gson gson = new Gson();
                                    myError = gson.fromJson(mJson, MyError.class);
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                            // If no MyError could be built, this failed response shows no message
                            // at all.
                            if (myError != null) {
                                Toast.makeText(AttendanceWithTextCodeActivity.this, myError.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QrCodeResultResponse> call, Throwable t) {
                        // Covers network or conversion failures where no usable HTTP response
                        // arrived, so a generic server error text is shown.
                        Toast.makeText(AttendanceWithTextCodeActivity.this, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
