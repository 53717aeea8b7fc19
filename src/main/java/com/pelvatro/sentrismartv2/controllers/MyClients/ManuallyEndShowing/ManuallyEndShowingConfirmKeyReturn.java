/*
 * Asks the agent to return the key while manually ending a showing, and turns that request into a
 * return-key access-code call. The return button pushes ReturnKeyBLE when AppData reports an
 * in-visit BLE session. Otherwise the agent authenticates by fingerprint or PIN. Each route stores
 * the PIN and lockbox serial in AccessCodeData, then getAccessCode shows a cancellable progress
 * dialog and runs AccessCodeCall with this controller as caller. The public methods
 * getCBSCodeNonBLE and showMACDialog are not called here; they prompt for a CBS code or push
 * MobileAccessCodeKeyReturnController. The static fields view, bUseTouchID, sStoredPIN and
 * getMACProgressDialog are shared by every instance of this controller.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing;

import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.SessionAuth;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.MobileAccessCodeKeyReturnController;
import com.pelvatro.sentrismartv2.controllers.MyClients.ReturnKeyBLE;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.DialogHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.FingerprintAuthDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.PinEntryDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.data.AccessCodeData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.OneDayCodeData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.BluetoothLeService;
import com.pelvatro.sentrismartv2.tasks.AccessCodeCall;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * deliverResponse ignores its argument and onError only writes a debug log, so neither changes
 * what the screen shows.
 */
public class ManuallyEndShowingConfirmKeyReturn extends Controller implements ResponseView {

   public static final String TAG_END_SHOWING_CONFIRM_RETURN_KEY = "ManuallyEndShowingConfirmKeyReturnController";
   /**
    * Captured from PropertiesData when the record-based constructor runs; the Bundle constructor
    * leaves it null.
    */
   private PropertyRecord selectedProperty;
   /**
    * Static, so one value is shared by all instances. onCreateView reloads it from AppData, and
    * setUseTouchID(false) clears it when the agent cancels the fingerprint prompt to use a PIN, so
    * later non-BLE attempts go straight to the PIN dialog.
    */
   private static boolean bUseTouchID;

   /**
    * Forwarded unchanged to ReturnKeyBLE, ManuallyEndShowingSuccess and
    * MobileAccessCodeKeyReturnController; it is null after the Bundle constructor.
    */
   private ShowingsRecord showingsRecord;
   @BindView(R.id.text_message)
   TextView textMessage;
   @BindView(R.id.text_title)
   TextView textTitle;
   @BindView(R.id.button_return_key)
   Button buttonReturnKey;
   @BindView(R.id.dismiss_text)
   TextView dismissText;
   private BluetoothLeService mBluetoothLeService;
   private Boolean agentCalendar = false;
   /**
    * Holds the PIN dialog that is currently open; getPIN dismisses a visible one before opening
    * another, so at most one stays on screen.
    */
   private MaterialDialog enterPINDialog = null;
   private MaterialDialog fingerPrinterDialog = null;
   /**
    * Static so that closeMACProgress can dismiss it without an instance; getMACProgress also
    * registers it with AccessCodeData.
    */
   private static MaterialDialog getMACProgressDialog = null;
   /**
    * Holds the last PIN accepted by this screen. It is set on fingerprint success and on a
    * validatePIN result of OK, and cleared at the start of every validatePIN call.
    */
   private static String sStoredPIN = null;

   /**
    * Holds the most recently inflated view for static access; onDestroyView clears it only when
    * the destroyed view is the one stored here.
    */
   public static View view;

   public ManuallyEndShowingConfirmKeyReturn(ShowingsRecord showingsRecord, Boolean agentCalendar) {

      this.showingsRecord = showingsRecord;
      this.agentCalendar = agentCalendar;
      this.selectedProperty = PropertiesData.getSelectedPropertyRecord();
   }

   /**
    * Leaves showingsRecord and selectedProperty null and agentCalendar false.
    */
   public ManuallyEndShowingConfirmKeyReturn(Bundle args) {
      super(args);
   }

   @Override
   public void deliverResponse(Object response) {

   }

