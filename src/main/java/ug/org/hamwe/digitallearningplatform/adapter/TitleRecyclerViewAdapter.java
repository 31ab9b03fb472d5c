/*
 * Shows a list of Title rows in a RecyclerView, each with its sequence number drawn in a round
 * badge, its id, and progress marks read straight from the Room database while binding. The list
 * starts empty and is filled by updateTodoList or addRow, and both redraw every row. For each row,
 * onBindViewHolder can look up the given farmers' sessions for the title to show a completed or
 * in-progress icon. It can also look up the given sessions' training logs to strike the title
 * through. Taps on a row hand the title's id to the ClickListener supplied at construction.
 */
package ug.org.hamwe.digitallearningplatform.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.ArrayList;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.Session;
import ug.org.hamwe.digitallearningplatform.models.Title;
import ug.org.hamwe.digitallearningplatform.models.TrainingLog;

public class TitleRecyclerViewAdapter extends RecyclerView.Adapter<TitleRecyclerViewAdapter.ViewHolder> {
    private List<Title> topicList;
    private ClickListener clickListener;
    /**
     * One round builder with border width 2 is shared by all rows, and each bind builds a fresh
     * drawable from it.
     */
    private TextDrawable.IBuilder mTextDrawable = TextDrawable.builder()
            .beginConfig()
            .withBorder(2)
            .endConfig()
            .round();
    private Context context;
    /**
     * Comes from the shared singleton; its queries run on the main thread during binding, which
     * AppDatabase permits.
     */
    AppDatabase db;
    /**
     * Session ids used to find training logs; when null, no title is ever struck through.
     */
    ArrayList<Integer>session;
    /**
     * Farmer row ids whose sessions decide the status icons; the three-argument constructor leaves
     * it null.
     */
    ArrayList<Integer>farmer;

    /**
     * Without a farmer list, the status icons stay hidden on every row.
     */
    public TitleRecyclerViewAdapter(ClickListener clickListener, Context context,ArrayList<Integer> session) {
        this.clickListener = clickListener;
        this.topicList = new ArrayList<>();
        this.context = context;
        db = AppDatabase.getAppDatabase(context);
        this.session=session;
    }

    public TitleRecyclerViewAdapter(ClickListener clickListener, Context context,ArrayList<Integer> session, ArrayList<Integer>farmer) {
        this.clickListener = clickListener;
        this.topicList = new ArrayList<>();
        this.context = context;
        db = AppDatabase.getAppDatabase(context);
        this.session=session;
        this.farmer=farmer;
    }

    /**
     * The int argument is the view type RecyclerView passes in, and it is ignored because every
     * row uses topic_item_layout. attachToRoot is false because RecyclerView adds the view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topic_item_layout, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Title title = this.topicList.get(position);

        System.out.print("Module STATUS"+farmer);
        // A recycled holder starts with both icons hidden and the text not struck through.
        viewHolder.imvDone.setVisibility(View.GONE);
        viewHolder.imvDone2.setVisibility(View.GONE);
        viewHolder.txtTopic.setPaintFlags(viewHolder.txtTopic.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Both a null list and an empty list skip the farmer lookup, leaving both icons hidden.
        if(this.farmer!=null){
            if (this.farmer.size()>0) {
                ArrayList<String> farmerIds = new ArrayList<>();

                // Integer ids are turned into Farmer rows first because the session query takes
                // each farmer's farmer_id string instead.
                List<Farmer> farmerList= db.farmerDAO().getFarmerByIdList(farmer);
                for (int i=0;i<farmerList.size();i++){
                    farmerIds.add(farmerList.get(i).getFarmer_id());
                }
                // Sessions for these farmers on this title; the status is upper-cased, so stored
                // values such as completed or InProgress both match.
                List<Session> sessions= db.sessionDAO().getSessionByModuleFarmerArray(farmerIds, title.getId());
                Log.v("MOD", "Module STATUS"+sessions);
                for (int t=0;t<sessions.size();t++){
                    if(sessions!=null){
                        Log.v("MOD", "Module STATUS"+sessions.get(t).getStatus().toUpperCase());
                        // The two icons are set independently, so if one farmer has completed the
                        // title and another is in progress, both show.
                        if(sessions.get(t).getStatus().toUpperCase().equals("COMPLETED")){
                            viewHolder.imvDone.setVisibility(View.VISIBLE);
                        }
                        System.out.print("Module STATUS"+sessions.get(t).getStatus().toUpperCase());
                        if(sessions.get(t).getStatus().toUpperCase().equals("INPROGRESS")){
                            viewHolder.imvDone2.setVisibility(View.VISIBLE);
                        }
                    }
                }
        }}

        String topic = title.getTitle();

        // Decided by the hosting context's simple class name: under TopicActivity the badge is
        // hidden and the text gets a prefix, so sequence 3 with title Soil becomes 3. Soil.
        if (this.context.getClass().getSimpleName().equals("TopicActivity")){
            viewHolder.imageView.setVisibility(View.GONE);
            topic = title.getSequence()+". "+title.getTitle();
        }

        viewHolder.txtTopic.setText(topic);
        viewHolder.txtId.setText(String.valueOf(title.getId()));

        // The badge shows the sequence number, not the id, in colorPrimaryDark.
        TextDrawable drawable1 = mTextDrawable.build(String.valueOf(title.getSequence()), ContextCompat.getColor(context, R.color.colorPrimaryDark));
        viewHolder.imageView.setImageDrawable(drawable1);
        if(session!=null){
            // Any training log for this title within the given sessions strikes the text through.
            List<TrainingLog> trainingLogList=db.trainingLogDAO().getTrainingLogSessionTopicArray(title.getId(),session);
        for (int i=0;i<trainingLogList.size();i++) {
            Log.v("AAAARG", " Topic not found "+trainingLogList.size());
            viewHolder.txtTopic.setPaintFlags(viewHolder.txtTopic.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (trainingLogList.get(i) == null) {
                break;
            }
        }}
    }


    @Override
    public int getItemCount() {
        return this.topicList.size();
    }

    /**
     * Copies the given titles into the adapter's own list, so later changes to the caller's list
     * do not show until this is called again; the full redraw reruns every row's database lookups.
     */
    public void updateTodoList(List<Title> titleList) {
        Log.e("Title", "Refreshing title Page");
        topicList.clear();
        topicList.addAll(titleList);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end; notifyDataSetChanged rebinds every visible row, not only the new one.
     */
    public void addRow(Title title) {
        topicList.add(title);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView txtTopic;
        public TextView txtId;
        public LinearLayout topiLayoutView;
        public ImageView imageView;
        public ImageView imvDone;
        public ImageView imvDone2;

        public ViewHolder(View view) {
            super(view);

            txtTopic = view.findViewById(R.id.txtTopic);
            txtId = view.findViewById(R.id.txtTopicId);
            imageView = view.findViewById(R.id.circleViewCo);
            imvDone = view.findViewById(R.id.imvDone);
            imvDone2 = view.findViewById(R.id.imvDone2);
            topiLayoutView = view.findViewById(R.id.topicLayout);
            // The listener is set once per holder and reads the position at tap time, so it stays
            // correct after the holder is recycled for another title.
            topiLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs when the row has been removed or the data changed before
                    // layout; reading topicList at -1 would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    clickListener.launchIntent(topicList.get(getAdapterPosition()).getId());
                }
            });
        }
    }

    /**
     * Receives the title's database id, not its list position.
     */
    public interface ClickListener {
        void launchIntent(int title_id);
    }
}
