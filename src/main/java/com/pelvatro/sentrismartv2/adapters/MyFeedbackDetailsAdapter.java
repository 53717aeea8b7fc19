/*
 * Lists custom feedback questions, one row per question with its title and stored response. When
 * AppData allows custom feedback, the answer field gets a touch listener that stops the enclosing
 * view from intercepting touches until the finger lifts, so gestures inside the field reach it
 * first; otherwise its key listener is removed so the text can no longer be typed into.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.CustomQuestionData;

import java.util.List;

public class MyFeedbackDetailsAdapter extends RecyclerView.Adapter<MyFeedbackDetailsAdapter.ViewHolder> {

    /**
     * Kept by reference; the row count and each row's content come straight from this list.
     */
    List<CustomQuestionData> questions;

    public MyFeedbackDetailsAdapter(List<CustomQuestionData> questions) {
        this.questions = questions;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feedback_custom_questions, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final CustomQuestionData question = questions.get(position);

        holder.questionsTitle.setText(question.getTitle());
        holder.editTextQuestion.setText(question.getResponse());

        if (AppData.getEnableCustomFeedback()){

            // The listener is set again on every bind, replacing the previous one on a recycled
            // holder.
            holder.editTextQuestion.setOnTouchListener((v, event) -> {
                if ( v.getId() == R.id.additional_questions_ET ) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_MASK strips the pointer index bits so the action compares cleanly
                    // against ACTION_UP.
                    switch (event.getAction() & MotionEvent.ACTION_MASK){
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // Returning false leaves the event unconsumed, so the text field still handles the
                // touch itself.
                return false;
            });

        }else {

            holder.editTextQuestion.setKeyListener(null);

        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.additional_questions_title_TV)
        TextView questionsTitle;

        @BindView(R.id.additional_questions_ET)
        TextView editTextQuestion;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }

}