   @Override
   public void onError(Throwable ex) {
      AppData.debuglog("Client removal exception: " + ex.getMessage());

   }

   @NonNull
   @Override
   protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

      // attachToRoot is false because Conductor adds the returned view to the container itself.
      view = inflater.inflate(R.layout.controller_manually_end_showing_confirm_key_return, container, false);
      LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

      SentriSmart application = (SentriSmart) getApplicationContext();

      SentriSmart.appComponent.inject(this);

      // Must run before the setText calls below, because the bound view fields are null until
      // binding assigns them.
      ButterKnife.bind(this, view);
      // Refreshes the shared flag from the app setting every time the view is created, undoing an
      // earlier setUseTouchID(false).
      bUseTouchID = AppData.getUseTouchIDInApp();

      buttonReturnKey.setText(AppData.getLanguageText("returnkey"));
      dismissText.setText(AppData.getLanguageText("dismiss"));
      textMessage.setText(AppData.getLanguageText("returnkeymessage"));
      textTitle.setText(AppData.getLanguageText("returnkeytitlemessage"));
      ((MainActivity) getActivity()).hideAllIcons();




      return view;
   }

   @OnClick(R.id.button_return_key)
   public void returnKeyClick() {

      // When a BLE visit is active, the key return goes through ReturnKeyBLE and no PIN or
      // access-code request happens here.
      if (AppData.getInVisitBLE()) {
         getRouter().pushController(RouterTransaction.with(new ReturnKeyBLE(showingsRecord, agentCalendar))
                 .pushChangeHandler(new HorizontalChangeHandler())
                 .popChangeHandler(new HorizontalChangeHandler())
                 .tag("ReturnKeyBLE"));

      } else {
         DealWithNonBLE();
      }
   }

   @OnClick(R.id.dismiss_text)
   public void skipClick() {

      // Skipping the key return moves straight to the success screen, passing true as its third
      // argument.
      getRouter().pushController(RouterTransaction.with(new ManuallyEndShowingSuccess(showingsRecord, agentCalendar, true))
              .pushChangeHandler(new HorizontalChangeHandler())
              .popChangeHandler(new HorizontalChangeHandler())
              .tag("ManuallyEndShowingSuccessController"));
   }


   private void DealWithNonBLE() {

      // Both flags must be true. For example, with the app setting on but bUseTouchID cleared by
      // an earlier cancel, the PIN dialog opens instead.
      if (AppData.getUseTouchIDInApp() && bUseTouchID) {
         authWithFingerprint();
      } else {
         getPIN(AppData.getLanguageText("enterpin"));
      }
   }

   private void authWithFingerprint() {

      final FingerprintAuthDialogFragment dialogClass = new FingerprintAuthDialogFragment();
      // Reset first so that the flag reads true only after onAuthenticationSucceeded runs.
      AppData.setOpenLBWithFingerprint(false);

      final FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback() {
         @Override
         public void onAuthenticationError(int errorCode, CharSequence errString) {
            AppData.setOpenLBWithFingerprint(false);

            // A cancel with bCancel set only closes the dialog. Any other cancel opens the PIN
            // dialog and turns fingerprint off for later attempts.
            if (errorCode == SentriSmart.SS_FINGERPRINT_AUTH_CANCELED.intValue()) {
               if (dialogClass.bCancel) {
                  dialogClass.dismissDialog();
               } else {
                  // We're cancelling so prompt for PIN
                  getPIN(AppData.getLanguageText("enterpin"));
                  dialogClass.dismissDialog();
                  setUseTouchID(false);
               }
            } else {
               // Any other error closes the prompt and shows a warning dialog whose positive
               // button opens the PIN dialog.
               dialogClass.dismissDialog();
               showFailedFingerprint(AppData.getLanguageText("enterpin"));
            }
         }

         @Override
         public void onAuthenticationFailed() {
            // A single failed match only updates the message; the prompt stays open so the agent
            // can try again.
            dialogClass.setErrorMessage("Authentication Failed");
            AppData.setOpenLBWithFingerprint(false);
         }

         @Override
         public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            dialogClass.setErrorMessage((String) helpString);
            AppData.setOpenLBWithFingerprint(false);
         }

         @Override
         public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            dialogClass.dismissDialog();
            AppData.setOpenLBWithFingerprint(true);

            // No typed PIN exists on this path, so the PIN sent with the request is built from
            // SessionAuth's user app ID bytes as a lowercase string, with the fingerprint flag set
            // to "1".
            SessionAuth saKeysResult = new SessionAuth(LockboxData.getIsGen4());

            sStoredPIN = mBluetoothLeService.byteArrayToString(saKeysResult.getUserAppID5()).toLowerCase();
            AccessCodeData.setPIN(sStoredPIN);
            AccessCodeData.setFingerprint("1");
            AccessCodeData.setLBSN(LockboxData.getLBSN());
            getAccessCode();
         }
      };

      // The arguments are the title, an empty line, the label for switching to PIN entry, and the
      // cancel label.
      fingerPrinterDialog = dialogClass.showFingerprintDialog(
              AppData.getLanguageText("getfingerprint"),
              "",
              AppData.getLanguageText("enterpin"),
              AppData.getLanguageText("cancel"),
              callback);
   }

   public static void closeMACProgress() {

      if (getMACProgressDialog != null && getMACProgressDialog.isShowing()) {
         getMACProgressDialog.dismiss();
      }
   }

   /**
    * The cancel button dismisses the dialog, clears the static reference and cancels any AsyncTask
    * held in AccessCodeData, allowing it to interrupt its thread.
    */
   public void getMACProgress() {
      ProgressDialogController pDlg = new ProgressDialogController();
      getMACProgressDialog = pDlg.showProgressDialog("", AppData.getLanguageText("retrievingmac"), AppData.getLanguageText("cancel"));
      getMACProgressDialog.getActionButton(DialogAction.NEUTRAL).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            getMACProgressDialog.dismiss();
            getMACProgressDialog = null;

            AsyncTask<String, Void, JSONObject> task = AccessCodeData.getTask();
            if (task != null) {
               task.cancel(true);
            }
         }
      });
      AccessCodeData.setGetMACProgressDlg(getMACProgressDialog);
   }

   /**
    * Callers must have stored the PIN and lockbox serial in AccessCodeData first. The progress
    * dialog is created before the task starts, so AccessCodeData already holds it when the request
    * begins.
    */
   public void getAccessCode() {
      getMACProgress();
      AccessCodeCall generateOneDayAccessCode = new AccessCodeCall();
      generateOneDayAccessCode.bReturnKey = true;
      generateOneDayAccessCode.setCallingController(this);
      generateOneDayAccessCode.execute();
   }

   /**
    * isError only selects which language key is used as the title. Whatever is entered becomes the
    * CBS code in AccessCodeData, and the access-code request runs again.
    */
   public void getCBSCodeNonBLE(boolean isError) {

      String titleString = isError ? AppData.getLanguageText("SE-80027") : AppData.getLanguageText("SE-80026");
      final PinEntryDialog pDlg = new PinEntryDialog();
      final MaterialDialog enterCBSDialog = pDlg.showDialog(titleString, "", AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
      KeyboardEditText keyboardEditText = (KeyboardEditText) enterCBSDialog.getCustomView().findViewById(R.id.edittext_pin);
      final EditText editTextCBS = keyboardEditText;
      editTextCBS.setOnKeyListener(new View.OnKeyListener() {
         @Override
         public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down Enter event is acted on, so one press does not submit twice. Empty
            // input is ignored and the dialog stays open.
            if ((event.getAction() == KeyEvent.ACTION_DOWN)
                    && (keyCode == KeyEvent.KEYCODE_ENTER)
                    && (editTextCBS != null && !editTextCBS.getText().toString().equals(""))) {

               enterCBSDialog.dismiss();
               String CBSEnteredValue = editTextCBS.getText().toString();
               editTextCBS.setText("");
               AccessCodeData.setCBSCode(CBSEnteredValue);
               getAccessCode();
               SentriSmart.showKeyboard();
               return true;
            }
            return false;
         }
      });

      View positiveAction = pDlg.getButton("positive");
      View neutralAction = pDlg.getButton("neutral");
      positiveAction.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // An empty field leaves the dialog open without starting a request.
            if (editTextCBS == null || editTextCBS.getText().toString().equals("")) {
               return;
            }
            enterCBSDialog.dismiss();
            try {
               enterCBSDialog.dismiss();
               String CBSEnteredValue = editTextCBS.getText().toString();
               editTextCBS.setText("");
               AccessCodeData.setCBSCode(CBSEnteredValue);
               getAccessCode();
               SentriSmart.showKeyboard();
            } catch (Exception ex) {
               LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
               AppData.debuglog("CBS entered exception: " + ex.getMessage());
               // On an exception the same prompt is shown again with the same isError value.
               getCBSCodeNonBLE(isError);
            }
         }
      });

      neutralAction.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Cancel only closes the dialog; no CBS code is stored and no request is made.
            enterCBSDialog.dismiss();
         }
      });

      SentriSmart.showKeyboard();
   }

   private void showFailedFingerprint(final String sMessage) {

      BrandedDialogController pDlg = new BrandedDialogController();
      // The positive button is labelled with the "usepin" text and the neutral button with
      // "cancel".
      final MaterialDialog failedFingerprintDialog = pDlg.showDialog("", "", AppData.getLanguageText("failedpinattemptmessage"), R.drawable.image_warning, AppData.getLanguageText("usepin"), AppData.getLanguageText("cancel"));

      View positiveAction = pDlg.getButton("positive");
      View neutralAction = pDlg.getButton("neutral");

      positiveAction.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            failedFingerprintDialog.dismiss();
            getPIN(sMessage);
         }
      });

      neutralAction.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            failedFingerprintDialog.dismiss();
         }
      });
   }

   /**
    * Both title and message are language keys, resolved through AppData. When goToInitialize is
    * true, pressing OK pops the app router back to its root before the dialog closes.
    */
   public static void showMessage(String message, String title, final Boolean goToInitialize) {

      final BrandedNoImageDialog pDlg = new BrandedNoImageDialog();
      final MaterialDialog dlg = pDlg.showDialog(AppData.getLanguageText(title), AppData.getLanguageText(message), AppData.getLanguageText("ok"));

      View positiveButton = pDlg.getButton("positive");

      positiveButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (goToInitialize) {
               AppData.getRouter().popToRoot();
            }

            dlg.dismiss();
         }
      });
   }

   /**
    * The lockout status is checked before a dialog opens, so during a lockout the agent sees the
    * lockout notice instead of a PIN field.
    */
   private void getPIN(final String message) {
      if (enterPINDialog != null && enterPINDialog.isShowing()) {
         enterPINDialog.dismiss();
      }

      AppData.PIN_RESULT result = AppData.getPINStatus();

      switch (result) {
         case UNLOCKED:
            final PinEntryDialog pDlg = new PinEntryDialog();

            // validatePIN passes this key's text after an INVALID result, so only a retry after a
            // wrong PIN gets the extra "idontknowmypin" button.
            if (message.equals(AppData.getLanguageText("SE-80015"))) {
               //Show dialog with I don't know my PIN
               enterPINDialog = pDlg.showDialog(message, "", AppData.getLanguageText("getkeybutton"), AppData.getLanguageText("cancel"), AppData.getLanguageText("idontknowmypin"));
            } else {
               enterPINDialog = pDlg.showDialog(message, "", AppData.getLanguageText("getkeybutton"), AppData.getLanguageText("cancel"));
            }
            // PIN entry field of the dialog
            final KeyboardEditText editTextPIN = (KeyboardEditText) enterPINDialog.getCustomView().findViewById(R.id.edittext_pin);
            editTextPIN.requestFocus();
            //Display Keyboard;
            SentriSmart.showKeyboard();

            editTextPIN.setOnKeyListener(new View.OnKeyListener() {
               @Override
               public boolean onKey(View v, int keyCode, KeyEvent event) {

                  // Enter submits whatever is in the field without an emptiness check;
                  // AppData.validatePIN decides whether the value is acceptable.
                  if ((event.getAction() == KeyEvent.ACTION_DOWN)
                          && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                     String sPin = editTextPIN.getText().toString();
                     SentriSmart.showKeyboard();
                     validatePIN(sPin);
                     return true;
                  }
                  return false;
               }
            });

            View positiveAction = pDlg.getButton("positive");
            View neutralAction = pDlg.getButton("neutral");

            positiveAction.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  try {
                     String sStoredPIN = editTextPIN.getText().toString();
                     validatePIN(sStoredPIN);
                     SentriSmart.showKeyboard();
                  } catch (Exception ex) {
                     LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
                     AppData.debuglog("getPIN() exception: " + ex.getMessage());
                  }
               }
            });

            neutralAction.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  enterPINDialog.dismiss();
                  SentriSmart.showKeyboard();
               }
            });

            break;
         // All three lockout lengths close any open PIN dialog and show the lockout notice for
         // that result.
         case ONE_MINUTE:
         case FIVE_MINUTES:
         case SIXTY_MINUTES:
            if (enterPINDialog != null && enterPINDialog.isShowing()) {
               enterPINDialog.dismiss();
            }

            DialogHelper.showPINLockout(result);
            break;
      }
   }

   private void validatePIN(String sStoredPIN) {
      // validate the entered PIN

      ManuallyEndShowingConfirmKeyReturn.sStoredPIN = null;
      AppData.PIN_RESULT result = AppData.validatePIN(sStoredPIN, getActivity());

      switch (result) {
         // On OK the dialog closes, AccessCodeData receives the lockbox serial and PIN, and the
         // request starts; the PIN is copied to the static field only after that.
         case OK:
            enterPINDialog.dismiss();
            AccessCodeData.setLBSN(LockboxData.getLBSN());
            AccessCodeData.setPIN(sStoredPIN);
            getAccessCode();
            ManuallyEndShowingConfirmKeyReturn.sStoredPIN = sStoredPIN;
            break;
         case INVALID:
            // Reopens the PIN dialog with this key's text, which is the case in getPIN that adds
            // the extra button.
            getPIN(AppData.getLanguageText("SE-80015"));
            break;
         case WARNING:
            // WARNING shows the lockout notice but leaves the PIN dialog open.
            DialogHelper.showPINLockout(result);
            break;
         case ONE_MINUTE:
         case FIVE_MINUTES:
         case SIXTY_MINUTES:
            if (enterPINDialog != null && enterPINDialog.isShowing()) {
               enterPINDialog.dismiss();
            }

            DialogHelper.showPINLockout(result);
            break;
         default:
            break;
      }
   }

   /**
    * Records the lockbox serial and address in OneDayCodeData, then pushes the code screen on
    * AppData's router rather than this controller's router.
    */
   public void showMACDialog(String OneDayCode, String itemLBSN, String itemAddress) {

      OneDayCodeData.setLBSN(itemLBSN);
      OneDayCodeData.setAddress(itemAddress);

      // Uses the device's default time zone. For example, the date comes out as a four-digit year,
      // two-digit month and two-digit day joined by hyphens.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      Date now = new Date();
      String today = sdf.format(now);

      AppData.getRouter().pushController(RouterTransaction.with(new MobileAccessCodeKeyReturnController(
              OneDayCode,
              itemLBSN,
              itemAddress,
              today,
              showingsRecord,agentCalendar))
              .pushChangeHandler(new HorizontalChangeHandler())
              .popChangeHandler(new HorizontalChangeHandler())
              .tag(TAG_END_SHOWING_CONFIRM_RETURN_KEY));
   }

   private static void setUseTouchID(boolean bTouch) {
      bUseTouchID = bTouch;
   }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Compares by identity, so a view that a newer instance stored in the static field is left
        // in place.
        if (ManuallyEndShowingConfirmKeyReturn.view == view) {
            ManuallyEndShowingConfirmKeyReturn.view = null;
        }
    }
}
