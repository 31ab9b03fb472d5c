/*
 * Shows courses as rows with name, id and a round first-letter badge. When farmer ids are
 * supplied, each row also shows a completion percentage computed from the local database. Callers
 * fill the rows through updateTodoList or addRow, which change the adapter's own list and redraw
 * every row. On bind, the stored farmer ids become Farmer rows and then farmer_id strings, and the
 * course's modules become module ids. The session DAO counts sessions for those two sets, and that
 * count is divided by the module count. Tapping a row passes the course id to the ClickListener.
 */
package ug.org.hamwe.digitallearningplatform.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.ArrayList;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Course;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.Module;

public class DefaultRecyclerViewAdapter extends RecyclerView.Adapter<DefaultRecyclerViewAdapter.ViewHolder> {

    /**
     * Round badge builder with a border width of 2; onBindViewHolder asks it for a new drawable on
     * every bind.
     */
    private TextDrawable.IBuilder mTextDrawable = TextDrawable.builder().beginConfig().withBorder(2).endConfig().round();
    private ClickListener clickListener;
    private List<Course> courseList;
    private Context context;
    /**
     * Database handle from AppDatabase.getAppDatabase; only onBindViewHolder reads it, for the
     * progress queries.
     */
    AppDatabase db;
    /**
     * farmer holds integer row ids for getFarmerByIdList; it stays null with the three-argument
     * constructor, which keeps rows off the progress path.
     */
    ArrayList<Integer> session,farmer;



    /**
     * farmer is left null, so binding never touches txtProgress.
     */
    public DefaultRecyclerViewAdapter(ClickListener clickListener, Context context, ArrayList<Integer> session) {
        this.clickListener = clickListener;
        this.courseList = new ArrayList<>();
        this.context = context;
        this.db = AppDatabase.getAppDatabase(context);
        this.session = session;


    }
    /**
     * With a non-empty farmer list, every bind runs three lookups and a session count for that
     * row's course.
     */
    public DefaultRecyclerViewAdapter(ClickListener clickListener, Context context, ArrayList<Integer> session, ArrayList<Integer> farmer) {
        this.clickListener = clickListener;
        this.courseList = new ArrayList<>();
        this.context = context;
        this.db = AppDatabase.getAppDatabase(context);
        this.session = session;
        this.farmer = farmer;




    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Course course = courseList.get(position);
        // Skipped when farmer is null or empty; txtProgress then keeps the visibility and text it
        // already had, including values from an earlier bind of a recycled holder.
        if (farmer != null && farmer.size() > 0){
            ArrayList<String> farmerIds = new ArrayList<>();

            // The stored ids are integers, but sessions are matched on each Farmer's string
            // farmer_id, so the rows are fetched first.
            List<Farmer> farmerlist = db.farmerDAO().getFarmerByIdList(this.farmer);

            for (int i =0 ; i < farmerlist.size(); i++){
                farmerIds.add(farmerlist.get(i).getFarmer_id());
            }

            List<Module> modules = db.moduleDAO().getModuleByCourse(course.getId());
            ArrayList<Integer> moduleIds = new ArrayList<>();
            for (int i =0 ; i < modules.size(); i++){
                moduleIds.add(modules.get(i).getId());
            }
            Log.e("TAG","Module Array Size"+moduleIds.size());

            // Returns one count for all the given farmers and modules together; how a session must
            // match both lists is decided by the DAO query.
            int sessions = db.sessionDAO().getSessionByModuleArrayFarmerArray(farmerIds,moduleIds);

            Log.e("TAG","Sessions found -- "+sessions);

            int module_size = modules.size();

            // A course with no modules counts as 0% completed.
            double percentage = module_size == 0 ? 0 : 100.0*((double)sessions / (double)module_size);

            Log.e("TAG","Sessions found -- "+sessions +" --Module-- "+module_size+" -- Percentage --"+((double) Math.round(percentage)));



                holder.txtProgress.setVisibility(View.VISIBLE);
                // Math.round returns a long that is widened to double, so the text keeps ".0": 2
                // sessions over 3 modules gives 66.67, then 67.0, shown as "67.0% completed.".
                double roundoff = Math.round(percentage);

                holder.txtProgress.setText(roundoff +"% completed.");
        }



        String name = course.getName();
        holder.txtTopic.setText(name);

        holder.txtId.setText(String.valueOf(course.getId()));


        // An empty course name throws on charAt; every badge uses the primary dark colour.
        TextDrawable drawable = mTextDrawable.build(String.valueOf(course.getName().charAt(0)),ContextCompat.getColor(context, R.color.colorPrimaryDark) );

        holder.imageView.setImageDrawable(drawable);

    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list show
     * only after another call.
     */
    public void updateTodoList(List<Course> items) {
        courseList.clear();
        courseList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, and in progress mode each rebind queries the
     * database again.
     */
    public void addRow(Course todo) {
        this.courseList.add(todo);
        notifyDataSetChanged();
    }

    /**
     * Inner class so the click handler can read the adapter's courseList and clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTopic;
        public TextView txtId;
        public TextView txtProgress;
        public LinearLayout topiLayoutView;
        public ImageView imageView,imvDone,imvDone2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTopic = (TextView) itemView.findViewById(R.id.txtTopic);
            txtId = (TextView) itemView.findViewById(R.id.txtTopicId);
            txtProgress = (TextView) itemView.findViewById(R.id.txtProgress);
            imageView = (ImageView)itemView.findViewById(R.id.circleViewCo);
            imvDone = (ImageView)itemView.findViewById(R.id.imvDone);
            imvDone2 = (ImageView)itemView.findViewById(R.id.imvDone2);
            topiLayoutView = (LinearLayout)itemView.findViewById(R.id.topicLayout);
            topiLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is read at click time, so it reflects the current data
                    // rather than the data at bind time; it is NO_POSITION while a change is pending.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Takes the course at the click-time position, so the id matches what the row
                    // now shows.
                    clickListener.launchIntent(courseList.get(getAdapterPosition()).getId());
                }
            });

        }
    }

    /**
     * Implemented by the hosting screen; it receives the id of the tapped course.
     */
    public interface ClickListener {
        void launchIntent(int courseId);
    }
}
