/*
 * Shows the CLOA login screen or skips it, depending on the stored bearer token. onCreateView
 * parses the CLOA URL set from CLOAPropertyDetailsData as JSON, which must hold GetBearerToken,
 * GetAccessToken and DoSso entries. It then checks whether the saved bearer token is missing,
 * unparsable, expired or within 24 hours of expiring. If so it shows the login form, whose submit
 * runs cloaGetBearerTokenCall; otherwise it nulls the edit fields and starts
 * cloaGetAccessTokenCall at once. The progress and error dialogs are static, shared by all
 * instances, and showProgressBar(false) also resets the edit fields, so it expects them bound.
 */
package com.pelvatro.sentrismartv2.controllers.CLOAPropertyDetails;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.CLOAPropertyDetailsData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.cloaGetAccessTokenCall;
import com.pelvatro.sentrismartv2.tasks.cloaGetBearerTokenCall;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * CLOA property details controller: reads the CLOA URLs from CLOAPropertyDetailsData, asks the
 * user to log in when a new bearer token is needed and then requests the CLOA access token.
 */

public class CLOAPropertyDetailsController extends Controller {

  /**
   * Static, so a dialog opened by one instance is the one later checked and dismissed by any
   * other. The null check before each showProgressBar(true) keeps a second dialog from being
   * stacked over it.
   */
  public static MaterialDialog progressDialog;
  /**
   * Holds the last error dialog, so the OK handler in showErrorMessage can dismiss it.
   */
  public static MaterialDialog errorDialog;
  private JSONObject jsonURL;

  private String sMLSNumber;
  private String sAddress;
  private String sGetAccessTokenURL;
  private String sGetBearerTokenURL;
  private String sDoSsoURL;

  /**
   * True when the user must log in again; onCreateView decides it from the stored token and its
   * expiration.
   */
  private boolean bNeedBearerToken;

  @BindView(R.id.two_auth_bearer_title_t) TextView txtTitle;
  @BindView(R.id.two_auth_username_t_i_l) TextInputLayout txtUserNameLabel;
  @BindView(R.id.two_auth_password_t_i_l) TextInputLayout txtPasswordLabel;
  @BindView(R.id.two_auth_auth_button) Button btnAuthenticate;
  @BindView(R.id.two_auth_username_t_i_e) KeyboardTextInputEditText edtUserName;
  @BindView(R.id.two_auth_password_t_i_e) KeyboardTextInputEditText edtPassword;
  @BindView(R.id.button_cancel) Button btnCancel;

  @NonNull
  @Override
  protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    View view = inflater.inflate(
            R.layout.c_l_o_a_2_auth_layout,
            container,
            false);
    LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
    ButterKnife.bind(this, view);
    // The spinner stays up while the URLs and the token are checked; the login path and the error
    // path take it down again.
    if (progressDialog == null) {
      showProgressBar(true);
    }

    String multiPartURL;
    boolean formatError = false;
    // The full URL is a JSON object string. Any parse failure sets formatError, which skips every
    // later step and leads to the error dialog.
    multiPartURL = CLOAPropertyDetailsData.getCloaFullURL();
    sMLSNumber = CLOAPropertyDetailsData.getCloaMLSNumber();
    sAddress = CLOAPropertyDetailsData.getCloaAddress();

