/*
 * RecyclerView adapter that shows each CustomQuestionData as a title and an answer field. In
 * editable mode, each bound answer field carries an AnswerTextWatcher that writes every edit back
 * into the question at its position. The list returned by getCustomQuestions therefore holds the
 * typed responses, and areValidAnswers checks that none of them is blank. In read-only mode the
 * stored response is shown and key input is removed. Row views are looked up through ButterKnife
 * when each holder is created.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.CustomQuestionData;

import java.util.List;

public class CustomQuestionsAdapter extends RecyclerView.Adapter<CustomQuestionsAdapter.ViewHolder>
{
    private List<CustomQuestionData> customQuestions;
    /**
     * This is fixed for the adapter's lifetime, so every row is bound the same way.
     */
    private boolean editable;

    public CustomQuestionsAdapter(List<CustomQuestionData> customQuestions, boolean editable)
    {
        this.customQuestions = customQuestions;
        this.editable = editable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Create the view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_custom_questions_item, parent, false);

        return new ViewHolder(view);
    }// onCreateViewHolder()

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // Get the data
        final CustomQuestionData customQuestion = customQuestions.get(position);

        // Set the title text
        holder.getTitleTextView().setText(customQuestion.getTitle());

        if (editable)
        {
            // Watch for text changed to update the data
            TextWatcher oldWatcher = (TextWatcher) holder.getAnswerTextView().getTag(R.id.answer_edit_text);
            // The watcher from an earlier bind is kept in the view's tag. Removing it first stops
            // the setText below from copying this question's text into the question the recycled
            // row showed before.
            if (oldWatcher != null)
            {
                holder.getAnswerTextView().removeTextChangedListener(oldWatcher);
            }

            // Show this question's stored response
            holder.getAnswerTextView().setText(customQuestion.getResponse());

            // The position is captured now, so the watcher writes to this question until the row
            // is bound again, and the next bind replaces this watcher.
            AnswerTextWatcher answerTextWatcher = new AnswerTextWatcher(holder.getAnswerTextView(), position);
            holder.getAnswerTextView().addTextChangedListener(answerTextWatcher);
            // The watcher is stored under the view id as tag key, so the next bind of this row can
            // find and remove it.
            holder.getAnswerTextView().setTag(R.id.answer_edit_text, answerTextWatcher);

            holder.getAnswerTextView().setHint(AppData.getLanguageText("typeresponsehere"));
        }
        else
        {
            // Set the data
            holder.getAnswerTextView().setText(customQuestion.getResponse());

            // Disable editing
            holder.getAnswerTextView().setKeyListener(null);
        }
    }// end of onBindViewHolder

    @Override
    public int getItemCount()
    {
        return customQuestions.size();
    }

    public List<CustomQuestionData> getCustomQuestions()
    {
        return customQuestions;
    }

    /**
     * Returns false if any response is null, empty or only whitespace, and an empty list returns
     * true. Every question is checked, even after a blank one is found.
     */
    public boolean areValidAnswers()
    {
        boolean bValidData = true;

        for (CustomQuestionData customQuestion : customQuestions)
        {
            if (customQuestion.getResponse() == null || customQuestion.getResponse().trim().isEmpty())
            {
                bValidData = false;
            }
        }// for loop through all questions

        return bValidData;
    }

    /*
     * Keeps track of the answer of the question
     */
    public class AnswerTextWatcher implements TextWatcher
    {
        private View view;
        private int position;

        public AnswerTextWatcher(View view, int position)
        {
            this.view = view;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Get the response
            String answer = s.toString();

            // After each keystroke the field's full text replaces the stored response. For
            // example, typing "ab" stores "a" and then "ab".
            customQuestions.get(position).setResponse(answer);
        }
    }

    /**
     * View Holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.title_text_view)
        TextView titleTextView;
        @BindView(R.id.answer_edit_text)
        EditText answerTextView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // Fills the @BindView fields through the generated binding class, which throws if
            // either view is missing from the layout.
            ButterKnife.bind(this, itemView);
        }

        public EditText getAnswerTextView()
        {
            return answerTextView;
        }

        public TextView getTitleTextView()
        {
            return titleTextView;
        }
    }
}
