/*
 * Assigns the rule list controller's view fields from an inflated root in one constructor pass, so
 * every field is set before it returns. Four views are found and typed directly, and the add
 * container is cast to LinearLayout and wired to call add().
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

/**
 * Binds the rule-list views; the add container gets a debounced click that calls add().
 */
public class MyListingsAutoConfirmRulesList_ViewBinding implements Unbinder {

    public MyListingsAutoConfirmRulesList_ViewBinding(final MyListingsAutoConfirmRulesList target, View source) {
        // Each required lookup fails with an exception naming the field if the id is absent from
        // source, instead of leaving the field null.
        target.addNewRuleText = Utils.findRequiredViewAsType(source, R.id.add_new_rule, "field 'addNewRuleText'", TextView.class);
        target.recyclerRules = Utils.findRequiredViewAsType(source, R.id.rules_recycler, "field 'recyclerRules'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.rules_swipe_refresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.existingRulesText = Utils.findRequiredViewAsType(source, R.id.text_existing_rules, "field 'existingRulesText'", TextView.class);
        View view;
        // One lookup serves both the add field and its click handler, so both refer to the same
        // view.
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'add'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
    }

    /**
     * Nothing is cleared here, so the target keeps its view references and the add listener stays
     * attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
