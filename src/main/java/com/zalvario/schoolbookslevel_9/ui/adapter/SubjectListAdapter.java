/*
 * Shows a live Realm list of subjects with localized names. A tapped subject is reported to
 * SubjectListListener as its id and the name shown in the row. Auto-update and stable ids keep
 * rows in step with Realm changes, and updateList swaps in a different collection.
 */
package com.zalvario.schoolbookslevel_9.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.schoolbookslevel_9.R;
import com.zalvario.schoolbookslevel_9.api.model.SubjectModel;
import com.zalvario.schoolbookslevel_9.utils.UtilsGetLocaleText;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class SubjectListAdapter extends RealmRecyclerViewAdapter<SubjectModel, SubjectListAdapter.SubjectViewHolder> {
    private SubjectListListener listener;

    public SubjectListAdapter(OrderedRealmCollection<SubjectModel> data, SubjectListListener listener) {
        // true turns on Realm auto-update so collection changes redraw the list; stable ids come
        // from getItemId.
        super(data, true);
        this.listener = listener;
        setHasStableIds(true);

    }

    public void updateList(OrderedRealmCollection<SubjectModel> data) {
        updateData(data);
    }

    public interface SubjectListListener {
        /**
         * Receives the subject id and its displayed name, trimmed.
         */
        void updateListBooks(long subject_id, String title);
    }


    class SubjectViewHolder extends RecyclerView.ViewHolder {
        View rv_row_item_recycler_subject;
        TextView tv_name_subject;
        public SubjectModel data;

        SubjectViewHolder(View itemView) {
            super(itemView);
            // Views are found by id in the row layout; findViewById returns null for an id the
            // layout does not contain.
            tv_name_subject = itemView.findViewById(R.id.tv_name_subject);
            rv_row_item_recycler_subject = itemView.findViewById(R.id.rv_row_item_recycler_subject);
        }
    }

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subject, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectViewHolder holder, int position) {
        final SubjectModel item = getItem(position);
        holder.data = item;
        // The text comes from UtilsGetLocaleText.getLocalText, given the name and both labels; the
        // click handler below reads it back.
        holder.tv_name_subject.setText(UtilsGetLocaleText.getLocalText(item.getName(), item.realmGet$label_ru(), item.realmGet$label_ua()));

        // The title is read from the TextView rather than the model, so the listener gets exactly
        // the text shown, minus surrounding whitespace. Each bind replaces the handler, so it
        // always refers to the current item.
        holder.rv_row_item_recycler_subject.setOnClickListener(v -> {
            if (listener != null)
                listener.updateListBooks(item.getId(), holder.tv_name_subject.getText().toString().trim());
        });

    }

    @Override
    public long getItemId(int position) {
        // The subject id serves as the stable row id.
        return getItem(position).getId();
    }
}
