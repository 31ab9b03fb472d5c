package ug.org.hamwe.digitallearningplatform.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Course;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.Module;
import ug.org.hamwe.digitallearningplatform.models.Session;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.Utils;

public class SessionRecyclerViewAdapter extends RecyclerView.Adapter<SessionRecyclerViewAdapter.ViewHolder> implements Filterable {
    AppLanguage al;
    HashMap<String, String> lang;

    // load sessions from a callback to an activity
    public interface ClickListener {
        // return the id of a session in this list
        void launchIntent(int session_id);
    }

    private ClickListener clickListener;
    private List<Session> sessionList;
    private List<Session> sessionListFiltered;
    // pass an instance of a filter class
    CustomFilter filter;


    /**
     * The field is static, so every instance shares it, and each context-taking constructor
     * reassigns it.
     */
    static AppDatabase db;
    Utils utils;
    Context context;
    boolean is_group;

    /**
     * Class constructor
     * @param clickListener handle to an activity
     */
    public SessionRecyclerViewAdapter(ClickListener clickListener) {
        // This constructor leaves context, utils, db and lang unset; onCreateViewHolder takes
        // them from the list's context.
        this.clickListener = clickListener;
        this.sessionList = new ArrayList<Session>();
        this.sessionListFiltered = sessionList;
    }

    /**
     * Class constructor
     * @param clickListener handle to an activity
     * @param context  application context
     */
    public SessionRecyclerViewAdapter(ClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.sessionList = new ArrayList<Session>();
        this.sessionListFiltered = sessionList;
        useContext(context);
    }

    /**
     * Class constructor
     * @param clickListener handle
     * @param context application context
     * @param is_group field to check if session is a group
     */
    public SessionRecyclerViewAdapter(ClickListener clickListener, Context context, boolean is_group) {
        this.clickListener = clickListener;
        this.sessionList = new ArrayList<Session>();
        this.sessionListFiltered = sessionList;
        this.is_group = is_group;
        useContext(context);
    }

    /**
     * Sets the context and what the rows read through it: utils, db and the translations.
     */
    private void useContext(Context context) {
        this.context = context;
        this.utils = new Utils();
        this.db = AppDatabase.getAppDatabase(context);
        this.al = new AppLanguage(context);
        this.lang = al.get_translation();
    }

    /**
     * create a view
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null)
            useContext(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Data binding to bind values to a view
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Session session = sessionList.get(position);
        // This local shadows the static field and fetches the database again for each bind.
        AppDatabase db = AppDatabase.getAppDatabase(context);

        // The module, course and farmer must all exist for the session. A missing one leaves a
        // null that the setText calls below dereference.
        Module module = db.moduleDAO().getModuleById(session.getModule());
        Course course = db.courseDAO().getCourseById(module.getCourse());
        // The returned language is not used.
        db.languageDAO().getLanguageById(session.getLanguage());
        Farmer farmer = db.farmerDAO().getFarmerByFarmerId(session.getFarmer());

        String start_date = "";

        // A missing start date is shown as "_". A present one goes through utils.stringToUKDate_.
        if (session.getStart_date() != null)
            start_date = utils.stringToUKDate_(session.getStart_date());
        else
            start_date = "_";


        String status = session.getStatus();

        holder.txtModule.setText(module.getSequence()+". "+module.getName());
        holder.txtCourse.setText(course.getName());
        holder.txtFarmer.setText(farmer.getFirst_name()+" "+farmer.getLast_name());
        // Group sessions replace the farmer's name with "Group", but the farmer lookup above still
        // has to succeed.
        if(is_group) {
            holder.txtFarmer.setText("Group");
        }
        holder.txtStartTime.setText(start_date);

        // These comparisons are case-sensitive, unlike the upper-cased filter. Only exact
        // "COMPLETED" and "INPROGRESS" get translated labels; any other status is shown as stored.
        if (session.getStatus().equals("COMPLETED")) {
            status = lang.get("COMP").toUpperCase();
        } if (session.getStatus().equals("INPROGRESS")) {
            status = lang.get("IPG").toUpperCase();
        }
        holder.txtStatus.setText(status);

        // Completed rows are green; other statuses get the layout's colour back.
        if(session.getStatus().equals("COMPLETED")) {
            holder.txtStatus.setTextColor(Color.parseColor("#0ba51d"));
        } else {
            holder.txtStatus.setTextColor(Color.parseColor("#E65100"));
        }

    }

    /**
     * number of views to be display
     * @return
     */
    @Override
    public int getItemCount() {
        return sessionList.size();
    }

    /**
     * create a list of sessions
     * @param list of sessions
     */
    public void updateTodoList(List<Session> list) {
        sessionListFiltered = new ArrayList<>(list);
        sessionList = sessionListFiltered;
        notifyDataSetChanged();
    }

    /**
     * Add a single session to the current list
     * @param session
     */
    public void addRow(Session session) {
        sessionListFiltered.add(session);
        sessionList = sessionListFiltered;
        notifyDataSetChanged();
    }

    /**
     * Filter using a CustomFilter for searching
     * name of module and status
     * @return
     */
    // Return the filter class
    @Override
    public Filter getFilter() {
        if(filter==null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    /**
     * Filter a list of sessions based a filtered data
     */
    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint restores the whole base list.
            if(constraint != null && constraint.length() > 0) {
                //CONSTARINT TO UPPER
                constraint = constraint.toString().toUpperCase();

                ArrayList<Session> filters = new ArrayList<Session>();

                // get suggested sessions based on the list of sessions
                for(int i=0; i<sessionListFiltered.size(); i++) {
                    Session sess = sessionListFiltered.get(i);
                    Module module = db.moduleDAO().getModuleById(sess.getModule());

                    // Constraints on module name and session status
                    if (module.getName().toUpperCase().contains(constraint)||
                            sess.getStatus().toUpperCase().contains(constraint)) {
                        filters.add(sess);
                    }

                }

                results.count = filters.size();
                results.values = filters;

            } else {
                results.count = sessionListFiltered.size();
                results.values = sessionListFiltered;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // updateTodoList and addRow change sessionListFiltered and show it again.
            sessionList = (List<Session>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * holds a view
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtStartTime, txtStatus, txtCode, txtFarmer, txtModule, txtCourse, txtLanguage;
        public LinearLayout cardView;

        public TextView txtN, txtM, txtC, txtSD, txtS;

        public ViewHolder(View itemView) {
            super(itemView);

            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtStartTime = itemView.findViewById(R.id.txtStartTime);
            txtFarmer = itemView.findViewById(R.id.txtFarmer);
            txtModule = itemView.findViewById(R.id.txtModule);
            txtCourse = itemView.findViewById(R.id.txtCourse);
            cardView = itemView.findViewById(R.id.cardView);

            txtN = itemView.findViewById(R.id.txtN);
            txtM = itemView.findViewById(R.id.txtM);
            txtC = itemView.findViewById(R.id.txtC);
            txtSD = itemView.findViewById(R.id.txtSD);
            txtS = itemView.findViewById(R.id.txtS);

            // The label texts come from the translation map taken at construction, so a missing
            // key gives a null label text.
            txtN.setText(lang.get("NM"));
            txtM.setText(lang.get("MDL"));
            txtC.setText(lang.get("CRS"));
            txtSD.setText(lang.get("SESD"));
            txtS.setText(lang.get("ST"));


            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The session id is read from the current list at click time, so after
                    // filtering it refers to the filtered row.
                    clickListener.launchIntent(sessionList.get(getAdapterPosition()).getId());
                }
            });

        }
    }
}
