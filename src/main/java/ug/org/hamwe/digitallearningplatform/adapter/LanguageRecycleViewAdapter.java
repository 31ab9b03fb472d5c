/*
 * Shows languages as rows with name, id and a first-letter badge, using the same row layout as the
 * course list, and reports taps by language id. The adapter keeps the list object the caller
 * passed in, not a copy. updateLanguageList clears and refills that list in place and addRow
 * appends to it, so the caller's list changes too. Each change redraws every row.
 */
package ug.org.hamwe.digitallearningplatform.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.Language;

public class LanguageRecycleViewAdapter extends RecyclerView.Adapter<LanguageRecycleViewAdapter.ViewHolder> {

    private TextDrawable.IBuilder mTextDrawable = TextDrawable.builder().beginConfig().withBorder(2).endConfig().round();
    private ClickListener clickListener;
    private List<Language> languageList;

    /**
     * Keeps a reference to the caller's list; the update methods later change it in place.
     */
    public LanguageRecycleViewAdapter(ClickListener clickListener, List<Language> languageList) {
        this.clickListener = clickListener;
        this.languageList = languageList;
    }

    @Override
    public LanguageRecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_layout, parent, false);
        return new LanguageRecycleViewAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LanguageRecycleViewAdapter.ViewHolder holder, int position) {
        // position stays within languageList, because getItemCount returns its size.
        final Language language = languageList.get(position);
        holder.txtTopic.setText(language.getName());
        holder.txtId.setText(String.valueOf(language.getId()));


        // Every badge gets the primary dark colour. An empty name throws on charAt.
        TextDrawable drawable = mTextDrawable.build(String.valueOf(language.getName().charAt(0)),ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimaryDark) );
        holder.imageView.setImageDrawable(drawable);

        // Written to standard output on every bind, so it repeats as rows scroll back into view.
        System.out.println("Language "+language.getName());

    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public void updateLanguageList(List<Language> items) {
        // Clears and refills the list that the constructor received, so the caller's list object
        // ends up with the new items as well.
        this.languageList.clear();
        this.languageList.addAll(items);
        System.out.println("Language ++"+items.toString());
        notifyDataSetChanged();
    }

    public void addRow(Language todo) {
        this.languageList.add(todo);
        // notifyDataSetChanged rebinds every visible row, not only the new one.
        notifyDataSetChanged();
    }

    /**
     * Implemented by the hosting screen; it receives the id of the tapped language.
     */
    public interface ClickListener {
        void launchIntent(int languageId);
    }

    /**
     * Inner class so the click handler can read the adapter's languageList and clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTopic;
        public TextView txtId;
        public LinearLayout topiLayoutView;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTopic = (TextView) itemView.findViewById(R.id.txtTopic);
            txtId = (TextView) itemView.findViewById(R.id.txtTopicId);
            imageView = (ImageView)itemView.findViewById(R.id.circleViewCo);
            topiLayoutView = (LinearLayout)itemView.findViewById(R.id.topicLayout);
            topiLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Reads the click-time position, so the id matches what the row shows after a
                    // list change.
                    clickListener.launchIntent(languageList.get(getAdapterPosition()).getId());
                }
            });

        }
    }
}