    try {
      jsonURL = new JSONObject(multiPartURL);
    }
    catch (Exception ex) {
      formatError = true;
      LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), false);
      AppData.debuglog("CLOAPropertiesDetails.OnCreate(): failed to get jsonURL from Intent.extras");
    }

    // The three URL checks run in order, and each is skipped once formatError is set, so only the
    // first missing or unreadable key is logged.
    if (!formatError) {
      if (jsonURL.has("GetBearerToken")) {
        try {
          sGetBearerTokenURL = jsonURL.getString("GetBearerToken");
        }
        catch (Exception ex) {
          formatError = true;
          LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), false);
          AppData.debuglog("cloa: Failed to get GetBearerToken URL: " + ex.getMessage());
        }
      }
      else {
        formatError = true;
        AppData.debuglog("cloa: Missing GetBearerToken URL");
      }
    }

    if (!formatError) {
      if (jsonURL.has("GetAccessToken")) {
        try {
          sGetAccessTokenURL = jsonURL.getString("GetAccessToken");
          // Stored back in CLOAPropertyDetailsData because getAccessToken reads the URL from
          // there, not from this field.
          CLOAPropertyDetailsData.setCloaGetAccessTokenURL(sGetAccessTokenURL);
        }
        catch (Exception ex) {
          formatError = true;
          LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), false);
          AppData.debuglog("cloa: Failed to get GetAccessToken URL: " + ex.getMessage());
        }
      }
      else {
        formatError = true;
        AppData.debuglog("cloa: Missing GetAccessToken URL");
      }
    }

    if (!formatError) {
      if (jsonURL.has("DoSso")) {
        try {
          sDoSsoURL = jsonURL.getString("DoSso");
          CLOAPropertyDetailsData.setCloaDoSsoURL(sDoSsoURL);
        }
        catch (Exception ex) {
          formatError = true;
          AppData.debuglog("cloa: Failed to get DoSso URL: " + ex.getMessage());
        }
      }
      else {
        formatError = true;
        AppData.debuglog("cloa: Missing DoSso URL");
      }
    }

    if (!formatError) {
      bNeedBearerToken = false;
      String cloaBearerToken = CLOAPropertyDetailsData.getCloaBearerToken();
      String cloaBearerTokenExpiration = CLOAPropertyDetailsData.getCloaBearerTokenExpiration();

      // An empty token or an empty expiration means there is no usable saved login, so the form is
      // shown without parsing any date.
      if (cloaBearerTokenExpiration.equals("") ||
              cloaBearerToken.equals("")) {
        bNeedBearerToken = true;
      }
      else {
        // Takes the part after the T to find the zone offset. For a time part of
        // 10:00:00.000-05:00, splitting before the minus gives 10:00:00.000 and -05:00, and
        // tzParse[1] is the offset; a plus offset is split the same way.
        String tzOffset = cloaBearerTokenExpiration.split("T")[1];
        String[] tzParse;

        if (tzOffset.contains("-"))
          tzParse = tzOffset.split("(?=-)");
        else
          tzParse = tzOffset.split("(?=[+])");

        tzOffset = tzParse[1];

        SimpleDateFormat objSdf =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

        // With that example the parser's zone becomes UTC-05:00, matching the offset in the
        // string.
        objSdf.setTimeZone(TimeZone.getTimeZone("UTC" + tzOffset));

        java.util.Date dtBearerExpires = null; // bearer token expiration date
        java.util.Date dtCurrent = null;       // current date
        try {
          // A parse failure leaves dtBearerExpires null, which skips the comparison below and
          // leaves bNeedBearerToken true.
          dtBearerExpires = objSdf.parse(cloaBearerTokenExpiration);
        } catch (Exception ex) {
          LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
          AppData.debuglog("CLOAPropertyDetails::multiPartURLcloa: failed parse of bearer token expiration: " + cloaBearerTokenExpiration);
          bNeedBearerToken = true;
        }

        java.util.Date now = new java.util.Date();
        SimpleDateFormat objUtcSdf =
                new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", new java.util.Locale("us"));

        objUtcSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
          // The current time is turned into its default string form and parsed back with a parser
          // set to the UTC zone; if that fails, dtCurrent stays null and a new login is required.
          dtCurrent = objUtcSdf.parse(now.toString());
        } catch (Exception ex) {
          LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
          AppData.debuglog("CLOAPropertyDetails::multiPartURLcloa: failed parse of current date");
          bNeedBearerToken = true;
        }

        if ((dtBearerExpires != null) && (dtCurrent != null)) {
          try {
            // An expired token and a token with under 24 hours left both require a new login. One
            // expiring in 10 hours gives lnDiff 36,000,000 ms, below the 86,400,000 ms limit, so
            // bNeedBearerToken becomes true.
            int c = dtBearerExpires.compareTo(dtCurrent);
            if (c < 0) {
              bNeedBearerToken = true;
            } else {
              long lnDiff = dtBearerExpires.getTime() - dtCurrent.getTime();
              if (lnDiff < TimeUnit.HOURS.toMillis(24)) {
                bNeedBearerToken = true;
              }
            }
          } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
            bNeedBearerToken = true;
          }
        }
      }
    }

    // A format error clears the spinner and shows an error that leaves this screen when
    // acknowledged.
    if (!formatError && bNeedBearerToken) {
      // The form is shown, so the spinner from the start of onCreateView is dismissed and the
      // password field is cleared.
      showProgressBar(false);
      txtTitle.setText(AppData.getLanguageText("cloaauthentication"));
      txtUserNameLabel.setHint(AppData.getLanguageText("usernamesso"));
      txtPasswordLabel.setHint(AppData.getLanguageText("password"));
      btnAuthenticate.setText(AppData.getLanguageText("login"));
      btnCancel.setText(AppData.getLanguageText("cancel"));

      // Submitting reopens the spinner unless one is already showing, then checks and sends the
      // credentials.
      btnAuthenticate.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
              if (progressDialog == null) {
                  showProgressBar(true);
              }
              getBearerToken(null);
          }});

      // Cancel leaves the whole CLOA flow by returning to the router's root controller, not just
      // by popping this screen.
      btnCancel.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            getRouter().popToRoot();
          }});

      // Focusing the password field always clears it, so a partly typed password is not kept.
      edtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override public void onFocusChange(View v, boolean b) {
          if (b) {
            edtPassword.setText("");
          }
        }
      });

      // Enter on the password field submits like the login button, but without opening the spinner
      // first; getBearerToken opens it after its checks.
      edtPassword.setOnKeyListener(new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
          if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                  (keyCode == KeyEvent.KEYCODE_ENTER))
          {
            getBearerToken(null);
            return true;
          }
          return false;
        }});
    }
    else
      if (!formatError) {
        //
        // No need to get bearer token:  just go straight to the CLOA access token
        //
        edtUserName = null;
        // Nulling both edit fields marks this instance as having no login form; onAttach and
        // onDetach check these fields before touching the views.
        edtPassword = null;
        // The spinner opened earlier stays up while the access token call runs.
        getAccessToken(null);
      }
      else {
        showProgressBar(false);
        showErrorMessage(AppData.getLanguageText("error"), "");
      }
    return view;
  }

  @Override
  protected void onAttach(@NonNull View view) {
    super.onAttach(view);
    if (edtUserName != null) {
      // Prefills the last user id saved by getBearerToken. Focus goes to the user name when that
      // is empty, and to the password otherwise.
      edtUserName.setText(CLOAPropertyDetailsData.getCloaUserId());
      View attachTarget;
      if (edtUserName.getText().toString().equals("")) {
        attachTarget = edtUserName;
      } else {
        attachTarget = edtPassword;
      }
      attachTarget.requestFocus();
      // The keyboard request is posted 100 ms later, after the focus request above, rather than
      // made at once.
      attachTarget.postDelayed(new Runnable() {
        @Override
        public void run() {
          SentriSmart.showKeyboard(2, 1);
        }
      }, 100);
    }
  }

  @Override
  protected void onDetach(@NonNull View view) {
    super.onDetach(view);
    // Both fields are cleared on detach, so no credentials stay in the views; the keyboard is
    // hidden only when the login form exists.
    if (edtUserName != null)
      edtUserName.setText("");
    if (edtPassword != null)
      edtPassword.setText("");
    if ((edtPassword != null) && (edtUserName != null))
      SentriSmart.hideKeyboard(getView());
  }

  public void getBearerToken(View v) {
    String sPassword = edtPassword.getText().toString();
    String sUserName = edtUserName.getText().toString();

    // The password is checked before the user name, so when both are empty only the empty-password
    // error shows.
    if (sPassword.equals("")) {
      showError(edtPassword, AppData.getLanguageText("emptypassword"));
    } else if (sUserName.equals("")) {
      showError(edtUserName, AppData.getLanguageText("emptyusername"));
    } else {
      // The user id is saved before the call, which lets onAttach prefill it next time.
      CLOAPropertyDetailsData.setCloaUserId(sUserName);

      if (progressDialog == null) {
        showProgressBar(true);
      }

      //
      // Make the call to get the bearer token
      //
      cloaGetBearerTokenCall getBearerToken = new cloaGetBearerTokenCall();
      // The task gets this controller, the app context and the activity; only the URL and the
      // password are passed to execute.
      getBearerToken.cloapropertydetails = this;
      getBearerToken.context = SentriSmart.getContext();
      getBearerToken.activity = AppData.getActivity();
      getBearerToken.execute(sGetBearerTokenURL, sPassword);
    }
  }

  public void getAccessToken(View v) {
    // Reads the URL stored during onCreateView. An empty value pops this controller through the
    // app-wide router without contacting the server.
    sGetAccessTokenURL = CLOAPropertyDetailsData.getCloaGetAccessTokenURL();
    if (sGetAccessTokenURL.equals("")) {
      AppData.debuglog("CLOAPropertyDetails: Error getting access token URL: Not found");
      AppData.getRouter().popCurrentController();
    }
    else {
      //
      // Make the call to get the access token
      //
      cloaGetAccessTokenCall getAccessToken = new cloaGetAccessTokenCall();
      getAccessToken.cloapropertydetails = this;
      getAccessToken.execute(sGetAccessTokenURL);
    }
  }

  public void showError(KeyboardTextInputEditText controlToFocus, String errorMessage) {
    final KeyboardTextInputEditText control = controlToFocus;
    BrandedNoImageDialog errorDialog = new BrandedNoImageDialog();
    // Unlike showErrorMessage, this dialog keeps the user on the screen: OK returns focus to the
    // named field and reopens the keyboard.
    final MaterialDialog dialog = errorDialog.showDialog(
            AppData.getLanguageText("error"),
            errorMessage, AppData.getLanguageText("ok"));
    errorDialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if (control != null) {
          control.requestFocus();
        }
        SentriSmart.showKeyboard(2, 1);
        dialog.dismiss();
        // Hiding the progress also clears the password and moves focus to the user name field.
        showProgressBar(false);
      }
    });
  }

  public void showErrorMessage(String languageText, String errorMessage) {
    BrandedDialogController brandedDialogController = new BrandedDialogController();
    // Stored in the static errorDialog field, so the click handler below dismisses this exact
    // dialog.
    errorDialog =
            brandedDialogController.showDialog(languageText,
                    "", errorMessage, R.drawable.ic_window_close, AppData.getLanguageText("ok"));
    brandedDialogController.getButton("positive").setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        errorDialog.dismiss();
        getRouter().popCurrentController();
      }
    });
  }


  // Method Name:    showProgressBar
  // Description: A Method invoked to either show or dissmiss the progress bar, depending on the
  //             flag passed
  // Input Arguments: boolean     true to show progress bar, false to hide it
  // Return Values: None
  public void showProgressBar(boolean flag) {
    // Each show creates a new dialog and overwrites progressDialog, which is why callers check for
    // null first.
    if (flag) {
      ProgressDialogController progressDialogController = new ProgressDialogController();
      progressDialog =
              progressDialogController.showProgressDialog("",
                      AppData.getLanguageText("processingresponsefromserver"), "");
      progressDialog.show();
    }
    else
    {
      // Hiding also clears the password and focuses the user name, so both edit fields must be
      // bound when this runs.
      edtPassword.setText("");
      edtUserName.requestFocus();
      // Setting progressDialog back to null lets the next caller open a fresh dialog.
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
        progressDialog = null;
      }
    }
  }
}
