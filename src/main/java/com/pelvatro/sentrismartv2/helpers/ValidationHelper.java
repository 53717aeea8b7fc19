/*
 * Checks a mixed set of form widgets, marks each empty or invalid one with an error and requests
 * focus on it, and returns false if any check failed. Every argument is examined even after a
 * failure, so all bad fields are flagged. Argument types it does not recognise are ignored.
 */
package com.pelvatro.sentrismartv2.helpers;

import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvatro.sentrismartv2.adapters.FormViewContainer;

import java.util.List;

public class ValidationHelper {

 	public static boolean validateFields(Object... params)
	{
		boolean valid = true;

		for (Object param : params)
		{
			if(param instanceof EditText)
			{
				EditText editText = (EditText) param;
				// Clearing the error first removes the old message from a field that has been
				// fixed since the last call.
				editText.setError(null);

				if(editText.getVisibility() == View.VISIBLE && editText.getText().toString().equals(""))
				{
					editText.requestFocus();
					editText.setError("Required");

					valid =  false;
				}

				// This is exact equality, so an email field with any extra input-type flag skips
				// the check. Visibility is not tested here, so a hidden, empty email field still
				// fails.
				if(editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS))
				{
					boolean isEmail = Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString()).matches();

					if(editText.getText().toString().isEmpty()){
						editText.requestFocus();
						editText.setError("Required");
					}
					else if(!isEmail)
					{
						editText.requestFocus();
						editText.setError("Invalid email");

					}
					else
					{
						// A valid email skips the valid = false below. Both failure branches fall
						// through to it.
						continue;
					}

					valid =  false;
				}
			}
			else if(param instanceof Spinner)
			{
				Spinner spinner = (Spinner) param;
				TextView textView = (TextView) spinner.getSelectedView();
				Object item = spinner.getAdapter().getItem(0);

				textView.setError(null);
				// Adapter item 0 is treated as the placeholder. If the shown text equals it,
				// nothing real has been chosen.
				if(textView.getText().toString().equals(item.toString())){
					spinner.requestFocus();
					textView.setError("Required");
					valid =  false;
				}
			}
			else if(param instanceof FormViewContainer)
			{
				FormViewContainer container = (FormViewContainer) param;
				container.getTextView().setError(null);

				if(container.getView() instanceof RadioGroup){
					RadioGroup radioGroup = (RadioGroup) container.getView();
					// RadioGroup returns -1 when no button is checked.
					if(radioGroup.getCheckedRadioButtonId() == -1){
						container.getTextView().setError("Selection required");
						container.getTextView().requestFocus();
						valid =  false;
					}
				}
			}
			else if(param instanceof List)
			{

				// Only FormViewContainer entries that hold a RatingBar are checked. A rating of 0
				// counts as unrated.
				List<Object> list = (List<Object>) param;
				for (Object item : list)
				{
					if(item instanceof FormViewContainer)
					{
						FormViewContainer container = (FormViewContainer) item;
						container.getTextView().setError(null);
						if(container.getView() instanceof RatingBar)
						{
							RatingBar ratingBar = (RatingBar) container.getView();
							if(ratingBar.getRating() == 0)
							{
								container.getTextView().setError("Rating required");
								container.getTextView().requestFocus();
								valid =  false;

							}
						}
					}
				}
			}

		}

		return valid;
	}
}
