/*
 * Builds a Hamcrest view matcher that selects one occurrence among the views that the same inner
 * matcher accepts.
 */
package com.pelvatro.sentrismartv2.helpers;

import android.view.View;

import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeMatcher;

public  class UITestHelper
{
	public static Matcher<View> withIndex(final Matcher<View> matcher, final int index)
	{
		return new TypeSafeMatcher<View>()
		{
			int currentIndex = 0;

			@Override
			public void describeTo(Description description)
			{
				description.appendText("with index: ");
				description.appendValue(index);
				matcher.describeTo(description);
			}

			@Override
			public boolean matchesSafely(View view)
			{
				// The counter advances only on inner matches, because && short-circuits. With
				// index 1 and matching views A, B and C, only B matches.
				return matcher.matches(view) && currentIndex++ == index;
			}
		};
	}

}
